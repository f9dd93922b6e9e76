/*
 * Holds one RecyclerView row and caches its child views by id, so repeated binds skip
 * findViewById. NewInstance either inflates the layout into a new holder, optionally wiring a row
 * click to an OnItemClickListener, or returns the holder already tagged on a given view. The
 * constructor's setTag is what makes that second path work, and the setter helpers return the
 * holder so that calls can be chained.
 */
package com.lanrivik.peisong.Adapter.pefercfadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

public class PerfectViewholder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews;
    private View mConvertView;
    private Context mContext;
    private int mLayoutId;
    /** The row's data, set by PerfectAdapter when it binds this holder. */
    Object mItem;

    public PerfectViewholder(Context context, View itemView) {
        super(itemView);
        mViews = new SparseArray<View>();
        this.mContext = context;
        this.mConvertView = itemView;
        // NewInstance's reuse branch casts this tag back, so the tag must stay the holder.
        mConvertView.setTag(this);

    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * This is zero unless the holder was made by NewInstance, which is the only code that sets it.
     */
    public int getLayoutId() {
        return mLayoutId;
    }


    public static PerfectViewholder NewInstance(Context context, View convertView, ViewGroup parent, int layoutId, OnItemClickListener listener) {
        if (convertView == null) {
            View mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            PerfectViewholder mViewHolder = new PerfectViewholder(context, mConvertView);
            mViewHolder.mLayoutId = layoutId;
            // Without a listener, the row gets no click handler at all.
            if (listener != null) {
                mConvertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item and position are read at click time, so they follow the row the
                        // holder is bound to now.
                        listener.onItemClick(parent,mConvertView,mViewHolder.mItem,mViewHolder.getPosition());
                    }
                });
            }
            return mViewHolder;
        } else {
            return (PerfectViewholder) convertView.getTag();
        }
    }



    public static PerfectViewholder NewInstance(Context mContext, View mConvertView, ViewGroup parent, int layoutId) {
        if (mConvertView == null) {
            View mView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
            PerfectViewholder mViewHolder = new PerfectViewholder(mContext, mView);
            mViewHolder.mLayoutId = layoutId;
            return mViewHolder;
        } else {
            return (PerfectViewholder) mConvertView.getTag();
        }
    }


    /**
     * Each id is looked up once and then cached. A lookup that finds nothing stores null, which
     * reads as a miss, so that id is searched again on the next call.
     */
    public <T extends View> T getView(int viewId) {
        View v = mViews.get(viewId);
        if (v == null) {
            v = mConvertView.findViewById(viewId);
            mViews.put(viewId, v);
        }
        // This is an unchecked cast: T is inferred from the caller's target type, so a wrong type
        // fails with a ClassCastException at the caller.
        return (T) v;

    }

    public PerfectViewholder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public PerfectViewholder setOnCLickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public PerfectViewholder setEdText(int viewId, CharSequence text) {
        EditText editText = getView(viewId);
        editText.setText(text);
        return this;
    }
}
