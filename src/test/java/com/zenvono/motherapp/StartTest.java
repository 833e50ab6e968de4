/*
 * Checks how the launcher screen routes the app at start. On a first launch it shows the agreement
 * overlay; agreeing records that and opens the mother shell on its first page. A stored teacher
 * with the first-launch flag already cleared skips the overlay, is sent to the teacher shell, and
 * the pages that shell hosts are destroyed with it. The last case creates and destroys each shell
 * at once and then lets replies arrive, so a page torn down before its request returns must take
 * them without failing.
 */
package com.zenvono.motherapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.cynolia.comm.base.SpUtil;
import com.zenvono.motherapp.app.MotherAppApplication;
import com.zenvono.motherapp.common.WelcomeActivity;
import com.zenvono.motherapp.main.mainMother.MainActivity;
import com.zenvono.motherapp.main.mainTeacher.MainTeacherActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppTest {

  @Test
  public void firstLaunchAgreesAndOpensTheMotherHome() {
    assertTrue(RuntimeEnvironment.getApplication() instanceof MotherAppApplication);
    WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    View overlay = welcome.findViewById(R.id.welcome_all);
    assertEquals(View.VISIBLE, overlay.getVisibility());

    welcome.findViewById(R.id.tv_agree_wl).performClick();
    // Agreeing writes the string "false" under the first-launch key; the default "true" passed to
    // get would show through if nothing had been written.
    assertEquals("false", SpUtil.getInstance().get("SP_IS_FIRST_ENTER_APP", "true"));
    // The hand-off to the next screen is timed, so 2.5 seconds are let pass before the next
    // started activity is looked up.
    advance(2500);

    MainActivity main = next(welcome, MainActivity.class);
    assertTrue(welcome.isFinishing());
    // The mother shell opens on pager item 0.
    assertEquals(0, ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());
  }

  @Test
  public void aStoredTeacherOpensTheTeacherHome() {
    login(TEACHER);
    SpUtil.getInstance().put("SP_IS_FIRST_ENTER_APP", "false");
    WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    assertEquals(View.GONE, welcome.findViewById(R.id.welcome_all).getVisibility());
    advance(2500);
    Intent intent = shadowOf(welcome).getNextStartedActivity();
    assertEquals(MainTeacherActivity.class.getName(), intent.getComponent().getClassName());

    // the pages that the shell hosts end with it
    ActivityController<MainTeacherActivity> shell = Robolectric.buildActivity(MainTeacherActivity.class, intent).setup();
    Activity home = page(shell.get(), "activity_home_teacher");
    shell.pause().stop().destroy();
    assertTrue(home.isDestroyed());
  }

  @Test
  public void pagesClosedBeforeTheirRepliesLandLoadNothingIntoThem() {
    login(TEACHER); // the teacher home asks for the work state
    // Calling create() then destroy() with no start lets the shell's pages send their requests and
    // be gone before settle(500) lets the replies come back; the test passes if nothing is thrown.
    Robolectric.buildActivity(MainTeacherActivity.class, new Intent().putExtra("item", "0")).create().destroy();
    settle(500);
    login(MOTHER); // the mine page asks for the profile
    Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("item", "2")).create().destroy();
    settle(500);
  }
}
