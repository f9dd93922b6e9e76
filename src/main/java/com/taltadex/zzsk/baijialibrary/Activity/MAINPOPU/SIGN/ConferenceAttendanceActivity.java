/*
 * Lists meetings and lets the user open one, show a QR-code dialog, or open the meeting release
 * screen. initDates fills the shared signs list with six fixed SIGN entries and builds the inner
 * adapter, which reads that list directly. It registers the row and QR-icon listeners, then sends
 * a TYPE_1 request whose JSON reply is only logged and does not change the list. initViews must
 * bind views first, since initDates uses recycleview_my.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN;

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
import butterknife.OnClick;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.bean.SIGN;
import com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.utils.QRcodeDialogUtils;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.lanrivik.peisong.Activity.MAINPOPU.SIGN.MeetingContentActivity;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import jp.shts.android.library.TriangleLabelView;

import org.json.JSONObject;

/**
 * 会议签到
 */
public class ConferenceAttendanceActivity extends BaseActivity {

    /**
     * Request-type strings for METTING_SIGN; this class sends only TYPE_1.
     */
    private static final String TYPE_1 = "会议列表";
    private static final String TYPE_2 = "参会人员";
    private static final String TYPE_3 = "签到";
    private static final String TYPE_4 = "添加会议";

    @BindView(R.id.recycleview_my)
    RecyclerView recycleview_my;
    /**
     * Backing data for the adapter, which reads it by index in onBindViewHolder and by size in
     * getItemCount.
     */
    List<SIGN>signs = new ArrayList<>();


    /**
     * Passes the type and fixed remaining arguments to METTING_SIGN; the callback logs the type
     * joined with the returned JSON.
     */
    private void getPost(final String type) {
        new GetUrlValue(this).METTING_SIGN(type,1, "0", "", "", "", "0", "", "", "", "", "", new LoadJson() {
            @Override
            public void loadJson(JSONObject obj) {
                Log(type+obj);
            }
        });
    }

    @OnClick(R.id.imageEdite)
    public void imageEdite(View v){
        startActivity(new Intent(this, ReleaseMeetingActivity.class));
    }

    @Override
    public void initDates() {
        super.initDates();
        // Builds six identical entries with the same title, time, place and unsigned state.
        for (int i = 0;i<6;i++){
            SIGN sign = new SIGN();
            sign.setTitle("会议标题");
            sign.setTime("00:00:00");
            sign.setLocation("郑州");
            sign.setState("未签到");
            signs.add(sign);
        }
        // Holders copy itemClickListener when created, so both setters below run before initDates
        // returns and any row can be built.
        ConferenceAttendanceAdapter adapter = new  ConferenceAttendanceAdapter();
        recycleview_my.setLayoutManager(new LinearLayoutManager(this));
        recycleview_my.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
            @Override
            public void OnClickListener(View v, int index) {
                // Every row opens the same screen; the clicked index is not passed on.
                startActivity(new Intent(ConferenceAttendanceActivity.this, MeetingContentActivity.class));
            }
        });
        adapter.setOnAdapterClick_onew(new InterfaceUtils.OnAdapterClick_Onew() {
            @Override
            public void OnClick(View v,int position) {
                QRcodeDialogUtils qRcodeDialogUtils = new QRcodeDialogUtils(ConferenceAttendanceActivity.this);
                qRcodeDialogUtils.dialogShow("恭喜你发现了一张二维码");
            }
        });
        // Request result is logged only; the list shown stays the six entries built above.
        getPost(TYPE_1);
    }

    /**
     * Adapter over the outer signs list; it holds the row-click and QR-click listeners that the
     * activity sets.
     */
    private class ConferenceAttendanceAdapter extends RecyclerView.Adapter<ConferenceAttendanceAdapter.ConferenceAttendanceViewHolder>{

        InterfaceUtils.OnItemClicklistener itemClickListener;
        InterfaceUtils.OnAdapterClick_Onew adapterClickListener;

        @Override
        public ConferenceAttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Hands the current itemClickListener to the holder; changing it later does not reach
            // holders already created.
            return new ConferenceAttendanceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_conference_sign, parent, false),itemClickListener);
        }

        @Override
        public void onBindViewHolder(ConferenceAttendanceViewHolder holder, final int position) {
            SIGN sign = signs.get(position);
            holder.titleView.setText(sign.getTitle());
            holder.timeView.setText(sign.getTime());
            holder.locationView.setText(sign.getLocation());
            // The unsigned state text goes on the triangle corner label.
            holder.signTopView.setPrimaryText(sign.getState());
            // position is captured at bind time, and adapterClickListener is read when the icon is
            // tapped.
            holder.qrCodeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterClickListener.OnClick(v,position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return signs.size();
        }

        public void setOnAdapterClick_onew(InterfaceUtils.OnAdapterClick_Onew adapterClickListener){
            this.adapterClickListener = adapterClickListener;
        }

        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener listener) {
            this.itemClickListener = listener;
        }

        public class ConferenceAttendanceViewHolder extends RecyclerView.ViewHolder {

            TextView titleView,timeView,locationView;
            TriangleLabelView signTopView;
            ImageView qrCodeImageView;

            InterfaceUtils.OnItemClicklistener itemClickListener;

            public ConferenceAttendanceViewHolder(final View itemView, final InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);
                this.itemClickListener = listener;
                titleView = itemView.findViewById(R.id.teItemConferenceTitle);
                timeView = itemView.findViewById(R.id.teItemConferenceTime);
                locationView = itemView.findViewById(R.id.teItemConferenceLocation);
                signTopView = itemView.findViewById(R.id.teItemConferenceSign_Top);
                qrCodeImageView = itemView.findViewById(R.id.imageConferenceErWeima);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getPosition gives the holder's position at click time rather than at
                        // creation.
                        listener.OnClickListener(itemView,getPosition());
                    }
                });
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The layout must be set before ButterKnife.bind, or the required-view lookups fail.
        setContentView(R.layout.activity_bj_conference_attendance    );
        setTitleTextView("会议签到");
        ButterKnife.bind(this);
    }

}
