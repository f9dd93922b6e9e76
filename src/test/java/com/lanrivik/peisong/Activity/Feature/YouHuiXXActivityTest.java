/*
 * Tests the promotions screen. After sign-in and the logo setting, the list puviewHeadSale must
 * show every promotion in MEMBERS_PROMOS whose end date has not passed, latest start first. Typing
 * a goods name into edSwitch narrows the list. Tapping the remaining row fills detailPopup with
 * the goods bought and the goods given.
 */
package com.lanrivik.peisong.Activity.Feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BusinessServer;

/** 优惠信息: the running promotions, narrowed by goods name; a tap shows what is bought and what is given. */
@RunWith(RobolectricTestRunner.class)
public class YouHuiXXActivityTest {
    /**
     * Shared by every test of the class: started once before the first test and stopped after the
     * last.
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

    /**
     * Creates and binds a view holder for one position through the adapter, so the text can be
     * read without layout; the view must be a TextView.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theRunningPromotionsAreListedNarrowedAndShown() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        // Stored before the screen is built; commit writes synchronously, so setupActivity below
        // sees the value.
        RuntimeEnvironment.getApplication().getSharedPreferences("IP", Context.MODE_PRIVATE).edit().putString("logoImage", "bct").commit();
        YouHuiXXActivity screen = Robolectric.setupActivity(YouHuiXXActivity.class);
        RecyclerView list = screen.findViewById(R.id.puviewHeadSale);
        // ENDDATE >= CURRENT_DATE keeps only running promotions, and the sort puts the latest
        // start first.
        JSONArray running = server.rows("SELECT G.GOODSNAME FROM MEMBERS_PROMOS P JOIN GOODS G ON G.GOODSID = P.GOODSID"
                + " WHERE P.ENDDATE >= CURRENT_DATE ORDER BY P.STARTDATE DESC");
        // The refresh header and the footer around the promotions.
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == running.length() + 2);
        // The goods name is shown followed by an ideographic space.
        assertEquals(running.getJSONObject(0).getString("GOODSNAME") + "　", rowText(list, 1, R.id.teYHXXgoods));

        // Needs at least two running promotions; the second one's goods name becomes the filter.
        String wanted = running.getJSONObject(1).getString("GOODSNAME");
        ((EditText) screen.findViewById(R.id.edSwitch)).setText(wanted);
        // Checked with no wait, so filtering happens as the text is set; 3 means one matching
        // promotion plus the header and footer.
        assertEquals(3, list.getAdapter().getItemCount());
        // Exact specs and a layout are needed before findViewHolderForAdapterPosition returns a
        // holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        TextView details = screen.detailPopup.getContentView().findViewById(R.id.itemTeBottomPopuContent_true);
        ServerStandIn.await(() -> details.getText().toString().contains(wanted));
        // GOODS is joined a second time on FREEGOODSID for the name of the free goods, which the
        // popup must show after 赠送.
        String given = server.rows("SELECT F.GOODSNAME FROM MEMBERS_PROMOS P JOIN GOODS G ON G.GOODSID = P.GOODSID"
                + " JOIN GOODS F ON F.GOODSID = P.FREEGOODSID WHERE G.GOODSNAME = ?", wanted).getJSONObject(0).getString("GOODSNAME");
        assertTrue(details.getText().toString().contains("赠送" + given));
    }
}
