/*
 * Base list adapter over a list of Entity items. It supplies the count, item lookup and
 * position-based ids, while getView returns null, so subclasses provide the rows by overriding it
 * with the shared inflater and context.
 */
package com.lanrivik.peisong.Base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrivik.peisong.Bean.Entity;

import java.util.ArrayList;
import java.util.List;

public class BaseObjectListAdapter extends BaseAdapter {

    protected Context context;
    protected List<? extends Entity> datas = new ArrayList<>();
    protected LayoutInflater inflater;

    public BaseObjectListAdapter(Context context, List<? extends Entity> datas) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // A null list keeps the empty default, so getCount returns 0 instead of failing.
        if (datas != null) {
            this.datas = datas;
        }
    }

    @Override
    public int getCount() {
        return this.datas.size();
    }

    public List<? extends Entity> getDatas() {
        return this.datas;
    }

    @Override
    public Object getItem(int position) {
        return this.datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

}
