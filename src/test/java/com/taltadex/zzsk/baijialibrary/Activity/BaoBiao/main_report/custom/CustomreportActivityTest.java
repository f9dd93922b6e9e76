/*
 * Checks the custom report list. It signs in, expects four reports titled 自定义报表1 to 自定义报表4, checks
 * that the picture address resource points at the local machine, and checks that tapping a report
 * opens its details screen. The server is started by Royalty.start before the class and stopped
 * after it.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.custom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.royalty.Royalty;

import stubserver.BusinessServer;

/** 自定义报表: the custom reports, their pictures addressed at this machine; one opens its report. */
@RunWith(RobolectricTestRunner.class)
public class CustomreportActivityTest {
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
    public void listsTheReportsWithTheirPicturesAndOpensTheOneTapped() throws Exception {
        // The sign-in uses user U001 of enterprise E01 at store S002.
        ServerStandIn.signIn(0, "U001", "E01", "S002");
        CustomreportActivity screen = Robolectric.buildActivity(CustomreportActivity.class, new Intent()).setup().get();
        assertEquals("自定义报表", ((TextView) screen.findViewById(R.id.teMainTitle)).getText().toString());

        // The screen lists the four reports its code names, each with the picture from the report picture setting.
        assertEquals(4, screen.recycleviewMy.getAdapter().getItemCount());
        // Only the host of the picture address is checked: it must be the loopback address, so
        // picture requests stay on this machine.
        assertEquals("127.0.0.1", Uri.parse(screen.getString(R.string.report_picture_url)).getHost());
        View[] rows = new View[4];
        for (int i = 0; i < 4; i++) {
            rows[i] = Cells.row(screen.recycleviewMy, i);
            // Titles are numbered from 1, so row i reads 自定义报表 followed by i + 1.
            assertEquals("自定义报表" + (i + 1), ((TextView) rows[i].findViewById(R.id.teItemImageText)).getText().toString());
        }

        // The third row is tapped, and its details screen must be started.
        Royalty.tap(rows[2]);
        assertEquals(CustomreportDetailsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
