/*
 * Entry point for running the app locally: it opens the welcome screen, agrees to its prompt,
 * waits on the clock, and moves on to the main screen, printing the text of each screen along the
 * way.
 */
package com.zenvono.motherapp;

import android.app.Activity;
import com.zenvono.motherapp.common.WelcomeActivity;
import com.zenvono.motherapp.main.mainMother.MainActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The start command (README): the backend replacement, then the launcher, printing what each screen shows. */
public class StartApp extends AppTest {

  @Test
  public void start() {
    WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    show(welcome);
    welcome.findViewById(R.id.tv_agree_wl).performClick();
    // The clock moves 2.5 seconds forward before MainActivity is expected to be started.
    advance(2500);
    MainActivity main = next(welcome, MainActivity.class);
    // A three-second real-time wait lets asynchronous content load before the main screen is
    // printed.
    long end = System.currentTimeMillis() + 3000;
    waitFor(() -> System.currentTimeMillis() > end);
    show(main);
  }

  private static void show(Activity screen) {
    System.out.println("=== " + screen.getClass().getSimpleName() + " ===");
    System.out.println(texts(screen.getWindow().getDecorView()));
  }
}
