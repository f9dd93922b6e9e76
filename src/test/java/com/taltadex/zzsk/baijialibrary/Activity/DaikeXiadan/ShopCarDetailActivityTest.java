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
        server.update("INSERT INTO ORDERS_CART (CARNO, CARDCODE, USERID, ORGID) VALUES (?, ?, 'U001', 'S001')", carNo, cardCode);
        server.update("INSERT INTO ORDERS_CARTLINE (CARNO, GOODSID, NUM, PRICE, PROMID, CXPH, ISZP, ISTC)"
                + " VALUES (?, 'G02', 2, 449.00, '', '', 'N', 'N'), (?, 'G06', 1, 92.00, '', '', 'N', 'N')", carNo, carNo);
    }

    private static BigDecimal total(String carNo) throws Exception {
        return new BigDecimal(server.rows("SELECT SUM(NUM * PRICE) AS T FROM ORDERS_CARTLINE WHERE CARNO = ?", carNo)
                .getJSONObject(0).getString("T"));
    }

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
        assertEquals(0, total("GWC9001").compareTo((BigDecimal) next.getSerializableExtra("Amount")));
    }

    @Test
    public void clearingEmptiesTheCartAndAnEmptyCartIsNotSubmitted() throws Exception {
        cart(server, "GWC9002", "VIP10006");
        RuntimeEnvironment.getApplication().getSharedPreferences("Manage", Context.MODE_PRIVATE).edit()
                .putBoolean("remind", false).commit();
        ShopCarDetailActivity screen = open("GWC9002", "VIP10006");
        ServerStandIn.await(() -> !text(screen, R.id.teAllPrice).isEmpty());
        screen.findViewById(R.id.btnShopCarClear).performClick();
        ServerStandIn.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast())
                && ((RecyclerView) screen.findViewById(R.id.lvShopcarGd)).getAdapter().getItemCount() == 0);
        assertEquals(0, server.rows("SELECT * FROM ORDERS_CARTLINE WHERE CARNO = 'GWC9002'").length());
        assertEquals("", text(screen, R.id.teAllPrice));

        screen.findViewById(R.id.btnShopCarTijiao).performClick();
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
