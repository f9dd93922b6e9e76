/*
 * Drives this package's stocktaking screens against one BusinessServer. Each test first signs in
 * through signIn, which also writes the three MyUser preferences the screens read. The first test
 * goes from the location list to the barcode search and the count screen, building each step with
 * next() from the intent the previous screen recorded, and checks the row stored for W002 and G04.
 * The second opens the count screen directly, counts two batches of G05 at W004 and checks each
 * row's state. Both tests also check that the stored difference equals the counted quantity minus
 * the book quantity.
 */
package com.taltadex.zzsk.baijialibrary.Activity.PanDian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrivik.peisong.ServerStandIn;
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
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubserver.BusinessServer;

/**
 * Stocktaking of the second package, whose batch, book-quantity and append/overwrite choices come
 * from the login's preferences (phpd, pdnum, pdlx): a location chosen, a goods found by its barcode,
 * its lines counted, and the counts stored by the server with their difference to the book.
 */
@RunWith(RobolectricTestRunner.class)
public class HuoWeiPDActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The shop becomes the sign-in's shop, and the three strings go to phpd, pdnum and pdlx in
     * that order: "N", "Y", "覆盖" in the first test and "Y", "N", "" in the second.
     */
    private static void signIn(String shop, String batches, String showBook, String way) {
        ServerStandIn.signIn(0, "U002", "E01", shop);
        RuntimeEnvironment.getApplication().getSharedPreferences("MyUser", Context.MODE_PRIVATE).edit()
                .putString("phpd", batches).putString("pdnum", showBook).putString("pdlx", way).commit();
    }

    /**
     * Checks the recorded intent's target and then builds that class with the same intent, so its
     * extras reach the new screen. getNextStartedActivity takes the intent, so each recorded start
     * can be used only once.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Ordering by BATCHCODE lines these rows up by index with the DELIVERY_BOOK rows, which are
     * ordered the same way.
     */
    private static JSONArray counts(String whid, String goodsid) throws Exception {
        return server.rows("SELECT BATCHCODE, BOOKNUM, ACTUALNUM, DIFFNUM, STATES FROM DELIVERY_COUNTS WHERE WHID = ? AND GOODSID = ?"
                + " ORDER BY BATCHCODE", whid, goodsid);
    }

    @Test
    public void findsTheGoodsByBarcodeAndStoresItsCountWithTheDifference() throws Exception {
        signIn("S002", "N", "Y", "覆盖");
        HuoWeiPDActivity locations = Robolectric.buildActivity(HuoWeiPDActivity.class).setup().get();
        ListView list = locations.findViewById(R.id.lv_pandian_selContent);
        // For this sign-in the list should show two locations; the click on row 0 passes a new
        // view, position 0 and id 0.
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        HWPDXiangQingActivity goods = next(locations, HWPDXiangQingActivity.class);
        JSONObject wanted = server.rows("SELECT GOODSID, BARCODE FROM GOODS WHERE GOODSID = 'G04'").getJSONObject(0);
        ((EditText) goods.findViewById(R.id.et_pd_xiangqing_select)).setText(wanted.getString("BARCODE"));
        goods.findViewById(R.id.btn_pd_xiangqing_select).performClick();
        // The search result comes from the server, so the test waits until a next screen has been
        // recorded before taking it.
        ServerStandIn.await(() -> shadowOf(goods).peekNextStartedActivity() != null);

        HWPDMXActivity count = next(goods, HWPDMXActivity.class);
        // The book quantity is the sum of NUM over the DELIVERY_BOOK rows of S002, CK002 and G04;
        // with pdnum "Y" it is shown in tv_pdmx_zmsl.
        String book = server.rows("SELECT SUM(NUM) AS N FROM DELIVERY_BOOK WHERE ORGID = 'S002' AND WHCODE = 'CK002' AND GOODSID = 'G04'")
                .getJSONObject(0).getString("N");
        TextView bookView = count.findViewById(R.id.tv_pdmx_zmsl);
        ServerStandIn.await(() -> bookView.getText().toString().equals(book));
        // With no count entered, the confirm is refused with this toast and the screen stays open.
        count.findViewById(R.id.btn_pd_pdsure).performClick();
        assertEquals("请填写实盘数量", ShadowToast.getTextOfLatestToast());
        ((EditText) count.findViewById(R.id.tv_pdmx_spsl)).setText("9");
        count.findViewById(R.id.btn_pd_pdsure).performClick();
        ServerStandIn.await(count::isFinishing);
        JSONObject stored = counts("W002", "G04").getJSONObject(0);
        assertEquals("完", stored.getString("STATES"));
        // DIFFNUM is read through BigDecimal so text with decimals parses; with a book of 5 and a
        // count of 9 it must be 4.
        assertEquals(9 - Integer.parseInt(book), new BigDecimal(stored.getString("DIFFNUM")).intValue());
    }

    @Test
    public void batchCountsHideTheBookWhenAskedAndTheLastBatchFinishesTheGoods() throws Exception {
        signIn("S004", "Y", "N", "");
        JSONArray batches = server.rows("SELECT BATCHCODE, NUM FROM DELIVERY_BOOK WHERE ORGID = 'S004' AND WHCODE = 'CK004'"
                + " AND GOODSID = 'G05' ORDER BY BATCHCODE");
        // The count screen is opened with its extras (goodsid, whid, position, num) set directly,
        // without the location and search steps.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HWPDMXActivity.class)
                .putExtra("goodsid", "G05").putExtra("whid", "W004").putExtra("position", 0).putExtra("num", 1);
        HWPDMXActivity count = Robolectric.buildActivity(HWPDMXActivity.class, intent).setup().get();
        ListView lines = count.findViewById(R.id.lv_pd_pihao);
        ServerStandIn.await(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == batches.length());
        View first = lines.getAdapter().getView(0, null, lines);
        // With pdnum "N" the book column of each batch row is GONE.
        assertEquals(View.GONE, first.findViewById(R.id.zmsl).getVisibility());
        assertEquals("已盘数量：0", ((TextView) first.findViewById(R.id.teItemPD_yp)).getText().toString());
        first.findViewById(R.id.pd_pihaoadapter_submit).performClick();
        assertEquals("输入盘点数量", ShadowToast.getTextOfLatestToast());

        ((EditText) first.findViewById(R.id.pd_pihaoadapter_spsl)).setText("1");
        first.findViewById(R.id.pd_pihaoadapter_submit).performClick();
        // Each getView with a null view builds a new row from the adapter's current data, so it is
        // called again to see the updated "已盘数量：1.00".
        ServerStandIn.await(() -> "已盘数量：1.00".equals(((TextView) lines.getAdapter().getView(0, null, lines)
                .findViewById(R.id.teItemPD_yp)).getText().toString()));
        View second = lines.getAdapter().getView(1, null, lines);
        ((EditText) second.findViewById(R.id.pd_pihaoadapter_spsl)).setText("6");
        second.findViewById(R.id.pd_pihaoadapter_submit).performClick();
        // Submitting the second and last batch finishes the screen.
        ServerStandIn.await(count::isFinishing);
        JSONArray stored = counts("W004", "G05");
        // The first batch's row holds "盘" and the last batch's row "完".
        assertEquals("盘", stored.getJSONObject(0).getString("STATES"));
        assertEquals("完", stored.getJSONObject(1).getString("STATES"));
        // Checks both rows pairwise by index: a batch with ACTUALNUM 6 and a book NUM of 4 must
        // have DIFFNUM 2.
        for (int i = 0; i < 2; i++) {
            assertEquals(new BigDecimal(stored.getJSONObject(i).getString("ACTUALNUM")).intValue() - batches.getJSONObject(i).getInt("NUM"),
                    new BigDecimal(stored.getJSONObject(i).getString("DIFFNUM")).intValue());
        }
    }
}
