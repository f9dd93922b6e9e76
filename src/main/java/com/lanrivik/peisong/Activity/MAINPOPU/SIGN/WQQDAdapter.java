/*
 * RecyclerView adapter that shows a list of SIGN records, one wqjl_adapter row each. Each row
 * shows account, working time, start and end times and places, plan and summary texts, plus a
 * nine-grid of image URLs. Images load through Glide with a logo placeholder. Tapping an image
 * collects the on-screen bounds of every thumbnail in that row and opens a dot-indicator preview
 * at the tapped index.
 */
package com.lanrivik.peisong.Activity.MAINPOPU.SIGN;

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
import com.jaeger.ninegridimageview.ItemImageClickListener;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.enitity.ThumbViewInfo;
import com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.bean.SIGN;
import com.lanrivik.peisong.R;

import java.util.ArrayList;
import java.util.List;

public class WQQDAdapter extends RecyclerView.Adapter<WQQDAdapter.PostViewHolder>{
    private LayoutInflater mInflater;
    /**
     * The caller's list is used directly, not copied, so changes to it show after a notify call.
     */
    private List<SIGN> mPostList;
    private int mShowStyle;

    public WQQDAdapter(Context mContext, List<SIGN> datas, int mShowStyle) {
        this.mPostList = datas;
        this.mInflater = LayoutInflater.from(mContext);
        this.mShowStyle = mShowStyle;
    }
    @Override
    public int getItemCount() {
        return mPostList.size();
    }
    @Override
    public void onBindViewHolder(PostViewHolder holder, int position) {
        SIGN post = mPostList.get(position);
        holder.bind(post);
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PostViewHolder(mInflater.inflate(R.layout.wqjl_adapter, parent, false));
    }
    public class PostViewHolder extends RecyclerView.ViewHolder {
        private TextView zhanghao,gzsc,starttime,overtime,gzjh,gzxj,qiandao,qiantui;
        private NineGridImageView<String> mNglContent;
        /**
         * Rebuilt on each image tap from the thumbnails currently on screen.
         */
        private ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();

        private NineGridImageViewAdapter<String> mAdapter = new NineGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {
                // Draws each URL with Glide and shows the logo until the image loads.
                Glide.with(context).load(s).placeholder(R.mipmap.zzsklogo).into(imageView);
            }
            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                Toast.makeText(context, "image position is " + index, Toast.LENGTH_SHORT).show();

            }
            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);
            }
        };
        public PostViewHolder(View itemView) {
            super(itemView);
            zhanghao = (TextView) itemView.findViewById(R.id.tv_wqqd_zhanghao);
            gzsc = (TextView) itemView.findViewById(R.id.tv_wqqd_gzsc);
            starttime = (TextView) itemView.findViewById(R.id.tv_wqqd_starttime);
            overtime = (TextView) itemView.findViewById(R.id.tv_wqqd_overtime);
            gzjh = (TextView) itemView.findViewById(R.id.tv_wqqd_gzjh);
            gzxj = (TextView) itemView.findViewById(R.id.tv_wqqd_gzxj);
            qiandao=(TextView)itemView.findViewById(R.id.place_qiandao);
            qiantui=(TextView)itemView.findViewById(R.id.place_qiantui);
            mNglContent = (NineGridImageView<String>) itemView.findViewById(R.id.ngl_imagesnine);
            mNglContent.setAdapter(mAdapter);
            // The cast to Activity needs the grid to sit in an Activity context.
            mNglContent.setItemImageClickListener(new ItemImageClickListener<String>() {
                @Override
                public void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {

                    Log.d("onItemImageClick", list.get(index));
                    // Bounds are measured at tap time because the row may have scrolled since it
                    // was bound.
                    computeBoundsBackward(list);
                    GPreviewBuilder.from((Activity) context)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(index)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                }
            });
        }
        /**
         * Pairs each child ImageView of the grid with the URL at the same index and its visible
         * screen rectangle; a null child leaves an empty Rect. It reads list.get(i) for every
         * child, so the list needs at least as many entries as the grid has children.
         */
        private void computeBoundsBackward(List<String> list) {
            mThumbViewInfoList.clear();
            for (int i = 0; i < mNglContent.getChildCount(); i++) {
                View itemView = mNglContent.getChildAt(i);
                Rect bounds = new Rect();
                if (itemView != null) {
                    ImageView thumbView = (ImageView) itemView;
                    thumbView.getGlobalVisibleRect(bounds);
                }
                ThumbViewInfo info = new ThumbViewInfo(list.get(i));
                info.setBounds(bounds);
                mThumbViewInfoList.add(info);
            }
        }
        /**
         * Rows are reused, so every text and the image list are set on each bind.
         */
        public void bind(SIGN  signs) {
            zhanghao.setText(signs.getZhangHao());
            gzsc.setText(signs.getGongZuoShiChang());
            starttime.setText(signs.getStartTime());
            overtime.setText(signs.getOverTime());
            gzjh.setText(signs.getJiHua());
            gzxj.setText(signs.getXiaoJie());
            qiandao.setText(signs.getStartPlace());
            qiantui.setText(signs.getOverPlace());
            mNglContent.setImagesData(signs.getmImgUrlList());
        }
    }
}
