// Stand-in for the coreprogress library (no registry serves that library): progress listener called on the main thread.
package io.github.lizhangqu.coreprogress;

public interface ProgressUIListener {
    /** percent is a fraction from 0 to 1; speed is in bytes per second. */
    void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);
}
