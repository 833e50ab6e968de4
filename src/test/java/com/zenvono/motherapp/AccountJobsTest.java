/*
 * Each test drives real screens under Robolectric against the backend replacement that AppTest
 * starts: it types into fields, taps views, and opens each next screen from the intent the app
 * started. The helpers here pair a tap with a run of the main looper, wait for server replies
 * through toasts, and read the stored User, which the app writes at login and which stays null
 * until then. launch and loginScreen replay the path from the first start to the mother's home and
 * on to the login screen, so tests can begin there.
 */
package com.zenvono.motherapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.zenvono.motherapp.account.EditOthersActivity;
import com.zenvono.motherapp.account.EditPswActivity;
import com.zenvono.motherapp.common.LoadActivity;
import com.zenvono.motherapp.common.WelcomeActivity;
import com.zenvono.motherapp.login.ChooseLoginActivity;
import com.zenvono.motherapp.login.LoginActivity;
import com.zenvono.motherapp.login.LoginQuickActivity;
import com.zenvono.motherapp.login.RegisterActivity;
import com.zenvono.motherapp.main.mainMother.MainActivity;
import com.zenvono.motherapp.main.mainTeacher.MainTeacherActivity;
import com.zenvono.motherapp.module.model.User;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import xiaofei.library.datastorage.DataStorageFactory;

/** Jobs of the start and the accounts: agreements, login, SMS login, third-party login, registering, password. */
public class AccountJobsTest extends AppTest {

  /**
   * Returns the User the app saved under the key "User", or null when no login has stored one.
   */
  static User user() {
    return DataStorageFactory.getInstance(RuntimeEnvironment.getApplication(), 0).load(User.class, "User");
  }

  static void type(Activity a, int id, String text) {
    ((EditText) a.findViewById(id)).setText(text);
  }

  /** Taps a view, then runs the main looper (HTTP replies, and ButterKnife's click debounce). */
  static void click(Activity a, int id) {
    a.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Taps, then waits for the toast the reply brings. */
  static String reply(Activity a, int id) {
    // Cleared first, so an older toast cannot end the wait before this tap's reply arrives.
    ShadowToast.reset();
    click(a, id);
    waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    return ShadowToast.getTextOfLatestToast();
  }

  /** Taps a tab of the main screen's bottom bar. */
  static void tab(Activity main, int index) {
    ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(index).performClick();
    advance(100);
  }

  static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /** The launcher, past the first-run agreement and the server's splash picture, on to the mother's home. */
  static MainActivity launch() {
    WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    click(welcome, R.id.tv_agree_wl);
    // The splash picture comes from the server, so its drawable marks the reply's arrival. The 2.5
    // s of looper time then lets the app's delayed move to the home screen run.
    waitFor(() -> ((ImageView) welcome.findViewById(R.id.welcome_img)).getDrawable() != null);
    advance(2500);
    return next(welcome, MainActivity.class);
  }

  /** From the start, the consultations tab (login required) opens the chooser, and "log in" the login screen. */
  static LoginActivity loginScreen() {
    MainActivity main = launch();
    tab(main, 1);
    ChooseLoginActivity choose = next(main, ChooseLoginActivity.class);
    click(choose, R.id.choose_login);
    return next(choose, LoginActivity.class);
  }

  @Test
  public void agreementLinksShowTheServersTextsAndCancelLeavesTheFirstRun() {
    WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    TextView text = welcome.findViewById(R.id.tv_yinsi_wl);
    ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
    String[] shown = {"用户协议：", "隐私政策：", "育婴师服务协议："};
    for (int i = 0; i < 3; i++) {
      links[i].onClick(text);
      LoadActivity load = next(welcome, LoadActivity.class);
      // Copied into an effectively final local, because the lambda cannot capture the changing i.
      String start = shown[i];
      waitFor(() -> text(load, R.id.load_text).startsWith(start));
    }
    click(welcome, R.id.tv_cancel_wl);
    // Cancelling closes the welcome screen without ending the first run, so the agreement is
    // offered again at the next start.
    assertTrue(welcome.isFinishing());
    assertTrue(WelcomeActivity.isFirstEnterApp());
  }

  @Test
  public void aMotherLogsInWithPhoneAndPassword() {
    LoginActivity login = loginScreen();
    type(login, R.id.login_et_phone, MOTHER);
    type(login, R.id.login_et_psw, "abc123");
    click(login, R.id.login_btn_start);
    waitFor(login::isFinishing);
    // The login is recorded in three places: the stored User, the chat kit's account, and the
    // alias in the "jpush" preferences. Each holds the seed mother's id 4.
    assertEquals("4", user().userID);
    assertEquals("true", user().isLogin);
    assertEquals("4", NimUIKitImpl.getAccount());
    assertEquals("4", login.getSharedPreferences("jpush", 0).getString("alias", null));
    MainActivity home = next(login, MainActivity.class);
    tab(home, 2);
    // Tab 2 shows the profile. texts joins the visible texts with newlines, so the nickname and
    // the coin balance of 30 must sit next to each other.
    waitFor(() -> texts(home.getWindow().getDecorView()).contains("小米妈妈\n我的猪猪币：30"));
  }

  @Test
  public void loginChecksItsFieldsAndTheServersAnswer() {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    // These two toasts come without a server reply: each assertion follows the tap's single looper
    // run, with no wait.
    click(login, R.id.login_btn_start);
    assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    type(login, R.id.login_et_phone, MOTHER);
    click(login, R.id.login_btn_start);
    assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    type(login, R.id.login_et_psw, "abc124");
    assertEquals("密码错误", reply(login, R.id.login_btn_start));
    type(login, R.id.login_et_phone, "13900000009");
    type(login, R.id.login_et_psw, "abc123");
    // The right password on a frozen seed account is still refused, and no User is stored.
    assertEquals("您的账号已被冻结", reply(login, R.id.login_btn_start));
    assertNull(user());
    // The password field still holds abc123, and a teacher's login lands on the teacher's home
    // instead.
    type(login, R.id.login_et_phone, TEACHER);
    click(login, R.id.login_btn_start);
    waitFor(login::isFinishing);
    next(login, MainTeacherActivity.class);
  }

  @Test
  public void aMotherLogsInWithAnSmsCode() {
    LoginActivity login = loginScreen();
    click(login, R.id.login_quick_go);
    LoginQuickActivity quick = next(login, LoginQuickActivity.class);
    type(quick, R.id.quick_login_et_phone, MOTHER);
    click(quick, R.id.quick_login_btn_start);
    assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    // Waiting for the toast from the send reply makes sure the backend has stored the code before
    // SmsInbox reads it.
    reply(quick, R.id.quick_login_code_get);
    type(quick, R.id.quick_login_et_code, "000000");
    click(quick, R.id.quick_login_btn_start);
    assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
    type(quick, R.id.quick_login_et_code, backend.SmsInbox.code(MOTHER));
    click(quick, R.id.quick_login_btn_start);
    waitFor(quick::isFinishing);
    assertEquals("4", user().userID);
    next(quick, MainActivity.class);
  }

  @Test
  public void wechatLogsInABoundAccountAndRefusesAnUnboundOne() {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    // Neither app is bound to any account yet, so both third-party logins are refused and no User
    // is stored.
    click(login, R.id.login_btn_wexin);
    waitFor(() -> "微信没有被绑定，请注册成功后绑定微信再登录".equals(ShadowToast.getTextOfLatestToast()));
    click(login, R.id.login_btn_qq);
    waitFor(() -> "QQ没有被绑定，请注册成功后绑定QQ再登录".equals(ShadowToast.getTextOfLatestToast()));
    assertNull(user());

    // Binding needs a signed-in user, so the mother logs in first.
    login(MOTHER);
    Intent others = new Intent(RuntimeEnvironment.getApplication(), EditOthersActivity.class)
        .putExtra("qq", "").putExtra("wx", "").putExtra("weibo", "");
    EditOthersActivity bind = Robolectric.buildActivity(EditOthersActivity.class, others).setup().get();
    click(bind, R.id.others_linear_weixin);
    waitFor(() -> text(bind, R.id.others_text_weixin).equals("已绑定"));
    // An empty User overwrites the login, so the next WeChat tap starts from a signed-out app
    // while the binding stays on the server.
    DataStorageFactory.getInstance(bind, 0).storeOrUpdate(new User(), "User");

    LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
    click(again, R.id.login_btn_wexin);
    waitFor(again::isFinishing);
    assertEquals(MOTHER, user().userAccount);
    assertEquals("4", user().userID);
    next(again, MainActivity.class);
  }

  @Test
  public void aMotherRegistersWithAnSmsCodeAndLogsIn() {
    MainActivity main = launch();
    tab(main, 1);
    ChooseLoginActivity choose = next(main, ChooseLoginActivity.class);
    // the bar stays on the page shown: the messages tab is not highlighted
    ViewGroup msgTab = (ViewGroup) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(1)).getChildAt(0);
    assertEquals(main.getResources().getColor(R.color.color_161619), ((TextView) msgTab.getChildAt(1)).getCurrentTextColor());
    click(choose, R.id.choose_register);
    RegisterActivity reg = next(choose, RegisterActivity.class);
    String phone = "13700000007";
    type(reg, R.id.register_et_phone, phone);
    reply(reg, R.id.register_code_get);
    type(reg, R.id.register_et_psw, "abc789");
    type(reg, R.id.register_et_code, backend.SmsInbox.code(phone));
    // Ticks the agreement box; without it, registering is refused, as the next test shows.
    click(reg, R.id.register_img_select);
    click(reg, R.id.register_btn_start);
    waitFor(reg::isFinishing);
    // A finished registration hands over to the login screen instead of logging in.
    LoginActivity login = next(reg, LoginActivity.class);
    type(login, R.id.login_et_phone, phone);
    type(login, R.id.login_et_psw, "abc789");
    click(login, R.id.login_btn_start);
    waitFor(login::isFinishing);
    assertEquals("0", user().userType);
  }

  @Test
  public void registeringChecksPasswordCodeAgreementAndTakenPhones() {
    RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    type(reg, R.id.register_et_phone, MOTHER);
    // A registered phone is refused as soon as a code is requested.
    assertEquals("该手机号已注册", reply(reg, R.id.register_code_get));
    String phone = "13700000008";
    type(reg, R.id.register_et_phone, phone);
    reply(reg, R.id.register_code_get);
    type(reg, R.id.register_et_psw, "123456");
    click(reg, R.id.register_btn_start);
    // Digits alone fail the rule in the toast: six to twelve characters that mix digits and
    // letters.
    assertEquals("请输入6-12位数字和字母组合的密码", ShadowToast.getTextOfLatestToast());
    type(reg, R.id.register_et_psw, "abc789");
    type(reg, R.id.register_et_code, "000000");
    click(reg, R.id.register_btn_start);
    assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
    // Password and code now pass, and since the agreement box was never ticked, the last check
    // refuses.
    type(reg, R.id.register_et_code, backend.SmsInbox.code(phone));
    click(reg, R.id.register_btn_start);
    assertEquals("请先同意《用户协议》《隐私协议》", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aForgottenPasswordIsReplacedWithAnSmsCode() {
    LoginActivity login = loginScreen();
    click(login, R.id.forget_password);
    EditPswActivity edit = next(login, EditPswActivity.class);
    assertEquals("忘记密码", text(edit, R.id.edit_psw_title));
    type(edit, R.id.edit_psw_phone, MOTHER);
    reply(edit, R.id.edit_code_get);
    type(edit, R.id.edit_psw_new, "new456");
    type(edit, R.id.edit_psw_code, "000000");
    click(edit, R.id.edit_psw_btn_start);
    assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
    type(edit, R.id.edit_psw_code, backend.SmsInbox.code(MOTHER));
    // the code sent to this phone does not reset another account's password
    type(edit, R.id.edit_psw_phone, TEACHER);
    // The expected toast equals the previous one, so clearing it makes sure the assertion sees
    // this tap's answer.
    ShadowToast.reset();
    click(edit, R.id.edit_psw_btn_start);
    assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
    type(edit, R.id.edit_psw_phone, MOTHER);
    click(edit, R.id.edit_psw_btn_start);
    waitFor(edit::isFinishing);

    // Back on the same login screen, the old password is now refused and the new one logs in.
    type(login, R.id.login_et_phone, MOTHER);
    type(login, R.id.login_et_psw, "abc123");
    assertEquals("密码错误", reply(login, R.id.login_btn_start));
    type(login, R.id.login_et_psw, "new456");
    click(login, R.id.login_btn_start);
    waitFor(login::isFinishing);
  }
}
