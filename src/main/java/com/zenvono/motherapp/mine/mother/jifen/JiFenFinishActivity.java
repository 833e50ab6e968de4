/*
 * Shows the confirmation after a points order: one button just closes this screen, the other opens
 * MainActivity with the extra item "0" and FLAG_ACTIVITY_CLEAR_TOP, which clears activities above
 * an existing MainActivity in the task, then finishes this one.
 */
package com.zenvono.motherapp.mine.mother.jifen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.main.mainMother.MainActivity;
import com.cynolia.widget.base.BaseActivity;

public class JiFenFinishActivity extends BaseActivity {
    @BindView(R.id.jifen_finish_btn_back)
    Button mJifenFinishBtnBack;
    @BindView(R.id.jifen_finish_btn_home)
    Button mJifenFinishBtnHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_fen_finish);
        ButterKnife.bind(this);
    }

    @OnClick({
            R.id.jifen_finish_btn_back,
            R.id.jifen_finish_btn_home
    })
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jifen_finish_btn_back:
                finish();
                break;
            case R.id.jifen_finish_btn_home:
                Intent intent = new Intent(mBaseActivity, MainActivity.class);
                intent.putExtra("item", "0");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }
}
