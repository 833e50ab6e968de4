/*
 * Shows the articles that MotherAppApi.getArticles returns for "1", and opens DetailsVideoActivity
 * with an item's ids when it is tapped. The list is requested from initData after the activity is
 * created and again on each onResume, so the first display sends two requests. Each reply builds a
 * new VideoListAdapter that replaces the previous one. ButterKnife sets mRecyclerView in
 * onCreateView and clears it in onDestroyView.
 */
package com.zenvono.motherapp.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.details.DetailsVideoActivity;
import com.zenvono.motherapp.fragment.BaseFragment;
import com.zenvono.motherapp.module.home.ArticleListItem;
import com.zenvono.motherapp.module.home.ArticleListResponse;
import com.cynolia.httpclient.HttpCallback;

import java.util.ArrayList;

import okhttp3.Headers;

public class SmartVideoFragment extends BaseFragment{

    @BindView(R.id.fragment_smart_video_rv) RecyclerView mRecyclerView;

    /**
     * Returned by ButterKnife.bind and used once in onDestroyView; a second unbind would throw.
     */
    private Unbinder unbinder;

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.fragment_smart_video, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        loadArticles();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the foreground, so the list is fetched again every time the
        // fragment resumes.
        loadArticles();
    }

    private void loadArticles() {
        MotherAppApi.INSTANCE.getArticles("1", new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                // The cast assumes getArticles delivers an ArticleListResponse; any other type
                // throws ClassCastException.
                ArticleListResponse response = (ArticleListResponse) data;
                showArticles(response.data);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // Failures are only logged, so any list already shown stays in place.
                Log.v("OkHttp", "onFailure failedMsg: " + errorMsg);
            }

            @Override
            public void onNetworkAnomaly(String message) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + message);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    private void showArticles(final ArrayList<ArticleListItem> articles) {
        // The adapter and the click handler share the same articles list, so a position reported
        // by the adapter picks the item whose ids is sent.
        VideoListAdapter adapter = new VideoListAdapter(context, articles);
        adapter.setClickListener(new VideoListAdapter.OnVideoClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, DetailsVideoActivity.class);
                intent.putExtra("id", articles.get(position).ids);
                context.startActivity(intent);
            }
        });

        // unbind in onDestroyView clears mRecyclerView, so a reply that arrives after that is
        // dropped.
        if (mRecyclerView == null) {
            return;
        }
        mRecyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView calls createView and stores rootView; binding after it sets
        // mRecyclerView from that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, mRecyclerView is null, and replies that arrive later are dropped by the
        // check in showArticles.
        unbinder.unbind();
    }
}
