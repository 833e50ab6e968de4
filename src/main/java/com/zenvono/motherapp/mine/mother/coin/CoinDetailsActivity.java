/*
 * Shows one order, identified by the id extra, and lets the user change its delivery address or
 * confirm it. doRefresh fetches the order, and loadPage fills in the image, name, address, order
 * number and status; this runs on create and again on every resume. Editing the address opens
 * UpdateAddressActivity. An AddressEvent received over EventBus carries the new aid, which
 * updateOrder sends with the same order number before refreshing. confirmOrder sends the order
 * number and refreshes on success. The activity is registered with EventBus from onCreate until
 * onDestroy.
 */
package com.zenvono.motherapp.mine.mother.coin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.event.AddressEvent;
import com.zenvono.motherapp.module.jifen.OrderBody;
import com.zenvono.motherapp.module.jifen.OrderConfirmListResponse;
import com.zenvono.motherapp.module.jifen.OrderListContent;
import com.zenvono.motherapp.module.jifen.OrderListResponse;
import com.zenvono.motherapp.module.jifen.OrderUpdateBody;
import com.zenvono.motherapp.module.jifen.OrderUpdateListResponse;
import com.zenvono.motherapp.api.MotherAppApi;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CoinDetailsActivity extends BaseActivity {

    @BindView(R.id.coin_details_back)
    ImageView mBack;
    @BindView(R.id.coin_details_img)
    ImageView mCoinDetailsImg;
    @BindView(R.id.coin_details_name)
    TextView mCoinDetailsName;
    @BindView(R.id.coin_details_status)
    TextView mCoinDetailsStatus;
    @BindView(R.id.coin_details_address)
    TextView mCoinDetailsAddress;
    @BindView(R.id.coin_details_address_edit)
    TextView mCoinDetailsAddressEdit;
    @BindView(R.id.coin_details_order_no)
    TextView mCoinDetailsOrderNo;
    @BindView(R.id.coin_details_btn_start)
    Button mCoinDetailsBtnStart;

    /**
     * id is the order number used by all three requests; aid holds the address id from the most
     * recent AddressEvent.
     */
    private String id = "", aid = "";

    /**
     * Called for each posted AddressEvent while this activity is registered. The update request
     * starts at once with the new aid.
     */
    @Subscribe
    public void onAddressEvent(AddressEvent event) {
        aid = event.aid;
        updateOrder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_details);
        ButterKnife.bind(this);

        // Registration here is paired with unregister in onDestroy, so events reach the activity
        // only while it exists.
        EventBus.getDefault().register(this);

        id = getIntent().getStringExtra("id");

        doRefresh();
    }

    @Override
    protected void onResume() {
        // Refreshes before super.onResume, so the page reloads each time the user returns, for
        // example from UpdateAddressActivity.
        doRefresh();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The back icon closes the screen, the address-edit text opens UpdateAddressActivity, and the
     * start button sends the confirm request.
     */
    @Override
    @OnClick({R.id.coin_details_back, R.id.coin_details_address_edit, R.id.coin_details_btn_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.coin_details_address_edit:
                startActivity(new Intent(mBaseActivity, UpdateAddressActivity.class));
                break;
            case R.id.coin_details_back:
                finish();
                break;
            case R.id.coin_details_btn_start:
                confirmOrder();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the current aid together with the order number. Network anomalies are only logged;
     * server failures are logged and their message is shown in a toast.
     */
    private void updateOrder() {
        OrderUpdateBody bodyBase = new OrderUpdateBody();
        bodyBase.setAid(aid);
        bodyBase.setOrderno(id);
        MotherAppApi.INSTANCE.updateOrder(bodyBase, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                OrderUpdateListResponse response = (OrderUpdateListResponse) data;
                // Shows the server message and reloads the page so the new address is shown.
                ToastUtils.showToast(mBaseActivity, response.msg);
                doRefresh();
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                ToastUtils.showToast(mBaseActivity, failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(okhttp3.Headers headers) {
            }
        });
    }

    /**
     * Sends only the order number. On success, the toast shows the server's message and doRefresh
     * reloads, so the status label and button follow the new state.
     */
    private void confirmOrder() {
        final OrderBody bodyBase = new OrderBody();
        bodyBase.setOrderno(id);
        MotherAppApi.INSTANCE.getOrderConfirm(bodyBase, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                OrderConfirmListResponse response = (OrderConfirmListResponse) data;
                ToastUtils.showToast(mBaseActivity, response.msg);
                doRefresh();
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                ToastUtils.showToast(mBaseActivity, failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }

    /**
     * Loads the order for id. Both failure paths only log, so the views keep whatever they showed
     * before.
     */
    private void doRefresh() {
        OrderBody bodyBase = new OrderBody();
        bodyBase.setOrderno(id);
        MotherAppApi.INSTANCE.getOrder(bodyBase, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                // The response can arrive after the activity is destroyed. Returning here keeps
                // loadPage from writing to a finished activity's views or calling Glide.with on
                // it.
                if (isDestroyed()) {
                    return;
                }
                OrderListResponse response = (OrderListResponse) data;
                loadPage(response.data);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }

    /**
     * Fills the views from one order record returned by getOrder.
     */
    private void loadPage(OrderListContent content) {
        Glide.with(mBaseActivity).load(content.pimage).into(mCoinDetailsImg);
        mCoinDetailsName.setText(content.pname);
        mCoinDetailsAddress.setText(content.shdz);
        mCoinDetailsOrderNo.setText("订单编号：" + content.orderno);
        // The status code selects the label, colour and button visibility. Only "9" shows the
        // confirm button, while "8" and "10" hide it. Any other value leaves the status text and
        // button as they were.
        if (content.ostate.equals("8")) {//未发货
            mCoinDetailsStatus.setText("未发货");
            mCoinDetailsStatus.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_999999));
            mCoinDetailsBtnStart.setVisibility(View.GONE);
        } else if (content.ostate.equals("9")) {//已发货
            mCoinDetailsStatus.setText("已发货");
            mCoinDetailsStatus.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_FF7800));
            mCoinDetailsBtnStart.setVisibility(View.VISIBLE);
        } else if (content.ostate.equals("10")) {//已签收
            mCoinDetailsStatus.setText("已签收");
            mCoinDetailsStatus.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_E9A9BA));
            mCoinDetailsBtnStart.setVisibility(View.GONE);
        }
    }

}
