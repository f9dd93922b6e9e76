/*
 * Checks the member details screen for card M5 across three tabs that refill the same list,
 * listMemberShip. The tabs are the card, its purchases and its tags. Expected rows are read from
 * the server. A tag row's add icon starts SelectMemberTag with the card id and the card's current
 * tags as a JSON array string. Rows are bound through row() without layout. Tabs are clicked
 * through tap(), which forces ButterKnife's debounce flag so the second and third taps are not
 * dropped.
 */
package com.lanrivik.peisong.Activity.Feature.HuiYuan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import stubserver.BusinessServer;

/** 会员详情: the card, its purchases and its tags; a tag row opens the tag choice with the card's tags. */
@RunWith(RobolectricTestRunner.class)
public class MembershipDetailsActivityTest {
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
     * Creates and binds a holder for one position through the adapter; callers read their views
     * from its itemView.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return row;
    }

    /** A tap on a bound tab; ButterKnife's one-tap flag is set as its posted re-enabling would. */
    private static void tap(View view) throws Exception {
        // Idle the main looper before forcing the static flag, so any re-enabling already posted
        // runs first; the static field takes null as target.
        shadowOf(Looper.getMainLooper()).idle();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
    }

    @Test
    public void aCardsPurchasesAndTagsAreShown() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        // hy_id is the card id matched as CARDID M5 in the queries below.
        MembershipDetailsActivity screen = Robolectric.buildActivity(MembershipDetailsActivity.class, new Intent()
                .putExtra("hy_id", "M5").putExtra("name", "会员5").putExtra("phone", "13900001005")).setup().get();
        RecyclerView list = screen.findViewById(R.id.listMemberShip);
        // Three rows: the card entry between two extra rows, so position 1 shows "No." followed by
        // its CARDCODE.
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("No.VIP10005", ((TextView) row(list, 1).itemView.findViewById(R.id.itemTeMemShioCkxx_Code)).getText().toString());

        tap(screen.findViewById(R.id.teMemberShipZJGM));
        // Newest sale first, ties broken by SALEID descending, the order the first row is expected
        // in.
        JSONArray bought = server.rows("SELECT G.GOODSNAME FROM SALES S JOIN GOODS G ON G.GOODSID = S.GOODSID WHERE S.CARDID = 'M5'"
                + " ORDER BY S.SALEDATE DESC, S.SALEID DESC");
        // Checked right after the tap with no wait, so the purchases must be in the list by the
        // time the tap returns.
        assertEquals(bought.length() + 2, list.getAdapter().getItemCount());
        assertEquals(bought.getJSONObject(0).getString("GOODSNAME"), ((TextView) row(list, 1).itemView.findViewById(R.id.iteTeMemZJGM_Name)).getText().toString());

        tap(screen.findViewById(R.id.teMemberShipHYBQ));
        JSONArray tags = server.rows("SELECT T.BQMC FROM MEMBERS_CARDTAGS C JOIN MEMBERS_TAGS T ON T.BQID = C.BQID WHERE C.CARDID = 'M5' ORDER BY T.BQID");
        assertEquals(tags.length() + 2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder tag = row(list, 1);
        assertEquals(tags.getJSONObject(0).getString("BQMC"), ((TextView) tag.itemView.findViewById(R.id.itemTeMemShipHYBQ)).getText().toString());
        // The first tag row's add icon, not the row itself, starts the tag choice.
        tag.itemView.findViewById(R.id.imageMemBQAdd).performClick();
        Intent choose = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectMemberTag.class.getName(), choose.getComponent().getClassName());
        assertEquals("M5", choose.getStringExtra("id"));
        // The array extra holds one entry per tag the card currently has.
        assertEquals(tags.length(), new JSONArray(choose.getStringExtra("array")).length());
    }
}
