/*
 * Connects HelpThreeFragment's three annotated view fields to views in its inflated layout and
 * nulls them again on unbind.
 */
package com.zenvono.motherapp.mine.mother.feedback;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

public class HelpThreeFragment_ViewBinding implements Unbinder {
    private HelpThreeFragment target;

    public HelpThreeFragment_ViewBinding(HelpThreeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // mismatched layout fails at bind time.
        target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
        target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_help_three_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
        target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_help_three_result_layout, "field 'mResultLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HelpThreeFragment target = this.target;
        // target is cleared before the fields are nulled, so a second unbind call throws instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyHistoryAll = null;
        target.pullToRefreshRecyclerView = null;
        target.mResultLayout = null;
    }
}
