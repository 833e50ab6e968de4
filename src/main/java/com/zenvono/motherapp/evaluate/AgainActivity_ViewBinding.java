/*
 * Connects AgainActivity's layout to its fields and click handler. The constructor finds the back
 * image, the bottom button and the reply list under source, stores them in the activity's fields
 * and routes clicks on the first two to onClick. unbind reverses this, and only once.
 */
package com.zenvono.motherapp.evaluate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class AgainActivity_ViewBinding implements Unbinder {
  private AgainActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View viewBack;

  private View viewBottomBtnZixunAgain;

  public AgainActivity_ViewBinding(final AgainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description text appears
    // only in that error.
    view = Utils.findRequiredView(source, R.id.cancel_reason_back_again, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.cancel_reason_back_again, "field 'mBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_btn_zixun_again, "field 'mBottomBtnZixunAgain' and method 'onClick'");
    target.mBottomBtnZixunAgain = Utils.castView(view, R.id.bottom_btn_zixun_again, "field 'mBottomBtnZixunAgain'", Button.class);
    viewBottomBtnZixunAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.again_ans_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AgainActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mBottomBtnZixunAgain = null;
    target.mRecyclerView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBottomBtnZixunAgain.setOnClickListener(null);
    viewBottomBtnZixunAgain = null;
  }
}
