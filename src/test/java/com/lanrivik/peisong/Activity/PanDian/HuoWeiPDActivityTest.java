/*
 * Tests the stocktaking flow from the location list through the goods list to the count screen,
 * checking the rows the server stores in DELIVERY_COUNTS. settings() writes two preferences that
 * pick batch counting and whether a recount adds to the earlier one; they are set before the count
 * screen is built. next() builds the activity that a screen started from that screen's own intent,
 * so screens chain as a user would reach them, while detail() opens the count screen directly.
 * Each stored DIFFNUM is checked to equal the counted quantity minus the book quantity that book()
 * sums for the location.
 */
package com.lanrivik.peisong.Activity.PanDian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubserver.BusinessServer;

/**
 * Stocktaking: a storage location chosen, its goods listed, a goods' lines counted with or without
 * batches as the settings say, and the counts stored by the server with their difference to the book.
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

    private static void settings(boolean batches, boolean append) {
        // commit writes synchronously, so a screen built next already sees both flags.
        RuntimeEnvironment.getApplication().getSharedPreferences("Manage", Context.MODE_PRIVATE).edit()
                .putBoolean("pihaopandian", batches).putBoolean("nofjfg", append).commit();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Fails unless the last activity that `from` started is of `type`. The new screen is then
        // built from that same intent, so its extras carry over.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static HWPDMXActivity detail(String whid, String goodsid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HWPDMXActivity.class)
                .putExtra("goodsid", goodsid).putExtra("whid", whid).putExtra("position", 0).putExtra("num", 1);
        return Robolectric.buildActivity(HWPDMXActivity.class, intent).setup().get();
    }

    private static JSONArray counts(String whid, String goodsid) throws Exception {
        // Ordered by BATCHCODE. A count made without batches gives the goods a single row.
        return server.rows("SELECT BATCHCODE, BOOKNUM, ACTUALNUM, DIFFNUM, STATES FROM DELIVERY_COUNTS WHERE WHID = ? AND GOODSID = ?"
                + " ORDER BY BATCHCODE", whid, goodsid);
    }

    private static String book(String whid, String goodsid) throws Exception {
        // The book quantity is the sum over the location's warehouse code, for example batches of
        // 3 and 4 giving 7.
        return server.rows("SELECT SUM(B.NUM) AS N FROM DELIVERY_WAREHOUSE W JOIN DELIVERY_BOOK B ON B.ORGID = W.ORGID"
                + " AND B.WHCODE = W.WHCODE WHERE W.WHID = ? AND B.GOODSID = ?", whid, goodsid).getJSONObject(0).getString("N");
    }

    @Test
    public void countsTheChosenLocationsGoodsAndStoresTheDifference() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        settings(false, true);
        HuoWeiPDActivity locations = Robolectric.buildActivity(HuoWeiPDActivity.class).setup().get();
        ListView list = locations.findViewById(R.id.lv_pandian_selContent);
        JSONArray expected = server.rows("SELECT WHID, WHNAME FROM DELIVERY_WAREHOUSE WHERE ORGID = 'S002' ORDER BY WHCODE");
        // The list is ready once it has exactly as many rows as S002 has locations.
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == expected.length());
        String whid = expected.getJSONObject(0).getString("WHID");
        // The row view is built from the adapter and passed to performItemClick, as a tap on it
        // would be.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(expected.getJSONObject(0).getString("WHNAME"), ((TextView) row.findViewById(R.id.teHuoWeiMc)).getText().toString());
        list.performItemClick(row, 0, 0);

        HWPDXiangQingActivity goods = next(locations, HWPDXiangQingActivity.class);
        RecyclerView rows = goods.findViewById(R.id.puviewHeadSale);
        JSONArray stocked = server.rows("SELECT DISTINCT G.GOODSID, G.GOODSNAME, G.GOODSCODE FROM STOCK S JOIN GOODS G ON G.GOODSID = S.GOODSID"
                + " WHERE S.ORGID = 'S002' ORDER BY G.GOODSCODE");
        // The count of 2 extra items allows for the refresh header and the load-more footer.
        ServerStandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == stocked.length() + 2);
        // Position 2 is the second goods, index 1 of `stocked`.
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(2));
        rows.getAdapter().bindViewHolder(holder, 2);
        assertEquals(stocked.getJSONObject(1).getString("GOODSNAME"), ((TextView) holder.itemView.findViewById(R.id.tv_PDXQ_MC)).getText().toString());
        holder.itemView.performClick();

        String goodsid = stocked.getJSONObject(1).getString("GOODSID");
        HWPDMXActivity count = next(goods, HWPDMXActivity.class);
        TextView bookView = count.findViewById(R.id.tv_pdmx_zmsl);
        String book = book(whid, goodsid);
        // Waiting until the screen shows the book quantity makes sure the comparison base has
        // loaded before the count is typed.
        ServerStandIn.await(() -> bookView.getText().toString().equals(book));
        ((EditText) count.findViewById(R.id.tv_pdmx_spsl)).setText("7");
        count.findViewById(R.id.btn_pd_pdsure).performClick();
        // The screen finishes only after the count has been saved.
        ServerStandIn.await(count::isFinishing);
        JSONObject stored = counts(whid, goodsid).getJSONObject(0);
        assertEquals("完", stored.getString("STATES"));
        // The difference is counted minus book; for example, 7 counted against a book of 10 stores
        // -3.
        assertEquals(0, new BigDecimal("7").subtract(new BigDecimal(book)).compareTo(new BigDecimal(stored.getString("DIFFNUM"))));
    }

    @Test
    public void aRecheckAddsToTheEarlierCountOrReplacesItAsTheSettingSays() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        for (boolean append : new boolean[]{true, false}) {
            settings(false, append);
            // Each setting counts its own goods, so the first run's counts do not affect the
            // second.
            String goodsid = append ? "G06" : "G07";
            // Two counts in a row, 4 then 3: adding gives 7 and replacing gives 3, as asserted
            // below.
            for (String typed : new String[]{"4", "3"}) {
                HWPDMXActivity count = detail("W002", goodsid);
                TextView bookView = count.findViewById(R.id.tv_pdmx_zmsl);
                // Typing waits for the book quantity, so each screen has its data before the
                // count.
                ServerStandIn.await(() -> bookView.getText().length() > 0);
                ((EditText) count.findViewById(R.id.tv_pdmx_spsl)).setText(typed);
                count.findViewById(R.id.btn_pd_pdsure).performClick();
                ServerStandIn.await(count::isFinishing);
            }
            JSONObject stored = counts("W002", goodsid).getJSONObject(0);
            assertEquals(append ? 7 : 3, new BigDecimal(stored.getString("ACTUALNUM")).intValue());
            assertEquals(0, new BigDecimal(stored.getString("ACTUALNUM")).subtract(new BigDecimal(book("W002", goodsid)))
                    .compareTo(new BigDecimal(stored.getString("DIFFNUM"))));
        }
    }

    @Test
    public void batchStocktakingCountsEachBatchAndTheLastOneFinishesTheGoods() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S003");
        settings(true, true);
        JSONArray batches = server.rows("SELECT B.BATCHCODE, B.NUM FROM DELIVERY_BOOK B WHERE B.ORGID = 'S003' AND B.GOODSID = 'G01'"
                + " AND B.WHCODE = 'CK003' ORDER BY B.BATCHCODE");
        assertEquals(2, batches.length());
        HWPDMXActivity count = detail("W003", "G01");
        // In batch mode, the single confirm button is hidden and each batch line has its own
        // submit button.
        assertEquals(View.GONE, count.findViewById(R.id.btn_pd_pdsure).getVisibility());
        ListView lines = count.findViewById(R.id.lv_pd_pihao);
        ServerStandIn.await(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == batches.length());

        View first = lines.getAdapter().getView(0, null, lines);
        assertEquals(batches.getJSONObject(0).getString("BATCHCODE"), ((TextView) first.findViewById(R.id.pd_pihaoadapter_pihao)).getText().toString());
        // An empty batch line is refused with a toast and stores nothing.
        first.findViewById(R.id.pd_pihaoadapter_submit).performClick();
        assertEquals("请输入查询条件", ShadowToast.getTextOfLatestToast());
        assertEquals(0, counts("W003", "G01").length());

        // searched for by "B", the second batch is the only one shown, yet not the last one to count
        ((EditText) count.findViewById(R.id.et_pd_suosoucontent)).setText("B");
        // The search by "B" leaves one line, which is the second batch.
        count.findViewById(R.id.iv_suosou).performClick();
        assertEquals(1, lines.getAdapter().getCount());
        View second = lines.getAdapter().getView(0, null, lines);
        assertEquals(batches.getJSONObject(1).getString("BATCHCODE"), ((TextView) second.findViewById(R.id.pd_pihaoadapter_pihao)).getText().toString());
        ((EditText) second.findViewById(R.id.pd_pihaoadapter_spsl)).setText("5");
        second.findViewById(R.id.pd_pihaoadapter_submit).performClick();
        // Exactly one row is stored for the goods after the first batch count.
        ServerStandIn.await(() -> counts("W003", "G01").length() == 1);
        // Position 1 shows the second batch again with 5.00, so the full list is back after the
        // save.
        ServerStandIn.await(() -> "5.00".equals(((EditText) lines.getAdapter().getView(1, null, lines)
                .findViewById(R.id.pd_pihaoadapter_spsl)).getText().toString()));
        // The screen stays open because the first batch has not been counted yet.
        assertFalse(count.isFinishing());
        JSONObject counted = counts("W003", "G01").getJSONObject(0);
        // A goods with batches still to count stores a different STATES value than a finished one.
        assertEquals("盘", counted.getString("STATES"));
        // The difference is the counted 5 minus the second batch's own book quantity, not the
        // goods' total.
        assertEquals(5 - batches.getJSONObject(1).getInt("NUM"), new BigDecimal(counted.getString("DIFFNUM")).intValue());

        // The first line is built again from the adapter, because the view read earlier comes from
        // the list before the save.
        first = lines.getAdapter().getView(0, null, lines);
        ((EditText) first.findViewById(R.id.pd_pihaoadapter_spsl)).setText("2");
        first.findViewById(R.id.pd_pihaoadapter_submit).performClick();
        // Counting the last batch finishes the screen and the goods.
        ServerStandIn.await(count::isFinishing);
        // Rows are ordered by BATCHCODE, so index 0 is the first batch's row.
        JSONObject last = counts("W003", "G01").getJSONObject(0);
        assertEquals("完", last.getString("STATES"));
        assertEquals(2 - batches.getJSONObject(0).getInt("NUM"), new BigDecimal(last.getString("DIFFNUM")).intValue());
    }

    @Test
    public void anEmptyOrUnreadableCountIsRefused() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S004");
        settings(false, true);
        HWPDMXActivity count = detail("W004", "G02");
        TextView bookView = count.findViewById(R.id.tv_pdmx_zmsl);
        ServerStandIn.await(() -> bookView.getText().length() > 0);
        // An empty count is refused on the screen before anything is sent.
        count.findViewById(R.id.btn_pd_pdsure).performClick();
        assertEquals("请填写实盘数量", ShadowToast.getTextOfLatestToast());
        ((EditText) count.findViewById(R.id.tv_pdmx_spsl)).setText("abc");
        count.findViewById(R.id.btn_pd_pdsure).performClick();
        // A non-numeric count gets past the screen, and the failure toast with its code shows the
        // server's refusal.
        ServerStandIn.await(() -> "操作失败：4002".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the screen stays open and no count row is stored.
        assertTrue(!count.isFinishing());
        assertEquals(0, counts("W004", "G02").length());
    }
}
