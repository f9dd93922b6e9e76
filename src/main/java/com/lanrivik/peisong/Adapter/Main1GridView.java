/*
 * Supplies grid cells built from General entries, each showing an image resource and a name.
 * getView inflates main1_gridview_item when no view is recycled and stores a Holder with the
 * container, icon and label in the view tag. setValue then fills the icon and label for the
 * requested position.
 */
package com.lanrivik.peisong.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Bean.General;

import java.util.List;

public class Main1GridView extends BaseAdapter {
    private Context context;
    private List<General> lsInfo;
    private boolean atybe;

    public Main1GridView(Context context, List<General> lsInfo,boolean atybe) {
        this.context = context;
        this.lsInfo = lsInfo;
        this.atybe = atybe;
    }

    /**
     * The value of getResImageld is passed to setImageResource, so it has to be a drawable
     * resource id.
     */
    private void setValue(final Holder holder,final int i){
        holder.icon.setImageResource(lsInfo.get(i).getResImageld());
        holder.label.setText(lsInfo.get(i).getName());
    }

    @Override
    public int getCount() {
        return lsInfo.size();
    }

    @Override
    public Object getItem(int i) {
        return lsInfo.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Defers to BaseAdapter, which reports a single view type, so every recycled view comes
        // from the same item layout.
        return super.getItemViewType(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            view = View.inflate(context, R.layout.main1_gridview_item, null);
            holder.layout = view.findViewById(R.id.laout_maingridle);
            holder.icon = view.findViewById(R.id.main1_gridview_image);
            holder.label = view.findViewById(R.id.main1_gridview_text);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // Called on both paths so a recycled cell takes the values of its new position.
        setValue(holder,i);
        return view;
    }

    /**
     * Holds the view lookups for one inflated cell and is stored in that cell's tag.
     */
    class Holder{
        RelativeLayout layout;
        ImageView icon;
        TextView label;
    }
}
