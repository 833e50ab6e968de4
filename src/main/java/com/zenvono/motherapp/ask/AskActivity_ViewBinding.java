/*
 * Connects AskActivity to its layout, and undoes that connection, through ButterKnife's Unbinder
 * contract. The constructor resolves 31 view ids under source into typed fields of the activity.
 * Eighteen of those views also get a debouncing click listener, and all of them forward to the
 * activity's single onClick(View). The binding keeps those 18 views in its own fields so that
 * unbind, after nulling every activity field and its target, can detach the listeners. The
 * constructor needs a source that already holds the layout, and unbind can succeed only once per
 * binding.
 */
package com.zenvono.motherapp.ask;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class AskActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to reject a repeated call.
   */
  private AskActivity target;

  /**
   * The 18 view* fields keep only the views that were given a click listener. The title, editor,
   * counter, people text, switch, tips, linear containers and the two select_view images are not
   * kept here, because unbind has no listener to remove from them.
   */
  private View viewAskBack;

  private View viewAskImg;

  private View viewAskImgSelect;

  private View viewAskProtocol;

  private View viewAskBtnStart;

  private View viewAskOpenBtn;

  private View viewAskOpenRlAll;

  private View viewAskProtocolBtn;

  private View viewAskProtocolRlAll;

  private View viewAskImgTwo;

  private View viewAskImgThree;

  private View viewAskImgFour;

  private View viewAskImgFive;

  private View viewAskImgSix;

  private View viewAskImgSeven;

  private View viewAskImgEight;

  private View viewAskImgNine;

  private View viewAskImgSelectOk;

  /**
   * Every id below must exist under source with the declared widget class, or construction throws
   * part-way. The fields assigned before the failing lookup stay set on target.
   */
  public AskActivity_ViewBinding(final AskActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text is used only in the exception message when the lookup fails. It names both
    // the field and onClick, so the error says which binding broke.
    view = Utils.findRequiredView(source, R.id.ask_back, "field 'mBack' and method 'onClick'");
    // castView checks the found view against ImageView here, so a layout that puts another widget
    // class under ask_back fails now rather than at a later cast.
    target.mBack = Utils.castView(view, R.id.ask_back, "field 'mBack'", ImageView.class);
    viewAskBack = view;
    // The debouncing wrapper drops clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All 18 listeners call this same method with the clicked view, so onClick must branch on
        // v, for example its id, to know which control fired.
        target.onClick(v);
      }
    });
    target.mAskTitle = Utils.findRequiredViewAsType(source, R.id.ask_title, "field 'mAskTitle'", TextView.class);
    // The editor and its counter are bound as plain fields, and this binding attaches no text
    // listener to either of them.
    target.mAskEtContent = Utils.findRequiredViewAsType(source, R.id.ask_et_content, "field 'mAskEtContent'", EditText.class);
    target.mAskEtCounter = Utils.findRequiredViewAsType(source, R.id.ask_et_counter, "field 'mAskEtCounter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ask_img, "field 'mAskImg' and method 'onClick'");
    target.mAskImg = Utils.castView(view, R.id.ask_img, "field 'mAskImg'", ImageView.class);
    viewAskImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAskPeople = Utils.findRequiredViewAsType(source, R.id.ask_people, "field 'mAskPeople'", TextView.class);
    // The switch is bound by type only and gets no listener here, so its changes do not pass
    // through onClick.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.ask_switch, "field 'mSwitch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.ask_img_select, "field 'mAskImgSelect' and method 'onClick'");
    target.mAskImgSelect = Utils.castView(view, R.id.ask_img_select, "field 'mAskImgSelect'", ImageView.class);
    viewAskImgSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This TextView, ask_protocol_btn and ask_protocol_rl_all are three separate click targets.
    // Each reaches onClick with a different v.
    view = Utils.findRequiredView(source, R.id.ask_protocol, "field 'mAskProtocol' and method 'onClick'");
    target.mAskProtocol = Utils.castView(view, R.id.ask_protocol, "field 'mAskProtocol'", TextView.class);
    viewAskProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_btn_start, "field 'mAskBtnStart' and method 'onClick'");
    target.mAskBtnStart = Utils.castView(view, R.id.ask_btn_start, "field 'mAskBtnStart'", Button.class);
    viewAskBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_open_btn, "field 'mAskOpenBtn' and method 'onClick'");
    target.mAskOpenBtn = Utils.castView(view, R.id.ask_open_btn, "field 'mAskOpenBtn'", Button.class);
    viewAskOpenBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ask_open_btn and ask_open_rl_all each get their own listener, so onClick can receive either
    // view and must handle both ids.
    view = Utils.findRequiredView(source, R.id.ask_open_rl_all, "field 'mAskOpenRlAll' and method 'onClick'");
    target.mAskOpenRlAll = Utils.castView(view, R.id.ask_open_rl_all, "field 'mAskOpenRlAll'", RelativeLayout.class);
    viewAskOpenRlAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_protocol_btn, "field 'mAskProtocolBtn' and method 'onClick'");
    target.mAskProtocolBtn = Utils.castView(view, R.id.ask_protocol_btn, "field 'mAskProtocolBtn'", Button.class);
    viewAskProtocolBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_protocol_rl_all, "field 'mAskProtocolRlAll' and method 'onClick'");
    target.mAskProtocolRlAll = Utils.castView(view, R.id.ask_protocol_rl_all, "field 'mAskProtocolRlAll'", RelativeLayout.class);
    viewAskProtocolRlAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ask_img and ask_img_two through ask_img_nine are nine separately bound ImageViews with one
    // listener each. Adding another image slot means a field, a lookup, a listener, and two lines
    // in unbind.
    view = Utils.findRequiredView(source, R.id.ask_img_two, "field 'mAskImgTwo' and method 'onClick'");
    target.mAskImgTwo = Utils.castView(view, R.id.ask_img_two, "field 'mAskImgTwo'", ImageView.class);
    viewAskImgTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_img_three, "field 'mAskImgThree' and method 'onClick'");
    target.mAskImgThree = Utils.castView(view, R.id.ask_img_three, "field 'mAskImgThree'", ImageView.class);
    viewAskImgThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The declared classes differ within the tips group: mAskTipsOne is a TextView and the others
    // are LinearLayouts. Each lookup has to match its field's type, or castView throws.
    target.mAskTipsOne = Utils.findRequiredViewAsType(source, R.id.ask_tips_one, "field 'mAskTipsOne'", TextView.class);
    target.mAskTipsTwo = Utils.findRequiredViewAsType(source, R.id.ask_tips_two, "field 'mAskTipsTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ask_img_four, "field 'mAskImgFour' and method 'onClick'");
    target.mAskImgFour = Utils.castView(view, R.id.ask_img_four, "field 'mAskImgFour'", ImageView.class);
    viewAskImgFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_img_five, "field 'mAskImgFive' and method 'onClick'");
    target.mAskImgFive = Utils.castView(view, R.id.ask_img_five, "field 'mAskImgFive'", ImageView.class);
    viewAskImgFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_img_six, "field 'mAskImgSix' and method 'onClick'");
    target.mAskImgSix = Utils.castView(view, R.id.ask_img_six, "field 'mAskImgSix'", ImageView.class);
    viewAskImgSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The linear containers are looked up by type only and receive no listener.
    target.mAskLinearTwo = Utils.findRequiredViewAsType(source, R.id.ask_linear_two, "field 'mAskLinearTwo'", LinearLayout.class);
    target.mAskTipsThree = Utils.findRequiredViewAsType(source, R.id.ask_tips_three, "field 'mAskTipsThree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ask_img_seven, "field 'mAskImgSeven' and method 'onClick'");
    target.mAskImgSeven = Utils.castView(view, R.id.ask_img_seven, "field 'mAskImgSeven'", ImageView.class);
    viewAskImgSeven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_img_eight, "field 'mAskImgEight' and method 'onClick'");
    target.mAskImgEight = Utils.castView(view, R.id.ask_img_eight, "field 'mAskImgEight'", ImageView.class);
    viewAskImgEight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_img_nine, "field 'mAskImgNine' and method 'onClick'");
    target.mAskImgNine = Utils.castView(view, R.id.ask_img_nine, "field 'mAskImgNine'", ImageView.class);
    viewAskImgNine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAskLinearThree = Utils.findRequiredViewAsType(source, R.id.ask_linear_three, "field 'mAskLinearThree'", LinearLayout.class);
    target.mAskTipsFour = Utils.findRequiredViewAsType(source, R.id.ask_tips_four, "field 'mAskTipsFour'", LinearLayout.class);
    // Only the ok image is clickable. ask_img_select_view and ask_img_select_view_ok below are
    // stored as fields without listeners.
    view = Utils.findRequiredView(source, R.id.ask_img_select_ok, "field 'mAskImgSelectOk' and method 'onClick'");
    target.mAskImgSelectOk = Utils.castView(view, R.id.ask_img_select_ok, "field 'mAskImgSelectOk'", ImageView.class);
    viewAskImgSelectOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two views are absent from the view* fields, so unbind only nulls them on the activity
    // and has no listener to remove.
    target.mAskImgSelectView = Utils.findRequiredViewAsType(source, R.id.ask_img_select_view, "field 'mAskImgSelectView'", ImageView.class);
    target.mAskImgSelectViewOk = Utils.findRequiredViewAsType(source, R.id.ask_img_select_view_ok, "field 'mAskImgSelectViewOk'", ImageView.class);
  }

  /**
   * Runs in two phases, nulling the activity's 31 fields and then detaching the 18 listeners. The
   * second phase still works because the views are held here, not only on the activity.
   */
  @Override
  public void unbind() {
    AskActivity target = this.target;
    // A repeated call finds target null and throws IllegalStateException instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, any further unbind call is rejected by the
    // check above.
    this.target = null;

    // After this point, activity code that reads any bound field gets null, so it must not touch
    // these views once unbind has run.
    target.mBack = null;
    target.mAskTitle = null;
    target.mAskEtContent = null;
    target.mAskEtCounter = null;
    target.mAskImg = null;
    target.mAskPeople = null;
    target.mSwitch = null;
    target.mAskImgSelect = null;
    target.mAskProtocol = null;
    target.mAskBtnStart = null;
    target.mAskOpenBtn = null;
    target.mAskOpenRlAll = null;
    target.mAskProtocolBtn = null;
    target.mAskProtocolRlAll = null;
    target.mAskImgTwo = null;
    target.mAskImgThree = null;
    target.mAskTipsOne = null;
    target.mAskTipsTwo = null;
    target.mAskImgFour = null;
    target.mAskImgFive = null;
    target.mAskImgSix = null;
    target.mAskLinearTwo = null;
    target.mAskTipsThree = null;
    target.mAskImgSeven = null;
    target.mAskImgEight = null;
    target.mAskImgNine = null;
    target.mAskLinearThree = null;
    target.mAskTipsFour = null;
    target.mAskImgSelectOk = null;
    target.mAskImgSelectView = null;
    target.mAskImgSelectViewOk = null;

    // Each listener is an anonymous class that captures the activity through target. Removing it
    // breaks that reference from the view before this binding drops its own reference to the view.
    viewAskBack.setOnClickListener(null);
    viewAskBack = null;
    viewAskImg.setOnClickListener(null);
    viewAskImg = null;
    viewAskImgSelect.setOnClickListener(null);
    viewAskImgSelect = null;
    viewAskProtocol.setOnClickListener(null);
    viewAskProtocol = null;
    viewAskBtnStart.setOnClickListener(null);
    viewAskBtnStart = null;
    viewAskOpenBtn.setOnClickListener(null);
    viewAskOpenBtn = null;
    viewAskOpenRlAll.setOnClickListener(null);
    viewAskOpenRlAll = null;
    viewAskProtocolBtn.setOnClickListener(null);
    viewAskProtocolBtn = null;
    viewAskProtocolRlAll.setOnClickListener(null);
    viewAskProtocolRlAll = null;
    viewAskImgTwo.setOnClickListener(null);
    viewAskImgTwo = null;
    viewAskImgThree.setOnClickListener(null);
    viewAskImgThree = null;
    viewAskImgFour.setOnClickListener(null);
    viewAskImgFour = null;
    viewAskImgFive.setOnClickListener(null);
    viewAskImgFive = null;
    viewAskImgSix.setOnClickListener(null);
    viewAskImgSix = null;
    viewAskImgSeven.setOnClickListener(null);
    viewAskImgSeven = null;
    viewAskImgEight.setOnClickListener(null);
    viewAskImgEight = null;
    viewAskImgNine.setOnClickListener(null);
    viewAskImgNine = null;
    // The last of the 18 pairs. The select_view images have no pair because they never received a
    // listener.
    viewAskImgSelectOk.setOnClickListener(null);
    viewAskImgSelectOk = null;
  }
}
