/*
 * RecyclerView adapter that shows one card per SIGN record: account, work duration, start and end
 * times, plan, summary, sign-in and sign-out places, and a nine-cell grid of image URLs loaded
 * with Glide. Each view holder owns its grid adapter and a reusable list of preview entries.
 * Tapping a grid image measures where each thumbnail sits on screen, builds preview entries from
 * the record's URLs in the same order, and opens the preview at the tapped index with dot
 * indicators.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.bean.SIGN;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.enitity.ThumbViewInfo;
import com.jaeger.ninegridimageview.ItemImageClickListener;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.ArrayList;
import java.util.List;

public class WQQDAdapter extends RecyclerView.Adapter<WQQDAdapter.PostViewHolder> {

    /**
     * Holds the caller's list reference rather than a copy, so after the caller changes the list
     * it only needs to notify the adapter.
     */
    private List<SIGN> mPostList;
    private LayoutInflater mInflater;
    private int mShowStyle;

    public WQQDAdapter(Context context, List<SIGN> postList, int showStyle) {
        mPostList = postList;
        mInflater = LayoutInflater.from(context);
        mShowStyle = showStyle;

    }
    @Override
    public int getItemCount() {
        return mPostList.size();
    }
    @Override
    public void onBindViewHolder(PostViewHolder holder, int position) {
        // Rebinding a recycled holder overwrites every text field and the image grid, so no data
        // is left over from an earlier record.
        holder.bind(mPostList.get(position));
    }
    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the item view itself.
        return new PostViewHolder(mInflater.inflate(R.layout.wqjl_bj_adapter, parent, false));
    }
    public class PostViewHolder extends RecyclerView.ViewHolder {
        private TextView zhanghao;  //账号
        private TextView gzsc;  //工作时长
        private TextView starttime;  // 开始上班时签到时间
        private TextView overtime;  //下班时签退时间
        private TextView gzjh; //工作计划

        private TextView gzxj;  //每日小结

        private TextView qiandao;  //签到地址
        private TextView qiantui; //签退地址

        private NineGridImageView<String> mNglContent;  //用户填入的图片
        /**
         * Rebuilt on each tap, so the bounds match the thumbnails' positions at that moment, even
         * after scrolling.
         */
        private ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();

        /**
         * One grid adapter per holder; it supplies image views and loads each URL into them.
         */
        private NineGridImageViewAdapter<String> mAdapter = new NineGridImageViewAdapter<String>() {
            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);
            }

            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                Toast.makeText(context, "image position is " + index, Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {
                // Shows the logo until Glide has loaded the URL.
                Glide.with(context).load(s).placeholder(R.mipmap.zzsklogo).into(imageView);
            }
        };

        public PostViewHolder(View itemView) {
            super(itemView);

            zhanghao=(TextView)itemView.findViewById(R.id.tv_wqqd_zhanghao);  //员工账号
            gzsc=(TextView)itemView.findViewById(R.id.tv_wqqd_gzsc);  //工作时长

            starttime=(TextView)itemView.findViewById(R.id.tv_wqqd_starttime);  //员工上班时签到时间
            overtime=(TextView)itemView.findViewById(R.id.tv_wqqd_overtime);  //下班时签退时间

            gzjh=(TextView)itemView.findViewById(R.id.tv_wqqd_gzjh);    //工作计划
            gzxj=(TextView)itemView.findViewById(R.id.tv_wqqd_gzxj);  //工作小结

            qiandao=(TextView)itemView.findViewById(R.id.place_qiandao);       //签到位置
            qiantui=(TextView)itemView.findViewById(R.id.place_qiantui);       //签退位置

            mNglContent = (NineGridImageView<String>) itemView.findViewById(R.id.ngl_imagesnine);  //工作照片

            mNglContent.setAdapter(mAdapter);
            mNglContent.setItemImageClickListener(new ItemImageClickListener<String>() {
                @Override
                public void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                    // The preview is built from the tapped record's URL list, in the same order as
                    // the grid cells.
                    Log.d("onItemImageClick", list.get(index));
                    computeBoundsBackward(list);
                    // Casts the click context to Activity, so the grid must sit in an Activity
                    // context for the preview to start.
                    GPreviewBuilder.from((Activity) context)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(index)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                }
            });
        }

        /**
         * The parameter shadows the field of the same name; this.mThumbViewInfoList is the field
         * that is filled, and the parameter supplies the URLs.
         */
        private void computeBoundsBackward(List<String> mThumbViewInfoList) {
            this.mThumbViewInfoList.clear();
            // Iterates over the grid's child views and pairs child i with URL i, so the URL list
            // must be at least as long as the child count.
            for (int i = 0; i < mNglContent.getChildCount(); i++) {
                View itemView = mNglContent.getChildAt(i);
                Rect bounds = new Rect();
                // A missing child leaves the bounds as an empty Rect of zeros, but its entry is
                // still added so the indices stay aligned.
                if (itemView != null) {
                    ImageView thumbView = (ImageView) itemView;
                    // Fills bounds with the thumbnail's visible rectangle in window coordinates,
                    // so the preview knows where each thumbnail sits on screen.
                    thumbView.getGlobalVisibleRect(bounds);
                }
                ThumbViewInfo info = new ThumbViewInfo(mThumbViewInfoList.get(i));
                info.setBounds(bounds);
                this.mThumbViewInfoList.add(info);
            }
        }

        public void bind(SIGN post) {
            zhanghao.setText(post.getZhangHao());
           gzsc.setText(post.getGongZuoShiChang());
           starttime.setText(post.getStartTime());
           overtime.setText(post.getOverTime());
           gzjh.setText(post.getJiHua());  //工作计划
           gzxj.setText(post.getXiaoJie());  //工作小节
           qiandao.setText(post.getStartPlace());  //签到位置
           qiantui.setText(post.getOverPlace());  //签退位置
           // Hands the URL list to the grid, which lays out the cells and calls onDisplayImage for
           // each one.
           mNglContent.setImagesData(post.getmImgUrlList());  //工作照片

        }
    }
}
