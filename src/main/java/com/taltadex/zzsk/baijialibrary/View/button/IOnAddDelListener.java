package com.taltadex.zzsk.baijialibrary.View.button;

/**
 * Told by AnimShopButton when its count went up or down, or why it could not.
 */
public interface IOnAddDelListener {

    enum FailType {
        /** The count is already at its maximum. */
        COUNT_MAX,
        /** The count is already 0. */
        COUNT_MIN
    }

    void onAddSuccess(int currentCount);

    void onAddFailed(int currentCount, FailType failType);

    void onDelSuccess(int currentCount);

    void onDelFaild(int currentCount, FailType failType);
}
