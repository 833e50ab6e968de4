/*
 * Shows a profile page. The id passed in the launching intent is sent through
 * MotherAppApi.getInfo. On success, the response's image, nickname and baby list fill the header
 * and a vertical RecyclerView. Views are bound in onCreate after setContentView, and the request
 * starts straight away. The callback discards results if the activity is finishing or destroyed,
 * and failures or network errors are only logged, so the page stays as laid out.
 */
package com.zenvono.motherapp.mine.mother.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.account.InfoListResponse;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import okhttp3.Headers;

public class InfoHomeActivity extends BaseActivity {
    @BindView(R.id.info_home_back)
    ImageView mBack;
    @BindView(R.id.info_home_head_icon)
    RoundedImageView mInfoHomeHeadIcon;
    @BindView(R.id.info_home_name)
    TextView mInfoHomeName;
    @BindView(R.id.info_home_coins)
    TextView mInfoHomeCoins;
    @BindView(R.id.info_home_rv)
    RecyclerView mRecyclerView;

    /**
     * Starts as "0", but onCreate overwrites it with the intent's "id" extra, which is null when
     * that extra is absent.
     */
    private String id = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_home);
        // Binding has to follow setContentView, because the lookup searches the content view that
        // call installed.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        id = intent.getStringExtra("id");

        doRefresh();
    }

    private void doRefresh() {
        MotherAppApi.INSTANCE.getInfo(id, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                // The response can arrive after the user has left the page. Returning early avoids
                // touching views, and avoids handing Glide a destroyed activity, which it rejects.
                if (InfoHomeActivity.this.isFinishing() || InfoHomeActivity.this.isDestroyed()) {
                    return;
                }
                // The callback passes back an Object; this cast relies on getInfo delivering an
                // InfoListResponse.
                InfoListResponse response = (InfoListResponse) o;
                loadPage(response);
            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    private void loadPage(InfoListResponse response) {
        //加载用户头像
        RequestOptions options = new RequestOptions();
        // The same default drawable shows while the image loads and when it fails to load.
        options.placeholder(R.drawable.morentouxiang_2);
        options.error(R.drawable.morentouxiang_2);
        Glide.with(mBaseActivity).load(response.data.uimage).apply(options).into(mInfoHomeHeadIcon);
        mInfoHomeName.setText(response.data.unickname);
        // Each successful load builds a new adapter, which replaces any list shown earlier.
        InfoHomeAdapter mAdapter = new InfoHomeAdapter(mBaseActivity, response.data.babyList);
        mAdapter.setOnItemClickListener(new InfoHomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        mRecyclerView.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }
    @Override
    @OnClick(R.id.info_home_back)
    public void onClick(View v) {
        // Only the back arrow is handled, and it closes the page.
        switch (v.getId()){
            case R.id.info_home_back:
                finish();
                break;
        }
    }
}
