/*
 * Checks the cart tab against a stub BusinessServer seeded with one cart holding one line for user
 * U001. The expected rows come from SQL on the same data: one row per cart, its total summed from
 * its lines and ordered by cart number. The test signs in, hosts the fragment, and waits for the
 * adapter to hold as many rows as the query returned. It then lays the list out, compares the
 * first row's total, and taps that row to check the detail screen's intent.
 */
package com.lanrivik.peisong.MyFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.DaikeXiadan.ShopCarDetailActivity;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.BjReports;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BusinessServer;

/** The cart tab of com.lanrivik.peisong: the user's carts holding goods, each with its total, opened to their goods. */
@RunWith(RobolectricTestRunner.class)
public class ShopCarFragmentTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
        // Seeded once per class because the server is static and shared by every test here. The
        // single line of 2 at 115.00 gives the cart a T of 2 × 115.00 = 230.
        server.update("INSERT INTO ORDERS_CART (CARNO, CARDCODE, USERID, ORGID) VALUES ('GWC9201', 'VIP10009', 'U001', 'S001')");
        server.update("INSERT INTO ORDERS_CARTLINE (CARNO, GOODSID, NUM, PRICE, PROMID, CXPH, ISZP, ISTC)"
                + " VALUES ('GWC9201', 'G07', 2, 115.00, '', '', 'N', 'N')");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheCartsWithTheirTotalsAndOpensOne() throws Exception {
        JSONArray carts = server.rows("SELECT C.CARNO, C.CARDCODE, SUM(L.NUM * L.PRICE) AS T FROM ORDERS_CART C"
                + " JOIN ORDERS_CARTLINE L ON L.CARNO = C.CARNO WHERE C.USERID = 'U001' GROUP BY C.CARNO, C.CARDCODE ORDER BY C.CARNO");
        // Tenant 0's base address goes into the "IP" preferences, so the fragment's requests reach
        // this server.
        ServerStandIn.signIn(0, "U001", "E01", "S001");
        ShopCarFragment page = BjReports.show(new ShopCarFragment());
        RecyclerView list = page.getView().findViewById(R.id.listViewSHopcar);
        // await idles the main looper until the HTTP answer has filled the adapter.
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == carts.length());
        View root = list.getRootView();
        // Without a measure and layout no view holders exist, and
        // findViewHolderForAdapterPosition(0) would return null. The tall exact height leaves room
        // for every row.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(carts.getJSONObject(0).getString("T"), ((TextView) first.findViewById(R.id.fours)).getText().toString());

        first.performClick();
        Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(ShopCarDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is expected to receive the tapped cart's number and card code.
        assertEquals(carts.getJSONObject(0).getString("CARNO"), next.getStringExtra("carNo"));
        assertEquals(carts.getJSONObject(0).getString("CARDCODE"), next.getStringExtra("cardCode"));
    }
}
