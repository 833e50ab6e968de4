/*
 * Binds a list of category sections, each a title over a flow of clickable tags, and turns a tag
 * tap into a network check followed by navigation. onBindViewHolder rebuilds the tag views for
 * each row, storing each tag's title as its text and its id as its hint; the tag's click handler
 * reads them back and calls one of three helpers, chosen by the categoryType fixed at
 * construction. Each helper asks for a first page of ten results and starts the matching list
 * activity only when the response carries data; otherwise, and on network anomaly or failure, it
 * shows the same toast. Taps on a row outside its tags go to the listener set through
 * setClickListener.
 */
package com.zenvono.motherapp.ask;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.classList.PaperMoreListActivity;
import com.zenvono.motherapp.classList.VideoMoreListActivity;
import com.zenvono.motherapp.module.ans.AnsOneThreeListItem;
import com.zenvono.motherapp.module.ans.AnsOneTwoListItem;
import com.zenvono.motherapp.module.list.ListBody;
import com.zenvono.motherapp.module.list.ListResponse;
import com.zenvono.motherapp.module.search.SearchAnsBody;
import com.zenvono.motherapp.module.search.SearchAnsListResponse;
import com.zenvono.motherapp.view.FlowLayout;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;

import java.util.ArrayList;

import okhttp3.Headers;

public class CategoryDetailAdapter extends RecyclerView.Adapter<CategoryDetailAdapter.ItemViewHolder> {

    private Context context;
    private ArrayList<AnsOneTwoListItem> items;
    private OnDetailClickListener clickListener;
    /**
     * Compared against three fixed labels in the tag click handler; a value matching none of them
     * makes tag taps do nothing.
     */
    private String categoryType;

    /**
     * Receives the adapter position of a tapped row; the tag views inside a row have their own
     * click listeners and take their own taps.
     */
    public interface OnDetailClickListener {
        void onItemClick(int position);
    }

    public CategoryDetailAdapter(Context context, ArrayList<AnsOneTwoListItem> items, String categoryType) {
        this.context = context;
        this.items = items;
        this.categoryType = categoryType;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_detail, viewGroup, false);
        return new ItemViewHolder(view);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        FlowLayout tagFlow;
        RecyclerView tagList;

        ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_category_details_title);
            tagList = itemView.findViewById(R.id.item_category_details_rv);
            tagFlow = itemView.findViewById(R.id.item_category_details_flow);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // clickListener is read on each tap with no null check, so setClickListener
                    // must be called before any row can be tapped; getLayoutPosition gives the
                    // position as currently laid out.
                    clickListener.onItemClick(getLayoutPosition());
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int i) {

        itemViewHolder.titleView.setText(items.get(i).title);
        // Each section's articletaglist must be non-null, since its size is read unconditionally;
        // an empty list simply leaves the flow empty.
        ArrayList<AnsOneThreeListItem> list = items.get(i).articletaglist;
        int listLength = list.size();

        // Holders are recycled, so the tags of whatever row was bound here before are cleared
        // first; without this, tags from earlier rows would pile up in the flow.
        itemViewHolder.tagFlow.removeAllViews();

        if (listLength > 0) {

            for (int j = 0; j < listLength; j++) {

                // Inflated with the flow as parent but not attached, so the tag gets the flow's
                // layout params and is added explicitly at the end of the loop.
                final TextView tagView = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_text_normal_tag, itemViewHolder.tagFlow, false);

                // Four spaces pad each side of the tag text; openSearchResults strips spaces again
                // before searching.
                tagView.setText("    " + list.get(j).title + "    ");
                // the tag id is carried in the hint
                tagView.setHint(list.get(j).ids);

                // One line, at most 22 ems wide, cut with an ellipsis at the end, so a long title
                // cannot stretch a tag across the whole flow.
                tagView.setSingleLine();
                tagView.setMaxEms(22);
                tagView.setEllipsize(TextUtils.TruncateAt.END);

                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Values are read back from the view rather than from list, so the handler
                        // needs only the final tagView reference; the title read here still
                        // includes the padding spaces.
                        String title = tagView.getText().toString();
                        String ids = tagView.getHint().toString();

                        // The first label searches answers by tag title, the other two request a
                        // list by tag id; any other categoryType falls through and the tap has no
                        // effect.
                        if (categoryType.equals("热门问答分类")) {
                            openSearchResults(title);
                        } else if (categoryType.equals("文章分类")) {
                            openPaperList(ids);
                        } else if (categoryType.equals("视频分类")) {
                            openVideoList(ids);
                        }
                    }
                });
                itemViewHolder.tagFlow.addView(tagView);
            }
        }

    }

    /**
     * Runs a search for the tag title and opens AnsMoreListActivity only when this first search
     * returns data.
     */
    private void openSearchResults(final String keyword) {

        // Removes every space, not just the padding: a keyword of "    baby sleep    " is searched
        // as "babysleep".
        String searchString = keyword.replace(" ", "");

        SearchAnsBody searchAnsBody = new SearchAnsBody();
        searchAnsBody.setLikestr(searchString);
        // Page 1 with 10 results is enough to tell whether data exists; only the keyword, not the
        // results, is passed on to the next screen.
        searchAnsBody.setLimit(10);
        searchAnsBody.setPage(1);

        // searchAnswers takes the body wrapped in a one-element list.
        ArrayList<SearchAnsBody> requestBody = new ArrayList<>();
        requestBody.add(searchAnsBody);

        MotherAppApi.INSTANCE.searchAnswers(requestBody, "0", new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                SearchAnsListResponse data = (SearchAnsListResponse) o;

                // data counts as empty when null or when its string form is "[]" or "{}"; anything
                // else, even a single result, opens the list.
                if (data.data == null || data.data.toString().equals("[]") || data.data.toString().equals("{}")) {

                    ToastUtils.show(context, "暂无数据");

                } else {

                    Intent intent = new Intent(context, AnsMoreListActivity.class);
                    // The extra carries the keyword as received, padding spaces included, not the
                    // stripped searchString.
                    intent.putExtra("keyword", keyword);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }

            // Network anomalies and failures are logged and shown with the same toast as an empty
            // result, so the user sees no difference between them.
            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);

                ToastUtils.show(context, "暂无数据");
            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);

                ToastUtils.show(context, "暂无数据");
            }
        });

    }

    /**
     * Checks whether the list for this tag id has data and opens PaperMoreListActivity with the id
     * if so; id must be a decimal integer string, or Integer.parseInt throws NumberFormatException
     * before any request is sent.
     */
    private void openPaperList(final String id) {

        ListBody listBody = new ListBody();
        listBody.setLimit("10");
        listBody.setPage("1");
        listBody.setSorttype("0");
        // Type 0 is the only request field that differs from openVideoList, which sends 1.
        listBody.setType(0);
        listBody.setTypeid(Integer.parseInt(id));

        MotherAppApi.INSTANCE.getList(listBody, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                ListResponse data = (ListResponse) o;
                if (data.data == null || data.data.toString().equals("[]") || data.data.toString().equals("{}")) {
                    ToastUtils.show(context, "暂无数据");
                } else {
                    Intent intent = new Intent(context, PaperMoreListActivity.class);
                    // The id is passed on as the original string, not the parsed integer.
                    intent.putExtra("id", id);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);

                ToastUtils.show(context, "暂无数据");
            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);

                ToastUtils.show(context, "暂无数据");
            }
        });

    }

    /**
     * Same request and callback flow as openPaperList except setType(1), and it opens
     * VideoMoreListActivity when data comes back.
     */
    private void openVideoList(final String id) {

        ListBody listBody = new ListBody();
        listBody.setLimit("10");
        listBody.setPage("1");
        listBody.setSorttype("0");
        listBody.setType(1);
        listBody.setTypeid(Integer.parseInt(id));

        MotherAppApi.INSTANCE.getList(listBody, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                ListResponse data = (ListResponse) o;
                if (data.data == null || data.data.toString().equals("[]") || data.data.toString().equals("{}")) {
                    ToastUtils.show(context, "暂无数据");
                } else {
                    Intent intent = new Intent(context, VideoMoreListActivity.class);
                    intent.putExtra("id", id);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);

                ToastUtils.show(context, "暂无数据");
            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);

                ToastUtils.show(context, "暂无数据");
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setClickListener(OnDetailClickListener listener) {
        this.clickListener = listener;
    }

}
