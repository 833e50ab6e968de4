/*
 * Robolectric tests of the daily check-in, the coin balance with its records, and the coin task
 * lists, together with small helpers for these flows. shellPage builds the mother shell the way
 * the launcher does and returns one of its page activities. row waits until a list holds the
 * position and has drawn it. backend seeds state with a plain GET to the local server before the
 * screens open. Results are checked on screen and against CoinsDesk.user("4", "jinbi"), so the
 * balance is compared on both sides: 35 after one check-in, unchanged after a task tap.
 */
package com.zenvono.motherapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import backend.CoinsDesk;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;
import com.zenvono.motherapp.main.mainMother.MainActivity;
import com.zenvono.motherapp.mine.mother.coin.CoinActivity;
import com.zenvono.motherapp.mine.mother.coin.CoinGetActivity;
import com.zenvono.motherapp.mine.mother.coin.CoinOneFragment;
import com.zenvono.motherapp.mine.mother.coin.CoinTwoFragment;
import com.zenvono.motherapp.mine.mother.feedback.FeedbackActivity;
import com.zenvono.motherapp.mine.mother.info.InfoActivity;
import com.zenvono.motherapp.sign.SignActivity;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.time.LocalDate;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Daily check-in, my coins and their records, earning coins through tasks. */
public class CoinsJobsTest extends AppTest {

  /** The mother shell as the launcher opens it, turned to one of its pages (home, msg, mine). */
  static Activity shellPage(String id) {
    // The "item" extra "0" matches what the launcher passes. Only the id "activity_mine" turns the
    // pager to page 2; every other id turns it to page 0.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("item", "0");
    MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(id.equals("activity_mine") ? 2 : 0);
    // The clock is moved on before page() looks up the activity by id, so the page chosen by
    // setCurrentItem has time to be created.
    advance(100);
    return page(main, id);
  }

  /** The row view of a list position, once the list is laid out. */
  static View row(RecyclerView list, int position) {
    // The adapter must hold more items than the position. For example, row 10 needs at least 11
    // items. The scroll and the 100 ms advance then let the holder be bound, so
    // findViewHolderForAdapterPosition returns a row.
    waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
    list.scrollToPosition(position);
    advance(100);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** A call straight to the backend, for what a test needs in place before the job: path, then names and values. */
  static String backend(String path, String... query) throws Exception {
    StringBuilder url = new StringBuilder("http://127.0.0.1:9001").append(path);
    for (int i = 0; i < query.length; i += 2)
      url.append(i == 0 ? '?' : '&').append(query[i]).append('=').append(URLEncoder.encode(query[i + 1], "UTF-8"));
    // The whole reply body is read and decoded as UTF-8. try-with-resources closes the stream even
    // when reading fails.
    try (InputStream in = new URL(url.toString()).openStream()) {
      return new String(in.readAllBytes(), "UTF-8");
    }
  }

  /** Waits for the screen's last start to be of the class (an HTTP reply starts it), then opens it. */
  static <T extends Activity> T await(Activity from, Class<T> screen) {
    // Unlike babies(), the match is on the exact class name. The null check on the component
    // covers started intents that name no component.
    waitFor(() -> {
      Intent last = shadowOf(from).peekNextStartedActivity();
      return last != null && last.getComponent() != null && last.getComponent().getClassName().equals(screen.getName());
    });
    return next(from, screen);
  }

  @Test
  public void checkInFromTheHomeHeaderPaysTheDayOnce() {
    login(MOTHER);
    Activity home = shellPage("activity_home");
    waitFor(() -> home.findViewById(R.id.home_linear_qiandao) != null);
    home.findViewById(R.id.home_linear_qiandao).performClick();
    SignActivity sign = next(home, SignActivity.class);
    TextView tips = sign.findViewById(R.id.sign_tips);
    RecyclerView days = sign.findViewById(R.id.sign_days_rv);
    // The tips text ending in "+5" marks today's reward as loaded. The days list must then have
    // one entry per day of the current month, for example 31 in a 31-day month.
    waitFor(() -> tips.getText().toString().endsWith("+5") && days.getAdapter() != null);
    assertEquals(LocalDate.now().lengthOfMonth(), days.getAdapter().getItemCount());

    // One check-in must raise the balance to 35, both in the screen's coin text and on the
    // backend. The streak line then reads one day, with +6 tomorrow.
    sign.findViewById(R.id.sign_btn_start).performClick();
    TextView coins = sign.findViewById(R.id.sign_down_coins);
    waitFor(() -> coins.getText().toString().equals("35"));
    assertEquals(View.VISIBLE, sign.findViewById(R.id.sign_all_yes).getVisibility());
    assertEquals("35", CoinsDesk.user("4", "jinbi"));
    TextView streak = sign.findViewById(R.id.sign_yes_continue);
    waitFor(() -> streak.getText().toString().equals("连续签到1天，明天签到+6"));
    // a second tap only tells that today's check-in is done
    sign.findViewById(R.id.sign_btn_start).performClick();
    assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());

    // the task strip leads to where a task is done
    View task = row(sign.findViewById(R.id.sign_coin_rv), 10);
    // Row 10 of the task strip must be the feedback task. Its go button opens FeedbackActivity
    // without paying anything, as the balance check that follows shows.
    assertTrue(texts(task).contains("反馈问题"));
    task.findViewById(R.id.item_sign_task_btn_go).performClick();
    next(sign, FeedbackActivity.class);

    assertEquals("35", CoinsDesk.user("4", "jinbi"));
  }

  @Test
  public void myCoinsShowTheBalanceAndItsRecords() throws Exception {
    login(MOTHER);
    // The check-in is done on the backend before the mine page opens. The balance therefore
    // already ends in 35, and the first record is the daily check-in worth +5.
    backend("/user/qd", "userid", "4");
    Activity mine = shellPage("activity_mine");
    TextView balance = mine.findViewById(R.id.mine_coins);
    // endsWith is used because the balance label may carry text before the number.
    waitFor(() -> balance.getText().toString().endsWith("35"));
    balance.performClick();
    CoinActivity coin = next(mine, CoinActivity.class);
    assertEquals("35", ((TextView) coin.findViewById(R.id.coin_number)).getText().toString());
    String shown = texts(row(list(coin, CoinOneFragment.class), 0));
    assertTrue(shown, shown.contains("每日签到") && shown.contains("+5"));

    // no redemption yet: the records tab shows its empty state
    coin.findViewById(R.id.coin_linear_two).performClick();
    // The redemptions tab is a separate fragment found by its class; its empty view turning
    // visible is the only check.
    View empty = fragment(coin, CoinTwoFragment.class).getView().findViewById(R.id.empty_history_all);
    waitFor(() -> empty.getVisibility() == View.VISIBLE);
  }

  /**
   * The first fragment of the type in the manager's list is returned. When none is attached, the
   * AssertionError names the missing class and fails the test.
   */
  static Fragment fragment(FragmentActivity screen, Class<? extends Fragment> type) {
    for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
    throw new AssertionError("no " + type.getSimpleName());
  }

  /** The list of a coin tab (CoinOneFragment: coin records, CoinTwoFragment: redemptions). */
  static RecyclerView list(FragmentActivity screen, Class<? extends Fragment> tab) {
    // Both coin tabs use the id fragment_one_rv inside a pull-to-refresh frame, so the fragment
    // class picks the tab, and getRefreshableView gives the RecyclerView within.
    return ((PullToRefreshRecyclerView) fragment(screen, tab).getView().findViewById(R.id.fragment_one_rv))
        .getRefreshableView();
  }

  @Test
  public void tasksShowWhatIsDoneAndLeadToTheRest() throws Exception {
    login(MOTHER);
    // Posting feedback for user 4 first marks today's feedback task as done before the task screen
    // loads.
    backend("/user/Addyjfk", "userid", "4", "fkcontent", "hi");
    // The coin screen is built directly with the extras "coin" "32" and "pageShow" "0", instead of
    // being reached through the mine page.
    CoinActivity coin = Robolectric.buildActivity(CoinActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), CoinActivity.class).putExtra("coin", "32").putExtra("pageShow", "0"))
        .setup().get();
    coin.findViewById(R.id.coin_get).performClick();
    CoinGetActivity tasks = next(coin, CoinGetActivity.class);
    // The first single task must start InfoActivity with the "type" extra "mother".
    // getNextStartedActivity also consumes that start.
    row(tasks.findViewById(R.id.coin_get_single_rv), 0).findViewById(R.id.item_task_list_btn_go).performClick();
    Intent info = shadowOf(tasks).getNextStartedActivity();
    assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
    assertEquals("mother", info.getStringExtra("type"));

    // today's feedback is paid: its daily task is done and leads nowhere; reading an article is not
    RecyclerView daily = tasks.findViewById(R.id.coin_get_day_rv);
    // Row 3 of the daily list is the feedback task; its button text is trimmed before comparing
    // with "已完成".
    TextView feedback = row(daily, 3).findViewById(R.id.item_task_list_btn_go);
    assertEquals("已完成", feedback.getText().toString().trim());
    advance(1000);
    while (shadowOf(tasks).getNextStartedActivity() != null) continue;
    // All earlier starts were drained just before, so the null below shows that this tap on a
    // finished task starts nothing. The advance(1000) calls around it space the taps out in time.
    feedback.performClick();
    assertNull(shadowOf(tasks).getNextStartedActivity());
    advance(1000);
    // Row 0 of the daily list is not done, so its button opens AnsListActivity with the "title"
    // extra "文章分类".
    row(daily, 0).findViewById(R.id.item_task_list_btn_go).performClick();
    assertEquals("文章分类", next(tasks, com.zenvono.motherapp.ask.AnsListActivity.class).getIntent().getStringExtra("title"));
  }
}
