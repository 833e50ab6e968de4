/*
 * Shows the about screen. onCreate inflates the layout, binds the views and writes the app's
 * version name, prefixed with "V", into a text view. One click handler either closes the screen
 * (back) or shows a fixed toast message (update row).
 */
package com.zenvono.motherapp.common;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.utils.AppVersion;
import com.cynolia.comm.base.utils.ToastUtils;
import com.cynolia.widget.base.BaseActivity;

/**
 * 关于我们
 */

public class AboutActivity extends BaseActivity {
    @BindView(R.id.about_back)
    ImageView mBack;
    @BindView(R.id.update_text_version)
    TextView updateTextVersion;
    @BindView(R.id.about_get_update)
    LinearLayout aboutGetUpdate;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout. It must also come before setText, which uses a bound field.
        ButterKnife.bind(this);
        // For example, a version name of 1.2.0 is shown as V1.2.0.
        updateTextVersion.setText("V" +  AppVersion.getVersionName(mBaseActivity));
    }
    @OnClick({
            R.id.about_back,
            R.id.about_get_update
    })
    @Override
    public void onClick(View v) {
        // Both ids reach this method through the listeners set up by the binding class. Any other
        // id falls through and nothing happens.
        switch(v.getId()) {
            case R.id.about_back:
                finish();
                break;
            case R.id.about_get_update:
              ToastUtils.show(mBaseActivity,"当前版本为最新版本");
                break;
        }
    }
}
