/*
 * Lists one user's articles and videos in a pull-to-refresh list, loaded from getMtInfo for the id
 * shown in the host activity's mt_yys_id view. A pull-down reloads page 1 and builds a new
 * adapter, while a pull-up requests the next page and appends it. The first page shows an empty
 * layout when it has no items. A like tap saves the tapped row's icon view and item in zanImage
 * and zanItem, then calls praisePaper or cancelPraise, whose success callbacks update those two
 * shared fields. Response callbacks check the bound views because unbinding in onDestroyView sets
 * them to null.
 */
package com.zenvono.motherapp.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.details.DetailsPaperActivity;
import com.zenvono.motherapp.details.DetailsVideoActivity;
import com.zenvono.motherapp.fragment.BaseFragment;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.teacher.MtInfoBody;
import com.zenvono.motherapp.module.teacher.MtInfoListResponse;
import com.zenvono.motherapp.module.teacher.MtPaperListItem;
import com.zenvono.motherapp.module.times.TimesBody;
import com.zenvono.motherapp.module.times.TimesListResponse;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import okhttp3.Headers;

public class TeacherTwoFragment extends BaseFragment {

    @BindView(R.id.empty_history_all)
    ConstraintLayout mEmptyHistoryAll;
    @BindView(R.id.fragment_two_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.fragment_two_result_layout)
    RelativeLayout mResultLayout;

    /**
     * The inner RecyclerView of the pull-to-refresh widget, taken in initData.
     */
    protected RecyclerView recyclerView;

    private Unbinder unbinder;

    private TeacherTwoAdapter adapter;
    /**
     * Starts at 1. A pull-up adds 1, and a failed later page subtracts 1 so the next pull-up asks
     * for the same page again.
     */
    private int pageNum = 1;
    /**
     * True marks a fresh page-1 load, so onSuccess builds a new adapter and does not append. A
     * pull-up leaves it false. Every response sets it back to false.
     */
    private boolean isLoading = false;
    /**
     * Only one like request is tracked: a second tap before the first response comes back replaces
     * both fields, so that response updates the latest row.
     */
    private ImageView zanImage;
    private MtPaperListItem zanItem;
    /**
     * Parsed with Integer.parseInt in loadPapers, so the mt_yys_id text must be a whole number or
     * the load throws NumberFormatException.
     */
    private String userId = "";

    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase precyclerView) {
            pageNum = 1;
            // Makes the response replace the current adapter instead of appending a page of
            // duplicates.
            isLoading = true;
            loadPapers();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase precyclerView) {
            pageNum++;
            loadPapers();
        }
    };

    @Override
    public View createView() {
        return View.inflate(context, R.layout.fragment_teacher_two,null);
    }

    @Override
    public void initData() {
        super.initData();
        // BOTH turns on the pull-down and the pull-up gesture.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(refreshListener);
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Needs a host activity whose layout holds a TextView with id mt_yys_id.
        userId = ((TextView)getActivity().findViewById(R.id.mt_yys_id)).getText().toString();
        pageNum = 1;
        isLoading = true;
        loadPapers();
    }

    private void loadPapers(){
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(context.getApplicationContext(), 0).load(User.class,"User");
        MtInfoBody body = new MtInfoBody();
        // The page size is sent as the string "2000".
        body.setLimit("2000");
        body.setPage(String.valueOf(pageNum));
        body.setUserid(Integer.parseInt(userId));
        // curuserid is set only when a stored user has a non-empty account. Otherwise it stays
        // unset.
        if (isLoggedIn()) {
            body.setCuruserid(Integer.parseInt(user.userID));
        }
        MotherAppApi.INSTANCE.getMtInfo(body, new HttpCallback() {

            @Override
            public void onSuccess(Object bean) {
                MtInfoListResponse response = (MtInfoListResponse) bean;
                finishRefresh();
                // A null bound view means onDestroyView has unbound the fields, so the response
                // updates no views and only clears the loading flag.
                if (mEmptyHistoryAll == null) {
                    isLoading = false;
                    return;
                }
                // Data counts as empty when it is null or has no articles.
                if (response.data != null && response.data.articleModelList != null && !response.data.articleModelList.isEmpty()) {
                    // The append path runs only for a pull-up with an existing adapter. For
                    // example, page 2 adds its items under the page 1 items.
                    if (adapter != null&&!isLoading) {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        if (response.data.articleModelList != null) {
                            adapter.addPapers(response.data.articleModelList);
                        }
                    } else {
                        mEmptyHistoryAll.setVisibility(View.GONE);
                        mResultLayout.setVisibility(View.VISIBLE);
                        if (response.data.articleModelList != null) {
                            setupAdapter(response.data.articleModelList);
                            pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                            setupAdapter(response.data.articleModelList);
                        }
                    }
                } else if (pageNum == 1) {
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                }
                isLoading = false;
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                isLoading = false;
                finishRefresh();
                // Page 1 is never rolled back, so pageNum never drops below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onFailure(String resultCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                isLoading = false;
                finishRefresh();
                // Skips the view changes when the fields have already been unbound.
                if (pageNum == 1 && mEmptyHistoryAll != null) {
                    mEmptyHistoryAll.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                } else if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    /**
     * Null-guarded because network callbacks can arrive after onDestroyView has cleared the bound
     * field.
     */
    private void finishRefresh() {
        if(pullToRefreshRecyclerView != null) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    /**
     * items is the same list the adapter later appends to, so a position from the listener indexes
     * every loaded page together.
     */
    private void setupAdapter(final ArrayList<MtPaperListItem> items){
        adapter = new TeacherTwoAdapter(context,items);
        adapter.setItemListener(new TeacherTwoAdapter.ItemActionListener() {
            @Override
            public void onItemClick(int position) {
                // "0" opens DetailsPaperActivity and any other type opens DetailsVideoActivity,
                // both with the item's ids under "id".
                if (items.get(position).type.equals("0")){
                    Intent intent = new Intent(context, DetailsPaperActivity.class);
                    intent.putExtra("id", items.get(position).ids);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(context, DetailsVideoActivity.class);
                    intent.putExtra("id", items.get(position).ids);
                    startActivity(intent);
                }
            }
            @Override
            public void onZanClick(int position) {
                // The cast needs the row layout's root to be a LinearLayout. findViewByPosition
                // finds only rows the layout manager currently holds.
                LinearLayout layout = (LinearLayout)recyclerView.getLayoutManager().findViewByPosition(position);
                zanImage = layout.findViewById(R.id.item_search_zan_img);
                zanItem = items.get(position);
                // Reads sfdz the same way the adapter does: null or "0" sends a praise, and any
                // other value sends a cancel, both with type 1.
                if (items.get(position).sfdz == null || items.get(position).sfdz.equals("0")){
                    praisePaper(items.get(position).ids,1);
                }else {
                    cancelPraise(items.get(position).ids,1);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Posts the article id and type to getTimesCount, plus the user id when logged in. On success
     * it shows the server message, and for type 1 it clears the like on the saved item and icon.
     */
    private void cancelPraise(String id,int type){
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(context.getApplicationContext(), 0).load(User.class,"User");
        TimesBody body = new TimesBody();
        body.setArticleids(Integer.parseInt(id));
        body.setType(type);
        if (isLoggedIn()) {
            body.setUserid(Integer.parseInt(user.userID));
        }
        MotherAppApi.INSTANCE.getTimesCount(body, new HttpCallback() {

            @Override
            public void onSuccess(Object bean) {
                TimesListResponse response = (TimesListResponse) bean;
                ToastUtils.show(context, response.msg);
                if (type == 1) {
                    // Setting sfdz to "0" keeps the model in step with the icon, so a later rebind
                    // or tap sees the row as not liked.
                    zanItem.sfdz = "0";
                    Glide.with(context).load(R.drawable.dianzanshu).into(zanImage);
                }
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String resultCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                ToastUtils.show(context, failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    /**
     * Mirrors cancelPraise with getTimes and a fixed operationtype of 0. On success it marks the
     * saved item as liked.
     */
    private void praisePaper(String id,final int type){
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(context.getApplicationContext(), 0).load(User.class,"User");
        TimesBody body = new TimesBody();
        body.setArticleids(Integer.parseInt(id));
        body.setOperationtype(0);
        body.setType(type);
        if (isLoggedIn()) {
            body.setUserid(Integer.parseInt(user.userID));
        }
        MotherAppApi.INSTANCE.getTimes(body, new HttpCallback() {

            @Override
            public void onSuccess(Object bean) {
                TimesListResponse response = (TimesListResponse) bean;
                ToastUtils.show(context, response.msg);
                if (type == 1) {
                    // "1" makes the adapter's bind show dianzanshu2 and makes the next tap on this
                    // row send a cancel.
                    zanItem.sfdz = "1";
                    Glide.with(context).load(R.drawable.dianzanshu2).into(zanImage);
                }
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String resultCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                // Failures are shown only when type is non-zero, and the only call here passes 1.
                if (type != 0) {
                    ToastUtils.show(context, failedMsg);
                }
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the three bound fields are null, which the response callbacks check before
        // touching views.
        unbinder.unbind();
    }

    /**
     * Counts as logged in when a stored User exists and its account is not an empty string.
     */
    public boolean isLoggedIn(){
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(context.getApplicationContext(), 0).load(User.class, "User");
        return user != null && !user.userAccount.equals("");
    }
}
