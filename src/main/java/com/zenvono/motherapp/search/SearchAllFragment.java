/*
 * Shows one combined search result screen with three sections, filled from the
 * searchyuyingshiList, searchwendaList and searchArticleModelList lists of a single search
 * response. The keyword and tag id come from views owned by the host activity. A search runs when
 * the data is first set up, when the keyboard's search action fires, and when a broadcast with
 * name "1" arrives. Each response shows or hides a whole section depending on whether its list is
 * null, then binds a fresh adapter to that section's RecyclerView. The "look" links send a
 * broadcast asking the host screen to switch to a single result type.
 */
package com.zenvono.motherapp.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.ask.AskActivity;
import com.zenvono.motherapp.details.DetailsAnsActivity;
import com.zenvono.motherapp.details.DetailsPaperActivity;
import com.zenvono.motherapp.details.DetailsVideoActivity;
import com.zenvono.motherapp.fragment.BaseFragment;
import com.zenvono.motherapp.login.ChooseLoginActivity;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.search.SearchAllBody;
import com.zenvono.motherapp.module.search.SearchAllListResponse;
import com.zenvono.motherapp.module.search.SearchAnsListItem;
import com.zenvono.motherapp.module.search.SearchPicListItem;
import com.zenvono.motherapp.module.search.SearchTeacherListItem;
import com.zenvono.motherapp.teacher.DetailsTeacherActivity;
import com.zenvono.motherapp.view.FlowLayout;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;

/**
 * Lifecycle: onCreateView binds the views, initData registers the receiver and runs the first
 * search, onDestroyView unbinds the views, and onDestroy unregisters the receiver.
 */
public class SearchAllFragment extends BaseFragment {

    /**
     * Bound by ButterKnife in onCreateView. unbind() in onDestroyView sets these fields back to
     * null, which is why every later use checks for null first.
     */
    @BindView(R.id.search_all_ans_rv)
    RecyclerView mSearchAllAnsRv;
    @BindView(R.id.search_all_teacher_rv)
    RecyclerView mSearchAllTeacherRv;
    @BindView(R.id.search_all_pic_rv)
    RecyclerView mSearchAllPicRv;

    /**
     * Created in onCreateView and released in onDestroyView. onDestroyView assumes onCreateView
     * has already set it.
     */
    private Unbinder unbinder;
    /**
     * Sent as the request's page. Nothing here sets it to anything but 1.
     */
    private int page;
    /**
     * Sent as likestr. It is refreshed from the activity's search box before each search.
     */
    private String keyword;
    /**
     * Kept as text but parsed with Integer.parseInt into sfbq. It must hold a whole number, or
     * loadSearchData throws NumberFormatException before any request is made.
     */
    private String tagId;
    /**
     * Upper bound on the number of tags drawn when a teacher item's tags are collapsed.
     */
    private int tagCount;

    /**
     * The header and divider views of the answer section. They are always shown or hidden together
     * with mSearchAllAnsRv.
     */
    @BindView(R.id.search_all_ans_one)
    RelativeLayout mSearchAllAnsOne;
    @BindView(R.id.search_all_ans_two)
    RelativeLayout mSearchAllAnsTwo;
    @BindView(R.id.search_all_ans_view_one)
    RelativeLayout mSearchAllAnsViewOne;
    @BindView(R.id.search_all_ans_view_two)
    LinearLayout mSearchAllAnsViewTwo;
    /**
     * The header and divider views of the teacher section, toggled together with
     * mSearchAllTeacherRv.
     */
    @BindView(R.id.search_all_teacher_one)
    RelativeLayout mSearchAllTeacherOne;
    @BindView(R.id.search_all_teacher_two)
    RelativeLayout mSearchAllTeacherTwo;
    @BindView(R.id.search_all_teacher_view_one)
    RelativeLayout mSearchAllTeacherViewOne;
    @BindView(R.id.search_all_teacher_view_two)
    LinearLayout mSearchAllTeacherViewTwo;
    /**
     * The picture section has a single extra view, mSearchAllPicView, where the other two sections
     * have two.
     */
    @BindView(R.id.search_all_pic_one)
    RelativeLayout mSearchAllPicOne;
    @BindView(R.id.search_all_pic_two)
    RelativeLayout mSearchAllPicTwo;
    @BindView(R.id.search_all_pic_view)
    RelativeLayout mSearchAllPicView;
    @BindView(R.id.search_all_ans_look)
    TextView mSearchAllAnsLook;
    @BindView(R.id.search_all_teacher_look)
    TextView mSearchAllTeacherLook;
    @BindView(R.id.search_all_pic_look)
    TextView mSearchAllPicLook;
    /**
     * The empty state view. It becomes visible only when all three result lists in a response are
     * null.
     */
    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;

    /**
     * At most one receiver is kept registered at a time: initData drops the previous one before
     * registering a new one.
     */
    private ResultChangeReceiver changeReceiver;

    /**
     * Defaults used before initData reads the real values: first page, empty keyword, tag "0", and
     * 7 collapsed tags.
     */
    public SearchAllFragment() {
        page = 1;
        keyword = "";
        tagId = "0";
        tagCount = 7;
    }


    @Override
    public View createView() {
        // Inflated without a parent, so layout params from the root of the layout file are not
        // applied against a container.
        View view = View.inflate(context, R.layout.fragment_search_all, null);
        return view;
    }

    @Override
    public void initData() {
        // Both lookups below assume the fragment is attached and the host activity's layout
        // contains these views. Otherwise getActivity() or the found view is null and this throws.
        super.initData();
        final EditText searchText = getActivity().findViewById(R.id.search_result_et_text);
        keyword = searchText.getText().toString();
        TextView sText = getActivity().findViewById(R.id.search_text_click_tag);
        // The tag id is taken as the visible text of a view, so that text must be numeric for
        // loadSearchData to parse it.
        tagId = sText.getText().toString();
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for other actions leaves
                // them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // With empty input a toast is shown and no request is sent. The action still
                    // counts as handled, so true is returned.
                    if (searchText.getText().toString().equals("")) {
                        ToastUtils.show(context, "请输入育婴师或症状");
                    } else {
                        keyword = searchText.getText().toString();
                        // A typed search clears any tag filter by sending sfbq 0.
                        tagId = "0";
                        loadSearchData();
                    }
                    return true;
                }
                return false;
            }
        });
        // Avoids leaving two live receivers when initData runs again, which would reload the
        // results twice per broadcast.
        if (changeReceiver != null) {
            context.unregisterReceiver(changeReceiver);
        }
        changeReceiver = new ResultChangeReceiver();
        // The receiver listens for "com.zenvono.fragment.change.result". The results are reloaded
        // whenever another part of the search screen broadcasts with name "1".
        context.registerReceiver(changeReceiver, new IntentFilter("com.zenvono.fragment.change.result"));
        // First load, using the keyword and tag read above.
        loadSearchData();
    }

    /**
     * The "look" buttons ask the search screen to switch to one result type. The names "ans",
     * "pic" and "teacher" must match what the listener of "com.zenvono.fragment.change.search"
     * expects.
     */
    @OnClick({R.id.search_all_ans_look, R.id.search_all_pic_look, R.id.search_all_teacher_look})
    public void onClick(View view) {
        // Each look link maps to one name; any other id sends nothing.
        switch (view.getId()) {
            case R.id.search_all_ans_look:
                sendSearchBroadcast("ans");
                break;
            case R.id.search_all_pic_look:
                sendSearchBroadcast("pic");
                break;
            case R.id.search_all_teacher_look:
                sendSearchBroadcast("teacher");
                break;
        }
    }

    /**
     * Sends an implicit broadcast with action "com.zenvono.fragment.change.search" and the extra
     * "name". Any receiver registered for that action gets it.
     */
    private void sendSearchBroadcast(String name) {
        Intent broadcast = new Intent();
        broadcast.setAction("com.zenvono.fragment.change.search");
        broadcast.putExtra("name", name);
        context.sendBroadcast(broadcast);
    }

    // Reloads the results from page 1 when the search screen reports a changed query
    private class ResultChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            // Prefixing with "" turns a missing extra into the text "null", so equals never throws
            // and only an exact "1" triggers a reload.
            String flag = "" + arg1.getStringExtra("name");
            if (flag.equals("1")) {
                // Reads keyword and tag back from the activity's views, as initData does. Unlike a
                // typed search, the tag id is kept rather than reset.
                EditText searchText = getActivity().findViewById(R.id.search_result_et_text);
                keyword = searchText.getText().toString();
                TextView sText = getActivity().findViewById(R.id.search_text_click_tag);
                tagId = sText.getText().toString();
                page = 1;
                loadSearchData();
            }
        }
    }

    /**
     * Builds a one-element list holding the request body and hands it to searchAll. On network or
     * server failure it only logs, so the sections keep whatever the last successful response
     * showed.
     */
    private void loadSearchData() {
        ArrayList<SearchAllBody> searchList = new ArrayList<>();
        SearchAllBody searchBody = new SearchAllBody();
        searchBody.setLikestr(keyword);
        // Fixed page size of 10 results per request.
        searchBody.setLimit(Integer.parseInt("10"));
        searchBody.setPage(page);
        // The tag text becomes an int: for example "3" gives sfbq 3, and "0" means no tag.
        searchBody.setSfbq(Integer.parseInt(tagId));
        searchList.add(searchBody);
        MotherAppApi.INSTANCE.searchAll(searchList, new HttpCallback() {
            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onSuccess(Object data) {
                // The callback delivers the parsed response as Object, so the cast relies on
                // searchAll producing a SearchAllListResponse.
                SearchAllListResponse r = (SearchAllListResponse) data;
                // Only null hides a section. An empty list still shows the section with an empty
                // RecyclerView and keeps the empty state hidden.
                if (r.data.searchyuyingshiList != null) {
                    // Every view may already be null if the response arrives after onDestroyView,
                    // so each access is guarded.
                    if (mEmptyHistoryAll != null) {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                    }
                    if (mSearchAllTeacherOne != null) {
                        mSearchAllTeacherOne.setVisibility(View.VISIBLE);
                    }
                    if (mSearchAllTeacherRv != null) {
                        mSearchAllTeacherRv.setVisibility(View.VISIBLE);
                    }
                    if (mSearchAllTeacherTwo != null) {
                        mSearchAllTeacherTwo.setVisibility(View.VISIBLE);
                    }
                    if (mSearchAllTeacherViewOne != null) {
                        mSearchAllTeacherViewOne.setVisibility(View.VISIBLE);
                    }
                    if (mSearchAllTeacherViewTwo != null) {
                        mSearchAllTeacherViewTwo.setVisibility(View.VISIBLE);
                    }
                    // A new adapter replaces the old one on every response, so old items are never
                    // merged with new ones.
                    showTeacherList(r.data.searchyuyingshiList);
                } else {
                    // A null teacher list hides the whole teacher section, headers included.
                    if (mSearchAllTeacherOne != null) {
                        mSearchAllTeacherOne.setVisibility(View.GONE);
                    }
                    if (mSearchAllTeacherRv != null) {
                        mSearchAllTeacherRv.setVisibility(View.GONE);
                    }
                    if (mSearchAllTeacherTwo != null) {
                        mSearchAllTeacherTwo.setVisibility(View.GONE);
                    }
                    if (mSearchAllTeacherViewOne != null) {
                        mSearchAllTeacherViewOne.setVisibility(View.GONE);
                    }
                    if (mSearchAllTeacherViewTwo != null) {
                        mSearchAllTeacherViewTwo.setVisibility(View.GONE);
                    }
                }
                // Same show/hide rule as the teacher section, applied to the answer section.
                if (r.data.searchwendaList != null) {
                    if (mEmptyHistoryAll != null) {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                    }
                    if (mSearchAllAnsOne != null) {
                        mSearchAllAnsOne.setVisibility(View.VISIBLE);
                    }
                    if (mSearchAllAnsRv != null) {
                        mSearchAllAnsRv.setVisibility(View.VISIBLE);
                    }
                    if (mSearchAllAnsTwo != null) {
                        mSearchAllAnsTwo.setVisibility(View.VISIBLE);
                    }
                    if (mSearchAllAnsViewOne != null) {
                        mSearchAllAnsViewOne.setVisibility(View.VISIBLE);
                    }
                    if (mSearchAllAnsViewTwo != null) {
                        mSearchAllAnsViewTwo.setVisibility(View.VISIBLE);
                    }
                    // Binds the answers with a fresh adapter, as for teachers.
                    showAnsList(r.data.searchwendaList);
                } else {
                    if (mSearchAllAnsOne != null) {
                        mSearchAllAnsOne.setVisibility(View.GONE);
                    }
                    if (mSearchAllAnsRv != null) {
                        mSearchAllAnsRv.setVisibility(View.GONE);
                    }
                    if (mSearchAllAnsTwo != null) {
                        mSearchAllAnsTwo.setVisibility(View.GONE);
                    }
                    if (mSearchAllAnsViewOne != null) {
                        mSearchAllAnsViewOne.setVisibility(View.GONE);
                    }
                    if (mSearchAllAnsViewTwo != null) {
                        mSearchAllAnsViewTwo.setVisibility(View.GONE);
                    }
                }
                // Same rule again for the article and video section.
                if (r.data.searchArticleModelList != null) {
                    if (mEmptyHistoryAll != null) {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                    }
                    if (mSearchAllPicOne != null) {
                        mSearchAllPicOne.setVisibility(View.VISIBLE);
                    }
                    if (mSearchAllPicRv != null) {
                        mSearchAllPicRv.setVisibility(View.VISIBLE);
                    }
                    if (mSearchAllPicTwo != null) {
                        mSearchAllPicTwo.setVisibility(View.VISIBLE);
                    }
                    if (mSearchAllPicView != null) {
                        mSearchAllPicView.setVisibility(View.VISIBLE);
                    }
                    // The picture adapter also decides per item whether a click opens a paper or a
                    // video.
                    showPicList(r.data.searchArticleModelList);
                } else {
                    if (mSearchAllPicOne != null) {
                        mSearchAllPicOne.setVisibility(View.GONE);
                    }
                    if (mSearchAllPicRv != null) {
                        mSearchAllPicRv.setVisibility(View.GONE);
                    }
                    if (mSearchAllPicTwo != null) {
                        mSearchAllPicTwo.setVisibility(View.GONE);
                    }
                    if (mSearchAllPicView != null) {
                        mSearchAllPicView.setVisibility(View.GONE);
                    }
                }
                // No branch hides the empty state here, because each non-null list already set it
                // to GONE above. Example: null teachers, null answers and an empty article list
                // leave the empty state hidden.
                if (r.data.searchyuyingshiList == null
                        && r.data.searchwendaList == null
                        && r.data.searchArticleModelList == null) {
                    if (mEmptyHistoryAll != null) {
                        mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Response headers are not used.
            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    /**
     * Builds a new teacher adapter whose listener handles asking, opening details and expanding or
     * collapsing an item's tags. Nothing is bound when the RecyclerView is gone.
     */
    private void showTeacherList(ArrayList<SearchTeacherListItem> items) {
        if (mSearchAllTeacherRv != null) {
            final SearchTeacherAdapter teacherAdapter = new SearchTeacherAdapter(context, items);
            teacherAdapter.setListener(new SearchTeacherAdapter.ItemActionListener() {
                @Override
                public void onAskClick(final int position) {
                    // Asking needs a logged-in user. Otherwise the user is sent to the login
                    // chooser.
                    if (isLoggedIn()) {
                        // Both ids are parsed as ints for getChatCount. A non-numeric userID or
                        // userid throws NumberFormatException here.
                        int uid = Integer.parseInt(xiaofei.library.datastorage.DataStorageFactory.getInstance(context.getApplicationContext(), 0).load(User.class, "User").userID);
                        int yid = Integer.parseInt(items.get(position).userid);
                        // The chat count returned is not inspected. Any success opens the ask
                        // screen, and a failure shows the server's message as a toast.
                        MotherAppApi.INSTANCE.getChatCount(uid, yid, new HttpCallback() {
                            @Override
                            public void onNetworkAnomaly(String errorMsg) {
                                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                            }

                            @Override
                            public void onFailure(String code, String failedMsg) {
                                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                                ToastUtils.show(context, failedMsg);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                Intent intent = new Intent(context, AskActivity.class);
                                intent.putExtra("title", "立即咨询");
                                // Passes the teacher's userid as text, not the parsed yid.
                                intent.putExtra("teacherId", items.get(position).userid);
                                startActivity(intent);
                            }

                            @Override
                            public void onGetHeadersSuccess(Headers headers) {

                            }
                        });
                    } else {
                        // Not logged in: opens the login chooser instead of the ask screen.
                        startActivity(new Intent(context, ChooseLoginActivity.class));
                    }
                }

                @Override
                public void onItemClick(int position) {
                    // Opens teacher details with "type" "0" and empty "content", keyed by the
                    // item's userid.
                    Intent intentTeacher = new Intent(context, DetailsTeacherActivity.class);
                    intentTeacher.putExtra("id", items.get(position).userid);
                    intentTeacher.putExtra("type", "0");
                    intentTeacher.putExtra("content", "");
                    startActivity(intentTeacher);
                }

                // Expanded state: shows every tag of the teacher
                @Override
                public void onTagOnClick(View view, int position) {
                    // Expanding shows the collapse icon and redraws every tag. onTagOffClick does
                    // the reverse.
                    ImageView ivTagOn = view.findViewById(R.id.item_attention_tag_on);
                    // These views belong to the clicked item's view, not to the fragment layout.
                    ImageView ivTagOff = view.findViewById(R.id.item_attention_tag_off);
                    FlowLayout flowTagOut = view.findViewById(R.id.item_attention_flow_out);
                    if (ivTagOn != null) {
                        ivTagOn.setVisibility(View.GONE);
                    }
                    if (ivTagOff != null) {
                        ivTagOff.setVisibility(View.VISIBLE);
                    }
                    // Without the flow layout, only the icons switch.
                    if (flowTagOut != null) {
                        try {
                            // Views are cleared before parsing, so any exception caught below,
                            // such as a null sc, leaves the tag area empty.
                            flowTagOut.removeAllViews();
                            // The tags come from the comma-separated sc text. For example "a,b,c"
                            // gives three tags.
                            String[] salaryInfo = items.get(position).sc.split(",");
                            JSONArray salaryInfoList = new JSONArray(salaryInfo);
                            List<String> mVals = new ArrayList();
                            int count = salaryInfoList.length();
                            int size = count;
                            if (size > 0) {
                                for (int i = 0; i < size; i++) {
                                    // Each tag is padded with four spaces on both sides before it
                                    // is drawn.
                                    mVals.add("    " + salaryInfoList.get(i).toString() + "    ");
                                }
                                for (String v : mVals) {
                                    // Inflated with attachToRoot false so the flow layout's params
                                    // apply, then added explicitly below.
                                    TextView fl = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_text_normal_sc, flowTagOut, false);
                                    fl.setText(v);
                                    fl.setSingleLine();
                                    // Long tags stay on one line, capped at 22 ems and ending with
                                    // an ellipsis.
                                    fl.setMaxEms(22);
                                    fl.setEllipsize(TextUtils.TruncateAt.END);
                                    fl.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });
                                    flowTagOut.addView(fl);
                                }
                            }
                        } catch (Exception ex) {

                        }
                    }
                }

                // Collapsed state: shows only the first tagCount tags
                @Override
                public void onTagOffClick(View view, int position) {
                    // The mirror of onTagOnClick: the expand icon is shown and the collapse icon
                    // hidden.
                    ImageView ivTagOn = view.findViewById(R.id.item_attention_tag_on);
                    ImageView ivTagOff = view.findViewById(R.id.item_attention_tag_off);
                    FlowLayout flowTagOut = view.findViewById(R.id.item_attention_flow_out);
                    if (ivTagOn != null) {
                        ivTagOn.setVisibility(View.VISIBLE);
                    }
                    if (ivTagOff != null) {
                        ivTagOff.setVisibility(View.GONE);
                    }
                    if (flowTagOut != null) {
                        try {
                            // Rebuilt from scratch, as on expand, so switching states never leaves
                            // duplicate tags.
                            flowTagOut.removeAllViews();
                            // Parsed the same way as on expand. For example, with ten tags and
                            // tagCount 7, only the first seven are drawn.
                            String[] salaryInfo = items.get(position).sc.split(",");
                            JSONArray salaryInfoList = new JSONArray(salaryInfo);
                            List<String> mVals = new ArrayList();
                            int count = salaryInfoList.length();
                            if (count > 0) {
                                // Collapsed mode reads indices 0 to tagCount-1. With the default
                                // tagCount of 7, that is indices 0 to 6, capped by count.
                                for (int i = 0; i < Math.min(tagCount, count); i++) {
                                    mVals.add("    " + salaryInfoList.get(i).toString() + "    ");
                                }
                                for (String v : mVals) {
                                    TextView fl = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_text_normal_sc, flowTagOut, false);
                                    fl.setText(v);
                                    fl.setSingleLine();
                                    fl.setMaxEms(22);
                                    fl.setEllipsize(TextUtils.TruncateAt.END);
                                    fl.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });
                                    flowTagOut.addView(fl);
                                }
                            }
                        } catch (Exception ex) {

                        }
                    }
                }
            });

            // The adapter and a vertical LinearLayoutManager are both set anew on each bind.
            mSearchAllTeacherRv.setAdapter(teacherAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            mSearchAllTeacherRv.setLayoutManager(layoutManager);
        }
    }

    /**
     * Binds the answer list. A click opens the answer details with the asker's and answerer's
     * twztel, zjtel, twztx and zjtx plus the question's ids.
     */
    private void showAnsList(ArrayList<SearchAnsListItem> items) {
        if (mSearchAllAnsRv != null) {
            SearchAnsAdapter searchAnsAdapter = new SearchAnsAdapter(context, items);
            searchAnsAdapter.setOnItemClickListener(new SearchAnsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The five extra keys read here must match what the answer details screen
                    // reads.
                    Intent intent = new Intent(context, DetailsAnsActivity.class);
                    intent.putExtra("tiWenTel", items.get(position).twztel);
                    intent.putExtra("huiDaTel", items.get(position).zjtel);
                    intent.putExtra("quesId", items.get(position).ids);
                    intent.putExtra("tiwenImg", items.get(position).twztx);
                    intent.putExtra("huidaImg", items.get(position).zjtx);
                    startActivity(intent);
                }
            });
            mSearchAllAnsRv.setAdapter(searchAnsAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            mSearchAllAnsRv.setLayoutManager(layoutManager);
        }
    }

    /**
     * Binds the article and video list. An item whose type is "0" opens paper details; any other
     * type opens video details. Both screens get the item's ids as "id".
     */
    private void showPicList(ArrayList<SearchPicListItem> items) {
        if (mSearchAllPicRv != null) {
            SearchPicAdapter searchPicAdapter = new SearchPicAdapter(context, items);
            searchPicAdapter.setOnItemClickListener(new SearchPicAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (items.get(position).type.equals("0")) {
                        Intent intentPaper = new Intent(context, DetailsPaperActivity.class);
                        intentPaper.putExtra("id", items.get(position).ids);
                        // Started through context rather than the fragment's startActivity, which
                        // the teacher and answer clicks use.
                        context.startActivity(intentPaper);
                    } else {
                        Intent intentVideo = new Intent(context, DetailsVideoActivity.class);
                        intentVideo.putExtra("id", items.get(position).ids);
                        context.startActivity(intentVideo);
                    }
                }
            });
            mSearchAllPicRv.setAdapter(searchPicAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            mSearchAllPicRv.setLayoutManager(layoutManager);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * After unbind, the bound fields are null, which is why the callbacks above check them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Unregisters the receiver from initData. Nulling it stops a later initData call from
     * unregistering it a second time.
     */
    @Override
    public void onDestroy() {
        if (changeReceiver != null) {
            context.unregisterReceiver(changeReceiver);
            changeReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Logged in means a User is stored under the key "User" and its userAccount is not the empty
     * string.
     */
    public boolean isLoggedIn() {
        User customer = xiaofei.library.datastorage.DataStorageFactory.getInstance(context.getApplicationContext(), 0).load(User.class, "User");
        if (customer != null && !customer.userAccount.equals("")) {
            return true;
        } else {
            return false;
        }
    }

}
