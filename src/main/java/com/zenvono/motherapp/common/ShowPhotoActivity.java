/*
 * Shows one enlarged image chosen by name through the "showPic" extra, and closes the screen when
 * the image is tapped.
 */
package com.zenvono.motherapp.common;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvono.motherapp.R;
import com.cynolia.widget.base.BaseActivity;

/**
 * 点击放大头像
 */

public class ShowPhotoActivity extends BaseActivity {
    @BindView(R.id.show_pic)
    ImageView mShowPic;
    private String showPic = "iconmy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_photo);
        ButterKnife.bind(this);
        // The extra replaces the default. A value that matches none of the five names below loads
        // nothing, so the image view shows whatever the layout defines.
        showPic=getIntent().getStringExtra("showPic");
        if (showPic.equals("iconmy")){
            // Glide loads the drawable resource into the view asynchronously. Each name maps to
            // its own resource; for "iconmy" the resource has the same name.
            Glide.with(mBaseActivity).load(R.drawable.iconmy).into(mShowPic);
        }else
            if (showPic.equals("iconzhi")){
                Glide.with(mBaseActivity).load(R.drawable.iconzhida).into(mShowPic);
            }else if(showPic.equals("iconzheng")) {
                Glide.with(mBaseActivity).load(R.drawable.iconzhengda).into(mShowPic);
            } else if(showPic.equals("iconfan")) {
            Glide.with(mBaseActivity).load(R.drawable.iconfanda).into(mShowPic);
        } else if(showPic.equals("iconshou")) {
            Glide.with(mBaseActivity).load(R.drawable.iconshouda).into(mShowPic);
        }
    }

    @OnClick({
            R.id.show_pic
    })
    public void onClick() {
        finish();
    }
}
