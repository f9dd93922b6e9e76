/*
 * Creates each package's about screen in turn and checks that its version text equals the
 * versionName the package manager reports for the running application; no server or sign-in is
 * involved.
 */
package com.lanrivik.peisong.Activity.WODE;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.lanrivik.peisong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** About, in the screens of both packages: the app's version. */
@RunWith(RobolectricTestRunner.class)
public class GuanYuActivityTest {
    @Test
    public void showsTheInstalledVersion() throws Exception {
        // The expected value is read at run time for the test application's own package with no
        // flags, not written into the test.
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        for (Class<? extends Activity> screenClass : java.util.Arrays.asList(GuanYuActivity.class,
                com.taltadex.zzsk.baijialibrary.Activity.WODE.GuanYuActivity.class)) {
            Activity screen = Robolectric.setupActivity(screenClass);
            assertEquals(info.versionName, ((TextView) screen.findViewById(R.id.teGYWM_BB)).getText().toString());
        }
    }
}
