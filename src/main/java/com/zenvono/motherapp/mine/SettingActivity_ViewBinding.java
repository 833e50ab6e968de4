/*
 * Connects the settings screen's layout to SettingActivity: it looks up eleven clickable views and
 * three plain views by id, stores each in the activity's fields, and routes every click to the
 * activity's single onClick(View) method. The constructor must run against a root view that
 * contains all fourteen ids. unbind reverses the work by nulling the activity's fields and
 * detaching each listener. The private view fields exist only so that unbind can still reach the
 * clickable views after the activity's fields are cleared.
 */
package com.zenvono.motherapp.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value here means the bindings were already
   * cleared, which unbind checks before doing anything.
   */
  private SettingActivity target;

  /**
   * Each viewSet field keeps the same clickable view that is put in the activity, so unbind can
   * remove its click listener independently of the activity's fields.
   */
  private View viewSetBack;

  private View viewSetEditPhone;

  private View viewSetEditPsw;

  private View viewSetClear;

  private View viewSetComment;

  private View viewSetAbout;

  private View viewSetAnnounce;

  private View viewSetBtnExit;

  private View viewSetDuty;

  private View viewSetYinsi;

  private View viewSetFuwu;

  /**
   * If any id is missing from source, findRequiredView throws IllegalStateException naming the
   * field. If a found view is not of the expected class, castView throws as well. So a layout
   * change that drops or retypes one of these views fails here, at bind time.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The local view is reused for each clickable entry in four steps: find by id, cast into the
    // activity field, keep it in the private field, and attach a listener.
    view = Utils.findRequiredView(source, R.id.set_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.set_back, "field 'mBack'", ImageView.class);
    viewSetBack = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners and
    // re-enables it only after posting to the main thread. A second tap in the same frame, even on
    // another settings row, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_edit_phone, "field 'mSetEditPhone' and method 'onClick'");
    target.mSetEditPhone = Utils.castView(view, R.id.set_edit_phone, "field 'mSetEditPhone'", LinearLayout.class);
    viewSetEditPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_edit_psw, "field 'mSetEditPsw' and method 'onClick'");
    target.mSetEditPsw = Utils.castView(view, R.id.set_edit_psw, "field 'mSetEditPsw'", LinearLayout.class);
    viewSetEditPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_clear, "field 'mSetClear' and method 'onClick'");
    target.mSetClear = Utils.castView(view, R.id.set_clear, "field 'mSetClear'", LinearLayout.class);
    viewSetClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_comment, "field 'mSetComment' and method 'onClick'");
    target.mSetComment = Utils.castView(view, R.id.set_comment, "field 'mSetComment'", LinearLayout.class);
    viewSetComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_about, "field 'mSetAbout' and method 'onClick'");
    target.mSetAbout = Utils.castView(view, R.id.set_about, "field 'mSetAbout'", LinearLayout.class);
    viewSetAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_announce, "field 'mSetAnnounce' and method 'onClick'");
    target.mSetAnnounce = Utils.castView(view, R.id.set_announce, "field 'mSetAnnounce'", LinearLayout.class);
    viewSetAnnounce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_btn_exit, "field 'mSetBtnExit' and method 'onClick'");
    target.mSetBtnExit = Utils.castView(view, R.id.set_btn_exit, "field 'mSetBtnExit'", Button.class);
    viewSetBtnExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_duty, "field 'mSetDuty' and method 'onClick'");
    target.mSetDuty = Utils.castView(view, R.id.set_duty, "field 'mSetDuty'", LinearLayout.class);
    viewSetDuty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three separator-style entries are bound as plain View with no cast and no listener, so
    // they take a single lookup each.
    target.mSetDutyView = Utils.findRequiredView(source, R.id.set_duty_view, "field 'mSetDutyView'");
    view = Utils.findRequiredView(source, R.id.set_yinsi, "field 'mSetYinsi' and method 'onClick'");
    target.mSetYinsi = Utils.castView(view, R.id.set_yinsi, "field 'mSetYinsi'", LinearLayout.class);
    viewSetYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSetYinsiView = Utils.findRequiredView(source, R.id.set_yinsi_view, "field 'mSetYinsiView'");
    view = Utils.findRequiredView(source, R.id.set_fuwu, "field 'mSetFuwu' and method 'onClick'");
    target.mSetFuwu = Utils.castView(view, R.id.set_fuwu, "field 'mSetFuwu'", LinearLayout.class);
    viewSetFuwu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSetFuwuView = Utils.findRequiredView(source, R.id.set_fuwu_view, "field 'mSetFuwuView'");
  }

  @Override
  public void unbind() {
    // Nulling this.target before clearing anything makes a repeated unbind throw instead of
    // running the detach steps twice.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mSetEditPhone = null;
    target.mSetEditPsw = null;
    target.mSetClear = null;
    target.mSetComment = null;
    target.mSetAbout = null;
    target.mSetAnnounce = null;
    target.mSetBtnExit = null;
    target.mSetDuty = null;
    target.mSetDutyView = null;
    target.mSetYinsi = null;
    target.mSetYinsiView = null;
    target.mSetFuwu = null;
    target.mSetFuwuView = null;

    // Removing the listeners matters because each anonymous listener captures the activity through
    // target. A view that outlives the screen would otherwise keep the activity reachable.
    viewSetBack.setOnClickListener(null);
    viewSetBack = null;
    viewSetEditPhone.setOnClickListener(null);
    viewSetEditPhone = null;
    viewSetEditPsw.setOnClickListener(null);
    viewSetEditPsw = null;
    viewSetClear.setOnClickListener(null);
    viewSetClear = null;
    viewSetComment.setOnClickListener(null);
    viewSetComment = null;
    viewSetAbout.setOnClickListener(null);
    viewSetAbout = null;
    viewSetAnnounce.setOnClickListener(null);
    viewSetAnnounce = null;
    viewSetBtnExit.setOnClickListener(null);
    viewSetBtnExit = null;
    viewSetDuty.setOnClickListener(null);
    viewSetDuty = null;
    viewSetYinsi.setOnClickListener(null);
    viewSetYinsi = null;
    viewSetFuwu.setOnClickListener(null);
    viewSetFuwu = null;
  }
}
