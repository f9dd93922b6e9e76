/*
 * Renders a list of TimeLineModel entries as a timeline, each row a TimelineView marker plus an
 * optional date and a name-and-message text. getItemViewType asks TimelineView for each position's
 * line type from the total count, and that type goes to TimeLineViewHolder, which passes it to
 * initLine. onCreateViewHolder stores the parent's Context, which onBindViewHolder needs for
 * marker drawables and colours, so binding relies on creation having run first.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.vipulasri.timelineview.TimelineView;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.bean.TimeLineModel;
import com.taltadex.zzsk.baijialibrary.Activity.ShenPi.bean.OrderStatus;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.utils.VectorDrawableUtils;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

/**
 * 时间轴列表适配器
 */

public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineViewHolder> {

    private List<TimeLineModel> mFeedList;
    private Context mContext;
    private boolean mWithLinePadding;
    private LayoutInflater mLayoutInflater;

    public TimeLineAdapter(List<TimeLineModel> feedList) {
        mFeedList = feedList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return (mFeedList != null ? mFeedList.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {

        // The type depends on both position and total count, so a row's type can change when items
        // are added or removed.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public void onBindViewHolder(TimeLineViewHolder holder, int position) {

        TimeLineModel timeLineModel = mFeedList.get(position);
        // Marker by order status: INACTIVE uses ic_marker with blue passed to setMarker, ACTIVE
        // and COMPLETED get their own drawables through VectorDrawableUtils, and any other value,
        // null included, uses ic_marker with nullcolor.
        if (timeLineModel.getOrderStatus() == OrderStatus.INACTIVE) {
            holder.mTimelineView.setMarker(ContextCompat.getDrawable(mContext, R.drawable.ic_marker), ContextCompat.getColor(mContext, R.color.blue));
        } else if (timeLineModel.getOrderStatus() == OrderStatus.ACTIVE) {
            holder.mTimelineView.setMarker(VectorDrawableUtils.getDrawable(mContext, R.drawable.ic_marker_active, R.color.blue));
        } else if (timeLineModel.getOrderStatus() == OrderStatus.COMPLETED) {
            holder.mTimelineView.setMarker(VectorDrawableUtils.getDrawable(mContext, R.drawable.ic_marker_inactive, R.color.blue));
        } else {
            holder.mTimelineView.setMarker(VectorDrawableUtils.getDrawable(mContext, R.drawable.ic_marker, R.color.nullcolor));
        }

        // getDate must return a non-null value here; an empty date sets the view to GONE so it
        // takes no space.
        if (!timeLineModel.getDate().isEmpty()) {
            holder.mDate.setVisibility(View.VISIBLE);
            holder.mDate.setText(timeLineModel.getDate());
        } else
            holder.mDate.setVisibility(View.GONE);

        // Name, a Unicode en quad space, a colon, a line break, then the message; e.g. name Step1
        // and message Done show as Step1, space, colon, then Done on the next line.
        holder.mMessage.setText(timeLineModel.getName() + "\u2000" + ":\n" + timeLineModel.getMessage());
    }

    @Override
    public TimeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Refreshed on each creation; binding reads it for ContextCompat and VectorDrawableUtils.
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        View view;

        // Every view type inflates the same layout; only the viewType handed to the holder
        // differs.
        view = mLayoutInflater.inflate(R.layout.item_bj_timeline_line_padding, parent, false);

        return new TimeLineViewHolder(view, viewType);
    }
}
