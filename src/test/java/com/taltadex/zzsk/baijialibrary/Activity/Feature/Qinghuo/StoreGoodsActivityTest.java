/*
 * Exercises a shop's goods request against a BusinessServer shared by the class, using resource
 * IDs from the com.lanrivik.peisong R class. request opens StoreSelectGoodsActivity, waits for the
 * full goods list and searches by a word. It checks the single hit's stock against the shop's
 * STOCK rows and enters a quantity in the goods dialog. The main test then opens
 * StoreGoodsActivity, submits the line through the menu, and checks that a bill number ties the
 * line to the new bill. The other test checks that a non-numeric quantity and a zero quantity are
 * refused without writing a line.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Qinghuo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BusinessServer;

/** A shop's goods request to head office: find goods with the shop's stock, put them on the request, submit it. */
@RunWith(RobolectricTestRunner.class)
public class StoreGoodsActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void signIn() {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
    }

    /** The row at index i of the list (index 0 is the first goods row). */
    private static View row(Activity screen, int i) {
        RecyclerView list = screen.findViewById(R.id.recycleview_my);
        // Creates a holder with a throwaway FrameLayout as parent and view type 0, then binds it
        // at i, so a row is read without layout. This relies on the list using view type 0 for its
        // goods rows.
        RecyclerView.ViewHolder holder = list.getAdapter().onCreateViewHolder(new FrameLayout(screen), 0);
        list.getAdapter().onBindViewHolder(holder, i);
        return holder.itemView;
    }

    private static int rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycleview_my);
        return list.getAdapter().getItemCount();
    }

    /** Searches the goods, opens the first one's card and asks for num of it. */
    private static StoreSelectGoodsActivity request(String word, String num) throws Exception {
        StoreSelectGoodsActivity select = Robolectric.buildActivity(StoreSelectGoodsActivity.class, new Intent()).setup().get();
        // The list first shows every goods row, so before the search its count equals the number
        // of GOODS rows.
        int all = server.rows("SELECT * FROM GOODS").length();
        ServerStandIn.await(() -> rows(select) == all);
        ((EditText) select.findViewById(R.id.edSearch)).setText(word);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the refresh header closes
        select.findViewById(R.id.ivSearch).performClick();
        // The search word must match exactly one goods item.
        ServerStandIn.await(() -> rows(select) == 1);
        View goods = row(select, 0);
        // Stock is summed over shop S002 for goods whose name contains the word, passed to LOCATE
        // as a bound parameter. With a single match, this is that item's stock.
        String stock = server.rows("SELECT SUM(S.NUM) AS N FROM STOCK S JOIN GOODS G ON G.GOODSID = S.GOODSID"
                + " WHERE S.ORGID = 'S002' AND LOCATE(?, G.GOODSNAME) > 0", word).getJSONObject(0).getString("N");
        assertEquals("库存：" + stock, ((TextView) goods.findViewById(R.id.tvGoodsnum)).getText().toString());
        goods.findViewById(R.id.tvLookmore).performClick();
        // The goods card is the latest dialog, the one opened by the tvLookmore click.
        Dialog card = ShadowDialog.getLatestDialog();
        ((EditText) card.findViewById(R.id.etNum)).setText(num);
        card.findViewById(R.id.tvSure).performClick();
        return select;
    }

    @Test
    public void requestsGoodsAndSubmitsTheRequest() throws Exception {
        signIn();
        request("雪花", "5");
        ServerStandIn.await(() -> "加入请货单成功".equals(ShadowToast.getTextOfLatestToast()));
        // A line not yet on a bill has an empty BILLNO, and the entered quantity 5 must be stored
        // as 5.
        assertEquals(5, server.rows("SELECT NUM FROM ORDERS_REQLINE WHERE GOODSID = 'G06' AND BILLNO = ''").getJSONObject(0).getInt("NUM"));

        StoreGoodsActivity screen = Robolectric.buildActivity(StoreGoodsActivity.class, new Intent()).setup().get();
        ServerStandIn.await(() -> rows(screen) == 1);
        // The request screen lists the line just added, labelled with its quantity instead of
        // stock.
        assertEquals("数量：5", ((TextView) row(screen, 0).findViewById(R.id.tvGoodsnum)).getText().toString());

        // Advances the main looper one second before opening the menu, as on the selection screen.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        screen.findViewById(R.id.bmb).performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        ((ViewGroup) shadowOf(menu).getView()).getChildAt(2).performClick();
        ServerStandIn.await(() -> server.rows("SELECT * FROM ORDERS_REQBILL WHERE ORGID = 'S002'").length() == 1);
        String billNo = server.rows("SELECT BILLNO FROM ORDERS_REQBILL").getJSONObject(0).getString("BILLNO");
        // The line's BILLNO must now equal the new bill's number, and the screen's list empties
        // once nothing is left unbilled.
        assertEquals(billNo, server.rows("SELECT BILLNO FROM ORDERS_REQLINE WHERE GOODSID = 'G06'").getJSONObject(0).getString("BILLNO"));
        ServerStandIn.await(() -> rows(screen) == 0);
    }

    @Test
    public void refusesANumberThatIsNotAPositiveWholeNumber() throws Exception {
        signIn();
        // A quantity that is not a number is refused at once with a toast.
        request("青岛", "两箱");
        assertEquals("数量错误", ShadowToast.getTextOfLatestToast());
        // A fresh selection screen is used for each attempt. Zero is a number but is refused by a
        // toast that the test waits for.
        request("青岛", "0");
        ServerStandIn.await(() -> "数量必须大于0".equals(ShadowToast.getTextOfLatestToast()));
        // Neither attempt may have stored a line for this goods item.
        assertEquals(0, server.rows("SELECT * FROM ORDERS_REQLINE WHERE GOODSID = 'G07'").length());
    }
}
