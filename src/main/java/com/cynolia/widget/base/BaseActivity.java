package com.cynolia.widget.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base of the app's screens: mBaseActivity is the screen itself, onClick does nothing unless
 * overridden, and WidgetManager knows the screen while it exists.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected BaseActivity mBaseActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WidgetManager.getInstance().add(this);
    }

    @Override
    protected void onDestroy() {
        WidgetManager.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }
}
