// Stand-in for daimajia swipe's SwipeLayout (com.daimajia.swipe), written from the app's calls. Its last child is
// the surface, its first the hidden bottom view, kept at the right edge. A drag to the left (or open()) moves the
// surface aside and shows the bottom view; released past half of it the layout opens, otherwise it closes again.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Only a bottom view on the right edge is handled here, whereas the library also supports left,
 * top and bottom drag edges.
 */
public class SwipeLayout extends FrameLayout {

    /** LayDown: the bottom view stays put under the surface; PullOut: it slides in beside the surface. */
    public enum ShowMode {
        LayDown, PullOut
    }

    /**
     * The library's listener also has onStartOpen, onStartClose, onUpdate and onHandRelease; this
     * stub declares and calls only these two.
     */
    public interface SwipeListener {

        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    /**
     * Starts as LayDown and ignores any show_mode XML attribute, whereas the library reads that
     * attribute and defaults to PullOut.
     */
    private ShowMode showMode = ShowMode.LayDown;
    private boolean open;
    private boolean dragging;
    private float offset;
    private float startOffset;
    private float downX;
    private float downY;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode showMode) {
        this.showMode = showMode;
        setOffset(offset);
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /**
     * Moves straight to the open position with no animation, whereas the library's open() animates
     * by default.
     */
    public void open() {
        boolean changed = !open;
        open = true;
        setOffset(-bottomWidth());
        if (changed) {
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onOpen(this);
            }
        }
    }

    public void close() {
        boolean changed = open;
        open = false;
        setOffset(0);
        if (changed) {
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onClose(this);
            }
        }
    }

    private View bottom() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private int bottomWidth() {
        return bottom() == null ? 0 : bottom().getWidth();
    }

    private void setOffset(float x) {
        View surface = getChildAt(getChildCount() - 1);
        View bottom = bottom();
        if (surface == null || bottom == null) {
            return;
        }
        offset = Math.max(-bottomWidth(), Math.min(0, x));
        surface.setTranslationX(offset);
        bottom.setTranslationX(showMode == ShowMode.PullOut ? bottom.getWidth() + offset : 0);
        bottom.setVisibility(open || offset < 0 ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View view = bottom();
        if (view != null) {
            view.layout(getWidth() - view.getMeasuredWidth(), view.getTop(), getWidth(), view.getBottom());
        }
        if (!dragging) {
            setOffset(open ? -bottomWidth() : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return track(ev) || super.onTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    /** Follows a horizontal drag; true while the gesture is one. */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = offset;
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    setOffset(startOffset + dx);
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (offset < -bottomWidth() / 2f) {
                    open();
                } else {
                    close();
                }
                return true;
            default:
                return dragging;
        }
    }
}
