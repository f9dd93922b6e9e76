/*
 * Shows a swipeable pager of images. It reads a "list" of URLs and a starting "position" from the
 * fragment arguments, hands the list to ImageAdapter, and opens on that page. ImageAdapter
 * inflates one page per URL and loads it with Universal Image Loader. A spinner shows while
 * loading, and a toast names the failure reason. Pages are removed when the pager discards them.
 * Pager state is not kept: saveState returns null and restoreState ignores its input.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerFragment extends Fragment {
    /**
     * Replaced by the argument list in onCreateView; the empty initial list only holds before
     * that.
     */
    List<String> imageUrls=new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fr_image_pager_bj, container, false);
        final ViewPager pager = (ViewPager) rootView.findViewById(R.id.pager);
        // The caller must supply arguments with a "list" entry: a null bundle, or a missing list
        // (getStringArrayList then returns null), throws NullPointerException below; a missing
        // position falls back to 0.
        Bundle bundle = getArguments();
        int position=bundle.getInt("position", 0);
        Log.e("yang",""+position);
        imageUrls=bundle.getStringArrayList("list");
        Log.e("yang",""+imageUrls.size());
        pager.setAdapter(new ImageAdapter(getActivity(),imageUrls));
        // Set after the adapter so the index refers to loaded pages; ViewPager clamps an
        // out-of-range position to the first or last page.
        pager.setCurrentItem(position);
        return rootView;
    }

    /**
     * Static, so the adapter holds no reference to the fragment; it shares the fragment's URL
     * list.
     */
    private static class ImageAdapter extends PagerAdapter {


        List<String> imageUrls;
        private LayoutInflater inflater;
        private DisplayImageOptions options;

        ImageAdapter(Context context, List<String> list) {
            inflater = LayoutInflater.from(context);
            this.imageUrls=list;
            // Empty URIs show ic_empty and failures show no_pic. Resetting before loading stops a
            // reused view from showing an old bitmap. RGB_565 uses 2 bytes per pixel instead of 4,
            // and images fade in over 300 ms.
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.ic_empty)
                    .showImageOnFail(R.drawable.no_pic)
                    .resetViewBeforeLoading(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(300))
                    .build();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the page view that instantiateItem returned, so it can be removed
            // directly.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated with attachToRoot false so the page can be added to the container
            // explicitly below.
            View imageLayout = inflater.inflate(R.layout.item_bj_pager_image, view, false);
            // Java assertions are disabled unless turned on, so this check normally does nothing
            // at run time.
            assert imageLayout != null;
            final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
            final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);

            ImageLoader.getInstance().displayImage(imageUrls.get(position), imageView, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    spinner.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // The message stays null for any failure type not listed in the switch.
                    String message = null;
                    switch (failReason.getType()) {
                        case IO_ERROR:
                            message = "Input/Output error";
                            break;
                        case DECODING_ERROR:
                            message = "Image can't be decoded";
                            break;
                        case NETWORK_DENIED:
                            message = "Downloads are denied";
                            break;
                        case OUT_OF_MEMORY:
                            message = "Out Of Memory error";
                            break;
                        case UNKNOWN:
                            message = "Unknown error";
                            break;
                    }
                    Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();

                    spinner.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    spinner.setVisibility(View.GONE);
                }
            });

            // Index 0 inserts the page at the front of the container's children.
            view.addView(imageLayout, 0);
            // The returned page view doubles as the key object that isViewFromObject and
            // destroyItem receive.
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null saves nothing, so after recreation the fragment rebuilds the pager
            // from its arguments instead.
            return null;
        }
    }
}
