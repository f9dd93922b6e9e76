/*
 * Lists custom reports, each shown with a name and an image. initDates asks the server for the
 * report list, but only logs the reply. The rows come from four fixed entries built locally, and
 * all four use the same image URL from a string resource. CustomAdapter gets the item count and
 * row layout, and it passes view lookup, binding and clicks to adapterBinder. Tapping any row
 * opens CustomreportDetailsActivity.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.custom;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter.CustomAdapter;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter.CustomViewHolder;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.Custom;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.taltadex.zzsk.baijialibrary.interfaces.OnBindView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 自定义报表
 */
public class CustomreportActivity extends BaseActivity {
    @BindView(R.id.recycleview_my)
    RecyclerView recycleviewMy;
    ArrayList<Custom> reportList = new ArrayList<>();
    /**
     * Callbacks for CustomAdapter: the first fills the holder's views from the item layout, and
     * the second binds a row by position from reportList.
     */
    OnBindView adapterBinder = new OnBindView() {
        @Override
        public void CustomViewHolder(CustomViewHolder holder, View view) {
            holder.textView = (TextView) view.findViewById(R.id.teItemImageText);
            holder.imageView = (ImageView) view.findViewById(R.id.imageItemImageText);
        }

        @Override
        public void onBindViewHolder(CustomViewHolder holder, int position) {
            holder.textView.setText(reportList.get(position).getReportName());
            // Picasso loads the image from the row's URL into the holder.
            Picasso.with(AppManager.activity).load(reportList.get(position).getReportImageUrl()).into(holder.imageView);
        }

        @Override
        public void OnItemClicklistener(View itemView, int position) {
            // The intent carries no extra for the tapped item, so every row opens the same screen.
            startActivity(new Intent(AppManager.activity, CustomreportDetailsActivity.class));
        }
    };

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_customreport);
        ButterKnife.bind(this);

    }

    @Override
    public void initDates() {
        super.initDates();
        setTitleTextView("自定义报表");
        GetUrlValue getUrlValue = new GetUrlValue(AppManager.activity);
        // The reply is only written to the log; the list is not built from it.
        getUrlValue.getCustomReport("获取报表列表", "", new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                ShowUtils.showLog(""+jsonObject);
            }
        });
        reportList.add(new Custom(getString(R.string.report_picture_url), "自定义报表1", "ID1"));
        reportList.add(new Custom(getString(R.string.report_picture_url), "自定义报表2", "ID2"));
        reportList.add(new Custom(getString(R.string.report_picture_url), "自定义报表3", "ID3"));
        reportList.add(new Custom(getString(R.string.report_picture_url), "自定义报表4", "ID4"));
        recycleviewMy.setLayoutManager(new LinearLayoutManager(this));
        // The count is passed as a plain number, 4, at this point.
        recycleviewMy.setAdapter(new CustomAdapter(reportList.size(), R.layout.item_bj_image_text, adapterBinder));
    }
}
