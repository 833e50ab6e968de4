package com.zenvono.motherapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.zenvono.motherapp.account.EditNameActivity;
import com.zenvono.motherapp.account.EditOthersActivity;
import com.zenvono.motherapp.account.EditPhoneActivity;
import com.zenvono.motherapp.common.LoadActivity;
import com.zenvono.motherapp.details.DetailsPaperActivity;
import com.zenvono.motherapp.details.DetailsVideoActivity;
import com.zenvono.motherapp.login.ChooseLoginActivity;
import com.zenvono.motherapp.login.LoginActivity;
import com.zenvono.motherapp.main.mainMother.MainActivity;
import com.zenvono.motherapp.main.mainMother.MineActivity;
import com.zenvono.motherapp.mine.mother.baby.BabyActivity;
import com.zenvono.motherapp.mine.mother.coin.CoinActivity;
import com.zenvono.motherapp.mine.mother.collect.CollectActivity;
import com.zenvono.motherapp.mine.mother.info.InfoActivity;
import com.zenvono.motherapp.mine.mother.ques.QuesActivity;
import com.zenvono.motherapp.mine.mother.zan.ZanActivity;
import com.zenvono.motherapp.mine.mother.zhuanfa.ZhuanFaActivity;
import com.zenvono.motherapp.module.model.User;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import xiaofei.library.datastorage.DataStorageFactory;

/** The mother's Mine tab and what it opens: profile, phone, bound accounts, collections, likes, shares, questions. */
public class MineJobsTest extends AppTest {

  // ---- helpers shared by the Mine, baby and record tests ----

  static void click(Object screen, int id) {
    // Takes an Activity, whose decor view is searched, or a View such as a popup's content; any
    // other object fails the cast. The always-true waitFor after the tap is only a settling step.
    View root = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : (View) screen;
    root.findViewById(id).performClick();
    waitFor(() -> true);
  }

  static void type(Activity screen, int id, String text) {
    ((EditText) screen.findViewById(id)).setText(text);
  }

  static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  /** Taps the list row that holds the view. */
  static void clickRow(Activity screen, int id) {
    // The view must lie inside a RecyclerView: the loop climbs until the parent is the list, so
    // the tap lands on the list item rather than the inner view.
    View row = screen.findViewById(id);
    while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
    row.performClick();
    waitFor(() -> true);
  }

  /** Taps the shown text, as a user does: the nearest view around it that takes clicks. */
  static void tap(Activity screen, String label) {
    java.util.ArrayList<View> found = new java.util.ArrayList<>();
    // Only the first match is used, so the label should be unique on screen; the loop then climbs
    // to the nearest ancestor with a click listener, and one must exist.
    screen.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
    View view = found.get(0);
    while (!view.hasOnClickListeners()) view = (View) view.getParent();
    view.performClick();
    waitFor(() -> true);
  }

  static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  static boolean shown(Activity screen, int id) {
    return screen.findViewById(id).getVisibility() == View.VISIBLE;
  }

  /** What the backend replacement answers to a GET, to see what it stored. */
  static String get(String path) throws Exception {
    // The body is decoded as UTF-8 so Chinese names compare as written; readAllBytes needs Java 9
    // or later.
    try (InputStream in = new URL("http://127.0.0.1:9001" + path).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  /** The intent of the screen that the activity started last, checked for its class, left unopened. */
  static Intent started(Activity from, Class<?> screen) {
    // getNextStartedActivity removes the intent from Robolectric's queue, so repeated calls walk
    // the started screens in order; if none is queued, the null intent throws here.
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    return intent;
  }

  /** Waits until the backend replacement's answer to a GET matches the pattern. */
  static void stored(String path, String pattern) {
    // get's checked exceptions can't leave the lambda, so they become an AssertionError. The
    // pattern is wrapped in .* on both ends, and without a DOTALL flag a reply containing line
    // breaks never matches.
    waitFor(() -> {
      try {
        return get(path).matches(".*" + pattern + ".*");
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    });
  }

  /** Logs in, lands on the mother's home and taps the Mine tab; returns the page it hosts. */
  static MineActivity mine(String phone) {
    // The login result must lead to MainActivity; tapping the tab child at index PAGE_MINE must
    // then move the pager to that page.
    MainActivity main = next(login(phone), MainActivity.class);
    ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(MainActivity.PAGE_MINE).performClick();
    assertEquals(MainActivity.PAGE_MINE, ((ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());
    MineActivity mine = page(main);
    // The info block turning visible marks the arrival of the profile reply.
    waitFor(() -> mine.findViewById(R.id.mine_info_linear).getVisibility() == View.VISIBLE);
    settle(300); // the page asks twice: let the baby count arrive too
    return mine;
  }

  /** The Mine page that the home screen hosts. */
  static MineActivity page(MainActivity main) {
    // Finds the hosted page by its layout name, activity_mine, and casts it.
    return (MineActivity) page(main, "activity_mine");
  }

  /** A mother with no baby yet, registered on the backend; logged in on her Mine tab. */
  static MineActivity newMother() throws Exception {
    get("/user/RegUser?telphone=13700000001&password=abc123");
    // The registering GET has to come first so that mine() can log this new number in.
    return mine("13700000001");
  }

  /** Confirms the date or area dialog the screen shows, at the given date (month 1-12) for a date picker. */
  static void confirmDialog(int... date) {
    // For a DatePickerDialog the values are year, month 1-12 and day, and the month is shifted to
    // the picker's 0-based form: (1990, 3, 7) becomes updateDate(1990, 2, 7), which the profile
    // shows as 1990-3-7. Other dialogs ignore the values, so an area dialog is confirmed at its
    // preset choice; a date picker given fewer than three values throws.
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog instanceof DatePickerDialog) ((DatePickerDialog) dialog).updateDate(date[0], date[1] - 1, date[2]);
    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitFor(() -> true);
  }

  /**
   * Takes a picture from the album as a user does: the screen's photo popup, the gallery's answer, then the
   * system crop when the screen asks for one, which writes the file it is given. (The camera's way can't run
   * here: Robolectric's media store refuses the _data insert the screens make for the crop.)
   */
  static void pickPhoto(Activity screen) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    ResolveInfo gallery = new ResolveInfo();
    gallery.activityInfo = new ActivityInfo();
    gallery.activityInfo.packageName = "gallery";
    gallery.activityInfo.name = "gallery.Pick";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK).setType("image/*"), gallery);
    // The photo popup must already be open, so callers tap the screen's photo view first; xiangce
    // is the popup entry for the album.
    click(shadowOf(app).getLatestPopupWindow().getContentView(), R.id.xiangce);
    // The small file in the cache directory is what the gallery's answer points to by file URI.
    File picture = new File(app.getCacheDir(), "picture.jpg");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
    }
    Intent pick = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    // peek leaves the intent queued, so it is removed only when it is a crop request; a screen
    // that uses the picture without cropping finds the queue untouched.
    Intent crop = shadowOf(screen).peekNextStartedActivity();
    if (crop != null && "com.android.camera.action.CROP".equals(crop.getAction())) {
      shadowOf(screen).getNextStartedActivity();
      // The crop's output path comes from the EXTRA_OUTPUT URI that the screen put in its request;
      // copying the picture there does the crop's work, so the result intent can be null.
      File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
      // The record screens show the crop with ImageView.setImageURI, whose file descriptors Robolectric can
      // only close with --add-opens java.base/java.io on JDK 17: there the file comes after the screen took
      // the result, before the upload at saving reads it. Other screens upload it at once.
      boolean shown = screen.getClass().getSimpleName().contains("Record");
      if (!shown) java.nio.file.Files.copy(picture.toPath(), cropped.toPath());
      shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, null);
      if (shown) java.nio.file.Files.copy(picture.toPath(), cropped.toPath());
    }
    waitFor(() -> true);
  }

  /** The user the app keeps as logged in. */
  static User user() {
    // Reads the User saved under the key "User" in DataStorageFactory's storage 0; after a forced
    // logout the tests expect its userAccount to be empty.
    return DataStorageFactory.getInstance(RuntimeEnvironment.getApplication(), 0).load(User.class, "User");
  }

  static void install(String pkg) {
    // Registers a package by name alone with Robolectric's package manager, so a lookup of that
    // package finds it installed.
    PackageInfo info = new PackageInfo();
    info.packageName = pkg;
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
  }

  // ---- jobs ----

  @Test
  public void theMineTabShowsTheProfileAndLeadsToItsEntries() throws Exception {
    MineActivity mine = mine(MOTHER);
    // The name comes from the profile reply and so is waited for; the coin line and the hidden
    // login and join-teacher buttons make up the logged-in layout.
    waitFor(() -> text(mine, R.id.mine_user_name).equals("小米妈妈"));
    assertEquals("我的猪猪币：30", text(mine, R.id.mine_coins));
    assertTrue(!shown(mine, R.id.mine_choose_login_btn_go) && !shown(mine, R.id.mine_join_teacher));
    click(mine, R.id.mine_linear_baby);
    started(mine, BabyActivity.class);
    click(mine, R.id.mine_coins);
    // The coin screen is only checked as started, with the balance 30 passed as its coin extra;
    // the coin terms then open in LoadActivity, whose text arrives later.
    assertEquals("30", started(mine, CoinActivity.class).getStringExtra("coin"));
    click(mine, R.id.mine_coins_info);
    LoadActivity coinTerms = next(mine, LoadActivity.class);
    waitFor(() -> texts(coinTerms.getWindow().getDecorView()).contains("猪猪币仅用于平台内兑换"));
  }

  @Test
  public void loggedOutTheEntriesAskForALoginAndAFrozenAccountIsLoggedOut() throws Exception {
    // With no login, the item extra "2" opens MainActivity on the Mine page, which offers login
    // and join-teacher, and a protected entry such as records leads to ChooseLoginActivity.
    MineActivity page = page(Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("item", "2")).setup().get());
    assertTrue(shown(page, R.id.mine_choose_login_btn_go) && shown(page, R.id.mine_join_teacher));
    click(page, R.id.mine_linear_record);
    started(page, ChooseLoginActivity.class);

    // signedInBefore stores an earlier login for user 5; opening Mine with it finishes the page,
    // clears the kept account to "" and starts LoginActivity.
    signedInBefore("5", "13900000009", "0", null);
    MineActivity mine = page(Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("item", "2")).setup().get());
    waitFor(mine::isFinishing);
    assertEquals("", user().userAccount);
    started(mine, LoginActivity.class);
  }

  static InfoActivity info(MineActivity mine) {
    click(mine, R.id.mine_info_more_tv);
    InfoActivity info = next(mine, InfoActivity.class);
    // The phone text starting with 139 marks that the profile reply has filled the screen.
    waitFor(() -> text(info, R.id.info_text_phone).startsWith("139"));
    return info;
  }

  @Test
  public void theProfileSavesNicknameSexBirthdayAreaAndAvatar() throws Exception {
    MineActivity mine = mine(MOTHER);
    InfoActivity info = info(mine);
    assertEquals("小米妈妈 女 1992-03-08 北京市", text(info, R.id.info_text_name) + " " + text(info, R.id.info_text_sex)
        + " " + text(info, R.id.info_text_birth) + " " + text(info, R.id.info_text_area));

    click(info, R.id.info_linear_name);
    EditNameActivity name = next(info, EditNameActivity.class);
    assertEquals("小米妈妈", text(name, R.id.edit_name_et));
    // An emptied nickname is refused with a toast and the screen stays open; a new name saves and
    // finishes it.
    type(name, R.id.edit_name_et, "");
    click(name, R.id.edit_name_btn_start);
    assertEquals("请输入您的昵称", toast());
    type(name, R.id.edit_name_et, "乐乐妈");
    click(name, R.id.edit_name_btn_start);
    waitFor(name::isFinishing);

    click(info, R.id.info_linear_sex);
    // The sex picker is a panel inside InfoActivity, not a separate screen: choosing male and
    // confirming updates the field and hides the panel, while the name already shows the earlier
    // edit.
    click(info, R.id.edit_sex_nan);
    click(info, R.id.edit_btn_sex);
    waitFor(() -> text(info, R.id.info_text_sex).equals("男"));
    assertEquals("乐乐妈", text(info, R.id.info_text_name));
    assertTrue(!shown(info, R.id.edit_view_sex));

    click(info, R.id.info_linear_birth);
    confirmDialog(1990, 3, 7);
    waitFor(() -> text(info, R.id.info_text_birth).equals("1990-3-7"));
    click(info, R.id.info_linear_area);
    // The area dialog is confirmed untouched, so the field shows its preset choice.
    confirmDialog();
    waitFor(() -> text(info, R.id.info_text_area).equals("江苏-南京"));

    click(info, R.id.info_linear_head);
    pickPhoto(info);
    // The avatar counts as saved once the stored profile's uimage is a jpg URL under the backend's
    // /file/ path.
    stored("/user/GetUserinfo?userid=4", "\"uimage\":\"http://127.0.0.1:9001/file/\\w+\\.jpg\"");

    click(info, R.id.info_back);
    waitFor(() -> text(mine, R.id.mine_user_name).equals("乐乐妈"));
  }

  @Test
  public void aNewPhoneIsBoundWithItsSmsCode() throws Exception {
    InfoActivity info = info(mine(MOTHER));
    click(info, R.id.info_linear_phone);
    EditPhoneActivity phone = next(info, EditPhoneActivity.class);
    // Asking for a code checks the number on the device first: empty, then too short, each with
    // its own toast.
    click(phone, R.id.edit_phone_code_get);
    assertEquals("请输入手机号", toast());
    type(phone, R.id.edit_phone_et_phone, "1390000");
    click(phone, R.id.edit_phone_code_get);
    assertEquals("请输入正确的手机号", toast());

    type(phone, R.id.edit_phone_et_phone, TEACHER);
    click(phone, R.id.edit_phone_code_get);
    waitFor(() -> toast().equals("成功"));
    // 000000 is refused on the device; the code actually sent is read through reflection from the
    // private codeMsg field, and the backend then rejects TEACHER's number as already in use.
    type(phone, R.id.edit_phone_et_code, "000000");
    click(phone, R.id.edit_phone_btn_start);
    assertEquals("请输入正确的验证码", toast());
    Field sms = EditPhoneActivity.class.getDeclaredField("codeMsg");
    sms.setAccessible(true);
    type(phone, R.id.edit_phone_et_code, (String) sms.get(phone));
    click(phone, R.id.edit_phone_btn_start);
    waitFor(() -> toast().equals("该手机号已被使用"));

    // After switching to an unused number, the code sent for the previous number is refused, so a
    // fresh code is requested before the bind succeeds and the backend holds the new telphone.
    type(phone, R.id.edit_phone_et_phone, "13900000077");
    click(phone, R.id.edit_phone_btn_start);
    assertEquals("请输入正确的验证码", toast());
    click(phone, R.id.edit_phone_code_get);
    waitFor(() -> toast().equals("成功"));
    type(phone, R.id.edit_phone_et_code, (String) sms.get(phone));
    click(phone, R.id.edit_phone_btn_start);
    waitFor(phone::isFinishing);
    assertTrue(get("/user/GetUserinfo?userid=4").contains("\"telphone\":\"13900000077\""));
  }

  @Test
  public void weChatIsBoundToTheAccountOnce() throws Exception {
    InfoActivity info = info(mine(MOTHER));
    click(info, R.id.info_linear_others);
    EditOthersActivity others = next(info, EditOthersActivity.class);
    // The bound label starts empty; one tap binds and the backend stores the wx value, and a
    // second tap only shows a toast.
    assertEquals("", text(others, R.id.others_text_weixin));
    click(others, R.id.others_linear_weixin);
    waitFor(() -> text(others, R.id.others_text_weixin).equals("已绑定"));
    assertTrue(get("/user/GetUserinfo?userid=4").contains("\"wx\":\"Wechat-user\""));
    click(others, R.id.others_linear_weixin);
    assertEquals("已绑定", toast());
  }

  @Test
  public void collectionsLikesAndSharesListTheirVideosAndArticles() throws Exception {
    get("/search/Give_the_thumbs_up?articleids=5&type=2&userid=4");
    get("/search/Give_the_thumbs_up?articleids=2&type=1&userid=4");
    get("/search/Give_the_thumbs_up?articleids=3&type=3&userid=4");
    // The three thumbs-up GETs before login are for user 4 with types 2, 1 and 3; below, item 5
    // shows under collections, 2 under likes and 3 under shares.
    MineActivity mine = mine(MOTHER);

    click(mine, R.id.mine_linear_collect);
    CollectActivity collect = next(mine, CollectActivity.class);
    waitFor(() -> texts(collect.getWindow().getDecorView()).contains("新生儿抚触手法"));
    // The second collection tab is empty; back on the first, the video row opens
    // DetailsVideoActivity with id 5.
    click(collect, R.id.collect_linear_two);
    waitFor(() -> texts(collect.getWindow().getDecorView()).contains("暂无内容"));
    click(collect, R.id.collect_linear_one);
    click(collect, R.id.item_collect_rl);
    assertEquals("5", started(collect, DetailsVideoActivity.class).getStringExtra("id"));

    // The Mine page is still open beneath the screens started from it, so its entries can be
    // tapped again without going back.
    click(mine, R.id.mine_linear_zan);
    ZanActivity zan = next(mine, ZanActivity.class);
    waitFor(() -> texts(zan.getWindow().getDecorView()).contains("暂无内容"));
    click(zan, R.id.zan_linear_two);
    waitFor(() -> texts(zan.getWindow().getDecorView()).contains("宝宝辅食从哪开始"));

    click(mine, R.id.mine_linear_zhuanfa);
    ZhuanFaActivity shares = next(mine, ZhuanFaActivity.class);
    click(shares, R.id.zhuanfa_linear_two);
    waitFor(() -> texts(shares.getWindow().getDecorView()).contains("如何帮宝宝建立睡眠规律"));
    // The share is opened through the list item that holds its name, which starts
    // DetailsPaperActivity for id 3.
    clickRow(shares, R.id.item_collect_two_name);
    assertEquals("3", started(shares, DetailsPaperActivity.class).getStringExtra("id"));
  }

  @Test
  public void myQuestionsOpenOnItsTwoTabs() throws Exception {
    MineActivity mine = mine(MOTHER);
    click(mine, R.id.mine_linear_ques);
    QuesActivity ques = next(mine, QuesActivity.class);
    click(ques, R.id.ques_linear_two);
    // Tapping the second tab moves the questions pager to page 1.
    assertEquals(1, ((ViewPager) ques.findViewById(R.id.post_search_view_pager)).getCurrentItem());
  }
}
