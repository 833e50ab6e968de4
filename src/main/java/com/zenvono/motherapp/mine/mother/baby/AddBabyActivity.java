/*
 * Shows a choice screen with a back button and three options, and each click ends this activity
 * after a single action. Back posts the plain string "EVENT_SETTINGS" on the default EventBus. Boy
 * and girl both open BabyInfoActivity with a string "type" extra. Wait opens BabyWaitActivity.
 */
package com.zenvono.motherapp.mine.mother.baby;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class AddBabyActivity extends BaseActivity {
    @BindView(R.id.baby_add_back)
    ImageView mBack;
    @BindView(R.id.baby_add_boy)
    ImageButton mBabyAddBoy;
    @BindView(R.id.baby_add_girl)
    ImageButton mBabyAddGirl;
    @BindView(R.id.baby_add_wait)
    ImageButton mBabyAddWait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_baby);
        // Binding must come after setContentView, because the binder looks up the ids in the
        // inflated layout and would fail to find them earlier.
        ButterKnife.bind(this);
    }

    /**
     * All four bound views call this one handler, and the branch is chosen by the clicked view's
     * id.
     */
    @Override
    @OnClick({R.id.baby_add_back, R.id.baby_add_boy, R.id.baby_add_girl, R.id.baby_add_wait})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baby_add_back:
                // Posted before finish, so subscribers on the default bus get a String event and
                // must accept that type.
                EventBus.getDefault().post("EVENT_SETTINGS");
                finish();
                break;
            case R.id.baby_add_boy:
                Intent intent = new Intent(mBaseActivity, BabyInfoActivity.class);
                // The extra is a String, "0" here and "1" for the girl button, so the receiver
                // must read it as a string rather than an int.
                intent.putExtra("type", "0");
                startActivity(intent);
                // Finishing after startActivity removes this chooser from the back stack, so
                // pressing back from the next screen does not return here.
                finish();
                break;
            case R.id.baby_add_girl:
                Intent intent2 = new Intent(mBaseActivity, BabyInfoActivity.class);
                intent2.putExtra("type", "1");
                startActivity(intent2);
                finish();
                break;
            case R.id.baby_add_wait:
                startActivity(new Intent(mBaseActivity, BabyWaitActivity.class));
                finish();
                break;
        }
    }

}
