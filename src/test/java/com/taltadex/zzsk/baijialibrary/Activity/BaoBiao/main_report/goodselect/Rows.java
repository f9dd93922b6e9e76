package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

/** Test helper: the rows a goods report list shows, and what a sign-in leaves for these screens. */
final class Rows {
    private Rows() {
    }

    /** The shop and the rights (other stores, gross margin) that a login leaves in the preferences. */
    static void user(boolean manager, String shopName) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("MyUser", Context.MODE_PRIVATE).edit().putBoolean("ismd", manager)
                .putBoolean("isml", manager).putString("myshopname", shopName).commit();
    }

    /** A user's tap; the looper then runs, so the next tap is not swallowed as a double tap. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of view id in row position, as the list's own adapter creates and binds that row. */
    @SuppressWarnings("unchecked")
    static String text(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** Row position as the list lays it out in a tall window, ready to be tapped. */
    static View shown(RecyclerView list, int position) {
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
