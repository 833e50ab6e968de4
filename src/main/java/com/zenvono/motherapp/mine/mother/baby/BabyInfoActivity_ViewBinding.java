/*
 * Binds the views of a BabyInfoActivity layout to the activity's fields and sends clicks on seven
 * of them to the activity's single onClick method. unbind later undoes all of this. The
 * constructor looks up each view by id under source, casts it to the declared type and stores it
 * on target. For each clickable view it also keeps a private reference, so unbind can detach the
 * listener after the target fields are cleared. Lookups use butterknife's required-view helpers,
 * so a layout missing any of these ids, or holding the wrong view type, fails here instead of
 * leaving a null field. unbind may run only once per binding.
 */
package com.zenvono.motherapp.mine.mother.baby;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;

public class BabyInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes it the marker that the bindings are already cleared.
     */
    private BabyInfoActivity target;

    /**
     * These seven fields hold exactly the views that get click listeners, so unbind can reach them
     * without going through target.
     */
    private View viewBabyInfoBack;
    private View viewBabyInfoTextBirth;
    private View viewBabyInfoLinearMother;
    private View viewBabyInfoLinearFather;
    private View viewBabyInfoLinearOther;
    private View viewBabyInfoBtnStart;
    private View viewBabyInfoImgAll;

    public BabyInfoActivity_ViewBinding(final BabyInfoActivity target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the exception message when the id is absent from
        // source.
        view = Utils.findRequiredView(source, R.id.baby_info_back, "field 'babyInfoBack' and method 'onClick'");
        target.babyInfoBack = Utils.castView(view, R.id.baby_info_back, "field 'babyInfoBack'", ImageView.class);
        viewBabyInfoBack = view;
        // The debouncing listener ignores a click that arrives while an earlier click from a
        // butterknife debounced view is still being dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only field, so lookup and cast happen in one call and no view reference is kept
        // for unbind.
        target.babyInfoEtNick = Utils.findRequiredViewAsType(source, R.id.baby_info_et_nick, "field 'babyInfoEtNick'", EditText.class);
        view = Utils.findRequiredView(source, R.id.baby_info_text_birth, "field 'mBabyInfoTextBirth' and method 'onClick'");
        target.mBabyInfoTextBirth = Utils.castView(view, R.id.baby_info_text_birth, "field 'mBabyInfoTextBirth'", TextView.class);
        viewBabyInfoTextBirth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.babyInfoImgMother = Utils.findRequiredViewAsType(source, R.id.baby_info_img_mother, "field 'babyInfoImgMother'", ImageButton.class);
        view = Utils.findRequiredView(source, R.id.baby_info_linear_mother, "field 'babyInfoLinearMother' and method 'onClick'");
        target.babyInfoLinearMother = Utils.castView(view, R.id.baby_info_linear_mother, "field 'babyInfoLinearMother'", LinearLayout.class);
        viewBabyInfoLinearMother = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.babyInfoImgFather = Utils.findRequiredViewAsType(source, R.id.baby_info_img_father, "field 'babyInfoImgFather'", ImageButton.class);
        view = Utils.findRequiredView(source, R.id.baby_info_linear_father, "field 'babyInfoLinearFather' and method 'onClick'");
        target.babyInfoLinearFather = Utils.castView(view, R.id.baby_info_linear_father, "field 'babyInfoLinearFather'", LinearLayout.class);
        viewBabyInfoLinearFather = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.babyInfoImgOther = Utils.findRequiredViewAsType(source, R.id.baby_info_img_other, "field 'babyInfoImgOther'", ImageButton.class);
        view = Utils.findRequiredView(source, R.id.baby_info_linear_other, "field 'babyInfoLinearOther' and method 'onClick'");
        target.babyInfoLinearOther = Utils.castView(view, R.id.baby_info_linear_other, "field 'babyInfoLinearOther'", LinearLayout.class);
        viewBabyInfoLinearOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Like every clickable view here, the start button calls the same target.onClick, so the
        // activity must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.baby_info_btn_start, "field 'babyInfoBtnStart' and method 'onClick'");
        target.babyInfoBtnStart = Utils.castView(view, R.id.baby_info_btn_start, "field 'babyInfoBtnStart'", Button.class);
        viewBabyInfoBtnStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.baby_info_img_all, "field 'mBabyInfoImgAll' and method 'onClick'");
        target.mBabyInfoImgAll = Utils.castView(view, R.id.baby_info_img_all, "field 'mBabyInfoImgAll'", RelativeLayout.class);
        viewBabyInfoImgAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last two views get no listener and so need no cleanup beyond nulling the field.
        target.mBabyInfoImg = Utils.findRequiredViewAsType(source, R.id.baby_info_img, "field 'mBabyInfoImg'", RoundedImageView.class);
        target.mBabyInfoPlus = Utils.findRequiredViewAsType(source, R.id.baby_info_plus, "field 'mBabyInfoPlus'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first, and the rest of unbind still
        // reaches the activity.
        BabyInfoActivity target = this.target;
        // A second unbind call finds target already null and throws instead of clearing the views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code touching these fields sees null, so the activity must not
        // use them once unbound.
        target.babyInfoBack = null;
        target.babyInfoEtNick = null;
        target.mBabyInfoTextBirth = null;
        target.babyInfoImgMother = null;
        target.babyInfoLinearMother = null;
        target.babyInfoImgFather = null;
        target.babyInfoLinearFather = null;
        target.babyInfoImgOther = null;
        target.babyInfoLinearOther = null;
        target.babyInfoBtnStart = null;
        target.mBabyInfoImgAll = null;
        target.mBabyInfoImg = null;
        target.mBabyInfoPlus = null;

        // Removing the listeners drops the anonymous classes, each of which captured target, so
        // the views no longer hold the activity.
        viewBabyInfoBack.setOnClickListener(null);
        viewBabyInfoBack = null;
        viewBabyInfoTextBirth.setOnClickListener(null);
        viewBabyInfoTextBirth = null;
        viewBabyInfoLinearMother.setOnClickListener(null);
        viewBabyInfoLinearMother = null;
        viewBabyInfoLinearFather.setOnClickListener(null);
        viewBabyInfoLinearFather = null;
        viewBabyInfoLinearOther.setOnClickListener(null);
        viewBabyInfoLinearOther = null;
        viewBabyInfoBtnStart.setOnClickListener(null);
        viewBabyInfoBtnStart = null;
        viewBabyInfoImgAll.setOnClickListener(null);
        viewBabyInfoImgAll = null;
    }
}
