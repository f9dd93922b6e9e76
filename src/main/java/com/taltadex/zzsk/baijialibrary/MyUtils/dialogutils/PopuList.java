/*
 * Centered popup showing a titled list of TypeBean names over a dimmed activity. The constructor
 * sizes the window from the display and wires the red bottom text to dismiss. setValue fills the
 * title and attaches the adapter. Show centers the popup using a view found in the activity and
 * lowers the window alpha. The dismiss listener restores full alpha, so the dimming is undone
 * however the popup closes. Tapping a name reports its view and position to the listener given to
 * setValue.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter.TypeBean;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class PopuList extends PopupWindow {
    int num = 1;
    Activity activity;
    private View mView;
    private RecyclerView recyclerView;
    PopuList.PopuAdapter adapter;
    InterfaceUtils.OnItemClicklistener itemListener;
    private List<TypeBean> mList;
    private TextView title, bottom;


    public PopuList(Activity activity) {
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.popu_bj_recycleview, null);
        recyclerView = (RecyclerView) mView.findViewById(R.id.popu_recycleview);
        title=(TextView)mView.findViewById(R.id.popuRecycleTiTle);
        bottom=(TextView)mView.findViewById(R.id.popuRecyclebottom);
        adapter = new PopuAdapter();
        //获得屏幕的宽高
        WindowManager mWm = activity.getWindowManager();
        this.setContentView(mView);
        // The size is two thirds of the display width and two fifths of its height, e.g. 1080 by
        // 1920 gives 720 by 768 pixels.
        this.setWidth(mWm.getDefaultDisplay().getWidth() * 2 / 3);
        this.setHeight(mWm.getDefaultDisplay().getHeight() * 2 / 5);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.Animation);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                // 当PopupWindow消失时,恢复其为原来的颜色
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);
            }
        });
        bottom.setTextColor(Color.RED);
        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void Show(int layoutID) {
        // layoutID must name a view in the activity's current layout. It only anchors the popup to
        // that window, because Gravity.CENTER with zero offsets places the popup at the screen
        // center.
        showAtLocation((View) activity.findViewById(layoutID), Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dims the whole activity window to 0.7 alpha while the popup is open; the dismiss
        // listener sets it back to 1.0.
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
    }

    public int getNum() {
        return num;
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public void setValue(String titleValue, List<TypeBean> mList, InterfaceUtils.OnItemClicklistener itemListener) {
        this.mList = mList;
        this.itemListener = itemListener;
        title.setText(titleValue);
       // The title is set even for an empty list, but the adapter is attached only when the list
       // has entries.
       if (mList.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // This adapter reads itemListener at click time rather than copying it into holders,
            // so setting it after attaching still reaches existing rows.
            adapter.setOnItemClicklistener(itemListener);
        }
    }

    private class PopuAdapter extends RecyclerView.Adapter<PopuList.PopuAdapter.PopuViewHolder> {
        InterfaceUtils.OnItemClicklistener itemListener;

        @Override
        public int getItemCount() {
            // mList is assigned in setValue before the adapter is attached there, so it is set
            // whenever this runs.
            return mList.size();
        }

        @Override
        public void onBindViewHolder(PopuList.PopuAdapter.PopuViewHolder holder, final int position) {
            holder.nameView.setText(mList.get(position).getName());
            // Only the text view is clickable, not the whole row, and the position captured at
            // bind time is what gets reported.
            holder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.OnClickListener(holder.nameView, position);
                }
            });
        }

        @Override
        public PopuList.PopuAdapter.PopuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_onetext, parent, false);
            PopuList.PopuAdapter.PopuViewHolder holder = new PopuList.PopuAdapter.PopuViewHolder(view);
            return holder;
        }

        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener listener) {
            this.itemListener = listener;
        }

        public class PopuViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;

            public PopuViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.teOneTextView);
            }
        }
    }

}
