/*
 * Attaches AddBabyActivity's four view fields to views found under a source view and sends each
 * one's clicks to target.onClick. The constructor does all lookups and listener setup in order.
 * Each clickable view is also kept in a field of this class so that unbind can detach its
 * listener. unbind clears both sides and may run only once.
 */
package com.zenvono.motherapp.mine.mother.baby;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class AddBabyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses null here as its "already cleared"
     * marker.
     */
    private AddBabyActivity target;
    /**
     * Held apart from the target's field so unbind can still reach the view to remove its listener
     * after the target field is nulled.
     */
    private View viewBack;
    private View viewBoy;
    private View viewGirl;
    private View viewWait;

    public AddBabyActivity_ViewBinding(final AddBabyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming this description if the id is
        // absent from source, and castView throws likewise if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.baby_add_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.baby_add_back, "field 'mBack'", ImageView.class);
        viewBack = view;
        // The listener passes the clicked view itself to target.onClick, where the switch on its
        // id selects the back branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.baby_add_boy, "field 'mBabyAddBoy' and method 'onClick'");
        target.mBabyAddBoy = Utils.castView(view, R.id.baby_add_boy, "field 'mBabyAddBoy'", ImageButton.class);
        viewBoy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.baby_add_girl, "field 'mBabyAddGirl' and method 'onClick'");
        target.mBabyAddGirl = Utils.castView(view, R.id.baby_add_girl, "field 'mBabyAddGirl'", ImageButton.class);
        viewGirl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.baby_add_wait, "field 'mBabyAddWait' and method 'onClick'");
        target.mBabyAddWait = Utils.castView(view, R.id.baby_add_wait, "field 'mBabyAddWait'", ImageButton.class);
        viewWait = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddBabyActivity target = this.target;
        // A second call finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so any later call hits the guard above.
        this.target = null;

        target.mBack = null;
        target.mBabyAddBoy = null;
        target.mBabyAddGirl = null;
        target.mBabyAddWait = null;

        // The listener is removed before the reference is dropped, because the anonymous listener
        // holds the activity and would otherwise stay reachable through the view.
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewBoy.setOnClickListener(null);
        this.viewBoy = null;
        this.viewGirl.setOnClickListener(null);
        this.viewGirl = null;
        this.viewWait.setOnClickListener(null);
        this.viewWait = null;
    }
}
