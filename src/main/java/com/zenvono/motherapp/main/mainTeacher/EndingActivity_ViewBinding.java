/*
 * Connects EndingActivity's annotated fields to views in the inflated layout and forwards
 * back-icon taps to the activity's onClick. The constructor fills each field by id, so it must run
 * after the layout is set. unbind reverses this: it nulls the fields and detaches the listener.
 */
package com.zenvono.motherapp.main.mainTeacher;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

public class EndingActivity_ViewBinding implements Unbinder {
    private EndingActivity target;

    private View endBackView;

    public EndingActivity_ViewBinding(final EndingActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the id is
        // missing from source.
        view = Utils.findRequiredView(source, R.id.end_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.end_back, "field 'mBack'", ImageView.class);
        endBackView = view;
        // The debouncing listener drops rapid repeat clicks before calling target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
        target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.end_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
        target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.end_result_layout, "field 'mResultLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        EndingActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mEmptyHistoryAll = null;
        target.pullToRefreshRecyclerView = null;
        target.mResultLayout = null;

        // endBackView is kept so that this listener can be removed here.
        endBackView.setOnClickListener(null);
        endBackView = null;
    }
}
