/*
 * Screen where a user rates with one to five stars, picks any number of tags, writes text, and
 * submits these as one evaluation. onCreate stores a fresh TagKitModel, loads the question,
 * teacher and user ids saved under the "AskModel" key (each defaults to "1"), wires the click
 * handlers and requests the tag list. When the tags arrive, loadPage shows them in a three-column
 * grid. Each tap toggles a tag and rebuilds saveTag from all checked tags. The submit button needs
 * a star plus either text or a tag before it sends the request.
 */
package com.netease.nim.uikit.evaluate;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.http.MotherAppRequestCenter;
import com.netease.nim.uikit.module.AskModel;
import com.netease.nim.uikit.module.EvaluateBody;
import com.netease.nim.uikit.module.EvaluateListResponse;
import com.netease.nim.uikit.module.EvaluateTagListItem;
import com.netease.nim.uikit.module.EvaluateTagListResponse;
import com.netease.nim.uikit.module.TagKitModel;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import xiaofei.library.datastorage.DataStorageFactory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/**
 * 评价界面
 */

public class KitEvaluateActivity extends AppCompatActivity {
    //返回按钮
    private ImageView mBack;
    //评价1-5颗星
    private ImageView mEvaluateImgOne,mEvaluateImgTwo,mEvaluateImgThree,mEvaluateImgFour,mEvaluateImgFive;
    private RecyclerView mEvaluateRv;
    private EditText mEvaluateEtContent;
    private Button mEvaluateBtnStart;
    /**
     * 0 means no star chosen yet, and submit is blocked while it stays 0. Star clicks set it to 1
     * to 5.
     */
    private int star = 0;
    /**
     * Defaults used when no AskModel is stored. On submit all three go through Integer.parseInt,
     * so they must hold decimal digits or a NumberFormatException is thrown.
     */
    private String quesId = "1";
    private String teacherId = "1";
    private String tags = "";
    private String userID = "1";
    private TagKitModel tag;
    /**
     * One entry per tag from the server, in server order, so a position in onItemClick indexes
     * both this list and the adapter.
     */
    private List<PersonKit> list = new ArrayList<>();
    /**
     * Checked tags joined with commas, with a trailing comma, or "" when none is checked. Rebuilt
     * on every tag tap.
     */
    private String saveTag = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kit_evaluate);

        // Stores a TagKitModel named "0" under the key "TagKitModel", replacing any earlier one.
        // The field tag is read back from that key at the end of onCreate.
        TagKitModel tag = new TagKitModel();
        tag.name = "0";
        DataStorageFactory.getInstance(getApplicationContext(), 0).storeOrUpdate(tag, "TagKitModel");


        mBack = (ImageView) findViewById(R.id.evaluate_back_kit);
        mEvaluateImgOne = (ImageView) findViewById(R.id.evaluate_img_one_kit);
        mEvaluateImgTwo = (ImageView) findViewById(R.id.evaluate_img_two_kit);
        mEvaluateImgThree = (ImageView) findViewById(R.id.evaluate_img_three_kit);
        mEvaluateImgFour = (ImageView) findViewById(R.id.evaluate_img_four_kit);
        mEvaluateImgFive = (ImageView) findViewById(R.id.evaluate_img_five_kit);
        mEvaluateRv = (RecyclerView) findViewById(R.id.evaluate_rv_kit);
        mEvaluateEtContent = (EditText) findViewById(R.id.evaluate_et_content_kit);
        mEvaluateBtnStart = (Button) findViewById(R.id.evaluate_btn_start_kit);

        setClick();
        // All five stars start white, matching star = 0.
        Glide.with(this).load(Integer.valueOf(R.drawable.xing_white)).into(mEvaluateImgOne);
        Glide.with(this).load(Integer.valueOf(R.drawable.xing_white)).into(mEvaluateImgTwo);
        Glide.with(this).load(Integer.valueOf(R.drawable.xing_white)).into(mEvaluateImgThree);
        Glide.with(this).load(Integer.valueOf(R.drawable.xing_white)).into(mEvaluateImgFour);
        Glide.with(this).load(Integer.valueOf(R.drawable.xing_white)).into(mEvaluateImgFive);


        // load can return null when nothing is stored under "AskModel", and then the default ids
        // stay in place.
        AskModel askModel = DataStorageFactory.getInstance(getApplicationContext(), 0).load(AskModel.class, "AskModel");



        if (askModel != null) {
            quesId = askModel.quesId;
            teacherId = askModel.teacherId;
            userID = askModel.userID;
        }

        this.tag = DataStorageFactory.getInstance(getApplicationContext(), 0).load(TagKitModel.class, "TagKitModel");
        // The tag request starts only after the ids are set. The grid stays empty until it
        // answers.
        doRefresh();
    }

    private void setClick() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The handler for star N paints stars 1 to N red and the rest white, then sets star to N.
        // A lower star can therefore replace a higher one, e.g. tapping three after five leaves
        // three red.
        mEvaluateImgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.xing_red)).into(mEvaluateImgOne);
                Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.xing_white)).into(mEvaluateImgTwo);
                Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.xing_white)).into(mEvaluateImgThree);
                Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.xing_white)).into(mEvaluateImgFour);
                Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.xing_white)).into(mEvaluateImgFive);
                star = 1;
            }
        });
        mEvaluateImgTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.xing_red)).into(mEvaluateImgOne);
                Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.xing_red)).into(mEvaluateImgTwo);
                Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.xing_white)).into(mEvaluateImgThree);
                Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.xing_white)).into(mEvaluateImgFour);
                Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.xing_white)).into(mEvaluateImgFive);
                star = 2;
            }
        });
        mEvaluateImgThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.xing_red)).into(mEvaluateImgOne);
                Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.xing_red)).into(mEvaluateImgTwo);
                Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.xing_red)).into(mEvaluateImgThree);
                Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.xing_white)).into(mEvaluateImgFour);
                Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.xing_white)).into(mEvaluateImgFive);
                star = 3;
            }
        });
        mEvaluateImgFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.xing_red)).into(mEvaluateImgOne);
                Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.xing_red)).into(mEvaluateImgTwo);
                Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.xing_red)).into(mEvaluateImgThree);
                Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.xing_red)).into(mEvaluateImgFour);
                Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.xing_white)).into(mEvaluateImgFive);
                star = 4;
            }
        });
        mEvaluateImgFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.xing_red)).into(mEvaluateImgOne);
                Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.xing_red)).into(mEvaluateImgTwo);
                Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.xing_red)).into(mEvaluateImgThree);
                Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.xing_red)).into(mEvaluateImgFour);
                Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.xing_red)).into(mEvaluateImgFive);
                star = 5;
            }
        });
        mEvaluateBtnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEvaluateEtContent.getText().toString();

                // The checks run in order: a star first, then text or tags. With star 0 the text
                // check never runs.
                if (star == 0){
                    ToastUtils.show(KitEvaluateActivity.this,"请选择星级");
                    return;
                }

                // saveTag is "" only when no tag is checked, because each checked tag adds at
                // least a comma. Whitespace-only text counts as content here.
                if (saveTag.equals("") && content.equals("")){
                    ToastUtils.show(KitEvaluateActivity.this,"请输入评价文字或者选择标签");
                    return;
                }

                ArrayList<EvaluateBody> evaluateBodies = new ArrayList<>();
                EvaluateBody evaluateBody = new EvaluateBody();
                evaluateBody.setContents(content);
                // Parsing the id strings here throws on non-numeric values before any request is
                // sent.
                evaluateBody.setQuesid(Integer.parseInt(quesId));
                evaluateBody.setStar( star);
                evaluateBody.setTag(saveTag);
                evaluateBody.setUserid(Integer.parseInt(userID));
                evaluateBody.setYuyingshiid(Integer.parseInt(teacherId));
                evaluateBodies.add(evaluateBody);
                // A single body is sent inside a list. On success the server's msg is shown and
                // the screen closes. On failure the error is logged and a message is shown, and the
                // screen stays open.
                MotherAppRequestCenter.INSTANCE.addEvaluate(evaluateBodies,new HttpCallback(){

                    @Override
                    public void onSuccess(Object data) {
                        // The callback data is cast to EvaluateListResponse, so the request center
                        // must deliver that type for addEvaluate.
                        EvaluateListResponse response = (EvaluateListResponse) data;
                        ToastUtils.show(getApplicationContext(),response.msg);
                        finish();
                    }

                    @Override
                    public void onNetworkAnomaly(String errorMsg) {
                        Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                        ToastUtils.show(getApplicationContext(),"评价提交失败，请重试");
                    }

                    @Override
                    public void onGetHeadersSuccess(Headers headers) {

                    }

                    @Override
                    public void onFailure(String code, String failedMsg) {
                        Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                        ToastUtils.show(getApplicationContext(),"评价提交失败，请重试");
                    }
                });
            }
        });
    }

    private void doRefresh() {
        // Asks for the tag list with argument "0". On success the items go to loadPage. Failures
        // are only logged, which leaves the tag grid empty while rating and text still work.
        MotherAppRequestCenter.INSTANCE.getEvaluateTag("0",new HttpCallback(){

            @Override
            public void onSuccess(Object data) {
                // The data is cast to EvaluateTagListResponse, and its data list feeds loadPage.
                EvaluateTagListResponse response = (EvaluateTagListResponse) data;
                loadPage(response.data);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }
        });
    }

    private void loadPage(ArrayList<EvaluateTagListItem> data) {
        // Each tag becomes an unchecked PersonKit appended to list. The adapter built below shares
        // this same list.
        for (int i =0 ;i<data.size();i++){
            PersonKit personKit = new PersonKit();
            personKit.setField(data.get(i).tag);
            personKit.setChecked(false);
            list.add(personKit);
        }

        // Three columns stacked vertically. Item heights may differ per column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mEvaluateRv.setLayoutManager(layoutManager);
        EvaluateTagKitAdapterNew evaluateTagAdapter = new EvaluateTagKitAdapterNew(KitEvaluateActivity.this, list);
        mEvaluateRv.setAdapter(evaluateTagAdapter);
        evaluateTagAdapter.setOnItemClickListener(new EvaluateTagKitAdapterNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped view is the item root, a ChoiceItemLayoutFieldKit whose setChecked
                // swaps its own background. The text view inside gets its background and color
                // separately below.
                EvaluateTagKitAdapterNew.MyHolder viewHolder = (EvaluateTagKitAdapterNew.MyHolder) mEvaluateRv.getChildViewHolder(view);
                ChoiceItemLayoutFieldKit choiceItemLayoutField = (ChoiceItemLayoutFieldKit) viewHolder.itemView;
                PersonKit personKit = list.get(position);
                // Toggling has no limit, so several tags can be checked at once and a second tap
                // unchecks a tag.
                personKit.setChecked(!personKit.isChecked());//这里不做标签是否需要唯一性判断
                choiceItemLayoutField.setChecked(personKit.isChecked());
                if (personKit.isChecked()){
                    viewHolder.item_evaluate_tag_kit_new.setBackgroundResource(R.drawable.shape_pink_15);
                    viewHolder.item_evaluate_tag_kit_new.setTextColor(getResources().getColor(R.color.color_E9A9BA));
                }else{
                    viewHolder.item_evaluate_tag_kit_new.setBackgroundResource(R.drawable.shape_grey_15);
                    viewHolder.item_evaluate_tag_kit_new.setTextColor(getResources().getColor(R.color.color_999999));
                }

                // saveTag follows list order, not tap order. With tags A, B, C, tapping C then A
                // gives "A,C,". Unchecking all of them gives "".
                StringBuffer stringBuffer = new StringBuffer();
                for (int a = 0 ; a< list.size();a++){
                    PersonKit personKit1 =  list.get(a);
                    if (personKit1.isChecked()){
                        stringBuffer.append(personKit1.getField()+ ",");
                    }

                }
                saveTag = stringBuffer.toString();

            }
        });
    }
}
