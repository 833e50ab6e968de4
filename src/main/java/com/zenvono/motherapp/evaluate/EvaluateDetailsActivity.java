/*
 * Shows a finished evaluation for one question: its star rating, its text and which tags were
 * chosen. onCreate reads the quesId extra and calls doRefresh, which asks for the details. On
 * success, loadPage paints five star images, sets the text, stores the tag string in tags and then
 * calls getTag to fetch the full tag list. loadPageTag gives that list and tags to
 * EvaluateDetailsTagAdapter, which highlights the chosen entries. The second request starts only
 * inside the first one's success path, so tags is already set when the adapter is built.
 */
package com.zenvono.motherapp.evaluate;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.evaluate.EvaluateDetailsBody;
import com.zenvono.motherapp.module.evaluate.EvaluateDetailsContent;
import com.zenvono.motherapp.module.evaluate.EvaluateDetailsListResponse;
import com.zenvono.motherapp.module.evaluate.EvaluateTagListItem;
import com.zenvono.motherapp.module.evaluate.EvaluateTagListResponse;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import java.util.ArrayList;

import okhttp3.Headers;

public class EvaluateDetailsActivity extends BaseActivity {
    /**
     * Question id from the launching intent; doRefresh parses it as a decimal int.
     */
    private String quesId = "";
    /**
     * Tag string from the details response, empty until one arrives; the adapter splits it on
     * commas to decide which tags show as selected.
     */
    private String tags = "";

    @BindView(R.id.evaluate_details_back)
    ImageView mBack;

    @BindView(R.id.evaluate_details_img_one)
    ImageView mEvaluateImgOne;

    @BindView(R.id.evaluate_details_img_two)
    ImageView mEvaluateImgTwo;

    @BindView(R.id.evaluate_details_img_three)
    ImageView mEvaluateImgThree;

    @BindView(R.id.evaluate_details_img_four)
    ImageView mEvaluateImgFour;

    @BindView(R.id.evaluate_details_img_five)
    ImageView mEvaluateImgFive;

    @BindView(R.id.evaluate_details_rv)
    RecyclerView mEvaluateRv;

    @BindView(R.id.evaluate_details_content)
    TextView mEvaluateContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_details);
        // Binding has to happen before any request is sent, because the callbacks write into the
        // bound view fields.
        ButterKnife.bind(this);

        // If the extra is absent this is null, and Integer.parseInt in doRefresh then throws
        // NumberFormatException; a non-numeric value throws the same way.
        quesId = getIntent().getStringExtra("quesId");

        doRefresh();
    }

    /**
     * Only the back image is routed here, and it closes the screen.
     */
    @Override
    @OnClick({R.id.evaluate_details_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.evaluate_details_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the parsed question id to the details endpoint. Only onSuccess moves the page forward.
     * Network anomalies and failures are just logged, so the stars, text and tag grid stay as the
     * layout left them.
     */
    private void doRefresh() {
        EvaluateDetailsBody evaluateDetailsBody = new EvaluateDetailsBody();
        evaluateDetailsBody.setQuesid(Integer.parseInt(quesId));
        MotherAppApi.INSTANCE.getEvaluateDetails(evaluateDetailsBody,
                new HttpCallback() {
                    @Override
                    public void onNetworkAnomaly(String errorMsg) {
                        Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The reply may arrive after the user has left, so view updates on a
                        // finishing or destroyed activity are skipped.
                        if (EvaluateDetailsActivity.this.isFinishing() || EvaluateDetailsActivity.this.isDestroyed()) {
                            return;
                        }
                        EvaluateDetailsListResponse resultInfo = (EvaluateDetailsListResponse) result;
                        loadPage(resultInfo.data);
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
     * star is compared as a string. "1" to "5" paint that many images red, starting from
     * mEvaluateImgOne, and the rest white. For example, "3" gives red, red, red, white, white. A
     * null star paints all five white. Any other value, such as "0" or "6", matches no branch and
     * leaves the images untouched.
     */
    private void loadPage(EvaluateDetailsContent pageList) {
        if (pageList.star!=null) {
            if (pageList.star.equals("1")) {
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgOne);
                Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgTwo);
                Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgThree);
                Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgFour);
                Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgFive);
            } else if (pageList.star.equals("2")) {
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgOne);
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgTwo);
                Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgThree);
                Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgFour);
                Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgFive);
            } else if (pageList.star.equals("3")) {
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgOne);
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgTwo);
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgThree);
                Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgFour);
                Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgFive);
            } else if (pageList.star.equals("4")) {
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgOne);
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgTwo);
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgThree);
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgFour);
                Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgFive);
            } else if (pageList.star.equals("5")) {
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgOne);
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgTwo);
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgThree);
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgFour);
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgFive);
            }
        }else{
            Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgOne);
            Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgTwo);
            Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgThree);
            Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgFour);
            Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgFive);
        }

        // Both null and empty content show the fixed placeholder text instead of a blank view.
        if (!(pageList.contents==null) && !pageList.contents.equals("")){
            mEvaluateContent.setText(pageList.contents);
        }else{
            mEvaluateContent.setText("无");
        }

        // A null tag leaves tags at its earlier value, the empty string on the first load, so the
        // adapter always gets a non-null string.
        if (!(pageList.tag==null)){
            String yesOrnos = pageList.tag;
            tags = yesOrnos;
        }
        // The tag list is requested only after the details are in, so loadPageTag sees the
        // selected tags.
        getTag();
    }

    /**
     * 标签
     */
    private void getTag() {
        // Requests the full list of tags with the fixed argument "0". Failures are only logged, so
        // the tag grid stays without an adapter.
        MotherAppApi.INSTANCE.getEvaluateTags("0",
                new HttpCallback() {
                    @Override
                    public void onNetworkAnomaly(String errorMsg) {
                        Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The response's data list is passed on as-is, and each entry becomes one
                        // pill in the grid.
                        EvaluateTagListResponse resultInfo = (EvaluateTagListResponse) result;
                        loadPageTag(resultInfo.data);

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
     * 标签
     */
    private void loadPageTag(ArrayList<EvaluateTagListItem> pageList) {
        // tags decides which entries are drawn as selected. The listener body is empty, so a tap
        // only changes the adapter's own state.
        final EvaluateDetailsTagAdapter evaluateDetailsTagAdapter = new EvaluateDetailsTagAdapter(mBaseActivity, pageList, tags);
        evaluateDetailsTagAdapter.setOnTagClickListener(new EvaluateDetailsTagAdapter.OnTagClickListener() {
            @Override
            public void onTagSelected(int position) {

            }
        });

        mEvaluateRv.setAdapter(evaluateDetailsTagAdapter);
        // Three columns that scroll vertically; the staggered grid packs pills of different widths
        // column by column.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mEvaluateRv.setLayoutManager(manager);
    }
}
