/*
 * Binds EvaluateDetailsActivity's back image, its five star images, the tag RecyclerView and the
 * content TextView by id. Clicks on the back image go to the activity's onClick through a
 * debouncing listener. Each lookup throws if its view is missing or has another type, so the
 * layout must contain all eight ids with matching types. unbind sets every bound field on the
 * activity to null and removes the back listener. A second call throws because target has already
 * been cleared.
 */
package com.zenvono.motherapp.evaluate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class EvaluateDetailsActivity_ViewBinding implements Unbinder {
  private EvaluateDetailsActivity target;

  /**
   * The only clickable view. It is stored so unbind can remove its listener after the activity's
   * fields are nulled.
   */
  private View backView;

  public EvaluateDetailsActivity_ViewBinding(final EvaluateDetailsActivity target, View source
      ) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.evaluate_details_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.evaluate_details_back, "field 'mBack'", ImageView.class);
    backView = view;
    // Repeated clicks in quick succession are filtered, so a double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The star images are bound as one through five, and loadPage fills red stars in that order.
    target.mEvaluateImgOne = Utils.findRequiredViewAsType(source, R.id.evaluate_details_img_one, "field 'mEvaluateImgOne'", ImageView.class);
    target.mEvaluateImgTwo = Utils.findRequiredViewAsType(source, R.id.evaluate_details_img_two, "field 'mEvaluateImgTwo'", ImageView.class);
    target.mEvaluateImgThree = Utils.findRequiredViewAsType(source, R.id.evaluate_details_img_three, "field 'mEvaluateImgThree'", ImageView.class);
    target.mEvaluateImgFour = Utils.findRequiredViewAsType(source, R.id.evaluate_details_img_four, "field 'mEvaluateImgFour'", ImageView.class);
    target.mEvaluateImgFive = Utils.findRequiredViewAsType(source, R.id.evaluate_details_img_five, "field 'mEvaluateImgFive'", ImageView.class);
    target.mEvaluateRv = Utils.findRequiredViewAsType(source, R.id.evaluate_details_rv, "field 'mEvaluateRv'", RecyclerView.class);
    target.mEvaluateContent = Utils.findRequiredViewAsType(source, R.id.evaluate_details_content, "field 'mEvaluateContent'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateDetailsActivity target = this.target;
    // Guards against a second unbind, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mEvaluateImgOne = null;
    target.mEvaluateImgTwo = null;
    target.mEvaluateImgThree = null;
    target.mEvaluateImgFour = null;
    target.mEvaluateImgFive = null;
    target.mEvaluateRv = null;
    target.mEvaluateContent = null;

    // The listener is removed through the stored view because target.mBack was set to null above.
    backView.setOnClickListener(null);
    backView = null;
  }
}
