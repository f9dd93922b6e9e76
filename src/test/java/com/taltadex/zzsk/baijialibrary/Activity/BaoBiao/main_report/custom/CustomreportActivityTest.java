package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.custom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.R;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.royalty.Royalty;

import stubserver.BusinessServer;

/** 自定义报表: the custom reports, each with its picture from the report picture address; one opens its report. */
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
        ServerStandIn.signIn(0, "U001", "E01", "S002");
        CustomreportActivity screen = Robolectric.buildActivity(CustomreportActivity.class, new Intent()).setup().get();
        assertEquals("自定义报表", ((TextView) screen.findViewById(R.id.teMainTitle)).getText().toString());

        JSONArray reports = server.rows("SELECT RPNAME FROM BJGOODS_CUSTOMREPORT WHERE ENTID = 'E01' ORDER BY RPID");
        assertEquals(reports.length(), screen.recycleviewMy.getAdapter().getItemCount());
        // The picture address is a setting that points at this machine, where the stand-in serves it.
        assertEquals("127.0.0.1", Uri.parse(screen.getString(R.string.report_picture_url)).getHost());
        View[] rows = new View[reports.length()];
        for (int i = 0; i < reports.length(); i++) {
            rows[i] = Cells.row(screen.recycleviewMy, i);
            assertEquals(reports.getJSONObject(i).getString("RPNAME"), ((TextView) rows[i].findViewById(R.id.teItemImageText)).getText().toString());
        }
        Royalty.tap(rows[2]);
        assertEquals(CustomreportDetailsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
