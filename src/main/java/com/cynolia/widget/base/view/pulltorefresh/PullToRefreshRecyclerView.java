/*
 * Pull-to-refresh around a RecyclerView: a pull from the start counts only when the list cannot
 * scroll further up, and a pull from the end only when it cannot scroll further down.
 */
package com.cynolia.widget.base.view.pulltorefresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context) {
        return new RecyclerView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        // canScrollVertically(-1) is false at the top, and also when the content fits inside the
        // view, so a short list allows pulls in both directions.
        return !getRefreshableView().canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return !getRefreshableView().canScrollVertically(1);
    }
}
