/*
 * Checks that the new-order screen lists enterprise E01's untaken orders (state "-2") newest
 * first, and that taking one assigns it to the signed-in user and removes it from the list. The
 * list's adapter puts a header at position 0 and a footer at the end, so order i sits at position
 * i + 1 and the item count is the number of orders plus 2.
 */
package com.lanrivik.peisong.Activity.ORDER;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanrivik.peisong.ServerStandIn;
import com.lanrivik.peisong.R;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BusinessServer;

/** New orders of com.lanrivik.peisong: the enterprise's orders nobody took yet, one taken from the list by the signed-in clerk. */
@RunWith(RobolectricTestRunner.class)
public class NewOrderActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Creates and binds a holder for `position` and reads its bill number text. Position 1 is the
     * first order.
     */
    private static String billOfRow(RecyclerView rows, int position) {
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(position));
        rows.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.text_orderNo)).getText().toString();
    }

    @Test
    public void takesANewOrderFromTheList() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        // The expected orders are read before the screen opens, so they describe the list as it
        // first loads.
        JSONArray fresh = server.rows("SELECT BILLNO FROM DELIVERY_ORDERS WHERE ENTID = 'E01' AND STATE = '-2' ORDER BY DATES DESC");
        NewOrderActivity screen = Robolectric.buildActivity(NewOrderActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.puviewHeadSale);
        // The list sits between the pull-to-refresh header and the load-more footer.
        ServerStandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == fresh.length() + 2);
        String bill = billOfRow(rows, 1);
        assertEquals(fresh.getJSONObject(0).getString("BILLNO"), bill);

        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(1));
        rows.getAdapter().bindViewHolder(holder, 1);
        // The row's btnOrders asks for confirmation, and tvSure on the latest dialog confirms it.
        holder.itemView.findViewById(R.id.btnOrders).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        ServerStandIn.await(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast()));
        // A taken order has state "-1" and STAFFID U002. getJSONObject(0) throws if the bill has
        // no such row.
        assertEquals("U002", server.rows("SELECT STAFFID FROM DELIVERY_ORDERS WHERE BILLNO = ? AND STATE = '-1'", bill)
                .getJSONObject(0).getString("STAFFID"));
        // After the take, the list holds one order fewer, and the second newest order moves up to
        // position 1.
        ServerStandIn.await(() -> rows.getAdapter().getItemCount() == fresh.length() + 1);
        assertEquals(fresh.getJSONObject(1).getString("BILLNO"), billOfRow(rows, 1));
    }
}
