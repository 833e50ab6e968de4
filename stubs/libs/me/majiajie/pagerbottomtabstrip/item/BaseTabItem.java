// Stand-in for pager-bottom-tab-strip's BaseTabItem (me.majiajie.pagerbottomtabstrip.item): one tab of the strip.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    /** Shows the tab as selected or not. */
    public abstract void setChecked(boolean checked);
}
