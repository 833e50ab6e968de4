/*
 * Connects EditRecordActivity's layout views to its fields and sends clicks on eight of them to
 * the activity's onClick(View). The constructor looks up each view by id and throws, with a
 * message naming the field, if the view is missing or has the wrong type. It keeps a private
 * reference to each clickable view. unbind undoes this exactly once: it clears the activity's
 * fields and detaches every listener, and a second call throws IllegalStateException. The date and
 * content views are bound with no click handler.
 */
package com.zenvono.motherapp.mine.mother.record;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class EditRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private EditRecordActivity target;

  /**
   * Clickable views are stored separately so unbind can remove their listeners after it clears the
   * activity's fields.
   */
  private View backView;

  private View imgView;

  private View imgTwoView;

  private View imgThreeView;

  private View btnStartView;

  private View imgDeleteView;

  private View imgTwoDeleteView;

  private View imgThreeDeleteView;

  public EditRecordActivity_ViewBinding(final EditRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails on an absent id, and the description string names the field and
    // method so the error shows which binding broke.
    view = Utils.findRequiredView(source, R.id.edit_record_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.edit_record_back, "field 'mBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap reaches
    // target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Date and content are looked up by type only; they get no listener and so need no private
    // view reference.
    target.mAddRecordDate = Utils.findRequiredViewAsType(source, R.id.edit_record_date, "field 'mAddRecordDate'", TextView.class);
    target.mAddRecordContent = Utils.findRequiredViewAsType(source, R.id.edit_record_content, "field 'mAddRecordContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_record_img, "field 'mAddRecordImg' and method 'onClick'");
    target.mAddRecordImg = Utils.castView(view, R.id.edit_record_img, "field 'mAddRecordImg'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_record_img_two, "field 'mAddRecordImgTwo' and method 'onClick'");
    target.mAddRecordImgTwo = Utils.castView(view, R.id.edit_record_img_two, "field 'mAddRecordImgTwo'", ImageView.class);
    imgTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_record_img_three, "field 'mAddRecordImgThree' and method 'onClick'");
    target.mAddRecordImgThree = Utils.castView(view, R.id.edit_record_img_three, "field 'mAddRecordImgThree'", ImageView.class);
    imgThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // All eight clickable views call the same target.onClick, which has to tell them apart by the
    // View it receives.
    view = Utils.findRequiredView(source, R.id.edit_record_btn_start, "field 'mAddRecordBtnStart' and method 'onClick'");
    target.mAddRecordBtnStart = Utils.castView(view, R.id.edit_record_btn_start, "field 'mAddRecordBtnStart'", Button.class);
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_record_img_delete, "field 'mAddRecordImgDelete' and method 'onClick'");
    target.mAddRecordImgDelete = Utils.castView(view, R.id.edit_record_img_delete, "field 'mAddRecordImgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_record_img_two_delete, "field 'mAddRecordImgTwoDelete' and method 'onClick'");
    target.mAddRecordImgTwoDelete = Utils.castView(view, R.id.edit_record_img_two_delete, "field 'mAddRecordImgTwoDelete'", ImageView.class);
    imgTwoDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_record_img_three_delete, "field 'mAddRecordImgThreeDelete' and method 'onClick'");
    target.mAddRecordImgThreeDelete = Utils.castView(view, R.id.edit_record_img_three_delete, "field 'mAddRecordImgThreeDelete'", ImageView.class);
    imgThreeDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditRecordActivity target = this.target;
    // target is checked and nulled before anything else, so unbind can only run once; a second
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any later code that touches them
    // must handle null.
    target.mBack = null;
    target.mAddRecordDate = null;
    target.mAddRecordContent = null;
    target.mAddRecordImg = null;
    target.mAddRecordImgTwo = null;
    target.mAddRecordImgThree = null;
    target.mAddRecordBtnStart = null;
    target.mAddRecordImgDelete = null;
    target.mAddRecordImgTwoDelete = null;
    target.mAddRecordImgThreeDelete = null;

    // Each anonymous listener captures target, so removing the listeners also drops those
    // references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    imgTwoView.setOnClickListener(null);
    imgTwoView = null;
    imgThreeView.setOnClickListener(null);
    imgThreeView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    imgTwoDeleteView.setOnClickListener(null);
    imgTwoDeleteView = null;
    imgThreeDeleteView.setOnClickListener(null);
    imgThreeDeleteView = null;
  }
}
