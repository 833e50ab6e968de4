/*
 * Connects the ShengfengActivity layout to the activity. The constructor looks up sixteen views by
 * id under the root view and stores each one in the matching activity field. Ten of those views
 * also get a debouncing click listener that forwards to the activity's onClick. Each of those ten
 * is kept in a field of this object so unbind can detach its listener later. unbind may run only
 * once after construction: it nulls every activity field and removes every listener, which drops
 * the references the listeners hold to the activity.
 */
package com.zenvono.motherapp.register;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

/**
 * ShengfengActivity viewBinding class
 */
public class ShengfengActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity is set in the constructor and cleared by unbind, and unbind's null check
     * on this field is what rejects a second call.
     */
    private ShengfengActivity activity;
    /**
     * Each View field here holds one clickable view so unbind can reach it and clear its listener;
     * views bound without a listener are not kept.
     */
    private View backView;
    private View imgZhengView;
    private View imgAddView;
    private View btnStartView;
    private View imgZhengTwoView;
    private View imgZhengThreeView;
    private View imgAddIconTwoView;
    private View imgAddIconThreeView;
    private View btnStartTwoView;
    private View btnStartThreeView;


    /**
     * findRequiredView and findRequiredViewAsType throw IllegalStateException with the given
     * description when the id is missing under view, and castView throws when the view is not the
     * expected class, so a layout mismatch fails at bind time instead of leaving a null field.
     */
    public ShengfengActivity_ViewBinding(final ShengfengActivity activity, View view) {
        this.activity = activity;
        View view1;
        // Clickable views are first fetched as a plain View so that the same reference can be cast
        // into the typed activity field and also kept in backView for unbind.
        view1 = Utils.findRequiredView(view, R.id.shenfen_back, "field 'mBack' and method 'onClick'");
        activity.mBack = Utils.castView(view1, R.id.shenfen_back,
                "field 'mBack'", ImageView.class);
        backView = view1;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a
        // quick double tap reaches onClick once. Every listener passes the clicked view, so
        // onClick has to tell the ten sources apart by that view.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                activity.onClick(clickView);
            }
        });
        // Views that only show text are fetched already typed in one step, with no listener and no
        // field here, so unbind only has to null them on the activity.
        activity.mShenfenTitle = Utils.findRequiredViewAsType(view, R.id.shenfen_title,
                "field 'mShenfenTitle'", TextView.class);
        View view2;
        view2 = Utils.findRequiredView(view, R.id.shenfen_img_zheng, "field 'mShenfenImgZheng' and method 'onClick'");
        activity.mShenfenImgZheng = Utils.castView(view2, R.id.shenfen_img_zheng,
                "field 'mShenfenImgZheng'", ImageView.class);
        imgZhengView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                activity.onClick(clickView);
            }
        });
        // mShenfenImgAddIcon is bound without a listener, unlike the _two and _three icons below,
        // so taps on it are not routed to onClick by this binding.
        activity.mShenfenImgAddIcon = Utils.findRequiredViewAsType(view, R.id.shenfen_img_add_icon,
                "field 'mShenfenImgAddIcon'", ImageView.class);
        View view3;
        view3 = Utils.findRequiredView(view, R.id.shenfen_img_add, "field 'mShenfenImgAdd' and method 'onClick'");
        activity.mShenfenImgAdd = Utils.castView(view3, R.id.shenfen_img_add,
                "field 'mShenfenImgAdd'", LinearLayout.class);
        imgAddView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                activity.onClick(clickView);
            }
        });
        activity.mShenfenTipsTitle = Utils.findRequiredViewAsType(view, R.id.shenfen_tips_title,
                "field 'mShenfenTipsTitle'", TextView.class);
        activity.mShenfenTipsOne = Utils.findRequiredViewAsType(view, R.id.shenfen_tips_one,
                "field 'mShenfenTipsOne'", TextView.class);
        activity.mShenfenTipsTwo = Utils.findRequiredViewAsType(view, R.id.shenfen_tips_two,
                "field 'mShenfenTipsTwo'", TextView.class);
        activity.mShenfenTipsThree = Utils.findRequiredViewAsType(view, R.id.shenfen_tips_three,
                "field 'mShenfenTipsThree'", TextView.class);
        View view4;
        view4 = Utils.findRequiredView(view, R.id.shenfen_btn_start, "field 'mShenfenBtnStart' and method 'onClick'");
        activity.mShenfenBtnStart = Utils.castView(view4, R.id.shenfen_btn_start,
                "field 'mShenfenBtnStart'", Button.class);
        btnStartView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                activity.onClick(clickView);
            }
        });
        // The _two and _three variants repeat the same steps (look up, cast, keep, attach
        // listener) with their own ids and fields.
        View view5;
        view5 = Utils.findRequiredView(view, R.id.shenfen_img_zheng_two, "field 'mShenfenImgZhengTwo' and method 'onClick'");
        activity.mShenfenImgZhengTwo = Utils.castView(view5, R.id.shenfen_img_zheng_two,
                "field 'mShenfenImgZhengTwo'", ImageView.class);
        imgZhengTwoView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                activity.onClick(clickView);
            }
        });
        View view6;
        view6 = Utils.findRequiredView(view, R.id.shenfen_img_zheng_three, "field 'mShenfenImgZhengThree' and method 'onClick'");
        activity.mShenfenImgZhengThree = Utils.castView(view6, R.id.shenfen_img_zheng_three,
                "field 'mShenfenImgZhengThree'", ImageView.class);
        imgZhengThreeView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                activity.onClick(clickView);
            }
        });
        View view7;
        view7 = Utils.findRequiredView(view, R.id.shenfen_img_add_icon_two, "field 'mShenfenImgAddIconTwo' and method 'onClick'");
        activity.mShenfenImgAddIconTwo = Utils.castView(view7, R.id.shenfen_img_add_icon_two,
                "field 'mShenfenImgAddIconTwo'", ImageView.class);
        imgAddIconTwoView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                activity.onClick(clickView);
            }
        });
        View view8;
        view8 = Utils.findRequiredView(view, R.id.shenfen_img_add_icon_three, "field 'mShenfenImgAddIconThree' and method 'onClick'");
        activity.mShenfenImgAddIconThree = Utils.castView(view8, R.id.shenfen_img_add_icon_three,
                "field 'mShenfenImgAddIconThree'", ImageView.class);
        imgAddIconThreeView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                activity.onClick(clickView);
            }
        });
        View view9;
        view9 = Utils.findRequiredView(view, R.id.shenfen_btn_start_two, "field 'mShenfenBtnStartTwo' and method 'onClick'");
        activity.mShenfenBtnStartTwo = Utils.castView(view9, R.id.shenfen_btn_start_two,
                "field 'mShenfenBtnStartTwo'", Button.class);
        btnStartTwoView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                activity.onClick(clickView);
            }
        });
        View view10;
        view10 = Utils.findRequiredView(view, R.id.shenfen_btn_start_three, "field 'mShenfenBtnStartThree' and method 'onClick'");
        activity.mShenfenBtnStartThree = Utils.castView(view10, R.id.shenfen_btn_start_three,
                "field 'mShenfenBtnStartThree'", Button.class);
        btnStartThreeView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                activity.onClick(clickView);
            }
        });
    }

    /**
     * Undoes the constructor in two passes: it first nulls all sixteen activity view fields, then
     * removes and forgets the ten listeners.
     */
    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the clearing below still
        // reaches the activity while any repeated call sees null and throws.
        ShengfengActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        target.mBack = null;
        target.mShenfenTitle = null;
        target.mShenfenImgZheng = null;
        target.mShenfenImgAddIcon = null;
        target.mShenfenImgAdd = null;
        target.mShenfenTipsTitle = null;
        target.mShenfenTipsOne = null;
        target.mShenfenTipsTwo = null;
        target.mShenfenTipsThree = null;
        target.mShenfenBtnStart = null;
        target.mShenfenImgZhengTwo = null;
        target.mShenfenImgZhengThree = null;
        target.mShenfenImgAddIconTwo = null;
        target.mShenfenImgAddIconThree = null;
        target.mShenfenBtnStartTwo = null;
        target.mShenfenBtnStartThree = null;

        // Setting each listener to null releases the anonymous listener that captured the
        // activity, so the view no longer keeps the activity reachable; the View field is then
        // nulled as well.
        backView.setOnClickListener(null);
        backView = null;
        imgZhengView.setOnClickListener(null);
        imgZhengView = null;
        imgAddView.setOnClickListener(null);
        imgAddView = null;
        btnStartView.setOnClickListener(null);
        btnStartView = null;
        imgZhengTwoView.setOnClickListener(null);
        imgZhengTwoView = null;
        imgZhengThreeView.setOnClickListener(null);
        imgZhengThreeView = null;
        imgAddIconTwoView.setOnClickListener(null);
        imgAddIconTwoView = null;
        imgAddIconThreeView.setOnClickListener(null);
        imgAddIconThreeView = null;
        btnStartTwoView.setOnClickListener(null);
        btnStartTwoView = null;
        btnStartThreeView.setOnClickListener(null);
        btnStartThreeView = null;

    }
}
