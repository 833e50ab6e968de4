/*
 * Screen that fetches a list of relation entries from the server, lets the user pick one,
 * publishes the choice on EventBus and closes. onCreate binds the views, then starts the request.
 * On success, loadPage builds a BabyOtherAdapter over the returned data and installs it on the
 * list. Failures and network errors are only logged, so the list stays empty. Tapping a row posts
 * a BabyOtherEvent with that row's ids and guanxiname before finishing. The back button simply
 * finishes.
 */
package com.zenvono.motherapp.mine.mother.baby;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.baby.BabyOtherListItem;
import com.zenvono.motherapp.module.baby.BabyOtherListResponse;
import com.zenvono.motherapp.module.event.BabyOtherEvent;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import java.util.ArrayList;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;

public class BabyOtherActivity extends BaseActivity {

    /**
     * Hold the last picked entry. They stay empty until a row is tapped, and the screen finishes
     * right after they are set.
     */
    private String manId = "";
    private String manName = "";

    @BindView(R.id.baby_other_back)
    ImageView mBack;
    @BindView(R.id.baby_other_rv)
    RecyclerView mBabyOtherRv;

    private BabyOtherAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_other);
        // Binding must happen before doRefresh, because loadPage writes to mBabyOtherRv when the
        // response arrives.
        ButterKnife.bind(this);

        doRefresh();
    }

    @OnClick(R.id.baby_other_back)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baby_other_back:
                finish();
                break;
        }
    }

    private void doRefresh() {
        MotherAppApi.INSTANCE.getBabyOthers(new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                // Assumes getBabyOthers always delivers a BabyOtherListResponse to onSuccess. Any
                // other result type would throw a ClassCastException here.
                BabyOtherListResponse otherListResponse = (BabyOtherListResponse) result;
                loadPage(otherListResponse.data);
            }

            @Override
            public void onFailure(String errorCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers responseHeaders) {

            }
        });
    }

    /**
     * items is final so the click listener can index it by the position the adapter reports.
     */
    private void loadPage(final ArrayList<BabyOtherListItem> items) {
        //新建适配器
        adapter = new BabyOtherAdapter(mBaseActivity, items);
        adapter.setOnItemClickListener(new BabyOtherAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                manId = items.get(pos).ids;
                manName = items.get(pos).guanxiname;
                // The event is posted before finish so subscribers receive the choice even as this
                // screen closes.
                EventBus.getDefault().post(new BabyOtherEvent(manId,manName));
                finish();
            }
        });
        mBabyOtherRv.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mBabyOtherRv.setLayoutManager(manager);
    }
}
