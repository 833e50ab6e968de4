/*
 * Looks up TeacherOneFragment's three views by id in the given root and assigns them to its
 * fields, then sets them back to null on unbind. findRequiredViewAsType throws if a view is
 * missing or has another type.
 */
package com.zenvono.motherapp.teacher;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

public class TeacherOneFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private TeacherOneFragment target;

    public TeacherOneFragment_ViewBinding(TeacherOneFragment target, View source) {
        this.target = target;

        target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
        target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_one_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
        target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_one_result_layout, "field 'mResultLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TeacherOneFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEmptyHistoryAll = null;
        target.pullToRefreshRecyclerView = null;
        target.mResultLayout = null;
    }
}
