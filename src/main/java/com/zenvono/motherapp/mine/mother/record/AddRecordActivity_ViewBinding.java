/*
 * Binds the views of an AddRecordActivity layout to the activity's fields and routes their clicks.
 * The constructor looks up ten views under the given root and casts each into the matching field
 * of the target. Clicks on eight of them go to the target's single onClick method. Those eight
 * views are also kept here so that unbind can later remove their listeners. unbind clears the
 * target's fields and listeners and can run only once for each binding.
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

public class AddRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, and a second unbind call is
   * detected by finding it already null.
   */
  private AddRecordActivity target;

  /**
   * Each view* field keeps a view that was given a click listener, so that unbind can remove that
   * listener again.
   */
  private View viewBack;

  private View viewImg;

  private View viewBtnStart;

  private View viewImgTwo;

  private View viewImgThree;

  private View viewImgDelete;

  private View viewImgTwoDelete;

  private View viewImgThreeDelete;

  /**
   * source is the root searched for each id. findRequiredView throws when an id is absent, and the
   * description string names the field and method in that error message.
   */
  public AddRecordActivity_ViewBinding(final AddRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_record_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.add_record_back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. Every clickable
    // view here forwards to the same onClick, which has to tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The date and content views get no listener, so only their field is set and no reference to
    // them is kept in this object.
    target.mAddRecordDate = Utils.findRequiredViewAsType(source, R.id.add_record_date, "field 'mAddRecordDate'", TextView.class);
    target.mAddRecordContent = Utils.findRequiredViewAsType(source, R.id.add_record_content, "field 'mAddRecordContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_record_img, "field 'mAddRecordImg' and method 'onClick'");
    target.mAddRecordImg = Utils.castView(view, R.id.add_record_img, "field 'mAddRecordImg'", ImageView.class);
    viewImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_record_btn_start, "field 'mAddRecordBtnStart' and method 'onClick'");
    target.mAddRecordBtnStart = Utils.castView(view, R.id.add_record_btn_start, "field 'mAddRecordBtnStart'", Button.class);
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_record_img_two, "field 'mAddRecordImgTwo' and method 'onClick'");
    target.mAddRecordImgTwo = Utils.castView(view, R.id.add_record_img_two, "field 'mAddRecordImgTwo'", ImageView.class);
    viewImgTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_record_img_three, "field 'mAddRecordImgThree' and method 'onClick'");
    target.mAddRecordImgThree = Utils.castView(view, R.id.add_record_img_three, "field 'mAddRecordImgThree'", ImageView.class);
    viewImgThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_record_img_delete, "field 'mAddRecordImgDelete' and method 'onClick'");
    target.mAddRecordImgDelete = Utils.castView(view, R.id.add_record_img_delete, "field 'mAddRecordImgDelete'", ImageView.class);
    viewImgDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_record_img_two_delete, "field 'mAddRecordImgTwoDelete' and method 'onClick'");
    target.mAddRecordImgTwoDelete = Utils.castView(view, R.id.add_record_img_two_delete, "field 'mAddRecordImgTwoDelete'", ImageView.class);
    viewImgTwoDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_record_img_three_delete, "field 'mAddRecordImgThreeDelete' and method 'onClick'");
    target.mAddRecordImgThreeDelete = Utils.castView(view, R.id.add_record_img_three_delete, "field 'mAddRecordImgThreeDelete'", ImageView.class);
    viewImgThreeDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything else, so a repeated
    // call fails with IllegalStateException instead of clearing twice.
    AddRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mAddRecordDate = null;
    target.mAddRecordContent = null;
    target.mAddRecordImg = null;
    target.mAddRecordBtnStart = null;
    target.mAddRecordImgTwo = null;
    target.mAddRecordImgThree = null;
    target.mAddRecordImgDelete = null;
    target.mAddRecordImgTwoDelete = null;
    target.mAddRecordImgThreeDelete = null;

    // Each anonymous listener captures the target activity. Clearing the listeners means the views
    // no longer reference the activity after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewImg.setOnClickListener(null);
    viewImg = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewImgTwo.setOnClickListener(null);
    viewImgTwo = null;
    viewImgThree.setOnClickListener(null);
    viewImgThree = null;
    viewImgDelete.setOnClickListener(null);
    viewImgDelete = null;
    viewImgTwoDelete.setOnClickListener(null);
    viewImgTwoDelete = null;
    viewImgThreeDelete.setOnClickListener(null);
    viewImgThreeDelete = null;
  }
}
