/*
 * Checks the monthly staff ranking screen when it is opened without a handed-over table, so it
 * loads the ranking itself. The expected ranking lists every E01 user with this month's summed
 * paid amount, zero for users without sales, most first, with staff id breaking ties. Each row
 * must show its 1-based rank, the name with the login code in parentheses, and the amount. Typing
 * a staff code then narrows the list to one row that keeps its original rank, and tapping that row
 * starts the achievement screen for its staff id.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.taltadex.zzsk.baijialibrary.R;
import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.royalty.Royalty;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.BusinessServer;

/** 本月员工销售排行榜: the ranking the achievement page hands over, searched by name or staff code. */
@RunWith(RobolectricTestRunner.class)
public class RankingListActivityTest {
    /**
     * Shared by the class; set in startServer.
     */
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Royalty.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheRankingAndKeepsEachRankWhenSearched() throws Exception {
        ServerStandIn.signIn(0, "U001", "E01", "S001");
        Rows.user(true, "总部");
        // Opened with no table handed over, it asks for this month's sales by staff, most first.
        JSONArray ranking = server.rows("SELECT U.STAFFNAME, U.LOGINNAME AS STAFFCODE, U.STAFFID AS SALEMANID,"
                + " CAST(COALESCE(SUM(S.PAIDINAMT), 0) AS DECIMAL(12,2)) AS PAIDINAMT FROM USERS U LEFT JOIN SALES S ON S.STAFFID = U.STAFFID"
                + " AND S.SALEDATE BETWEEN DATEADD('DAY', 1 - DAY_OF_MONTH(CURRENT_DATE), CURRENT_DATE) AND CURRENT_DATE"
                + " WHERE U.ENTID = 'E01' GROUP BY U.STAFFID, U.STAFFNAME, U.LOGINNAME ORDER BY COALESCE(SUM(S.PAIDINAMT), 0) DESC, U.STAFFID");
        // The month filter sits in the LEFT JOIN's ON clause, so a user with no sales this month
        // stays in the ranking with 0.00 and is ordered by staff id among such users.
        RankingListActivity screen = Robolectric.buildActivity(RankingListActivity.class, new Intent()).setup().get();
        assertEquals("本月员工销售排行榜", ((android.widget.TextView) screen.findViewById(R.id.teMainTitle)).getText().toString());
        // Waits only for the adapter to exist; the count is checked straight after, so the load
        // must fill the adapter in one step.
        ServerStandIn.await(() -> screen.recycleviewMy.getAdapter() != null);
        RecyclerView list = screen.recycleviewMy;
        assertEquals(ranking.length(), list.getAdapter().getItemCount());
        for (int i = 0; i < ranking.length(); i++) {
            // Rank is i + 1, the position in the full list.
            assertEquals(String.valueOf(i + 1), Rows.text(list, i, R.id.teRankingListSN));
            assertEquals(ranking.getJSONObject(i).getString("STAFFNAME") + "(" + ranking.getJSONObject(i).getString("STAFFCODE") + ")",
                    Rows.text(list, i, R.id.teRankingListShopName));
            assertEquals(ranking.getJSONObject(i).getString("PAIDINAMT"), Rows.text(list, i, R.id.teRankingListNum));
        }

        // Searching by the last one's staff code keeps its rank.
        int last = ranking.length() - 1;
        // The filter must apply as soon as the text changes: there is no tap or wait before the
        // count is checked.
        screen.edInclud.setText(ranking.getJSONObject(last).getString("STAFFCODE"));
        assertEquals(1, list.getAdapter().getItemCount());
        // The rank stays last + 1, for example 5 with five staff, not 1.
        assertEquals(String.valueOf(last + 1), Rows.text(list, 0, R.id.teRankingListSN));

        // A row opens that person's achievement page.
        Rows.tap(Rows.shown(list, 0));
        Intent achievement = shadowOf(screen).getNextStartedActivity();
        assertTrue(achievement.getComponent().getClassName().endsWith(".AchievementActivity"));
        // The id extra carries SALEMANID, which the query takes from the user's STAFFID.
        assertEquals(ranking.getJSONObject(last).getString("SALEMANID"), achievement.getStringExtra("id"));
    }
}
