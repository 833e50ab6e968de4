/*
 * Form for entering a delivery address: name, phone, a region picked in a three-level dialog, and
 * a detailed address. One click handler closes the screen, opens the region dialog, or validates
 * the four fields and submits them as a one-element list with the stored user's id. On success the
 * aid returned by the server is posted on the default EventBus as an AddressEvent for any
 * subscriber, and the screen closes. On an error the message is shown as a toast and the form
 * stays open.
 */
package com.zenvono.motherapp.mine.mother.coin;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.address.AddressBody;
import com.zenvono.motherapp.module.address.AddressListResponse;
import com.zenvono.motherapp.module.event.AddressEvent;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.utils.AreaPickCallback;
import com.zenvono.motherapp.utils.ThreeLevelCityDialog;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import java.util.ArrayList;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;

public class UpdateAddressActivity extends BaseActivity {

    @BindView(R.id.jifen_details_update_et_name)
    EditText mJifenDetailsEtName;
    @BindView(R.id.jifen_details_update_et_phone)
    EditText mJifenDetailsEtPhone;
    @BindView(R.id.jifen_details_update_text_area)
    TextView mJifenDetailsTextArea;
    @BindView(R.id.jifen_details_update_linear_area)
    LinearLayout mJifenDetailsLinearArea;
    @BindView(R.id.jifen_details_update_et_address)
    EditText mJifenDetailsEtAddress;
    @BindView(R.id.jifen_details_update_btn_start)
    Button mJifenDetailsBtnStart;
    @BindView(R.id.jifen_details_update_back)
    ImageView mBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_address);
        // Binding right after setContentView fills the @BindView fields and routes the three
        // listed click targets to onViewClick.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.jifen_details_update_back,
            R.id.jifen_details_update_linear_area,
            R.id.jifen_details_update_btn_start})
    public void onViewClick(View v) {
        // One handler serves the three views named in @OnClick, told apart by id.
        switch (v.getId()) {
            case R.id.jifen_details_update_back:
                finish();
                break;
            case R.id.jifen_details_update_linear_area:
                //弹出请选择地区
                String[] provinces = new String[]{"江苏", "南京", "鼓楼"};
                new ThreeLevelCityDialog().show(this, provinces, new AreaPickCallback() {
                    @Override
                    public void onAreaPicked(String[] value) {
                        // The three picked parts are joined with "-". Submit sends this text as
                        // the area and checks only that it is non-empty.
                        mJifenDetailsTextArea.setText(value[0] + "-" + value[1] + "-" + value[2]);
                    }
                });
                break;
            case R.id.jifen_details_update_btn_start:
                String name = mJifenDetailsEtName.getText().toString();
                String phone = mJifenDetailsEtPhone.getText().toString();
                String area = mJifenDetailsTextArea.getText().toString();
                String address = mJifenDetailsEtAddress.getText().toString();
                // The checks run in form order and stop at the first empty field with a single
                // toast; only an exactly empty string fails, so a field of spaces passes.
                if (name.equals("")) {
                    ToastUtils.show(mBaseActivity, "请填写收货人");
                    return;
                }
                if (phone.equals("")) {
                    ToastUtils.show(mBaseActivity, "请填写电话号码");
                    return;
                }
                if (area.equals("")) {
                    ToastUtils.show(mBaseActivity, "请选择地区");
                    return;
                }
                if (address.equals("")) {
                    ToastUtils.show(mBaseActivity, "请填写详细地址");
                    return;
                }

                // The user is loaded from storage at submit time, and its userID string is parsed
                // into the int id sent with the body.
                User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
                ArrayList<AddressBody> addressBodies = new ArrayList<>();
                AddressBody addressBody = new AddressBody();
                // aid is set to 0 in the request; the aid posted on success is read from the
                // response, not from this body.
                addressBody.setAid(0);
                addressBody.setLxdh(phone);
                addressBody.setShr(name);
                addressBody.setSzdz(area);
                addressBody.setUserid(Integer.parseInt(user.userID));
                addressBody.setXxdz(address);
                addressBodies.add(addressBody);
                MotherAppApi.INSTANCE.submitAddresses(addressBodies, new HttpCallback() {
                    @Override
                    public void onGetHeadersSuccess(Headers headers) {

                    }

                    @Override
                    public void onSuccess(Object data) {
                        AddressListResponse addressListResponse = (AddressListResponse) data;
                        // The event is posted before finish, so it is sent while the screen is
                        // still open.
                        AddressEvent addressEvent = new AddressEvent(addressListResponse.data.aid);
                        EventBus.getDefault().post(addressEvent);
                        finish();
                    }

                    @Override
                    public void onNetworkAnomaly(String errorMsg) {
                        // Logs and shows the message. The form stays filled, so the user can tap submit again.
                        Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                        ToastUtils.show(mBaseActivity, errorMsg);
                    }

                    @Override
                    public void onFailure(String errorCode, String failedMsg) {
                        // Handled like a network error: log, show a toast, and leave the form as
                        // it is so the user can submit again.
                        Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                        ToastUtils.show(mBaseActivity,failedMsg);
                    }
                });
                break;

        }
    }
}
