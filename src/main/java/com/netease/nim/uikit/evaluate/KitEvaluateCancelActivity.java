/*
 * Collects why a user cancels a question, sends that reason, then ends the chat. onCreate writes a
 * Tag3KitModel whose name is "0" to local storage and then calls initView, which reads that model
 * and the stored AskModel back. doRefresh then loads the tag list into a two-column grid, where
 * tapping a tag rebuilds saveTag. The start button posts the reason first and ends the chat only
 * after that post succeeds. The cancelSaved flag makes a later tap skip the reason post and only
 * retry ending the chat.
 */
package com.netease.nim.uikit.evaluate;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.http.MotherAppRequestCenter;
import com.netease.nim.uikit.module.AskModel;
import com.netease.nim.uikit.module.EvaluateCancelBody;
import com.netease.nim.uikit.module.EvaluateTagListItem;
import com.netease.nim.uikit.module.EvaluateTagListResponse;
import com.netease.nim.uikit.module.OverChatBody;
import com.netease.nim.uikit.module.OverChatListResponse;
import com.netease.nim.uikit.module.Tag3KitModel;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.httpclient.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class KitEvaluateCancelActivity extends AppCompatActivity {
    private ImageView mBack;
    private RecyclerView mEvaluateCancelRv;
    private EditText mCancelEtContent;
    private TextView mCancelEtCounter;
    private Button mEvaluateCancelBtnStart;
    /**
     * Counter denominator; the toast in limitInputWord fires only when the length equals this
     * value exactly.
     */
    private int word_MAX_LENGTH = 300;
    private String tags = "";
    /**
     * Defaults to "1" unless a stored AskModel supplies one; it must be decimal integer text
     * because both requests pass it to Integer.parseInt.
     */
    private String quesId = "1";
    /**
     * The adapter gets this same list, so an adapter position indexes straight into it when a tag
     * is toggled.
     */
    private List<PersonKit> list = new ArrayList<>();
    /**
     * Comma-joined checked tags with a trailing comma, e.g. tags A and C checked gives "A,C,";
     * empty when none is checked.
     */
    private String saveTag = "";
    private Tag3KitModel tag;
    /**
     * True once the cancel reason has been saved, so a later tap only retries ending the chat.
     */
    private boolean cancelSaved = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kit_evaluate_cancel);
        Tag3KitModel tagKitModel = new Tag3KitModel();
        tagKitModel.name = "0";
        // Stored before initView runs, so the Tag3KitModel load inside initView reads back this
        // name "0".
        xiaofei.library.datastorage.DataStorageFactory.getInstance(this.getApplicationContext(), 0).storeOrUpdate(tagKitModel,"Tag3KitModel");
        initView();
    }
    private void initView(){
        mBack = findViewById(R.id.evaluate_cancel_back_kit);
        mEvaluateCancelRv = findViewById(R.id.evaluate_cancel_rv_kit);
        mCancelEtContent = findViewById(R.id.cancel_et_content_kit);
        mCancelEtCounter = findViewById(R.id.cancel_et_counter_kit);
        mEvaluateCancelBtnStart = findViewById(R.id.evaluate_cancel_btn_start_kit);


        // Listeners are attached here, but saveTag stays empty until doRefresh's callback has
        // filled the tag grid.
        setClick();

        // A missing AskModel leaves quesId at its default.
        AskModel askModel = xiaofei.library.datastorage.DataStorageFactory.getInstance(this.getApplicationContext(), 0).load(AskModel.class,"AskModel");
        if(askModel != null){
            quesId = askModel.quesId;
        }
        tag = xiaofei.library.datastorage.DataStorageFactory.getInstance(this.getApplicationContext(), 0).load(Tag3KitModel.class,"Tag3KitModel");


        limitInputWord();
        doRefresh();
    }

    private void limitInputWord() {
        mCancelEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the full field text, so pasted input is counted the same as typed input,
                // e.g. 12 characters shows "12/300".
                int length = mCancelEtContent.getText().toString().length();

                mCancelEtCounter.setText(length + "/" + word_MAX_LENGTH);
                if (length == word_MAX_LENGTH) {
                    ToastUtils.show(getApplicationContext(), "字数达到上限");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setClick(){
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mEvaluateCancelBtnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String getContent = mCancelEtContent.getText().toString();
                // The user must give a tag or some text; only when both are empty does nothing get
                // sent.
                if(saveTag.equals("") && getContent.equals("")){
                    ToastUtils.show(KitEvaluateCancelActivity.this,"请选择取消标签或写下您的取消原因");
                }else if(cancelSaved){
                    endChat();
                }else{
                    // The request takes a list, but it always holds just this one body built from
                    // the current tag string, text and question id.
                    ArrayList<EvaluateCancelBody> listBody = new ArrayList<>();
                    EvaluateCancelBody evaluateCancelBody = new EvaluateCancelBody();
                    evaluateCancelBody.setCanceltag(saveTag);
                    evaluateCancelBody.setCancelyx(getContent);
                    evaluateCancelBody.setIds(Integer.parseInt(quesId));
                    listBody.add(evaluateCancelBody);

                    MotherAppRequestCenter.INSTANCE.addEvaluateCancel(listBody, new HttpCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            // Set before endChat, so if ending the chat then fails with a network
                            // error, the next tap goes straight to the retry branch.
                            cancelSaved = true;
                            endChat();
                        }

                        @Override
                        public void onGetHeadersSuccess(Headers headers) {

                        }

                        @Override
                        public void onNetworkAnomaly(String errorResp) {
                            ToastUtils.show(KitEvaluateCancelActivity.this, "网络异常，请稍后重试");
                            Log.v("OkHttp","onNetworkAnomaly errorMsg: " + errorResp);
                        }

                        @Override
                        public void onFailure(String code, String failedMsg) {
                            ToastUtils.show(KitEvaluateCancelActivity.this, failedMsg);
                            Log.v("OkHttp","onFailure failedMsg: " + failedMsg);
                        }
                    });


                }

            }
        });
    }

    private void endChat() {
        OverChatBody overChatBody = new OverChatBody();
        // Ends the chat for the same question id the cancel reason was filed under.
        overChatBody.setQuesids(Integer.parseInt(quesId));

        MotherAppRequestCenter.INSTANCE.overChat(overChatBody, new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                // The success payload is cast to OverChatListResponse, and its msg is shown as a
                // toast before the screen closes.
                OverChatListResponse response1 = (OverChatListResponse)response;
                ToastUtils.show(getApplicationContext(),response1.msg);
                finish();
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }

            @Override
            public void onNetworkAnomaly(String errorResp) {
                // On a network error the screen stays open, so the user can tap again to retry.
                ToastUtils.show(KitEvaluateCancelActivity.this, "网络异常，请稍后重试");
                Log.v("OkHttp","onNetworkAnomaly errorMsg: " + errorResp);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp","onFailure failedMsg: " + failedMsg);
                // On a server failure the screen closes anyway, without a toast.
                finish();
            }
        });
    }

    private void doRefresh(){
        MotherAppRequestCenter.INSTANCE.getEvaluateTag("1", new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                EvaluateTagListResponse response1 = (EvaluateTagListResponse)response;
                // loadPage runs only on success; on either failure the tags are just logged, and
                // the grid stays empty.
                loadPage(response1.data);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }

            @Override
            public void onNetworkAnomaly(String errorResp) {
                Log.v("OkHttp","onNetworkAnomaly errorMsg: " + errorResp);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp","onFailure failedMsg: " + failedMsg);
            }
        });
    }

    private void loadPage(ArrayList<EvaluateTagListItem> data){
        // Only the tag text of each item is kept, and every item starts unchecked.
        for (int i = 0; i < data.size(); i++) {
            PersonKit personKit = new PersonKit();
            personKit.setField(data.get(i).tag);
            personKit.setChecked(false);
            list.add(personKit);
        }

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);//流布局
        mEvaluateCancelRv.setLayoutManager(staggeredGridLayoutManager);


        /** Set Adapter **/
        final EvaluateTagKitAdapterNew evaluateTagAdapter = new EvaluateTagKitAdapterNew(this,list);
        mEvaluateCancelRv.setAdapter(evaluateTagAdapter);
        evaluateTagAdapter.setOnItemClickListener(new EvaluateTagKitAdapterNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Gets the tapped row's holder so its look can be changed in place, without
                // notifying the adapter.
                EvaluateTagKitAdapterNew.MyHolder myHolder = (EvaluateTagKitAdapterNew.MyHolder)mEvaluateCancelRv.getChildViewHolder(view);
                ChoiceItemLayoutFieldKit itemLayoutField = (ChoiceItemLayoutFieldKit)myHolder.itemView;
                PersonKit personKit = list.get(position);
                // The model is flipped first, and the view and colours then follow the new model
                // state.
                personKit.setChecked(!personKit.isChecked());
                itemLayoutField.setChecked(personKit.isChecked());
                if(personKit.isChecked()){
                    myHolder.item_evaluate_tag_kit_new.setBackgroundResource(R.drawable.shape_pink_15);
                    myHolder.item_evaluate_tag_kit_new.setTextColor(getResources().getColor(R.color.color_E9A9BA));
                }else{
                    myHolder.item_evaluate_tag_kit_new.setBackgroundResource(R.drawable.shape_grey_15);
                    myHolder.item_evaluate_tag_kit_new.setTextColor(getResources().getColor(R.color.color_999999));
                }


                // Rebuilt from scratch after every tap, so tags appear in list order whatever
                // order they were tapped in.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    PersonKit personKit1 = list.get(i);
                    if(personKit1.isChecked()){
                        sb.append(personKit1.getField() + ",");
                    }
                }
                saveTag = sb.toString();

                Log.v("OkHttpIM","saveTagIds777: " + saveTag);
            }
        });


    }

}
