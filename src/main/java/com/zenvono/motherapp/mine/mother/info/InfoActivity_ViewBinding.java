/*
 * Connects an InfoActivity to the views of its layout. The constructor looks up twenty-eight
 * required views by id and stores each one in a field of the activity. Sixteen of them also get a
 * debouncing click listener that forwards to the activity's single onClick(View). unbind()
 * reverses this: it clears the activity's fields and detaches every listener installed here. The
 * private view fields exist only so that unbind can reach the clicked views again after the
 * activity's own fields are nulled.
 */
package com.zenvono.motherapp.mine.mother.info;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;

public class InfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private InfoActivity target;

  /**
   * Each of these sixteen fields keeps a view that received a click listener, so unbind can remove
   * that listener after the activity's matching field has been nulled.
   */
  private View viewBack;

  private View viewLinearHead;

  private View viewLinearName;

  private View viewLinearSex;

  private View viewLinearBirth;

  private View viewLinearArea;

  private View viewLinearPhone;

  private View viewLinearOthers;

  private View viewLinearEditRenzheng;

  private View viewLinearEditIntro;

  private View viewLinearEditTag;

  private View viewEditSexNan;

  private View viewEditSexNv;

  private View viewEditBtnSex;

  private View viewEditViewSexShow;

  private View viewEditViewSex;

  /**
   * Lookups run one after another. If an id is missing or a view has the wrong class, the library
   * call throws and the constructor stops, leaving the activity fields assigned up to that point
   * already set.
   */
  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the untyped result so the same object can be cast
    // into the activity field and also kept for unbind.
    View view;
    // The description string only feeds the error message raised when no view with this id exists
    // under source.
    view = Utils.findRequiredView(source, R.id.info_back, "field 'mBack' and method 'onClick'");
    // castView checks the found view against ImageView and fails with the field description if the
    // layout declares another class.
    target.mBack = Utils.castView(view, R.id.info_back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a rapid double tap reaches onClick once. The anonymous listener captures
    // target, so this view keeps the activity reachable until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onClick, so the activity has to tell
        // the sources apart by v.getId().
        target.onClick(v);
      }
    });
    // A view with no click handler is found and type-checked in one call. It needs no private
    // field, because unbind only has to null it on the activity.
    target.mInfoImgHead = Utils.findRequiredViewAsType(source, R.id.info_img_head, "field 'mInfoImgHead'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.info_linear_head, "field 'mInfoLinearHead' and method 'onClick'");
    target.mInfoLinearHead = Utils.castView(view, R.id.info_linear_head, "field 'mInfoLinearHead'", LinearLayout.class);
    viewLinearHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mInfoTextName = Utils.findRequiredViewAsType(source, R.id.info_text_name, "field 'mInfoTextName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_linear_name, "field 'mInfoLinearName' and method 'onClick'");
    target.mInfoLinearName = Utils.castView(view, R.id.info_linear_name, "field 'mInfoLinearName'", LinearLayout.class);
    viewLinearName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mInfoTextSex = Utils.findRequiredViewAsType(source, R.id.info_text_sex, "field 'mInfoTextSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_linear_sex, "field 'mInfoLinearSex' and method 'onClick'");
    target.mInfoLinearSex = Utils.castView(view, R.id.info_linear_sex, "field 'mInfoLinearSex'", LinearLayout.class);
    viewLinearSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mInfoTextBirth = Utils.findRequiredViewAsType(source, R.id.info_text_birth, "field 'mInfoTextBirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_linear_birth, "field 'mInfoLinearBirth' and method 'onClick'");
    target.mInfoLinearBirth = Utils.castView(view, R.id.info_linear_birth, "field 'mInfoLinearBirth'", LinearLayout.class);
    viewLinearBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mInfoTextArea = Utils.findRequiredViewAsType(source, R.id.info_text_area, "field 'mInfoTextArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_linear_area, "field 'mInfoLinearArea' and method 'onClick'");
    target.mInfoLinearArea = Utils.castView(view, R.id.info_linear_area, "field 'mInfoLinearArea'", LinearLayout.class);
    viewLinearArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mInfoTextPhone = Utils.findRequiredViewAsType(source, R.id.info_text_phone, "field 'mInfoTextPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_linear_phone, "field 'mInfoLinearPhone' and method 'onClick'");
    target.mInfoLinearPhone = Utils.castView(view, R.id.info_linear_phone, "field 'mInfoLinearPhone'", LinearLayout.class);
    viewLinearPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mInfoTextOthers = Utils.findRequiredViewAsType(source, R.id.info_text_others, "field 'mInfoTextOthers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_linear_others, "field 'mInfoLinearOthers' and method 'onClick'");
    target.mInfoLinearOthers = Utils.castView(view, R.id.info_linear_others, "field 'mInfoLinearOthers'", LinearLayout.class);
    viewLinearOthers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_linear_edit_renzheng, "field 'mInfoLinearEditRenzheng' and method 'onClick'");
    target.mInfoLinearEditRenzheng = Utils.castView(view, R.id.info_linear_edit_renzheng, "field 'mInfoLinearEditRenzheng'", LinearLayout.class);
    viewLinearEditRenzheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View: no type check is made and no listener is added.
    target.mInfoLinearViewRenzheng = Utils.findRequiredView(source, R.id.info_linear_view_renzheng, "field 'mInfoLinearViewRenzheng'");
    view = Utils.findRequiredView(source, R.id.info_linear_edit_intro, "field 'mInfoLinearEditIntro' and method 'onClick'");
    target.mInfoLinearEditIntro = Utils.castView(view, R.id.info_linear_edit_intro, "field 'mInfoLinearEditIntro'", LinearLayout.class);
    viewLinearEditIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Also bound as an untyped View with no listener, so unbind only nulls the activity field.
    target.mInfoViewEditIntro = Utils.findRequiredView(source, R.id.info_view_edit_intro, "field 'mInfoViewEditIntro'");
    view = Utils.findRequiredView(source, R.id.info_linear_edit_tag, "field 'mInfoLinearEditTag' and method 'onClick'");
    target.mInfoLinearEditTag = Utils.castView(view, R.id.info_linear_edit_tag, "field 'mInfoLinearEditTag'", LinearLayout.class);
    viewLinearEditTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only looked up and typed for the activity's use; no click handling is attached.
    target.mInfoLinearTeacherView = Utils.findRequiredViewAsType(source, R.id.info_linear_teacher_view, "field 'mInfoLinearTeacherView'", LinearLayout.class);
    target.mEditImgNan = Utils.findRequiredViewAsType(source, R.id.edit_img_nan, "field 'mEditImgNan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edit_sex_nan, "field 'mEditSexNan' and method 'onClick'");
    target.mEditSexNan = Utils.castView(view, R.id.edit_sex_nan, "field 'mEditSexNan'", LinearLayout.class);
    viewEditSexNan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEditImgNv = Utils.findRequiredViewAsType(source, R.id.edit_img_nv, "field 'mEditImgNv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edit_sex_nv, "field 'mEditSexNv' and method 'onClick'");
    target.mEditSexNv = Utils.castView(view, R.id.edit_sex_nv, "field 'mEditSexNv'", LinearLayout.class);
    viewEditSexNv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike the LinearLayout rows, this click target must be a Button, or the cast fails.
    view = Utils.findRequiredView(source, R.id.edit_btn_sex, "field 'mEditBtnSex' and method 'onClick'");
    target.mEditBtnSex = Utils.castView(view, R.id.edit_btn_sex, "field 'mEditBtnSex'", Button.class);
    viewEditBtnSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_view_sex_show, "field 'mEditViewSexShow' and method 'onClick'");
    target.mEditViewSexShow = Utils.castView(view, R.id.edit_view_sex_show, "field 'mEditViewSexShow'", LinearLayout.class);
    viewEditViewSexShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last lookup. It is cast to RelativeLayout, so changing this container to another class
    // in the layout makes binding fail here.
    view = Utils.findRequiredView(source, R.id.edit_view_sex, "field 'mEditViewSex' and method 'onClick'");
    target.mEditViewSex = Utils.castView(view, R.id.edit_view_sex, "field 'mEditViewSex'", RelativeLayout.class);
    viewEditViewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method still
    // has the activity to null out.
    InfoActivity target = this.target;
    // A second call finds the field already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected while the activity object
    // lives on. Activity code that reads these fields afterwards gets null.
    target.mBack = null;
    target.mInfoImgHead = null;
    target.mInfoLinearHead = null;
    target.mInfoTextName = null;
    target.mInfoLinearName = null;
    target.mInfoTextSex = null;
    target.mInfoLinearSex = null;
    target.mInfoTextBirth = null;
    target.mInfoLinearBirth = null;
    target.mInfoTextArea = null;
    target.mInfoLinearArea = null;
    target.mInfoTextPhone = null;
    target.mInfoLinearPhone = null;
    target.mInfoTextOthers = null;
    target.mInfoLinearOthers = null;
    target.mInfoLinearEditRenzheng = null;
    target.mInfoLinearViewRenzheng = null;
    target.mInfoLinearEditIntro = null;
    target.mInfoViewEditIntro = null;
    target.mInfoLinearEditTag = null;
    target.mInfoLinearTeacherView = null;
    target.mEditImgNan = null;
    target.mEditSexNan = null;
    target.mEditImgNv = null;
    target.mEditSexNv = null;
    target.mEditBtnSex = null;
    target.mEditViewSexShow = null;
    target.mEditViewSex = null;

    // Removing each listener breaks the reference from the view back to the activity that the
    // anonymous listener held. Nulling the private field afterwards drops the binding's own
    // reference to the view.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLinearHead.setOnClickListener(null);
    viewLinearHead = null;
    viewLinearName.setOnClickListener(null);
    viewLinearName = null;
    viewLinearSex.setOnClickListener(null);
    viewLinearSex = null;
    viewLinearBirth.setOnClickListener(null);
    viewLinearBirth = null;
    viewLinearArea.setOnClickListener(null);
    viewLinearArea = null;
    viewLinearPhone.setOnClickListener(null);
    viewLinearPhone = null;
    viewLinearOthers.setOnClickListener(null);
    viewLinearOthers = null;
    viewLinearEditRenzheng.setOnClickListener(null);
    viewLinearEditRenzheng = null;
    viewLinearEditIntro.setOnClickListener(null);
    viewLinearEditIntro = null;
    viewLinearEditTag.setOnClickListener(null);
    viewLinearEditTag = null;
    viewEditSexNan.setOnClickListener(null);
    viewEditSexNan = null;
    viewEditSexNv.setOnClickListener(null);
    viewEditSexNv = null;
    viewEditBtnSex.setOnClickListener(null);
    viewEditBtnSex = null;
    viewEditViewSexShow.setOnClickListener(null);
    viewEditViewSexShow = null;
    viewEditViewSex.setOnClickListener(null);
    viewEditViewSex = null;
  }
}
