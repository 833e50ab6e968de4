/*
 * Searches for teachers and shows them in a pull-to-refresh list, with a five-option sort panel
 * and expandable tag rows on each item. Every reload goes through loadTeachers, which builds a
 * request from the shared fields keyword, page and tagFilter and sends a sort value with it. Its
 * callback either rebuilds the adapter (no adapter yet, or isRefreshing set) or appends to it. The
 * search action, the broadcast, the sort options and pull down set page to 1 and isRefreshing
 * before loading, and initData does the same for the first load; pull up only increments page.
 * Views are bound by ButterKnife in onCreateView and unbound, together with the broadcast
 * receiver, in onDestroyView.
 */
package com.zenvono.motherapp.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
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

import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.ask.AskActivity;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.fragment.BaseFragment;
import com.zenvono.motherapp.login.ChooseLoginActivity;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.search.SearchTeacherBody;
import com.zenvono.motherapp.module.search.SearchTeacherListItem;
import com.zenvono.motherapp.module.search.SearchTeacherListResponse;
import com.zenvono.motherapp.teacher.DetailsTeacherActivity;
import com.zenvono.motherapp.view.FlowLayout;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;

import xiaofei.library.datastorage.DataStorageFactory;

/**
 * Reads the search box and tag text view from the host activity through getActivity(), so it only
 * works inside an activity whose layout has search_result_et_text and search_text_click_tag.
 */
public class SearchTeacherFragment extends BaseFragment {

    /**
     * mTeacherViewSift is the sort overlay. Each of the five options has a container, an icon, a
     * label and a right-side image shown only for the selected option; onClick restyles all five
     * together.
     */
    @BindView(R.id.pull_to_refresh_recycler_view)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;
    @BindView(R.id.result_layout)
    RelativeLayout mResultLayout;
    @BindView(R.id.fragment_search_two_sift)
    ImageView mSift;
    @BindView(R.id.teacher_view_sift)
    RelativeLayout mTeacherViewSift;
    @BindView(R.id.teacher_view_sift_show)
    LinearLayout mTeacherViewSiftShow;
    @BindView(R.id.teacher_sift_all_one)
    LinearLayout mTeacherSiftAllOne;
    @BindView(R.id.teacher_sift_img_one)
    ImageView mTeacherSiftImgOne;
    @BindView(R.id.teacher_sift_text_one)
    TextView mTeacherSiftTextOne;
    @BindView(R.id.teacher_sift_img_one_right)
    ImageView mTeacherSiftImgOneRight;
    @BindView(R.id.teacher_sift_all_two)
    LinearLayout mTeacherSiftAllTwo;
    @BindView(R.id.teacher_sift_img_two)
    ImageView mTeacherSiftImgTwo;
    @BindView(R.id.teacher_sift_text_two)
    TextView mTeacherSiftTextTwo;
    @BindView(R.id.teacher_sift_img_two_right)
    ImageView mTeacherSiftImgTwoRight;
    @BindView(R.id.teacher_sift_all_three)
    LinearLayout mTeacherSiftAllThree;
    @BindView(R.id.teacher_sift_img_three)
    ImageView mTeacherSiftImgThree;
    @BindView(R.id.teacher_sift_text_three)
    TextView mTeacherSiftTextThree;
    @BindView(R.id.teacher_sift_img_three_right)
    ImageView mTeacherSiftImgThreeRight;
    @BindView(R.id.teacher_sift_all_four)
    LinearLayout mTeacherSiftAllFour;
    @BindView(R.id.teacher_sift_img_four)
    ImageView mTeacherSiftImgFour;
    @BindView(R.id.teacher_sift_text_four)
    TextView mTeacherSiftTextFour;
    @BindView(R.id.teacher_sift_img_four_right)
    ImageView mTeacherSiftImgFourRight;
    @BindView(R.id.teacher_sift_all_five)
    LinearLayout mTeacherSiftAllFive;
    @BindView(R.id.teacher_sift_img_five)
    ImageView mTeacherSiftImgFive;
    @BindView(R.id.teacher_sift_text_five)
    TextView mTeacherSiftTextFive;
    @BindView(R.id.teacher_sift_img_five_right)
    ImageView mTeacherSiftImgFiveRight;

    /**
     * Inner list of pullToRefreshRecyclerView, taken in initData; showTeachers sets a new adapter
     * on it each time the list is replaced.
     */
    protected RecyclerView recyclerView;

    /**
     * Null until the first non-empty result that replaces the list; replaced on every later
     * refresh and appended to by addItems when a further page loads.
     */
    private SearchTeacherAdapter adapter;
    /**
     * Page number starting at 1 and sent with each request. Pull up increments it before loading.
     * The callbacks step it back when a later page fails or comes back empty or null, so the next
     * pull up asks for the same page again.
     */
    private int page = 1;
    /**
     * Set before any load that should replace the list rather than append to it; each of the three
     * result callbacks clears it again.
     */
    private boolean isRefreshing = false;
    /**
     * Search text sent as likestr; stays empty until initData reads the activity's search box.
     */
    private String keyword = "";
    /**
     * Selected sort option, "0" to "4", passed to searchTeachers beside the body; kept across
     * refreshes and pagination until another option is chosen.
     */
    private String siftType = "0";
    /**
     * Parsed with Integer.parseInt into sfbq, so it must hold an integer string or loadTeachers
     * throws before sending. initData and the receiver copy it from the activity's tag view; every
     * other load path resets it to "0".
     */
    private String tagFilter = "0";
    /**
     * Number of tags kept when a row's tag list is collapsed in onTagOffClick.
     */
    private int maxTags = 7;
    /**
     * Registered in initData; onDestroyView unregisters it and sets it to null, so the unregister
     * happens once.
     */
    private ResultChangeReceiver receiver;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views.
     */
    private Unbinder unbinder;

    /**
     * Both directions reset tagFilter to "0" and reuse the current siftType. Only pull down sets
     * isRefreshing, so a pull-up result goes to the append branch of loadTeachers.
     */
    private PullToRefreshBase.OnRefreshListener2  refreshListener = new PullToRefreshBase.OnRefreshListener2() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // Do work to refresh the list here.
            page = 1;
            // Makes the success callback build a new adapter instead of appending to the old one.
            isRefreshing = true;
            tagFilter = "0";
            loadTeachers(siftType);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // Do work to Load more the list here.
            page++;
            // Pull up does not touch isRefreshing, so the new page is appended unless a refresh is
            // still marked as pending.
            tagFilter = "0";
            loadTeachers(siftType);
        }
    };
    @Override
    public View createView() {
        View rootView = View.inflate( context, R.layout.fragment_search_teacher,null );
        return  rootView;
    }

    @Override
    public void initData() {
        super.initData();

        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH); // 下拉刷新和上拉加载更多
        // Connects the two pull directions to refreshListener's onPullDownToRefresh and
        // onPullUpToRefresh.
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        // Vertical, non-reversed list of teacher rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // The search box and tag view belong to the host activity, not to this fragment's layout,
        // so they are found through getActivity().
        EditText editText = getActivity().findViewById(R.id.search_result_et_text);
        keyword = editText.getText().toString();

        TextView textView = getActivity().findViewById(R.id.search_text_click_tag);
        // The first load filters by whatever tag text the activity shows at this moment.
        tagFilter= textView.getText().toString();

        // Only the keyboard's search action triggers a load. Returning true consumes that action,
        // even when the box is empty; other actions return false and pass on.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box shows a short toast and loads nothing, leaving keyword and the
                    // list unchanged.
                    if (editText.getText().toString().equals("")) {
                        ToastUtils.getShortToastByString(context, "请输入育婴师或症状");
                        return true;
                    }
                    // A typed search drops any tag filter and restarts from page 1 while keeping
                    // the current sort option.
                    keyword = editText.getText().toString();
                    tagFilter = "0";
                    page = 1;
                    isRefreshing = true;
                    loadTeachers(siftType);
                    return true;
                }
                return false;
            }
        });

        // Listens for the result-change action so other code can ask this list to reload;
        // onDestroyView unregisters it.
        receiver = new ResultChangeReceiver();//注册广播
        context.registerReceiver(receiver, new IntentFilter("com.zenvono.fragment.change.result"));
        page = 1;
        isRefreshing = true;
        // The first load passes "0" directly rather than the siftType field.
        loadTeachers("0");
    }

    // 广播接收器
    private class ResultChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ("" + str) turns a missing extra into the text "null", so only an extra exactly
            // equal to "1" causes a reload; any other value is ignored.
            String str = intent.getStringExtra("name");
            //收到了广播，进行页面的更新
            if (("" + str).equals("1")) {
                // Unlike the keyboard path, this re-reads both the search box and the tag view, so
                // a tag chosen in the activity becomes the filter.
                EditText et = getActivity().findViewById(R.id.search_result_et_text);
                keyword = et.getText().toString();
                TextView textView = getActivity().findViewById(R.id.search_text_click_tag);
                tagFilter= textView.getText().toString();
                page = 1;
                isRefreshing = true;
                loadTeachers(siftType);
            }
        }
    }

    /**
     * The two openers show the sort overlay and a tap on the overlay itself hides it. Each of the
     * five options restyles all options, hides the overlay and reloads page 1 with its own
     * siftType.
     */
    @OnClick({R.id.teacher_view_sift_show, R.id.fragment_search_two_sift, R.id.teacher_view_sift,
            R.id.teacher_sift_all_one, R.id.teacher_sift_all_two, R.id.teacher_sift_all_three, R.id.teacher_sift_all_four,
            R.id.teacher_sift_all_five})
    public void onClick(View view) {
        switch (view.getId()) {
            // Either opener makes the overlay visible; neither loads data.
            case R.id.teacher_view_sift_show:
                mTeacherViewSift.setVisibility(View.VISIBLE);
                break;
            case R.id.fragment_search_two_sift:
                mTeacherViewSift.setVisibility(View.VISIBLE);
                break;
            // Tapping the overlay's own area closes it without changing the sort.
            case R.id.teacher_view_sift:
                mTeacherViewSift.setVisibility(View.GONE);
                break;
            // Option one gets the anniu icon, color_E9A9BA text and a visible right image; the
            // other four get anniu_hui, black text and a hidden right image. Each of the other
            // four cases repeats this with the selection moved to itself.
            case R.id.teacher_sift_all_one:
                Glide.with(context).load(R.drawable.anniu).into(mTeacherSiftImgOne);
                mTeacherSiftTextOne.setTextColor(ContextCompat.getColor(context, R.color.color_E9A9BA));
                mTeacherSiftImgOneRight.setVisibility(View.VISIBLE);

                Glide.with(context).load(R.drawable.anniu_hui).into(mTeacherSiftImgTwo);
                mTeacherSiftTextTwo.setTextColor(ContextCompat.getColor(context, R.color.black));
                mTeacherSiftImgTwoRight.setVisibility(View.GONE);

                Glide.with(context).load(R.drawable.anniu_hui).into(mTeacherSiftImgThree);
                mTeacherSiftTextThree.setTextColor(ContextCompat.getColor(context, R.color.black));
                mTeacherSiftImgThreeRight.setVisibility(View.GONE);

                Glide.with(context).load(R.drawable.anniu_hui).into(mTeacherSiftImgFour);
                mTeacherSiftTextFour.setTextColor(ContextCompat.getColor(context, R.color.black));
                mTeacherSiftImgFourRight.setVisibility(View.GONE);

                Glide.with(context).load(R.drawable.anniu_hui).into(mTeacherSiftImgFive);
                mTeacherSiftTextFive.setTextColor(ContextCompat.getColor(context, R.color.black));
                mTeacherSiftImgFiveRight.setVisibility(View.GONE);

                // Closes the overlay and reloads from page 1 with no tag filter; the search
                // keyword is kept.
                mTeacherViewSift.setVisibility(View.GONE);
                siftType = "0";
                page = 1;
                isRefreshing = true;
                tagFilter = "0";
                loadTeachers(siftType);
                break;
            // Option two: same restyling with itself selected, then reloads with siftType "1".
            case R.id.teacher_sift_all_two:
                Glide.with(context).load(R.drawable.anniu_hui).into(mTeacherSiftImgOne);
                mTeacherSiftTextOne.setTextColor(ContextCompat.getColor(context, R.color.black));
                mTeacherSiftImgOneRight.setVisibility(View.GONE);

                Glide.with(context).load(R.drawable.anniu).into(mTeacherSiftImgTwo);
                mTeacherSiftTextTwo.setTextColor(ContextCompat.getColor(context, R.color.color_E9A9BA));
                mTeacherSiftImgTwoRight.setVisibility(View.VISIBLE);

                Glide.with(context).load(R.drawable.anniu_hui).into(mTeacherSiftImgThree);
                mTeacherSiftTextThree.setTextColor(ContextCompat.getColor(context, R.color.black));
                mTeacherSiftImgThreeRight.setVisibility(View.GONE);

                Glide.with(context).load(R.drawable.anniu_hui).into(mTeacherSiftImgFour);
                mTeacherSiftTextFour.setTextColor(ContextCompat.getColor(context, R.color.black));
                mTeacherSiftImgFourRight.setVisibility(View.GONE);

                Glide.with(context).load(R.drawable.anniu_hui).into(mTeacherSiftImgFive);
                mTeacherSiftTextFive.setTextColor(ContextCompat.getColor(context, R.color.black));
                mTeacherSiftImgFiveRight.setVisibility(View.GONE);

                mTeacherViewSift.setVisibility(View.GONE);
                siftType = "1";
                page = 1;
                isRefreshing = true;
                tagFilter = "0";
                loadTeachers(siftType);
                break;
            // Option three: same restyling with itself selected, then reloads with siftType "2".
            case R.id.teacher_sift_all_three:
                Glide.with(context).load(R.drawable.anniu_hui).into(mTeacherSiftImgOne);
                mTeacherSiftTextOne.setTextColor(ContextCompat.getColor(context, R.color.black));
                mTeacherSiftImgOneRight.setVisibility(View.GONE);

                Glide.with(context).load(R.drawable.anniu_hui).into(mTeacherSiftImgTwo);
                mTeacherSiftTextTwo.setTextColor(ContextCompat.getColor(context, R.color.black));
                mTeacherSiftImgTwoRight.setVisibility(View.GONE);

                Glide.with(context).load(R.drawable.anniu).into(mTeacherSiftImgThree);
                mTeacherSiftTextThree.setTextColor(ContextCompat.getColor(context, R.color.color_E9A9BA));
                mTeacherSiftImgThreeRight.setVisibility(View.VISIBLE);

                Glide.with(context).load(R.drawable.anniu_hui).into(mTeacherSiftImgFour);
                mTeacherSiftTextFour.setTextColor(ContextCompat.getColor(context, R.color.black));
                mTeacherSiftImgFourRight.setVisibility(View.GONE);

                Glide.with(context).load(R.drawable.anniu_hui).into(mTeacherSiftImgFive);
                mTeacherSiftTextFive.setTextColor(ContextCompat.getColor(context, R.color.black));
                mTeacherSiftImgFiveRight.setVisibility(View.GONE);

                mTeacherViewSift.setVisibility(View.GONE);
                siftType = "2";
                page = 1;
                isRefreshing = true;
                tagFilter = "0";
                loadTeachers(siftType);
                break;
            // Option four: same restyling with itself selected, then reloads with siftType "3".
            case R.id.teacher_sift_all_four:
                Glide.with(context).load(R.drawable.anniu_hui).into(mTeacherSiftImgOne);
                mTeacherSiftTextOne.setTextColor(ContextCompat.getColor(context, R.color.black));
                mTeacherSiftImgOneRight.setVisibility(View.GONE);

                Glide.with(context).load(R.drawable.anniu_hui).into(mTeacherSiftImgTwo);
                mTeacherSiftTextTwo.setTextColor(ContextCompat.getColor(context, R.color.black));
                mTeacherSiftImgTwoRight.setVisibility(View.GONE);

                Glide.with(context).load(R.drawable.anniu_hui).into(mTeacherSiftImgThree);
                mTeacherSiftTextThree.setTextColor(ContextCompat.getColor(context, R.color.black));
                mTeacherSiftImgThreeRight.setVisibility(View.GONE);

                Glide.with(context).load(R.drawable.anniu).into(mTeacherSiftImgFour);
                mTeacherSiftTextFour.setTextColor(ContextCompat.getColor(context, R.color.color_E9A9BA));
                mTeacherSiftImgFourRight.setVisibility(View.VISIBLE);

                Glide.with(context).load(R.drawable.anniu_hui).into(mTeacherSiftImgFive);
                mTeacherSiftTextFive.setTextColor(ContextCompat.getColor(context, R.color.black));
                mTeacherSiftImgFiveRight.setVisibility(View.GONE);

                mTeacherViewSift.setVisibility(View.GONE);
                siftType = "3";
                page = 1;
                isRefreshing = true;
                tagFilter = "0";
                loadTeachers(siftType);
                break;
            // Option five: same restyling with itself selected, then reloads with siftType "4".
            case R.id.teacher_sift_all_five:
                Glide.with(context).load(R.drawable.anniu_hui).into(mTeacherSiftImgOne);
                mTeacherSiftTextOne.setTextColor(ContextCompat.getColor(context, R.color.black));
                mTeacherSiftImgOneRight.setVisibility(View.GONE);

                Glide.with(context).load(R.drawable.anniu_hui).into(mTeacherSiftImgTwo);
                mTeacherSiftTextTwo.setTextColor(ContextCompat.getColor(context, R.color.black));
                mTeacherSiftImgTwoRight.setVisibility(View.GONE);

                Glide.with(context).load(R.drawable.anniu_hui).into(mTeacherSiftImgThree);
                mTeacherSiftTextThree.setTextColor(ContextCompat.getColor(context, R.color.black));
                mTeacherSiftImgThreeRight.setVisibility(View.GONE);

                Glide.with(context).load(R.drawable.anniu_hui).into(mTeacherSiftImgFour);
                mTeacherSiftTextFour.setTextColor(ContextCompat.getColor(context, R.color.black));
                mTeacherSiftImgFourRight.setVisibility(View.GONE);

                Glide.with(context).load(R.drawable.anniu).into(mTeacherSiftImgFive);
                mTeacherSiftTextFive.setTextColor(ContextCompat.getColor(context, R.color.color_E9A9BA));
                mTeacherSiftImgFiveRight.setVisibility(View.VISIBLE);

                mTeacherViewSift.setVisibility(View.GONE);
                siftType = "4";
                page = 1;
                isRefreshing = true;
                tagFilter = "0";
                loadTeachers(siftType);
                break;
        }
    }

    /**
     * Sends one page request and, in the callback, chooses between replacing the list, appending
     * to it or showing the empty view. The body is a list holding one SearchTeacherBody; the
     * siftType parameter, which shadows the field, is what is sent.
     */
    private void loadTeachers(String siftType) {
        ArrayList<SearchTeacherBody> ts = new ArrayList<SearchTeacherBody>();
        SearchTeacherBody t = new SearchTeacherBody();
        t.setLikestr(keyword);
        // Page size is fixed at 10 items per request.
        t.setLimit(Integer.parseInt("10"));
        t.setPage(page);
        // Throws NumberFormatException if tagFilter is not an integer string, before any request
        // is made.
        t.setSfbq(Integer.parseInt(tagFilter));
        ts.add(t);
        MotherAppApi.INSTANCE.searchTeachers(ts, siftType, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                // The pull indicator is stopped before any branch, so it ends whether results are
                // shown, appended or empty.
                SearchTeacherListResponse response = (SearchTeacherListResponse) data;
                // 停止刷新
                stopRefresh();

                // Non-null data replaces the list when there is no adapter yet or a refresh is
                // pending, and is appended otherwise. Null data shows the empty view on page 1 or
                // steps page back.
                if (response.data != null) {
                    // Example: after pull up to page 2, isRefreshing is false and an adapter
                    // exists, so the result skips this block and is appended below.
                    if (adapter == null || isRefreshing) {
                        // An empty ArrayList prints as "[]", so an empty first page hides the list
                        // and result layout and shows the empty view; any old adapter stays
                        // attached but hidden.
                        if(response.data.toString().equals("[]") || response.data.toString().equals("{}")) {
                            if(pullToRefreshRecyclerView != null) {
                                pullToRefreshRecyclerView.setVisibility(View.GONE);
                            }
                            if(mEmptyHistoryAll != null) {
                                mEmptyHistoryAll.setVisibility(View.VISIBLE);
                            }
                            if(mResultLayout != null) {
                                mResultLayout.setVisibility(View.GONE);
                            }
                        } else {
                            if(mEmptyHistoryAll != null) {
                                mEmptyHistoryAll.setVisibility(View.GONE);
                            }
                            if (mResultLayout != null) {
                                mResultLayout.setVisibility(View.VISIBLE);
                            }
                            // showTeachers builds a new adapter from this page alone and attaches
                            // it, dropping rows from earlier pages.
                            showTeachers(response.data);

                            if(pullToRefreshRecyclerView != null) {
                                pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                            }
                            // 显示老师信息
                            showTeachers(response.data);
                        }
                    } else {
                        // Append branch: the list is shown again in case an earlier empty result
                        // hid it.
                        if(mEmptyHistoryAll != null) {
                            mEmptyHistoryAll.setVisibility(View.GONE);
                        }
                        // 显示老师信息
                        if(pullToRefreshRecyclerView != null) {
                            pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        }
                        // An empty later page undoes the pull-up increment: a pull up to page 3
                        // with no rows sets page back to 2, so the next pull up asks for page 3
                        // again.
                        if (response.data.isEmpty()) {
                            page--;
                        }
                        adapter.addItems(response.data);
                    }
                } else {
                    // Null data on page 1 shows the empty view; on a later page only page is
                    // stepped back and the visible rows stay.
                    if (page == 1) {
                        if(mEmptyHistoryAll != null) {
                            mEmptyHistoryAll.setVisibility(View.VISIBLE);
                        }
                        if(mResultLayout != null) {
                            mResultLayout.setVisibility(View.GONE);
                        }
                    } else {
                        page--;
                    }
                }
                // Cleared only after the branches above have read it.
                isRefreshing = false;
            }
            @Override
            public void onNetworkAnomaly(String s) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + s);
                // A network error steps back a pull-up increment, never below 1, and leaves every
                // view as it was.
                if (page > 1) {
                    page--;
                }
                isRefreshing = false;
                // 停止刷新
                stopRefresh();
            }
            @Override
            public void onFailure(String s, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                isRefreshing = false;
                // 停止刷新
                stopRefresh();
                // A failed first page hides the list and result layout and shows the empty view; a
                // failed later page only steps page back.
                if (page == 1) {
                    if(mEmptyHistoryAll != null) {
                        mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    }
                    if(mResultLayout != null) {
                        mResultLayout.setVisibility(View.GONE);
                    }
                    if(pullToRefreshRecyclerView != null) {
                        pullToRefreshRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    page--;
                }
            }

            // Response headers are not used here.
            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }

    /**
     * ButterKnife's unbind sets bound fields to null, so a callback arriving after onDestroyView
     * skips the view; the null checks in loadTeachers serve the same purpose.
     */
    private void stopRefresh () {
        // 停止刷新
        if(pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    /**
     * Builds a new adapter over teachers and wires the row actions. Each callback looks up
     * teachers.get(position) on the list passed here.
     */
    private void showTeachers(final ArrayList<SearchTeacherListItem> teachers) {
        adapter = new SearchTeacherAdapter(context, teachers);
        adapter.setListener(new SearchTeacherAdapter.ItemActionListener() {
            @Override
            public void onAskClick(int position) {
                if (isLoggedIn()) {
                    // The stored user's userID and the row's userid are both parsed as integers
                    // for getChatCount. The chat screen opens only when that call succeeds, and
                    // receives the teacher id as the original string.
                    int userId = Integer.parseInt(DataStorageFactory.getInstance(context.getApplicationContext(), 0).load(User.class, "User").userID);
                    int teacherId = Integer.parseInt(teachers.get(position).userid);
                    MotherAppApi.INSTANCE.getChatCount(userId, teacherId, new HttpCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            // 跳转聊天
                            Intent intent = new Intent(context, AskActivity.class);
                            intent.putExtra( "title", "立即咨询");
                            intent.putExtra("teacherId", teachers.get(position).userid);
                            startActivity(intent);
                        }

                        @Override
                        public void onNetworkAnomaly(String s) {
                            // A network error is only logged, so the user sees no response to the
                            // tap.
                            Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + s);
                        }

                        @Override
                        public void onFailure(String s, String s1) {
                            Log.v("OkHttp", "onFailure failedMsg: " + s1);
                            // A failure shows the server's message in a short toast.
                            ToastUtils.getShortToastByString(context, s1);
                        }

                        @Override
                        public void onGetHeadersSuccess(Headers headers) {
                            return;
                        }
                    });
                } else {
                    // Without a logged-in user the tap opens the login chooser instead of the
                    // chat.
                    startActivity(new Intent(context, ChooseLoginActivity.class));
                }
            }

            @Override
            public void onItemClick(int position) {
                // A row tap opens the teacher's details with type "0" and empty content.
                Intent intent = new Intent(context, DetailsTeacherActivity.class);
                intent.putExtra("id", teachers.get(position).userid);
                intent.putExtra("type", "0");
                intent.putExtra("content", "");
                startActivity(intent);
            }

            // Expands a row: hides the on image, shows the off image and refills the FlowLayout
            // with every tag from the teacher's sc field.
            @Override
            public void onTagOnClick(View viewRoot, int position) {
                // 展开全部标签
                ImageView onImageView = viewRoot.findViewById(R.id.item_attention_tag_on);
                ImageView offImageView = viewRoot.findViewById(R.id.item_attention_tag_off);
                FlowLayout flowLayout = viewRoot.findViewById(R.id.item_attention_flow_out);
                if (onImageView != null) {
                    onImageView.setVisibility(View.GONE);
                }

                if (offImageView != null) {
                    offImageView.setVisibility(View.VISIBLE);
                }

                if (flowLayout != null) {
                    try {
                        // 填充标签
                        flowLayout.removeAllViews();
                        // sc is split on commas; "a,b,c" gives three tag views. An empty sc still
                        // gives one blank tag, because "".split(",") returns a single empty
                        // string.
                        String text = teachers.get(position).sc;
                        String[] tagArray = text.split(",");
                        // The JSONArray is only used to read the parts back in order. Each tag is
                        // padded with four spaces on each side.
                        JSONArray tagJsonArray = new JSONArray(tagArray);
                        List<String> tagList = new ArrayList<>();
                        int tagLength = tagJsonArray.length();
                        if (tagLength > 0) {
                            for (int i = 0; i < tagLength; i++) {
                                tagList.add("    " + tagJsonArray.get(i).toString() + "    ");
                            }

                            for (String tag : tagList) {
                                // Each tag is inflated from flow_text_normal_sc with the
                                // FlowLayout as parent but not attached; addView attaches it
                                // below.
                                TextView tagView = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_text_normal_sc,
                                        flowLayout, false);
                                // Each tag is limited to one line of at most 22 ems, cut with an
                                // ellipsis at the end.
                                tagView.setText(tag);
                                tagView.setSingleLine();
                                tagView.setMaxEms(22);
                                tagView.setEllipsize(TextUtils.TruncateAt.END);
                                tagView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                });

                                flowLayout.addView(tagView);
                            }
                        }
                    } catch (Exception ex) {
                        // 忽略异常
                    }
                }
            }

            // Collapses a row by reversing the image swap of onTagOnClick and showing only the
            // first maxTags tags.
            @Override
            public void onTagOffClick(View viewRoot, int position) {
                // 收起标签，只显示前几个
                ImageView onImageView = viewRoot.findViewById(R.id.item_attention_tag_on);
                ImageView offImageView = viewRoot.findViewById(R.id.item_attention_tag_off);
                FlowLayout flowLayout = viewRoot.findViewById(R.id.item_attention_flow_out);
                if (onImageView != null) {
                    onImageView.setVisibility(View.VISIBLE);
                }
                if (offImageView != null) {
                    offImageView.setVisibility(View.GONE);
                }
                if (flowLayout != null) {
                    try {
                        // 填充标签
                        flowLayout.removeAllViews();
                        // If sc is null the split throws; the catch swallows it and the FlowLayout
                        // stays empty after removeAllViews, in both handlers.
                        String text = teachers.get(position).sc;
                        String[] tagArray = text.split(",");
                        JSONArray tagJsonArray = new JSONArray(tagArray);
                        List<String> tagList = new ArrayList<>();
                        if (tagJsonArray.length() > 0) {
                            // Stops at whichever is smaller: with maxTags 7 and twelve
                            // comma-separated tags the first seven are shown; with three tags all
                            // three are shown.
                            for (int i = 0; i < maxTags && i < tagJsonArray.length(); i++) {
                                tagList.add("    " + tagJsonArray.get(i).toString() + "    ");
                            }

                            for (String tag : tagList) {
                                TextView tagView = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_text_normal_sc,
                                        flowLayout, false);
                                tagView.setText(tag);
                                tagView.setSingleLine();
                                tagView.setMaxEms(22);
                                tagView.setEllipsize(TextUtils.TruncateAt.END);
                                tagView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                });

                                flowLayout.addView(tagView);
                            }
                        }
                    } catch (Exception ex) {
                        // 忽略异常
                    }
                }
            }
        });
        // Setting a new adapter replaces what the list showed, which is why only the replace
        // branch of loadTeachers calls this and later pages go through addItems.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by BaseFragment; the unbinder is kept so onDestroyView
        // can release it.
        unbinder = ButterKnife.bind( this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which is why the load callbacks and
        // stopRefresh check views before using them.
        unbinder.unbind();
        // The null check together with the reset below keeps a second onDestroyView from
        // unregistering the same receiver twice.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * A user counts as logged in when a User is stored under the key "User" and its userAccount is
     * not empty; onAskClick checks this before it reads the stored userID.
     */
    public boolean isLoggedIn() {
        User user = DataStorageFactory.getInstance(context.getApplicationContext(), 0).load(User.class, "User");

        if (user != null && !user.userAccount.equals("") ) {
            return true;
        }

        return false;
    }

}
