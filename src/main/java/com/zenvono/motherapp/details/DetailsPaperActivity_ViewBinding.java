/*
 * Binds the views of a paper details screen to fields of a DetailsPaperActivity and sends taps on
 * six of them to that activity's onClick. The constructor finds each view by id under the source
 * view, checks its class and stores it on the target. Clickable views are also kept here so unbind
 * can later remove their listeners. unbind may run only once; after it, the target's view fields
 * are null and the six views have no listener.
 */
package com.zenvono.motherapp.details;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;
import com.youth.banner.Banner;

public class DetailsPaperActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private DetailsPaperActivity target;

  /**
   * Each view* field exists only so unbind can detach the listener from that view; the target's
   * own field for the same view is cleared separately.
   */
  private View viewBack;

  private View viewImg;

  private View viewBtnAsk;

  private View viewZanAll;

  private View viewCollctAll;

  private View viewZhuanfaAll;

  /**
   * If any id is absent or its view has the wrong class, construction throws an exception naming
   * the field. A layout change that drops one of these ids therefore fails here, when the screen
   * binds.
   */
  public DetailsPaperActivity_ViewBinding(final DetailsPaperActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message for a missing id; it names both the
    // field and the click method bound to that view.
    view = Utils.findRequiredView(source, R.id.details_paper_back, "field 'mBack' and method 'onClick'");
    // castView checks the found view against ImageView before assigning it, so a change of widget
    // type in the layout needs a matching change to the field's type.
    target.mBack = Utils.castView(view, R.id.details_paper_back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // Butter Knife's debouncing listener ignores further clicks until a re-enable posted to the
    // main thread runs, so a quick double tap reaches target.onClick once. All six clickable views
    // share onClick, which must branch on the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_paper_img, "field 'mDetailsPaperImg' and method 'onClick'");
    target.mDetailsPaperImg = Utils.castView(view, R.id.details_paper_img, "field 'mDetailsPaperImg'", RoundedImageView.class);
    viewImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are found and cast in one call and get no listener, so unbind only nulls
    // their fields.
    target.mDetailsPaperName = Utils.findRequiredViewAsType(source, R.id.details_paper_name, "field 'mDetailsPaperName'", TextView.class);
    target.mDetailsPaperGrade = Utils.findRequiredViewAsType(source, R.id.details_paper_grade, "field 'mDetailsPaperGrade'", TextView.class);
    target.mDetailsPaperIntro = Utils.findRequiredViewAsType(source, R.id.details_paper_intro, "field 'mDetailsPaperIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.details_paper_btn_ask, "field 'mDetailsPaperBtnAsk' and method 'onClick'");
    target.mDetailsPaperBtnAsk = Utils.castView(view, R.id.details_paper_btn_ask, "field 'mDetailsPaperBtnAsk'", Button.class);
    viewBtnAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDetailsPaperDetailsText = Utils.findRequiredViewAsType(source, R.id.details_paper_details_text, "field 'mDetailsPaperDetailsText'", TextView.class);
    target.mDetailsPaperSee = Utils.findRequiredViewAsType(source, R.id.details_paper_see, "field 'mDetailsPaperSee'", TextView.class);
    target.mDetailsPaperZan = Utils.findRequiredViewAsType(source, R.id.details_paper_zan, "field 'mDetailsPaperZan'", TextView.class);
    target.mDetailsPaperStar = Utils.findRequiredViewAsType(source, R.id.details_paper_star, "field 'mDetailsPaperStar'", TextView.class);
    target.mDetailsPaperZhuanfa = Utils.findRequiredViewAsType(source, R.id.details_paper_zhuanfa, "field 'mDetailsPaperZhuanfa'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.details_paper_banner, "field 'mBanner'", Banner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.details_paper_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mDetailsPaperDetailsTitle = Utils.findRequiredViewAsType(source, R.id.details_paper_details_title, "field 'mDetailsPaperDetailsTitle'", TextView.class);
    target.mDetailsPaperDetailsTime = Utils.findRequiredViewAsType(source, R.id.details_paper_details_time, "field 'mDetailsPaperDetailsTime'", TextView.class);
    // The like, collect and forward containers take clicks, while the image views bound after them
    // are plain fields with no listener.
    view = Utils.findRequiredView(source, R.id.details_paper_zan_all, "field 'mDetailsPaperZanAll' and method 'onClick'");
    target.mDetailsPaperZanAll = Utils.castView(view, R.id.details_paper_zan_all, "field 'mDetailsPaperZanAll'", LinearLayout.class);
    viewZanAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_paper_collct_all, "field 'mDetailsPaperCollctAll' and method 'onClick'");
    target.mDetailsPaperCollctAll = Utils.castView(view, R.id.details_paper_collct_all, "field 'mDetailsPaperCollctAll'", LinearLayout.class);
    viewCollctAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_paper_zhuanfa_all, "field 'mDetailsPaperZhuanfaAll' and method 'onClick'");
    target.mDetailsPaperZhuanfaAll = Utils.castView(view, R.id.details_paper_zhuanfa_all, "field 'mDetailsPaperZhuanfaAll'", LinearLayout.class);
    viewZhuanfaAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDetailsPaperZanImg = Utils.findRequiredViewAsType(source, R.id.details_paper_zan_img, "field 'mDetailsPaperZanImg'", ImageView.class);
    target.mDetailsPaperStarImg = Utils.findRequiredViewAsType(source, R.id.details_paper_star_img, "field 'mDetailsPaperStarImg'", ImageView.class);
    target.mDetailsPaperZhuanfaImg = Utils.findRequiredViewAsType(source, R.id.details_paper_zhuanfa_img, "field 'mDetailsPaperZhuanfaImg'", ImageView.class);
  }

  /**
   * Releases everything the constructor bound; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    DetailsPaperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so any later call fails the check above even if this one
    // stops partway.
    this.target = null;

    // After this point, activity code that reads these fields gets null.
    target.mBack = null;
    target.mDetailsPaperImg = null;
    target.mDetailsPaperName = null;
    target.mDetailsPaperGrade = null;
    target.mDetailsPaperIntro = null;
    target.mDetailsPaperBtnAsk = null;
    target.mDetailsPaperDetailsText = null;
    target.mDetailsPaperSee = null;
    target.mDetailsPaperZan = null;
    target.mDetailsPaperStar = null;
    target.mDetailsPaperZhuanfa = null;
    target.mBanner = null;
    target.mRecyclerView = null;
    target.mDetailsPaperDetailsTitle = null;
    target.mDetailsPaperDetailsTime = null;
    target.mDetailsPaperZanAll = null;
    target.mDetailsPaperCollctAll = null;
    target.mDetailsPaperZhuanfaAll = null;
    target.mDetailsPaperZanImg = null;
    target.mDetailsPaperStarImg = null;
    target.mDetailsPaperZhuanfaImg = null;

    // Each anonymous listener captures target, so leaving one attached would keep the activity
    // reachable and still able to receive onClick.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewImg.setOnClickListener(null);
    viewImg = null;
    viewBtnAsk.setOnClickListener(null);
    viewBtnAsk = null;
    viewZanAll.setOnClickListener(null);
    viewZanAll = null;
    viewCollctAll.setOnClickListener(null);
    viewCollctAll = null;
    viewZhuanfaAll.setOnClickListener(null);
    viewZhuanfaAll = null;
  }
}
