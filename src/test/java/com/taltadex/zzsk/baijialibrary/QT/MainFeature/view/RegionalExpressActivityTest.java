/*
 * Opens RegionalExpressActivity signed in at S002 and checks its shop ranking against
 * SalesExpressActivityTest.ranking. The first check covers today; after the 年 tap, the second
 * covers the whole calendar year from 1 January to 31 December. assertRanking walks every expected
 * row in query order, so the list must show at least those shops, in that order.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.sql.Date;
import java.time.LocalDate;
import java.time.YearMonth;

import stubserver.BusinessServer;

/** The shops ranked by sales for the region screen: today on opening, this year on tapping 年. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RegionalExpressActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = QtServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void ranksTheShopsTodayThenThisYear() throws Exception {
        QtScreens.signIn();
        RegionalExpressActivity screen = Robolectric.buildActivity(RegionalExpressActivity.class,
                new Intent().putExtra("title", "区域快报")).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleShopXS);
        LocalDate today = LocalDate.now();
        // Using today for both ends makes the BETWEEN range a single day.
        SalesExpressActivityTest.assertRanking(list, SalesExpressActivityTest.ranking(server, today, today));

        screen.findViewById(R.id.teMainNian).performClick();
        int year = today.getYear();
        JSONArray yearly = SalesExpressActivityTest.ranking(server, LocalDate.of(year, 1, 1), LocalDate.of(year, 12, 31));
        // Row waits only count rows, which today's list already meets, so the test first waits
        // until the top amount equals the yearly top; without this, assertRanking could read
        // today's figures.
        com.lanrivik.peisong.ServerStandIn.await(() -> QtScreens.text(QtScreens.row(list, 0, 1, 0), R.id.teMDContect3)
                .equals(yearly.getJSONObject(0).getString("A")));
        SalesExpressActivityTest.assertRanking(list,
                SalesExpressActivityTest.ranking(server, LocalDate.of(year, 1, 1), LocalDate.of(year, 12, 31)));
    }
}
