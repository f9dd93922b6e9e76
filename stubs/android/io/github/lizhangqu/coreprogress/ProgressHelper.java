// Stand-in for the coreprogress library (no registry serves that library): wraps an okhttp3 RequestBody to report upload progress on the main thread.
package io.github.lizhangqu.coreprogress;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressHelper {
    private static final long REPORT_INTERVAL_MS = 100;

    public static RequestBody withProgress(final RequestBody body, final ProgressUIListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                final long start = SystemClock.elapsedRealtime();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long written, lastReport;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        long now = SystemClock.elapsedRealtime();
                        if (now - lastReport < REPORT_INTERVAL_MS && written != total) return;
                        lastReport = now;
                        final long done = written;
                        final float percent = total > 0 ? done * 1.0f / total : 0f;
                        final float speed = done * 1000f / Math.max(1, now - start);
                        // Only progress changes reach the listener here. The library's listener
                        // also gets start and finish callbacks, which this stub never calls.
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onUIProgressChanged(done, total, percent, speed);
                            }
                        });
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
    }
}
