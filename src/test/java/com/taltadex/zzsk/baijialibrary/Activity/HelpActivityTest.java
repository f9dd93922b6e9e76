/*
 * For each of the two HelpActivity classes, one in this package and one in the other, opens the
 * screen and checks that the URL its web view last loaded equals help_url. It then fetches that
 * URL from the running BusinessServer and expects status 200, an HTML content type and a body
 * containing the help heading. The server is started once before the tests and stopped after them.
 */
package com.taltadex.zzsk.baijialibrary.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.lanrivik.peisong.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import stubserver.BusinessServer;

/** Help, in the screens of both packages: the web view loads the help page that the server stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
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
    public void theWebViewLoadsTheServedHelpPage() throws Exception {
        for (Class<? extends Activity> screenClass : java.util.Arrays.asList(HelpActivity.class,
                com.lanrivik.peisong.Activity.HelpActivity.class)) {
            Activity screen = Robolectric.setupActivity(screenClass);
            String url = shadowOf((WebView) screen.findViewById(R.id.webView_help)).getLastLoadedUrl();
            assertEquals(screen.getString(R.string.help_url), url);
            HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(200, page.getResponseCode());
            assertTrue(page.getContentType().startsWith("text/html"));
            try (InputStream in = page.getInputStream()) {
                // The \A delimiter makes the Scanner return the whole stream as one token, decoded
                // as UTF-8.
                assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("<h3>帮助</h3>"));
            }
        }
    }
}
