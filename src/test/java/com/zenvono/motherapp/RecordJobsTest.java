/*
 * Tests the mother's growth records through the screens: listing them, picking a day on the
 * calendar to add one, then viewing, sharing, editing and deleting. records() logs in through the
 * MineJobsTest helpers and taps the record row. tapDay searches the calendar's view tree for the
 * day cell, and share() taps the details screen's share button and then one option in the popup.
 * The @Before step keeps the test's idea of today in step with the app's, and the local backend is
 * used both to seed records and to check them.
 */
package com.zenvono.motherapp;

import static com.zenvono.motherapp.MineJobsTest.click;
import static com.zenvono.motherapp.MineJobsTest.clickRow;
import static com.zenvono.motherapp.MineJobsTest.get;
import static com.zenvono.motherapp.MineJobsTest.install;
import static com.zenvono.motherapp.MineJobsTest.mine;
import static com.zenvono.motherapp.MineJobsTest.pickPhoto;
import static com.zenvono.motherapp.MineJobsTest.shown;
import static com.zenvono.motherapp.MineJobsTest.text;
import static com.zenvono.motherapp.MineJobsTest.toast;
import static com.zenvono.motherapp.MineJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import com.zenvono.motherapp.main.mainMother.MineActivity;
import com.zenvono.motherapp.mine.mother.record.AddDateActivity;
import com.zenvono.motherapp.mine.mother.record.AddRecordActivity;
import com.zenvono.motherapp.mine.mother.record.DetailsRecordActivity;
import com.zenvono.motherapp.mine.mother.record.EditRecordActivity;
import com.zenvono.motherapp.mine.mother.record.RecordActivity;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Growth records: the list, adding one for a day picked on the calendar, viewing, editing, sharing, deleting. */
public class RecordJobsTest extends AppTest {

  /** The framework's clock (Robolectric's) starts in 1970, the app's own code reads the host's: agree on today. */
  @Before
  public void today() {
    // Setting the framework clock to host time makes LocalDate.now here and the dates the app
    // computes fall on the same day.
    SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
  }

  static RecordActivity records() throws Exception {
    // mine(MOTHER) supplies the mother's "mine" screen, from which the record list is opened.
    MineActivity mine = mine(MOTHER);
    click(mine, R.id.mine_linear_record);
    return next(mine, RecordActivity.class);
  }

  /** Taps the day on the calendar, the way accessibility services click a day cell. */
  static boolean tapDay(View view, LocalDate day) {
    // Only views that expose a node provider can hold the day cells; for the others the search
    // falls through to their children.
    AccessibilityNodeProvider days = view.getAccessibilityNodeProvider();
    if (days != null) {
      // The day of the month is used as the virtual cell id, so the 15th is node 15.
      AccessibilityNodeInfo cell = days.createAccessibilityNodeInfo(day.getDayOfMonth());
      // A missing cell gives an empty name, which fails the check below.
      String name = cell == null ? "" : String.valueOf(cell.getContentDescription());
      // The description must name both the month, in the default locale, and the year, so that a
      // cell with the same number from another month is not tapped.
      if (name.contains(day.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault())) && name.contains("" + day.getYear())) {
        return days.performAction(day.getDayOfMonth(), AccessibilityNodeInfo.ACTION_CLICK, null);
      }
    }
    // Searches depth first; the loop condition also stops at views that are not groups, and the
    // first match wins.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      if (tapDay(((ViewGroup) view).getChildAt(i), day)) return true;
    }
    // Neither this view nor any of its descendants had the day.
    return false;
  }

  static void share(Activity details, int choice) {
    // The options live in the popup window's content view; choice is the id of the option view to
    // tap.
    click(details, R.id.details_record_share_all);
    click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), choice);
  }

  @Test
  public void aRecordIsWrittenForTheDayPickedOnTheCalendar() throws Exception {
    RecordActivity records = records();
    // The list starts out empty.
    waitFor(() -> shown(records, R.id.empty_history_all));
    click(records, R.id.record_add);
    AddDateActivity calendar = next(records, AddDateActivity.class);
    LocalDate today = LocalDate.now();
    assertTrue(tapDay(calendar.findViewById(R.id.calendarView), today));
    AddRecordActivity add = next(calendar, AddRecordActivity.class);
    // Expected header: the weekday name in Chinese, then year年month月day日 without zero padding; for
    // 2024-06-01 the part after the weekday is 2024年6月1日.
    assertEquals(today.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.CHINA) + today.getYear() + "年"
        + today.getMonthValue() + "月" + today.getDayOfMonth() + "日", text(add, R.id.add_record_date));

    // Saving with no text is refused with a validation toast.
    click(add, R.id.add_record_btn_start);
    assertEquals("请填写文字描述", toast());
    type(add, R.id.add_record_content, "第一次翻身");
    click(add, R.id.add_record_img);
    pickPhoto(add);
    // After a photo is picked, the second image slot and its delete button appear.
    assertTrue(shown(add, R.id.add_record_img_two) && shown(add, R.id.add_record_img_delete));
    click(add, R.id.add_record_btn_start);
    // A successful save finishes the form and returns to the list.
    waitFor(add::isFinishing);
    RecordActivity list = next(add, RecordActivity.class);
    waitFor(() -> texts(list.getWindow().getDecorView()).contains("第一次翻身"));

    click(list, R.id.record_add);
    AddDateActivity again = next(list, AddDateActivity.class);
    // The calendar screen lists existing records as well, so the new one can be opened from there.
    waitFor(() -> texts(again.getWindow().getDecorView()).contains("第一次翻身"));
    clickRow(again, R.id.item_record_date_content);
    DetailsRecordActivity details = next(again, DetailsRecordActivity.class);
    waitFor(() -> text(details, R.id.details_record_content).equals("第一次翻身"));
    // The date text starts with a three-character weekday, so substring(3) leaves the ISO date,
    // e.g. 2024-06-01.
    assertEquals(today.toString(), text(details, R.id.details_record_date).substring(3));
    // The server must have stored the uploaded photo as a .jpg URL under /file/.
    assertTrue(get("/user/GetGrowupModelinfo?ids=" + details.getIntent().getStringExtra("id")).matches(".*\"imgb\":\"http://127.0.0.1:9001/file/\\w+\\.jpg\".*"));
  }

  @Test
  public void aRecordIsViewedSharedEditedAndDeleted() throws Exception {
    get("/user/Addgrowup?userid=4&neirong=%E4%BC%9A%E5%8F%AB%E5%A6%88%E5%A6%88%E4%BA%86&riqi=2024-06-01&time=10:00"
        + "&weekstr=%E6%98%9F%E6%9C%9F%E5%85%AD");
    // This record was seeded on the server just above and is dated 2024-06-01.
    RecordActivity records = records();
    waitFor(() -> texts(records.getWindow().getDecorView()).contains("会叫妈妈了"));
    // The month cell and day cell join to "6 /01": the month is unpadded with a trailing space,
    // the day is zero-padded after a slash.
    assertEquals("6 /01", text(records, R.id.item_record_month) + text(records, R.id.item_record_day));
    clickRow(records, R.id.item_record_content);
    DetailsRecordActivity details = next(records, DetailsRecordActivity.class);
    waitFor(() -> text(details, R.id.details_record_date).equals("星期六2024-06-01"));

    share(details, R.id.weixinghaoyou);
    // Sharing without the messenger package installed gives an install prompt; after install() the
    // second share succeeds.
    assertEquals("请先安装微信客户端", toast());
    install("com.tencent.mm");
    share(details, R.id.pengyouquan);
    assertEquals("分享成功", toast());

    // The edit entry sits in the same share popup.
    share(details, R.id.bianji);
    EditRecordActivity edit = next(details, EditRecordActivity.class);
    waitFor(() -> text(edit, R.id.edit_record_content).equals("会叫妈妈了"));
    // An emptied text is refused just like a missing one.
    type(edit, R.id.edit_record_content, "");
    click(edit, R.id.edit_record_btn_start);
    assertEquals("请填写文字描述", toast());
    type(edit, R.id.edit_record_content, "会叫爸爸了");
    click(edit, R.id.edit_record_btn_start);
    waitFor(edit::isFinishing);
    RecordActivity edited = next(edit, RecordActivity.class);
    waitFor(() -> texts(edited.getWindow().getDecorView()).contains("会叫爸爸了"));

    // Empties the details screen's started intents, so that next() below returns the list started
    // by the delete and not the one from the edit.
    while (shadowOf(details).getNextStartedActivity() != null) {}
    share(details, R.id.shanchu);
    // Deleting finishes the details screen, and the list it returns to is empty.
    waitFor(details::isFinishing);
    assertEquals("成功", toast());
    RecordActivity emptied = next(details, RecordActivity.class);
    waitFor(() -> shown(emptied, R.id.empty_history_all));
  }
}
