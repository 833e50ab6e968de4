/*
 * Lays out a header indicator, the subclass's scrolling view and a footer indicator in a vertical
 * LinearLayout, and decides from the vertical drag distance whether a touch is a pull.
 * onInterceptTouchEvent takes over a gesture once it qualifies, and onTouchEvent shows the
 * indicators while dragging and starts a refresh on release. The refreshing flag blocks new pulls
 * until onRefreshComplete clears it. Subclasses report when their view sits at its start or end.
 */
package com.cynolia.widget.base.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling view with pull-to-refresh: pulling down while it shows its start calls
 * onPullDownToRefresh, pulling up while it shows its end calls onPullUpToRefresh, each as far as
 * the mode allows. An indicator shows until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener {
        void onPullDownToRefresh(PullToRefreshBase refreshView);

        void onPullUpToRefresh(PullToRefreshBase refreshView);
    }

    /**
     * Has the same two methods as OnRefreshListener; setOnRefreshListener wraps one into the
     * other.
     */
    public interface OnRefreshListener2 {
        void onPullDownToRefresh(PullToRefreshBase refreshView);

        void onPullUpToRefresh(PullToRefreshBase refreshView);
    }

    private final T refreshableView;
    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    /**
     * By default only pulling down refreshes.
     */
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener listener;
    /**
     * Y of the last ACTION_DOWN, shared by both touch methods so dy is measured from where the
     * finger went down.
     */
    private float startY;
    private boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = indicator(context);
        // Called from this constructor, before a subclass's own fields are initialized, so an
        // override must not rely on them.
        refreshableView = createRefreshableView(context);
        footer = indicator(context);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 gives the scrolling view all the height the indicators leave.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView indicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        // 12 dp converted to pixels, e.g. 24 px at density 2.0.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setVisibility(GONE);
        return view;
    }

    protected abstract T createRefreshableView(Context context);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setOnRefreshListener(final OnRefreshListener2 listener) {
        this.listener = new OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                listener.onPullDownToRefresh(refreshView);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                listener.onPullUpToRefresh(refreshView);
            }
        };
    }

    public void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    private boolean canPullDown(float dy) {
        // dy must exceed the system touch slop: with a slop of 16 px, a drag of 20 px qualifies
        // and one of 10 px does not.
        return dy > touchSlop && mode != Mode.PULL_FROM_END && isReadyForPullStart();
    }

    private boolean canPullUp(float dy) {
        return dy < -touchSlop && mode != Mode.PULL_FROM_START && isReadyForPullEnd();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The child still gets this DOWN; the gesture is taken only once a MOVE qualifies as a
            // pull.
            startY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing) {
            float dy = event.getY() - startY;
            // Returning true sends the rest of the gesture to onTouchEvent; during a refresh
            // nothing is intercepted, so the child keeps scrolling.
            return canPullDown(dy) || canPullUp(dy);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Computed before the switch; for DOWN it uses the old start, which that case does not
        // read.
        float dy = event.getY() - startY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing) {
                    // Both indicators are recomputed on every move, so dragging back under the
                    // slop hides them again.
                    show(header, canPullDown(dy), "松开刷新");
                    show(footer, canPullUp(dy), "松开加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!refreshing && listener != null) {
                    // Down is checked first, though one dy cannot satisfy both, since it would
                    // have to be above the slop and below its negative.
                    if (canPullDown(dy)) {
                        refreshing = true;
                        show(header, true, "正在刷新...");
                        // refreshing is set before the listener runs, so a listener that calls
                        // onRefreshComplete at once leaves the view ready again.
                        listener.onPullDownToRefresh(this);
                        return true;
                    } else if (canPullUp(dy)) {
                        refreshing = true;
                        show(footer, true, "正在加载...");
                        listener.onPullUpToRefresh(this);
                        return true;
                    }
                }
                // fall through: released short of a pull
            case MotionEvent.ACTION_CANCEL:
                // A release short of a pull, or a cancelled gesture, hides the drag indicators,
                // but never those of a running refresh.
                if (!refreshing) {
                    onRefreshComplete();
                }
                return true;
            default:
                return true;
        }
    }

    private static void show(TextView indicator, boolean visible, String text) {
        indicator.setText(text);
        indicator.setVisibility(visible ? VISIBLE : GONE);
    }
}
