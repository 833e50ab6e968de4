/*
 * Binds the views of a video details screen, including the video player, to fields of a
 * DetailsVideoActivity and sends taps on five of them to that activity's onClick. Each view is
 * found by id under the source view, checked against the field's class and assigned to the target.
 * The clickable views are also held here so unbind can strip their listeners. unbind is a one-time
 * teardown that nulls every bound field and fails if called again.
 */
package com.zenvono.motherapp.details;

import android.support.v7.widget.RecyclerView;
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
import com.youth.banner.Banner;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class DetailsVideoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; unbind sets it to null, which marks the bindings as cleared.
   */
  private DetailsVideoActivity target;

  /**
   * Held only so unbind can detach this view's listener; only the five clickable views are tracked
   * this way.
   */
  private View viewBack;

  private View viewBtnAsk;

  private View viewZanAll;

  private View viewStarAll;

  private View viewZhuanfaAll;

  /**
   * Every lookup is required. A missing id or an unexpected view class throws here with the field
   * name in the message, so the layout and these fields must change together.
   */
  public DetailsVideoActivity_ViewBinding(final DetailsVideoActivity target, View source) {
    this.target = target;

    View view;
    // The description appears only in the failure message and names both the field and the onClick
    // binding of this view.
    view = Utils.findRequiredView(source, R.id.details_video_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.details_video_back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener takes one click and ignores others until a re-enable posted to the
    // main thread runs, so a double tap calls target.onClick once. onClick receives the tapped
    // view and must tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four item_video_* views are plain fields with no listener, unlike in the paper screen.
    // Here the rounded details image below is also display-only.
    target.mItemVideoImg = Utils.findRequiredViewAsType(source, R.id.item_video_img, "field 'mItemVideoImg'", ImageView.class);
    target.mItemVideoPlayImg = Utils.findRequiredViewAsType(source, R.id.item_video_play_img, "field 'mItemVideoPlayImg'", ImageView.class);
    target.mItemVideoPlayLinear = Utils.findRequiredViewAsType(source, R.id.item_video_play_linear, "field 'mItemVideoPlayLinear'", LinearLayout.class);
    target.mItemVideoRl = Utils.findRequiredViewAsType(source, R.id.item_video_rl, "field 'mItemVideoRl'", RelativeLayout.class);
    target.mDetailsVideoImg = Utils.findRequiredViewAsType(source, R.id.details_video_img, "field 'mDetailsVideoImg'", RoundedImageView.class);
    target.mDetailsVideoName = Utils.findRequiredViewAsType(source, R.id.details_video_name, "field 'mDetailsVideoName'", TextView.class);
    target.mDetailsVideoGrade = Utils.findRequiredViewAsType(source, R.id.details_video_grade, "field 'mDetailsVideoGrade'", TextView.class);
    target.mDetailsVideoIntro = Utils.findRequiredViewAsType(source, R.id.details_video_intro, "field 'mDetailsVideoIntro'", TextView.class);
    // The ask button is cast to Button, so it must stay a Button in the layout.
    view = Utils.findRequiredView(source, R.id.details_video_btn_ask, "field 'mDetailsVideoBtnAsk' and method 'onClick'");
    target.mDetailsVideoBtnAsk = Utils.castView(view, R.id.details_video_btn_ask, "field 'mDetailsVideoBtnAsk'", Button.class);
    viewBtnAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDetailsVideoDetailsTitle = Utils.findRequiredViewAsType(source, R.id.details_video_details_title, "field 'mDetailsVideoDetailsTitle'", TextView.class);
    target.mDetailsVideoDetailsTime = Utils.findRequiredViewAsType(source, R.id.details_video_details_time, "field 'mDetailsVideoDetailsTime'", TextView.class);
    target.mDetailsVideoDetailsText = Utils.findRequiredViewAsType(source, R.id.details_video_details_text, "field 'mDetailsVideoDetailsText'", TextView.class);
    target.mDetailsVideoSee = Utils.findRequiredViewAsType(source, R.id.details_video_see, "field 'mDetailsVideoSee'", TextView.class);
    target.mDetailsVideoZan = Utils.findRequiredViewAsType(source, R.id.details_video_zan, "field 'mDetailsVideoZan'", TextView.class);
    target.mDetailsVideoStar = Utils.findRequiredViewAsType(source, R.id.details_video_star, "field 'mDetailsVideoStar'", TextView.class);
    target.mDetailsVideoZhuanfa = Utils.findRequiredViewAsType(source, R.id.details_video_zhuanfa, "field 'mDetailsVideoZhuanfa'", TextView.class);
    target.mDetailsVideoBanner = Utils.findRequiredViewAsType(source, R.id.details_video_banner, "field 'mDetailsVideoBanner'", Banner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.details_video_rv, "field 'mRecyclerView'", RecyclerView.class);
    // The like, star and forward containers are clickable, while their image views bound further
    // down only display.
    view = Utils.findRequiredView(source, R.id.details_video_zan_all, "field 'mDetailsVideoZanAll' and method 'onClick'");
    target.mDetailsVideoZanAll = Utils.castView(view, R.id.details_video_zan_all, "field 'mDetailsVideoZanAll'", LinearLayout.class);
    viewZanAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_video_star_all, "field 'mDetailsVideoStarAll' and method 'onClick'");
    target.mDetailsVideoStarAll = Utils.castView(view, R.id.details_video_star_all, "field 'mDetailsVideoStarAll'", LinearLayout.class);
    viewStarAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_video_zhuanfa_all, "field 'mDetailsVideoZhuanfaAll' and method 'onClick'");
    target.mDetailsVideoZhuanfaAll = Utils.castView(view, R.id.details_video_zhuanfa_all, "field 'mDetailsVideoZhuanfaAll'", LinearLayout.class);
    viewZhuanfaAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDetailsVideoZanImg = Utils.findRequiredViewAsType(source, R.id.details_video_zan_img, "field 'mDetailsVideoZanImg'", ImageView.class);
    target.mDetailsVideoStarImg = Utils.findRequiredViewAsType(source, R.id.details_video_star_img, "field 'mDetailsVideoStarImg'", ImageView.class);
    target.mDetailsVideoZhuanfaImg = Utils.findRequiredViewAsType(source, R.id.details_video_zhuanfa_img, "field 'mDetailsVideoZhuanfaImg'", ImageView.class);
    // The video player is bound last and gets no listener here; any playback setup is left to the
    // activity.
    target.mJcVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.jc_video, "field 'mJcVideoPlayerStandard'", JCVideoPlayerStandard.class);
  }

  /**
   * Undoes the constructor; a repeated call throws IllegalStateException because target is already
   * null.
   */
  @Override
  public void unbind() {
    DetailsVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so every later call fails the check above.
    this.target = null;

    // After this, activity code touching these fields, the player included, sees null.
    target.mBack = null;
    target.mItemVideoImg = null;
    target.mItemVideoPlayImg = null;
    target.mItemVideoPlayLinear = null;
    target.mItemVideoRl = null;
    target.mDetailsVideoImg = null;
    target.mDetailsVideoName = null;
    target.mDetailsVideoGrade = null;
    target.mDetailsVideoIntro = null;
    target.mDetailsVideoBtnAsk = null;
    target.mDetailsVideoDetailsTitle = null;
    target.mDetailsVideoDetailsTime = null;
    target.mDetailsVideoDetailsText = null;
    target.mDetailsVideoSee = null;
    target.mDetailsVideoZan = null;
    target.mDetailsVideoStar = null;
    target.mDetailsVideoZhuanfa = null;
    target.mDetailsVideoBanner = null;
    target.mRecyclerView = null;
    target.mDetailsVideoZanAll = null;
    target.mDetailsVideoStarAll = null;
    target.mDetailsVideoZhuanfaAll = null;
    target.mDetailsVideoZanImg = null;
    target.mDetailsVideoStarImg = null;
    target.mDetailsVideoZhuanfaImg = null;
    target.mJcVideoPlayerStandard = null;

    // Each listener holds the target activity, so it is removed from each of the five views to
    // stop it reaching a torn-down activity or keeping it in memory.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnAsk.setOnClickListener(null);
    viewBtnAsk = null;
    viewZanAll.setOnClickListener(null);
    viewZanAll = null;
    viewStarAll.setOnClickListener(null);
    viewStarAll = null;
    viewZhuanfaAll.setOnClickListener(null);
    viewZhuanfaAll = null;
  }
}
