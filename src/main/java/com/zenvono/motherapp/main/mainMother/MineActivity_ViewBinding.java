/*
 * Binds the views of an inflated layout into MineActivity's fields and routes clicks on seventeen
 * of them to that activity's single onClick method, using ButterKnife's runtime helpers. The
 * constructor looks up each id in the source hierarchy and casts it to the declared widget type
 * before storing it on the target. For each clickable view it also keeps the raw View here and
 * attaches a debouncing listener. unbind reverses this: it clears every target field, then
 * detaches each stored listener. The constructor must run first, and unbind can succeed only once
 * per instance.
 */
package com.zenvono.motherapp.main.mainMother;

import android.support.v4.widget.SwipeRefreshLayout;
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

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set by the constructor and set to null by unbind, which
   * is how a repeated unbind is detected.
   */
  private MineActivity target;

  /**
   * Each of these View fields keeps one clickable view, so that unbind can remove its listener
   * after the matching field on the target has already been set to null.
   */
  private View headIconView;

  private View infoMoreTvView;

  private View infoMoreImgView;

  private View imageSettingsView;

  private View coinsView;

  private View coinsInfoView;

  private View linearBabyView;

  private View linearRecordView;

  private View linearQuesView;

  private View linearAttentionView;

  private View linearCollectView;

  private View linearZanView;

  private View linearZhuanfaView;

  private View linearJifenView;

  private View linearFeedbackView;

  private View chooseLoginBtnGoView;

  private View joinTeacherView;

  /**
   * Requires source to contain every id below. Utils.findRequiredView throws
   * IllegalStateException, with the quoted description in its message, when an id is absent, and
   * castView throws when the view is not of the stated class. A failure partway leaves the fields
   * assigned before it set on the target. The target parameter is final because the anonymous
   * listeners capture it directly rather than reading this.target.
   */
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    // Reused holder for the current lookup; each clickable view passes through it so that the same
    // reference can be cast, stored and given a listener.
    View view;
    // A view that has both a field and a click handler uses the two-step find-then-cast, so the
    // uncast View is still at hand for the listener and for the stored reference.
    view = Utils.findRequiredView(source, R.id.mine_head_icon, "field 'mMineHeadIcon' and method 'onClick'");
    target.mMineHeadIcon = Utils.castView(view, R.id.mine_head_icon, "field 'mMineHeadIcon'", RoundedImageView.class);
    headIconView = view;
    // The debouncing wrapper drops further clicks, on this or any other debouncing listener, until
    // a reset it posts to the main thread runs, and then forwards the clicked view to
    // target.onClick. Every clickable view here shares that one handler and passes itself as v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that need only a field and no listener go through findRequiredViewAsType, which finds
    // and casts in one call and keeps no extra reference.
    target.mMineUserName = Utils.findRequiredViewAsType(source, R.id.mine_user_name, "field 'mMineUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_info_more_tv, "field 'mMineInfoMoreTv' and method 'onClick'");
    target.mMineInfoMoreTv = Utils.castView(view, R.id.mine_info_more_tv, "field 'mMineInfoMoreTv'", TextView.class);
    infoMoreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_info_more_img, "field 'mMineInfoMoreImg' and method 'onClick'");
    target.mMineInfoMoreImg = Utils.castView(view, R.id.mine_info_more_img, "field 'mMineInfoMoreImg'", ImageView.class);
    infoMoreImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_image_settings, "field 'mMineImageSettings' and method 'onClick'");
    target.mMineImageSettings = Utils.castView(view, R.id.mine_image_settings, "field 'mMineImageSettings'", ImageView.class);
    imageSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These container layouts are bound as fields only; no clicks on them are wired here.
    target.mMineRlTop = Utils.findRequiredViewAsType(source, R.id.mine_rl_top, "field 'mMineRlTop'", RelativeLayout.class);
    target.mMineInfoRlAll = Utils.findRequiredViewAsType(source, R.id.mine_info_rl_all, "field 'mMineInfoRlAll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_coins, "field 'mMineCoins' and method 'onClick'");
    target.mMineCoins = Utils.castView(view, R.id.mine_coins, "field 'mMineCoins'", TextView.class);
    coinsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_coins_info, "field 'mMineCoinsInfo' and method 'onClick'");
    target.mMineCoinsInfo = Utils.castView(view, R.id.mine_coins_info, "field 'mMineCoinsInfo'", ImageView.class);
    coinsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_baby, "field 'mMineLinearBaby' and method 'onClick'");
    target.mMineLinearBaby = Utils.castView(view, R.id.mine_linear_baby, "field 'mMineLinearBaby'", LinearLayout.class);
    linearBabyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_record, "field 'mMineLinearRecord' and method 'onClick'");
    target.mMineLinearRecord = Utils.castView(view, R.id.mine_linear_record, "field 'mMineLinearRecord'", LinearLayout.class);
    linearRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_ques, "field 'mMineLinearQues' and method 'onClick'");
    target.mMineLinearQues = Utils.castView(view, R.id.mine_linear_ques, "field 'mMineLinearQues'", LinearLayout.class);
    linearQuesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_attention, "field 'mMineLinearAttention' and method 'onClick'");
    target.mMineLinearAttention = Utils.castView(view, R.id.mine_linear_attention, "field 'mMineLinearAttention'", LinearLayout.class);
    linearAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_collect, "field 'mMineLinearCollect' and method 'onClick'");
    target.mMineLinearCollect = Utils.castView(view, R.id.mine_linear_collect, "field 'mMineLinearCollect'", LinearLayout.class);
    linearCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_zan, "field 'mMineLinearZan' and method 'onClick'");
    target.mMineLinearZan = Utils.castView(view, R.id.mine_linear_zan, "field 'mMineLinearZan'", LinearLayout.class);
    linearZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_zhuanfa, "field 'mMineLinearZhuanfa' and method 'onClick'");
    target.mMineLinearZhuanfa = Utils.castView(view, R.id.mine_linear_zhuanfa, "field 'mMineLinearZhuanfa'", LinearLayout.class);
    linearZhuanfaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_jifen, "field 'mMineLinearJifen' and method 'onClick'");
    target.mMineLinearJifen = Utils.castView(view, R.id.mine_linear_jifen, "field 'mMineLinearJifen'", LinearLayout.class);
    linearJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_feedback, "field 'mMineLinearFeedback' and method 'onClick'");
    target.mMineLinearFeedback = Utils.castView(view, R.id.mine_linear_feedback, "field 'mMineLinearFeedback'", LinearLayout.class);
    linearFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The swipe-refresh container is bound as a plain field; no refresh listener for it is
    // attached in this class.
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.mine_swipe_refresh, "field 'mSwipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_choose_login_btn_go, "field 'mMineChooseLoginBtnGo' and method 'onClick'");
    target.mMineChooseLoginBtnGo = Utils.castView(view, R.id.mine_choose_login_btn_go, "field 'mMineChooseLoginBtnGo'", Button.class);
    chooseLoginBtnGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_join_teacher, "field 'mMineJoinTeacher' and method 'onClick'");
    target.mMineJoinTeacher = Utils.castView(view, R.id.mine_join_teacher, "field 'mMineJoinTeacher'", LinearLayout.class);
    joinTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound last, after all click wiring, so a missing mine_info_linear id fails only after every
    // listener above is already set.
    target.mMineInfoLinear = Utils.findRequiredViewAsType(source, R.id.mine_info_linear, "field 'mMineInfoLinear'", LinearLayout.class);
  }

  /**
   * The order matters here: target is read into a local and this.target is set to null before any
   * other work, so a second call hits the null check and throws instead of clearing fields twice.
   */
  @Override
  public void unbind() {
    MineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty-two view fields on the activity, so the activity no longer holds the view
    // hierarchy through them.
    target.mMineHeadIcon = null;
    target.mMineUserName = null;
    target.mMineInfoMoreTv = null;
    target.mMineInfoMoreImg = null;
    target.mMineImageSettings = null;
    target.mMineRlTop = null;
    target.mMineInfoRlAll = null;
    target.mMineCoins = null;
    target.mMineCoinsInfo = null;
    target.mMineLinearBaby = null;
    target.mMineLinearRecord = null;
    target.mMineLinearQues = null;
    target.mMineLinearAttention = null;
    target.mMineLinearCollect = null;
    target.mMineLinearZan = null;
    target.mMineLinearZhuanfa = null;
    target.mMineLinearJifen = null;
    target.mMineLinearFeedback = null;
    target.mSwipe = null;
    target.mMineChooseLoginBtnGo = null;
    target.mMineJoinTeacher = null;
    target.mMineInfoLinear = null;

    // Listeners are removed through the stored View references, because the target fields were
    // nulled above. Without this step each view would keep an anonymous listener that still calls
    // the captured activity.
    headIconView.setOnClickListener(null);
    headIconView = null;
    infoMoreTvView.setOnClickListener(null);
    infoMoreTvView = null;
    infoMoreImgView.setOnClickListener(null);
    infoMoreImgView = null;
    imageSettingsView.setOnClickListener(null);
    imageSettingsView = null;
    coinsView.setOnClickListener(null);
    coinsView = null;
    coinsInfoView.setOnClickListener(null);
    coinsInfoView = null;
    linearBabyView.setOnClickListener(null);
    linearBabyView = null;
    linearRecordView.setOnClickListener(null);
    linearRecordView = null;
    linearQuesView.setOnClickListener(null);
    linearQuesView = null;
    linearAttentionView.setOnClickListener(null);
    linearAttentionView = null;
    linearCollectView.setOnClickListener(null);
    linearCollectView = null;
    linearZanView.setOnClickListener(null);
    linearZanView = null;
    linearZhuanfaView.setOnClickListener(null);
    linearZhuanfaView = null;
    linearJifenView.setOnClickListener(null);
    linearJifenView = null;
    linearFeedbackView.setOnClickListener(null);
    linearFeedbackView = null;
    chooseLoginBtnGoView.setOnClickListener(null);
    chooseLoginBtnGoView = null;
    joinTeacherView.setOnClickListener(null);
    joinTeacherView = null;
  }
}
