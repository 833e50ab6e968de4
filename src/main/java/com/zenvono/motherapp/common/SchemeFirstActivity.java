/*
 * When launched with a data URI, starts WelcomeActivity. In every case it then finishes itself, so
 * without a URI it simply closes.
 */
package com.zenvono.motherapp.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cynolia.widget.base.BaseActivity;

public class SchemeFirstActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();

        if (null != data) {
            startActivity(new Intent(mBaseActivity, WelcomeActivity.class));
        }

        finish();
    }

}
