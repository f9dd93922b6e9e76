/*
 * Signs in as U002 of enterprise E01 at S002, opens the promotions screen and compares it with
 * rows read directly from the server's tables: E01 promotions whose end date is today or later,
 * newest start first, each with the bought and the free goods name. The list must hold those rows
 * plus two extra items. Tapping a promotion opens a popup whose list must have two entries, and
 * the second entry is bound by hand and checked.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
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

import stubserver.BusinessServer;

/** 优惠信息 of the second package: the enterprise's running promotions; a tap shows the promotion's summary and details. */
@RunWith(RobolectricTestRunner.class)
public class YouHuiXXActivityTest {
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
    public void aTappedPromotionShowsWhatIsBoughtAndGiven() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        YouHuiXXActivity screen = Robolectric.setupActivity(YouHuiXXActivity.class);
        RecyclerView list = screen.findViewById(R.id.xrecycleYHXX);
        JSONArray running = server.rows("SELECT G.GOODSNAME, F.GOODSNAME AS FREE FROM MEMBERS_PROMOS P JOIN GOODS G ON G.GOODSID = P.GOODSID"
                + " JOIN GOODS F ON F.GOODSID = P.FREEGOODSID WHERE P.ENTID = 'E01' AND P.ENDDATE >= CURRENT_DATE ORDER BY P.STARTDATE DESC");
        // The adapter may not be set when waiting starts, hence the null check before counting.
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == running.length() + 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // When position 0 is a header, position 2 is the second promotion, which is why the texts
        // are compared with index 1 of the query result.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        RecyclerView lines = screen.popupWindow.getContentView().findViewById(R.id.recycleview_my);
        ServerStandIn.await(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 2);
        // The popup's list is never laid out, so a holder for position 1 is created and bound
        // directly through the adapter before its texts are read.
        RecyclerView.ViewHolder detail = lines.getAdapter().createViewHolder(lines, lines.getAdapter().getItemViewType(1));
        lines.getAdapter().bindViewHolder(detail, 1);
        String text = ((TextView) detail.itemView.findViewById(R.id.itemYHXXcontent)).getText().toString();
        assertTrue(text, text.startsWith("购买" + running.getJSONObject(1).getString("GOODSNAME")));
        assertTrue(text, text.contains("\n赠送" + running.getJSONObject(1).getString("FREE")));
        assertEquals("明细", ((TextView) detail.itemView.findViewById(R.id.itemYHXXTitle)).getText().toString());
    }
}
