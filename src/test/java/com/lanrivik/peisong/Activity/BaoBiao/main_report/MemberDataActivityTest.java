/*
 * Checks the member lookup opened with typed text in the value extra: it must list, in card-code
 * order, every card of the enterprise whose code, name or phone contains that text. lookUp then
 * taps the second card and returns the intent started; the two tests call it with and without the
 * cardInfo extra, which decides whether the tap opens the card screen or a new order and whether
 * the lookup finishes.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanrivik.peisong.Activity.DaikeXiadan.PlaceOrderActivity;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.CarinfoDetailsActivity2;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.BusinessServer;

/** 会员查询: the enterprise's cards whose code, name or phone hold the typed text; a tap opens the card or takes it to the order. */
@RunWith(RobolectricTestRunner.class)
public class MemberDataActivityTest {
    /**
     * Shared by every test in the class, opened in startServer and closed in stopServer.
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

    private static JSONArray cards(String typed) throws Exception {
        // Wrapping the text in % makes a contains-match, so VIP1001 also matches VIP10012.
        String like = "%" + typed + "%";
        // The same pattern is bound to all three columns, and only cards of orgs in enterprise E01
        // count.
        return server.rows("SELECT CARDCODE, NAME, MOBILE FROM MEMBERS WHERE ORGID IN (SELECT ORGID FROM ORGS WHERE ENTID = 'E01')"
                + " AND (CARDCODE LIKE ? OR NAME LIKE ? OR MOBILE LIKE ?) ORDER BY CARDCODE", like, like, like);
    }

    /** Opens the lookup as its caller does, checks the cards it lists, taps the second and returns what opened. */
    private static Intent lookUp(Intent intent, String typed) throws Exception {
        // Both tests go through this helper, so each signs in afresh.
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        MemberDataActivity screen = Robolectric.buildActivity(MemberDataActivity.class, intent.putExtra("value", typed)).setup().get();
        RecyclerView list = screen.recyclerView;
        JSONArray expected = cards(typed);
        // The list adds a pull-to-refresh header before the cards and a footer after them.
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == expected.length() + 2);
        for (int i = 0; i < expected.length(); i++) {
            // Card i sits at adapter position i + 1 because of the header.
            assertEquals(expected.getJSONObject(i).getString("CARDCODE"), ReportViews.rowText(list.getAdapter(), list, i + 1, R.id.cardCode));
            assertEquals(expected.getJSONObject(i).getString("NAME"), ReportViews.rowText(list.getAdapter(), list, i + 1, R.id.cardName));
            assertEquals(expected.getJSONObject(i).getString("MOBILE"), ReportViews.rowText(list.getAdapter(), list, i + 1, R.id.cardPhone));
        }
        View root = list.getRootView();
        // Laying the window out 1080 by 20000 gives every row a place, so a view holder exists for
        // position 2; findViewHolderForAdapterPosition returns null for a row not laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        // Position 2 is the second card, index 1 in expected, so at least two cards must match.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        // With cardInfo the lookup is finishing after the tap; without it, it stays open.
        assertEquals(intent.hasExtra("cardInfo"), screen.isFinishing());
        return opened;
    }

    @Test
    public void theCardScreensLookUpOpensTheTappedCard() throws Exception {
        Intent card = lookUp(new Intent(), "VIP1001");
        assertEquals(CarinfoDetailsActivity2.class.getName(), card.getComponent().getClassName());
        // The card screen receives the tapped card's code as CardCode.
        assertEquals(cards("VIP1001").getJSONObject(1).getString("CARDCODE"), card.getStringExtra("CardCode"));
    }

    @Test
    public void theOrdersLookUpTakesTheTappedCardToANewOrder() throws Exception {
        Intent order = lookUp(new Intent().putExtra("cardInfo", "13900001"), "13900001");
        assertEquals(PlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(cards("13900001").getJSONObject(1).getString("CARDCODE"), order.getStringExtra("cardCode"));
        // The order screen receives it as cardCode, with Update set to true.
        assertTrue(order.getBooleanExtra("Update", false));
    }
}
