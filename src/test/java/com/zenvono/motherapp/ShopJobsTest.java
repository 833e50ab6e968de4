/*
 * Covers the points shop: redeeming an item from the mine page, being refused for lack of coins,
 * and following an order through changes of address to confirmed receipt. Data is seeded and
 * checked through CoinsDesk and the backend helper from CoinsJobsTest, and await() or next()
 * yields each screen that a tap starts. pickArea accepts the area picker at its default wheels,
 * and changeAddress pauses the order screen while the address form is open, as leaving it would.
 */
package com.zenvono.motherapp;

import static com.zenvono.motherapp.CoinsJobsTest.await;
import static com.zenvono.motherapp.CoinsJobsTest.backend;
import static com.zenvono.motherapp.CoinsJobsTest.list;
import static com.zenvono.motherapp.CoinsJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import backend.CoinsDesk;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshRecyclerView;
import com.zenvono.motherapp.main.mainMother.MainActivity;
import com.zenvono.motherapp.mine.mother.coin.CoinActivity;
import com.zenvono.motherapp.mine.mother.coin.CoinDetailsActivity;
import com.zenvono.motherapp.mine.mother.coin.CoinTwoFragment;
import com.zenvono.motherapp.mine.mother.coin.UpdateAddressActivity;
import com.zenvono.motherapp.mine.mother.jifen.JiFenActivity;
import com.zenvono.motherapp.mine.mother.jifen.JiFenDetailsActivity;
import com.zenvono.motherapp.mine.mother.jifen.JiFenFinishActivity;
import com.zenvono.motherapp.sign.SignActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Redeem a points-shop item; track, re-address and confirm the order. */
public class ShopJobsTest extends AppTest {

  /**
   * Sets the text directly, without key events.
   */
  static void type(Activity screen, int field, String text) {
    ((EditText) screen.findViewById(field)).setText(text);
  }

  /** Taps the area row and takes the picker's first wheels as they open (江苏 南京 鼓楼). */
  static void pickArea(Activity screen, int row) {
    advance(100);
    screen.findViewById(row).performClick();
    // The positive button accepts whatever the wheels show when the picker opens.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    advance(100);
  }

  @Test
  public void redeemAnItemFromMyPage() {
    login(MOTHER);
    Activity mine = CoinsJobsTest.shellPage("activity_mine");
    // The balance loads asynchronously; a text ending in 30 means it has arrived.
    waitFor(() -> ((TextView) mine.findViewById(R.id.mine_coins)).getText().toString().endsWith("30"));
    mine.findViewById(R.id.mine_linear_jifen).performClick();
    JiFenActivity shop = next(mine, JiFenActivity.class);
    row(((PullToRefreshRecyclerView) shop.findViewById(R.id.jifen_rv)).getRefreshableView(), 0).performClick();
    // Selecting a row brings up the confirm panel.
    assertEquals(View.VISIBLE, shop.findViewById(R.id.jifen_view_all).getVisibility());
    shop.findViewById(R.id.jifen_btn_ensure).performClick();
    JiFenDetailsActivity form = await(shop, JiFenDetailsActivity.class);
    assertEquals("1", form.getIntent().getStringExtra("id"));

    // each empty field is named in turn, the area until one is picked
    form.findViewById(R.id.jifen_details_btn_start).performClick();
    assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast());
    type(form, R.id.jifen_details_et_name, "小米妈妈");
    type(form, R.id.jifen_details_et_phone, "13900000001");
    type(form, R.id.jifen_details_et_address, "中山路1号");
    advance(100);
    form.findViewById(R.id.jifen_details_btn_start).performClick();
    // Once name, phone and address are filled in, the area is the only missing field.
    assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
    pickArea(form, R.id.jifen_details_linear_area);
    // The picked parts are joined with hyphens.
    assertEquals("江苏-南京-鼓楼", ((TextView) form.findViewById(R.id.jifen_details_text_area)).getText().toString());
    advance(100);
    form.findViewById(R.id.jifen_details_btn_start).performClick();

    JiFenFinishActivity done = await(form, JiFenFinishActivity.class);
    // The balance goes from 30 to 10 after the redemption.
    assertEquals("10", CoinsDesk.user("4", "jinbi"));
    String orders = CoinsDesk.rows("orders");
    assertTrue(orders, orders.contains("宝宝湿巾一包"));
    // The order and the new address row both reach the server's tables.
    assertTrue(CoinsDesk.rows("addresses"), CoinsDesk.rows("addresses").contains("江苏-南京-鼓楼"));
    done.findViewById(R.id.jifen_finish_btn_home).performClick();
    // The home button returns to the main screen at item "0".
    assertEquals("0", next(done, MainActivity.class).getIntent().getStringExtra("item"));
  }

  @Test
  public void theShopRefusesWhatTheCoinsCannotPay() {
    login(MOTHER);
    SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
    sign.findViewById(R.id.sign_shou).performClick();
    // Row 2 on the sign-in screen's shop list is an item the balance cannot pay for, so the toast
    // is awaited.
    row(sign.findViewById(R.id.sign_coin_shop_rv), 2).performClick();
    sign.findViewById(R.id.sign_jifen_btn_ensure).performClick();
    waitFor(() -> "猪猪币不足".equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test
  public void trackAnOrderChangeItsAddressAndConfirmIt() throws Exception {
    login(MOTHER);
    // An address and an order for product 1 are seeded on the server before the screens open.
    backend("/order/addressuser", "userid", "4", "shr", "甲", "lxdh", "1", "szdz", "江苏-南京-玄武", "xxdz", "一号");
    backend("/order/CreateOrder", "userid", "4", "productid", "1", "aid", "1");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), JiFenActivity.class).putExtra("intentCoins", "10");
    JiFenActivity shop = Robolectric.buildActivity(JiFenActivity.class, intent).setup().get();
    shop.findViewById(R.id.jifen_record).performClick();
    CoinActivity coin = next(shop, CoinActivity.class);
    row(list(coin, CoinTwoFragment.class), 0).performClick();
    // The started intent is only recorded, so the details screen is built from it by hand, keeping
    // the controller for pause and resume.
    Intent open = org.robolectric.Shadows.shadowOf(coin).getNextStartedActivity();
    ActivityController<CoinDetailsActivity> controller = Robolectric.buildActivity(CoinDetailsActivity.class, open).setup();
    CoinDetailsActivity details = controller.get();
    TextView status = details.findViewById(R.id.coin_details_status);
    TextView address = details.findViewById(R.id.coin_details_address);
    // A new order shows as not yet shipped.
    waitFor(() -> status.getText().toString().equals("未发货"));
    assertEquals("甲 1 江苏-南京-玄武一号", address.getText().toString());

    changeAddress(controller, "乙");
    waitFor(() -> address.getText().toString().equals("乙 2 江苏-南京-鼓楼二号"));

    // once shipped the address stays, and the order can be confirmed
    CoinsDesk.ship(open.getStringExtra("id"));
    changeAddress(controller, "丙");
    waitFor(() -> "订单已发货，无法修改地址".equals(ShadowToast.getTextOfLatestToast()));
    waitFor(() -> status.getText().toString().equals("已发货"));
    // The rejected change leaves the earlier address on screen.
    assertEquals("乙 2 江苏-南京-鼓楼二号", address.getText().toString());
    details.findViewById(R.id.coin_details_btn_start).performClick();
    // Confirming receipt changes the status and hides the confirm button.
    waitFor(() -> status.getText().toString().equals("已签收"));
    assertEquals(View.GONE, details.findViewById(R.id.coin_details_btn_start).getVisibility());
  }

  /** Goes from the order to the address form and back, as the user does. */
  private static void changeAddress(ActivityController<CoinDetailsActivity> controller, String name) {
    CoinDetailsActivity details = controller.get();
    advance(100);
    details.findViewById(R.id.coin_details_address_edit).performClick();
    UpdateAddressActivity form = next(details, UpdateAddressActivity.class);
    // Pausing the details screen here and resuming it after the form closes follows the lifecycle
    // of a real return to the order.
    controller.pause();
    type(form, R.id.jifen_details_update_et_name, name);
    type(form, R.id.jifen_details_update_et_phone, "2");
    type(form, R.id.jifen_details_update_et_address, "二号");
    pickArea(form, R.id.jifen_details_update_linear_area);
    advance(100);
    // Resetting first lets the count check below wait for this save's toast only.
    ShadowToast.reset();
    form.findViewById(R.id.jifen_details_update_btn_start).performClick();
    waitFor(form::isFinishing);
    waitFor(() -> ShadowToast.shownToastCount() > 0);
    controller.resume();
  }
}
