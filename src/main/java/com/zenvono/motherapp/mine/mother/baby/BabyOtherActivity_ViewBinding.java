/*
 * Binds the back button and the list of BabyOtherActivity to its fields and sends back-button
 * clicks to the activity's onClick. unbind clears both fields and the listener, and throws if it
 * is called a second time.
 */
package com.zenvono.motherapp.mine.mother.baby;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class BabyOtherActivity_ViewBinding implements Unbinder {
    private BabyOtherActivity target;

    /**
     * Kept so unbind can remove the click listener after target is cleared.
     */
    private View viewBabyOtherBack;

    public BabyOtherActivity_ViewBinding(final BabyOtherActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.baby_other_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.baby_other_back, "field 'mBack'", ImageView.class);
        viewBabyOtherBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list gets no click binding, so only its field needs clearing later.
        target.mBabyOtherRv = Utils.findRequiredViewAsType(source, R.id.baby_other_rv, "field 'mBabyOtherRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BabyOtherActivity target = this.target;
        // Guards against a double unbind, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mBabyOtherRv = null;

        viewBabyOtherBack.setOnClickListener(null);
        viewBabyOtherBack = null;
    }
}
