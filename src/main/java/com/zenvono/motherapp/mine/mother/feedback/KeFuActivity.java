/*
 * Shows an image whose URL is the weixin field of the protocol list response. onCreate binds the
 * back button and the image view and sends the request once. On success Glide loads the URL into
 * the image view; errors are only logged, which leaves the image empty. The back button closes the
 * activity.
 */
package com.zenvono.motherapp.mine.mother.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.protocol.ProtocolListResponse;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import okhttp3.Headers;

public class KeFuActivity extends BaseActivity {

    @BindView(R.id.kefu_back)
    ImageView mBack;
    @BindView(R.id.kefu_img)
    ImageView mKefuImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ke_fu);
        ButterKnife.bind(this);

        // Runs once for each creation of the activity; no retry follows on failure.
        doRefresh();
    }

    private void doRefresh() {
        MotherAppApi.INSTANCE.getProtocolList(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                // The response can arrive after the activity has started closing; Glide refuses a
                // destroyed activity, so such a response is dropped.
                if (KeFuActivity.this.isFinishing() || KeFuActivity.this.isDestroyed()) {
                    return;
                }
                ProtocolListResponse protocolListResponse = (ProtocolListResponse) data;
                // Passing the activity ties the image load to this activity's lifecycle.
                Glide.with((Activity) mBaseActivity)
                        .load(protocolListResponse.data.weixin)
                        .into(mKefuImg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }
        });
    }

    /**
     * The binding class routes clicks on kefu_back to this method.
     */
    @Override
    @OnClick({R.id.kefu_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.kefu_back:
                KeFuActivity.this.finish();
                break;
        }
    }
}
