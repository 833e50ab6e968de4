/*
 * Connects EditOthersActivity's view fields to views in a given layout, and sends clicks on the
 * back button and the three platform rows to the activity's onClick. The constructor looks up each
 * id, casts the view to the field's type, assigns it, and attaches a debouncing click listener to
 * each of the four clickable views. unbind reverses this: it clears the activity's fields,
 * detaches the listeners and drops its own references. A second call to unbind throws.
 */
package com.zenvono.motherapp.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class EditOthersActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterward marks the bindings as cleared.
   */
  private EditOthersActivity target;

  /**
   * These four click targets are kept here so unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View viewOthersBack;

  private View viewOthersLinearWeixin;

  private View viewOthersLinearQq;

  private View viewOthersLinearWeibo;

  public EditOthersActivity_ViewBinding(EditOthersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.others_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.others_back, "field 'mBack'", ImageView.class);
    viewOthersBack = view;
    // DebouncingOnClickListener drops a rapid repeat click, so one tap cannot start two
    // authorizations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The text labels are only assigned; they get no listener, and taps are handled by their
    // enclosing rows.
    target.mOthersTextWeixin = Utils.findRequiredViewAsType(source, R.id.others_text_weixin, "field 'mOthersTextWeixin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.others_linear_weixin, "field 'mOthersLinearWeixin' and method 'onClick'");
    target.mOthersLinearWeixin = Utils.castView(view, R.id.others_linear_weixin, "field 'mOthersLinearWeixin'", LinearLayout.class);
    viewOthersLinearWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mOthersTextQq = Utils.findRequiredViewAsType(source, R.id.others_text_qq, "field 'mOthersTextQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.others_linear_qq, "field 'mOthersLinearQq' and method 'onClick'");
    target.mOthersLinearQq = Utils.castView(view, R.id.others_linear_qq, "field 'mOthersLinearQq'", LinearLayout.class);
    viewOthersLinearQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mOthersTextWeibo = Utils.findRequiredViewAsType(source, R.id.others_text_weibo, "field 'mOthersTextWeibo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.others_linear_weibo, "field 'mOthersLinearWeibo' and method 'onClick'");
    target.mOthersLinearWeibo = Utils.castView(view, R.id.others_linear_weibo, "field 'mOthersLinearWeibo'", LinearLayout.class);
    viewOthersLinearWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    EditOthersActivity target = this.target;
    // Guards against a double unbind, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mOthersTextWeixin = null;
    target.mOthersLinearWeixin = null;
    target.mOthersTextQq = null;
    target.mOthersLinearQq = null;
    target.mOthersTextWeibo = null;
    target.mOthersLinearWeibo = null;

    // Removing the listeners stops later clicks from calling onClick on the released activity.
    viewOthersBack.setOnClickListener(null);
    viewOthersBack = null;
    viewOthersLinearWeixin.setOnClickListener(null);
    viewOthersLinearWeixin = null;
    viewOthersLinearQq.setOnClickListener(null);
    viewOthersLinearQq = null;
    viewOthersLinearWeibo.setOnClickListener(null);
    viewOthersLinearWeibo = null;
  }
}
