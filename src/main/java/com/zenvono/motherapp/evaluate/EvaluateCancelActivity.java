/*
 * Collects a cancellation reason for the record named by the "ids" extra and submits it as one
 * EvaluateCancelBody. The reason is a tag picked from a server list plus free text with a live
 * length counter. onCreate binds views, reads ids, loads a stored Tag3Model, installs the text
 * watcher and calls doRefresh. doRefresh fetches tag type "1" for loadPage, whose click listener
 * sets tags and extends tag.name. The submit branch of onClick sends tags and the text; each
 * result only shows a toast and the page stays open.
 */
package com.zenvono.motherapp.evaluate;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.evaluate.EvaluateCancelBody;
import com.zenvono.motherapp.module.evaluate.EvaluateCancelListResponse;
import com.zenvono.motherapp.module.evaluate.EvaluateTagListItem;
import com.zenvono.motherapp.module.evaluate.EvaluateTagListResponse;
import com.zenvono.motherapp.module.model.Tag3Model;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import xiaofei.library.datastorage.DataStorageFactory;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.Headers;

public class EvaluateCancelActivity extends BaseActivity {

    @BindView(R.id.evaluate_cancel_back)
    ImageView mBack;
    @BindView(R.id.evaluate_cancel_et_content)
    EditText mCancelEtContent;
    @BindView(R.id.evaluate_cancel_btn_start)
    Button mEvaluateCancelBtnStart;
    @BindView(R.id.evaluate_cancel_et_counter)
    TextView mCancelEtCounter;
    @BindView(R.id.evaluate_cancel_rv)
    RecyclerView mEvaluateCancelRv;
    /**
     * Its name field collects the clicked tags comma-joined; loadPage changes it in memory only.
     */
    private Tag3Model tag;
    /**
     * Used only for the counter text and the limit toast; this class does not cut input at this
     * length.
     */
    private int word_MAX_LENGTH = 300;
    /**
     * Text of the most recently tapped tag, "" until a tag is tapped; sent as canceltag.
     */
    private String tags = "";
    /**
     * Parsed with Integer.parseInt on submit, so the extra must be decimal integer text.
     */
    private String ids = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_cancel);
        ButterKnife.bind(this);

        //得到ids的值
        ids = getIntent().getStringExtra("ids");

        //获取tag的对象
        Context context = getApplicationContext();
        tag = DataStorageFactory.getInstance(context, 0).load(Tag3Model.class, "Tag3Model");

        // The watcher is installed before any typing, so the counter follows the text from the
        // first change.
        limitInputWord();

        doRefresh();
    }

    /**
     * 实现对TextView的文字的长度的获取，并将其填充。
     */
    private void limitInputWord() {
        /**
         * 实现对TextView的文字的长度的获取，并将其填充。
         * 实现文字变化时的监听
         */
        mCancelEtContent.addTextChangedListener(new TextWatcher() {
            /**
             * 文字变化的时候实现对参数的跟踪
             */
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the whole current text instead of the callback arguments; e.g. 120
                // characters shows "120/300".
                int currentlyLength = mCancelEtContent.getText().toString().length();
                mCancelEtCounter.setText(currentlyLength + "/" + word_MAX_LENGTH);
                // The toast fires only at exactly 300; a paste that jumps from 290 to 310
                // characters shows no toast.
                if (currentlyLength == word_MAX_LENGTH) {
                    ToastUtils.show(mBaseActivity, "字数达到上限");
                }
            }

            /**
             * 文字变化前的监听函数
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 文字变化后的函数
             */
            @Override
            public void afterTextChanged(Editable s) {


            }
        });

    }

    @OnClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.evaluate_cancel_back:
                finish();
                break;
            case R.id.evaluate_cancel_btn_start:
                // No emptiness check here, so the text may be sent as "".
                String cancelyx = mCancelEtContent.getText().toString();
                final ArrayList<EvaluateCancelBody> list = new ArrayList<>();
                EvaluateCancelBody evaluateCancelBody = new EvaluateCancelBody();
                evaluateCancelBody.setCanceltag(tags);
                evaluateCancelBody.setCancelyx(cancelyx);
                evaluateCancelBody.setIds(Integer.parseInt(ids));
                list.add(evaluateCancelBody);

                // The button stays enabled during the request, and no callback closes the page.
                MotherAppApi.INSTANCE.submitEvaluateCancels(list, new HttpCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        EvaluateCancelListResponse evaluateCancelListResponse = (EvaluateCancelListResponse) response;
                        ToastUtils.show(mBaseActivity, evaluateCancelListResponse.msg);
                    }

                    @Override
                    public void onNetworkAnomaly(String errorMsg) {
                        Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                        ToastUtils.show(mBaseActivity, errorMsg);
                    }

                    @Override
                    public void onFailure(String failedCode, String failedMsg) {
                        Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                        ToastUtils.show(mBaseActivity, failedMsg);
                    }

                    @Override
                    public void onGetHeadersSuccess(Headers headers) {

                    }
                });
                break;
        }
    }


    private void doRefresh() {

        // Tag type "1" selects the cancel-reason tag list; failures are only logged and leave the
        // grid empty.
        MotherAppApi.INSTANCE.getEvaluateTags("1", new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                EvaluateTagListResponse evaluateListResponse = (EvaluateTagListResponse) response;
                loadPage(evaluateListResponse.data);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });

    }

    /**
     * 填充页面的具体内容
     */
    private void loadPage(ArrayList<EvaluateTagListItem> data) {
        // tags is still "" at this point unless a tag was tapped earlier.
        EvaluateTagAdapter evaluateTagAdapter = new EvaluateTagAdapter(mBaseActivity, data, tags);
        evaluateTagAdapter.setOnTagClickListener(new EvaluateTagAdapter.TagClickListener() {
            @Override
            public void onTagClick(int position) {
                // Each tap replaces tags, so only the last tapped tag is submitted.
                tags = data.get(position).tag;
                //已包含的标签不再重复追加
                if (tag.name != null) {
                    // Each comma-separated tag is compared whole. A null name is never started.
                    if (!Arrays.asList(tag.name.split(",")).contains(tags)) {
                        // The new tag is joined after a comma; e.g. name "A,B" and a tap on "C"
                        // gives "A,B,C", while a tap on "B" leaves it unchanged.
                        tag.name = tag.name + "," + tags;
                    }

                    Log.v("OkHttp", "tags: " + tags);
                }


            }
        });
        // The adapter is set before the layout manager; the grid of three columns lays out once
        // both are in place.
        mEvaluateCancelRv.setAdapter(evaluateTagAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(mBaseActivity, 3);
        mEvaluateCancelRv.setLayoutManager(layoutManager);
    }

}
