/*
 * Backs a list inside a drop-down popup: getView builds or reuses a padded TextView per row and
 * styles it by comparing the row position with checkItemPosition. setCheckItem changes that
 * position and asks the list to redraw. Row text comes from getText, which by default casts each
 * item to BaoBiao.
 */
package com.taltadex.zzsk.baijialibrary.View.DropView;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.BaoBiao;

import java.util.List;

/**
 * Rows of a drop-down menu list, one per item's shop name; the checked row is coloured and ticked.
 */
public class GirdDropDownAdapter extends BaseAdapter {

    private final Context context;
    private final List<?> list;
    /**
     * The first row starts checked; a position outside the list leaves every row unchecked.
     */
    private int checkItemPosition = 0;

    /**
     * list holds BaoBiao items; a subclass taking other items says what each row shows in getText.
     */
    public GirdDropDownAdapter(Context context, List<?> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Throws ClassCastException for items that are not BaoBiao unless a subclass overrides it.
     */
    protected String getText(Object item) {
        return ((BaoBiao) item).getShopname();
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        // Notifying redraws the visible rows so the old checked row loses its style.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are only ever created here as TextViews, so the cast holds for recycled views.
        TextView text = (TextView) convertView;
        if (text == null) {
            text = new TextView(context);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            text.setPadding(padding, padding, padding, padding);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Both states set text, colour and background every time, because a reused row may still
        // carry the other state's style.
        boolean checked = position == checkItemPosition;
        text.setText(getText(list.get(position)) + (checked ? "  ✓" : ""));
        text.setTextColor(checked ? 0xff028dd2 : 0xff333333);
        text.setBackgroundColor(checked ? 0xfff2f2f2 : 0xffffffff);
        return text;
    }
}
