/*
 * Checks the stock-out lookup. OutboundInquiryActivity takes a kind from the chosen tab and starts
 * CxckValueActivity, whose list is compared with the stub server's QT_OUTBILLS and QT_OUTLINES.
 * inquire runs that flow and builds the result screen from the started intent. The floating button
 * then switches the same list from bills to their goods lines. The two tests select LX '1' for
 * delivery bills and '0' for the shop's own stock-out.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.QT.QtServer;
import com.taltadex.zzsk.baijialibrary.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.sql.Date;
import java.time.LocalDate;

import stubserver.BusinessServer;

/** Stock-out lookup: the delivery bills of this year, newest first, then their goods lines. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OutboundInquiryActivityTest {
    /**
     * Started once for the class and stopped after the last test.
     */
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = QtServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static CxckValueActivity inquire(int tab) {
        OutboundInquiryActivity screen = Robolectric.buildActivity(OutboundInquiryActivity.class,
                new Intent().putExtra("title", "商品出库查询")).setup().get();
        // The tab is clicked before teOUTck, so the query starts with that tab selected.
        screen.findViewById(tab).performClick();
        screen.findViewById(R.id.teOUTck).performClick();
        // The result screen is started rather than shown, so its intent is checked and then built
        // by hand.
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(CxckValueActivity.class.getName(), result.getComponent().getClassName());
        return Robolectric.buildActivity(CxckValueActivity.class, result).setup().get();
    }

    @Test
    public void listsTheDeliveryBillsThenTheirLines() throws Exception {
        QtScreens.signIn();
        Date from = Date.valueOf(LocalDate.now().withDayOfYear(1));
        Date to = Date.valueOf(LocalDate.now());
        // This year's delivery bills, newest first and by code within a day, the order the list
        // must show.
        JSONArray bills = server.rows("SELECT BILLCODE, FEIYONG FROM QT_OUTBILLS WHERE LX = '1' AND BILLDATE BETWEEN ? AND ?"
                + " ORDER BY BILLDATE DESC, BILLCODE", from, to);
        CxckValueActivity screen = inquire(R.id.teOUTpsckxj);
        RecyclerView list = screen.findViewById(R.id.basexrecycle);
        // Compares every bill row in turn, by code and fee.
        for (int i = 0; i < bills.length(); i++) {
            View row = QtScreens.row(list, 1, bills.length(), i);
            assertEquals(bills.getJSONObject(i).getString("BILLCODE"), QtScreens.text(row, R.id.teOUTdjbh));
            assertEquals(bills.getJSONObject(i).getString("FEIYONG"), QtScreens.text(row, R.id.teOUTfyje));
        }

        screen.findViewById(R.id.cxFloatbtn).performClick();
        // The expected first line is the newest bill's line with the lowest goods code.
        JSONObject line = server.rows("SELECT L.BILLCODE, G.GOODSNAME, L.NUM FROM QT_OUTLINES L JOIN GOODS G ON G.GOODSID = L.GOODSID"
                + " WHERE L.BILLCODE = ? ORDER BY G.GOODSCODE", bills.getJSONObject(0).getString("BILLCODE")).getJSONObject(0);
        // The switch is asynchronous, so this waits until the first row shows that goods name.
        ServerStandIn.await(() -> line.getString("GOODSNAME").equals(QtScreens.text(QtScreens.row(list, 1, 1, 0), R.id.teCkcxMX_spmc)));
        View first = QtScreens.row(list, 1, 1, 0);
        assertEquals(line.getString("BILLCODE"), QtScreens.text(first, R.id.teCkcxMX_djbh));
        assertEquals(line.getString("NUM"), QtScreens.text(first, R.id.teCkcxMX_Num));
        // After the switch the button offers the way back to the summary.
        assertEquals("汇总", ((android.widget.Button) screen.findViewById(R.id.cxFloatbtn)).getText().toString());
    }

    @Test
    public void theShopsOwnStockOutIsAnotherKind() throws Exception {
        QtScreens.signIn();
        CxckValueActivity screen = inquire(R.id.teOUTmdck);
        // No date filter or order is applied, so the check relies on the list's first row matching
        // the first own bill returned.
        JSONArray own = server.rows("SELECT BILLCODE FROM QT_OUTBILLS WHERE LX = '0'");
        RecyclerView list = screen.findViewById(R.id.basexrecycle);
        assertEquals(own.getJSONObject(0).getString("BILLCODE"), QtScreens.text(QtScreens.row(list, 1, 1, 0), R.id.teOUTdjbh));
        // Waits until the list holds at least one item more than there are own bills.
        ServerStandIn.await(() -> list.getAdapter().getItemCount() >= own.length() + 1);
    }
}
