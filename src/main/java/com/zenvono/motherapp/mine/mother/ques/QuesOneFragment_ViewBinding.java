/*
 * Assigns QuesOneFragment's three annotated fields from the views under its root, failing with an
 * exception if one is absent or of another type. unbind nulls them and works only once.
 */
package com.zenvono.motherapp.mine.mother.ques;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;

public class QuesOneFragment_ViewBinding implements Unbinder {
    private QuesOneFragment target;

    public QuesOneFragment_ViewBinding(QuesOneFragment target, View source) {
        this.target = target;

        target.mEmptyHistoryAll = Utils.findRequiredViewAsType(source, R.id.empty_history_all, "field 'mEmptyHistoryAll'", ConstraintLayout.class);
        target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_one_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
        target.mFragmentPostOneResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_one_result_layout, "field 'mFragmentPostOneResultLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        QuesOneFragment target = this.target;
        // Because target is cleared right after this check, any later unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyHistoryAll = null;
        target.pullToRefreshRecyclerView = null;
        target.mFragmentPostOneResultLayout = null;
    }
}
