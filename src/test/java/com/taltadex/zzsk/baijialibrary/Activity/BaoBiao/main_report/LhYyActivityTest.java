/*
 * Tests the LhYyActivity search screen against a BusinessServer started once for the class. A
 * blank query must give the "请输入搜索条件" toast. A real query must list the same goods that a GOODS
 * and BJREPORTS_GOODSUSE join on REMARK returns from that server. A query with no match must empty
 * the list and give the "没有数据" toast.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.BjReports;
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

/** 联合用药: the goods that the typed words are found with; blank words send nothing. */
@RunWith(RobolectricTestRunner.class)
public class LhYyActivityTest {
    /**
     * Started in startServer and stopped in stopServer. The test reads its expected rows from this
     * server with plain SQL.
     */
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BjReports.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void findsTheGoodsTakenForTheTypedWords() throws Exception {
        BjReports.signIn("U002", "S002", "春熙路店", false);
        LhYyActivity screen = Robolectric.buildActivity(LhYyActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.recycleview_my);
        EditText words = screen.findViewById(R.id.selectEdtext);

        // The text is only two spaces, so it counts as blank. The toast is read right after the
        // click, with no await.
        words.setText("  ");
        screen.findViewById(R.id.tongxunlu_sousuo).performClick();
        assertEquals("请输入搜索条件", ShadowToast.getTextOfLatestToast());

        words.setText("佐餐");
        screen.findViewById(R.id.tongxunlu_sousuo).performClick();
        JSONArray goods = server.rows("SELECT G.GOODSCODE, G.GOODSNAME, U.PLACE FROM GOODS G JOIN BJREPORTS_GOODSUSE U ON U.GOODSID = G.GOODSID"
                + " WHERE U.REMARK LIKE '%佐餐%' ORDER BY G.GOODSCODE");
        // The assertion is held back until the row count equals the count the SQL produced. Row
        // 0's tvMessage holds the code and the name on separate lines, so it is split on the
        // newline before each part is compared.
        ServerStandIn.await(() -> list.getAdapter().getItemCount() == goods.length());
        String first = BjReports.rowText(list, 0, R.id.tvMessage);
        assertEquals("商品编号：" + goods.getJSONObject(0).getString("GOODSCODE"), first.split("\n")[0]);
        assertEquals("商品名称：" + goods.getJSONObject(0).getString("GOODSNAME"), first.split("\n")[1]);

        words.setText("没有的词");
        screen.findViewById(R.id.tongxunlu_sousuo).performClick();
        // Waiting for a zero count first makes sure the old 佐餐 rows are gone before the latest
        // toast is read.
        ServerStandIn.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
    }
}
