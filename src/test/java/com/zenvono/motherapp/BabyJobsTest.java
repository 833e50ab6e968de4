/*
 * Robolectric tests of the baby screens a mother reaches from the mine tab: adding a boy or an
 * expected baby, then renaming an existing baby and setting its allergy history, birth date and
 * face. Each job moves from screen to screen with next(), checks the validation toasts on the way,
 * and then reads the stored profile back from the local backend through MineJobsTest.get on
 * /user/GetMomPage. After every save, babies() is the common step. It waits until BabyActivity has
 * been asked for, opens it, and waits until its first baby is drawn, so the asserts that follow
 * read loaded text.
 */
package com.zenvono.motherapp;

import static com.zenvono.motherapp.MineJobsTest.click;
import static com.zenvono.motherapp.MineJobsTest.confirmDialog;
import static com.zenvono.motherapp.MineJobsTest.get;
import static com.zenvono.motherapp.MineJobsTest.mine;
import static com.zenvono.motherapp.MineJobsTest.newMother;
import static com.zenvono.motherapp.MineJobsTest.pickPhoto;
import static com.zenvono.motherapp.MineJobsTest.shown;
import static com.zenvono.motherapp.MineJobsTest.text;
import static com.zenvono.motherapp.MineJobsTest.toast;
import static com.zenvono.motherapp.MineJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import com.zenvono.motherapp.main.mainMother.MineActivity;
import com.zenvono.motherapp.mine.mother.baby.AddBabyActivity;
import com.zenvono.motherapp.mine.mother.baby.BabyActivity;
import com.zenvono.motherapp.mine.mother.baby.BabyInfoActivity;
import com.zenvono.motherapp.mine.mother.baby.BabyOtherActivity;
import com.zenvono.motherapp.mine.mother.baby.BabyWaitActivity;
import com.zenvono.motherapp.mine.mother.baby.UpdateMingActivity;
import com.zenvono.motherapp.mine.mother.baby.UpdateNameActivity;
import java.net.URLEncoder;
import java.time.LocalDate;
import org.junit.Test;

/** Adding a baby (boy, girl or expecting) and managing its name, birth date, allergy history and face. */
public class BabyJobsTest extends AppTest {

  /** The baby screen that the given screen opened, once it has loaded and picked the first baby. */
  static BabyActivity babies(Activity from) {
    // The start must be pending before next() is called, or there is no BabyActivity intent to
    // open yet. The check is a substring match on the component's text, so any class name
    // containing ".BabyActivity" satisfies it.
    waitFor(() -> {
      Intent started = shadowOf(from).peekNextStartedActivity();
      return started != null && String.valueOf(started.getComponent()).contains(".BabyActivity");
    });
    BabyActivity baby = next(from, BabyActivity.class);
    // Each poll moves the clock on 100 ms so the screen's load can run. Which of the two rows
    // appears depends on the first baby: the name row for a born baby, the baby_linear_ycq row (it
    // holds the due date in the second test) for an expected one.
    waitFor(() -> {
      advance(100);
      return shown(baby, R.id.baby_linear_name) || shown(baby, R.id.baby_linear_ycq);
    });
    return baby;
  }

  /**
   * For a mother from newMother, the baby row leads to the add screen. For MOTHER in the third
   * test, the same row leads straight to BabyActivity through babies().
   */
  static AddBabyActivity addBaby() throws Exception {
    MineActivity mine = newMother();
    click(mine, R.id.mine_linear_baby);
    return next(mine, AddBabyActivity.class);
  }

  @Test
  public void aNewMotherAddsHerBoyFromTheMineTab() throws Exception {
    AddBabyActivity add = addBaby();
    click(add, R.id.baby_add_boy);
    BabyInfoActivity info = next(add, BabyInfoActivity.class);
    // Tapping start with nothing filled in fixes the order of the checks: the nickname is checked
    // first, and only after it is typed does the missing birthday give its own toast.
    click(info, R.id.baby_info_btn_start);
    assertEquals("请输入宝宝昵称", toast());
    type(info, R.id.baby_info_et_nick, "豆豆");
    click(info, R.id.baby_info_btn_start);
    assertEquals("请选择宝宝生日", toast());
    click(info, R.id.baby_info_text_birth);
    // The picked date 2024, 1, 5 comes back on the baby screen as "2024-01-05", with zero-padded
    // month and day.
    confirmDialog(2024, 1, 5);
    click(info, R.id.baby_info_linear_other);
    // The relation is chosen by tapping the "爷爷" text on BabyOtherActivity. The backend check
    // below then expects the stored rship to be "3".
    MineJobsTest.tap(next(info, BabyOtherActivity.class), "爷爷");
    click(info, R.id.baby_info_img_all);
    pickPhoto(info);
    click(info, R.id.baby_info_btn_start);

    BabyActivity baby = babies(info);
    assertEquals("豆豆 男 2024-01-05", text(baby, R.id.baby_text_name) + " " + text(baby, R.id.baby_text_sex)
        + " " + text(baby, R.id.baby_text_birth));
    // The pattern needs the rship field before a face URL served by the local backend under /file/
    // and ending in .jpg, which holds only if pickPhoto's image was uploaded. The whole reply is
    // the assert message, so a mismatch shows what was stored.
    String stored = get("/user/GetMomPage?userid=" + MineJobsTest.user().userID);
    assertTrue(stored, stored.matches(".*\"rship\":\"3\".*\"face\":\"http://127.0.0.1:9001/file/\\w+\\.jpg\".*"));
  }

  @Test
  public void anExpectingMotherGivesTheDueDateAndHerRelation() throws Exception {
    AddBabyActivity add = addBaby();
    click(add, R.id.baby_add_wait);
    BabyWaitActivity wait = next(add, BabyWaitActivity.class);
    click(wait, R.id.baby_wait_btn_start);
    assertEquals("请选择预产期", toast());
    // The due date is taken relative to today, two months on, so the test does not rest on a fixed
    // calendar day.
    LocalDate due = LocalDate.now().plusMonths(2);
    click(wait, R.id.baby_wait_text_date);
    confirmDialog(due.getYear(), due.getMonthValue(), due.getDayOfMonth());
    // The date text uses the same yyyy-MM-dd form as LocalDate.toString, so the two can be
    // compared directly.
    assertEquals(due.toString(), text(wait, R.id.baby_wait_text_date));

    // The mother row is tapped first; the other-relations screen is then opened and left without a
    // choice. The backend check below expects rship "8" and type "2", so backing out must not
    // overwrite the earlier tap.
    click(wait, R.id.baby_wait_linear_mother);
    click(wait, R.id.baby_wait_linear_other);
    BabyOtherActivity other = next(wait, BabyOtherActivity.class);
    // For an expected baby, the relation list offers "外婆" but must not offer "爸爸".
    waitFor(() -> texts(other.getWindow().getDecorView()).contains("外婆"));
    assertTrue(!texts(other.getWindow().getDecorView()).contains("爸爸"));
    other.onBackPressed(); // no other relation chosen: the row tapped before stands
    click(wait, R.id.baby_wait_btn_start);

    BabyActivity baby = babies(wait);
    assertEquals(due.toString(), text(baby, R.id.baby_text_ycq));
    // An expected baby has no name or birth row; only the due date is shown.
    assertTrue(!shown(baby, R.id.baby_linear_name) && !shown(baby, R.id.baby_linear_birth));
    assertTrue(get("/user/GetMomPage?userid=" + MineJobsTest.user().userID).matches(".*\"rship\":\"8\".*\"type\":\"2\".*"));

    // Nine days after the first due date, so the new value differs from the old one. babies(baby)
    // waits for the reloaded screen that the change starts.
    LocalDate later = due.plusDays(9);
    click(baby, R.id.baby_linear_ycq);
    confirmDialog(later.getYear(), later.getMonthValue(), later.getDayOfMonth());
    assertEquals(later.toString(), text(babies(baby), R.id.baby_text_ycq));
  }

  @Test
  public void aBabyIsRenamedGivenAnAllergyHistoryABirthDateAndAFace() throws Exception {
    get("/user/AddMybaby?userid=4&type=0&birthday=2025-03-01&babyname=" + URLEncoder.encode("豆豆", "UTF-8"));
    // Just before this line, a second baby "豆豆" is added for user 4 directly on the backend.
    // MOTHER's first baby, "小米" (girl, 2023-11-20, no history), comes from the backend's starting
    // data. The list therefore has two entries, and "豆豆" sits at position 1.
    MineActivity mine = mine(MOTHER);
    click(mine, R.id.mine_linear_baby);
    BabyActivity baby = babies(mine);
    assertEquals("小米 女 2023-11-20 无", text(baby, R.id.baby_text_name) + " " + text(baby, R.id.baby_text_sex)
        + " " + text(baby, R.id.baby_text_birth) + " " + text(baby, R.id.baby_text_history));

    click(baby, R.id.baby_linear_name);
    UpdateNameActivity name = next(baby, UpdateNameActivity.class);
    assertEquals("小米", text(name, R.id.update_name_et));
    // Clearing the field and saving gives this screen's own wording of the empty-name toast, which
    // differs from the add screen's.
    type(name, R.id.update_name_et, "");
    click(name, R.id.update_name_btn_start);
    assertEquals("请输入宝宝的昵称", toast());
    type(name, R.id.update_name_et, "米粒");
    click(name, R.id.update_name_btn_start);
    BabyActivity renamed = babies(name);
    assertEquals("米粒", text(renamed, R.id.baby_text_name));

    click(renamed, R.id.baby_linear_history);
    UpdateMingActivity history = next(renamed, UpdateMingActivity.class);
    // Full-width punctuation alone is refused with "仅限输入文字"; plain text is then accepted.
    type(history, R.id.update_ming_et, "！？");
    click(history, R.id.update_ming_btn_start);
    assertEquals("仅限输入文字", toast());
    type(history, R.id.update_ming_et, "牛奶过敏");
    click(history, R.id.update_ming_btn_start);
    BabyActivity allergic = babies(history);
    assertEquals("牛奶过敏", text(allergic, R.id.baby_text_history));

    click(allergic, R.id.baby_linear_birth);
    confirmDialog(2023, 12, 1);
    BabyActivity born = babies(allergic);
    // After this update the birth text has no zero padding on the day ("2023-12-1"), unlike the
    // "2024-01-05" shown after adding a baby.
    assertEquals("2023-12-1", text(born, R.id.baby_text_birth));

    // the second baby's "+" while the first is chosen: the face is the second's
    RecyclerView list = born.findViewById(R.id.baby_rv);
    // The plus of the row at position 1 is tapped while position 0 is the chosen baby. The pattern
    // below expects the first baby to keep baby1.png and "豆豆" to get an uploaded .jpg face.
    list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_baby_list_add_plus).performClick();
    pickPhoto(born);
    // Only the wait matters here: it holds the test until the upload's reload has opened the baby
    // screen again, before the backend is read.
    babies(born);
    assertTrue(get("/user/GetMomPage?userid=4").matches(
        ".*\"babyname\":\"米粒\".*baby1\\.png.*\"babyname\":\"豆豆\".*\"face\":\"http://127.0.0.1:9001/file/\\w+\\.jpg\".*"));
  }
}
