// Stand-in for pager-bottom-tab-strip's OnTabItemSelectedListener (me.majiajie.pagerbottomtabstrip.listener),
// written from the app's calls.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {

    /** Another tab became the selected one. */
    void onSelected(int index, int old);

    /** The selected tab was selected again. */
    void onRepeat(int index);
}
