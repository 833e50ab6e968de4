/*
 * Covers the settings screen: about, announcements, agreements, cache clearing, rating, account
 * links and logout, plus leaving the app with the back key. settings() taps a settings button on a
 * shell page and returns the SettingActivity started; open() moves the clock 100 ms forward before
 * each tap, which spaces the taps apart, and returns the screen the tap started. Mothers and
 * teachers see different agreement rows, and a teacher's logout also sets them offline on the
 * server.
 */
package com.zenvono.motherapp;

import static com.zenvono.motherapp.CoinsJobsTest.shellPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import backend.CoinsDesk;
import com.cynolia.widget.base.WidgetManager;
import com.zenvono.motherapp.account.EditPhoneActivity;
import com.zenvono.motherapp.account.EditPswActivity;
import com.zenvono.motherapp.common.AboutActivity;
import com.zenvono.motherapp.common.AnnounceActivity;
import com.zenvono.motherapp.common.LoadActivity;
import com.zenvono.motherapp.main.mainMother.MainActivity;
import com.zenvono.motherapp.main.mainTeacher.MainTeacherActivity;
import com.zenvono.motherapp.mine.SettingActivity;
import com.zenvono.motherapp.module.model.User;
import java.io.File;
import java.io.InputStream;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import xiaofei.library.datastorage.DataStorageFactory;

/** Settings (about, announcements, agreements, cache, rating, account links, logout) and exit. */
public class SettingsJobsTest extends AppTest {

  static SettingActivity settings(Activity mine, int button) {
    mine.findViewById(button).performClick();
    return next(mine, SettingActivity.class);
  }

  static <T extends Activity> T open(Activity from, int button, Class<T> screen) {
    advance(100);
    from.findViewById(button).performClick();
    return next(from, screen);
  }

  static String loaded(LoadActivity load) {
    TextView text = load.findViewById(R.id.load_text);
    // The agreement text is loaded asynchronously; a full-width colon in it marks the moment the
    // text has arrived.
    waitFor(() -> text.getText().toString().contains("："));
    return text.getText().toString();
  }

  @Test
  public void settingsLeadToAboutNewsAgreementsAndTheStore() throws Exception {
    login(MOTHER);
    SettingActivity set = settings(shellPage("activity_mine"), R.id.mine_image_settings);
    // A file is planted in the cache before the clear tap; it is checked only at the end of the
    // test, which gives the clearing time to finish.
    File junk = new File(set.getCacheDir(), "img.tmp");
    assertTrue(junk.createNewFile());
    set.findViewById(R.id.set_clear).performClick();

    AboutActivity about = open(set, R.id.set_about, AboutActivity.class);
    assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.update_text_version)).getText().toString());
    WebView page = open(set, R.id.set_announce, AnnounceActivity.class).findViewById(R.id.announce_webView_protocol);
    assertEquals("file:///android_asset/announce.html", shadowOf(page).getLastLoadedUrl());
    try (InputStream html = set.getAssets().open("announce.html")) {
      assertTrue(new String(html.readAllBytes(), "UTF-8").contains("猪猪币"));
    }
    // mothers get the user agreement and privacy, not the teachers' service terms
    assertEquals(View.GONE, set.findViewById(R.id.set_fuwu).getVisibility());
    assertTrue(loaded(open(set, R.id.set_duty, LoadActivity.class)).startsWith("用户协议："));
    assertTrue(loaded(open(set, R.id.set_yinsi, LoadActivity.class)).startsWith("隐私政策："));
    assertEquals("修改密码", open(set, R.id.set_edit_psw, EditPswActivity.class).getIntent().getStringExtra("title"));
    open(set, R.id.set_edit_phone, EditPhoneActivity.class);

    // no app store here: rating opens the store's web page in a browser
    ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
    IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
    web.addCategory(Intent.CATEGORY_DEFAULT);
    web.addDataScheme("https");
    shadowOf(set.getPackageManager()).addActivityIfNotPresent(browser);
    shadowOf(set.getPackageManager()).addIntentFilterForActivity(browser, web);
    advance(100);
    set.findViewById(R.id.set_comment).performClick();
    // The expected link is the store's web page for this package.
    assertEquals("https://sj.qq.com/myapp/detail.htm?apkName=com.zenvono.motherapp",
        shadowOf(set).getNextStartedActivity().getDataString());

    assertTrue(!junk.exists());
    waitFor(() -> "清除完成".equals(ShadowToast.getTextOfLatestToast()));
  }

  static void confirmLogout(SettingActivity set) {
    advance(100);
    set.findViewById(R.id.set_btn_exit).performClick();
    // The logout button shows a confirmation dialog; its confirm button is taken from the dialog
    // library's resources.
    Dialog dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
  }

  @Test
  public void loggingOutForgetsTheAccountAndSetsATeacherOffline() {
    login(MOTHER);
    SettingActivity set = settings(shellPage("activity_mine"), R.id.mine_image_settings);
    confirmLogout(set);
    assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
    assertTrue(set.isFinishing());
    // The stored User is read back under the key "User"; after logout its account is an empty
    // string.
    User user = DataStorageFactory.getInstance(set.getApplicationContext(), 0).load(User.class, "User");
    assertEquals("", user.userAccount);

    login(TEACHER);
    // The teacher shell is built at item "0", and page() picks its mine page.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTeacherActivity.class).putExtra("item", "0");
    Activity mine = page(Robolectric.buildActivity(MainTeacherActivity.class, intent).setup().get(), "activity_mine_teacher");
    SettingActivity teacher = settings(mine, R.id.mine_teacher_image_settings);
    // Teachers see the service terms row and not the user agreement row, the reverse of what
    // mothers see.
    assertEquals(View.VISIBLE, teacher.findViewById(R.id.set_fuwu).getVisibility());
    assertEquals(View.GONE, teacher.findViewById(R.id.set_duty).getVisibility());
    confirmLogout(teacher);
    // After logout the teacher lands on the mother main screen at item "2".
    assertEquals("2", next(teacher, MainActivity.class).getIntent().getStringExtra("item"));
    // The server sets the teacher's workstate to "0".
    waitFor(() -> CoinsDesk.user("1", "workstate").equals("0"));
  }

  @Test
  public void twoBacksWithinTwoSecondsCloseTheApp() {
    // A one-element array, so the lambda can record that the exit callback ran.
    boolean[] exited = {false};
    WidgetManager.getInstance().setExitCallback(() -> exited[0] = true);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("item", "0");
    MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    // The first back press only shows the exit hint.
    main.onBackPressed();
    assertEquals(main.getString(R.string.tips_main_exit), ShadowToast.getTextOfLatestToast());
    assertTrue(!exited[0]);
    // The clock is not advanced in between, so this press falls inside the two-second window and
    // the app exits.
    main.onBackPressed();
    waitFor(() -> exited[0]);
    assertTrue(main.isFinishing());
  }
}
