/*
 * Shows a list of meetings to sign in to. initDates fills the shared signs list with six identical
 * SIGN entries, then attaches an inner RecyclerView adapter that reads straight from that list.
 * Tapping a row opens MeetingContentActivity, and tapping a row's QR image opens a
 * QRcodeDialogUtils dialog. The adapter gives the row-click listener to each view holder when the
 * holder is created, and reads the QR-click listener when the image is tapped. Both listeners are
 * set in initDates, before the later layout pass creates or binds any row.
 */
package com.lanrivik.peisong.Activity.MAINPOPU.SIGN;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.bean.SIGN;
import com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.utils.QRcodeDialogUtils;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;

import java.util.ArrayList;
import java.util.List;

import jp.shts.android.library.TriangleLabelView;

/**
 * 会议签到
 */
public class ConferenceAttendanceActivity extends BaseActivity {
    /**
     * Bound by ConferenceAttendanceActivity_ViewBinding when ButterKnife.bind runs in initViews,
     * and null until then.
     */
    @BindView(R.id.recycleview_my)
    RecyclerView recycleview_my;
    /**
     * These are the rows shown by the adapter. getItemCount and onBindViewHolder read this list
     * directly, so it must be filled before the adapter is notified.
     */
    List<SIGN> signs = new ArrayList<>();

    @Override
    public void initViews() {
        super.initViews();
        // The layout must be set before ButterKnife.bind, which looks up recycleview_my among the
        // window's views and throws if it is absent.
        setContentView(R.layout.activity_conference_attendance);
        setTitleTextView("会议签到");
        ButterKnife.bind(this);

    }

    @Override
    public void initDates() {
        super.initDates();
        // Builds six entries with the same title, time 00:00:00 and location, each with the
        // not-signed-in state label.
        for (int i = 0; i < 6; i++) {
            SIGN si = new SIGN();
            si.setTitle("会议标题");
            si.setTime("00:00:00");
            si.setLocation("郑州");
            si.setState("未签到");
            signs.add(si);
        }
        ConferenceAttendanceAdapter conferenceAttendanceAdapter = new ConferenceAttendanceAdapter();
        // Without a layout manager, RecyclerView lays out no rows, so a vertical
        // LinearLayoutManager is set here.
        recycleview_my.setLayoutManager(new LinearLayoutManager(this));
        recycleview_my.setAdapter(conferenceAttendanceAdapter);
        conferenceAttendanceAdapter.notifyDataSetChanged();
        // Setting the listeners after setAdapter is still in time, because rows are only created
        // and bound on the layout pass that runs after initDates returns.
        conferenceAttendanceAdapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
            @Override
            public void OnClickListener(View v, int position) {
                // The position is not used, so every row opens the same MeetingContentActivity.
                startActivity(new Intent(ConferenceAttendanceActivity.this, MeetingContentActivity.class));
            }
        });
        conferenceAttendanceAdapter.setOnAdapterClick_onew(new InterfaceUtils.OnAdapterClick_Onew() {
            @Override
            public void OnClick(View view, int position) {
                new QRcodeDialogUtils(ConferenceAttendanceActivity.this).dialogShow("恭喜你发现了一张二维码");
            }
        });
    }

    /**
     * It is an inner, non-static class so that it can read the activity's signs list.
     */
    private class ConferenceAttendanceAdapter extends RecyclerView.Adapter<ConferenceAttendanceAdapter.ConferenceAttendanceViewHolder> {
        /**
         * Handed to each view holder at creation, not at bind time, so a listener set after
         * holders exist would not reach them.
         */
        InterfaceUtils.OnItemClicklistener itemClickListener;
        InterfaceUtils.OnAdapterClick_Onew adapterClickListener;

        public void setOnAdapterClick_onew(InterfaceUtils.OnAdapterClick_Onew adapterClickListener) {
            this.adapterClickListener = adapterClickListener;
        }

        /**
         * Fills a holder from signs at index i. It also attaches a new QR-image click listener on
         * every bind, so the listener carries the position from this bind.
         */
        @Override
        public void onBindViewHolder(ConferenceAttendanceViewHolder conferenceAttendanceViewHolder, final int i) {
            SIGN si = signs.get(i);
            conferenceAttendanceViewHolder.titleView.setText(si.getTitle());
            conferenceAttendanceViewHolder.timeView.setText(si.getTime());
            conferenceAttendanceViewHolder.locationView.setText(si.getLocation());
            // The state text goes to the TriangleLabelView's primary text, not to a plain
            // TextView.
            conferenceAttendanceViewHolder.stateView.setPrimaryText(si.getState());
            conferenceAttendanceViewHolder.qrCodeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // adapterClickListener is read only when the image is clicked, so it only
                    // needs to be set before the first tap.
                    adapterClickListener.OnClick(v, i);
                }
            });
        }

        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener listener) {
            this.itemClickListener = listener;
        }

        @Override
        public int getItemCount() {
            return signs.size();
        }

        @Override
        public ConferenceAttendanceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView adds the item view to its parent itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_conference_sign, viewGroup, false);

            return new ConferenceAttendanceViewHolder(view, itemClickListener);
        }

        public class ConferenceAttendanceViewHolder extends RecyclerView.ViewHolder {
            TextView titleView, timeView, locationView;
            TriangleLabelView stateView;
            ImageView qrCodeImage;
            /**
             * A copy, kept per holder, of the adapter's listener as it was when this holder was
             * created.
             */
            InterfaceUtils.OnItemClicklistener itemClickListener;

            public ConferenceAttendanceViewHolder(final View itemView, final InterfaceUtils.OnItemClicklistener listene) {
                super(itemView);
                itemClickListener = listene;
                titleView = (TextView) itemView.findViewById(R.id.teItemConferenceTitle);
                timeView = (TextView) itemView.findViewById(R.id.teItemConferenceTime);
                locationView = (TextView) itemView.findViewById(R.id.teItemConferenceLocation);
                stateView = (TriangleLabelView) itemView.findViewById(R.id.teItemConferenceSign_Top);
                qrCodeImage = (ImageView) itemView.findViewById(R.id.imageConferenceErWeima);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read from the holder at click time and passed on with
                        // the whole item view.
                        listene.OnClickListener(itemView, getPosition());
                    }
                });
            }
        }

    }
}
