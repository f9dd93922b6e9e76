/*
 * Holds its own list of rows, filled only through refreshData, and draws each row as a TextView
 * built in code. SpinerPopWindow shows these rows in its ListView and reports the picked position
 * to an IOnItemSelectListener. The selected index is a bare position that is never checked against
 * the list, so the start value -1, or any index past the end, highlights no row.
 */
package com.taltadex.zzsk.baijialibrary.View.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a SpinerPopWindow: each item shown by its toString(), the selected one highlighted.
 */
public abstract class AbstractSpinerAdapter<T> extends BaseAdapter {

    /**
     * Told the position of the row picked in the drop-down.
     */
    public interface IOnItemSelectListener {
        void onItemClick(int pos);
    }

    private final Context context;
    private final List<T> objects = new ArrayList<>();
    private int selectItem = -1;

    public AbstractSpinerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the rows with the given list and marks selIndex as selected.
     */
    public void refreshData(List<T> objects, int selIndex) {
        // Clearing first means a refresh replaces the rows rather than appending to them; a null
        // list leaves the adapter empty.
        this.objects.clear();
        if (objects != null) {
            this.objects.addAll(objects);
        }
        selectItem = selIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public T getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = (TextView) convertView;
        if (text == null) {
            text = new TextView(context);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
            text.setPadding(padding, padding, padding, padding);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        text.setText(String.valueOf(getItem(position)));
        // Set on every bind, not only when the view is created, because a recycled view still
        // carries the color of the row it showed before.
        text.setTextColor(position == selectItem ? 0xff028dd2 : 0xff333333);
        return text;
    }
}
