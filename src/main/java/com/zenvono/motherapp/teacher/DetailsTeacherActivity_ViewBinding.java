/*
 * Wires the views of DetailsTeacherActivity's layout into the activity's fields and connects
 * twelve of them to the activity's single onClick(View) handler. The constructor looks up each
 * view under the given source by id, casts it to the field's declared type and stores it on the
 * target. The twelve clickable views are also kept in this class's own fields. unbind() may be
 * called only once: it nulls every bound field on the activity and detaches each click listener,
 * so the views stop referencing the activity through those listeners.
 */
package com.zenvono.motherapp.teacher;

import android.support.v4.view.ViewPager;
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
import com.zenvono.motherapp.view.FlowLayout;

/**
 * Implements ButterKnife's Unbinder so the activity can hold this object and release every binding
 * with one call.
 */
public class DetailsTeacherActivity_ViewBinding implements Unbinder {
  /**
   * The activity the views are bound into; unbind() sets it to null, which is also how a second
   * unbind() call is detected.
   */
  private DetailsTeacherActivity target;

  /**
   * Each of these fields keeps a clickable view apart from the activity's typed field, so unbind()
   * can still reach the view to remove its listener after the activity's field has been nulled.
   */
  private View mtBackView;

  private View mtKeshiLookImgView;

  private View mtGoAttentionView;

  private View mtLinearOneView;

  private View mtLinearTwoView;

  private View mtLinearThreeView;

  private View bottomBtnZixunView;

  private View mtViewBtnView;

  private View mtViewRlShowView;

  private View mtViewRlView;

  private View tagOnView;

  private View tagOffView;

  /**
   * Binds in layout order. A view that also gets a click handler goes through findRequiredView and
   * castView in two steps, so the same View reference can be stored here and given a listener.
   * Plain views use findRequiredViewAsType, which does both in one call.
   */
  public DetailsTeacherActivity_ViewBinding(DetailsTeacherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source, and
    // castView throws when the view is not of the requested class. The quoted string names the
    // field and method in that message, so a layout change that drops or retypes mt_back fails
    // here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.mt_back, "field 'mtBack' and method 'onClick'");
    target.mtBack = Utils.castView(view, R.id.mt_back, "field 'mtBack'", ImageView.class);
    mtBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been handled, so a quick double tap does not reach onClick twice. Every listener here
    // forwards the clicked view, and the activity's onClick tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls the constructor's target parameter rather than this.target, so nulling the field
        // does not stop this listener; only unbind() removing the listener cuts it off.
        target.onClick(clickedView);
      }
    });
    target.mtImg = Utils.findRequiredViewAsType(source, R.id.mt_img, "field 'mtImg'", RoundedImageView.class);
    target.mtName = Utils.findRequiredViewAsType(source, R.id.mt_name, "field 'mtName'", TextView.class);
    target.mtGrade = Utils.findRequiredViewAsType(source, R.id.mt_grade, "field 'mtGrade'", TextView.class);
    target.mtKeshi = Utils.findRequiredViewAsType(source, R.id.mt_keshi, "field 'mtKeshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mt_keshi_look_img, "field 'mtKeshiLookImg' and method 'onClick'");
    target.mtKeshiLookImg = Utils.castView(view, R.id.mt_keshi_look_img, "field 'mtKeshiLookImg'", ImageView.class);
    mtKeshiLookImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mt_go_attention, "field 'mtGoAttention' and method 'onClick'");
    target.mtGoAttention = Utils.castView(view, R.id.mt_go_attention, "field 'mtGoAttention'", TextView.class);
    mtGoAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mtTimeText = Utils.findRequiredViewAsType(source, R.id.mt_time_text, "field 'mtTimeText'", TextView.class);
    target.mtZixunText = Utils.findRequiredViewAsType(source, R.id.mt_zixun_text, "field 'mtZixunText'", TextView.class);
    target.mtLengthText = Utils.findRequiredViewAsType(source, R.id.mt_length_text, "field 'mtLengthText'", TextView.class);
    target.mtStarText = Utils.findRequiredViewAsType(source, R.id.mt_star_text, "field 'mtStarText'", TextView.class);
    target.mtIntroText = Utils.findRequiredViewAsType(source, R.id.mt_intro_text, "field 'mtIntroText'", TextView.class);
    target.itemMtRv = Utils.findRequiredViewAsType(source, R.id.item_mt_rv, "field 'itemMtRv'", RecyclerView.class);
    target.mtTextOne = Utils.findRequiredViewAsType(source, R.id.mt_text_one, "field 'mtTextOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mt_linear_one, "field 'mtLinearOne' and method 'onClick'");
    target.mtLinearOne = Utils.castView(view, R.id.mt_linear_one, "field 'mtLinearOne'", LinearLayout.class);
    mtLinearOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mtTextTwo = Utils.findRequiredViewAsType(source, R.id.mt_text_two, "field 'mtTextTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mt_linear_two, "field 'mtLinearTwo' and method 'onClick'");
    target.mtLinearTwo = Utils.castView(view, R.id.mt_linear_two, "field 'mtLinearTwo'", LinearLayout.class);
    mtLinearTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mtTextThree = Utils.findRequiredViewAsType(source, R.id.mt_text_three, "field 'mtTextThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mt_linear_three, "field 'mtLinearThree' and method 'onClick'");
    target.mtLinearThree = Utils.castView(view, R.id.mt_linear_three, "field 'mtLinearThree'", LinearLayout.class);
    mtLinearThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mtFragmentAll = Utils.findRequiredViewAsType(source, R.id.mt_fragment_all, "field 'mtFragmentAll'", LinearLayout.class);
    target.mTabLine = Utils.findRequiredViewAsType(source, R.id.mt_tab_line, "field 'mTabLine'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mt_view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bottom_btn_zixun, "field 'mBottomBtnZixun' and method 'onClick'");
    target.mBottomBtnZixun = Utils.castView(view, R.id.bottom_btn_zixun, "field 'mBottomBtnZixun'", Button.class);
    bottomBtnZixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mMtYysId = Utils.findRequiredViewAsType(source, R.id.mt_yys_id, "field 'mMtYysId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mt_view_btn, "field 'mMtViewBtn' and method 'onClick'");
    target.mMtViewBtn = Utils.castView(view, R.id.mt_view_btn, "field 'mMtViewBtn'", Button.class);
    mtViewBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // mt_view_rl_show is bound as a LinearLayout while mt_view_rl is a RelativeLayout; castView
    // checks each view against the class given here, so the layout's element types must match.
    view = Utils.findRequiredView(source, R.id.mt_view_rl_show, "field 'mMtViewRlShow' and method 'onClick'");
    target.mMtViewRlShow = Utils.castView(view, R.id.mt_view_rl_show, "field 'mMtViewRlShow'", LinearLayout.class);
    mtViewRlShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mt_view_rl, "field 'mMtViewRl' and method 'onClick'");
    target.mMtViewRl = Utils.castView(view, R.id.mt_view_rl, "field 'mMtViewRl'", RelativeLayout.class);
    mtViewRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mItemKeshiRv = Utils.findRequiredViewAsType(source, R.id.item_keshi_rv, "field 'mItemKeshiRv'", RecyclerView.class);
    // The lookup checks that the view at item_mt_flow is an instance of the app's FlowLayout
    // class.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.item_mt_flow, "field 'mFlowLayout'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tag_on, "field 'mTagOn' and method 'onClick'");
    target.mTagOn = Utils.castView(view, R.id.tag_on, "field 'mTagOn'", ImageView.class);
    tagOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_off, "field 'mTagOff' and method 'onClick'");
    target.mTagOff = Utils.castView(view, R.id.tag_off, "field 'mTagOff'", ImageView.class);
    tagOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Releases the bindings; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    DetailsTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the field before the nulling below, so this object no longer reaches the activity
    // even while the local copy is used to reach its fields.
    this.target = null;

    // Nulls each view field on the activity, so code running after unbind sees null rather than a
    // view from the released layout.
    target.mtBack = null;
    target.mtImg = null;
    target.mtName = null;
    target.mtGrade = null;
    target.mtKeshi = null;
    target.mtKeshiLookImg = null;
    target.mtGoAttention = null;
    target.mtTimeText = null;
    target.mtZixunText = null;
    target.mtLengthText = null;
    target.mtStarText = null;
    target.mtIntroText = null;
    target.itemMtRv = null;
    target.mtTextOne = null;
    target.mtLinearOne = null;
    target.mtTextTwo = null;
    target.mtLinearTwo = null;
    target.mtTextThree = null;
    target.mtLinearThree = null;
    target.mtFragmentAll = null;
    target.mTabLine = null;
    target.mViewPager = null;
    target.mBottomBtnZixun = null;
    target.mMtYysId = null;
    target.mMtViewBtn = null;
    target.mMtViewRlShow = null;
    target.mMtViewRl = null;
    target.mItemKeshiRv = null;
    target.mFlowLayout = null;
    target.mTagOn = null;
    target.mTagOff = null;

    // Each listener is removed before the reference is dropped because the anonymous listener
    // holds the activity; left attached, it would keep the activity reachable from the view.
    mtBackView.setOnClickListener(null);
    mtBackView = null;
    mtKeshiLookImgView.setOnClickListener(null);
    mtKeshiLookImgView = null;
    mtGoAttentionView.setOnClickListener(null);
    mtGoAttentionView = null;
    mtLinearOneView.setOnClickListener(null);
    mtLinearOneView = null;
    mtLinearTwoView.setOnClickListener(null);
    mtLinearTwoView = null;
    mtLinearThreeView.setOnClickListener(null);
    mtLinearThreeView = null;
    bottomBtnZixunView.setOnClickListener(null);
    bottomBtnZixunView = null;
    mtViewBtnView.setOnClickListener(null);
    mtViewBtnView = null;
    mtViewRlShowView.setOnClickListener(null);
    mtViewRlShowView = null;
    mtViewRlView.setOnClickListener(null);
    mtViewRlView = null;
    tagOnView.setOnClickListener(null);
    tagOnView = null;
    tagOffView.setOnClickListener(null);
    tagOffView = null;
  }
}
