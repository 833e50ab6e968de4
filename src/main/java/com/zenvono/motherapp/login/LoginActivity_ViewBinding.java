/*
 * Connects LoginActivity's layout views to its fields and click handling. The constructor looks up
 * each id in source, casts the view into the matching field on target, and attaches a listener
 * that forwards clicks to target.onClick for the seven clickable ids. The clickable views are also
 * kept here, so unbind can detach their listeners after it has cleared the activity's fields.
 * unbind may be called only once.
 */
package com.zenvono.motherapp.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.view.FixedEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * These View references outlive the cleared activity fields, which makes it possible to remove
   * the listeners.
   */
  private View viewLoginBack;

  private View viewForgetPassword;

  private View viewLoginBtnStart;

  private View viewLoginQuickGo;

  private View viewLoginBtnWexin;

  private View viewLoginBtnQq;

  private View viewLoginBtnWeibo;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception if the id is missing from source or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.login_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.login_back, "field 'mBack'", ImageView.class);
    viewLoginBack = view;
    // The debouncing listener filters repeated clicks before passing them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two input fields are only typed and assigned. They get no listener and no stored
    // reference.
    target.mLoginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'mLoginEtPhone'", FixedEditText.class);
    target.mLoginEtPsw = Utils.findRequiredViewAsType(source, R.id.login_et_psw, "field 'mLoginEtPsw'", FixedEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'mForgetPassword' and method 'onClick'");
    target.mForgetPassword = Utils.castView(view, R.id.forget_password, "field 'mForgetPassword'", TextView.class);
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_start, "field 'mLoginBtnStart' and method 'onClick'");
    target.mLoginBtnStart = Utils.castView(view, R.id.login_btn_start, "field 'mLoginBtnStart'", Button.class);
    viewLoginBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_quick_go, "field 'mLoginQuickGo' and method 'onClick'");
    target.mLoginQuickGo = Utils.castView(view, R.id.login_quick_go, "field 'mLoginQuickGo'", TextView.class);
    viewLoginQuickGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_wexin, "field 'mLoginBtnWexin' and method 'onClick'");
    target.mLoginBtnWexin = Utils.castView(view, R.id.login_btn_wexin, "field 'mLoginBtnWexin'", ImageButton.class);
    viewLoginBtnWexin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_qq, "field 'mLoginBtnQq' and method 'onClick'");
    target.mLoginBtnQq = Utils.castView(view, R.id.login_btn_qq, "field 'mLoginBtnQq'", ImageButton.class);
    viewLoginBtnQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_weibo, "field 'mLoginBtnWeibo' and method 'onClick'");
    target.mLoginBtnWeibo = Utils.castView(view, R.id.login_btn_weibo, "field 'mLoginBtnWeibo'", ImageButton.class);
    viewLoginBtnWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails here before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first ensures that any later call hits the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mBack = null;
    target.mLoginEtPhone = null;
    target.mLoginEtPsw = null;
    target.mForgetPassword = null;
    target.mLoginBtnStart = null;
    target.mLoginQuickGo = null;
    target.mLoginBtnWexin = null;
    target.mLoginBtnQq = null;
    target.mLoginBtnWeibo = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // class.
    viewLoginBack.setOnClickListener(null);
    viewLoginBack = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewLoginBtnStart.setOnClickListener(null);
    viewLoginBtnStart = null;
    viewLoginQuickGo.setOnClickListener(null);
    viewLoginQuickGo = null;
    viewLoginBtnWexin.setOnClickListener(null);
    viewLoginBtnWexin = null;
    viewLoginBtnQq.setOnClickListener(null);
    viewLoginBtnQq = null;
    viewLoginBtnWeibo.setOnClickListener(null);
    viewLoginBtnWeibo = null;
  }
}
