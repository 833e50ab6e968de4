/*
 * Fills the article section of the home list with a horizontal row of articles. bind starts
 * loadArticles, which requests articles with the argument "2"; a success with data, a network
 * anomaly and a failure all end in showArticles. showArticles rebuilds the adapter when it gets a
 * list and re-wires the refresh button each time, so the button only works once a first reply has
 * arrived. A tap on refresh sets the refreshing flag and reloads, and a later success with data
 * shows a toast.
 */
package com.zenvono.motherapp.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.home.ArticleListItem;
import com.zenvono.motherapp.module.home.ArticleListResponse;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;

import java.util.ArrayList;

import okhttp3.Headers;

class ArticleSectionHolder extends RecyclerView.ViewHolder {
    private ImageView refreshButton;
    private RecyclerView articleList;
    private Context context;
    private ArticleAdapter adapter;
    /**
     * True from a refresh tap until the next reply; every reply path of the load clears it, so
     * only a reply that follows a tap can toast.
     */
    private boolean refreshing;

    ArticleSectionHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        refreshButton = itemView.findViewById(R.id.home_rv_jiang_img_refresh);
        articleList = itemView.findViewById(R.id.holder_home_jiang_rv);
    }

    /**
     * The context parameter is unused; the field set in the constructor is used instead.
     */
    public void bind(Context context) {
        loadArticles();
    }

    /**
     * 加载育儿小讲堂列表
     */
    private void loadArticles() {
        // A network anomaly logs and still wires the refresh button so the load can be retried.
        MotherAppApi.INSTANCE.getArticles("2", new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                ArticleListResponse response = (ArticleListResponse) o;
                if (response.data != null) {
                    showArticles(response.data);
                    if (refreshing) {
                        ToastUtils.show(context, "刷新成功");
                    }
                }
                // Cleared even when data is null, so an empty reply ends the refresh without a
                // toast.
                refreshing = false;
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                refreshing = false;
                // With a null list the current rows stay in place and only the refresh listener is
                // set again.
                showArticles((ArrayList<ArticleListItem>) null);
            }

            @Override
            public void onFailure(String errorMsg, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                refreshing = false;
                showArticles((ArrayList<ArticleListItem>) null);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }

    private void showArticles(ArrayList<ArticleListItem> list) {
        if (list != null) {
            // Each call builds a new adapter, so the list shows only the latest reply.
            adapter = new ArticleAdapter(context, list);
            // The adapter calls its listener on every tap, so one is set here; tapping an article
            // does nothing more.
            adapter.setItemClickListener(new ArticleAdapter.ArticleClickListener() {
                @Override
                public void onItemClick(int position) {
                }
            });
            articleList.setAdapter(adapter);
            LinearLayoutManager lm = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            articleList.setLayoutManager(lm);
        }
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The load runs asynchronously, so the toast shows only when the reload succeeds.
                // The stat event is counted once per tap.
                refreshing = true;
                loadArticles();
                StatService.onEvent(context, "classroom", "育儿小讲堂刷新按钮", 1);
            }
        });
    }
}
