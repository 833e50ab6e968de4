/*
 * Connects QuesActivity's annotated fields to the views in its inflated layout and sends taps on
 * the back icon and both tab headers to onLinearClick. The constructor looks up every id under
 * source and assigns the field. It fails with an exception if a required view is absent or of
 * another type, so it must run after the activity's layout is set. unbind reverses this once: it
 * nulls the fields, detaches the three click listeners and drops its own references.
 */
package com.zenvono.motherapp.mine.mother.ques;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class QuesActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks the binding as spent.
     */
    private QuesActivity target;

    /**
     * These three views received click listeners and are kept only so unbind can remove those
     * listeners.
     */
    private View backClickView;
    private View linearOneClickView;
    private View linearTwoClickView;

    public QuesActivity_ViewBinding(final QuesActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up untyped first because it serves both as the field value and as the
        // click source; castView then checks its type.
        view = Utils.findRequiredView(source, R.id.ques_back, "field 'mBack' and method 'onLinearClick'");
        target.mBack = Utils.castView(view, R.id.ques_back, "field 'mBack'", ImageView.class);
        backClickView = view;
        // The debouncing listener ignores clicks that arrive in quick succession after one it has
        // handled, so a fast double tap reaches onLinearClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinearClick(v);
            }
        });
        target.mQuuesLinearAll = Utils.findRequiredViewAsType(source, R.id.ques_linear_all, "field 'mQuuesLinearAll'", LinearLayout.class);
        target.mQuuesTextOne = Utils.findRequiredViewAsType(source, R.id.ques_text_one, "field 'mQuuesTextOne'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ques_linear_one, "field 'mQuuesLinearOne' and method 'onLinearClick'");
        target.mQuuesLinearOne = Utils.castView(view, R.id.ques_linear_one, "field 'mQuuesLinearOne'", LinearLayout.class);
        linearOneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinearClick(v);
            }
        });
        target.mQuuesTextTwo = Utils.findRequiredViewAsType(source, R.id.ques_text_two, "field 'mQuuesTextTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ques_linear_two, "field 'mQuuesLinearTwo' and method 'onLinearClick'");
        target.mQuuesLinearTwo = Utils.castView(view, R.id.ques_linear_two, "field 'mQuuesLinearTwo'", LinearLayout.class);
        linearTwoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinearClick(v);
            }
        });
        target.mQuuesFragmentAll = Utils.findRequiredViewAsType(source, R.id.ques_fragment_all, "field 'mQuuesFragmentAll'", LinearLayout.class);
        target.mTabLine = Utils.findRequiredViewAsType(source, R.id.ques_tab_line, "field 'mTabLine'", ImageView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.post_search_view_pager, "field 'mViewPager'", ViewPager.class);
        target.mQuesResultLayout = Utils.findRequiredViewAsType(source, R.id.ques_result_layout, "field 'mQuesResultLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        QuesActivity target = this.target;
        // A second unbind fails here instead of working on already-cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mQuuesLinearAll = null;
        target.mQuuesTextOne = null;
        target.mQuuesLinearOne = null;
        target.mQuuesTextTwo = null;
        target.mQuuesLinearTwo = null;
        target.mQuuesFragmentAll = null;
        target.mTabLine = null;
        target.mViewPager = null;
        target.mQuesResultLayout = null;

        // Removing the listeners stops later taps from calling into the activity through the
        // anonymous classes that hold target.
        backClickView.setOnClickListener(null);
        backClickView = null;
        linearOneClickView.setOnClickListener(null);
        linearOneClickView = null;
        linearTwoClickView.setOnClickListener(null);
        linearTwoClickView = null;
    }
}
