/*
 * Lets the user edit a self-introduction that arrives in the "intro" extra. On submit it checks
 * the text's length and posts the accepted text as an IntroEvent on the default EventBus, then
 * closes without setting an activity result.
 */
package com.zenvono.motherapp.register;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.event.IntroEvent;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.widget.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改自我介绍
 */

public class UpdateIntroActivity extends BaseActivity {
    @BindView(R.id.update_intro_back) ImageView mBack;
    @BindView(R.id.update_intro_et) EditText mUpdateIntroEt;
    @BindView(R.id.update_intro_btn_start) Button mUpdateIntroBtnStart;

    private String intro = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_update_intro);
        // bind must follow setContentView so the bound ids resolve against the inflated layout.
        ButterKnife.bind(this);

        intro = getIntent().getStringExtra("intro");
        mUpdateIntroEt.setText(intro);


        // A warning toast appears every time the screen opens, saying the text cannot be changed
        // after it is submitted.
        ToastUtils.show(mBaseActivity,"此页面提交后无法修改，请谨慎选择");


    }

    /**
     * The binding class also wires both ids through debouncing listeners that call this method.
     */
    @OnClick({R.id.update_intro_back,R.id.update_intro_btn_start})
    @Override
    public void onClick(View r) {
        switch (r.getId()){
            case R.id.update_intro_back:
                finish();
                break;

            case R.id.update_intro_btn_start:
                String replace = mUpdateIntroEt.getText().toString();
                // Empty input gets its own prompt before the length rule is checked.
                if ("".equals(replace)) {
                    ToastUtils.show(mBaseActivity, "请输入您的个人简介");
                    return;
                }else if(replace.length()<20||replace.length()>300){
                    ToastUtils.show(mBaseActivity,"个人简介至少20个字符，最多300");
                    return;
                }else {
                    EventBus.getDefault().post(new IntroEvent(replace));
                    finish();
                }

                break;
        }
    }
}
