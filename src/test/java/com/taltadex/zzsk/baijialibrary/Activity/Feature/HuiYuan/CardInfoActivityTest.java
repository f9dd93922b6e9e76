/*
 * Follows one member from creation to display across four screens. It adds the member through
 * AddCardInfoActivity with a texted code, then searches by mobile in CardInfoActivity. It checks
 * that the search opens MemberDataActivity with one matching row, and opens that row in
 * CarinfoDetailsActivity2 to compare its fields with server rows. A click in Robolectric only
 * records the started intent, so each next screen is built from the intent taken off the shadow.
 * Two shorter tests cover an empty search and a details screen opened with no extras.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.MemberDataActivity;
import com.taltadex.zzsk.baijialibrary.R;
import com.lanrivik.peisong.Activity.START.Screens;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.BusinessServer;

/** 会员信息 of the second package: a member is looked up, listed by 会员查询 and shown by 会员信息. */
@RunWith(RobolectricTestRunner.class)
public class CardInfoActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The row of the list as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        // Creates and binds a holder directly through the adapter, so a row can be read without
        // the RecyclerView laying itself out. The view type comes from the position, so the right
        // layout is bound.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void aMemberAddedIsFoundAndShown() throws Exception {
        ServerStandIn.signIn(2, "U002", "E01", "S002");
        // The add flow is completed only with this tenant value. It is committed before
        // setupActivity so the new screen sees it.
        RuntimeEnvironment.getApplication().getSharedPreferences("IP", Context.MODE_PRIVATE).edit().putString("logoImage", "jiukelai").commit();
        AddCardInfoActivity add = Robolectric.setupActivity(AddCardInfoActivity.class);
        ((TextView) add.findViewById(R.id.edXM)).setText("周宁");
        ((TextView) add.findViewById(R.id.edSJ)).setText("13955554444");
        add.findViewById(R.id.btnCardYZM).performClick();
        // Waits until the server has stored exactly one code for this phone before reading it on
        // the next line.
        ServerStandIn.await(() -> server.rows("SELECT CODE FROM MEMBERS_SMS WHERE PHONE = '13955554444'").length() == 1);
        ((TextView) add.findViewById(R.id.edCardYZM)).setText(server.rows("SELECT CODE FROM MEMBERS_SMS WHERE PHONE = '13955554444'")
                .getJSONObject(0).getString("CODE"));
        add.submitCard(null);
        // The submit reply arrives asynchronously. The member row appearing marks it as done.
        ServerStandIn.await(() -> server.rows("SELECT CARDID FROM MEMBERS WHERE MOBILE = '13955554444'").length() == 1);
        // The card code and the issuing shop's name come from joining ORGS on ORGID. They are
        // compared later with the labels on the details screen.
        JSONObject card = server.rows("SELECT M.CARDCODE, O.ORGNAME FROM MEMBERS M JOIN ORGS O ON O.ORGID = M.ORGID"
                + " WHERE M.MOBILE = '13955554444'").getJSONObject(0);

        CardInfoActivity info = Robolectric.setupActivity(CardInfoActivity.class);
        ((EditText) info.findViewById(R.id.selectEdtext)).setText("13955554444");
        // Runs the search directly. Its only visible result is the started intent.
        info.SelectBtn(null);
        Intent lookUp = shadowOf(info).getNextStartedActivity();
        assertEquals(MemberDataActivity.class.getName(), lookUp.getComponent().getClassName());

        MemberDataActivity found = Robolectric.buildActivity(MemberDataActivity.class, lookUp).setup().get();
        // The result list is reached as the first RecyclerView inside puviewHeadSale.
        RecyclerView rows = Screens.first(found.findViewById(R.id.puviewHeadSale), RecyclerView.class);
        // Exactly one row is expected, for the mobile of the member added above.
        ServerStandIn.await(() -> rows.getAdapter().getItemCount() == 1);
        View first = row(rows, 0);
        assertEquals("周宁", ((TextView) first.findViewById(R.id.cardName)).getText().toString());
        // Clicking the bound row view fires the item's listener, which records the details intent.
        first.performClick();
        Intent details = shadowOf(found).getNextStartedActivity();
        assertEquals(CarinfoDetailsActivity2.class.getName(), details.getComponent().getClassName());

        CarinfoDetailsActivity2 shown = Robolectric.buildActivity(CarinfoDetailsActivity2.class, details).setup().get();
        ServerStandIn.await(() -> "周宁".equals(text(shown, R.id.member_name)));
        // Each label is its fixed prefix followed by the server value. A newly added member's
        // consumption amount is 0.
        assertEquals("会员电话：" + card.getString("CARDCODE"), text(shown, R.id.member_tel));
        assertEquals("发卡门店：" + card.getString("ORGNAME"), text(shown, R.id.teHyFKMD));
        assertEquals("消费金额：0", text(shown, R.id.consumeNum));
    }

    @Test
    public void anEmptySearchOpensNothing() {
        ServerStandIn.signIn(2, "U002", "E01", "S002");
        CardInfoActivity info = Robolectric.setupActivity(CardInfoActivity.class);
        info.SelectBtn(null);
        // An empty query is refused with a toast before any intent is started.
        assertEquals("查询内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void withoutACardTheDetailsAskNothing() {
        // No sign-in and no intent extras are given, so the screen has no card to show. It toasts
        // and leaves the name empty.
        CarinfoDetailsActivity2 shown = Robolectric.setupActivity(CarinfoDetailsActivity2.class);
        assertEquals("未识别到会员", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(shown, R.id.member_name));
    }
}
