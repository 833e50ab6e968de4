/*
 * Wires every view that SignActivity uses to the activity, starting from one root view. The
 * constructor looks up each id in the root, casts it to the field's type and stores it on the
 * activity; ten of those views also get a click listener that forwards to the activity's onClick.
 * Those ten views are kept in fields of their own so that unbind can detach their listeners later.
 * The intended order is one construction followed by at most one unbind, because a second unbind
 * throws.
 */
package com.zenvono.motherapp.sign;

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

import com.zenvono.motherapp.R;

public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value here means the bindings have
   * already been released.
   */
  private SignActivity target;

  /**
   * This field and the nine that follow each hold a view that received a click listener; they
   * exist only so unbind can remove those listeners again.
   */
  private View backView;

  private View startView;

  private View shouView;

  private View downClickAllView;

  private View downCoinsDetailsView;

  private View coinImgChangeView;

  private View jifenCancelView;

  private View jifenEnsureView;

  private View jifenViewAllShowView;

  private View jifenViewAllView;

  /**
   * Every lookup below is required, so if the layout under source lacks any of these ids,
   * construction fails with an error that includes the quoted field description.
   */
  public SignActivity_ViewBinding(SignActivity target, View source) {
    this.target = target;

    View view;
    // Looking up and casting in two steps keeps the uncast view in view, so the same reference can
    // be saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.sign_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.sign_back, "field 'mBack'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so one tap reaches target.onClick once; the view itself is passed, so onClick
    // has to tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and stored only on the target,
    // since unbind just has to null the field.
    target.mSignLogo = Utils.findRequiredViewAsType(source, R.id.sign_logo, "field 'mSignLogo'", ImageView.class);
    target.mSignTips = Utils.findRequiredViewAsType(source, R.id.sign_tips, "field 'mSignTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_btn_start, "field 'mSignBtnStart' and method 'onClick'");
    target.mSignBtnStart = Utils.castView(view, R.id.sign_btn_start, "field 'mSignBtnStart'", TextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSignDaysRv = Utils.findRequiredViewAsType(source, R.id.sign_days_rv, "field 'mSignDaysRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sign_shou, "field 'mSignShou' and method 'onClick'");
    target.mSignShou = Utils.castView(view, R.id.sign_shou, "field 'mSignShou'", LinearLayout.class);
    shouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSignCoinRv = Utils.findRequiredViewAsType(source, R.id.sign_coin_rv, "field 'mSignCoinRv'", RecyclerView.class);
    target.mSignAllNo = Utils.findRequiredViewAsType(source, R.id.sign_all_no, "field 'mSignAllNo'", RelativeLayout.class);
    target.mSignYesTips = Utils.findRequiredViewAsType(source, R.id.sign_yes_tips, "field 'mSignYesTips'", TextView.class);
    target.mSignYesContinue = Utils.findRequiredViewAsType(source, R.id.sign_yes_continue, "field 'mSignYesContinue'", TextView.class);
    target.mSignAllYes = Utils.findRequiredViewAsType(source, R.id.sign_all_yes, "field 'mSignAllYes'", RelativeLayout.class);
    target.mSignDownClickText = Utils.findRequiredViewAsType(source, R.id.sign_down_click_text, "field 'mSignDownClickText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_down_click_all, "field 'mSignDownClickAll' and method 'onClick'");
    target.mSignDownClickAll = Utils.castView(view, R.id.sign_down_click_all, "field 'mSignDownClickAll'", LinearLayout.class);
    downClickAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSignDownCoins = Utils.findRequiredViewAsType(source, R.id.sign_down_coins, "field 'mSignDownCoins'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_down_coins_details, "field 'mSignDownCoinsDetails' and method 'onClick'");
    target.mSignDownCoinsDetails = Utils.castView(view, R.id.sign_down_coins_details, "field 'mSignDownCoinsDetails'", TextView.class);
    downCoinsDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSignDownAll = Utils.findRequiredViewAsType(source, R.id.sign_down_all, "field 'mSignDownAll'", RelativeLayout.class);
    target.mSignDaysAll = Utils.findRequiredViewAsType(source, R.id.sign_days_all, "field 'mSignDaysAll'", LinearLayout.class);
    target.mSignDaysAllTwo = Utils.findRequiredViewAsType(source, R.id.sign_days_all_two, "field 'mSignDaysAllTwo'", RelativeLayout.class);
    target.mSignDaysAllView = Utils.findRequiredViewAsType(source, R.id.sign_days_all_view, "field 'mSignDaysAllView'", LinearLayout.class);
    target.mSignCoinShopView = Utils.findRequiredViewAsType(source, R.id.sign_coin_shop_view, "field 'mSignCoinShopView'", LinearLayout.class);
    target.mSignCoinShopAll = Utils.findRequiredViewAsType(source, R.id.sign_coin_shop_all, "field 'mSignCoinShopAll'", LinearLayout.class);
    // This field is typed as a plain View, so the lookup needs no cast.
    target.mSignCoinShopViewTwo = Utils.findRequiredView(source, R.id.sign_coin_shop_view_two, "field 'mSignCoinShopViewTwo'");
    target.mSignCoinShopRv = Utils.findRequiredViewAsType(source, R.id.sign_coin_shop_rv, "field 'mSignCoinShopRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sign_coin_img_change, "field 'mSignCoinImgChange' and method 'onClick'");
    target.mSignCoinImgChange = Utils.castView(view, R.id.sign_coin_img_change, "field 'mSignCoinImgChange'", ImageView.class);
    coinImgChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_jifen_btn_cancel, "field 'mSignJifenBtnCancel' and method 'onClick'");
    target.mSignJifenBtnCancel = Utils.castView(view, R.id.sign_jifen_btn_cancel, "field 'mSignJifenBtnCancel'", Button.class);
    jifenCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_jifen_btn_ensure, "field 'mSignJifenBtnEnsure' and method 'onClick'");
    target.mSignJifenBtnEnsure = Utils.castView(view, R.id.sign_jifen_btn_ensure, "field 'mSignJifenBtnEnsure'", Button.class);
    jifenEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_jifen_view_all_show, "field 'mSignJifenViewAllShow' and method 'onClick'");
    target.mSignJifenViewAllShow = Utils.castView(view, R.id.sign_jifen_view_all_show, "field 'mSignJifenViewAllShow'", LinearLayout.class);
    jifenViewAllShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last of the ten clickable views, and its handler goes to the same onClick method
    // as all the others.
    view = Utils.findRequiredView(source, R.id.sign_jifen_view_all, "field 'mJifenViewAll' and method 'onClick'");
    target.mJifenViewAll = Utils.castView(view, R.id.sign_jifen_view_all, "field 'mJifenViewAll'", RelativeLayout.class);
    jifenViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the field into a local before clearing it lets the rest of the method null the
    // activity's fields after this object has already been marked as unbound.
    SignActivity target = this.target;
    // This guard makes unbind usable only once; calling it again after a successful call throws
    // instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to views that belong to the layout
    // being torn down, including the RecyclerViews and containers.
    target.mBack = null;
    target.mSignLogo = null;
    target.mSignTips = null;
    target.mSignBtnStart = null;
    target.mSignDaysRv = null;
    target.mSignShou = null;
    target.mSignCoinRv = null;
    target.mSignAllNo = null;
    target.mSignYesTips = null;
    target.mSignYesContinue = null;
    target.mSignAllYes = null;
    target.mSignDownClickText = null;
    target.mSignDownClickAll = null;
    target.mSignDownCoins = null;
    target.mSignDownCoinsDetails = null;
    target.mSignDownAll = null;
    target.mSignDaysAll = null;
    target.mSignDaysAllTwo = null;
    target.mSignDaysAllView = null;
    target.mSignCoinShopView = null;
    target.mSignCoinShopAll = null;
    target.mSignCoinShopViewTwo = null;
    target.mSignCoinShopRv = null;
    target.mSignCoinImgChange = null;
    target.mSignJifenBtnCancel = null;
    target.mSignJifenBtnEnsure = null;
    target.mSignJifenViewAllShow = null;
    target.mJifenViewAll = null;

    // The anonymous listeners capture target, so removing them from each view stops the views from
    // keeping the activity reachable; the saved fields are then cleared as well.
    backView.setOnClickListener(null);
    backView = null;
    startView.setOnClickListener(null);
    startView = null;
    shouView.setOnClickListener(null);
    shouView = null;
    downClickAllView.setOnClickListener(null);
    downClickAllView = null;
    downCoinsDetailsView.setOnClickListener(null);
    downCoinsDetailsView = null;
    coinImgChangeView.setOnClickListener(null);
    coinImgChangeView = null;
    jifenCancelView.setOnClickListener(null);
    jifenCancelView = null;
    jifenEnsureView.setOnClickListener(null);
    jifenEnsureView = null;
    jifenViewAllShowView.setOnClickListener(null);
    jifenViewAllShowView = null;
    jifenViewAllView.setOnClickListener(null);
    jifenViewAllView = null;
  }
}
