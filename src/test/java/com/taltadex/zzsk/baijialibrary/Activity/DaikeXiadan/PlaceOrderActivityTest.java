/*
 * Drives the order-placing screen under Robolectric against a business server seeded with two
 * carts for user U001 at shop S001. The walk-in cart GWC9401 (card "0") has two lines, and the
 * member cart GWC9402 (card VIP10012) has none. Each test signs in, builds the screen, waits for
 * the total text before asserting, and checks what is shown and passed on against sums queried
 * straight from the server. A third test checks that the balance screen still asks for an address
 * after it is hidden and shown again.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.Activity.START.Screens;
import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.MemberDataActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubserver.BusinessServer;

/** Placing an order for a customer: the walk-in or the recognised member's cart with its total, handed on to submitting. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderActivityTest {
    /**
     * Started once for the class and shared by its tests, so the carts seeded in startServer are
     * seen by every test and nothing resets them between tests.
     */
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
        // The walk-in cart's card code is "0"; the member cart gets no lines here, which the
        // second test needs to see an empty list and an empty total.
        server.update("INSERT INTO ORDERS_CART (CARNO, CARDCODE, USERID, ORGID) VALUES ('GWC9401', '0', 'U001', 'S001'),"
                + " ('GWC9402', 'VIP10012', 'U001', 'S001')");
        // In value the walk-in total is 2 × 268.00 + 3 × 48.00 = 536.00 + 144.00 = 680.00, over
        // two lines.
        server.update("INSERT INTO ORDERS_CARTLINE (CARNO, GOODSID, NUM, PRICE, PROMID, CXPH, ISZP, ISTC)"
                + " VALUES ('GWC9401', 'G03', 2, 268.00, '', '', 'N', 'N'), ('GWC9401', 'G08', 3, 48.00, '', '', 'N', 'N')");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Takes the expected total from the server's own SUM rather than a literal. The string the
     * query returns is what the total assertion compares with the screen's text, so its scale must
     * match the screen's.
     */
    private static BigDecimal total(String carNo) throws Exception {
        return new BigDecimal(server.rows("SELECT SUM(NUM * PRICE) AS T FROM ORDERS_CARTLINE WHERE CARNO = ?", carNo)
                .getJSONObject(0).getString("T"));
    }

    /**
     * Signs in first so the screen loads U001's cart at S001; setup() takes the activity through
     * create, start and resume.
     */
    private static PlaceOrderActivity open() {
        ServerStandIn.signIn(0, "U001", "E01", "S001");
        return Robolectric.buildActivity(PlaceOrderActivity.class).setup().get();
    }

    private static String text(PlaceOrderActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theWalkInCartShowsItsTotalAndGoesOnToSubmitting() throws Exception {
        PlaceOrderActivity screen = open();
        // The total is written only once the cart has been loaded, so an empty total means the
        // screen is not ready yet.
        ServerStandIn.await(() -> !text(screen, R.id.carAllPrice).isEmpty());
        assertEquals("GWC9401", text(screen, R.id.OrderBill));
        assertEquals("总价：" + total("GWC9401"), text(screen, R.id.carAllPrice));
        // One adapter item per seeded line of GWC9401.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recycleview_my)).getAdapter().getItemCount());

        screen.findViewById(R.id.btnCarTijiao).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("GWC9401", next.getStringExtra("cardNo"));
        // Here Amount travels as a float, so 680.00 is compared within 0.001 rather than exactly.
        assertEquals(total("GWC9401").floatValue(), next.getFloatExtra("Amount", 0), 0.001);
    }

    @Test
    public void aRecognisedMemberWithAnEmptyCartHasNothingToSubmit() throws Exception {
        PlaceOrderActivity screen = open();
        ServerStandIn.await(() -> !text(screen, R.id.carAllPrice).isEmpty());
        screen.findViewById(R.id.btnRecognition).performClick();
        // Recognition is started for a result, so it is read from the pending for-result queue and
        // not from the plain started-activity queue.
        Intent recognition = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MemberDataActivity.class.getName(), recognition.getComponent().getClassName());
        // Hands back the recognised member with result code 10 and the card extras, after which
        // the screen switches to that member's cart.
        shadowOf(screen).receiveResult(recognition, 10,
                new Intent().putExtra("cardCode", "VIP10012").putExtra("cardid", "M12").putExtra("cardname", "会员12"));
        // Both conditions are needed: the bill number must change to GWC9402, and since that cart
        // has no lines its total must be cleared.
        ServerStandIn.await(() -> text(screen, R.id.OrderBill).equals("GWC9402") && text(screen, R.id.carAllPrice).isEmpty());
        assertEquals("会员12", text(screen, R.id.teHYXX));
        assertFalse(screen.findViewById(R.id.huiyuanEdtext).isEnabled());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycleview_my)).getAdapter().getItemCount());
    }

    @Test
    public void aDeliveredOrderStillAsksForItsAddressAfterTheAppWasHidden() throws Exception {
        ServerStandIn.signIn(0, "U001", "E01", "S001");
        // The balance screen is opened directly with a 12.50 amount for the walk-in card "0".
        ActivityController<BalanceActivity> opened = Robolectric.buildActivity(BalanceActivity.class,
                new Intent().putExtra("Amount", 12.5f).putExtra("cardNo", "0")).setup();
        Spinner staff = opened.get().findViewById(R.id.spinnerUser);
        // The staff spinner is filled only after loading, so the test waits for it before hiding
        // the screen.
        ServerStandIn.await(() -> staff.getAdapter() != null && staff.getAdapter().getCount() > 0);
        Screens.hideAndShow(opened);
        // delivered, so the address is asked for
        ((Spinner) opened.get().findViewById(R.id.songHuoSpinner)).setSelection(1);
        // Runs the selection callbacks that setSelection posted to the main looper, so the
        // delivery choice has taken effect before submitting.
        shadowOf(Looper.getMainLooper()).idle();
        // The submit handler is called with a null view, and the empty address should stop it with
        // the "输入不能为空" toast.
        opened.get().btnTijiaoOrder(null);
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
    }
}
