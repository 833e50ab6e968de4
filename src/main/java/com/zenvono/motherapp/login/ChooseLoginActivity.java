/*
 * Shows a choice screen whose two buttons open either the login screen or the registration screen.
 */
package com.zenvono.motherapp.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.BaseActivity;

//登录选择页面
public class ChooseLoginActivity extends BaseActivity {
    @BindView(R.id.choose_login)
    Button mChooseLogin;
    @BindView(R.id.choose_register)
    Button mChooseRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_login);
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.choose_login, R.id.choose_register})
    public void onClick(View view) {
        // Any other clicked view falls through to default and does nothing.
        switch (view.getId()) {
            case R.id.choose_login:
                // This screen is not finished after it starts either target, so Back from login or
                // registration returns here.
                startActivity(new Intent(mBaseActivity, LoginActivity.class));
                break;
            case R.id.choose_register:
                startActivity(new Intent(mBaseActivity, RegisterActivity.class));
                break;
            default:
                break;

        }
    }
}
