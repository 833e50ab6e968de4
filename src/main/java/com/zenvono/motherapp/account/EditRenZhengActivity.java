/*
 * Shows entry points for editing a user's qualification and identity-card records. On create and
 * on every resume it loads the stored User, fetches that user's profile from the server, and
 * copies five image and grade values into fields. Tapping either entry opens CertificationActivity
 * or ShengfengActivity, passing the relevant cached values plus "type" "1" and "edit" "yes" as
 * extras. The fields are the only state shared between the fetch callback and the click handler.
 */
package com.zenvono.motherapp.account;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.info.UserInfoListResponse;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.register.CertificationActivity;
import com.zenvono.motherapp.register.ShengfengActivity;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import okhttp3.Headers;

public class EditRenZhengActivity extends BaseActivity {
    @BindView(R.id.edit_ren_back)
    ImageView mBack;
    @BindView(R.id.edit_ren_linear_zizhi)
    LinearLayout mEditRenLinearZizhi;
    @BindView(R.id.edit_ren_linear_sheng)
    LinearLayout mEditRenLinearSheng;

    /**
     * All five start empty and are passed on as they stand, so a tap before the fetch completes
     * sends empty strings.
     */
    private String zizhidengji = "";
    private String zizhiimgs = "";
    private String sfzfm = "";
    private String sfzzm = "";
    private String shouchisfz = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_ren_zheng);
        ButterKnife.bind(this);
        doRefresh();
    }

    @Override
    public void onResume() {
        // Running on every resume fetches the profile again when the user returns from either edit
        // screen, so the values passed on reflect the latest saved data.
        doRefresh();
        super.onResume();
    }

    private void doRefresh() {
        // load the stored User record
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        MotherAppApi.INSTANCE.getUserInfo(user.userID, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                UserInfoListResponse response = (UserInfoListResponse) data;
                // A null field in the reply leaves the value from the previous fetch in place
                // instead of clearing it.
                if (response.data.zizhidengji != null) {
                    zizhidengji = response.data.zizhidengji;
                }
                if (response.data.zizhiimgs != null) {
                    zizhiimgs = response.data.zizhiimgs;
                }
                if (response.data.sfzfm != null) {
                    sfzfm = response.data.sfzfm;
                }
                if (response.data.sfzzm != null) {
                    sfzzm = response.data.sfzzm;
                }
                if (response.data.shouchisfz != null) {
                    shouchisfz = response.data.shouchisfz;
                }
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                // Failures are only logged, so the fields keep whatever they held before.
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }

    @Override
    @OnClick({R.id.edit_ren_back, R.id.edit_ren_linear_zizhi, R.id.edit_ren_linear_sheng})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_ren_back:
                finish();
                break;
            case R.id.edit_ren_linear_zizhi:
                // Sends the qualification grade and images with the edit flag to
                // CertificationActivity.
                Intent zizhi = new Intent(mBaseActivity, CertificationActivity.class);
                zizhi.putExtra("type", "1");
                zizhi.putExtra("zizhidengji", zizhidengji);
                zizhi.putExtra("zizhiimgs", zizhiimgs);
                zizhi.putExtra("edit", "yes");
                startActivity(zizhi);
                break;
            case R.id.edit_ren_linear_sheng:
                // Sends all three identity-card images with the edit flag to ShengfengActivity.
                Intent sheng = new Intent(mBaseActivity, ShengfengActivity.class);
                sheng.putExtra("type", "1");
                sheng.putExtra("sfzfm", sfzfm);
                sheng.putExtra("sfzzm", sfzzm);
                sheng.putExtra("shouchisfz", shouchisfz);
                sheng.putExtra("edit", "yes");
                startActivity(sheng);
                break;
        }
    }
}
