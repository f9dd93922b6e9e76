/*
 * Checks the add-member screen against a BusinessServer shared by the class, with each test signed
 * in by the @Before method. The main test asks for a verification code and reads back the code the
 * server stored for that phone. It enters that code, submits, and then finds the new member row.
 * The other test sets a different tenant value in preferences and checks that submitting is
 * refused with toasts and adds no member.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.R;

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

/** 添加会员 of the second package: the jiukelai tenant adds a card with the code texted to its mobile. */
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
        ServerStandIn.signIn(2, "U002", "E01", "S002");
    }

    /**
     * The tenant value is committed to the "IP" preferences under logoImage before setupActivity,
     * so it is already in place when the screen is created.
     */
    private static AddCardInfoActivity open(String tenant) {
        RuntimeEnvironment.getApplication().getSharedPreferences("IP", Context.MODE_PRIVATE).edit().putString("logoImage", tenant).commit();
        return Robolectric.setupActivity(AddCardInfoActivity.class);
    }

    private static void type(AddCardInfoActivity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aCardAddedWithItsTextedCodeIsHeld() throws Exception {
        AddCardInfoActivity screen = open("jiukelai");
        type(screen, R.id.edXM, "孙悦");
        type(screen, R.id.edSJ, "13988887777");
        screen.findViewById(R.id.btnCardYZM).performClick();
        // The code is stored asynchronously. Waiting for exactly one MEMBERS_SMS row for this
        // phone makes sure the read on the next line finds it.
        ServerStandIn.await(() -> server.rows("SELECT CODE FROM MEMBERS_SMS WHERE PHONE = '13988887777'").length() == 1);
        type(screen, R.id.edCardYZM, server.rows("SELECT CODE FROM MEMBERS_SMS WHERE PHONE = '13988887777'").getJSONObject(0).getString("CODE"));
        screen.submitCard(null);
        // Success is detected by the toast. Only after it appears is the member row read.
        ServerStandIn.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("孙悦", server.rows("SELECT NAME FROM MEMBERS WHERE MOBILE = '13988887777'").getJSONObject(0).getString("NAME"));
    }

    @Test
    public void otherTenantsSendNothing() throws Exception {
        AddCardInfoActivity screen = open("bct");
        type(screen, R.id.edSJ, "13966665555");
        screen.submitCard(null);
        assertEquals("功能暂不能用", ShadowToast.getTextOfLatestToast());
        // The 11-digit mobile passes the format check and is refused by the tenant check. This
        // 7-digit one is refused earlier, by the format check, so both refusals are exercised.
        type(screen, R.id.edSJ, "1396666");
        screen.submitCard(null);
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        // The LIKE pattern covers both numbers tried, so neither attempt may have added a member.
        assertEquals(0, server.rows("SELECT CARDID FROM MEMBERS WHERE MOBILE LIKE '139666%'").length());
    }
}
