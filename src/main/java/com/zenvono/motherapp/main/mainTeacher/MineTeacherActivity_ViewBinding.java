/*
 * Connects the views of a teacher profile screen to fields of a MineTeacherActivity and routes
 * clicks to it, using ButterKnife helpers. The constructor looks up each view in the given source
 * view by resource id, stores it in the activity's field, and for seven clickable views installs a
 * listener that forwards to the activity's onClick. Those seven views are also kept in this
 * object's fields so that unbind can remove their listeners later. The binding is single use:
 * construct it once, and call unbind once to release everything.
 */
package com.zenvono.motherapp.main.mainTeacher;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;

public class MineTeacherActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses null here to detect a second call.
   */
  private MineTeacherActivity target;

  /**
   * The seven view fields below hold the clickable views so unbind can detach their listeners
   * after the activity's own fields are cleared.
   */
  private View viewInfoMoreTv;

  private View viewInfoMoreImg;

  private View viewImageSettings;

  private View viewLinearFans;

  private View viewLinearPaper;

  private View viewLinearVideo;

  private View viewLinearHelp;

  /**
   * A required view that is missing or of the wrong type makes the lookup throw, and the quoted
   * description names the field in that error, so the layout must contain every id used here.
   */
  public MineTeacherActivity_ViewBinding(final MineTeacherActivity target, View source) {
    this.target = target;

    View view;
    target.mMineTeacherHeadIcon = Utils.findRequiredViewAsType(source, R.id.mine_teacher_head_icon, "field 'mMineTeacherHeadIcon'", RoundedImageView.class);
    target.mMineTeacherUserName = Utils.findRequiredViewAsType(source, R.id.mine_teacher_user_name, "field 'mMineTeacherUserName'", TextView.class);
    // Lookup and cast are separate steps here because the view serves both a field and the onClick
    // method, and the description string mentions both for error reporting.
    view = Utils.findRequiredView(source, R.id.mine_teacher_info_more_tv, "field 'mMineTeacherInfoMoreTv' and method 'onClick'");
    target.mMineTeacherInfoMoreTv = Utils.castView(view, R.id.mine_teacher_info_more_tv, "field 'mMineTeacherInfoMoreTv'", TextView.class);
    viewInfoMoreTv = view;
    // The debouncing listener drops a click that comes before the previous one has been reset, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven listeners call the same onClick, so the activity must tell the views apart by
        // the clicked view, for example by its id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_teacher_info_more_img, "field 'mMineTeacherInfoMoreImg' and method 'onClick'");
    target.mMineTeacherInfoMoreImg = Utils.castView(view, R.id.mine_teacher_info_more_img, "field 'mMineTeacherInfoMoreImg'", ImageView.class);
    viewInfoMoreImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_teacher_image_settings, "field 'mMineTeacherImageSettings' and method 'onClick'");
    target.mMineTeacherImageSettings = Utils.castView(view, R.id.mine_teacher_image_settings, "field 'mMineTeacherImageSettings'", ImageView.class);
    viewImageSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views from here up to the next listener are only stored, with no click handling.
    target.mMineRlTop = Utils.findRequiredViewAsType(source, R.id.mine_rl_top, "field 'mMineRlTop'", RelativeLayout.class);
    target.mMineTeacherInfoRlAll = Utils.findRequiredViewAsType(source, R.id.mine_teacher_info_rl_all, "field 'mMineTeacherInfoRlAll'", RelativeLayout.class);
    target.mMineTimeText = Utils.findRequiredViewAsType(source, R.id.mine_time_text, "field 'mMineTimeText'", TextView.class);
    target.mMineMotherText = Utils.findRequiredViewAsType(source, R.id.mine_mother_text, "field 'mMineMotherText'", TextView.class);
    target.mMineLengthText = Utils.findRequiredViewAsType(source, R.id.mine_length_text, "field 'mMineLengthText'", TextView.class);
    target.mMineStarText = Utils.findRequiredViewAsType(source, R.id.mine_star_text, "field 'mMineStarText'", TextView.class);
    target.mMineFansText = Utils.findRequiredViewAsType(source, R.id.mine_fans_text, "field 'mMineFansText'", TextView.class);
    target.mMineVideoText = Utils.findRequiredViewAsType(source, R.id.mine_video_text, "field 'mMineVideoText'", TextView.class);
    target.mMinePaperText = Utils.findRequiredViewAsType(source, R.id.mine_paper_text, "field 'mMinePaperText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_teacher_linear_fans, "field 'mMineTeacherLinearFans' and method 'onClick'");
    target.mMineTeacherLinearFans = Utils.castView(view, R.id.mine_teacher_linear_fans, "field 'mMineTeacherLinearFans'", LinearLayout.class);
    viewLinearFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_teacher_linear_paper, "field 'mMineTeacherLinearPaper' and method 'onClick'");
    target.mMineTeacherLinearPaper = Utils.castView(view, R.id.mine_teacher_linear_paper, "field 'mMineTeacherLinearPaper'", LinearLayout.class);
    viewLinearPaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_teacher_linear_video, "field 'mMineTeacherLinearVideo' and method 'onClick'");
    target.mMineTeacherLinearVideo = Utils.castView(view, R.id.mine_teacher_linear_video, "field 'mMineTeacherLinearVideo'", LinearLayout.class);
    viewLinearVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_teacher_linear_help, "field 'mMineTeacherLinearHelp' and method 'onClick'");
    target.mMineTeacherLinearHelp = Utils.castView(view, R.id.mine_teacher_linear_help, "field 'mMineTeacherLinearHelp'", LinearLayout.class);
    viewLinearHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The swipe refresh layout is bound last; it has no listener here, so any refresh handling
    // must be set up by the activity itself.
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.mine_swipe_refresh, "field 'mSwipe'", SwipeRefreshLayout.class);
  }

  /**
   * Meant to be called once when the activity's views are no longer needed.
   */
  @Override
  public void unbind() {
    MineTeacherActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a later exception leaves the binding marked as
    // released.
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbind; code that touches
    // these fields later will see null.
    target.mMineTeacherHeadIcon = null;
    target.mMineTeacherUserName = null;
    target.mMineTeacherInfoMoreTv = null;
    target.mMineTeacherInfoMoreImg = null;
    target.mMineTeacherImageSettings = null;
    target.mMineRlTop = null;
    target.mMineTeacherInfoRlAll = null;
    target.mMineTimeText = null;
    target.mMineMotherText = null;
    target.mMineLengthText = null;
    target.mMineStarText = null;
    target.mMineFansText = null;
    target.mMineVideoText = null;
    target.mMinePaperText = null;
    target.mMineTeacherLinearFans = null;
    target.mMineTeacherLinearPaper = null;
    target.mMineTeacherLinearVideo = null;
    target.mMineTeacherLinearHelp = null;
    target.mSwipe = null;

    // Each anonymous listener captured the activity passed to the constructor, so removing it
    // stops the views from keeping the activity reachable.
    viewInfoMoreTv.setOnClickListener(null);
    viewInfoMoreTv = null;
    viewInfoMoreImg.setOnClickListener(null);
    viewInfoMoreImg = null;
    viewImageSettings.setOnClickListener(null);
    viewImageSettings = null;
    viewLinearFans.setOnClickListener(null);
    viewLinearFans = null;
    viewLinearPaper.setOnClickListener(null);
    viewLinearPaper = null;
    viewLinearVideo.setOnClickListener(null);
    viewLinearVideo = null;
    viewLinearHelp.setOnClickListener(null);
    viewLinearHelp = null;
  }
}
