/*
 * Wires MessageActivity's views and click handling through Butter Knife. The constructor looks up
 * each required view by id in source, type-checks it and stores it in the activity's field. Six of
 * those views also get a debounced listener that forwards the click to target.onClick(View), and
 * the binder keeps its own reference to each of the six. unbind() may run once per binder: it
 * nulls the activity's view fields and then detaches and drops the six listeners.
 */
package com.zenvono.motherapp.message;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class MessageActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind() sets this to null, which is how a second unbind()
     * is detected.
     */
    private MessageActivity target;

    /**
     * Clickable views kept here only so unbind() can remove the listeners attached in the
     * constructor.
     */
    private View backView;
    private View linearOneView;
    private View linearTwoView;
    private View linearThreeView;
    private View markReadView;
    private View linearFourView;

    /**
     * Every id must exist in source with the expected type, or the Utils lookups throw
     * IllegalStateException quoting the field description, so a layout change that drops or
     * retypes one of these ids fails at bind time.
     */
    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;

        // findRequiredView returns a plain View so the same object can be cast into mBack by
        // castView and also receive the listener.
        View backView = Utils.findRequiredView(source, R.id.message_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(backView, R.id.message_back, "field 'mBack'", ImageView.class);
        this.backView = backView;
        // The clicked view is passed through, so MessageActivity.onClick must tell the six sources
        // apart itself, for example by view id; the debouncing base class filters rapid repeat
        // clicks before doClick runs.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are looked up and type-checked in one call and are not
        // retained by the binder.
        target.mMessageTextOne = Utils.findRequiredViewAsType(source, R.id.message_text_one, "field 'mMessageTextOne'", TextView.class);
        View linearOneView = Utils.findRequiredView(source, R.id.message_linear_one, "field 'mMessageLinearOne' and method 'onClick'");
        target.mMessageLinearOne = Utils.castView(linearOneView, R.id.message_linear_one, "field 'mMessageLinearOne'", LinearLayout.class);
        this.linearOneView = linearOneView;
        linearOneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mMessageTextTwo = Utils.findRequiredViewAsType(source, R.id.message_text_two, "field 'mMessageTextTwo'", TextView.class);
        View linearTwoView = Utils.findRequiredView(source, R.id.message_linear_two, "field 'mMessageLinearTwo' and method 'onClick'");
        target.mMessageLinearTwo = Utils.castView(linearTwoView, R.id.message_linear_two, "field 'mMessageLinearTwo'", LinearLayout.class);
        this.linearTwoView = linearTwoView;
        linearTwoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mMessageTextThree = Utils.findRequiredViewAsType(source, R.id.message_text_three, "field 'mMessageTextThree'", TextView.class);
        View linearThreeView = Utils.findRequiredView(source, R.id.message_linear_three, "field 'mMessageLinearThree' and method 'onClick'");
        target.mMessageLinearThree = Utils.castView(linearThreeView, R.id.message_linear_three, "field 'mMessageLinearThree'", LinearLayout.class);
        this.linearThreeView = linearThreeView;
        linearThreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mMessageFragmentAll = Utils.findRequiredViewAsType(source, R.id.message_fragment_all, "field 'mMessageFragmentAll'", LinearLayout.class);
        target.mTabLine = Utils.findRequiredViewAsType(source, R.id.message_tab_line, "field 'mTabLine'", ImageView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.message_view_pager, "field 'mViewPager'", ViewPager.class);
        // The mark-read area is a RelativeLayout rather than a LinearLayout, but its clicks go to
        // the same onClick.
        View markReadView = Utils.findRequiredView(source, R.id.message_mark_read, "field 'mMessageMarkRead' and method 'onClick'");
        target.mMessageMarkRead = Utils.castView(markReadView, R.id.message_mark_read, "field 'mMessageMarkRead'", RelativeLayout.class);
        this.markReadView = markReadView;
        markReadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mMessageNotReadText = Utils.findRequiredViewAsType(source, R.id.message_not_read_text, "field 'mMessageNotReadText'", TextView.class);
        target.mMessageNotReadAll = Utils.findRequiredViewAsType(source, R.id.message_not_read_all, "field 'mMessageNotReadAll'", RelativeLayout.class);
        target.mMessageTextFour = Utils.findRequiredViewAsType(source, R.id.message_text_four, "field 'mMessageTextFour'", TextView.class);
        View linearFourView = Utils.findRequiredView(source, R.id.message_linear_four, "field 'mMessageLinearFour' and method 'onClick'");
        target.mMessageLinearFour = Utils.castView(linearFourView, R.id.message_linear_four, "field 'mMessageLinearFour'", LinearLayout.class);
        this.linearFourView = linearFourView;
        linearFourView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last four lookups have no listener, but a missing one still aborts the whole bind.
        target.mMessageTextOneRed = Utils.findRequiredViewAsType(source, R.id.message_text_one_red, "field 'mMessageTextOneRed'", TextView.class);
        target.mMessageTextTwoRed = Utils.findRequiredViewAsType(source, R.id.message_text_two_red, "field 'mMessageTextTwoRed'", TextView.class);
        target.mMessageTextThreeRed = Utils.findRequiredViewAsType(source, R.id.message_text_three_red, "field 'mMessageTextThreeRed'", TextView.class);
        target.mMessageTextFourRed = Utils.findRequiredViewAsType(source, R.id.message_text_four_red, "field 'mMessageTextFourRed'", TextView.class);
    }

    /**
     * Copying target to a local lets this.target be cleared first, so a repeated call fails the
     * null check instead of touching stale views.
     */
    @Override
    public void unbind() {
        MessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields means the activity no longer reaches the view hierarchy through
        // them; any later use in the activity sees null.
        target.mBack = null;
        target.mMessageTextOne = null;
        target.mMessageLinearOne = null;
        target.mMessageTextTwo = null;
        target.mMessageLinearTwo = null;
        target.mMessageTextThree = null;
        target.mMessageLinearThree = null;
        target.mMessageFragmentAll = null;
        target.mTabLine = null;
        target.mViewPager = null;
        target.mMessageMarkRead = null;
        target.mMessageNotReadText = null;
        target.mMessageNotReadAll = null;
        target.mMessageTextFour = null;
        target.mMessageLinearFour = null;
        target.mMessageTextOneRed = null;
        target.mMessageTextTwoRed = null;
        target.mMessageTextThreeRed = null;
        target.mMessageTextFourRed = null;

        // Each anonymous listener captures target, so leaving them attached would keep the
        // activity reachable from these views.
        backView.setOnClickListener(null);
        backView = null;
        linearOneView.setOnClickListener(null);
        linearOneView = null;
        linearTwoView.setOnClickListener(null);
        linearTwoView = null;
        linearThreeView.setOnClickListener(null);
        linearThreeView = null;
        markReadView.setOnClickListener(null);
        markReadView = null;
        linearFourView.setOnClickListener(null);
        linearFourView = null;
    }
}
