/*
 * Connects a HelpActivity to its layout. The constructor looks up thirteen views by id, assigns
 * them to the activity's fields, and routes clicks on six of them (back, the four tab rows and the
 * feedback button) to onLinearClick(View). The six clickable views are also held here, so unbind()
 * can remove their listeners after it has nulled the activity's fields. Construction happens once
 * per inflated layout, and unbind() may be called only once.
 */
package com.zenvono.motherapp.mine.mother.feedback;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class HelpActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(). unbind() clears it and treats null as already
   * unbound.
   */
  private HelpActivity target;

  private View viewBack;

  private View viewLinearOne;

  private View viewLinearTwo;

  private View viewLinearThree;

  private View viewLinearFour;

  private View viewBtnGoFeedback;

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this description in the message, so the
    // layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.help_back, "field 'mBack' and method 'onLinearClick'");
    target.mBack = Utils.castView(view, R.id.help_back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener lets one click through at a time. All six listeners forward to
    // onLinearClick, which dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearClick(v);
      }
    });
    // Clicks are taken on the whole tab row, not on the text label inside it, so each label is
    // fetched separately without a listener.
    view = Utils.findRequiredView(source, R.id.help_linear_one, "field 'mHelpLinearOne' and method 'onLinearClick'");
    target.mHelpLinearOne = Utils.castView(view, R.id.help_linear_one, "field 'mHelpLinearOne'", LinearLayout.class);
    viewLinearOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearClick(v);
      }
    });
    target.mHelpTextOne = Utils.findRequiredViewAsType(source, R.id.help_text_one, "field 'mHelpTextOne'", TextView.class);
    target.mHelpTextTwo = Utils.findRequiredViewAsType(source, R.id.help_text_two, "field 'mHelpTextTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.help_linear_two, "field 'mHelpLinearTwo' and method 'onLinearClick'");
    target.mHelpLinearTwo = Utils.castView(view, R.id.help_linear_two, "field 'mHelpLinearTwo'", LinearLayout.class);
    viewLinearTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearClick(v);
      }
    });
    target.mHelpTextThree = Utils.findRequiredViewAsType(source, R.id.help_text_three, "field 'mHelpTextThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.help_linear_three, "field 'mHelpLinearThree' and method 'onLinearClick'");
    target.mHelpLinearThree = Utils.castView(view, R.id.help_linear_three, "field 'mHelpLinearThree'", LinearLayout.class);
    viewLinearThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearClick(v);
      }
    });
    target.mHelpTextFour = Utils.findRequiredViewAsType(source, R.id.help_text_four, "field 'mHelpTextFour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.help_linear_four, "field 'mHelpLinearFour' and method 'onLinearClick'");
    target.mHelpLinearFour = Utils.castView(view, R.id.help_linear_four, "field 'mHelpLinearFour'", LinearLayout.class);
    viewLinearFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearClick(v);
      }
    });
    target.mHelpFragmentAll = Utils.findRequiredViewAsType(source, R.id.help_fragment_all, "field 'mHelpFragmentAll'", LinearLayout.class);
    // The tab line is only type-checked as an ImageView here. HelpActivity also casts its layout
    // params to LinearLayout params, so its parent in the layout must be a LinearLayout.
    target.mTabLine = Utils.findRequiredViewAsType(source, R.id.help_tab_line, "field 'mTabLine'", ImageView.class);
    // The pager is bound before the activity's onCreate continues, so initData() can set its
    // adapter right after binding.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.help_view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.help_btn_go_feedback, "field 'mHelpBtnGoFeedback' and method 'onLinearClick'");
    target.mHelpBtnGoFeedback = Utils.castView(view, R.id.help_btn_go_feedback, "field 'mHelpBtnGoFeedback'", Button.class);
    viewBtnGoFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // A second call finds the target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from referencing its views after unbinding.
    target.mBack = null;
    target.mHelpLinearOne = null;
    target.mHelpTextOne = null;
    target.mHelpTextTwo = null;
    target.mHelpLinearTwo = null;
    target.mHelpTextThree = null;
    target.mHelpLinearThree = null;
    target.mHelpTextFour = null;
    target.mHelpLinearFour = null;
    target.mHelpFragmentAll = null;
    target.mTabLine = null;
    target.mViewPager = null;
    target.mHelpBtnGoFeedback = null;

    // Listeners are removed through the references kept here, since the activity's own fields were
    // just set to null.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLinearOne.setOnClickListener(null);
    viewLinearOne = null;
    viewLinearTwo.setOnClickListener(null);
    viewLinearTwo = null;
    viewLinearThree.setOnClickListener(null);
    viewLinearThree = null;
    viewLinearFour.setOnClickListener(null);
    viewLinearFour = null;
    viewBtnGoFeedback.setOnClickListener(null);
    viewBtnGoFeedback = null;
  }
}
