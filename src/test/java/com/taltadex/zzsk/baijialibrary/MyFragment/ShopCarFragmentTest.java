/*
 * Checks the cart tab against a BusinessServer started once for the class. startServer adds two
 * carts for user U001: GWC9101 with one line and GWC9102 with none. open() signs in as U001 and
 * shows a new ShopCarFragment through BjReports.show. row lays out the whole window so a row's
 * views exist before their texts are read. The expected carts and totals come from an inner join
 * with a SUM, so a cart without lines, like GWC9102, is never among them.
 */
package com.taltadex.zzsk.baijialibrary.MyFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.BjReports;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.ShopCarDetailActivity;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BusinessServer;

/** The cart tab: the user's carts that hold goods, each with its total, opened to their goods; a search by card code. */
@RunWith(RobolectricTestRunner.class)
public class ShopCarFragmentTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
        // Cards VIP10007 and VIP10008 get carts here. VIP10020, which the search test uses, gets
        // none.
        server.update("INSERT INTO ORDERS_CART (CARNO, CARDCODE, USERID, ORGID) VALUES ('GWC9101', 'VIP10007', 'U001', 'S001'),"
                + " ('GWC9102', 'VIP10008', 'U001', 'S001')");
        // Three of G03 at 258.00 give this cart a total of 774.00 in the SUM query below.
        server.update("INSERT INTO ORDERS_CARTLINE (CARNO, GOODSID, NUM, PRICE, PROMID, CXPH, ISZP, ISTC)"
                + " VALUES ('GWC9101', 'G03', 3, 258.00, '', '', 'N', 'N')");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static ShopCarFragment open() {
        ServerStandIn.signIn(0, "U001", "E01", "S001");
        return BjReports.show(new ShopCarFragment());
    }

    private static View row(RecyclerView list, int position) {
        View root = list.getRootView();
        // Exact specs of 1080 by 20000 on the root give the RecyclerView room to bind its rows.
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, and
        // reading itemView from it would then throw.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheCartsHoldingGoodsWithTheirTotalsAndOpensOne() throws Exception {
        // The T column is read as a string and must equal the text of fours, so the fragment's
        // total is compared with the server's own formatting of the sum.
        JSONArray carts = server.rows("SELECT C.CARNO, C.CARDCODE, SUM(L.NUM * L.PRICE) AS T FROM ORDERS_CART C"
                + " JOIN ORDERS_CARTLINE L ON L.CARNO = C.CARNO WHERE C.USERID = 'U001' GROUP BY C.CARNO, C.CARDCODE ORDER BY C.CARNO");
        ShopCarFragment page = open();
        RecyclerView list = page.getView().findViewById(R.id.listViewSHopcar);
        ServerStandIn.await(() -> list.getAdapter().getItemCount() == carts.length());
        View first = row(list, 0);
        assertEquals(carts.getJSONObject(0).getString("CARNO"), ((TextView) first.findViewById(R.id.cardName)).getText().toString());
        assertEquals(carts.getJSONObject(0).getString("T"), ((TextView) first.findViewById(R.id.fours)).getText().toString());

        // Clicking the row must start ShopCarDetailActivity with the cart's number and card code
        // as extras.
        first.performClick();
        Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(ShopCarDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(carts.getJSONObject(0).getString("CARNO"), next.getStringExtra("carNo"));
        assertEquals(carts.getJSONObject(0).getString("CARDCODE"), next.getStringExtra("cardCode"));
    }

    @Test
    public void aCardWithoutACartShowsTheEmptyPicture() throws Exception {
        ShopCarFragment page = open();
        RecyclerView list = page.getView().findViewById(R.id.listViewSHopcar);
        // The first load is awaited before searching, so the hidden list that follows is the
        // result of the search.
        ServerStandIn.await(() -> list.getAdapter().getItemCount() > 0);
        ((EditText) page.getView().findViewById(R.id.selectEdtext)).setText("VIP10020");
        page.getView().findViewById(R.id.tongxunlu_sousuo).performClick();
        // Searching a card that has no cart hides the list and shows linearShopcar.
        ServerStandIn.await(() -> list.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.linearShopcar).getVisibility());
    }
}
