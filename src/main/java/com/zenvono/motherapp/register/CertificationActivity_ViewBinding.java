/*
 * Binds a CertificationActivity to its inflated layout in the ButterKnife style. The constructor
 * looks up each required view under the given source root and casts it into the matching activity
 * field. For seven clickable views it also installs a debouncing listener that forwards to the
 * activity's single onClick handler. Those seven views are also kept in this object's fields so
 * that unbind, which must run at most once after binding, can detach their listeners and clear
 * every bound field.
 */
package com.zenvono.motherapp.register;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.view.QNumberPicker;

public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, then null; unbind uses the null value to reject a second
   * call.
   */
  private CertificationActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the six view fields below serve the
   * same purpose.
   */
  private View viewBack;

  private View viewGradeAll;

  private View viewImg;

  private View viewImgAdd;

  private View viewBtnStart;

  private View viewBtnGrade;

  private View viewViewGrade;

  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails rather than returning null when the id is absent from source, and the
    // quoted description names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.certification_back, "field 'mBack' and method 'onClick'");
    // castView checks the found view is an ImageView, so a type change in the layout fails here at
    // bind time instead of at first use.
    target.mBack = Utils.castView(view, R.id.certification_back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // The listener captures target, so the activity stays reachable from this view until unbind
    // removes it; the library's debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners call the same onClick, so that method must tell the views apart by
        // the clicked view.
        target.onClick(clicked);
      }
    });
    // Found and cast in one step because it has no listener and so needs no reference kept here.
    target.mCertificationGradeText = Utils.findRequiredViewAsType(source, R.id.certification_grade_text, "field 'mCertificationGradeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.certification_grade_all, "field 'mCertificationGradeAll' and method 'onClick'");
    target.mCertificationGradeAll = Utils.castView(view, R.id.certification_grade_all, "field 'mCertificationGradeAll'", LinearLayout.class);
    viewGradeAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.certification_img, "field 'mCertificationImg' and method 'onClick'");
    target.mCertificationImg = Utils.castView(view, R.id.certification_img, "field 'mCertificationImg'", ImageView.class);
    viewImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.certification_img_add, "field 'mCertificationImgAdd' and method 'onClick'");
    target.mCertificationImgAdd = Utils.castView(view, R.id.certification_img_add, "field 'mCertificationImgAdd'", LinearLayout.class);
    viewImgAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.certification_btn_start, "field 'mCertificationBtnStart' and method 'onClick'");
    target.mCertificationBtnStart = Utils.castView(view, R.id.certification_btn_start, "field 'mCertificationBtnStart'", Button.class);
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The layout view must be a QNumberPicker or binding fails; it takes no click listener.
    target.mNumberPicker = Utils.findRequiredViewAsType(source, R.id.number_picker_grade, "field 'mNumberPicker'", QNumberPicker.class);
    view = Utils.findRequiredView(source, R.id.certification_btn_grade, "field 'mCertificationBtnGrade' and method 'onClick'");
    target.mCertificationBtnGrade = Utils.castView(view, R.id.certification_btn_grade, "field 'mCertificationBtnGrade'", Button.class);
    viewBtnGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.certification_view_grade, "field 'mCertificationViewGrade' and method 'onClick'");
    target.mCertificationViewGrade = Utils.castView(view, R.id.certification_view_grade, "field 'mCertificationViewGrade'", RelativeLayout.class);
    viewViewGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound last and, like the grade text and number picker, has no listener to detach later.
    target.mCertificationImgDefault = Utils.findRequiredViewAsType(source, R.id.certification_img_default, "field 'mCertificationImgDefault'", ImageView.class);
  }

  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    // A second unbind, or one after a failed bind left target unset, throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call hits the check above even if a step below throws.
    this.target = null;

    target.mBack = null;
    target.mCertificationGradeText = null;
    target.mCertificationGradeAll = null;
    target.mCertificationImg = null;
    target.mCertificationImgAdd = null;
    target.mCertificationBtnStart = null;
    target.mNumberPicker = null;
    target.mCertificationBtnGrade = null;
    target.mCertificationViewGrade = null;
    target.mCertificationImgDefault = null;

    // Setting the listener to null drops the anonymous listener and its captured activity; each
    // field is then nulled so this binding no longer holds the view.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGradeAll.setOnClickListener(null);
    viewGradeAll = null;
    viewImg.setOnClickListener(null);
    viewImg = null;
    viewImgAdd.setOnClickListener(null);
    viewImgAdd = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewBtnGrade.setOnClickListener(null);
    viewBtnGrade = null;
    viewViewGrade.setOnClickListener(null);
    viewViewGrade = null;
  }
}
