/*
 * Connects the views of a FieldActivity layout to the activity's fields and sends clicks on five
 * of them to the activity's single onClick method. The constructor looks up each view by id in the
 * source view, casts it to the field's type and stores it on the target. For each clickable view
 * it also keeps the view here and attaches a debouncing listener. unbind reverses this once: it
 * clears the activity's fields, detaches the listeners and drops every reference held here.
 */
package com.zenvono.motherapp.register;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class FieldActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as the sign that the bindings
     * were already cleared.
     */
    private FieldActivity target;
    /**
     * Clickable views are kept apart from the target's fields so unbind can still detach their
     * listeners after those fields are nulled.
     */
    private View backView;
    private View startView;
    private View viewAllView;
    private View ensureView;
    private View viewAllShowView;

    public FieldActivity_ViewBinding(final FieldActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the source layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.field_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.field_back, "field 'mBack'", ImageView.class);
        backView = view;
        // Every listener here forwards to the same target.onClick(v), so the activity must tell
        // the five views apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The recycler view has no click binding, so no reference to it is kept here.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.field_rv, "field 'mRecyclerView'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.field_btn_start, "field 'mFieldBtnStart' and method 'onClick'");
        target.mFieldBtnStart = Utils.castView(view, R.id.field_btn_start, "field 'mFieldBtnStart'", Button.class);
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.field_view_all, "field 'mFieldViewAll' and method 'onClick'");
        target.mFieldViewAll = Utils.castView(view, R.id.field_view_all, "field 'mFieldViewAll'", RelativeLayout.class);
        viewAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.bottom_btn_ensure, "field 'mBottomBtnEnsure' and method 'onClick'");
        target.mBottomBtnEnsure = Utils.castView(view, R.id.bottom_btn_ensure, "field 'mBottomBtnEnsure'", Button.class);
        ensureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.field_view_all_show, "field 'mFieldViewAllShow' and method 'onClick'");
        target.mFieldViewAllShow = Utils.castView(view, R.id.field_view_all_show, "field 'mFieldViewAllShow'", LinearLayout.class);
        viewAllShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FieldActivity target = this.target;
        // A second call to unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mRecyclerView = null;
        target.mFieldBtnStart = null;
        target.mFieldViewAll = null;
        target.mBottomBtnEnsure = null;
        target.mFieldViewAllShow = null;

        // Detaching each listener also drops that listener's reference to the target activity.
        backView.setOnClickListener(null);
        backView = null;
        startView.setOnClickListener(null);
        startView = null;
        viewAllView.setOnClickListener(null);
        viewAllView = null;
        ensureView.setOnClickListener(null);
        ensureView = null;
        viewAllShowView.setOnClickListener(null);
        viewAllShowView = null;
    }
}
