/*
 * Shows a list of SIGN records in a RecyclerView, one row per record, each with text fields and a
 * grid of image thumbnails. onCreateViewHolder inflates the row layout, and ViewHolder binds its
 * views through ButterKnife. onBindViewHolder fills those views from the record at that position
 * and gives the row's grid a new GridAdapter over that record's image URL list. The listener
 * passed to setOnClick is copied into each GridAdapter when its row binds, so it must be set
 * before binding to reach a row's images. GridAdapter loads each URL into a cell with Universal
 * Image Loader and moves a progress bar from the loader's callbacks.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.bean.SIGN;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.CircleImageView;

import java.util.List;

public class OutSignAdapter extends RecyclerView.Adapter<OutSignAdapter.ViewHolder> {
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly, so it
     * must be non-null.
     */
    List<SIGN> signs;
    Context context;

    public OutSignAdapter(List<SIGN> signs, Context context) {
        this.signs = signs;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return signs.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Any exception is printed and the rest of the
        // binding is skipped, so the row keeps whatever a previous item left in it.
        try {
            SIGN sign = signs.get(position);
            // Recycled holders may have hidden views from a previous item, so visibility is set both ways
            if (TextUtils.isEmpty(sign.getOverPlace())) {
                holder.imageutSign.setVisibility(View.GONE);
                holder.placeQiantui.setVisibility(View.GONE);
            } else {
                holder.imageutSign.setVisibility(View.VISIBLE);
                holder.placeQiantui.setVisibility(View.VISIBLE);
            }
            // Sign-out time and summary follow the same rule, but each one hides only its own text
            // view.
            if (TextUtils.isEmpty(sign.getOverTime())) {
                holder.teItemSignOutTime.setVisibility(View.GONE);
            } else {
                holder.teItemSignOutTime.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(sign.getXiaoJie())) {
                holder.teItemSignOutValue.setVisibility(View.GONE);
            } else {
                holder.teItemSignOutValue.setVisibility(View.VISIBLE);
            }
            holder.teItemUserName.setText(sign.getZhangHao());
            holder.itemWorkTime.setText(sign.getGongZuoShiChang());
            holder.teItemSignTime.setText(sign.getStartTime());
            holder.teItemSignOutTime.setText(sign.getOverTime());
            // The start place and plan rows are never hidden, and string concatenation writes a
            // null value as the text null after the fixed label.
            holder.placeQiandao.setText("签到地点:" + sign.getStartPlace());
            holder.placeQiantui.setText("签退地点:" + sign.getOverPlace());
            holder.teItemSignValue.setText("工作计划:" + sign.getJiHua());
            holder.teItemSignOutValue.setText("工作小结:" + sign.getXiaoJie());
            // Every bind builds a new GridAdapter, even for a recycled row, and hands it the
            // listener value held at this moment.
            final GridAdapter adapter = new GridAdapter(signs.get(position).getmImgUrlList(), context);
            holder.gridItemOutSign.setAdapter(adapter);
            adapter.setOnclick(onItemClickListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_out_sign, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Read only when a row binds; changing it later does not reach grids that are already bound.
     */
    InterfaceUtils.OnItemClicklistener onItemClickListener;

    public void setOnClick(InterfaceUtils.OnItemClicklistener onItemClicklistener) {
        this.onItemClickListener = onItemClicklistener;
    }

    /**
     * Row view references, filled by ButterKnife.bind in the constructor via the matching
     * ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imUserImage)
        CircleImageView imUserImage;
        @BindView(R.id.teItemUserName)
        TextView teItemUserName;
        @BindView(R.id.itemWorkTime)
        TextView itemWorkTime;
        @BindView(R.id.teItemSignTime)
        TextView teItemSignTime;
        @BindView(R.id.teItemSignOutTime)
        TextView teItemSignOutTime;
        @BindView(R.id.place_qiandao)
        TextView placeQiandao;
        @BindView(R.id.place_qiantui)
        TextView placeQiantui;
        @BindView(R.id.teItemSignValue)
        TextView teItemSignValue;
        @BindView(R.id.teItemSignOutValue)
        TextView teItemSignOutValue;
        @BindView(R.id.imageutSign)
        ImageView imageutSign;
        @BindView(R.id.gridItemOutSign)
        GridView gridItemOutSign;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adapter for one row's image URLs, where a grid position is the index into imageUrls.
     */
    private class GridAdapter extends BaseAdapter {
        List<String> imageUrls;
        Context context;
        InterfaceUtils.OnItemClicklistener onItemClickListener;
        private DisplayImageOptions options;
        private LayoutInflater inflater;

        public GridAdapter(List<String> imageUrls, Context context) {
            this.imageUrls = imageUrls;
            this.context = context;
            inflater = LayoutInflater.from(context);
            // Shows the logo while loading, ic_empty for an empty URI and no_pic on failure. It
            // caches results in memory and on disk and decodes them as RGB_565, using two bytes
            // per pixel instead of four.
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.zzsklogo)
                    .showImageForEmptyUri(R.drawable.ic_empty)
                    .showImageOnFail(R.drawable.no_pic)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }

        @Override
        public int getCount() {

            return imageUrls.size();
        }

        @Override
        public Object getItem(int position) {
            return imageUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so duplicate URLs still get distinct ids.
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            GridAdapter.ViewHolder holder;
            // A new cell stores its holder as the view tag, and a reused cell reads the holder
            // back instead of searching the layout again.
            if (view == null) {
                view = inflater.inflate(R.layout.item_bj_grid_image, parent, false);
                holder = new GridAdapter.ViewHolder();
                assert view != null;
                holder.imageView = (ImageView) view.findViewById(R.id.imageItemGrid);
                holder.progressBar = (ProgressBar) view.findViewById(R.id.progress);
                view.setTag(holder);
            } else {
                holder = (GridAdapter.ViewHolder) view.getTag();
            }
            // The click listener is replaced on every getView, so a reused cell reports its
            // current position rather than the one it was first built for.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.OnClickListener(view, position);
                }
            });
            final GridAdapter.ViewHolder itemHolder = holder;
            ImageLoader imageLoader = ImageLoader.getInstance();
            imageLoader.init(ImageLoaderConfiguration.createDefault(context));
            // The loader's callbacks drive this cell's progress bar: it is shown at 10 when
            // loading starts and hidden on failure or on completion.
            imageLoader.displayImage(imageUrls.get(position), holder.imageView, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    itemHolder.progressBar.setProgress(10);
                    itemHolder.progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    itemHolder.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    itemHolder.progressBar.setVisibility(View.GONE);
                }
            }, new ImageLoadingProgressListener() {
                @Override
                public void onProgressUpdate(String imageUri, View view, int current, int total) {
                    // The bar shows a percentage, so 512 of 2048 bytes gives round(100 * 512 /
                    // 2048) = 25.
                    itemHolder.progressBar.setProgress(Math.round(100.0f * current / total));
                }
            });
            return view;
        }


        class ViewHolder {
            ImageView imageView;
            ProgressBar progressBar;
        }

        /**
         * Called by onBindViewHolder right after construction; onClick reads this field each time
         * an image is tapped.
         */
        public void setOnclick(InterfaceUtils.OnItemClicklistener onclick) {
            this.onItemClickListener = onclick;
        }

    }
}
