package com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/** Test helper: lays a screen out in a tall window so that its list rows exist, and reads them. */
final class TrainingViews {
    private TrainingViews() {
    }

    static void layOut(View anyView) {
        View root = anyView.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
    }

    /** The row at adapter position (the refresh header of an XRecyclerView is position 0). */
    static View row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
