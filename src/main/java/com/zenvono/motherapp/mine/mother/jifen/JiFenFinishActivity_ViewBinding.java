/*
 * Binds JiFenFinishActivity's two buttons from a root view, routing each click through a
 * debouncing listener to the activity's onClick, and undoes every step in unbind.
 */
package com.zenvono.motherapp.mine.mother.jifen;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class JiFenFinishActivity_ViewBinding implements Unbinder {
    private JiFenFinishActivity target;

    /**
     * Both button references are kept here so unbind can reach them after target's fields have
     * been nulled.
     */
    private View backView;

    private View homeView;

    public JiFenFinishActivity_ViewBinding(final JiFenFinishActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, using the description
        // string to name the field and method.
        view = Utils.findRequiredView(source, R.id.jifen_finish_btn_back, "field 'mJifenFinishBtnBack' and method 'onClick'");
        target.mJifenFinishBtnBack = Utils.castView(view, R.id.jifen_finish_btn_back, "field 'mJifenFinishBtnBack'", Button.class);
        backView = view;
        // Fast repeat taps are debounced before onClick runs, so the home button does not launch
        // MainActivity twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jifen_finish_btn_home, "field 'mJifenFinishBtnHome' and method 'onClick'");
        target.mJifenFinishBtnHome = Utils.castView(view, R.id.jifen_finish_btn_home, "field 'mJifenFinishBtnHome'", Button.class);
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        JiFenFinishActivity target = this.target;
        // A second unbind throws because target is nulled on the first call; the local copy keeps
        // the fields reachable for clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mJifenFinishBtnBack = null;
        target.mJifenFinishBtnHome = null;

        // Detaching the listeners drops their captured reference to target.
        backView.setOnClickListener(null);
        backView = null;
        homeView.setOnClickListener(null);
        homeView = null;
    }
}
