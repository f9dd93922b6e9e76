/*
 * Drives AddCardInfoActivity against a class-wide BusinessServer. It reads the codes the server
 * texted from MEMBERS_SMS and the cards it added from MEMBERS. The logoImage preference, written
 * before each screen is built, decides the form. When it is empty the code is required. With
 * jinhui, linearAddHY is hidden and a card is added without a code. The tests cover a card added
 * and then found through CardInfoActivity and MemberDataActivity, a wrong code, the checks that
 * run before any request, and a mobile added twice.
 */
package com.lanrivik.peisong.Activity.Feature.HuiYuan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.BaoBiao.main_report.MemberDataActivity;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.BusinessServer;

/** 添加会员: a card added with the code texted to its mobile, then found by the member search. */
@RunWith(RobolectricTestRunner.class)
public class AddCardInfoActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
    }

    /**
     * The preference must be committed before building, because the screen reads it as it starts.
     */
    private static AddCardInfoActivity open(String tenant) {
        RuntimeEnvironment.getApplication().getSharedPreferences("IP", Context.MODE_PRIVATE).edit().putString("logoImage", tenant).commit();
        return Robolectric.buildActivity(AddCardInfoActivity.class, new Intent().putExtra("intent", "hy")).setup().get();
    }

    private static void type(AddCardInfoActivity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Each test uses its own mobile, so counts don't mix between tests sharing one server.
     */
    private static int members(String mobile) throws Exception {
        return server.rows("SELECT CARDID FROM MEMBERS WHERE MOBILE = ?", mobile).length();
    }

    /** Asks for a code for the mobile and returns the one the stand-in texted. */
    private static String textedCode(AddCardInfoActivity screen, String mobile) throws Exception {
        type(screen, R.id.edSJ, mobile);
        screen.findViewById(R.id.btnCardYZM).performClick();
        // One row means the request just sent, because every mobile is used once. A second request
        // for the same mobile would keep the count above 1, and the wait would never end.
        ServerStandIn.await(() -> server.rows("SELECT CODE FROM MEMBERS_SMS WHERE PHONE = ?", mobile).length() == 1);
        return server.rows("SELECT CODE FROM MEMBERS_SMS WHERE PHONE = ?", mobile).getJSONObject(0).getString("CODE");
    }

    @Test
    public void aCardAddedWithItsTextedCodeIsFoundByTheMemberSearch() throws Exception {
        AddCardInfoActivity screen = open("");
        type(screen, R.id.edXM, "赵新");
        String code = textedCode(screen, "13611112222");
        type(screen, R.id.edCardYZM, code);
        screen.findViewById(R.id.btnAddCardSubmit).performClick();
        ServerStandIn.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, members("13611112222"));

        // A mobile typed into the search starts MemberDataActivity instead of listing results, so
        // the test builds that screen from the recorded intent.
        CardInfoActivity search = Robolectric.setupActivity(CardInfoActivity.class);
        ((EditText) search.findViewById(R.id.selectEdtext)).setText("13611112222");
        search.SelectBtn(null);
        Intent lookUp = shadowOf(search).getNextStartedActivity();
        assertEquals(MemberDataActivity.class.getName(), lookUp.getComponent().getClassName());
        MemberDataActivity found = Robolectric.buildActivity(MemberDataActivity.class, lookUp).setup().get();
        RecyclerView list = found.findViewById(R.id.puviewHeadSale);
        // A pull-to-refresh header and a footer around the one card.
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Position 1 is the card, just past the header at 0. The view holder is created and bound
        // by hand, so no layout is needed.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(1));
        list.getAdapter().bindViewHolder(row, 1);
        assertEquals("赵新", ((TextView) row.itemView.findViewById(R.id.cardName)).getText().toString());
    }

    @Test
    public void aWrongCodeAddsNoCard() throws Exception {
        AddCardInfoActivity screen = open("");
        String code = textedCode(screen, "13633334444");
        // Always differs from the texted code: 111111 unless that was the code, otherwise 222222.
        type(screen, R.id.edCardYZM, code.equals("111111") ? "222222" : "111111");
        screen.findViewById(R.id.btnAddCardSubmit).performClick();
        ServerStandIn.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, members("13633334444"));
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() throws Exception {
        AddCardInfoActivity screen = open("");
        View submit = screen.findViewById(R.id.btnAddCardSubmit);
        // The checks run in order: missing mobile, then mobile format (10800000000 has 11 digits
        // yet is refused), then missing code. Each toast names the first failure only.
        submit.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edSJ, "10800000000");
        submit.performClick();
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edSJ, "13655556666");
        submit.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // No SMS row for the mobile shows that submitting never asks for a code.
        JSONArray texted = server.rows("SELECT CODE FROM MEMBERS_SMS WHERE PHONE = '13655556666'");
        assertEquals(0, texted.length());
    }

    @Test
    public void tenantsWithoutCodesAddAtOnceButNotAMobileTwice() throws Exception {
        AddCardInfoActivity screen = open("jinhui");
        assertEquals(View.GONE, screen.findViewById(R.id.linearAddHY).getVisibility());
        type(screen, R.id.edSJ, "13677778888");
        // A two-digit phone is refused, while 028-85551234 passes the same check.
        type(screen, R.id.edDH, "12");
        screen.findViewById(R.id.btnAddCardSubmit).performClick();
        assertEquals("电话号码格式错误", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edDH, "028-85551234");
        screen.findViewById(R.id.btnAddCardSubmit).performClick();
        ServerStandIn.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // Sending the same mobile again must answer 会员已存在 and leave MEMBERS with one row.
        type(screen, R.id.edSJ, "13677778888");
        screen.findViewById(R.id.btnAddCardSubmit).performClick();
        ServerStandIn.await(() -> "会员已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, members("13677778888"));
    }
}
