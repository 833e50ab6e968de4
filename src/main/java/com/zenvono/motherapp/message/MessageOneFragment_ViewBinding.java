/*
 * Binds MessageOneFragment's three layout views through Butter Knife. The constructor finds each
 * id in source, checks its type and stores it in the fragment, and unbind() sets the same fields
 * back to null. Nothing else is attached, so unbinding only drops references and is allowed once
 * per binder.
 */
package com.zenvono.motherapp.message;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

public class MessageOneFragment_ViewBinding implements Unbinder {
    private MessageOneFragment target;

    /**
     * Each lookup throws, naming the quoted field, if the id is missing or the view has another
     * type.
     */
    public MessageOneFragment_ViewBinding(MessageOneFragment target, View source) {
        this.target = target;

        target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
        target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_one_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
        target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_one_result_layout, "field 'mResultLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MessageOneFragment target = this.target;
        // A null target means bindings were already cleared, so the second call is refused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyHistoryAll = null;
        target.pullToRefreshRecyclerView = null;
        target.mResultLayout = null;
    }
}
