/*
 * Collects a recipient name, phone, area and detailed address for a points item passed in by
 * intent, then submits them as a two-step chain: first an address record, then an order that
 * refers to the address id the server returned. Both requests go through the shared MotherAppApi
 * instance with HttpCallback listeners, and only the order's success path opens the finish screen
 * and closes this one. The start button is disabled before the first request and re-enabled by any
 * network anomaly or failure callback, so repeated taps do not start a second chain while one is
 * pending. The area text is set only by the city picker dialog.
 */
package com.zenvono.motherapp.mine.mother.jifen;

import android.content.Intent;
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
import com.zenvono.motherapp.module.jifen.JiFenDoneBody;
import com.zenvono.motherapp.module.jifen.JiFenDoneListResponse;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.utils.AreaPickCallback;
import com.zenvono.motherapp.utils.ThreeLevelCityDialog;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import xiaofei.library.datastorage.DataStorageFactory;

import java.util.ArrayList;

import okhttp3.Headers;

public class JiFenDetailsActivity extends BaseActivity {
    @BindView(R.id.jifen_details_back)
    ImageView mBack;
    @BindView(R.id.jifen_details_et_name)
    EditText mJifenDetailsEtName;
    @BindView(R.id.jifen_details_et_phone)
    EditText mJifenDetailsEtPhone;
    @BindView(R.id.jifen_details_text_area)
    TextView mJifenDetailsTextArea;
    @BindView(R.id.jifen_details_linear_area)
    LinearLayout mJifenDetailsLinearArea;
    @BindView(R.id.jifen_details_et_address)
    EditText mJifenDetailsEtAddress;
    @BindView(R.id.jifen_details_btn_start)
    Button mJifenDetailsBtnStart;

    /**
     * Item id, name and price read from the launching intent in onCreate; they stay strings until
     * the order body parses id to an int and price to a double.
     */
    private String intentId = "";
    private String intentName = "";
    private String intentPrice = "";

    /**
     * Written in the address callback from the response and read right after to build the order,
     * so it only holds a value once the first request has succeeded.
     */
    private String addressId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_fen_details);
        ButterKnife.bind(this);

        // getStringExtra returns null when an extra is absent, and that null replaces the
        // empty-string default above.
        intentId = getIntent().getStringExtra("id");
        intentName = getIntent().getStringExtra("name");
        intentPrice = getIntent().getStringExtra("price");

    }

    /**
     * One handler serves all three bound views; ButterKnife wires each listed id to this method
     * and the switch dispatches on the clicked view's id.
     */
    @OnClick({
            R.id.jifen_details_back,
            R.id.jifen_details_linear_area,
            R.id.jifen_details_btn_start
    })
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.jifen_details_back:
                finish();
                break;
            case R.id.jifen_details_btn_start:
                String nameText = mJifenDetailsEtName.getText().toString();
                String phoneText = mJifenDetailsEtPhone.getText().toString();
                String areaText = mJifenDetailsTextArea.getText().toString();
                String addressText = mJifenDetailsEtAddress.getText().toString();
                // Fields are checked in on-screen order and the first empty one stops the submit
                // with a toast, so only one message shows per tap; text is compared untrimmed, so
                // whitespace counts as filled.
                if (nameText.equals("")) {
                    ToastUtils.show(mBaseActivity, "请填写收货人");
                    return;
                }
                if (phoneText.equals("")) {
                    ToastUtils.show(mBaseActivity, "请填写电话号码");
                    return;
                }
                if (areaText.equals("")) {
                    ToastUtils.show(mBaseActivity, "请选择地区");
                    return;
                }
                if (addressText.equals("")) {
                    ToastUtils.show(mBaseActivity, "请填写详细地址");
                    return;
                }
                // The logged-in user is read from local storage under the key "User"; its string
                // userID is parsed to an int for both the address and the order body.
                final User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
                final ArrayList<AddressBody> addressBodyList = new ArrayList<>();
                final AddressBody addressBody = new AddressBody();
                // Aid is sent as 0; the id used for the order is the one read back from the
                // address response, not this value.
                addressBody.setAid(0);
                addressBody.setLxdh(phoneText);
                addressBody.setShr(nameText);
                addressBody.setSzdz(areaText);
                addressBody.setUserid(Integer.parseInt(user.userID));
                addressBody.setXxdz(addressText);
                addressBodyList.add(addressBody);

                // Save the address first, then place the order with the returned address id
                mJifenDetailsBtnStart.setEnabled(false);
                // The button stays off through both requests: only the four error callbacks turn
                // it back on, while the success path leaves it off and finishes the activity.
                MotherAppApi.INSTANCE.submitAddresses(addressBodyList, new HttpCallback() {
                    @Override
                    public void onGetHeadersSuccess(Headers headers) {

                    }

                    @Override
                    public void onSuccess(Object obj) {
                        // data.aid arrives as a string and is kept in addressId, then parsed back
                        // to an int for the order body.
                        AddressListResponse addressListResponse = (AddressListResponse) obj;
                        addressId = addressListResponse.data.aid;

                        ArrayList<JiFenDoneBody> jiFenDoneBodyList = new ArrayList<>();
                        JiFenDoneBody jiFenDoneBody = new JiFenDoneBody();
                        jiFenDoneBody.setAid(Integer.parseInt(addressId));
                        jiFenDoneBody.setPname(intentName);
                        jiFenDoneBody.setProductid(Integer.parseInt(intentId));
                        // The price travels as an intent string, so an extra of "120" becomes a
                        // totalprice of 120.0.
                        jiFenDoneBody.setTotalprice(Double.parseDouble(intentPrice));
                        jiFenDoneBody.setUserid(Integer.parseInt(user.userID));
                        jiFenDoneBodyList.add(jiFenDoneBody);

                        MotherAppApi.INSTANCE.submitJiFenDone(jiFenDoneBodyList, new HttpCallback() {
                            @Override
                            public void onGetHeadersSuccess(Headers headers) {

                            }

                            @Override
                            public void onSuccess(Object obj) {
                                JiFenDoneListResponse jifenDoneListResponse = (JiFenDoneListResponse) obj;
                                // The server's message is shown, then the finish screen opens and
                                // this activity finishes, so Back from the finish screen skips the
                                // form.
                                ToastUtils.show(mBaseActivity, jifenDoneListResponse.msg);
                                Intent intent = new Intent(mBaseActivity, JiFenFinishActivity.class);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onNetworkAnomaly(String errorMsg) {
                                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                                ToastUtils.show(mBaseActivity, errorMsg);
                                mJifenDetailsBtnStart.setEnabled(true);
                            }

                            @Override
                            public void onFailure(String code, String failedMsg) {
                                ToastUtils.show(mBaseActivity, failedMsg);
                                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                                mJifenDetailsBtnStart.setEnabled(true);
                            }
                        });
                    }

                    @Override
                    public void onNetworkAnomaly(String errorMsg) {
                        // As with the order request, a network anomaly here is logged and
                        // shown to the user.
                        Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                        ToastUtils.show(mBaseActivity, errorMsg);
                        mJifenDetailsBtnStart.setEnabled(true);
                    }

                    // A failure here ends the chain before any order request is sent, so no order
                    // is placed without a saved address.
                    @Override
                    public void onFailure(String code, String failedMsg) {
                        Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                        ToastUtils.show(mBaseActivity, failedMsg);
                        mJifenDetailsBtnStart.setEnabled(true);
                    }
                });
                break;
            case R.id.jifen_details_linear_area:
                // Opens the three-level city picker with a fixed three-element starting array; the
                // picked parts are joined with hyphens, so {"A","B","C"} shows as "A-B-C", the
                // text the submit check then reads.
                new ThreeLevelCityDialog().show(this, new String[]{"江苏", "南京", "鼓楼"}, new AreaPickCallback() {
                    @Override
                    public void onAreaPicked(String[] area) {
                        mJifenDetailsTextArea.setText(area[0] + "-" + area[1] + "-" + area[2]);
                    }
                });
                break;
        }
    }
}
