/*
 * Checks a card's details screen and its purchase records screen against the SALES rows of card
 * VIP10005. Both screen classes come through the constructor, so a subclass can run the same tests
 * on another pair. The expected totals are derived in SQL. AMOUNT sums PAIDINAMT, and BILLS counts
 * distinct BILLNO, so a bill with three lines counts once. The details screen passes its CARDID to
 * the records screen as the cardid extra.
 */
package com.lanrivik.peisong.Activity.Feature.HuiYuan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.BusinessServer;

/**
 * 会员信息 of one card: its totals from the card's sales, then its purchase records, newest first. The
 * second package's twin screens run the same cases (its CarinfoDetailsActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class CarinfoDetailsActivityTest {
    private static BusinessServer server;

    private final Class<? extends Activity> details;
    private final Class<? extends Activity> purchases;

    /**
     * JUnit needs a public no-argument constructor. It runs this package's own pair.
     */
    public CarinfoDetailsActivityTest() {
        this(CarinfoDetailsActivity.class, CardcodeRecordActivity.class);
    }

    /** A package's card details and purchase records screens. */
    protected CarinfoDetailsActivityTest(Class<? extends Activity> details, Class<? extends Activity> purchases) {
        this.details = details;
        this.purchases = purchases;
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aCardShowsItsTotalsAndItsRecords() throws Exception {
        // Only this test signs in. The test without a card runs with no sign-in.
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        JSONObject card = server.rows("SELECT M.CARDID, M.NAME, O.ORGNAME, SUM(S.PAIDINAMT) AS AMOUNT, COUNT(DISTINCT S.BILLNO) AS BILLS"
                + " FROM MEMBERS M JOIN ORGS O ON O.ORGID = M.ORGID JOIN SALES S ON S.CARDID = M.CARDID WHERE M.CARDCODE = 'VIP10005'"
                + " GROUP BY M.CARDID, M.NAME, O.ORGNAME").getJSONObject(0);
        Activity screen = Robolectric.buildActivity(details,
                new Intent().putExtra("CardCode", "VIP10005")).setup().get();
        // Only the name is awaited. The totals are read right after it, so the test takes them to
        // arrive in the same load.
        ServerStandIn.await(() -> card.getString("NAME").equals(text(screen, R.id.member_name)));
        assertEquals(card.getString("AMOUNT"), text(screen, R.id.consumeNum));
        assertEquals(card.getString("BILLS"), text(screen, R.id.consumeList));
        assertEquals(card.getString("ORGNAME"), text(screen, R.id.teHyFKMD));

        screen.findViewById(R.id.btnViewlog).performClick();
        Intent records = shadowOf(screen).getNextStartedActivity();
        assertEquals(card.getString("CARDID"), records.getStringExtra("cardid"));
        Activity list = Robolectric.buildActivity(purchases, records).setup().get();
        RecyclerView rows = list.findViewById(R.id.listPurchaseInfo);
        // Limited to the 30 newest, with SALEID breaking ties between sales on the same date.
        JSONArray sales = server.rows("SELECT G.GOODSNAME, S.QTY, S.PAIDINAMT, S.SALEDATE FROM SALES S JOIN GOODS G ON G.GOODSID = S.GOODSID"
                + " WHERE S.CARDID = ? ORDER BY S.SALEDATE DESC, S.SALEID DESC LIMIT 30", card.getString("CARDID"));
        // The two extra items are the header and footer around the records.
        ServerStandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == sales.length() + 2);
        RecyclerView.ViewHolder first = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(1));
        rows.getAdapter().bindViewHolder(first, 1);
        JSONObject newest = sales.getJSONObject(0);
        // Each record reads as name*qty, then two ideographic spaces, then ¥ and the paid amount.
        assertEquals(newest.getString("GOODSNAME") + "*" + newest.getString("QTY") + "　　¥" + newest.getString("PAIDINAMT"),
                ((TextView) first.itemView.findViewById(R.id.memfirst)).getText().toString());
    }

    @Test
    public void withoutACardNothingIsAsked() {
        // Without a CardCode extra, the screen toasts that no member was recognised and leaves the
        // name empty.
        Activity screen = Robolectric.setupActivity(details);
        assertEquals("未识别到会员", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.member_name));
    }
}
