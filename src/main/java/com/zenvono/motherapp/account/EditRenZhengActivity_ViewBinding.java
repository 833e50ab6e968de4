/*
 * Binds EditRenZhengActivity's back button and two entry rows to a layout and sends their clicks
 * to its onClick. The constructor finds each view by id in the source view, casts it into the
 * activity field, and installs a listener that forwards clicks to onClick. It keeps each clickable
 * view so unbind can detach the listeners, and unbind may run only once.
 */
package com.zenvono.motherapp.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class EditRenZhengActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which acts as the already-cleared marker.
     */
    private EditRenZhengActivity target;
    private View viewBack;
    private View viewLinearZizhi;
    private View viewLinearSheng;

    public EditRenZhengActivity_ViewBinding(final EditRenZhengActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the layout lacks the id, so a missing view fails at bind
        // time and not at first use.
        view = Utils.findRequiredView(source, R.id.edit_ren_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.edit_ren_back, "field 'mBack'", ImageView.class);
        viewBack = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap does not open the
        // edit screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_ren_linear_zizhi, "field 'mEditRenLinearZizhi' and method 'onClick'");
        target.mEditRenLinearZizhi = Utils.castView(view, R.id.edit_ren_linear_zizhi, "field 'mEditRenLinearZizhi'", LinearLayout.class);
        viewLinearZizhi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_ren_linear_sheng, "field 'mEditRenLinearSheng' and method 'onClick'");
        target.mEditRenLinearSheng = Utils.castView(view, R.id.edit_ren_linear_sheng, "field 'mEditRenLinearSheng'", LinearLayout.class);
        viewLinearSheng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditRenZhengActivity target = this.target;
        // Calling unbind again throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mEditRenLinearZizhi = null;
        target.mEditRenLinearSheng = null;

        // Clearing the listeners stops the views from calling into the activity after unbind.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewLinearZizhi.setOnClickListener(null);
        viewLinearZizhi = null;
        viewLinearSheng.setOnClickListener(null);
        viewLinearSheng = null;
    }
}
