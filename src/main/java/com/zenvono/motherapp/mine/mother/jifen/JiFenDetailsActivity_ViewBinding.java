/*
 * Connects JiFenDetailsActivity's annotated fields and click handler to views under a given root.
 * The constructor looks each view up by id and casts it to its field's type; for the back, area
 * and start views it also keeps a reference and installs a debouncing listener that forwards to
 * onViewClick. unbind reverses every one of these steps.
 */
package com.zenvono.motherapp.mine.mother.jifen;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class JiFenDetailsActivity_ViewBinding implements Unbinder {
    private JiFenDetailsActivity target;

    /**
     * Clickable views are held here as well as in target's fields so unbind can still detach their
     * listeners after those fields are nulled.
     */
    private View backView;

    private View areaView;

    private View startView;

    public JiFenDetailsActivity_ViewBinding(final JiFenDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout; the description string
        // names the field and method for that error.
        view = Utils.findRequiredView(source, R.id.jifen_details_back, "field 'mBack' and method 'onViewClick'");
        target.mBack = Utils.castView(view, R.id.jifen_details_back, "field 'mBack'", ImageView.class);
        backView = view;
        // The debouncing listener ignores clicks that follow too closely on a handled one, so a
        // fast double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Views with no click binding need only a typed lookup, done in one call.
        target.mJifenDetailsEtName = Utils.findRequiredViewAsType(source, R.id.jifen_details_et_name, "field 'mJifenDetailsEtName'", EditText.class);
        target.mJifenDetailsEtPhone = Utils.findRequiredViewAsType(source, R.id.jifen_details_et_phone, "field 'mJifenDetailsEtPhone'", EditText.class);
        target.mJifenDetailsTextArea = Utils.findRequiredViewAsType(source, R.id.jifen_details_text_area, "field 'mJifenDetailsTextArea'", TextView.class);
        view = Utils.findRequiredView(source, R.id.jifen_details_linear_area, "field 'mJifenDetailsLinearArea' and method 'onViewClick'");
        target.mJifenDetailsLinearArea = Utils.castView(view, R.id.jifen_details_linear_area, "field 'mJifenDetailsLinearArea'", LinearLayout.class);
        areaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mJifenDetailsEtAddress = Utils.findRequiredViewAsType(source, R.id.jifen_details_et_address, "field 'mJifenDetailsEtAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.jifen_details_btn_start, "field 'mJifenDetailsBtnStart' and method 'onViewClick'");
        target.mJifenDetailsBtnStart = Utils.castView(view, R.id.jifen_details_btn_start, "field 'mJifenDetailsBtnStart'", Button.class);
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        JiFenDetailsActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call; the local copy lets
        // the fields still be nulled afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mJifenDetailsEtName = null;
        target.mJifenDetailsEtPhone = null;
        target.mJifenDetailsTextArea = null;
        target.mJifenDetailsLinearArea = null;
        target.mJifenDetailsEtAddress = null;
        target.mJifenDetailsBtnStart = null;

        // Removing the listeners drops the anonymous objects that capture target, so the views no
        // longer reach the activity.
        backView.setOnClickListener(null);
        backView = null;
        areaView.setOnClickListener(null);
        areaView = null;
        startView.setOnClickListener(null);
        startView = null;
    }
}
