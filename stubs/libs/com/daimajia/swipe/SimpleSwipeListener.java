// Stand-in for daimajia swipe's SimpleSwipeListener (com.daimajia.swipe): a SwipeListener to override in part.
package com.daimajia.swipe;

public class SimpleSwipeListener implements SwipeLayout.SwipeListener {

    @Override
    public void onOpen(SwipeLayout layout) {
    }

    @Override
    public void onClose(SwipeLayout layout) {
    }
}
