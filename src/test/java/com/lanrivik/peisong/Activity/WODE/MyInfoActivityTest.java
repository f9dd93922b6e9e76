package com.lanrivik.peisong.Activity.WODE;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.BusinessServer;

/** My info, in the screens of both packages: the user's name, shop, finished orders and start date. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest {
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
    public void showsTheSignedInUsersInfo() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        // Joins the user to its shop and staff record; getJSONObject(0) throws if U002 has no
        // matching row in all three tables.
        JSONObject user = server.rows("SELECT U.STAFFNAME, O.ORGNAME, F.HIREDATE FROM USERS U JOIN ORGS O ON O.ORGID = U.ORGID"
                + " JOIN SIGNIN_STAFF F ON F.STAFFID = U.STAFFID WHERE U.STAFFID = 'U002'").getJSONObject(0);
        // Finished orders are the distinct bill numbers of U002's sales, turned into a string to
        // match the shown text; no sales gives "0".
        String orders = String.valueOf(server.rows("SELECT DISTINCT BILLNO FROM SALES WHERE STAFFID = 'U002'").length());
        for (Class<? extends Activity> screenClass : java.util.Arrays.asList(MyInfoActivity.class,
                com.taltadex.zzsk.baijialibrary.Activity.WODE.MyInfoActivity.class)) {
            Activity screen = Robolectric.setupActivity(screenClass);
            TextView name = screen.findViewById(R.id.InfoNC_text);
            // The fields fill only when the HTTP answer arrives, and the other three are read
            // right after without their own wait, so they must be set no later than the name.
            ServerStandIn.await(() -> name.getText().length() > 0);
            assertEquals(user.getString("STAFFNAME"), name.getText().toString());
            assertEquals(user.getString("ORGNAME"), ((TextView) screen.findViewById(R.id.InfoDP_text)).getText().toString());
            assertEquals(orders, ((TextView) screen.findViewById(R.id.InfoOver_text)).getText().toString());
            assertEquals(user.getString("HIREDATE"), ((TextView) screen.findViewById(R.id.InfoTime_text)).getText().toString());
        }
    }
}
