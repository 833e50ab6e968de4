/*
 * Attaches BabyActivity's twenty view fields to views found under a source view. Six of them
 * (back, add, and the name, birth, history and ycq rows) also get click listeners that forward the
 * clicked view to target.onClick. The constructor looks the fields up one by one in a fixed order.
 * unbind nulls every field, detaches the six listeners and may run only once.
 */
package com.zenvono.motherapp.mine.mother.baby;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;

public class BabyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which treats null as proof that the bindings were already cleared.
   */
  private BabyActivity target;

  /**
   * One field for each of the six clickable views, read only by unbind to detach listeners.
   */
  private View viewBack;

  private View viewBabyAdd;

  private View viewLinearName;

  private View viewLinearBirth;

  private View viewLinearHistory;

  private View viewLinearYcq;

  public BabyActivity_ViewBinding(final BabyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.baby_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.baby_back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // The clicked view is forwarded unchanged, so BabyActivity's onClick(View) must tell the six
    // sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baby_add, "field 'mBabyAdd' and method 'onClick'");
    target.mBabyAdd = Utils.castView(view, R.id.baby_add, "field 'mBabyAdd'", ImageView.class);
    viewBabyAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only fields use findRequiredViewAsType, which finds and casts in one step. No
    // listener is set and no extra reference is kept.
    target.mBabyTextName = Utils.findRequiredViewAsType(source, R.id.baby_text_name, "field 'mBabyTextName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.baby_linear_name, "field 'mBabyLinearName' and method 'onClick'");
    target.mBabyLinearName = Utils.castView(view, R.id.baby_linear_name, "field 'mBabyLinearName'", LinearLayout.class);
    viewLinearName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBabyTextSex = Utils.findRequiredViewAsType(source, R.id.baby_text_sex, "field 'mBabyTextSex'", TextView.class);
    // The sex row is bound without a click listener, unlike the name, birth, history and ycq rows,
    // so tapping it never reaches onClick.
    target.mBabyLinearSex = Utils.findRequiredViewAsType(source, R.id.baby_linear_sex, "field 'mBabyLinearSex'", LinearLayout.class);
    target.mBabyTextBirth = Utils.findRequiredViewAsType(source, R.id.baby_text_birth, "field 'mBabyTextBirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.baby_linear_birth, "field 'mBabyLinearBirth' and method 'onClick'");
    target.mBabyLinearBirth = Utils.castView(view, R.id.baby_linear_birth, "field 'mBabyLinearBirth'", LinearLayout.class);
    viewLinearBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBabyTextHistory = Utils.findRequiredViewAsType(source, R.id.baby_text_history, "field 'mBabyTextHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.baby_linear_history, "field 'mBabyLinearHistory' and method 'onClick'");
    target.mBabyLinearHistory = Utils.castView(view, R.id.baby_linear_history, "field 'mBabyLinearHistory'", LinearLayout.class);
    viewLinearHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.baby_rv, "field 'mRecyclerView'", RecyclerView.class);
    // These three fields are bound without a cast, so any view type in the layout is accepted, but
    // the target fields must be declared as View.
    target.mBabyTextHistoryView = Utils.findRequiredView(source, R.id.baby_text_history_view, "field 'mBabyTextHistoryView'");
    target.mBabyLinearNameView = Utils.findRequiredView(source, R.id.baby_linear_name_view, "field 'mBabyLinearNameView'");
    target.mBabyLinearSexView = Utils.findRequiredView(source, R.id.baby_linear_sex_view, "field 'mBabyLinearSexView'");
    // Cast to LinearLayout, so if the layout changes this id to another type, binding throws here.
    target.mBabyLinearBirthView = Utils.findRequiredViewAsType(source, R.id.baby_linear_birth_view, "field 'mBabyLinearBirthView'", LinearLayout.class);
    target.mBabyLinearHistoryTextAll = Utils.findRequiredViewAsType(source, R.id.baby_linear_history_text_all, "field 'mBabyLinearHistoryTextAll'", LinearLayout.class);
    target.mBabyTextYcq = Utils.findRequiredViewAsType(source, R.id.baby_text_ycq, "field 'mBabyTextYcq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.baby_linear_ycq, "field 'mBabyLinearYcq' and method 'onClick'");
    target.mBabyLinearYcq = Utils.castView(view, R.id.baby_linear_ycq, "field 'mBabyLinearYcq'", LinearLayout.class);
    viewLinearYcq = view;
    // The last clickable binding. Adding another clickable view needs a matching field here and a
    // detach step in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBabyRvView = Utils.findRequiredViewAsType(source, R.id.baby_rv_view, "field 'mBabyRvView'", LinearLayout.class);
    // Lookups run in sequence and a missing id throws at once, so fields bound before the failure
    // stay set and later ones stay null.
    target.mBabyLinearHistoryText = Utils.findRequiredViewAsType(source, R.id.baby_linear_history_text, "field 'mBabyLinearHistoryText'", TextView.class);
  }

  @Override
  public void unbind() {
    BabyActivity target = this.target;
    // Guard against double unbind, which would otherwise call setOnClickListener on the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty target fields are nulled, so the activity stops holding views from this layout.
    target.mBack = null;
    target.mBabyAdd = null;
    target.mBabyTextName = null;
    target.mBabyLinearName = null;
    target.mBabyTextSex = null;
    target.mBabyLinearSex = null;
    target.mBabyTextBirth = null;
    target.mBabyLinearBirth = null;
    target.mBabyTextHistory = null;
    target.mBabyLinearHistory = null;
    target.mRecyclerView = null;
    target.mBabyTextHistoryView = null;
    target.mBabyLinearNameView = null;
    target.mBabyLinearSexView = null;
    target.mBabyLinearBirthView = null;
    target.mBabyLinearHistoryTextAll = null;
    target.mBabyTextYcq = null;
    target.mBabyLinearYcq = null;
    target.mBabyRvView = null;
    target.mBabyLinearHistoryText = null;

    // Only the six clickable views had listeners, so only they need detaching, each before its
    // reference is dropped.
    this.viewBack.setOnClickListener(null);
    this.viewBack = null;
    this.viewBabyAdd.setOnClickListener(null);
    this.viewBabyAdd = null;
    this.viewLinearName.setOnClickListener(null);
    this.viewLinearName = null;
    this.viewLinearBirth.setOnClickListener(null);
    this.viewLinearBirth = null;
    this.viewLinearHistory.setOnClickListener(null);
    this.viewLinearHistory = null;
    this.viewLinearYcq.setOnClickListener(null);
    this.viewLinearYcq = null;
  }
}
