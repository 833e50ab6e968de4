/*
 * Drives the app's push handling end to end under Robolectric. push() sends a fake push-library
 * broadcast, and opened() waits for the screen that broadcast started and takes it from the queue.
 * http() talks to the local backend to seed data and check state on the server, and broadcasts()
 * lists the actions the app has sent. Tests usually log in first and then call forgetStarts, so
 * that the screens started by logging in are not taken for the one a push opened.
 */
package com.zenvono.motherapp;

import static com.zenvono.motherapp.AccountJobsTest.text;
import static com.zenvono.motherapp.AccountJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import com.zenvono.motherapp.common.SchemeFirstActivity;
import com.zenvono.motherapp.common.WelcomeActivity;
import com.zenvono.motherapp.login.LoginActivity;
import com.zenvono.motherapp.main.mainMother.MainActivity;
import com.zenvono.motherapp.main.mainTeacher.DoingActivity;
import com.zenvono.motherapp.message.MessageActivity;
import com.zenvono.motherapp.message.ShowUrlActivity;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** JPush notifications and alias results, IM custom notifications, and the URI entry. */
public class PushJobsTest extends AppTest {

  static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /** JPush hands the app a notification (received, or tapped) with its extra JSON; null for none. */
  static void push(String action, String extra) {
    // The action is the library's intent prefix plus the given name, so NOTIFICATION_OPENED
    // becomes cn.jpush.android.intent.NOTIFICATION_OPENED; the category is this app's package
    // name.
    Intent intent = new Intent("cn.jpush.android.intent." + action).addCategory(app().getPackageName());
    // A null extra leaves the EXTRA key out entirely, which is different from sending an empty
    // string.
    if (extra != null) intent.putExtra("cn.jpush.android.EXTRA", extra);
    app().sendBroadcast(intent);
    // Receivers run on the main looper, which Robolectric holds paused; idling it delivers the
    // broadcast before push returns, so callers can assert straight after.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The next screen the app starts, once it has started one. */
  static Intent opened() {
    // Peeking leaves the intent in the queue, so the get on the next line returns that same
    // intent.
    waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
    return shadowOf(app()).getNextStartedActivity();
  }

  static void forgetStarts() {
    // Each get removes one started intent and the loop ends on the first null, which empties the
    // queue.
    while (shadowOf(app()).getNextStartedActivity() != null) {}
  }

  static String http(String method, String path, String body) throws Exception {
    // Goes straight to the local backend; the path may carry a query string.
    HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:9001" + path).openConnection();
    c.setRequestMethod(method);
    // A null body sends nothing and sets no content type, which is how the GET calls work;
    // otherwise the body is written as UTF-8 JSON.
    if (body != null) {
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "application/json");
      try (OutputStream out = c.getOutputStream()) {
        out.write(body.getBytes(StandardCharsets.UTF_8));
      }
    }
    // getInputStream throws on error statuses, so a failed request fails the calling test.
    try (InputStream in = c.getInputStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  static List<String> broadcasts() {
    // The list includes the broadcasts that push() itself sent, so the tests check for the app's
    // own actions by name.
    return shadowOf(app()).getBroadcastIntents().stream().map(Intent::getAction).collect(Collectors.toList());
  }

  @Test
  public void aMotherTapsAnActivityPushAndReadsIt() throws Exception {
    login(MOTHER);
    forgetStarts();
    // Precondition: the server holds activity message 2 as unread (state 0) for user 4 before the
    // tap.
    assertTrue(http("GET", "/msg/GetMsgInfoActivity?nid=2&userid=4", null).contains("\"state\":\"0\""));
    // Type 3 together with updateid 2 routes the tap to the page for activity 2.
    push("NOTIFICATION_OPENED", "{\"clickid\":\"0\",\"type\":\"3\",\"updateid\":\"2\"}");
    Intent intent = opened();
    assertEquals(ShowUrlActivity.class.getName(), intent.getComponent().getClassName());
    // Robolectric only records the started intent, so the test builds the screen from that intent
    // itself.
    ShowUrlActivity page = Robolectric.buildActivity(ShowUrlActivity.class, intent).setup().get();
    assertEquals("夏季育儿讲座", text(page, R.id.show_url_name));
    // The body text arrives asynchronously, after the title.
    waitFor(() -> text(page, R.id.show_url_text).startsWith("本周六晚八点线上讲座"));
    // Opening the page should mark the message read on the server; the lambda wraps the checked
    // exception because it cannot throw one.
    waitFor(() -> {
      try {
        return http("GET", "/msg/GetMsgInfoActivity?nid=2&userid=4", null).contains("\"state\":\"1\"");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    });
  }

  @Test
  public void tappedPushesOpenTheScreenForTheirTypeAndUser() {
    // With nobody logged in, type 1 still opens a screen, with item "0".
    push("NOTIFICATION_OPENED", "{\"clickid\":\"0\",\"type\":\"1\"}");
    assertEquals("0", opened().getStringExtra("item"));
    login(MOTHER);
    forgetStarts();
    // For a logged-in mother, type 2 opens the main screen at item "1".
    push("NOTIFICATION_OPENED", "{\"clickid\":\"0\",\"type\":\"2\"}");
    Intent consult = opened();
    assertEquals(MainActivity.class.getName(), consult.getComponent().getClassName());
    assertEquals("1", consult.getStringExtra("item"));
    push("NOTIFICATION_OPENED", "{\"clickid\":\"0\",\"type\":\"5\"}");
    Intent messages = opened();
    assertEquals(MessageActivity.class.getName(), messages.getComponent().getClassName());
    assertEquals("0", messages.getStringExtra("type"));
    // An extra that is not JSON still opens the message screen instead of failing.
    push("NOTIFICATION_OPENED", "not json");
    assertEquals(MessageActivity.class.getName(), opened().getComponent().getClassName());
    // The toast record is reset so that the wait below can only match a toast from this push.
    ShadowToast.reset();
    push("NOTIFICATION_OPENED", "{\"clickid\":\"0\",\"type\":\"3\",\"updateid\":\"1\"}");
    waitFor(() -> "暂无活动详细".equals(ShadowToast.getTextOfLatestToast()));
    assertNull(shadowOf(app()).peekNextStartedActivity());
  }

  @Test
  public void aTeacherTapsAConsultationPushAndTheListFollowsImNotices() throws Exception {
    login(TEACHER);
    forgetStarts();
    // For a teacher, type 1 opens DoingActivity instead of the mother's screens.
    push("NOTIFICATION_OPENED", "{\"clickid\":\"0\",\"type\":\"1\"}");
    Intent intent = opened();
    assertEquals(DoingActivity.class.getName(), intent.getComponent().getClassName());
    DoingActivity doing = Robolectric.buildActivity(DoingActivity.class, intent).setup().get();
    // The list shows its empty view before any question exists.
    waitFor(() -> doing.findViewById(R.id.doing_empty).getVisibility() == View.VISIBLE);
    // The question is created on the server directly, not through the app.
    http("POST", "/user/AddQuestion", "{\"twuserid\":\"4\",\"zjuserid\":\"1\",\"question\":\"宝宝发烧怎么办？\"}");
    // This is the custom-notification broadcast in the app's package namespace; the list must pick
    // up the new question after it.
    app().sendBroadcast(new Intent(app().getPackageName() + ".ACTION.RECEIVE_CUSTOM_NOTIFICATION"));
    waitFor(() -> texts(doing.getWindow().getDecorView()).contains("宝宝发烧怎么办？"));
    // The app also relays a chat-coming broadcast of its own.
    assertTrue(broadcasts().contains("com.zenvono.fragment.change.chatcoming"));
  }

  @Test
  public void aFrozenAccountPushLogsTheTeacherOut() throws Exception {
    login(TEACHER);
    forgetStarts();
    // clickid "1" marks a frozen account; the rest of the test checks that it causes a full
    // logout.
    push("NOTIFICATION_OPENED", "{\"clickid\":\"1\",\"type\":\"1\"}");
    assertEquals(LoginActivity.class.getName(), opened().getComponent().getClassName());
    assertEquals("您的账号已被冻结", ShadowToast.getTextOfLatestToast());
    // The stored account becomes an empty string, and the push alias preference is removed.
    assertEquals("", user().userAccount);
    assertNull(app().getSharedPreferences("jpush", 0).getString("alias", null));
    // The server sets user 1's workstate to "0" asynchronously, so this polls.
    waitFor(() -> {
      try {
        return http("GET", "/user/GetUserinfo?userid=1", null).contains("\"workstate\":\"0\"");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    });
    assertTrue(ShadowLog.getLogsForTag("ChatSession").stream().anyMatch(l -> l.msg.equals("delete alias of user 1 done, alias 1")));
  }

  @Test
  public void receivedPushesTellTheOpenScreens() {
    // While logged out, a received push produces no notifi broadcast.
    push("NOTIFICATION_RECEIVED", "{\"clickid\":\"0\",\"type\":\"0\"}");
    assertFalse(broadcasts().contains("com.zenvono.fragment.change.notifi"));
    login(MOTHER);
    // Logging in sets the push alias to the user id, here 4.
    assertTrue(ShadowLog.getLogsForTag("ChatSession").stream().anyMatch(l -> l.msg.equals("set alias of user 4 done, alias 4")));
    push("NOTIFICATION_RECEIVED", "{\"clickid\":\"0\",\"type\":\"0\"}");
    assertTrue(broadcasts().contains("com.zenvono.fragment.change.notifi"));
    // A single push with clickid 7 and pushtype 9 must yield both cancel broadcasts.
    push("NOTIFICATION_RECEIVED", "{\"clickid\":\"7\",\"pushtype\":\"9\"}");
    assertTrue(broadcasts().contains("com.zenvono.fragment.change.cancel"));
    assertTrue(broadcasts().contains("com.zenvono.fragment.change.cancel2"));
  }

  @Test
  public void aLinkOpensTheAppAtItsStart() {
    // A browsable VIEW intent with the app's own scheme, as a link in a browser would send.
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("com.zenvono.motherapp://open"))
        .addCategory(Intent.CATEGORY_BROWSABLE);
    // The manifest resolves such links to SchemeFirstActivity.
    assertEquals(SchemeFirstActivity.class.getName(),
        app().getPackageManager().resolveActivity(link, 0).activityInfo.name);
    SchemeFirstActivity entry = Robolectric.buildActivity(SchemeFirstActivity.class, link).setup().get();
    // The entry screen finishes at once and hands over to WelcomeActivity.
    assertTrue(entry.isFinishing());
    next(entry, WelcomeActivity.class);
    // Started without a link, it finishes and starts nothing.
    SchemeFirstActivity bare = Robolectric.buildActivity(SchemeFirstActivity.class).setup().get();
    assertTrue(bare.isFinishing());
    assertNull(shadowOf(bare).getNextStartedActivity());
  }
}
