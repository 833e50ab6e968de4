/*
 * Drives the teacher side of the app end to end: each test logs a teacher in, lets the launcher
 * route to the teacher shell, then taps through the home page, the consultation lists, the Mine
 * page and the profile editors. Server state is seeded and checked with plain HTTP calls to the
 * local backend on port 9001. A test can add a question or a cancellation before a screen loads,
 * and afterwards confirm what the app saved. Helpers wait for lists to fill and lay them out on a
 * 1080-wide surface, since asynchronous replies decide when rows exist.
 */
package com.zenvono.motherapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.cynolia.comm.base.SpUtil;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;
import com.netease.nim.uikit.session.P2PChatActivity;
import com.zenvono.motherapp.account.EditIntroActivity;
import com.zenvono.motherapp.account.EditRenZhengActivity;
import com.zenvono.motherapp.common.WelcomeActivity;
import com.zenvono.motherapp.details.DetailsVideoActivity;
import com.zenvono.motherapp.evaluate.CancelReasonActivity;
import com.zenvono.motherapp.evaluate.CommentPreActivity;
import com.zenvono.motherapp.login.LoginActivity;
import com.zenvono.motherapp.main.mainTeacher.DoingActivity;
import com.zenvono.motherapp.main.mainTeacher.EndingActivity;
import com.zenvono.motherapp.main.mainTeacher.MainTeacherActivity;
import com.zenvono.motherapp.mine.mother.info.InfoActivity;
import com.zenvono.motherapp.mine.mother.info.InfoHomeActivity;
import com.zenvono.motherapp.mine.teacher.FansActivity;
import com.zenvono.motherapp.mine.teacher.paper.PaperActivity;
import com.zenvono.motherapp.mine.teacher.video.VideoActivity;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.register.CertificationActivity;
import com.zenvono.motherapp.register.FieldActivity;
import com.zenvono.motherapp.register.FieldTwoActivity;
import com.zenvono.motherapp.register.ShengfengActivity;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import xiaofei.library.datastorage.DataStorageFactory;

/** The teacher side: home, consultations, Mine, own content, fans and profile edits. */
public class TeacherJobsTest extends AppTest {

  /**
   * The teacher shell that the latest launch() reached; page(String) and the sign-out check read
   * it, so launch() must have run first, and each new launch replaces it.
   */
  private MainTeacherActivity main;

  /** Logs in, then the launcher routes the stored teacher to the teacher shell. */
  private void start(String phone) {
    login(phone);
    launch();
  }

  /**
   * Clears the first-launch flag so the welcome overlay is skipped, builds the launcher, lets its
   * 2.5-second timer fire and keeps the teacher shell it starts; calling it a second time gives a
   * fresh shell.
   */
  private void launch() {
    SpUtil.getInstance().put("SP_IS_FIRST_ENTER_APP", "false");
    WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    advance(2500);
    main = next(welcome, MainTeacherActivity.class);
  }

  /** A page of the teacher shell: "activity_home_teacher" or "activity_mine_teacher". */
  private Activity page(String id) {
    return page(main, id);
  }

  /** A backend reply, read the way a second device would see it. */
  private static String call(String path) {
    // A fresh connection is opened for each call and the whole body is read as UTF-8; an I/O
    // failure is rethrown unchecked, so lambdas passed to waitFor can call this method.
    try (InputStream in = new URL("http://127.0.0.1:9001" + path).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (java.io.IOException e) {
      throw new java.io.UncheckedIOException(e);
    }
  }

  /** A mother (the seed's) asks the teacher 1 a question; returns its id. */
  private static String ask(String question) {
    // The asker is user 4 and the addressed teacher is user 1; the question is URI-encoded because
    // it holds Chinese text.
    String reply = call("/user/AddQuestion?twuserid=4&zjuserid=1&question=" + Uri.encode(question));
    // Keeps only the digits of the quoted "data" field, e.g. a reply containing "data":"7" gives
    // "7"; a reply without such a field comes back unchanged.
    return reply.replaceAll(".*\"data\":\"(\\d+)\".*", "$1");
  }

  /** Clicks, then lets ButterKnife's debounce and the looper settle before the next click. */
  private static void click(View view) {
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The rows of a (pull-to-refresh) list once its data has come, laid out on a large screen. */
  private static RecyclerView rows(Activity screen, int id, int count) {
    View view = screen.findViewById(id);
    // A pull-to-refresh wrapper holds its RecyclerView inside; getRefreshableView unwraps it, so
    // both kinds of list can be passed by id.
    RecyclerView list = view instanceof RecyclerView ? (RecyclerView) view : ((PullToRefreshRecyclerView) view).getRefreshableView();
    // Children exist only after a layout pass, so each poll lays the list out again; the count
    // must match exactly, so a list that is still short keeps the wait going.
    waitFor(() -> layout(list).getAdapter() != null && list.getChildCount() == count);
    return list;
  }

  /**
   * Measures at exactly 1080 wide and at most 8000 high, then lays out at the measured height, so
   * every row of a short list becomes a child at once rather than only those fitting a phone
   * screen.
   */
  private static RecyclerView layout(RecyclerView list) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 1080, list.getMeasuredHeight());
    return list;
  }

  /**
   * A depth-first search that checks the root itself first, then each child in order; it returns
   * the first view of the given type, or null when there is none.
   */
  private static <T extends View> T find(View root, Class<T> type) {
    if (type.isInstance(root)) return type.cast(root);
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        T found = find(((ViewGroup) root).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  /**
   * Text of the most recent toast; an older toast with the same text also matches, so a wait on it
   * is only meaningful when the text differs from the previous toast.
   */
  private static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  @Test
  public void homeSetsTheWorkStateAndLeadsOn() {
    // Seeding one open question before the start makes the red badge on the home page read "1".
    ask("宝宝发烧怎么办");
    start(TEACHER);
    Activity home = page("activity_home_teacher");
    // The home list is complete at six rows; the badge, the work entry, the banner and the record
    // entry are all found inside it.
    RecyclerView list = rows(home, R.id.home_rv_tea, 6);
    TextView open = list.findViewById(R.id.home_convenient_ques_tea_text_red);
    waitFor(() -> "1".equals(open.getText().toString()) && open.getVisibility() == View.VISIBLE);

    // Tapping the work entry opens the state panel, which must be visible before a state is
    // chosen.
    click(list.findViewById(R.id.home_linear_work));
    View panel = home.findViewById(R.id.home_teacher_view);
    assertEquals(View.VISIBLE, panel.getVisibility());
    ViewGroup busy = home.findViewById(R.id.home_teacher_two_all);
    // The row's second child is its label; this row, "忙碌", is tapped and then start is pressed,
    // after which the server must report workstate 1 for user 1.
    assertEquals("忙碌", ((TextView) busy.getChildAt(1)).getText().toString());
    click(busy);
    click(home.findViewById(R.id.home_teacher_btn_start));
    assertEquals(View.GONE, panel.getVisibility());
    waitFor(() -> call("/user/GetUserinfo?userid=1").contains("\"workstate\":\"1\""));

    // the seed's banners carry no page
    click(find(list.findViewById(R.id.home_banner_teacher), ImageView.class));
    assertEquals("暂无H5页面", toast());
    click(list.findViewById(R.id.home_convenient_linear_record_tea));
    assertEquals("待开发", toast());

    // the shared sections below: hot teachers and hot questions
    waitFor(() -> texts(layout(list)).contains("咨询次数：2") && texts(list).contains("宝宝晚上总是醒怎么办？"));

    // on a new start the panel shows the server's state, and start with no row tapped keeps it
    launch();
    Activity again = page("activity_home_teacher");
    ImageView busyIcon = again.findViewById(R.id.home_teacher_two_img);
    waitFor(() -> busyIcon.getDrawable() != null);
    click(rows(again, R.id.home_rv_tea, 6).findViewById(R.id.home_linear_work));
    click(again.findViewById(R.id.home_teacher_btn_start));
    // For a full second the server is polled and must still say 1: pressing start with no row
    // tapped must not send a different state.
    for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; ) {
      assertTrue(call("/user/GetUserinfo?userid=1").contains("\"workstate\":\"1\""));
    }
  }

  @Test
  public void doingListsOpenConsultationsAndOpensTheirChat() {
    start(TEACHER);
    Activity home = page("activity_home_teacher");
    click(rows(home, R.id.home_rv_tea, 6).findViewById(R.id.home_convenient_linear_ques_tea));
    DoingActivity doing = next(home, DoingActivity.class);
    waitFor(() -> doing.findViewById(R.id.doing_empty).getVisibility() == View.VISIBLE);

    // The question is added only after the Doing list has shown empty, so it can appear only after
    // a reload.
    String id = ask("宝宝发烧怎么办");
    // This broadcast makes the open list reload; the wait for one row that follows shows the new
    // question arrived through it.
    doing.sendBroadcast(new Intent("com.zenvono.fragment.change.chatcoming2"));
    RecyclerView list = rows(doing, R.id.doing_rv, 1);
    assertTrue(texts(list).contains("小米妈妈\n") && texts(list).contains("宝宝发烧怎么办"));

    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
    click(list.getChildAt(0));
    P2PChatActivity chat = next(doing, P2PChatActivity.class);
    waitFor(() -> texts(chat.getWindow().getDecorView()).contains("待回答"));
    find(chat.getWindow().getDecorView(), EditText.class).setText("先物理降温，超过38.5度及时就医");
    click(find(chat.getWindow().getDecorView(), Button.class));
    // Sending the answer moves the question to state 1 on the server; the wait polls the chat info
    // until it does.
    waitFor(() -> call("/Nteacher/GetChatMsgInfo?quesid=" + id).contains("\"state\":\"1\""));
  }

  @Test
  public void endingOpensTheRatingOrTheCancelReason() {
    String cancelled = ask("宝宝不爱吃饭");
    // Cancelling this question with a reason before the start puts it first in the ending list,
    // ahead of the seed's question 1.
    call("/user/AddCancel?ids=" + cancelled + "&cancelyx=" + Uri.encode("问题已解决"));
    start(TEACHER);
    Activity home = page("activity_home_teacher");
    click(rows(home, R.id.home_rv_tea, 6).findViewById(R.id.home_convenient_linear_teacher_tea));
    EndingActivity ending = next(home, EndingActivity.class);
    RecyclerView list = rows(ending, R.id.end_rv, 2);
    assertTrue(texts(list.getChildAt(0)).contains("宝宝不爱吃饭"));

    // The cancelled row opens the cancel reason with its question id; the other row opens the
    // rating with id "1".
    click(list.getChildAt(0));
    Intent reason = shadowOf(ending).getNextStartedActivity();
    assertEquals(CancelReasonActivity.class.getName(), reason.getComponent().getClassName());
    assertEquals(cancelled, reason.getStringExtra("quesId"));
    click(list.getChildAt(1));
    Intent rating = shadowOf(ending).getNextStartedActivity();
    assertEquals(CommentPreActivity.class.getName(), rating.getComponent().getClassName());
    assertEquals("1", rating.getStringExtra("quesId"));

    // a pull up shows the list as it now stands, and its rows open what they show
    String later = ask("宝宝夜醒");
    call("/user/AddCancel?ids=" + later + "&cancelyx=" + Uri.encode("已经好了"));
    // The list is laid out again at two rows so its end is on screen; the pull that follows then
    // loads the current list of three, with the newest cancellation first.
    rows(ending, R.id.end_rv, 2); // laid out again, so that its end shows
    ContentJobsTest.pull(ending.findViewById(R.id.end_rv), -300);
    click(rows(ending, R.id.end_rv, 3).getChildAt(0));
    assertEquals(later, shadowOf(ending).getNextStartedActivity().getStringExtra("quesId"));
  }

  @Test
  public void mineShowsTheTeachersFigures() {
    // User 4 following teacher 1 before the start makes the fans figure read 1; waiting on it
    // shows the figures have arrived.
    call("/user/followNursery_teacher?userid=4&yysid=1");
    start(TEACHER);
    Activity mine = page("activity_mine_teacher");
    waitFor(() -> "1".equals(((TextView) mine.findViewById(R.id.mine_fans_text)).getText().toString()));
    // name, total and count of answers, average reply minutes, rating (of 5.0), fans, videos, articles
    StringBuilder shown = new StringBuilder();
    for (int id : new int[] {R.id.mine_teacher_user_name, R.id.mine_time_text, R.id.mine_mother_text, R.id.mine_length_text,
        R.id.mine_star_text, R.id.mine_fans_text, R.id.mine_video_text, R.id.mine_paper_text}) {
      shown.append(((TextView) mine.findViewById(id)).getText()).append(' ');
    }
    // Each value is followed by one space, so the expected string ends in a space.
    assertEquals("王芳 12 1 12 5 1 1 2 ", shown.toString());
  }

  @Test
  public void aFrozenTeacherIsSignedOutAndSetOffline() {
    // signed in before the account was frozen
    signedInBefore("6", "13800000009", "1", "t6token");
    launch();
    Activity home = page("activity_home_teacher");
    // The home page finishes once the frozen account is seen, and the server then shows the
    // teacher offline, workstate 0.
    waitFor(home::isFinishing);
    waitFor(() -> call("/user/GetUserinfo?userid=6").contains("\"workstate\":\"0\""));
    // The stored User is read back from the app's data storage; its account being emptied shows
    // the sign-out took place.
    User user = DataStorageFactory.getInstance(RuntimeEnvironment.getApplication(), 0).load(User.class, "User");
    assertEquals("", user.userAccount);
    // The login screen is started from the shell, not from the home page.
    assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void articlesAndVideosAreListedAndSwipeDeleted() {
    start(TEACHER);
    Activity mine = page("activity_mine_teacher");
    click(mine.findViewById(R.id.mine_teacher_linear_paper));
    PaperActivity papers = next(mine, PaperActivity.class);
    RecyclerView list = rows(papers, R.id.paper_rv, 2);
    click(list.getChildAt(0).findViewById(R.id.item_paper_delete));
    // Deleting the first article shows "成功" once the server accepts, and the server's article list
    // no longer contains it.
    waitFor(() -> "成功".equals(toast()));
    assertFalse(call("/Nteacher/GetMyMyarticleList?userid=1&type=0").contains("宝宝辅食从哪开始"));
    rows(papers, R.id.paper_rv, 1);
    // an article already gone from the server stays listed, with the server's refusal shown
    call("/Nteacher/deleteMyarticle?ids=1");
    click(list.getChildAt(0).findViewById(R.id.item_paper_delete));
    waitFor(() -> "内容不存在".equals(toast()));
    assertEquals(1, list.getAdapter().getItemCount());

    click(mine.findViewById(R.id.mine_teacher_linear_video));
    VideoActivity videos = next(mine, VideoActivity.class);
    RecyclerView videoList = rows(videos, R.id.video_rv, 1);
    assertTrue(texts(videoList).contains("新生儿抚触手法"));
    click(videoList.getChildAt(0).findViewById(R.id.item_video_swipe));
    Intent details = shadowOf(videos).getNextStartedActivity();
    assertEquals(DetailsVideoActivity.class.getName(), details.getComponent().getClassName());
    // Tapping the row's swipe content opens the video details, with the video id "5" passed as a
    // string extra.
    assertEquals("5", details.getStringExtra("id"));
    click(videoList.getChildAt(0).findViewById(R.id.item_video_delete));
    // Deleting the only video empties the adapter once the server's reply arrives.
    waitFor(() -> videoList.getAdapter().getItemCount() == 0);
    assertFalse(call("/Nteacher/GetMyMyarticleList?userid=1&type=1").contains("新生儿抚触手法"));
  }

  @Test
  public void fansAreListedAndOpenTheirHomePage() {
    start(TEACHER);
    Activity mine = page("activity_mine_teacher");
    click(mine.findViewById(R.id.mine_teacher_linear_fans));
    FansActivity none = next(mine, FansActivity.class);
    // With no follower seeded, the fans page shows its empty view.
    waitFor(() -> none.findViewById(R.id.empty_history_all).getVisibility() == View.VISIBLE);

    // The follow is added after the first fans page has loaded, and the page is opened again, so
    // the new FansActivity lists the new fan.
    call("/user/followNursery_teacher?userid=4&yysid=1");
    click(mine.findViewById(R.id.mine_teacher_linear_fans));
    FansActivity fans = next(mine, FansActivity.class);
    RecyclerView list = rows(fans, R.id.fans_rv, 1);
    assertTrue(texts(list).contains("小米妈妈\n") && texts(list).contains("小米\n2023-11-20"));
    click(list.getChildAt(0));
    InfoHomeActivity fan = next(fans, InfoHomeActivity.class);
    // The fan's home page receives the follower's user id, 4, as a string.
    assertEquals("4", fan.getIntent().getStringExtra("id"));
    waitFor(() -> "小米妈妈".equals(((TextView) fan.findViewById(R.id.info_home_name)).getText().toString()));
  }

  /** The profile screen as the teacher's Mine opens it. */
  private InfoActivity info() {
    start(TEACHER);
    Activity mine = page("activity_mine_teacher");
    click(mine.findViewById(R.id.mine_teacher_info_more_tv));
    InfoActivity info = next(mine, InfoActivity.class);
    // Asserting that the tag editor row is visible pins the state the later tag test depends on.
    assertEquals(View.VISIBLE, info.findViewById(R.id.info_linear_edit_tag).getVisibility());
    return info;
  }

  @Test
  public void theIntroIsCheckedThenSaved() {
    InfoActivity info = info();
    click(info.findViewById(R.id.info_linear_edit_intro));
    EditIntroActivity intro = next(info, EditIntroActivity.class);
    EditText text = intro.findViewById(R.id.edit_intro_et);
    waitFor(() -> text.getText().toString().startsWith("从事婴幼儿喂养指导十年"));
    // Each pair is an input and its expected refusal: an empty intro gives one message, and
    // "十年经验", four characters, falls under the 20-character minimum.
    for (String[] c : new String[][] {{"", "请输入您的个人简介"}, {"十年经验", "个人简介至少20个字符，最多300"}}) {
      text.setText(c[0]);
      click(intro.findViewById(R.id.edit_intro_btn_start));
      assertEquals(c[1], toast());
    }
    // This intro has 25 characters, inside the 20 to 300 range, so it is saved and the screen
    // closes.
    text.setText("十年育婴经验，擅长新生儿护理与辅食添加，欢迎咨询。");
    click(intro.findViewById(R.id.edit_intro_btn_start));
    waitFor(intro::isFinishing);
    assertTrue(call("/user/GetUserinfo?userid=1").contains("\"jianjie\":\"十年育婴经验，擅长新生儿护理与辅食添加，欢迎咨询。\""));
  }

  @Test
  public void certificationAndIdCardAreSaved() throws Exception {
    InfoActivity info = info();
    click(info.findViewById(R.id.info_linear_edit_renzheng));
    EditRenZhengActivity renZheng = next(info, EditRenZhengActivity.class);
    // once the stored certificate has come, the tap passes it on
    Intent[] tapped = new Intent[1];
    // The certificate link arrives asynchronously, so each poll taps again and reads the intent
    // that was started; the intent is kept only once its "zizhiimgs" extra ends with the stored
    // file name.
    waitFor(() -> {
      click(renZheng.findViewById(R.id.edit_ren_linear_zizhi));
      tapped[0] = shadowOf(renZheng).getNextStartedActivity();
      return tapped[0].getStringExtra("zizhiimgs").endsWith("file/zz1.png");
    });
    // The certification screen is built from the very intent the tap produced, so it starts with
    // the stored certificate.
    CertificationActivity cert = Robolectric.buildActivity(CertificationActivity.class, tapped[0]).setup().get();
    NumberPicker picker = cert.findViewById(R.id.number_picker_grade);
    // A maximum of 2 shows the grades have loaded; value 0 is then chosen, which the server later
    // records as "初级育婴师".
    waitFor(() -> picker.getMaxValue() == 2);
    click(cert.findViewById(R.id.certification_grade_all));
    picker.setValue(0);
    click(cert.findViewById(R.id.certification_btn_grade));
    // a new certificate from the album
    click(cert.findViewById(R.id.certification_img));
    click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.xiangce));
    File photo = File.createTempFile("cert", ".jpg");
    Files.write(photo.toPath(), new byte[] {1, 2, 3});
    // The album request is answered with a three-byte temp file; saving replaces the stored
    // certificate, so zz1.png is gone from the server's record.
    shadowOf(cert).receiveResult(shadowOf(cert).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    click(cert.findViewById(R.id.certification_btn_start));
    waitFor(cert::isFinishing);
    String user = call("/user/GetUserinfo?userid=1");
    assertTrue(user.contains("\"zizhidengji\":\"初级育婴师\"") && !user.contains("zz1.png"));

    click(renZheng.findViewById(R.id.edit_ren_linear_sheng));
    ShengfengActivity idCard = next(renZheng, ShengfengActivity.class);
    // The three confirms are pressed in order with no new pictures picked, so the three stored
    // pictures are sent again and stay on the server.
    click(idCard.findViewById(R.id.shenfen_btn_start));
    click(idCard.findViewById(R.id.shenfen_btn_start_two));
    click(idCard.findViewById(R.id.shenfen_btn_start_three));
    waitFor(idCard::isFinishing); // only a saved ID card closes the screen
    user = call("/user/GetUserinfo?userid=1");
    assertTrue(user.contains("file/id1a.png") && user.contains("file/id1b.png") && user.contains("file/id1c.png"));
  }

  @Test
  public void specialtyTagsAreEditedAndCustomTagsSubmitted() {
    InfoActivity info = info();
    click(info.findViewById(R.id.info_linear_edit_tag));
    FieldActivity fields = next(info, FieldActivity.class);
    click(rows(fields, R.id.field_rv, 3).getChildAt(0).findViewById(R.id.item_linear_one));
    FieldTwoActivity tags = next(fields, FieldTwoActivity.class);
    // The first field's chosen tags arrive as ids, each followed by a comma, here 11 and 12.
    assertEquals("11,12,", tags.getIntent().getStringExtra("select"));
    RecyclerView list = rows(tags, R.id.field_two_rv, 2);

    click(tags.findViewById(R.id.field_two_add));
    click(tags.findViewById(R.id.field_tag_btn_name));
    // An empty custom tag name is refused before any request is made.
    assertEquals("请输入您想添加的标签名称", toast());
    ((EditText) tags.findViewById(R.id.field_tag_et_name)).setText("追奶");
    click(tags.findViewById(R.id.field_tag_btn_name));
    // A named custom tag is sent to the server, which answers that it awaits review.
    waitFor(() -> "等待后台审核".equals(toast()));

    click(list.getChildAt(0)); // 母乳喂养 off
    click(tags.findViewById(R.id.bottom_btn_ensure_two));
    assertTrue(tags.isFinishing());
    click(fields.findViewById(R.id.bottom_btn_ensure));
    waitFor(fields::isFinishing);
    String mine = call("/Nteacher/Gettagshow?userid=1");
    // After the first tag is turned off, only tag 12 remains in the field's list, and the removed
    // tag's name no longer appears.
    assertTrue(mine.contains("\"fieldMyModelList\":[{\"ids\":\"12\"") && !mine.contains("母乳喂养"));
  }
}
