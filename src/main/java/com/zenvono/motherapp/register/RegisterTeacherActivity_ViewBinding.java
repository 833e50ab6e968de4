/*
 * Connects a RegisterTeacherActivity to the views of an inflated layout. The constructor looks up
 * each view by resource id under source, casts it to the class its activity field declares, and
 * stores it on the activity. For 34 of those views it also installs a click listener that forwards
 * to the activity's single onClick(View). The private view fields keep those 34 views so that
 * unbind() can detach the listeners later. The required order is to construct once and then unbind
 * at most once; unbind clears everything the constructor set, and a second call throws
 * IllegalStateException.
 */
package com.zenvono.motherapp.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;

/**
 * Implements Unbinder so the owner can keep this object and call unbind() when the views are torn
 * down. Until then the activity stays reachable from two places: the target field, and the
 * anonymous listeners, which capture the constructor's final target parameter.
 */
public class RegisterTeacherActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the fields. It is set in the constructor and nulled first thing in
   * unbind, so a null value here means the binding was already cleared.
   */
  private RegisterTeacherActivity target;

  /**
   * Each view field holds one view that got a click listener. It exists only so unbind() can reach
   * that view again, remove the listener and drop the reference. Views bound without a listener
   * have no field here.
   */
  private View viewBack;

  private View viewLinearImg;

  private View viewLinearName;

  private View viewLinearSex;

  private View viewLinearSchool;

  private View viewLinearArea;

  private View viewLinearPhone;

  private View viewLinearPsw;

  private View viewLinearSanchang;

  private View viewLinearZizhi;

  private View viewLinearShengfen;

  private View viewLinearIntro;

  private View viewImgSelect;

  private View viewProtocol;

  private View viewBtnStart;

  /**
   * viewViewAll, viewViewSex, viewViewSchool, viewViewPhone and viewViewPsw hold RelativeLayout
   * containers, and the _Show fields hold LinearLayouts. Both are typed as View because unbind
   * only calls setOnClickListener on them.
   */
  private View viewViewAll;

  private View viewBtnName;

  private View viewSexNan;

  private View viewSexNv;

  private View viewBtnSex;

  private View viewViewSex;

  private View viewBtnSchool;

  private View viewViewSchool;

  private View viewCodeGet;

  private View viewBtnPhone;

  private View viewViewPhone;

  private View viewBtnPsw;

  private View viewViewPsw;

  private View viewViewPhoneShow;

  private View viewViewAllShow;

  private View viewViewSexShow;

  private View viewViewSchoolShow;

  private View viewViewPswShow;

  private View viewImgSelectOk;

  /**
   * Binds in one pass, in a fixed order: source is the root searched for every id, and target
   * receives both the fields and the clicks. If an id is missing under source, or is found with
   * the wrong class, the ButterKnife Utils helper throws IllegalStateException, and its message
   * includes the description string. Any fields assigned before that point remain set on target.
   */
  public RegisterTeacherActivity_ViewBinding(final RegisterTeacherActivity target, View source) {
    // Stored before any lookup so that unbind can find the activity to clear. The listeners do not
    // read this field; they use the final parameter, so they keep working even after the field is
    // nulled.
    this.target = target;

    // Temporary reused for each view that is both stored in a field and given a listener. It is
    // reassigned before every such pair, so each listener must be attached right after its own
    // lookup and cast.
    View view;
    // The description mentions both the field and onClick because this view serves both roles. The
    // string is used only to build the error message when the id is not found.
    view = Utils.findRequiredView(source, R.id.register_teacher_back, "field 'mBack' and method 'onClick'");
    // castView checks the found view against ImageView before storing it, so a layout that
    // replaces this element with another class fails here rather than at a later field use.
    target.mBack = Utils.castView(view, R.id.register_teacher_back, "field 'mBack'", ImageView.class);
    // Kept so unbind can remove the listener installed on the next statement.
    viewBack = view;
    // DebouncingOnClickListener shares one enabled flag across every instance and turns it back on
    // with a post to the view's message queue. After one tap is handled, any other tap that
    // arrives before that post runs is dropped, even on a different view. Two fast taps on, say,
    // this back arrow and the start button give only one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view itself, so the activity's onClick receives this exact instance.
        // It can compare the instance, or its id, against register_teacher_back.
        target.onClick(v);
      }
    });
    // findRequiredViewAsType finds and casts in one call. It is used for views the activity reads
    // or updates but that take no click, so these views get no entry among the view fields.
    target.mRegisterTeacherImg = Utils.findRequiredViewAsType(source, R.id.register_teacher_img, "field 'mRegisterTeacherImg'", RoundedImageView.class);
    // The image row follows the same find, cast to LinearLayout, remember and attach steps as the
    // back arrow. The same steps repeat for every row from here through intro.
    view = Utils.findRequiredView(source, R.id.register_teacher_linear_img, "field 'mRegisterTeacherLinearImg' and method 'onClick'");
    target.mRegisterTeacherLinearImg = Utils.castView(view, R.id.register_teacher_linear_img, "field 'mRegisterTeacherLinearImg'", LinearLayout.class);
    viewLinearImg = view;
    // The listener sits on the row container, not on the image or text inside it. A tap anywhere
    // on the row therefore reaches onClick with the LinearLayout as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each text_ TextView is bound just before its row container. The text view itself takes no
    // click, so the activity reaches it only through the field.
    target.mRegisterTeacherTextName = Utils.findRequiredViewAsType(source, R.id.register_teacher_text_name, "field 'mRegisterTeacherTextName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_teacher_linear_name, "field 'mRegisterTeacherLinearName' and method 'onClick'");
    target.mRegisterTeacherLinearName = Utils.castView(view, R.id.register_teacher_linear_name, "field 'mRegisterTeacherLinearName'", LinearLayout.class);
    viewLinearName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The sex row pairs a TextView with a clickable container, like the name row. The sex choices
    // themselves are separate views bound further down.
    target.mRegisterTeacherTextSex = Utils.findRequiredViewAsType(source, R.id.register_teacher_text_sex, "field 'mRegisterTeacherTextSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_teacher_linear_sex, "field 'mRegisterTeacherLinearSex' and method 'onClick'");
    target.mRegisterTeacherLinearSex = Utils.castView(view, R.id.register_teacher_linear_sex, "field 'mRegisterTeacherLinearSex'", LinearLayout.class);
    viewLinearSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The school row is bound like the others. Its picker and confirm button are bound later,
    // after the sex section.
    target.mRegisterTeacherTextSchool = Utils.findRequiredViewAsType(source, R.id.register_teacher_text_school, "field 'mRegisterTeacherTextSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_teacher_linear_school, "field 'mRegisterTeacherLinearSchool' and method 'onClick'");
    target.mRegisterTeacherLinearSchool = Utils.castView(view, R.id.register_teacher_linear_school, "field 'mRegisterTeacherLinearSchool'", LinearLayout.class);
    viewLinearSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Area has a text view and a clickable row like the rows around it. Unlike sanchang, zizhi,
    // shengfen and intro, its marker images at the end include only a _have image and no _no
    // image.
    target.mRegisterTeacherTextArea = Utils.findRequiredViewAsType(source, R.id.register_teacher_text_area, "field 'mRegisterTeacherTextArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_teacher_linear_area, "field 'mRegisterTeacherLinearArea' and method 'onClick'");
    target.mRegisterTeacherLinearArea = Utils.castView(view, R.id.register_teacher_linear_area, "field 'mRegisterTeacherLinearArea'", LinearLayout.class);
    viewLinearArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The phone row container receives taps. The phone number and code inputs are separate
    // EditTexts bound later.
    target.mRegisterTeacherTextPhone = Utils.findRequiredViewAsType(source, R.id.register_teacher_text_phone, "field 'mRegisterTeacherTextPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_teacher_linear_phone, "field 'mRegisterTeacherLinearPhone' and method 'onClick'");
    target.mRegisterTeacherLinearPhone = Utils.castView(view, R.id.register_teacher_linear_phone, "field 'mRegisterTeacherLinearPhone'", LinearLayout.class);
    viewLinearPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The psw row is bound the same way. Its two EditTexts, psw and psw_two, are bound further
    // down without listeners.
    target.mRegisterTeacherTextPsw = Utils.findRequiredViewAsType(source, R.id.register_teacher_text_psw, "field 'mRegisterTeacherTextPsw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_teacher_linear_psw, "field 'mRegisterTeacherLinearPsw' and method 'onClick'");
    target.mRegisterTeacherLinearPsw = Utils.castView(view, R.id.register_teacher_linear_psw, "field 'mRegisterTeacherLinearPsw'", LinearLayout.class);
    viewLinearPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Sanchang, zizhi, shengfen and intro rows are bound exactly like the earlier rows. Their
    // paired _no and _have images are bound together at the end of the constructor.
    target.mRegisterTeacherTextSanchang = Utils.findRequiredViewAsType(source, R.id.register_teacher_text_sanchang, "field 'mRegisterTeacherTextSanchang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_teacher_linear_sanchang, "field 'mRegisterTeacherLinearSanchang' and method 'onClick'");
    target.mRegisterTeacherLinearSanchang = Utils.castView(view, R.id.register_teacher_linear_sanchang, "field 'mRegisterTeacherLinearSanchang'", LinearLayout.class);
    viewLinearSanchang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRegisterTeacherTextZizhi = Utils.findRequiredViewAsType(source, R.id.register_teacher_text_zizhi, "field 'mRegisterTeacherTextZizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_teacher_linear_zizhi, "field 'mRegisterTeacherLinearZizhi' and method 'onClick'");
    target.mRegisterTeacherLinearZizhi = Utils.castView(view, R.id.register_teacher_linear_zizhi, "field 'mRegisterTeacherLinearZizhi'", LinearLayout.class);
    viewLinearZizhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRegisterTeacherTextShengfen = Utils.findRequiredViewAsType(source, R.id.register_teacher_text_shengfen, "field 'mRegisterTeacherTextShengfen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_teacher_linear_shengfen, "field 'mRegisterTeacherLinearShengfen' and method 'onClick'");
    target.mRegisterTeacherLinearShengfen = Utils.castView(view, R.id.register_teacher_linear_shengfen, "field 'mRegisterTeacherLinearShengfen'", LinearLayout.class);
    viewLinearShengfen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Intro is the last of the row containers; from here on the bindings cover buttons, inputs and
    // overlay containers.
    target.mRegisterTeacherTextIntro = Utils.findRequiredViewAsType(source, R.id.register_teacher_text_intro, "field 'mRegisterTeacherTextIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_teacher_linear_intro, "field 'mRegisterTeacherLinearIntro' and method 'onClick'");
    target.mRegisterTeacherLinearIntro = Utils.castView(view, R.id.register_teacher_linear_intro, "field 'mRegisterTeacherLinearIntro'", LinearLayout.class);
    viewLinearIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img_select is bound with findRequiredView and castView because it needs both a field and a
    // listener. It has no companion TextView, and onClick receives the ImageView itself.
    view = Utils.findRequiredView(source, R.id.register_teacher_img_select, "field 'mRegisterTeacherImgSelect' and method 'onClick'");
    target.mRegisterTeacherImgSelect = Utils.castView(view, R.id.register_teacher_img_select, "field 'mRegisterTeacherImgSelect'", ImageView.class);
    viewImgSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A TextView made tappable by the listener below. Android's setOnClickListener also marks a
    // non-clickable view as clickable, and unbind's setOnClickListener(null) does not switch that
    // back off.
    view = Utils.findRequiredView(source, R.id.register_teacher_protocol, "field 'mRegisterTeacherProtocol' and method 'onClick'");
    target.mRegisterTeacherProtocol = Utils.castView(view, R.id.register_teacher_protocol, "field 'mRegisterTeacherProtocol'", TextView.class);
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The start button is bound as Button, so a layout element of another class fails the cast
    // here.
    view = Utils.findRequiredView(source, R.id.register_teacher_btn_start, "field 'mRegisterTeacherBtnStart' and method 'onClick'");
    target.mRegisterTeacherBtnStart = Utils.castView(view, R.id.register_teacher_btn_start, "field 'mRegisterTeacherBtnStart'", Button.class);
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // EditText fields get no listener, so typing never reaches onClick. Their contents have to be
    // read from the field directly.
    target.mRegisterTeacherEtName = Utils.findRequiredViewAsType(source, R.id.register_teacher_et_name, "field 'mRegisterTeacherEtName'", EditText.class);
    // Bound as RelativeLayout; castView accepts only a RelativeLayout or a subclass, so any other
    // ViewGroup at this id throws even though it would be a valid View.
    view = Utils.findRequiredView(source, R.id.register_teacher_view_all, "field 'mRegisterTeacherViewAll' and method 'onClick'");
    target.mRegisterTeacherViewAll = Utils.castView(view, R.id.register_teacher_view_all, "field 'mRegisterTeacherViewAll'", RelativeLayout.class);
    viewViewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_name is a Button with a listener. Like every other clickable view, it routes to the same
    // onClick, which sees only the view passed in.
    view = Utils.findRequiredView(source, R.id.register_teacher_btn_name, "field 'mRegisterTeacherBtnName' and method 'onClick'");
    target.mRegisterTeacherBtnName = Utils.castView(view, R.id.register_teacher_btn_name, "field 'mRegisterTeacherBtnName'", Button.class);
    viewBtnName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each sex option has a separate image and clickable container. The images nan and nv are
    // plain fields, while taps land on sex_nan or sex_nv, and the LinearLayout is what onClick
    // receives.
    target.mRegisterTeacherImgNan = Utils.findRequiredViewAsType(source, R.id.register_teacher_img_nan, "field 'mRegisterTeacherImgNan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.register_teacher_sex_nan, "field 'mRegisterTeacherSexNan' and method 'onClick'");
    target.mRegisterTeacherSexNan = Utils.castView(view, R.id.register_teacher_sex_nan, "field 'mRegisterTeacherSexNan'", LinearLayout.class);
    viewSexNan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRegisterTeacherImgNv = Utils.findRequiredViewAsType(source, R.id.register_teacher_img_nv, "field 'mRegisterTeacherImgNv'", ImageView.class);
    // Bound in the same order as the nan option: image first, then the clickable LinearLayout.
    view = Utils.findRequiredView(source, R.id.register_teacher_sex_nv, "field 'mRegisterTeacherSexNv' and method 'onClick'");
    target.mRegisterTeacherSexNv = Utils.castView(view, R.id.register_teacher_sex_nv, "field 'mRegisterTeacherSexNv'", LinearLayout.class);
    viewSexNv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_sex follows the two option containers. Like btn_name, it is a Button that forwards to
    // onClick.
    view = Utils.findRequiredView(source, R.id.register_teacher_btn_sex, "field 'mRegisterTeacherBtnSex' and method 'onClick'");
    target.mRegisterTeacherBtnSex = Utils.castView(view, R.id.register_teacher_btn_sex, "field 'mRegisterTeacherBtnSex'", Button.class);
    viewBtnSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view_sex is a RelativeLayout that takes its own clicks, separate from the option containers
    // inside the same id range.
    view = Utils.findRequiredView(source, R.id.register_teacher_view_sex, "field 'mRegisterTeacherViewSex' and method 'onClick'");
    target.mRegisterTeacherViewSex = Utils.castView(view, R.id.register_teacher_view_sex, "field 'mRegisterTeacherViewSex'", RelativeLayout.class);
    viewViewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The NumberPicker at number_picker_school gets no click listener, so changes to its value
    // never pass through onClick. Code that needs the value must query the picker.
    target.mNumberPicker = Utils.findRequiredViewAsType(source, R.id.number_picker_school, "field 'mNumberPicker'", NumberPicker.class);
    // btn_school is bound right after the picker. Its Button click goes through onClick like every
    // other bound control.
    view = Utils.findRequiredView(source, R.id.register_teacher_btn_school, "field 'mRegisterTeacherBtnSchool' and method 'onClick'");
    target.mRegisterTeacherBtnSchool = Utils.castView(view, R.id.register_teacher_btn_school, "field 'mRegisterTeacherBtnSchool'", Button.class);
    viewBtnSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view_school is another RelativeLayout container with its own listener, cast the same way as
    // view_all and view_sex.
    view = Utils.findRequiredView(source, R.id.register_teacher_view_school, "field 'mRegisterTeacherViewSchool' and method 'onClick'");
    target.mRegisterTeacherViewSchool = Utils.castView(view, R.id.register_teacher_view_school, "field 'mRegisterTeacherViewSchool'", RelativeLayout.class);
    viewViewSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The phone and code EditTexts are plain fields. Among the three phone inputs, only the
    // code_get TextView below is tappable.
    target.mRegisterTeacherEtPhone = Utils.findRequiredViewAsType(source, R.id.register_teacher_et_phone, "field 'mRegisterTeacherEtPhone'", EditText.class);
    target.mRegisterTeacherEtCode = Utils.findRequiredViewAsType(source, R.id.register_teacher_et_code, "field 'mRegisterTeacherEtCode'", EditText.class);
    // code_get is a TextView, not a Button, so it becomes clickable only through the listener set
    // below.
    view = Utils.findRequiredView(source, R.id.register_teacher_code_get, "field 'mRegisterTeacherCodeGet' and method 'onClick'");
    target.mRegisterTeacherCodeGet = Utils.castView(view, R.id.register_teacher_code_get, "field 'mRegisterTeacherCodeGet'", TextView.class);
    viewCodeGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_phone is a Button forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.register_teacher_btn_phone, "field 'mRegisterTeacherBtnPhone' and method 'onClick'");
    target.mRegisterTeacherBtnPhone = Utils.castView(view, R.id.register_teacher_btn_phone, "field 'mRegisterTeacherBtnPhone'", Button.class);
    viewBtnPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view_phone is a RelativeLayout container bound with a listener, like the other view_
    // containers.
    view = Utils.findRequiredView(source, R.id.register_teacher_view_phone, "field 'mRegisterTeacherViewPhone' and method 'onClick'");
    target.mRegisterTeacherViewPhone = Utils.castView(view, R.id.register_teacher_view_phone, "field 'mRegisterTeacherViewPhone'", RelativeLayout.class);
    viewViewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Two password EditTexts, psw and psw_two, bound as fields without listeners; any comparison
    // between them happens in the activity, not here.
    target.mRegisterTeacherEtPsw = Utils.findRequiredViewAsType(source, R.id.register_teacher_et_psw, "field 'mRegisterTeacherEtPsw'", EditText.class);
    target.mRegisterTeacherEtPswTwo = Utils.findRequiredViewAsType(source, R.id.register_teacher_et_psw_two, "field 'mRegisterTeacherEtPswTwo'", EditText.class);
    // btn_psw is cast to Button; after this lookup, only the view_psw container and the _show
    // overlays still remain to be given listeners.
    view = Utils.findRequiredView(source, R.id.register_teacher_btn_psw, "field 'mRegisterTeacherBtnPsw' and method 'onClick'");
    target.mRegisterTeacherBtnPsw = Utils.castView(view, R.id.register_teacher_btn_psw, "field 'mRegisterTeacherBtnPsw'", Button.class);
    viewBtnPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view_psw is the last of the RelativeLayout containers bound with a listener.
    view = Utils.findRequiredView(source, R.id.register_teacher_view_psw, "field 'mRegisterTeacherViewPsw' and method 'onClick'");
    target.mRegisterTeacherViewPsw = Utils.castView(view, R.id.register_teacher_view_psw, "field 'mRegisterTeacherViewPsw'", RelativeLayout.class);
    viewViewPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The five _show containers are LinearLayouts with listeners, bound separately from the view_
    // RelativeLayouts of the same names. onClick receives whichever of the two was tapped.
    view = Utils.findRequiredView(source, R.id.register_teacher_view_phone_show, "field 'mRegisterTeacherViewPhoneShow' and method 'onClick'");
    target.mRegisterTeacherViewPhoneShow = Utils.castView(view, R.id.register_teacher_view_phone_show, "field 'mRegisterTeacherViewPhoneShow'", LinearLayout.class);
    viewViewPhoneShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // all_show is cast to LinearLayout; the view_all container bound earlier, whose id is similar,
    // is a RelativeLayout, so the two must not be swapped in the layout.
    view = Utils.findRequiredView(source, R.id.register_teacher_view_all_show, "field 'mRegisterTeacherViewAllShow' and method 'onClick'");
    target.mRegisterTeacherViewAllShow = Utils.castView(view, R.id.register_teacher_view_all_show, "field 'mRegisterTeacherViewAllShow'", LinearLayout.class);
    viewViewAllShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // sex_show follows the same pattern as phone_show and all_show.
    view = Utils.findRequiredView(source, R.id.register_teacher_view_sex_show, "field 'mRegisterTeacherViewSexShow' and method 'onClick'");
    target.mRegisterTeacherViewSexShow = Utils.castView(view, R.id.register_teacher_view_sex_show, "field 'mRegisterTeacherViewSexShow'", LinearLayout.class);
    viewViewSexShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // school_show is bound like the other _show containers.
    view = Utils.findRequiredView(source, R.id.register_teacher_view_school_show, "field 'mRegisterTeacherViewSchoolShow' and method 'onClick'");
    target.mRegisterTeacherViewSchoolShow = Utils.castView(view, R.id.register_teacher_view_school_show, "field 'mRegisterTeacherViewSchoolShow'", LinearLayout.class);
    viewViewSchoolShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // psw_show is the last _show container with a listener.
    view = Utils.findRequiredView(source, R.id.register_teacher_view_psw_show, "field 'mRegisterTeacherViewPswShow' and method 'onClick'");
    target.mRegisterTeacherViewPswShow = Utils.castView(view, R.id.register_teacher_view_psw_show, "field 'mRegisterTeacherViewPswShow'", LinearLayout.class);
    viewViewPswShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img_select_ok is the last clickable view. It and img_select are both ImageViews with
    // listeners, so onClick tells them apart only by the view it is passed.
    view = Utils.findRequiredView(source, R.id.register_teacher_img_select_ok, "field 'mRegisterTeacherImgSelectOk' and method 'onClick'");
    target.mRegisterTeacherImgSelectOk = Utils.castView(view, R.id.register_teacher_img_select_ok, "field 'mRegisterTeacherImgSelectOk'", ImageView.class);
    viewImgSelectOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The marker images are bound last and without listeners. Although the field names begin with
    // Text, each one is cast to ImageView, so the layout elements must be ImageView or a subclass.
    target.mRegisterTeacherTextNameHave = Utils.findRequiredViewAsType(source, R.id.register_teacher_text_name_have, "field 'mRegisterTeacherTextNameHave'", ImageView.class);
    // Sex, school, area, phone and psw, like name, get only a _have image.
    target.mRegisterTeacherTextSexHave = Utils.findRequiredViewAsType(source, R.id.register_teacher_text_sex_have, "field 'mRegisterTeacherTextSexHave'", ImageView.class);
    target.mRegisterTeacherTextSchoolHave = Utils.findRequiredViewAsType(source, R.id.register_teacher_text_school_have, "field 'mRegisterTeacherTextSchoolHave'", ImageView.class);
    target.mRegisterTeacherTextAreaHave = Utils.findRequiredViewAsType(source, R.id.register_teacher_text_area_have, "field 'mRegisterTeacherTextAreaHave'", ImageView.class);
    target.mRegisterTeacherTextPhoneHave = Utils.findRequiredViewAsType(source, R.id.register_teacher_text_phone_have, "field 'mRegisterTeacherTextPhoneHave'", ImageView.class);
    target.mRegisterTeacherTextPswHave = Utils.findRequiredViewAsType(source, R.id.register_teacher_text_psw_have, "field 'mRegisterTeacherTextPswHave'", ImageView.class);
    // Sanchang, zizhi, shengfen and intro each get both a _no and a _have image, bound as adjacent
    // pairs.
    target.mRegisterTeacherTextSanchangNo = Utils.findRequiredViewAsType(source, R.id.register_teacher_text_sanchang_no, "field 'mRegisterTeacherTextSanchangNo'", ImageView.class);
    target.mRegisterTeacherTextSanchangHave = Utils.findRequiredViewAsType(source, R.id.register_teacher_text_sanchang_have, "field 'mRegisterTeacherTextSanchangHave'", ImageView.class);
    target.mRegisterTeacherTextZizhiNo = Utils.findRequiredViewAsType(source, R.id.register_teacher_text_zizhi_no, "field 'mRegisterTeacherTextZizhiNo'", ImageView.class);
    target.mRegisterTeacherTextZizhiHave = Utils.findRequiredViewAsType(source, R.id.register_teacher_text_zizhi_have, "field 'mRegisterTeacherTextZizhiHave'", ImageView.class);
    target.mRegisterTeacherTextShengfenNo = Utils.findRequiredViewAsType(source, R.id.register_teacher_text_shengfen_no, "field 'mRegisterTeacherTextShengfenNo'", ImageView.class);
    target.mRegisterTeacherTextShengfenHave = Utils.findRequiredViewAsType(source, R.id.register_teacher_text_shengfen_have, "field 'mRegisterTeacherTextShengfenHave'", ImageView.class);
    target.mRegisterTeacherTextIntroNo = Utils.findRequiredViewAsType(source, R.id.register_teacher_text_intro_no, "field 'mRegisterTeacherTextIntroNo'", ImageView.class);
    target.mRegisterTeacherTextIntroHave = Utils.findRequiredViewAsType(source, R.id.register_teacher_text_intro_have, "field 'mRegisterTeacherTextIntroHave'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is set to
    // null.
    RegisterTeacherActivity target = this.target;
    // A second call throws here, because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the binding holds no reference to the activity; the remaining lines remove the
    // references held by the view listeners.
    this.target = null;

    // Clears every field the constructor set on target, including fields bound without listeners.
    // Activity code that touches these fields after unbind gets null.
    target.mBack = null;
    target.mRegisterTeacherImg = null;
    target.mRegisterTeacherLinearImg = null;
    target.mRegisterTeacherTextName = null;
    target.mRegisterTeacherLinearName = null;
    target.mRegisterTeacherTextSex = null;
    target.mRegisterTeacherLinearSex = null;
    target.mRegisterTeacherTextSchool = null;
    target.mRegisterTeacherLinearSchool = null;
    target.mRegisterTeacherTextArea = null;
    target.mRegisterTeacherLinearArea = null;
    target.mRegisterTeacherTextPhone = null;
    target.mRegisterTeacherLinearPhone = null;
    target.mRegisterTeacherTextPsw = null;
    target.mRegisterTeacherLinearPsw = null;
    target.mRegisterTeacherTextSanchang = null;
    target.mRegisterTeacherLinearSanchang = null;
    target.mRegisterTeacherTextZizhi = null;
    target.mRegisterTeacherLinearZizhi = null;
    target.mRegisterTeacherTextShengfen = null;
    target.mRegisterTeacherLinearShengfen = null;
    target.mRegisterTeacherTextIntro = null;
    target.mRegisterTeacherLinearIntro = null;
    target.mRegisterTeacherImgSelect = null;
    target.mRegisterTeacherProtocol = null;
    target.mRegisterTeacherBtnStart = null;
    target.mRegisterTeacherEtName = null;
    target.mRegisterTeacherViewAll = null;
    target.mRegisterTeacherBtnName = null;
    target.mRegisterTeacherImgNan = null;
    target.mRegisterTeacherSexNan = null;
    target.mRegisterTeacherImgNv = null;
    target.mRegisterTeacherSexNv = null;
    target.mRegisterTeacherBtnSex = null;
    target.mRegisterTeacherViewSex = null;
    // The picker is cleared like the other views, even though it never had a listener.
    target.mNumberPicker = null;
    target.mRegisterTeacherBtnSchool = null;
    target.mRegisterTeacherViewSchool = null;
    target.mRegisterTeacherEtPhone = null;
    target.mRegisterTeacherEtCode = null;
    target.mRegisterTeacherCodeGet = null;
    target.mRegisterTeacherBtnPhone = null;
    target.mRegisterTeacherViewPhone = null;
    target.mRegisterTeacherEtPsw = null;
    target.mRegisterTeacherEtPswTwo = null;
    target.mRegisterTeacherBtnPsw = null;
    target.mRegisterTeacherViewPsw = null;
    target.mRegisterTeacherViewPhoneShow = null;
    target.mRegisterTeacherViewAllShow = null;
    target.mRegisterTeacherViewSexShow = null;
    target.mRegisterTeacherViewSchoolShow = null;
    target.mRegisterTeacherViewPswShow = null;
    target.mRegisterTeacherImgSelectOk = null;
    target.mRegisterTeacherTextNameHave = null;
    target.mRegisterTeacherTextSexHave = null;
    target.mRegisterTeacherTextSchoolHave = null;
    target.mRegisterTeacherTextAreaHave = null;
    target.mRegisterTeacherTextPhoneHave = null;
    target.mRegisterTeacherTextPswHave = null;
    target.mRegisterTeacherTextSanchangNo = null;
    target.mRegisterTeacherTextSanchangHave = null;
    target.mRegisterTeacherTextZizhiNo = null;
    target.mRegisterTeacherTextZizhiHave = null;
    target.mRegisterTeacherTextShengfenNo = null;
    target.mRegisterTeacherTextShengfenHave = null;
    target.mRegisterTeacherTextIntroNo = null;
    target.mRegisterTeacherTextIntroHave = null;

    // Removes each listener before dropping the view reference. The anonymous listeners capture
    // the activity, so any listener left on a view would keep the activity reachable through that
    // view.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLinearImg.setOnClickListener(null);
    viewLinearImg = null;
    viewLinearName.setOnClickListener(null);
    viewLinearName = null;
    viewLinearSex.setOnClickListener(null);
    viewLinearSex = null;
    viewLinearSchool.setOnClickListener(null);
    viewLinearSchool = null;
    viewLinearArea.setOnClickListener(null);
    viewLinearArea = null;
    viewLinearPhone.setOnClickListener(null);
    viewLinearPhone = null;
    viewLinearPsw.setOnClickListener(null);
    viewLinearPsw = null;
    viewLinearSanchang.setOnClickListener(null);
    viewLinearSanchang = null;
    viewLinearZizhi.setOnClickListener(null);
    viewLinearZizhi = null;
    viewLinearShengfen.setOnClickListener(null);
    viewLinearShengfen = null;
    viewLinearIntro.setOnClickListener(null);
    viewLinearIntro = null;
    viewImgSelect.setOnClickListener(null);
    viewImgSelect = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    // The container views are cleared the same way as the buttons; each still had the forwarding
    // listener until this point.
    viewViewAll.setOnClickListener(null);
    viewViewAll = null;
    viewBtnName.setOnClickListener(null);
    viewBtnName = null;
    viewSexNan.setOnClickListener(null);
    viewSexNan = null;
    viewSexNv.setOnClickListener(null);
    viewSexNv = null;
    viewBtnSex.setOnClickListener(null);
    viewBtnSex = null;
    viewViewSex.setOnClickListener(null);
    viewViewSex = null;
    viewBtnSchool.setOnClickListener(null);
    viewBtnSchool = null;
    viewViewSchool.setOnClickListener(null);
    viewViewSchool = null;
    viewCodeGet.setOnClickListener(null);
    viewCodeGet = null;
    viewBtnPhone.setOnClickListener(null);
    viewBtnPhone = null;
    viewViewPhone.setOnClickListener(null);
    viewViewPhone = null;
    viewBtnPsw.setOnClickListener(null);
    viewBtnPsw = null;
    viewViewPsw.setOnClickListener(null);
    viewViewPsw = null;
    // The _show containers are cleared last among the overlays, in the same order they were bound.
    viewViewPhoneShow.setOnClickListener(null);
    viewViewPhoneShow = null;
    viewViewAllShow.setOnClickListener(null);
    viewViewAllShow = null;
    viewViewSexShow.setOnClickListener(null);
    viewViewSexShow = null;
    viewViewSchoolShow.setOnClickListener(null);
    viewViewSchoolShow = null;
    viewViewPswShow.setOnClickListener(null);
    viewViewPswShow = null;
    // After this line, the binding holds neither the activity nor any view, and calling unbind
    // again only throws.
    viewImgSelectOk.setOnClickListener(null);
    viewImgSelectOk = null;
  }
}
