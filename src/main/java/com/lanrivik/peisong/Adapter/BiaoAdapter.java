/*
 * Binds a list of BaoBiao records to RecyclerView rows, each showing a shop name, two counts with
 * optional share text, and two image bars whose widths scale with those counts. The abMax value
 * given at construction picks the divisor that turns a count into a bar width. SharedPreferences
 * entries for the company and the user's role decide whether the first count and its bar are
 * hidden. Row clicks reach the adapter itself, which reads the row position stored in the view tag
 * during binding and passes it to the registered OnItemClickListener.
 */
package com.lanrivik.peisong.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrivik.peisong.Bean.BaoBiao;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.DensityUtil;
import com.lanrivik.peisong.R;

import java.util.List;

public class BiaoAdapter extends RecyclerView.Adapter<BiaoAdapter.ViewHolder> implements View.OnClickListener {

    private List<BaoBiao> datas;
    private Context mContext;

    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Scale level chosen by the caller; getDele maps levels 0 to 16 onto a fixed divisor, and any
     * other value leaves the divisor as it was.
     */
    private int abMax;

    /**
     * Divisor for bar widths; it starts at 0 and is recomputed from abMax on every bind. It is
     * package-private, so other classes in this package can read or change it.
     */
    int scaleMax;

    public BiaoAdapter(List<BaoBiao> datas, Context context, int abMax) {
        this.datas = datas;
        mContext = context;
        this.abMax = abMax;
    }

    /**
     * Returns the divisor for the current abMax, growing from 30 at level 0 to 500000 at level 16;
     * x comes back unchanged only when abMax is outside 0 to 16. For example, abMax 2 gives 180,
     * so a count of 900 becomes 900 / 180 = 5 before it is passed to dip2px.
     */
    private int getDele(int x) {
        switch (abMax) {
            case 0:
                x = 30;
                break;
            case 1:
                x = 60;
                break;
            case 2:
                x = 180;
                break;
            case 3:
                x = 360;
                break;
            case 4:
                x = 540;
                break;
            case 5:
                x = 720;
                break;
            case 6:
                x = 1200;
                break;
            case 7:
                x = 2400;
                break;
            case 8:
                x = 4800;
                break;
            case 9:
                x = 7200;
                break;
            case 10:
                x = 10800;
                break;
            case 11:
                x = 15600;
                break;
            case 12:
                x = 30000;
                break;
            case 13:
                x = 60000;
                break;
            case 14:
                x = 120000;
                break;
            case 15:
                x = 360000;
                break;
            case 16:
                x = 500000;
                break;
        }
        return x;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Sets only the width of a bar image and leaves its laid-out height alone; the cast requires
     * the image's parent to be a RelativeLayout. withmulti goes through DensityUtil.dip2px with
     * this adapter's context, and the same params object is set again so the new width is applied.
     */
    public void getLayout(ImageView imageView, float withmulti) {
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        //设置宽度
        params.width = DensityUtil.dip2px(mContext, withmulti);

        //将旧的值重新赋值，刷新UI
        imageView.setLayoutParams(params);
    }

    /**
     * Reads the company key stored under logoImage in the IP preferences file, defaulting to an
     * empty string; getzw and onBindViewHolder branch on it.
     */
    public String getQY() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("IP", Context.MODE_PRIVATE);
        String s = sharedPreferences.getString("logoImage", "");
        return s;
    }

    /**
     * Picks which MyUser preference holds the user's role for the current company: ZBRY for jinhui
     * and positions for jiukelai. Any other company, or a missing entry, yields an empty string,
     * which matches none of the role checks in onBindViewHolder.
     */
    public String getzw() {
        String returnString = "";
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyUser", Context.MODE_PRIVATE);
        switch (getQY()) {
            case "jinhui":
                returnString = sharedPreferences.getString("ZBRY", "");
                break;
            case "jiukelai":
                returnString = sharedPreferences.getString("positions", "");
                break;
        }
        return returnString;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mTextView.setText(datas.get(position).getShopname());
        // Recomputed on each bind so the divisor follows abMax; it has to be set before the bar
        // widths below are computed.
        scaleMax = getDele(scaleMax);
        // A null first share ratio means the record carries no share data, so both counts are
        // shown bare; otherwise each count gets a second line with its share.
        if (datas.get(position).getMlLv() == null) {
            holder.teMl.setText(String.valueOf(datas.get(position).getMlnum()));
            holder.teSS.setText(String.valueOf(datas.get(position).getSsnum()));
        } else {
            holder.teMl.setText(String.valueOf(datas.get(position).getMlnum()) + "\n占比：" + datas.get(position).getMlLv());
            holder.teSS.setText(String.valueOf(datas.get(position).getSsnum()) + "\n占比：" + datas.get(position).getSsLv());
        }

        // For jiukelai, the three listed store roles hide the first bar and its text; for jinhui,
        // a stored role value of "0" does the same.
        switch (getQY()) {
            case "jiukelai":
                if (getzw().equals("店员") || getzw().equals("店长") || getzw().equals("督导")) {
                    holder.image_ml.setVisibility(View.GONE);
                    holder.teMl.setVisibility(View.GONE);
                }
                break;
            case "jinhui":
                if (getzw().equals("0")) {
                    holder.image_ml.setVisibility(View.GONE);
                    holder.teMl.setVisibility(View.GONE);
                }
                break;
        }

        // A negative count collapses its bar to zero width instead of being scaled. Each branch
        // that returns early still stores the position tag, because onClick casts that tag back to
        // an int.
        if (datas.get(position).getMlnum() < 0) {
            getLayout(holder.image_ml, 0);
            if (datas.get(position).getSsnum() < 0) {
                getLayout(holder.image_ss, 0);
                holder.itemView.setTag(position);
                return;
            }
        } else {
            getLayout(holder.image_ml, (float) (datas.get(position).getMlnum() / scaleMax));
            if (datas.get(position).getSsnum() < 0) {
                getLayout(holder.image_ss, 0);
                holder.itemView.setTag(position);
                return;
            }
        }
        // Reached only when the second count is zero or positive. The same divisor applies, so
        // with scaleMax 60 a count of 120 gives 2 before dip2px.
        getLayout(holder.image_ss, (float) (datas.get(position).getSsnum() / scaleMax));
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row view gets this adapter as its click listener, so all row clicks go through
        // onClick.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    /**
     * Caches the row's name text, the two bar images and their two count texts, looked up once for
     * each inflated item_report view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public ImageView image_ml;
        public ImageView image_ss;
        public TextView teMl;
        public TextView teSS;

        public ViewHolder(View view) {
            super(view);
            mTextView = (TextView) view.findViewById(R.id.report_y);
            image_ml = view.findViewById(R.id.image_ml);
            image_ss = view.findViewById(R.id.image_ss);
            teMl = view.findViewById(R.id.teReportMl);
            teSS = view.findViewById(R.id.teReportSS);
        }
    }

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Replaces any earlier listener; passing null turns row clicks off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
