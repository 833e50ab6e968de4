/*
 * Robolectric tests of the consultation jobs. A mother asks quickly or asks a chosen teacher,
 * finds, sorts and follows teachers, chats, rates or cancels, and browses her history and message
 * centre; a teacher answers, ends a chat and sees closed ones. Most tests seed state with get() on
 * the local backend, drive the screens, then read the stored result back with get(); the first
 * question a test adds is read back as quesid 3 and the next as 4. device() runs before every test
 * so that photo() can go through the gallery and crop steps. as() logs in and clears pending
 * starts, ask() posts a question and returns the mother's chat, and teacherChat() opens the
 * teacher's side from the last notification.
 */
package com.zenvono.motherapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.netease.nim.uikit.evaluate.KitEvaluateActivity;
import com.netease.nim.uikit.evaluate.KitEvaluateCancelActivity;
import com.netease.nim.uikit.session.P2PChatActivity;
import com.zenvono.motherapp.ask.AskActivity;
import com.zenvono.motherapp.common.MsgShowActivity;
import com.zenvono.motherapp.evaluate.AgainActivity;
import com.zenvono.motherapp.evaluate.CancelReasonActivity;
import com.zenvono.motherapp.evaluate.CommentNoActivity;
import com.zenvono.motherapp.evaluate.CommentPreActivity;
import com.zenvono.motherapp.evaluate.EvaluateActivity;
import com.zenvono.motherapp.evaluate.EvaluateDetailsActivity;
import com.zenvono.motherapp.evaluate.EvaluateFinishActivity;
import com.zenvono.motherapp.main.mainMother.HomeActivity;
import com.zenvono.motherapp.main.mainMother.MineActivity;
import com.zenvono.motherapp.main.mainMother.MsgActivity;
import com.zenvono.motherapp.main.mainTeacher.EndingActivity;
import com.zenvono.motherapp.message.MessageActivity;
import com.zenvono.motherapp.message.ShowUrlActivity;
import com.zenvono.motherapp.mine.mother.attention.AttentionActivity;
import com.zenvono.motherapp.msgMother.HistoryActivity;
import com.zenvono.motherapp.msgMother.HistorySearchActivity;
import com.zenvono.motherapp.teacher.DetailsTeacherActivity;
import com.zenvono.motherapp.teacher.TeacherListActivity;
import com.zenvono.motherapp.teacher.TeacherMoreActivity;
import com.zenvono.motherapp.teacher.TeacherMoreAskActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Scanner;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs of asking, finding and following teachers, the chat, rating, cancelling, history and messages. */
public class ConsultJobsTest extends AppTest {

  /**
   * Runs before each test, so every job starts on a device with mounted storage, both permissions
   * granted and a gallery registered; a test that needs the microphone refused denies it itself.
   */
  @Before
  public void device() {
    // a phone with its storage mounted, where the user has allowed the storage and the microphone
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    Intent pick = new Intent(Intent.ACTION_PICK).setType("image/*");
    ResolveInfo gallery = new ResolveInfo();
    gallery.activityInfo = new ActivityInfo();
    gallery.activityInfo.packageName = "gallery";
    gallery.activityInfo.name = "gallery.Pick";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(pick, gallery);
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photos are drawn from their files
  public void quickAskWithPhotosThenPickATeacherOpensTheChat() throws Exception {
    as(MOTHER);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    waitFor(() -> home.findViewById(R.id.home_convenient_linear_ques) != null);
    click(home.findViewById(R.id.home_convenient_linear_ques));
    AskActivity ask = next(home, AskActivity.class);
    // The ask_people text turning non-empty marks the ask screen as loaded before typing starts.
    waitFor(() -> !((TextView) ask.findViewById(R.id.ask_people)).getText().toString().isEmpty());

    ((EditText) ask.findViewById(R.id.ask_et_content)).setText("宝宝辅食\n过敏怎么办");
    // photo() returns the cropped file of the first slot. The test later deletes it and writes it
    // again to make the first send fail.
    File gone = photo(ask, R.id.ask_img);
    photo(ask, R.id.ask_img_two);
    // ask_img_select is the agreement tick: sending without it is refused with "请先同意咨询协议", as
    // consultAChosenTeacher shows.
    click(ask.findViewById(R.id.ask_img_select));
    gone.delete(); // a photo gone before it is sent: the failure shows, and a second tap sends the question
    click(ask.findViewById(R.id.ask_btn_start));
    // With the first photo's file gone, the send fails and the toast shows "404".
    assertEquals("404", ShadowToast.getTextOfLatestToast());
    settle(500);
    // The JPEG is written again at the same path, so the second tap can upload both photos.
    jpeg(gone);
    click(ask.findViewById(R.id.ask_btn_start));
    waitFor(ask::isFinishing);

    TeacherMoreAskActivity more = next(ask, TeacherMoreAskActivity.class);
    View first = row(more.findViewById(R.id.teacher_more_rv_ask), 0);
    click(first.findViewById(R.id.item_attention_btn_ask));
    waitFor(more::isFinishing);

    P2PChatActivity chat = next(more, P2PChatActivity.class);
    // "待回答" on the chat marks the question as posted and waiting for an answer.
    waitFor(() -> texts(chat.getWindow().getDecorView()).contains("待回答"));
    String shown = texts(chat.getWindow().getDecorView());
    // The content was typed as "宝宝辅食\n过敏怎么办"; the chat shows it without the line break, prefixed
    // with "我：".
    assertTrue(shown, shown.contains("我：宝宝辅食过敏怎么办"));
    String stored = get("search/GetMsghis_new?questid=3");
    assertTrue(stored, stored.contains("宝宝辅食过敏怎么办"));
    // The regex matches a literal \"url\" with its escaping backslashes, so the part count minus
    // one counts the photo entries in the stored history. For example, a\"url\"b\"url\"c splits
    // into 3 parts, giving 2. A reply ending right after the last match would lose that empty
    // trailing part.
    assertEquals(stored, 2, stored.split("\\\\\"url\\\\\"").length - 1);
  }

  @Test
  public void quickAskThenConsultFromAMatchingTeachersPage() throws Exception {
    as(MOTHER);
    // "快速提问" as teacherId makes this a quick ask with no teacher chosen yet. An empty content is
    // refused with "请详细描述您遇到的问题" even with the agreement ticked.
    AskActivity ask = Robolectric.buildActivity(AskActivity.class,
        new Intent().putExtra("title", "快速提问").putExtra("teacherId", "快速提问")).setup().get();
    click(ask.findViewById(R.id.ask_img_select));
    click(ask.findViewById(R.id.ask_btn_start));
    assertEquals("请详细描述您遇到的问题", ShadowToast.getTextOfLatestToast());
    ((EditText) ask.findViewById(R.id.ask_et_content)).setText("宝宝需要夜醒安抚吗");
    click(ask.findViewById(R.id.ask_btn_start));
    TeacherMoreAskActivity more = next(ask, TeacherMoreAskActivity.class);
    View best = row(more.findViewById(R.id.teacher_more_rv_ask), 0);
    // The best match for this question, row 0, must be "李静". Tapping the row opens her page rather
    // than the chat.
    assertEquals("李静", name(best));
    click(best);
    DetailsTeacherActivity page = next(more, DetailsTeacherActivity.class);
    click(page.findViewById(R.id.bottom_btn_zixun));
    waitFor(page::isFinishing);
    // The account string passed to the chat is compared whole, as the screen builds it.
    assertEquals("2#2#3#4#2#0", next(page, P2PChatActivity.class).getIntent().getStringExtra(P2PChatActivity.EXTRA_ACCOUNT));
    String stored = get("Nteacher/GetChatMsgInfo?quesid=3");
    assertTrue(stored, stored.contains("\"question\":\"宝宝需要夜醒安抚吗\"") && stored.contains("\"yysid\":\"2\""));
  }

  @Test
  public void findTeachersOfASpecialtyAndSortThem() {
    as(MOTHER);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    waitFor(() -> home.findViewById(R.id.home_convenient_linear_teacher) != null);
    click(home.findViewById(R.id.home_convenient_linear_teacher));
    TeacherListActivity list = next(home, TeacherListActivity.class);
    // Row 0 of the specialty list must be the feeding group, "喂养指导". Its "look" button opens the
    // teachers of that group.
    View feeding = row(list.findViewById(R.id.teacher_list_rv), 0);
    assertTrue(texts(feeding).startsWith("喂养指导"));
    click(feeding.findViewById(R.id.item_teacher_list_look));

    TeacherMoreActivity more = next(list, TeacherMoreActivity.class);
    assertEquals("王芳", name(row(more.findViewById(R.id.teacher_more_rv), 0)));
    assertEquals("张敏", name(row(more.findViewById(R.id.teacher_more_rv), 1)));
    // Before sorting, "王芳" leads and "张敏" follows. The sift panel's third option, quickest reply,
    // puts "张敏" first and hides the sift view.
    click(more.findViewById(R.id.teacher_more_sift));
    click(more.findViewById(R.id.teacher_sift_all_three_hot)); // quickest reply first
    waitFor(() -> "张敏".equals(name(row(more.findViewById(R.id.teacher_more_rv), 0))));
    assertEquals(View.GONE, more.findViewById(R.id.teacher_view_sift_hot).getVisibility());
    // After sorting, row 1 opens the teacher with id "1".
    click(row(more.findViewById(R.id.teacher_more_rv), 1));
    assertEquals("1", next(more, DetailsTeacherActivity.class).getIntent().getStringExtra("id"));
  }

  @Test
  public void teacherProfileShowsAnswersArticlesReviewsAndFollows() throws Exception {
    as(MOTHER);
    get("search/Give_the_thumbs_up?articleids=2&operationtype=0&type=1&userid=4");
    // The list is built directly with its extras. The like on article 2 set up just before lets
    // the profile test take it back.
    TeacherListActivity list = Robolectric.buildActivity(TeacherListActivity.class,
        new Intent().putExtra("name", "找育婴师").putExtra("number", "3").putExtra("type", "找")).setup().get();
    View feeding = row(list.findViewById(R.id.teacher_list_rv), 0);
    // The teacher row carries its own nested list. Its first entry opens that teacher's profile.
    click(row(feeding.findViewById(R.id.item_teacher_list_rv), 0));
    DetailsTeacherActivity profile = next(list, DetailsTeacherActivity.class);
    View page = profile.getWindow().getDecorView();
    waitFor(() -> texts(page).contains("宝宝6个月了，辅食先加什么？") && texts(page).contains("宝宝辅食从哪开始"));
    assertEquals("王芳", ((TextView) profile.findViewById(R.id.mt_name)).getText().toString());
    assertEquals("5", ((TextView) profile.findViewById(R.id.mt_star_text)).getText().toString());
    // her like on the newest article is taken back from its row
    click(row(profile.findViewById(R.id.fragment_two_rv), 0).findViewById(R.id.item_search_zan_img));
    waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(get("search/CancelGive_the_thumbs_up?articleids=2&type=1&userid=4").contains("您还没有点赞"));
    click(profile.findViewById(R.id.mt_linear_three));
    waitFor(() -> texts(page).contains("讲得很清楚，谢谢老师"));

    // The follow button toggles. After the first tap it reads "取消关注" and the backend lists "王芳"
    // for user 4. After the second it reads "关注" and the list is empty.
    click(profile.findViewById(R.id.mt_go_attention));
    waitFor(() -> ((TextView) profile.findViewById(R.id.mt_go_attention)).getText().toString().contains("取消关注"));
    assertTrue(get("user/SearchUseridyys?userid=4").contains("王芳"));
    click(profile.findViewById(R.id.mt_go_attention));
    waitFor(() -> ((TextView) profile.findViewById(R.id.mt_go_attention)).getText().toString().trim().equals("关注"));
    assertTrue(get("user/SearchUseridyys?userid=4").contains("\"data\":[]"));
  }

  @Test
  public void followedTeachersAreListedAndCanBeAsked() throws Exception {
    as(MOTHER);
    get("user/followNursery_teacher?userid=4&yysid=2");
    // The follow of teacher 2 was added on the backend just before, so the followed list shows
    // "李静" in row 0.
    MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
    click(mine.findViewById(R.id.mine_linear_attention));
    AttentionActivity followed = next(mine, AttentionActivity.class);
    View teacher = row(followed.findViewById(R.id.attention_rv), 0);
    assertEquals("李静", name(teacher));
    click(teacher.findViewById(R.id.item_attention_btn_ask));
    // The ask screen starts some time after the tap, so the wait on a pending start must come
    // before next().
    waitFor(() -> shadowOf(followed).peekNextStartedActivity() != null);
    AskActivity ask = next(followed, AskActivity.class);
    assertEquals("2", ask.getIntent().getStringExtra("teacherId"));

    // the consultations screen lists her teachers too; tapping "followed" unfollows
    MsgActivity msgs = Robolectric.buildActivity(MsgActivity.class).setup().get();
    click(msgs.findViewById(R.id.msg_text_two));
    // On the consultations screen, tapping "followed" on the teacher row unfollows her. The tab's
    // empty view appears and the backend list for user 4 becomes empty.
    click(row(msgs.findViewById(R.id.msg_two_rv), 0).findViewById(R.id.item_msg_have_attention));
    waitFor(() -> msgs.findViewById(R.id.empty_history_all_two).getVisibility() == View.VISIBLE);
    assertTrue(get("user/SearchUseridyys?userid=4").contains("\"data\":[]"));
  }

  @Test
  public void consultAChosenTeacher() throws Exception {
    as(MOTHER);
    DetailsTeacherActivity profile = Robolectric.buildActivity(DetailsTeacherActivity.class,
        new Intent().putExtra("id", "2").putExtra("type", "0").putExtra("content", "")).setup().get();
    click(profile.findViewById(R.id.bottom_btn_zixun));
    waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null);
    AskActivity ask = next(profile, AskActivity.class);
    ((EditText) ask.findViewById(R.id.ask_et_content)).setText("宝宝夜里哭闹");
    click(ask.findViewById(R.id.ask_btn_start));
    // Content alone is not enough: without the agreement tick the send is refused.
    assertEquals("请先同意咨询协议", ShadowToast.getTextOfLatestToast());
    click(ask.findViewById(R.id.ask_img_select));
    click(ask.findViewById(R.id.ask_btn_start));
    waitFor(ask::isFinishing);
    P2PChatActivity chat = next(ask, P2PChatActivity.class);
    assertEquals("2#2#3#4#2#0", chat.getIntent().getStringExtra(P2PChatActivity.EXTRA_ACCOUNT));
    assertTrue(get("Nteacher/GetChatMsgInfo?quesid=3").contains("\"yysid\":\"2\""));

    // a second consultation while this one is open is refused
    click(profile.findViewById(R.id.bottom_btn_zixun));
    // While the consultation just posted with teacher 2 is open, a new one from the same profile
    // is refused with a toast, and no screen is started.
    waitFor(() -> "您与该育婴师还有未结束的咨询".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(null, shadowOf(profile).getNextStartedActivity());
  }

  @Test
  public void askingWithTheMicrophoneRefusedAsksForItAndGrantingOpensNoCamera() throws Exception {
    as(MOTHER);
    // The microphone is denied for this test only; device() had granted it.
    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
    AskActivity ask = Robolectric.buildActivity(AskActivity.class,
        new Intent().putExtra("title", "立即咨询").putExtra("teacherId", "2")).setup().get();
    ((EditText) ask.findViewById(R.id.ask_et_content)).setText("宝宝夜里哭闹");
    click(ask.findViewById(R.id.ask_img_select));
    click(ask.findViewById(R.id.ask_btn_start));
    // Sending while the microphone is denied asks for RECORD_AUDIO. The request is read once it
    // has been made.
    waitFor(() -> shadowOf(ask).getLastRequestedPermission() != null);
    org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(ask).getLastRequestedPermission();
    assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
    // This start is consumed so the null check at the end sees only what the grant starts.
    shadowOf(ask).getNextStartedActivity(); // the system's permission dialog
    // The question is already on the backend for teacher 2 before the permission is answered.
    assertTrue(get("Nteacher/GetChatMsgInfo?quesid=3").contains("\"yysid\":\"2\""));
    assertTrue(ask.isFinishing()); // the posted question is not posted again
    // Granting the permission afterwards starts nothing: no camera or other screen opens.
    ask.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
        new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
    assertEquals(null, shadowOf(ask).getNextStartedActivity());
  }

  @Test
  public void myConsultationsListRemindAndOpenTheChat() throws Exception {
    as(MOTHER);
    MsgActivity tab = Robolectric.buildActivity(MsgActivity.class).setup().get();
    // With no consultations yet, the tab shows its empty view. Its button opens a quick ask,
    // marked by the teacherId "快速提问".
    waitFor(() -> tab.findViewById(R.id.empty_history_msg_all).getVisibility() == View.VISIBLE);
    click(tab.findViewById(R.id.empty_history_msg_btn));
    assertEquals("快速提问", next(tab, AskActivity.class).getIntent().getStringExtra("teacherId"));

    get("Nteacher/udpateworkstate?userid=3&workstate=1");
    get("user/AddQuestion?twuserid=4&zjuserid=3&question=宝宝说话晚"); // asked without the microphone allowed: no chat
    // Two questions now exist: the one added for teacher 3 just before, which opens no chat, and
    // this one to teacher 1. The list shows the newer one in row 0 and the teacher 3 question in
    // row 1, whose remind button remind() returns.
    ask("1", "宝宝长牙");
    ActivityController<MsgActivity> shown = Robolectric.buildActivity(MsgActivity.class).setup();
    MsgActivity msgs = shown.get();
    waitFor(() -> remind(msgs).getVisibility() == View.VISIBLE);
    get("Nteacher/udpateworkstate?userid=3&workstate=0");
    // Teacher 3 was set offline just before, so the remind tap gives "该育婴师已下线。" and the remind
    // button goes away.
    click(remind(msgs));
    waitFor(() -> "该育婴师已下线。".equals(ShadowToast.getTextOfLatestToast()));
    waitFor(() -> remind(msgs).getVisibility() != View.VISIBLE);
    get("Nteacher/udpateworkstate?userid=3&workstate=1");
    shown.pause().resume(); // back on the tab
    // The teacher was set back to workstate 1, and the pause/resume brings the remind button back.
    waitFor(() -> remind(msgs).getVisibility() == View.VISIBLE);
    Thread.sleep(500); // a second tap within half a second is dropped
    click(remind(msgs));
    waitFor(() -> "已经提醒该育婴师了，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
    // A successful remind stores iswarn "1" on quesid 3, the question seeded for teacher 3, and
    // hides the button again.
    assertTrue(get("Nteacher/GetChatMsgInfo?quesid=3").contains("\"iswarn\":\"1\""));
    waitFor(() -> remind(msgs).getVisibility() != View.VISIBLE);
    // Row 0 holds "宝宝长牙", the question to teacher 1. Row 1, the teacher 3 question, opens a chat
    // whose account string is compared whole.
    assertEquals("宝宝长牙", ((TextView) row(msgs.findViewById(R.id.msg_one_rv), 0).findViewById(R.id.item_msg_now_content)).getText().toString());
    click(row(msgs.findViewById(R.id.msg_one_rv), 1));
    assertEquals("3#3#3#4#1#0", next(msgs, P2PChatActivity.class).getIntent().getStringExtra(P2PChatActivity.EXTRA_ACCOUNT));
  }

  @Test
  public void myConsultationsListEachQuestionOnceBesideOtherChats() throws Exception {
    as(MOTHER);
    // The first ask becomes quesid 3 and the second quesid 4, which the cancel below removes.
    ask("1", "宝宝长牙");
    ask("2", "宝宝湿疹");
    get("user/AddCancel?ids=4"); // off the list, but still the latest chat
    get("Nteacher/udpateworkstate?userid=3&workstate=1");
    get("user/AddQuestion?twuserid=4&zjuserid=3&question=宝宝说话晚");
    // Of the three questions added here, the cancelled one drops out, so the list must hold
    // exactly two rows, each question once.
    MsgActivity msgs = Robolectric.buildActivity(MsgActivity.class).setup().get();
    // list() unwraps msg_one_rv whether or not it sits in a pull-to-refresh frame.
    RecyclerView rows = list(msgs.findViewById(R.id.msg_one_rv));
    waitFor(() -> rows.getAdapter() != null);
    assertEquals(2, rows.getAdapter().getItemCount());
  }

  @Test
  public void teacherAnswersAndEndsTheChatThenTheMotherRatesIt() throws Exception {
    as(MOTHER);
    ask("1", "宝宝不爱喝奶");
    // teacherChat logs in as the teacher, so the following screens run as the teacher until
    // as(MOTHER) below.
    P2PChatActivity chat = teacherChat();
    View page = chat.getWindow().getDecorView();
    waitFor(() -> texts(page).contains("待回答"));
    // The teacher sees the question prefixed with the mother's user id, "4：". The "结束咨询" button is
    // not shown before an answer.
    assertTrue(texts(page).contains("4：宝宝不爱喝奶"));
    assertEquals(null, find(page, "结束咨询"));
    ((EditText) find(page, "")).setText("少量多次喂");
    // find(page, "") returned the chat's first text field. Sending the answer moves the chat to
    // "咨询中", and ending it moves it to "已结束，待评价".
    click(find(page, "发送"));
    waitFor(() -> texts(page).contains("咨询中"));
    click(find(page, "结束咨询"));
    waitFor(() -> texts(page).contains("已结束，待评价"));
    assertTrue(get("search/GetMsghis_new?questid=3").contains("少量多次喂"));

    as(MOTHER);
    MsgActivity msgs = Robolectric.buildActivity(MsgActivity.class).setup().get();
    View row = row(msgs.findViewById(R.id.msg_one_rv), 0);
    // Back as the mother, the unread line names the teacher who replied. Her chat shows the answer
    // prefixed "1：" and offers "评价" but not "取消咨询".
    waitFor(() -> ((TextView) msgs.findViewById(R.id.msg_not_read_text)).getText().toString().equals("王芳回复了您的问答，请尽快查看！"));
    click(row);
    P2PChatActivity hers = next(msgs, P2PChatActivity.class);
    View herPage = hers.getWindow().getDecorView();
    waitFor(() -> texts(herPage).contains("1：少量多次喂") && find(herPage, "评价") != null);
    assertEquals(null, find(herPage, "取消咨询"));
    click(find(herPage, "评价"));
    KitEvaluateActivity rate = next(hers, KitEvaluateActivity.class);
    // Five stars alone are not enough: the kit's rating screen also needs text or a tag before it
    // sends.
    click(rate.findViewById(R.id.evaluate_img_five_kit));
    click(rate.findViewById(R.id.evaluate_btn_start_kit));
    assertEquals("请输入评价文字或者选择标签", ShadowToast.getTextOfLatestToast());
    ((EditText) rate.findViewById(R.id.evaluate_et_content_kit)).setText("很及时");
    click(rate.findViewById(R.id.evaluate_btn_start_kit));
    waitFor(rate::isFinishing);
    // The stored rating for quesid 3 must carry star "5".
    assertTrue(get("Nteacher/Getpjyysinfo?quesid=3").contains("\"star\":\"5\""));
  }

  @Test
  public void rateAnEndedConsultationWithStarsTagsAndText() throws Exception {
    as(MOTHER);
    get("user/AddQuestion?twuserid=4&zjuserid=2&question=宝宝湿疹");
    get("Nteacher/overChat?quesids=3");
    MsgActivity msgs = Robolectric.buildActivity(MsgActivity.class).setup().get();
    // The question to teacher 2 was added and ended on the backend, so row 0 shows the rate
    // button, which opens EvaluateActivity.
    click(row(msgs.findViewById(R.id.msg_one_rv), 0).findViewById(R.id.item_msg_now_btn_pingjia));
    EvaluateActivity rate = next(msgs, EvaluateActivity.class);
    // The checks run in order: first a star is required, then text or a tag.
    click(rate.findViewById(R.id.evaluate_btn_start));
    assertEquals("请选择星级", ShadowToast.getTextOfLatestToast());
    click(rate.findViewById(R.id.evaluate_img_four));
    click(rate.findViewById(R.id.evaluate_btn_start));
    assertEquals("请输入评价文字或者选择标签", ShadowToast.getTextOfLatestToast());
    // Tag row 1 is stored as "专业细致", together with four stars and the typed text.
    click(row(rate.findViewById(R.id.evaluate_rv), 1));
    ((EditText) rate.findViewById(R.id.evaluate_et_content)).setText("很耐心");
    click(rate.findViewById(R.id.evaluate_btn_start));
    waitFor(rate::isFinishing);
    EvaluateFinishActivity done = next(rate, EvaluateFinishActivity.class);
    String stored = get("Nteacher/Getpjyysinfo?quesid=3");
    assertTrue(stored, stored.contains("\"star\":\"4\"") && stored.contains("\"tag\":\"专业细致\"") && stored.contains("很耐心"));
    click(done.findViewById(R.id.evaluate_finish_btn_back));
    // The finish screen's back button opens AgainActivity for quesid "3".
    assertEquals("3", next(done, AgainActivity.class).getIntent().getStringExtra("quesId"));
  }

  @Test
  public void cancelAConsultationWithAReason() throws Exception {
    as(MOTHER);
    // The open consultation with teacher 2 shows "取消咨询" until it is answered or ended.
    P2PChatActivity chat = ask("2", "宝宝便秘");
    View page = chat.getWindow().getDecorView();
    waitFor(() -> find(page, "取消咨询") != null);
    click(find(page, "取消咨询"));
    KitEvaluateCancelActivity cancel = next(chat, KitEvaluateCancelActivity.class);
    // Sending the cancel form empty is refused with "请选择取消标签或写下您的取消原因".
    click(cancel.findViewById(R.id.evaluate_cancel_btn_start_kit));
    assertEquals("请选择取消标签或写下您的取消原因", ShadowToast.getTextOfLatestToast());
    // Tag row 0 is stored as "等待太久" together with the typed reason. The question's state then
    // becomes "2".
    click(row(cancel.findViewById(R.id.evaluate_cancel_rv_kit), 0));
    ((EditText) cancel.findViewById(R.id.cancel_et_content_kit)).setText("已经好了");
    click(cancel.findViewById(R.id.evaluate_cancel_btn_start_kit));
    waitFor(cancel::isFinishing);
    String reason = get("Nteacher/GetchatCancelyy?quesid=3");
    assertTrue(reason, reason.contains("\"canceltag\":\"等待太久\"") && reason.contains("已经好了"));
    assertTrue(get("Nteacher/GetChatMsgInfo?quesid=3").contains("\"state\":\"2\""));
  }

  @Test
  public void seeWhyAConsultationWasCancelled() throws Exception {
    as(MOTHER);
    get("user/AddQuestion?twuserid=4&zjuserid=2&question=宝宝便秘");
    get("user/AddCancel?ids=3&canceltag=等待太久,&cancelyx=已经好了");
    // The question was cancelled on the backend with a tag and a reason, so history row 0 opens
    // CancelReasonActivity, which shows both along with the question.
    HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
    click(row(history.findViewById(R.id.history_rv), 0).findViewById(R.id.item_history_ll));
    View why = next(history, CancelReasonActivity.class).getWindow().getDecorView();
    waitFor(() -> texts(why).contains("已经好了") && texts(why).contains("等待太久") && texts(why).contains("宝宝便秘"));
  }

  @Test
  public void reviewAFinishedConsultationAndAskAgain() throws Exception {
    as(MOTHER);
    // History row 0 is a finished consultation from the backend's starting data. It opens
    // AgainActivity with its question and answer.
    HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
    click(row(history.findViewById(R.id.history_rv), 0).findViewById(R.id.item_history_ll));
    AgainActivity again = next(history, AgainActivity.class);
    View page = again.getWindow().getDecorView();
    waitFor(() -> texts(page).contains("宝宝晚上总是醒怎么办？") && texts(page).contains("先排查饥饿和环境温度"));
    // "Ask again" finishes the review screen and opens the ask screen for teacher "2".
    click(again.findViewById(R.id.bottom_btn_zixun_again));
    waitFor(again::isFinishing);
    assertEquals("2", next(again, AskActivity.class).getIntent().getStringExtra("teacherId"));

    get("user/AddQuestion?twuserid=4&zjuserid=2&question=宝宝又醒了");
    // A second review screen is built from the same intent after a new question to teacher 2 is
    // open. Its "ask again" must be refused and leave the screen running.
    AgainActivity busy = Robolectric.buildActivity(AgainActivity.class, again.getIntent()).setup().get();
    click(busy.findViewById(R.id.bottom_btn_zixun_again));
    waitFor(() -> "您与该育婴师还有未结束的咨询".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(false, busy.isFinishing());
  }

  @Test
  public void teacherSeesARatedAndAnUnratedClosedConsultation() throws Exception {
    // As the teacher, the first ended consultation is a rated one. Its details button leads to the
    // mother's review text.
    as(TEACHER);
    EndingActivity ended = Robolectric.buildActivity(EndingActivity.class).setup().get();
    click(row(ended.findViewById(R.id.end_rv), 0));
    CommentPreActivity rated = next(ended, CommentPreActivity.class);
    waitFor(() -> texts(rated.getWindow().getDecorView()).contains("建议先从强化铁米粉开始"));
    click(rated.findViewById(R.id.comment_pre_btn_details));
    EvaluateDetailsActivity details = next(rated, EvaluateDetailsActivity.class);
    waitFor(() -> texts(details.getWindow().getDecorView()).contains("讲得很清楚，谢谢老师"));

    get("user/AddQuestion?twuserid=4&zjuserid=1&question=宝宝吐奶");
    get("Nteacher/overChat?quesids=3");
    // The teacher's message centre is opened with "type" "1". The notice of the question ended
    // just before opens CommentNoActivity.
    MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, new Intent().putExtra("type", "1")).setup().get();
    click(messages.findViewById(R.id.message_linear_two));
    click(row(messages.findViewById(R.id.fragment_two_rv), 0));
    waitFor(() -> shadowOf(messages).peekNextStartedActivity() != null);
    CommentNoActivity closed = next(messages, CommentNoActivity.class);
    TextView state = closed.findViewById(R.id.comment_no_ans_text);
    waitFor(() -> state.getText().toString().equals("咨询聊天已结束，宝妈未进行评价"));
    // An ended but unrated consultation shows "咨询聊天已结束，宝妈未进行评价" and hides the details button.
    assertEquals(View.GONE, closed.findViewById(R.id.comment_no_btn_details).getVisibility());
  }

  @Test
  public void historyListsSearchesAndDeletes() throws Exception {
    as(MOTHER);
    MsgActivity msgs = Robolectric.buildActivity(MsgActivity.class).setup().get();
    click(msgs.findViewById(R.id.msg_history_all));
    HistoryActivity history = next(msgs, HistoryActivity.class);
    // History row 0 must show the question and its rating "4星".
    String first = texts(row(history.findViewById(R.id.history_rv), 0));
    assertTrue(first, first.contains("宝宝晚上总是醒怎么办？") && first.contains("4星"));
    click(history.findViewById(R.id.history_search));
    HistorySearchActivity search = next(history, HistorySearchActivity.class);
    // Searching with an empty field is refused with "请输入关键字搜索历史".
    click(search.findViewById(R.id.history_search_go));
    assertEquals("请输入关键字搜索历史", ShadowToast.getTextOfLatestToast());
    ((EditText) search.findViewById(R.id.history_search_et_text)).setText("辅食");
    click(search.findViewById(R.id.history_search_go));
    // "辅食" matches exactly one history entry. Deleting it empties the results, and the backend
    // history keeps the other question but no longer anything with "辅食".
    View found = row(search.findViewById(R.id.history_search_rv), 0);
    assertTrue(texts(found).contains("宝宝6个月了，辅食先加什么？"));
    assertEquals(1, list(search.findViewById(R.id.history_search_rv)).getAdapter().getItemCount());
    click(found.findViewById(R.id.item_history_delete));
    waitFor(() -> list(search.findViewById(R.id.history_search_rv)).getAdapter().getItemCount() == 0);
    assertTrue(get("user/MyQuestion_His?userid=4").contains("宝宝晚上总是醒") && !get("user/MyQuestion_His?userid=4").contains("辅食"));
  }

  @Test
  public void anImNotificationOpensTheChat() throws Exception {
    as(MOTHER);
    ask("1", "宝宝发烧38度");
    P2PChatActivity chat = teacherChat();
    // The teacher's chat from the notification carries its own account string, different from the
    // mother's, and shows the question prefixed "4：".
    assertEquals("4#1#3#1#2#1", chat.getIntent().getStringExtra(P2PChatActivity.EXTRA_ACCOUNT));
    waitFor(() -> texts(chat.getWindow().getDecorView()).contains("4：宝宝发烧38度"));
  }

  @Test
  public void messageCentreCountsUnreadAndMarksAllRead() throws Exception {
    as(MOTHER);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    // The home's unread dot must be visible before the message centre is opened.
    waitFor(() -> home.findViewById(R.id.home_msg_red) != null && home.findViewById(R.id.home_msg_red).getVisibility() == View.VISIBLE);
    click(home.findViewById(R.id.home_linear_xiaoxi));
    // The message centre is built from the intent the home started, so it gets the same extras as
    // in use.
    ActivityController<MessageActivity> centre = Robolectric.buildActivity(MessageActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    MessageActivity messages = centre.get();
    TextView unread = messages.findViewById(R.id.message_not_read_text);
    // Two unread in all, one of them on the first tab; the second tab shows no count.
    waitFor(() -> unread.getText().toString().equals("您有2条未读消息"));
    assertEquals("1", ((TextView) messages.findViewById(R.id.message_text_one_red)).getText().toString());
    assertEquals(View.GONE, messages.findViewById(R.id.message_text_two_red).getVisibility());
    assertTrue(texts(row(messages.findViewById(R.id.fragment_one_rv), 0)).contains("欢迎来到宝妈育儿"));
    // Marking all read hides the unread strip, and the backend red-dot state becomes "0".
    click(messages.findViewById(R.id.message_mark_read));
    waitFor(() -> messages.findViewById(R.id.message_not_read_all).getVisibility() == View.GONE);
    assertTrue(get("msg/GetRedShowOrHidden?userid=4").contains("\"data\":\"0\""));
    settle(500); // the consultation tab's reload on the mark lands first
    centre.pause().stop().destroy(); // back on the home, its unread dot goes
    waitFor(() -> home.findViewById(R.id.home_msg_red).getVisibility() == View.GONE);
  }

  @Test
  public void aConsultationNoticeLeadsWhereItsQuestionStands() throws Exception {
    as(MOTHER);
    get("user/AddQuestion?twuserid=4&zjuserid=1&question=宝宝咳嗽");
    get("Nteacher/Addqanswer?quesid=3&zjuserid=1&answer=多喝温水");
    // The notice of a question with an answer but no rating opens the chat for that question.
    // Opening it stores the notice's state as "1".
    MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, new Intent().putExtra("type", "0")).setup().get();
    click(messages.findViewById(R.id.message_linear_two));
    click(row(messages.findViewById(R.id.fragment_two_rv), 0));
    waitFor(() -> shadowOf(messages).peekNextStartedActivity() != null);
    assertEquals("1#1#3#4#2#0", next(messages, P2PChatActivity.class).getIntent().getStringExtra(P2PChatActivity.EXTRA_ACCOUNT));
    assertTrue(get("msg/GetMsgList?userid=4&ntype=2").contains("\"state\":\"1\""));

    get("user/Addevaluate?quesid=3&userid=4&star=5&contents=好");
    // Once the question is rated on the backend, the same notice opens AgainActivity for teacher
    // "1" instead of the chat.
    click(row(messages.findViewById(R.id.fragment_two_rv), 0));
    waitFor(() -> shadowOf(messages).peekNextStartedActivity() != null);
    assertEquals("1", next(messages, AgainActivity.class).getIntent().getStringExtra("teacherId"));

    // a pull up shows the notices as they now stand, a new one on top, each once
    get("user/AddQuestion?twuserid=4&zjuserid=2&question=宝宝便秘");
    get("Nteacher/Addqanswer?quesid=4&zjuserid=2&answer=多吃蔬菜");
    // The row count before the pull. The wait ends on any change, and the assert then requires
    // exactly one more row, for the new notice on quesid 4.
    int shown = list(messages.findViewById(R.id.fragment_two_rv)).getAdapter().getItemCount();
    ContentJobsTest.pull(messages.findViewById(R.id.fragment_two_rv), -300);
    waitFor(() -> list(messages.findViewById(R.id.fragment_two_rv)).getAdapter().getItemCount() != shown);
    assertEquals(shown + 1, list(messages.findViewById(R.id.fragment_two_rv)).getAdapter().getItemCount());
    // The new notice sits on top, so row 0 opens the chat of the question to teacher 2.
    click(row(messages.findViewById(R.id.fragment_two_rv), 0));
    waitFor(() -> shadowOf(messages).peekNextStartedActivity() != null);
    assertEquals("2#2#4#4#1#0", next(messages, P2PChatActivity.class).getIntent().getStringExtra(P2PChatActivity.EXTRA_ACCOUNT));
  }

  @Test
  public void readAnActivityMessage() throws Exception {
    as(MOTHER);
    MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, new Intent().putExtra("type", "0")).setup().get();
    // The third tab lists activity notices. Row 0 opens ShowUrlActivity with its text, and the
    // backend stores that notice's state as "1".
    click(messages.findViewById(R.id.message_linear_three));
    click(row(messages.findViewById(R.id.fragment_three_rv), 0));
    ShowUrlActivity shown = next(messages, ShowUrlActivity.class);
    waitFor(() -> texts(shown.getWindow().getDecorView()).contains("本周六晚八点线上讲座：宝宝夏季护理。"));
    assertTrue(get("msg/GetMsgList?userid=4&ntype=3").contains("\"state\":\"1\""));
  }

  /** Logs the user in, leaving no screen of the login pending. */
  static void as(String phone) {
    // Draining every pending start on the application keeps later next() or getNextStartedActivity
    // calls from picking up a screen left by the login.
    login(phone);
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
  }

  /** The reminder on the second consultation of the list. */
  static View remind(MsgActivity msgs) {
    // Row 1 of the first consultations list must be bound before its remind button can be found.
    return row(msgs.findViewById(R.id.msg_one_rv), 1).findViewById(R.id.item_msg_now_btn_tixing);
  }

  /** The teacher's name on a teacher row. */
  static String name(View row) {
    return ((TextView) row.findViewById(R.id.item_attention_name)).getText().toString();
  }

  /** The mother asks the teacher on the ask screen, as a teacher's page opens it; returns her chat. */
  static P2PChatActivity ask(String teacher, String question) {
    // The ask screen is built as a teacher's page starts it, with "立即咨询" and the teacher id. The
    // agreement tick comes before the send, or the send is refused.
    AskActivity ask = Robolectric.buildActivity(AskActivity.class,
        new Intent().putExtra("title", "立即咨询").putExtra("teacherId", teacher)).setup().get();
    ((EditText) ask.findViewById(R.id.ask_et_content)).setText(question);
    click(ask.findViewById(R.id.ask_img_select));
    click(ask.findViewById(R.id.ask_btn_start));
    // The screen finishes once the question is posted. Only then is the chat it started taken.
    waitFor(ask::isFinishing);
    return next(ask, P2PChatActivity.class);
  }

  /** The teacher logs in and opens the chat from the IM's status-bar notification. */
  static P2PChatActivity teacherChat() {
    // The last entry in the notification list is used. If no notification was posted, get(size -
    // 1) throws IndexOutOfBoundsException.
    as(TEACHER);
    NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    List<Notification> shown = shadowOf(nm).getAllNotifications();
    // The saved intent of the notification's PendingIntent starts MsgShowActivity, which finishes
    // after starting the chat.
    Intent open = shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();
    MsgShowActivity show = Robolectric.buildActivity(MsgShowActivity.class, open).setup().get();
    waitFor(show::isFinishing);
    return next(show, P2PChatActivity.class);
  }

  /** The first view under root showing the text ("" for the first text field), or null. */
  static View find(View root, String text) {
    // Search is depth-first in child order, and a non-visible view hides its whole subtree. An
    // empty text matches the first EditText; any other text must equal the view's text exactly.
    if (root.getVisibility() != View.VISIBLE) return null;
    if (root instanceof TextView && (text.isEmpty() ? root instanceof EditText : ((TextView) root).getText().toString().equals(text))) return root;
    if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
      View found = find(((ViewGroup) root).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }

  /** Adds a photo from the gallery into the slot, as the gallery and the crop screen answer. */
  static File photo(Activity screen, int slot) throws Exception {
    // The slot opens a popup whose xiangce button starts the gallery pick. The picked file is
    // written before the result is delivered, so the screen can read it.
    click(screen.findViewById(slot));
    click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.xiangce));
    File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
    jpeg(picked);
    Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
    shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
    // The crop is answered at the path the screen asked for in EXTRA_OUTPUT. The JPEG is written
    // there before RESULT_OK, and that file is returned.
    File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
    jpeg(cropped);
    shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, null);
    return cropped;
  }

  static void jpeg(File file) throws Exception {
    // Parent folders are created first, because the crop output may sit in a folder that does not
    // exist yet. The image is a 6×5 bitmap saved as JPEG at quality 90.
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      Bitmap.createBitmap(6, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
  }

  /** Taps the view, then lets the main looper run (ButterKnife takes one tap per looper turn). */
  static void click(View view) {
    // idle() runs the main looper's queued work, so two click calls in a row count as two taps.
    view.performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  /** The row of the list at the position, once the list shows it. */
  static View row(View list, int position) {
    // The scroll is repeated on every poll, so a list that gets its data after the first scroll
    // still brings the position into view and binds its holder.
    RecyclerView rv = list(list);
    waitFor(() -> {
      rv.scrollToPosition(position);
      return rv.findViewHolderForAdapterPosition(position) != null;
    });
    return rv.findViewHolderForAdapterPosition(position).itemView;
  }

  /** The list itself, in or out of its pull-to-refresh frame. */
  static RecyclerView list(View view) {
    // A view that is neither a RecyclerView nor the pull-to-refresh frame throws
    // ClassCastException.
    return view instanceof RecyclerView ? (RecyclerView) view
        : (RecyclerView) ((com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView) view).getRefreshableView();
  }

  /** What the backend answers to a GET of the path. */
  static String get(String path) throws Exception {
    // The split is at the first "?" only. The multi-argument URI constructor quotes characters
    // that are not legal in a URI, and toASCIIString turns non-ASCII text into UTF-8 percent
    // escapes. For example, "user/AddQuestion?...&question=宝宝说话晚" becomes a request to
    // /user/AddQuestion with the Chinese escaped and "&" and "=" kept.
    String[] parts = path.split("\\?", 2);
    String url = new URI("http", null, "127.0.0.1", 9001, "/" + parts[0], parts.length > 1 ? parts[1] : null, null).toASCIIString();
    try (InputStream in = new URL(url).openStream()) {
      // The \A delimiter makes next() return the whole body in one token. An empty body makes
      // Scanner throw NoSuchElementException.
      return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }
  }
}
