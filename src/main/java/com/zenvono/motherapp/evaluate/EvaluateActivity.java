/*
 * Lets the user rate a question's helper with one to five stars plus free text and/or tags, then
 * submit the rating. onCreate reads quesId and teacherId from the launching Intent, paints every
 * star white, loads a stored Tag2Model and calls doRefresh. doRefresh fetches the tag list and
 * hands it to loadPage, which fills the grid and keeps saveTag in step with the checked tags. In
 * onClick, star taps set star and repaint the stars, and the submit branch validates star, saveTag
 * and the text before sending one EvaluateBody. On success it opens EvaluateFinishActivity with
 * the same two ids and closes this page.
 */
package com.zenvono.motherapp.evaluate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.evaluate.EvaluateBody;
import com.zenvono.motherapp.module.evaluate.EvaluateListResponse;
import com.zenvono.motherapp.module.evaluate.EvaluateTagListItem;
import com.zenvono.motherapp.module.evaluate.EvaluateTagListResponse;
import com.zenvono.motherapp.module.model.Tag2Model;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.view.ChoiceItemLayout;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;
import xiaofei.library.datastorage.DataStorageFactory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

//评价页
public class EvaluateActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these views, so they are null before that call;
     * EvaluateActivity_ViewBinding routes clicks on the back image, the five stars and the submit
     * button to onClick.
     */
    @BindView(R.id.evaluate_back)  //返回按钮
            ImageView mBack;
    @BindView(R.id.evaluate_img_five)  //第五颗星图标
            ImageView mEvaluateImgFive;
    @BindView(R.id.evaluate_img_four)   //第四颗星图标
            ImageView mEvaluateImgFour;
    @BindView(R.id.evaluate_img_one)  //第一颗星图标
            ImageView mEvaluateImgOne;
    @BindView(R.id.evaluate_img_three)  //第三颗星图标
            ImageView mEvaluateImgThree;
    @BindView(R.id.evaluate_img_two)   //第二颗星图标
            ImageView mEvaluateImgTwo;
    /**
     * Holds the tag chips; loadPage sets it to three vertical staggered columns.
     */
    @BindView(R.id.evaluate_rv)
    RecyclerView mEvaluateRv;
    @BindView(R.id.evaluate_et_content)
    EditText mEvaluateEtContent;
    /**
     * Disabled while a submit request is in flight and re-enabled only by the two failure
     * callbacks.
     */
    @BindView(R.id.evaluate_btn_start)
    Button mEvaluateBtnStart;
    private Tag2Model tag;
    /**
     * 星级数量的定义
     */
    private int star = 0;
    /**
     * Both ids are replaced by Intent extras in onCreate and parsed with Integer.parseInt on
     * submit, so they must hold decimal integer text or the submit throws NumberFormatException.
     */
    private String quesId = "";
    private String teacherId = "";
    private String tags = "";
    /**
     * One EvaluateTag per server tag, in server order, so an index here equals the adapter
     * position; the checked flags live here and the adapter shares this same list.
     */
    private List<EvaluateTag> list = new ArrayList<>();
    /**
     * Comma-joined text of the checked tags with a trailing comma, e.g. "A,B,"; it is "" when no
     * tag is checked, and that empty value is what the submit check tests for.
     */
    private String saveTag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);

        // getStringExtra returns null when the launcher did not put the extra.
        quesId = getIntent().getStringExtra("quesId");
        teacherId = getIntent().getStringExtra("teacherId");
        //将星级全部初始化为白色未选择状态
        Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgOne);
        Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgTwo);
        Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgThree);
        Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgFour);
        Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgFive);

        //获取tag的对象
        Context context = getApplicationContext();
        tag = DataStorageFactory.getInstance(context, 0).load(Tag2Model.class, "Tag2Model");

        // Runs after ButterKnife.bind so that mEvaluateRv is already set when the asynchronous
        // loadPage call arrives.
        doRefresh();

    }

    /**
     * A single handler for every bound click, dispatched on the view id; star starts at 0, and
     * each star tap sets it to a value from 1 to 5.
     */
    @OnClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.evaluate_back:
                finish();
                break;
            case R.id.evaluate_btn_start:
                //点击按钮，则应该提交操作
                String contents = mEvaluateEtContent.getText().toString();
                // star 0 means no star has been tapped yet, so a rating without stars is never
                // sent.
                if (star == 0) {
                    ToastUtils.show(mBaseActivity, "请选择星级");
                    return;
                }
                // At least one of the tags or the text is required; text made only of spaces is
                // not "" and so passes.
                if (saveTag.equals("") && contents.equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入评价文字或者选择标签");
                    return;
                }

                Context context = getApplicationContext();
                // The user id comes from the record stored under "User" and is parsed to an int
                // like the other ids.
                User user = DataStorageFactory.getInstance(context, 0).load(User.class, "User");

                // The API call takes a list, so the single rating is wrapped in a list of one.
                final ArrayList<EvaluateBody> list = new ArrayList<>();
                EvaluateBody evaluateBody = new EvaluateBody();
                evaluateBody.setContents(contents);
                evaluateBody.setQuesid(Integer.parseInt(quesId));
                evaluateBody.setStar(star);
                evaluateBody.setTag(saveTag);
                evaluateBody.setUserid(Integer.parseInt(user.userID));
                evaluateBody.setYuyingshiid(Integer.parseInt(teacherId));
                list.add(evaluateBody);

                // Disabling before the request blocks a second submit while the first is pending;
                // on success the button is never re-enabled because the activity finishes.
                mEvaluateBtnStart.setEnabled(false);
                MotherAppApi.INSTANCE.submitEvaluates(list, new HttpCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        // The cast assumes submitEvaluates delivers an EvaluateListResponse; its
                        // msg is shown to the user as is.
                        EvaluateListResponse evaluateListResponse = (EvaluateListResponse) response;

                        ToastUtils.show(mBaseActivity, evaluateListResponse.msg);

                        // The finish page receives the same teacherId and quesId strings that
                        // launched this page.
                        Intent intent = new Intent(mBaseActivity, EvaluateFinishActivity.class);
                        intent.putExtra("teacherId", teacherId);
                        intent.putExtra("quesId", quesId);
                        startActivity(intent);

                        //评价页销毁
                        finish();
                    }

                    @Override
                    public void onNetworkAnomaly(String errorMsg) {
                        // Failures are logged and shown, the page stays open, and the user can
                        // press submit again.
                        Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                        ToastUtils.show(mBaseActivity, errorMsg);
                        mEvaluateBtnStart.setEnabled(true);
                    }

                    @Override
                    public void onFailure(String failedCode, String failedMsg) {
                        Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                        ToastUtils.show(mBaseActivity, failedMsg);
                        mEvaluateBtnStart.setEnabled(true);
                    }

                    @Override
                    public void onGetHeadersSuccess(Headers headers) {

                    }
                });
                break;
            // Each star branch paints stars one through N red and the rest white, then sets star
            // to N; e.g. tapping star three after star five leaves stars 1–3 red and 4–5 white,
            // with star = 3.
            case R.id.evaluate_img_five:
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgOne);
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgTwo);
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgThree);
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgFour);
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgFive);
                star = 5;
                break;
            case R.id.evaluate_img_four:
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgOne);
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgTwo);
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgThree);
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgFour);
                Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgFive);
                star = 4;
                break;
            case R.id.evaluate_img_one:
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgOne);
                Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgTwo);
                Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgThree);
                Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgFour);
                Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgFive);
                star = 1;
                break;
            case R.id.evaluate_img_three:
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgOne);
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgTwo);
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgThree);
                Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgFour);
                Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgFive);
                star = 3;
                break;
            case R.id.evaluate_img_two:
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgOne);
                Glide.with(mBaseActivity).load(R.drawable.xing_red).into(mEvaluateImgTwo);
                Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgThree);
                Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgFour);
                Glide.with(mBaseActivity).load(R.drawable.xing_white).into(mEvaluateImgFive);
                star = 2;
                break;
        }
    }

    /**
     * Asks for tags with type argument "0" (the cancel page uses "1"); failures are only logged,
     * so the grid stays empty and the user can still submit with text alone.
     */
    private void doRefresh() {

        MotherAppApi.INSTANCE.getEvaluateTags("0", new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                EvaluateTagListResponse evaluateListResponse = (EvaluateTagListResponse) response;
                // data is passed straight to loadPage, which reads its size and each item's tag.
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
        // Each server item becomes an unchecked EvaluateTag appended to list, so every chip starts
        // unselected.
        for (int i = 0; i < data.size(); i++) {
            EvaluateTag evaluateTag = new EvaluateTag();
            evaluateTag.setText(data.get(i).tag);
            evaluateTag.setChecked(false);
            list.add(evaluateTag);
        }

        // Three columns, scrolling vertically; chip heights may differ per column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mEvaluateRv.setLayoutManager(layoutManager);
        // The adapter gets the same list object, so the checked flags toggled in the listener are
        // what it sees on any later rebind.
        EvaluateTagAdapterNew evaluateTagAdapter = new EvaluateTagAdapterNew(mBaseActivity, list);
        mEvaluateRv.setAdapter(evaluateTagAdapter);
        evaluateTagAdapter.setOnTagClickListener(new EvaluateTagAdapterNew.TagItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // view is the tapped item view; getChildViewHolder returns its holder so the chip
                // can be restyled without a full adapter refresh.
                EvaluateTagAdapterNew.MyHolder myHolder = (EvaluateTagAdapterNew.MyHolder) mEvaluateRv.getChildViewHolder(view);
                //获取itemView
                ChoiceItemLayout itemLayout = (ChoiceItemLayout) myHolder.itemView;
                //获取数据
                EvaluateTag data = list.get(position);
                // The flag in list is flipped first and then mirrored onto the view, so list stays
                // the source of truth for saveTag.
                data.setChecked(!data.isChecked());
                itemLayout.setChecked(data.isChecked());
                if (data.isChecked()) {
                    //把tag设置为选中状态。
                    myHolder.tagText.setBackgroundResource(R.drawable.shape_pink_15);
                    myHolder.tagText.setTextColor(getResources().getColor(R.color.color_E9A9BA));
                } else {
                    //把tag设置为未选中状态。
                    myHolder.tagText.setBackgroundResource(R.drawable.shape_grey_15);
                    myHolder.tagText.setTextColor(getResources().getColor(R.color.color_999999));
                }
                // saveTag is rebuilt from scratch on each tap in list order, not tap order; e.g.
                // with tags A, B, C and A and C checked, it becomes "A,C,", and unchecking both
                // gives "".
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    EvaluateTag dataTemp = list.get(i);
                    if (dataTemp.isChecked()) {
                        sb.append(dataTemp.getText() + ",");
                    }
                }
                saveTag = sb.toString();
                Log.v("OkHttpIM", "saveTag: " + saveTag);
            }
        });
    }

}
