/*
 * Tests the training details screen against a BusinessServer started once for the class. The
 * document tests point the static FileManger.downLoadFile at a per-test temporary folder, which is
 * deleted after each test, and read the PDF view's private file field by reflection to learn which
 * file it shows. The type extra selects the case: 001 shows the document panel, 002 plays the
 * video, and a missing type is expected to raise an error dialog.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.joanzapata.pdfview.PDFView;
import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Manager.FileManger;
import com.taltadex.zzsk.baijialibrary.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import stubserver.BusinessServer;

/** A training material: a document downloaded from the server and shown, or a video played from it. */
@RunWith(RobolectricTestRunner.class)
public class TrainingDetailsActivityTest {
    /**
     * Shared by every test; started in startServer before the first test and stopped in stopServer
     * after the last.
     */
    private static BusinessServer server;

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The title is always put in the intent, but the type only when it is not null, so the
     * missing-kind case gets an intent without that extra; setup takes the activity through
     * creation to resumed and visible.
     */
    private static TrainingDetailsActivity open(String title, String type) {
        Intent intent = new Intent().putExtra("title", title);
        if (type != null) {
            intent.putExtra("type", type);
        }
        return Robolectric.buildActivity(TrainingDetailsActivity.class, intent).setup().get();
    }

    /**
     * Reads the whole body at url, giving the bytes that downloaded or stored files are compared
     * against.
     */
    private static byte[] served(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void downloadsTheDocumentAndShowsIt() throws Exception {
        // Static state, so it is set again in every test that uses it, since each test has its own
        // temporary root.
        FileManger.downLoadFile = storage.getRoot() + "/download/";
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        TrainingDetailsActivity screen = open("PDF文件", "001");
        assertEquals("PDF文件", TrainingViews.text(screen.getWindow().getDecorView(), R.id.teMainTitle));
        assertEquals(View.GONE, screen.videoView.getVisibility());
        assertEquals(View.VISIBLE, screen.linearPDF.getVisibility());

        // Clicking bpb_main starts the download. Once the PDF view is visible, it must show
        // first.pdf in the download folder, holding exactly the bytes served at training_pdf_url
        // and starting with %PDF-.
        screen.bpb_main.performClick();
        ServerStandIn.await(() -> screen.pdfview.getVisibility() == View.VISIBLE);
        File shown = ReflectionHelpers.getField(screen.pdfview, "file");
        assertEquals(new File(FileManger.downLoadFile, "first.pdf"), shown);
        assertArrayEquals(served(RuntimeEnvironment.getApplication().getString(R.string.training_pdf_url)), Files.readAllBytes(shown.toPath()));
        assertTrue(new String(Files.readAllBytes(shown.toPath()), "US-ASCII").startsWith("%PDF-"));
        assertEquals(View.GONE, screen.linearPDF.getVisibility());
    }

    @Test
    public void aDocumentDownloadedBeforeOpensAtOnce() throws Exception {
        FileManger.downLoadFile = storage.getRoot() + "/download/";
        // With the file already in place the screen is expected to show it during setup, with no
        // click and no wait.
        File earlier = new File(FileManger.downLoadFile, "first.pdf");
        earlier.getParentFile().mkdirs();
        Files.write(earlier.toPath(), served(RuntimeEnvironment.getApplication().getString(R.string.training_pdf_url)));
        TrainingDetailsActivity screen = open("PDF文件", "001");
        assertEquals(earlier, ReflectionHelpers.getField(screen.pdfview, "file"));
        assertEquals(View.VISIBLE, screen.pdfview.getVisibility());
        assertEquals(View.GONE, screen.linearPDF.getVisibility());
    }

    @Test
    public void aDownloadThatCannotBeSavedSaysSo() throws Exception {
        // the download folder's place is taken by a file
        File blocker = storage.newFile("download");
        // A plain file already named download sits where the folder would go, so the folder cannot
        // be created; the screen must toast 下载失败 and leave the PDF view without a file.
        FileManger.downLoadFile = blocker + "/";
        TrainingDetailsActivity screen = open("PDF文件", "001");
        screen.bpb_main.performClick();
        ServerStandIn.await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ReflectionHelpers.getField(screen.pdfview, "file"));
    }

    @Test
    public void playsTheVideoFromTheServer() throws Exception {
        TrainingDetailsActivity screen = open("视频文件", "002");
        String url = RuntimeEnvironment.getApplication().getString(R.string.training_video_url);
        assertEquals(url, shadowOf(screen.videoView).getVideoURIString());
        assertEquals(View.GONE, screen.pdfview.getVisibility());
        assertEquals(View.GONE, screen.linearPDF.getVisibility());
        // The body served at the video URL must read ftyp in its bytes 4 to 7.
        assertEquals("ftyp", new String(served(url), 4, 4, "US-ASCII"));
    }

    @Test
    public void withoutAKindItSaysWhatWentWrong() {
        // With no type extra, the latest dialog must be showing and its tvContent text must start
        // with 运行异常.
        open("资料", null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tvContent)).getText().toString().startsWith("运行异常"));
    }
}
