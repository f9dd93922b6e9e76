package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanrivik.peisong.ServerStandIn;

import org.robolectric.RuntimeEnvironment;

/** Test helper of the QT screens: the state MainActivity leaves, and reading list rows. */
final class QtScreens {
    private QtScreens() {
    }

    /** Signed in at shop S002 of tenant 琴台酒肆, with the region and shop choice cleared as MainActivity does. */
    static void signIn() {
        ServerStandIn.signIn(3, "U002", "E01", "S002");
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("MyUser", Context.MODE_PRIVATE).edit().putString("myshopname", "春熙路店").commit();
        app.getSharedPreferences("WeMDQY", Context.MODE_PRIVATE).edit().putString("MD", "").putString("QY", "")
                .putString("MDN", "春熙路店").putString("QYN", "星河商行").commit();
    }

    /** Waits until the list shows `count` rows after its `offset` header rows, then gives row i's view. */
    static View row(RecyclerView list, int offset, int count, int i) throws Exception {
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= offset + count
                && list.findViewHolderForAdapterPosition(offset + count - 1) != null);
        return list.findViewHolderForAdapterPosition(offset + i).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
