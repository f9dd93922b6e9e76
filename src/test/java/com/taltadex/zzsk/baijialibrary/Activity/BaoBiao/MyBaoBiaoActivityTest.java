/*
 * Tests the report screen's drop-down filter menu against the stub server. A user without powers
 * opens the screen, which fetches the channel tab's entries. The channel list is compared with the
 * distinct QDLY values in SALES, and the second one is picked. The date tab is then set to one day
 * and to a range, and each choice must show with two-digit months and days. Last, the filter
 * button toggles the menu's visibility. find and openList walk the view tree depth first and
 * return the first shown match in child order.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.BaoBiao;
import com.taltadex.zzsk.baijialibrary.R;
import com.lanrivik.peisong.ServerStandIn;
import com.lanrivik.peisong.Activity.START.Screens;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubserver.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class MyBaoBiaoActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BjReports.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The shown TextView under root whose text starts with text, or null. */
    private static TextView find(View root, String text) {
        // Matches by prefix and only on shown views, so a tab still matches after its title gains
        // more text, and hidden copies are skipped.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().startsWith(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The drop-down list that is open now. */
    private static ListView openList(View root) {
        if (root instanceof ListView && root.isShown()) {
            return (ListView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = openList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the tab that shows text, then row position of the list it opens. */
    private static void pick(View menu, String tab, int position) {
        ((View) find(menu, tab).getParent()).performClick();
        // The tab's click handler sits on the TextView's parent, which was clicked just before;
        // only the list it opens is shown.
        ListView list = openList(menu);
        // The child index equals the adapter position only while the list shows from its first
        // row. The position is reused as the item id.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void filtersByTheServersChannelsAndByPickedDates() throws Exception {
        BjReports.signIn("U002", "S002", "春熙路店", false);
        final MyBaoBiaoActivity screen = Robolectric.buildActivity(MyBaoBiaoActivity.class).setup().get();
        assertEquals("业务报表", ((TextView) screen.findViewById(R.id.main_title)).getText().toString());
        final View menu = screen.findViewById(R.id.dropDownMenuBaoBiao);
        // Tab titles arrive with the server's answer, so the channel tab is waited for before it
        // is read.
        ServerStandIn.await(() -> find(menu, "渠道来源") != null);

        // The channel tab lists the channels the sales were made through.
        ((View) find(menu, "渠道来源").getParent()).performClick();
        ListView channels = openList(menu);
        JSONArray expected = server.rows("SELECT DISTINCT QDLY FROM SALES ORDER BY QDLY");
        assertEquals(expected.length(), channels.getAdapter().getCount());
        for (int i = 0; i < expected.length(); i++) {
            assertEquals(expected.getJSONObject(i).getString("QDLY"), ((BaoBiao) channels.getAdapter().getItem(i)).getShopname());
        }
        // Needs at least two distinct channels in the seeded sales, or getJSONObject(1) throws.
        String second = expected.getJSONObject(1).getString("QDLY");
        channels.performItemClick(channels.getChildAt(1), 1, 1);
        // After the pick, the tab takes the chosen channel as its title.
        assertNotNull(find(menu, second));

        // One day, then a range: months and days are written with two digits.
        pick(menu, "日期", 2);
        Screens.pickDay(LocalDate.of(2024, 3, 7));
        assertNotNull(find(menu, "2024-03-07"));
        pick(menu, "2024-03-07", 1);
        Screens.pickDay(LocalDate.of(2024, 2, 1));
        Screens.pickDay(LocalDate.of(2024, 2, 29));
        // Month 2 and day 1 are padded to 02 and 01, and the range joins its two days with 至.
        assertNotNull(find(menu, "2024-02-01至2024-02-29"));

        // The filter button hides the menu and shows it again.
        screen.findViewById(R.id.btnBBSX).performClick();
        // The first tap hides the menu with GONE; the second shows it again.
        assertEquals(View.GONE, menu.getVisibility());
        screen.findViewById(R.id.btnBBSX).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
    }
}
