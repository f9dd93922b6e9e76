/*
 * Tests MemberDataActivity in two launch modes against the shared server. Opened with a "value"
 * extra, it searches at once, and a tapped row starts CarinfoDetailsActivity2 with that card's
 * code. Opened with an "xd" extra, a tapped row finishes the screen with result code 10 and hands
 * back the card's code, id and name. cards() builds the expected rows from MEMBERS, limited to
 * orgs of enterprise E01, and assertCards checks every list row against them in CARDCODE order.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.BjReports;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.CarinfoDetailsActivity2;
import com.taltadex.zzsk.baijialibrary.R;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.BusinessServer;

/** 会员查询: the enterprise's cards whose code, name or phone hold the text; a tap opens the card, or hands it back to a picker. */
@RunWith(RobolectricTestRunner.class)
public class MemberDataActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BjReports.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The same %text% pattern is bound three times, once for each column. A card matches if its
     * code, name or mobile contains the text; for example, "1390000" picks every card whose mobile
     * holds it.
     */
    private static JSONArray cards(String typed) throws Exception {
        String like = "%" + typed + "%";
        return server.rows("SELECT CARDID, CARDCODE, NAME, MOBILE FROM MEMBERS WHERE ORGID IN (SELECT ORGID FROM ORGS WHERE ENTID = 'E01')"
                + " AND (CARDCODE LIKE ? OR NAME LIKE ? OR MOBILE LIKE ?) ORDER BY CARDCODE", like, like, like);
    }

    /** Waits for the list to show the cards that hold the text: code, holder and phone, with the toast counting them. */
    private static RecyclerView assertCards(MemberDataActivity screen, JSONArray expected) throws Exception {
        // The list is not the recyclerView field itself. It is the first child of the first child
        // of that view, so a change to that wrapper's layout breaks this chain of casts.
        RecyclerView list = (RecyclerView) ((ViewGroup) ((ViewGroup) screen.recyclerView).getChildAt(0)).getChildAt(0);
        // The wait checks both the count and the first row's code. Otherwise an old list of the
        // same length could pass before the new reply arrives.
        ServerStandIn.await(() -> list.getAdapter().getItemCount() == expected.length()
                && BjReports.rowText(list, 0, R.id.cardCode).equals(expected.getJSONObject(0).getString("CARDCODE")));
        // The toast holds the number of cards found; for example, 3 cards gives "检索到3条信息".
        assertEquals("检索到" + expected.length() + "条信息", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < expected.length(); i++) {
            assertEquals(expected.getJSONObject(i).getString("CARDCODE"), BjReports.rowText(list, i, R.id.cardCode));
            assertEquals(expected.getJSONObject(i).getString("NAME"), BjReports.rowText(list, i, R.id.cardName));
            assertEquals(expected.getJSONObject(i).getString("MOBILE"), BjReports.rowText(list, i, R.id.cardPhone));
        }
        return list;
    }

    @Test
    public void theCardScreensLookUpListsTheCardsThenAnotherTextAndOpensTheTappedCard() throws Exception {
        BjReports.signIn("U002", "S002", "春熙路店", true);
        // The "value" extra starts the search, so the list fills without a button click.
        MemberDataActivity screen = Robolectric.buildActivity(MemberDataActivity.class, new Intent().putExtra("value", "VIP1001")).setup().get();
        assertCards(screen, cards("VIP1001"));

        screen.edInclud.setText("1390000");
        screen.findViewById(R.id.btnSearch).performClick();
        JSONArray phones = cards("1390000");
        RecyclerView list = assertCards(screen, phones);
        // Row 1 is the second card by CARDCODE. The intent's CardCode must therefore match
        // phones[1], which shows the tap is tied to the row and not just to the first card.
        BjReports.tapRow(list, 1);
        Intent card = shadowOf(screen).getNextStartedActivity();
        assertEquals(CarinfoDetailsActivity2.class.getName(), card.getComponent().getClassName());
        assertEquals(phones.getJSONObject(1).getString("CARDCODE"), card.getStringExtra("CardCode"));
    }

    @Test
    public void theCashiersPickerHandsTheTappedCardBack() throws Exception {
        BjReports.signIn("U002", "S002", "春熙路店", true);
        // With the "xd" extra, a tap hands the card back instead of opening it.
        MemberDataActivity screen = Robolectric.buildActivity(MemberDataActivity.class, new Intent().putExtra("xd", "xd")).setup().get();
        screen.edInclud.setText("VIP1001");
        screen.findViewById(R.id.btnSearch).performClick();
        JSONArray expected = cards("VIP1001");
        BjReports.tapRow(assertCards(screen, expected), 0);
        assertTrue(screen.isFinishing());
        // The picker returns result code 10. Its extras use the keys cardCode, cardid and
        // cardname, spelled exactly this way.
        assertEquals(10, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(expected.getJSONObject(0).getString("CARDCODE"), result.getStringExtra("cardCode"));
        assertEquals(expected.getJSONObject(0).getString("CARDID"), result.getStringExtra("cardid"));
        assertEquals(expected.getJSONObject(0).getString("NAME"), result.getStringExtra("cardname"));
    }
}
