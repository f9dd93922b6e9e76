/*
 * Checks that RankingListActivity shows a ranking handed to it as JSON text in the extra "string".
 * The test builds that JSON itself from this month's sales per staff member and compares each
 * row's rank, name with code, and amount. It then types the last person's staff code into the
 * search field and expects a single row that keeps its original rank. Tapping that row must open
 * AchievementActivity for that person's staff id.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lanrivik.peisong.Activity.BaoBiao.main_report.AchievementActivity;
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

/** 本月员工销售排行榜: the ranking the achievement page hands over, searched by name or staff code. */
@RunWith(RobolectricTestRunner.class)
public class RankingListActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheRankingAndKeepsEachRankWhenSearched() throws Exception {
        ServerStandIn.signIn(2, "U001", "E01", "S001");
        Rows.user("jiukelai", "总经理", "总部");
        // The achievement page passes its ranking table (this month's sales by staff, best first) as "string".
        JSONArray ranking = server.rows("SELECT U.STAFFNAME, U.LOGINNAME AS STAFFCODE, S.STAFFID AS SALEMANID,"
                + " CAST(SUM(S.PAIDINAMT) AS DECIMAL(12,2)) AS PAIDINAMT FROM SALES S JOIN USERS U ON U.STAFFID = S.STAFFID"
                + " WHERE S.SALEDATE >= DATEADD('DAY', 1 - DAY_OF_MONTH(CURRENT_DATE), CURRENT_DATE)"
                + " GROUP BY S.STAFFID, U.STAFFNAME, U.LOGINNAME ORDER BY SUM(S.PAIDINAMT) DESC");
        // The ranking passed in is this month's paid-in sales per staff member, best first, with
        // amounts cast to two decimals so they match the shown text. Month start is today moved
        // back by the day of the month minus one, so on the 17th DATEADD goes back 16 days, to the
        // 1st.
        RankingListActivity screen = Robolectric.buildActivity(RankingListActivity.class,
                new Intent().putExtra("string", ranking.toString())).setup().get();
        RecyclerView list = screen.recycleviewMy;
        // This is read straight after setup, without waiting, so the rows must come from the
        // extra.
        assertEquals(ranking.length(), list.getAdapter().getItemCount());
        for (int i = 0; i < ranking.length(); i++) {
            // Ranks are 1-based positions in the passed order.
            assertEquals(String.valueOf(i + 1), Rows.text(list, i, R.id.teRankingListSN));
            assertEquals(ranking.getJSONObject(i).getString("STAFFNAME") + "(" + ranking.getJSONObject(i).getString("STAFFCODE") + ")",
                    Rows.text(list, i, R.id.teRankingListShopName));
            assertEquals(ranking.getJSONObject(i).getString("PAIDINAMT"), Rows.text(list, i, R.id.teRankingListNum));
        }

        // Searching by the last one's staff code keeps its rank.
        int last = ranking.length() - 1;
        // No search button is tapped; the check right after expects the filter to apply as soon as
        // the text is set.
        screen.edInclud.setText(ranking.getJSONObject(last).getString("STAFFCODE"));
        assertEquals(1, list.getAdapter().getItemCount());
        // The single match is the last entry, so its rank must still read the ranking's length,
        // for example 4 in a four-person ranking, and not 1.
        assertEquals(String.valueOf(last + 1), Rows.text(list, 0, R.id.teRankingListSN));

        // A row opens that person's achievement page.
        Rows.tap(Rows.shown(list, 0));
        Intent achievement = shadowOf(screen).getNextStartedActivity();
        assertEquals(AchievementActivity.class.getName(), achievement.getComponent().getClassName());
        // The extra id carries the SALEMANID, not the login code shown in brackets.
        assertEquals(ranking.getJSONObject(last).getString("SALEMANID"), achievement.getStringExtra("id"));
    }
}
