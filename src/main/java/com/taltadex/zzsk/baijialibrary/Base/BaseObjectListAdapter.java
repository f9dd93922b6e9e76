/*
 * Adapts a list of Entity objects for list widgets: count, item lookup and position-based ids all
 * read the stored list, while getView returns null here and leaves building rows to subclasses.
 */
package com.taltadex.zzsk.baijialibrary.Base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taltadex.zzsk.baijialibrary.Bean.Entity;

import java.util.ArrayList;
import java.util.List;

public class BaseObjectListAdapter extends BaseAdapter {
    protected Context context;
    protected List<? extends Entity> datas;
    protected LayoutInflater inflater;

    /**
     * A null list is replaced by an empty one, so getCount returns 0 instead of throwing; a
     * non-null list is stored as given, not copied.
     */
    public BaseObjectListAdapter(final Context context, final List<? extends Entity> datas) {
        this.datas = new ArrayList<Entity>();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        if (datas != null) {
            this.datas = datas;
        }
    }

    public int getCount() {
        return this.datas.size();
    }

    public List<? extends Entity> getDatas() {
        return this.datas;
    }

    public Object getItem(final int position) {
        return this.datas.get(position);
    }

    public long getItemId(final int position) {
        return position;
    }

    public View getView(final int position, final View convertView, final ViewGroup parent) {
        return null;
    }
}
