/*
 * Tests the cart-detail screen for a member's cart under Robolectric against a business server
 * started once for the class. Each test seeds its own cart number with cart(), signs in as U001 at
 * S001, opens the screen with that cart number and card code, and waits for the total text before
 * asserting. The tests cover passing the cart on to submitting, clearing it, and changing or
 * deleting a line through its popup menu and dialogs. Expected values are read back from
 * ORDERS_CARTLINE and STOCK, not hard-coded.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubserver.BusinessServer;

/** A customer's cart: its goods and total, going on to submit it, and clearing it. */
@RunWith(RobolectricTestRunner.class)
public class ShopCarDetailActivityTest {
    /**
     * Shared by all tests; each test uses its own cart number (GWC9001 to GWC9003), so their rows
     * do not overlap.
     */
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A member's cart with two goods lines, as adding goods from the goods details leaves it. */
    static void cart(BusinessServer server, String carNo, String cardCode) throws Exception {
        // Package-private and given the server as a parameter so other tests can seed a cart the
        // same way; the cart belongs to U001 at S001.
        server.update("INSERT INTO ORDERS_CART (CARNO, CARDCODE, USERID, ORGID) VALUES (?, ?, 'U001', 'S001')", carNo, cardCode);
        // Seeds two lines worth 2 × 449.00 + 1 × 92.00 = 990.00; carNo is bound twice, once per
        // VALUES row.
        server.update("INSERT INTO ORDERS_CARTLINE (CARNO, GOODSID, NUM, PRICE, PROMID, CXPH, ISZP, ISTC)"
                + " VALUES (?, 'G02', 2, 449.00, '', '', 'N', 'N'), (?, 'G06', 1, 92.00, '', '', 'N', 'N')", carNo, carNo);
    }

    /**
     * Sums the cart's lines on the server, so the expected total follows any change the screen
     * makes to the lines.
     */
    private static BigDecimal total(String carNo) throws Exception {
        return new BigDecimal(server.rows("SELECT SUM(NUM * PRICE) AS T FROM ORDERS_CARTLINE WHERE CARNO = ?", carNo)
                .getJSONObject(0).getString("T"));
    }

    /**
     * The screen reads the cart and card from the carNo and cardCode extras.
     */
    private static ShopCarDetailActivity open(String carNo, String cardCode) {
        ServerStandIn.signIn(0, "U001", "E01", "S001");
        return Robolectric.buildActivity(ShopCarDetailActivity.class,
                new Intent().putExtra("carNo", carNo).putExtra("cardCode", cardCode)).setup().get();
    }

    private static String text(ShopCarDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCartsGoodsAndTotalAndHandsThemOnToSubmitting() throws Exception {
        cart(server, "GWC9001", "VIP10005");
        ShopCarDetailActivity screen = open("GWC9001", "VIP10005");
        ServerStandIn.await(() -> !text(screen, R.id.teAllPrice).isEmpty());
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.lvShopcarGd)).getAdapter().getItemCount());
        assertEquals("总价：" + total("GWC9001"), text(screen, R.id.teAllPrice));

        screen.findViewById(R.id.btnShopCarTijiao).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("GWC9001", next.getStringExtra("cardNo"));
        // Here Amount is a Serializable BigDecimal, and compareTo ignores scale, so 990.00 and
        // 990.0 count as equal.
        assertEquals(0, total("GWC9001").compareTo((BigDecimal) next.getSerializableExtra("Amount")));
    }

    @Test
    public void clearingEmptiesTheCartAndAnEmptyCartIsNotSubmitted() throws Exception {
        cart(server, "GWC9002", "VIP10006");
        // Sets "remind" to false in the "Manage" preferences before opening; this test taps clear
        // and answers no dialog, so it depends on that setting.
        RuntimeEnvironment.getApplication().getSharedPreferences("Manage", Context.MODE_PRIVATE).edit()
                .putBoolean("remind", false).commit();
        ShopCarDetailActivity screen = open("GWC9002", "VIP10006");
        ServerStandIn.await(() -> !text(screen, R.id.teAllPrice).isEmpty());
        screen.findViewById(R.id.btnShopCarClear).performClick();
        // Waits for both the success toast and the emptied list, since either can come first.
        ServerStandIn.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast())
                && ((RecyclerView) screen.findViewById(R.id.lvShopcarGd)).getAdapter().getItemCount() == 0);
        assertEquals(0, server.rows("SELECT * FROM ORDERS_CARTLINE WHERE CARNO = 'GWC9002'").length());
        // An emptied cart leaves the total text blank rather than showing zero.
        assertEquals("", text(screen, R.id.teAllPrice));

        screen.findViewById(R.id.btnShopCarTijiao).performClick();
        // With no lines left, submitting starts no activity.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Scrolls to the position, then measures and lays out the root at a fixed 1080 × 20000 px, so
     * the list binds a holder for that row without a real window; the tall height leaves room for
     * every row.
     */
    private static android.view.View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        android.view.View root = list.getRootView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens a line's menu and taps one of its entries ("修改" first, "删除" second). */
    private static void menu(ShopCarDetailActivity screen, int position, int entry) throws Exception {
        // A one-element array, so the lambda below can hand the found row back out.
        android.view.View[] line = new android.view.View[1];
        // the list may still be taking the reloaded cart
        ServerStandIn.await(() -> (line[0] = row(screen.findViewById(R.id.lvShopcarGd), position)) != null);
        line[0].findViewById(R.id.imageMoreVert).performClick();
        // The line's menu is a PopupWindow, so it is found through the application shadow and not
        // in the activity's views.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((android.view.ViewGroup) popup.getContentView().findViewById(R.id.linearHintPopu)).getChildAt(entry).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Uses the latest AlertDialog, which is the number dialog opened by the "修改" entry, types the
     * count and confirms it.
     */
    private static void changeNumber(String number) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.EditSelectNum)).setText(number);
        dialog.findViewById(R.id.num_sure).performClick();
    }

    private static int num(String carNo, String goodsId) throws Exception {
        return server.rows("SELECT NUM FROM ORDERS_CARTLINE WHERE CARNO = ? AND GOODSID = ?", carNo, goodsId).getJSONObject(0).getInt("NUM");
    }

    @Test
    public void aLinesNumberIsChangedWithinTheStockAndALineIsDeleted() throws Exception {
        cart(server, "GWC9003", "VIP10007");
        ShopCarDetailActivity screen = open("GWC9003", "VIP10007");
        ServerStandIn.await(() -> !text(screen, R.id.teAllPrice).isEmpty());
        // The stock of G02 across the shop's rows is the upper bound for a line's number.
        int stock = server.rows("SELECT SUM(NUM) AS N FROM STOCK WHERE GOODSID = 'G02' AND ORGID = 'S001'").getJSONObject(0).getInt("N");

        menu(screen, 0, 0);
        // One over the stock must be refused with "库存不足", leaving the line at its seeded 2.
        changeNumber(String.valueOf(stock + 1));
        ServerStandIn.await(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, num("GWC9003", "G02"));
        // the number dialog closes on any answer; the line's menu opens it again
        menu(screen, 0, 0);
        // A count of 1 is within the stock; the total becomes 1 × 449.00 + 92.00 = 541.00 in
        // value.
        changeNumber("1");
        ServerStandIn.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())
                && text(screen, R.id.teAllPrice).equals("总价：" + total("GWC9003")));
        assertEquals(1, num("GWC9003", "G02"));

        // Row 1 is the G06 line and entry 1 is "删除"; the delete asks for confirmation first, which
        // tvSure gives.
        menu(screen, 1, 1);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        ServerStandIn.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())
                && ((RecyclerView) screen.findViewById(R.id.lvShopcarGd)).getAdapter().getItemCount() == 1);
        assertEquals(0, server.rows("SELECT * FROM ORDERS_CARTLINE WHERE CARNO = 'GWC9003' AND GOODSID = 'G06'").length());
    }
}
