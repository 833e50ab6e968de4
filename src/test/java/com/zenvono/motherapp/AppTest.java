package com.zenvono.motherapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.zenvono.motherapp.login.LoginActivity;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Base of the app's tests: the backend replacement runs on 127.0.0.1:9001 (app.properties), fresh for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

  @Before
  public void startBackend() throws Exception {
    backend.Server.start(9001);
  }

  @After
  public void stopBackend() {
    // ButterKnife's click debounce is re-enabled by a main-looper post: run it before the next test
    shadowOf(Looper.getMainLooper()).idle();
    backend.Server.stop();
  }

  /** Runs the main looper, where the HTTP replies arrive, until the condition holds (10 s at most). */
  public static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10_000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) return;
      if (System.currentTimeMillis() > end) fail("timed out");
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    }
  }

  /** Runs the main looper for the given real time, so that replies already on their way land. */
  public static void settle(long millis) {
    long end = System.currentTimeMillis() + millis;
    waitFor(() -> System.currentTimeMillis() > end);
  }

  /** Seed accounts of the backend replacement (password abc123): a mother and an online teacher. */
  public static final String MOTHER = "13900000001", TEACHER = "13800000001";

  /** Stores an account as the app keeps it after a login, as one signed in before the seed froze it. */
  public static void signedInBefore(String id, String phone, String userType, String token) {
    com.zenvono.motherapp.module.model.User user = new com.zenvono.motherapp.module.model.User();
    user.userID = id;
    user.userAccount = phone;
    user.userType = userType;
    user.token = token;
    user.isLogin = "true";
    xiaofei.library.datastorage.DataStorageFactory.getInstance(org.robolectric.RuntimeEnvironment.getApplication(), 0).storeOrUpdate(user, "User");
  }

  /** Logs in through the app's own login screen, as a user does; returns the login screen. */
  public static LoginActivity login(String phone) {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.login_et_phone)).setText(phone);
    ((EditText) login.findViewById(R.id.login_et_psw)).setText("abc123");
    login.findViewById(R.id.login_btn_start).performClick();
    waitFor(login::isFinishing);
    return login;
  }

  /** Lets the main looper's clock run on, for the app's delayed messages. */
  public static void advance(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /** Opens the screen that the activity started last, with the intent the app built, and checks its class. */
  public static <T extends Activity> T next(Activity from, Class<T> screen) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  /** The page a shell (MainActivity, MainTeacherActivity) hosts under its id, e.g. "activity_mine". */
  public static Activity page(Activity shell, String id) {
    try {
      java.lang.reflect.Field manager = shell.getClass().getDeclaredField("mManager");
      manager.setAccessible(true);
      return ((android.app.LocalActivityManager) manager.get(shell)).getActivity(id);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** The texts a screen shows, top to bottom, one per line. */
  public static String texts(View view) {
    StringBuilder out = new StringBuilder();
    collect(view, out);
    return out.toString();
  }

  private static void collect(View view, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.length() > 0) out.append(text).append('\n');
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
    }
  }
}
