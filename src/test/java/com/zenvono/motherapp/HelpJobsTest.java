/*
 * Drives the help centre, feedback and customer-service screens under Robolectric, checking what
 * they show and what the backend stores. help() opens the help screen from any page that has the
 * given button and waits until its tag list has an adapter. questions() and rowText() then read
 * the question list, which the tests fetch again after each tag change. The feedback tests fill in
 * the form, send it, wait for the screen to finish and read the stored rows through CoinsDesk.
 */
package com.zenvono.motherapp;

import static com.zenvono.motherapp.CoinsJobsTest.row;
import static com.zenvono.motherapp.CoinsJobsTest.shellPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import backend.CoinsDesk;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;
import com.zenvono.motherapp.main.mainTeacher.MainTeacherActivity;
import com.zenvono.motherapp.mine.mother.feedback.FeedbackActivity;
import com.zenvono.motherapp.mine.mother.feedback.HelpNewActivity;
import com.zenvono.motherapp.mine.mother.feedback.KeFuActivity;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The help centre by tag, feedback with pictures, customer service. */
public class HelpJobsTest extends AppTest {

  /**
   * The texts of the row at that position, as one string that the tests search with contains.
   */
  static String rowText(RecyclerView list, int position) {
    return texts(row(list, position));
  }

  /** Opens the help centre, shows its first tag's questions; returns the screen. */
  static HelpNewActivity help(Activity from, int button) {
    from.findViewById(button).performClick();
    HelpNewActivity help = next(from, HelpNewActivity.class);
    RecyclerView tags = help.findViewById(R.id.help_new_tag_rv);
    // The tag list gets its adapter only after the screen's request answers; advance(200) then
    // lets the first tag's questions arrive, because callers read them straight away.
    waitFor(() -> tags.getAdapter() != null);
    advance(200);
    return help;
  }

  static RecyclerView questions(HelpNewActivity help) {
    // The pull-to-refresh widget wraps the RecyclerView that holds the rows; fetching it on each
    // call means the test reads the view as it is now, not one held from before a tag change.
    return ((PullToRefreshRecyclerView) help.findViewById(R.id.help_new_details_rv)).getRefreshableView();
  }

  @Test
  public void helpShowsTheQuestionsOfTheChosenTag() {
    HelpNewActivity help = help(shellPage("activity_mine"), R.id.mine_linear_feedback);
    RecyclerView tags = help.findViewById(R.id.help_new_tag_rv);
    // The mother's help centre has four tags and opens on the questions of the first one.
    assertEquals(4, tags.getAdapter().getItemCount());
    assertTrue(rowText(questions(help), 0).contains("忘记密码怎么办？"));

    // Choosing the tag at position 2 reloads the questions, so the test waits for the new first
    // row instead of asserting at once.
    row(tags, 2).performClick();
    waitFor(() -> rowText(questions(help), 0).contains("猪猪币怎么获得？"));
    View first = row(questions(help), 0);
    // Tapping a question expands its answer in place: help_content becomes visible and holds the
    // reply text.
    first.performClick();
    assertEquals(View.VISIBLE, first.findViewById(R.id.help_content).getVisibility());
    assertTrue(texts(first).contains("每日签到和完成任务都可获得猪猪币。"));

    // advance(100) lets the expand settle before the feedback button is tapped; next() then
    // requires FeedbackActivity to be the screen started.
    advance(100);
    help.findViewById(R.id.help_new_btn_go_feedback).performClick();
    next(help, FeedbackActivity.class);
  }

  @Test
  public void teachersGetTheirOwnHelpTags() {
    // A teacher's Mine page lives in MainTeacherActivity, started here with the item extra "0";
    // page() finds that page by its layout name.
    login(TEACHER);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTeacherActivity.class).putExtra("item", "0");
    Activity mine = page(Robolectric.buildActivity(MainTeacherActivity.class, intent).setup().get(), "activity_mine_teacher");
    HelpNewActivity help = help(mine, R.id.mine_teacher_linear_help);
    RecyclerView tags = help.findViewById(R.id.help_new_tag_rv);
    // The teacher's two tags differ from the mother's four, so the tags shown depend on who is
    // logged in.
    assertEquals(2, tags.getAdapter().getItemCount());
    assertTrue(rowText(tags, 0).contains("接单问题"));
  }

  @Test
  public void feedbackWithAPictureIsStoredAndPaid() throws Exception {
    login(MOTHER);
    Activity home = shellPage("activity_home");
    waitFor(() -> home.findViewById(R.id.home_linear_help) != null);
    home.findViewById(R.id.home_linear_help).performClick();
    FeedbackActivity feedback = next(home, FeedbackActivity.class);
    View send = feedback.findViewById(R.id.feedback_btn_start);

    // the type, then the text are asked for first
    send.performClick();
    assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
    // Once position 2 of the type list is picked, sending again stops at the empty content
    // instead.
    row(feedback.findViewById(R.id.feedback_rv), 2).performClick();
    send.performClick();
    assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

    // a picture from the album
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    // A 4x4 bitmap is encoded as PNG and registered on the content resolver under a media URI, so
    // the screen can open that URI as if the album had supplied it.
    Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
    Uri picture = Uri.parse("content://media/external/images/media/7");
    shadowOf(feedback.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
    advance(100);
    feedback.findViewById(R.id.feedback_img).performClick();
    // The picture button opens a popup whose xiangce entry starts an ACTION_PICK; receiveResult
    // hands back the registered URI as the album's answer.
    shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.xiangce).performClick();
    Intent album = shadowOf(feedback).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, album.getAction());
    shadowOf(feedback).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picture));

    ((EditText) feedback.findViewById(R.id.feedback_et_content)).setText("签到页打不开");
    ((EditText) feedback.findViewById(R.id.feedback_et_phone)).setText("13900000001");
    // With type, text, picture and phone set, sending uploads and stores the feedback; the screen
    // finishing shows that the request completed.
    advance(100);
    send.performClick();
    waitFor(feedback::isFinishing);
    String stored = CoinsDesk.rows("feedback");
    assertTrue(stored, stored.contains("签到页打不开") && stored.contains("猪猪币") && stored.contains("13900000001"));
    // The stored fkimgs array must hold exactly one name of the form word.word.
    assertTrue(stored, stored.matches("(?s).*\"fkimgs\":\\[\"\\w+\\.\\w+\"\\].*"));
    // MineJobsTest sees 30 coins for this mother, who is user 4, so 32 here shows that sending the
    // feedback credited coins.
    assertEquals("32", CoinsDesk.user("4", "jinbi"));
  }

  @Test
  public void visitorsReachCustomerServiceAndSendFeedback() {
    // The activity is built with no login, as a visitor would reach it; KeFuActivity fills its
    // image later, hence the wait for a drawable.
    FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    feedback.findViewById(R.id.feedback_kefu).performClick();
    KeFuActivity kefu = next(feedback, KeFuActivity.class);
    ImageView code = kefu.findViewById(R.id.kefu_img);
    waitFor(() -> code.getDrawable() != null);

    // Back on the feedback screen, a visitor can send with only a type (position 0) and content,
    // with no picture or phone; the stored row keeps the content under fkcontent.
    row(feedback.findViewById(R.id.feedback_rv), 0).performClick();
    ((EditText) feedback.findViewById(R.id.feedback_et_content)).setText("怎么注册");
    feedback.findViewById(R.id.feedback_btn_start).performClick();
    waitFor(feedback::isFinishing);
    assertTrue(CoinsDesk.rows("feedback").contains("\"fkcontent\":\"怎么注册\""));
  }
}
