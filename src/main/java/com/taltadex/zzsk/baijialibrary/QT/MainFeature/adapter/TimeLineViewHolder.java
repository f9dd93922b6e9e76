/*
 * Holds the date, message and TimelineView of one timeline row; ButterKnife fills them from the
 * annotated ids when the holder is built.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.vipulasri.timelineview.TimelineView;
import com.taltadex.zzsk.baijialibrary.R;

/**
 * 时间轴列表条目的视图
 */

public class TimeLineViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_timeline_date)
    TextView mDate;
    @BindView(R.id.text_timeline_title)
    TextView mMessage;
    @BindView(R.id.time_marker)
    TimelineView mTimelineView;

    public TimeLineViewHolder(View itemView, int viewType) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Must come after bind, since mTimelineView stays null until ButterKnife sets it; viewType
        // selects the line form for this row's position.
        mTimelineView.initLine(viewType);
    }
}
