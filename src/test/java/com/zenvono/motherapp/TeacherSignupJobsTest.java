/*
 * Walks the nursery-teacher sign-up from the mother Mine tab. Each sub-screen is filled and
 * confirmed in turn: name, sex, school, area, phone code, password, specialty, certificate, ID
 * card, intro and photo. The new account then logs in and reaches the teacher shell. A second test
 * checks the refusals of each step. The picture steps share helpers: gallery() makes the device
 * offer an album and storage, pickFromAlbum answers the album request with a small generated JPEG,
 * and crop answers the ID screen's crop request by writing a JPEG where it asked.
 */
package com.zenvono.motherapp;

import static com.zenvono.motherapp.AccountJobsTest.click;
import static com.zenvono.motherapp.AccountJobsTest.reply;
import static com.zenvono.motherapp.AccountJobsTest.text;
import static com.zenvono.motherapp.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import com.zenvono.motherapp.login.LoginActivity;
import com.zenvono.motherapp.main.mainMother.MainActivity;
import com.zenvono.motherapp.main.mainTeacher.MainTeacherActivity;
import com.zenvono.motherapp.register.CertificationActivity;
import com.zenvono.motherapp.register.FieldActivity;
import com.zenvono.motherapp.register.FieldTwoActivity;
import com.zenvono.motherapp.register.RegisterTeacherActivity;
import com.zenvono.motherapp.register.ShengfengActivity;
import com.zenvono.motherapp.register.UpdateIntroActivity;
import com.zenvono.motherapp.register.UserImgActivity;
import java.io.File;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Signing up as a nursery teacher, with its region, intro, specialty, certificate, ID and photo steps. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy graphics can't decode a picture file for ImageView.setImageURI
public class TeacherSignupJobsTest extends AppTest {

  /** Picks a picture in the album from the photo popup the screen shows; returns the album's intent. */
  static Intent pickFromAlbum(Activity a) throws Exception {
    // The popup is the latest one the application shadow recorded, so the caller must just have
    // tapped the view that opens it.
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    popup.getContentView().findViewById(R.id.xiangce).performClick();
    // Tapping the album entry starts an activity for result; answering that intent with RESULT_OK
    // and the file's URI delivers the picture to the screen as an album would.
    IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
    File jpg = File.createTempFile("photo", ".jpg");
    photo(jpg);
    shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
    return album.intent;
  }

  static void photo(File file) throws Exception {
    // A 6 by 5 RGB image written as a real JPEG file, so the screens can decode it.
    ImageIO.write(new BufferedImage(6, 5, BufferedImage.TYPE_INT_RGB), "jpg", file);
  }

  /** The ID screen sends the picked picture to the crop app, which writes the crop where asked. */
  static File crop(Activity a) throws Exception {
    IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
    Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    photo(new File(out.getPath()));
    shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
    // The file is returned so a caller can delete it and make the upload fail.
    return new File(out.getPath());
  }

  /** Taps the row of a list, or the view of the row that takes the tap. */
  static void tapItem(Activity a, int recycler, int position, int part) {
    RecyclerView list = a.findViewById(recycler);
    // Each poll moves the clock 20 ms so the list's data can arrive, until the list has more
    // children than the position asked for.
    waitFor(() -> {
      advance(20);
      return list.getChildCount() > position;
    });
    // A part of 0 means the whole row is tapped; otherwise the child view with that id is tapped.
    View row = list.getChildAt(position);
    (part == 0 ? row : row.findViewById(part)).performClick();
  }

  /** The device has a gallery app (the ID screen asks the package manager for one) and storage. */
  static void gallery() {
    ComponentName album = new ComponentName("com.example.gallery", "com.example.gallery.Pick");
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(album);
    IntentFilter filter = new IntentFilter(Intent.ACTION_PICK);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    try {
      // addDataType declares a checked exception, which is rethrown unchecked here.
      filter.addDataType("image/*");
    } catch (IntentFilter.MalformedMimeTypeException e) {
      throw new IllegalStateException(e);
    }
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(album, filter);
    // Write permission and mounted external storage complete what the picture steps need.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
  }

  @Test
  public void aTeacherSignsUpFromTheMineTabAndLogsIn() throws Exception {
    gallery();
    MainActivity main = AccountJobsTest.launch();
    // Tab index 2 of the mother shell is the Mine tab that holds the join-as-teacher entry.
    AccountJobsTest.tab(main, 2);
    page(main, "activity_mine").findViewById(R.id.mine_join_teacher).performClick();
    RegisterTeacherActivity reg = next(main, RegisterTeacherActivity.class);

    click(reg, R.id.register_teacher_linear_name);
    type(reg, R.id.register_teacher_et_name, "赵丽");
    click(reg, R.id.register_teacher_btn_name);
    click(reg, R.id.register_teacher_linear_sex);
    click(reg, R.id.register_teacher_sex_nv);
    click(reg, R.id.register_teacher_btn_sex);
    click(reg, R.id.register_teacher_linear_school);
    click(reg, R.id.register_teacher_btn_school);
    click(reg, R.id.register_teacher_linear_area);
    // The area dialog is accepted with its default choice.
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    String phone = "13600000006";
    click(reg, R.id.register_teacher_linear_phone);
    type(reg, R.id.register_teacher_et_phone, phone);
    // reply taps the code button and returns the message shown; the code the backend recorded for
    // this phone is then typed.
    reply(reg, R.id.register_teacher_code_get);
    type(reg, R.id.register_teacher_et_code, backend.SmsInbox.code(phone));
    click(reg, R.id.register_teacher_btn_phone);
    click(reg, R.id.register_teacher_linear_psw);
    type(reg, R.id.register_teacher_et_psw, "abc123");
    type(reg, R.id.register_teacher_et_psw_two, "abc123");
    click(reg, R.id.register_teacher_btn_psw);
    System.out.println(texts(reg.getWindow().getDecorView()));

    click(reg, R.id.register_teacher_linear_sanchang);
    FieldActivity fields = next(reg, FieldActivity.class);
    // The first field row opens its tags; the first tag is toggled, and both screens are confirmed
    // to return to the form.
    tapItem(fields, R.id.field_rv, 0, R.id.item_linear_one);
    FieldTwoActivity tags = next(fields, FieldTwoActivity.class);
    tapItem(tags, R.id.field_two_rv, 0, 0);
    click(tags, R.id.bottom_btn_ensure_two);
    click(fields, R.id.bottom_btn_ensure);

    click(reg, R.id.register_teacher_linear_zizhi);
    CertificationActivity cert = next(reg, CertificationActivity.class);
    // The grade options load asynchronously, so the tap is repeated until the grade panel shows.
    waitFor(() -> {
      click(cert, R.id.certification_grade_all);
      return cert.findViewById(R.id.certification_view_grade).getVisibility() == View.VISIBLE;
    });
    click(cert, R.id.certification_btn_grade);
    click(cert, R.id.certification_img_add);
    pickFromAlbum(cert);
    click(cert, R.id.certification_btn_start);
    waitFor(cert::isFinishing);

    click(reg, R.id.register_teacher_linear_shengfen);
    ShengfengActivity id = next(reg, ShengfengActivity.class);
    // Each pair is a picture slot to fill and the button that confirms it; the pick and its crop
    // must both come before the confirm.
    int[][] steps = {
      {R.id.shenfen_img_add, R.id.shenfen_btn_start},
      {R.id.shenfen_img_add_icon_two, R.id.shenfen_btn_start_two},
      {R.id.shenfen_img_add_icon_three, R.id.shenfen_btn_start_three}};
    for (int[] step : steps) {
      click(id, step[0]);
      pickFromAlbum(id);
      crop(id);
      click(id, step[1]);
    }
    // The ID screen closes only after all three confirms have gone through.
    waitFor(id::isFinishing);

    click(reg, R.id.register_teacher_linear_intro);
    UpdateIntroActivity intro = next(reg, UpdateIntroActivity.class);
    type(intro, R.id.update_intro_et, "十年母婴护理经验，擅长母乳喂养指导和新生儿护理。");
    click(intro, R.id.update_intro_btn_start);

    click(reg, R.id.register_teacher_linear_img);
    UserImgActivity photo = next(reg, UserImgActivity.class);
    click(photo, R.id.user_img_photo);
    pickFromAlbum(photo);
    click(photo, R.id.user_img_btn_start);
    waitFor(photo::isFinishing);

    click(reg, R.id.register_teacher_img_select);
    click(reg, R.id.register_teacher_btn_start);
    // A successful submit closes the form and opens login, where the new phone and password lead
    // to the teacher shell showing the chosen name.
    waitFor(reg::isFinishing);
    System.out.println(ShadowToast.getTextOfLatestToast());
    LoginActivity login = next(reg, LoginActivity.class);
    type(login, R.id.login_et_phone, phone);
    type(login, R.id.login_et_psw, "abc123");
    click(login, R.id.login_btn_start);
    waitFor(login::isFinishing);
    MainTeacherActivity home = next(login, MainTeacherActivity.class);
    waitFor(() -> texts(home.getWindow().getDecorView()).contains("赵丽"));
    System.out.println(texts(home.getWindow().getDecorView()));
  }

  @Test
  public void signingUpChecksEachStep() throws Exception {
    gallery();
    RegisterTeacherActivity reg = Robolectric.buildActivity(RegisterTeacherActivity.class).setup().get();
    // Submitting the empty form is refused first for the missing photo.
    click(reg, R.id.register_teacher_btn_start);
    assertEquals("请上传本人证件照", ShadowToast.getTextOfLatestToast());
    click(reg, R.id.register_teacher_linear_name);
    type(reg, R.id.register_teacher_et_name, "赵丽");
    click(reg, R.id.register_teacher_btn_name);
    // A confirmed name can't be reopened; the tap only shows a toast.
    click(reg, R.id.register_teacher_linear_name);
    assertEquals("已无法修改", ShadowToast.getTextOfLatestToast());

    click(reg, R.id.register_teacher_linear_phone);
    // MOTHER's phone is already registered, so asking for a code is refused, and the made-up code
    // is then rejected.
    type(reg, R.id.register_teacher_et_phone, MOTHER);
    assertEquals("该手机号已注册", reply(reg, R.id.register_teacher_code_get));
    type(reg, R.id.register_teacher_et_code, "000000");
    click(reg, R.id.register_teacher_btn_phone);
    assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
    click(reg, R.id.register_teacher_linear_psw);
    // "abcdef" has no digit, so it fails the rule requiring both digits and letters; the next
    // attempt meets the rule, but the confirmation differs in one character.
    type(reg, R.id.register_teacher_et_psw, "abcdef");
    click(reg, R.id.register_teacher_btn_psw);
    assertEquals("请输入6-12位数字和字母组合的密码", ShadowToast.getTextOfLatestToast());
    type(reg, R.id.register_teacher_et_psw, "abc123");
    type(reg, R.id.register_teacher_et_psw_two, "abc124");
    click(reg, R.id.register_teacher_btn_psw);
    assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

    click(reg, R.id.register_teacher_linear_intro);
    UpdateIntroActivity intro = next(reg, UpdateIntroActivity.class);
    // This intro has 9 characters, short of the 20-character minimum.
    type(intro, R.id.update_intro_et, "十年母婴护理经验。");
    click(intro, R.id.update_intro_btn_start);
    assertEquals("个人简介至少20个字符，最多300", ShadowToast.getTextOfLatestToast());

    click(reg, R.id.register_teacher_linear_zizhi);
    CertificationActivity cert = next(reg, CertificationActivity.class);
    click(cert, R.id.certification_btn_start);
    assertEquals("请选择资质等级", ShadowToast.getTextOfLatestToast());

    click(reg, R.id.register_teacher_linear_shengfen);
    ShengfengActivity id = next(reg, ShengfengActivity.class);
    click(id, R.id.shenfen_btn_start);
    assertEquals("请上传身份证的正面", ShadowToast.getTextOfLatestToast());
    // The front is picked, cropped and confirmed; the back confirm is then refused while the back
    // slot is still empty.
    click(id, R.id.shenfen_img_add);
    pickFromAlbum(id);
    crop(id);
    click(id, R.id.shenfen_btn_start);
    click(id, R.id.shenfen_btn_start_two);
    assertEquals("请上传身份证的反面", ShadowToast.getTextOfLatestToast());
    // the back photo is gone before it is sent: the failure shows, and the screen closes rather than submit it blank
    click(id, R.id.shenfen_img_add_icon_two);
    pickFromAlbum(id);
    // Deleting the crop file leaves the screen pointing at a missing file; the upload's failure
    // shows as "404", and the screen finishes.
    crop(id).delete();
    click(id, R.id.shenfen_btn_start_two);
    assertEquals("404", ShadowToast.getTextOfLatestToast());
    assertTrue(id.isFinishing());
  }
}
