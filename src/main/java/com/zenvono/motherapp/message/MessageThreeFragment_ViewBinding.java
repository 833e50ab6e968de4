/*
 * Fills and clears the three @BindView fields of MessageThreeFragment for ButterKnife. The
 * constructor looks up each view by id in source and casts it to the field's type. unbind sets
 * those fields back to null and drops the fragment reference, so a second unbind throws.
 */
package com.zenvono.motherapp.message;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

public class MessageThreeFragment_ViewBinding implements Unbinder {
    private MessageThreeFragment target;

    /**
     * Utils.findRequiredViewAsType throws IllegalStateException when an id is absent from source,
     * naming the field in its message.
     */
    public MessageThreeFragment_ViewBinding(MessageThreeFragment target, View source) {
        this.target = target;

        target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
        target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_three_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
        target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_three_result_layout, "field 'mResultLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MessageThreeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target is what makes a repeated unbind reach the exception above.
        this.target = null;

        target.mEmptyHistoryAll = null;
        target.pullToRefreshRecyclerView = null;
        target.mResultLayout = null;
    }
}
