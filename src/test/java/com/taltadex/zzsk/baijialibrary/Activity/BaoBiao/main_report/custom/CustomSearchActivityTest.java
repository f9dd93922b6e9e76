/*
 * Checks the custom report search form. The form builds its rows from the static JSON in
 * TextBean.searchJson: one condition row per field, each with "=" and the first joiner. The add
 * button on a row adds an empty condition for the same field above it and keeps the value already
 * typed. A tap on the joiner switches it, and the same button on the added row removes it again.
 * Rows are read through Cells.row, which binds fresh holders from the adapter.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.custom;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.TextBean;
import com.taltadex.zzsk.baijialibrary.R;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.royalty.Royalty;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 报表查询: one condition per field, a condition added under a field, and the joiner switched. */
@RunWith(RobolectricTestRunner.class)
public class CustomSearchActivityTest {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void addsAConditionForAFieldAndSwitchesTheJoiner() throws Exception {
        CustomSearchActivity screen = Robolectric.buildActivity(CustomSearchActivity.class, new Intent()).setup().get();
        assertEquals("报表查询", ((TextView) screen.findViewById(R.id.teMainTitle)).getText().toString());
        // The form is the first Msg_info entry. edhint holds one field per row and right holds the
        // joiners shown at the right of each row.
        JSONObject form = new JSONObject(TextBean.searchJson).getJSONArray("Msg_info").getJSONObject(0);
        JSONArray fields = form.getJSONArray("edhint");
        JSONArray joiners = form.getJSONArray("right");
        assertEquals(fields.length(), screen.recycleviewMy.getAdapter().getItemCount());
        // Cells.row creates and binds a new holder, so each read shows what the adapter makes from
        // its data at that moment.
        View first = Cells.row(screen.recycleviewMy, 0);
        assertEquals(fields.getJSONObject(0).getString("name"), ((EditText) first.findViewById(R.id.edValue)).getHint().toString());
        assertEquals("=", text(first, R.id.teL));
        assertEquals(joiners.getJSONObject(0).getString("name"), text(first, R.id.teR));

        // The add button keeps the value typed and puts another condition on the same field above it.
        ((EditText) first.findViewById(R.id.edValue)).setText("酒");
        // On an original row, imDe adds a condition, so the count rises by one.
        Royalty.tap(first.findViewById(R.id.imDe));
        assertEquals(fields.length() + 1, screen.recycleviewMy.getAdapter().getItemCount());
        // New rows are bound after the add, because the earlier view was bound to the data as it
        // was before.
        View added = Cells.row(screen.recycleviewMy, 0);
        View kept = Cells.row(screen.recycleviewMy, 1);
        assertEquals(fields.getJSONObject(0).getString("name"), ((EditText) added.findViewById(R.id.edValue)).getHint().toString());
        // The added condition starts empty, while the typed "酒" stays on the original row, now at
        // position 1.
        assertEquals("", ((EditText) added.findViewById(R.id.edValue)).getText().toString());
        assertEquals("酒", ((EditText) kept.findViewById(R.id.edValue)).getText().toString());

        // With two joiners a tap switches between them; the added condition's button deletes it.
        Royalty.tap(added.findViewById(R.id.teR));
        assertEquals(joiners.getJSONObject(1).getString("name"), text(added, R.id.teR));
        // On the added row the same button deletes it, bringing the count back to one row per
        // field.
        Royalty.tap(added.findViewById(R.id.imDe));
        assertEquals(fields.length(), screen.recycleviewMy.getAdapter().getItemCount());
    }
}
