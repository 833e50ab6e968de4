/*
 * Attaches a HelpOldActivity to four views from its layout: a back image, a TabLayout, a ViewPager
 * and a feedback button. The back image and the button both forward debounced clicks to the
 * activity's single onClick(View), so that method has to tell them apart by view id. The two
 * private view fields keep the clicked views for unbind(), which nulls the activity's fields,
 * removes both listeners and throws if it is called a second time.
 */
package com.zenvono.motherapp.mine.mother.feedback.old;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class HelpOldActivity_ViewBinding implements Unbinder {
  private HelpOldActivity target;

  private View viewBack;

  private View viewGoFeedback;

  public HelpOldActivity_ViewBinding(final HelpOldActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.help_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.help_back, "field 'mBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tab strip and the pager get no listeners, so unbind only nulls their activity fields.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.help_btn_go_feedback, "field 'mHelpBtnGoFeedback' and method 'onClick'");
    target.mHelpBtnGoFeedback = Utils.castView(view, R.id.help_btn_go_feedback, "field 'mHelpBtnGoFeedback'", Button.class);
    viewGoFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HelpOldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.mHelpBtnGoFeedback = null;

    // The listener is removed through the private field because the activity's matching field has
    // already been set to null above.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGoFeedback.setOnClickListener(null);
    viewGoFeedback = null;
  }
}
