/*
 * Shows a dropdown list of TextAcces titles under an anchor view, half the screen wide. The
 * constructor inflates the layout once and sizes the window. show() then builds a fresh Adapter
 * for the given list, wires the click listener, caps the list height and displays the popup. The
 * adapter hands the listener to each ViewHolder when the holder is created, and a tapped row
 * reports its view and adapter position back to the caller.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.TextAcces;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.GetWindowsManager;
import com.lanrivik.peisong.MyUtils.GetViewHeightAndWidth;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.OnItemClickListener;

import java.util.List;

public class LinePopuwindow extends PopupWindow {
    private View mView;
    RecyclerView recyclerView;
    private TextView textView,textView_f;
    public LinePopuwindow() {
        mView= LayoutInflater.from(AppManager.activity).inflate(R.layout.popu_bj_line, null);
        recyclerView= (RecyclerView) mView.findViewById(R.id.recycle_Line);
        this.setContentView(mView);
        // Width is half of the width GetWindowsManager reports, e.g. 1080 gives 540, while the
        // height follows the content.
        this.setWidth((int) (GetWindowsManager.getWidth() / 2f));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
    }

    /**
     * Shows the list below the given view, limiting its height to 3/5 of the screen.
     */
    public void show(List<TextAcces> Maincontral, View view, OnItemClickListener itemClickListener) {
        Adapter adapter=new Adapter(Maincontral);
        recyclerView.setLayoutManager(new LinearLayoutManager(AppManager.activity));
        recyclerView.setAdapter(adapter);
        // The listener must be set before the RecyclerView lays out rows, because each ViewHolder
        // copies it in onCreateViewHolder and holders made earlier would keep null.
        adapter.setOItemClickListener(itemClickListener);

        // The cap is three fifths of the reported screen height, e.g. 1920 gives 1152 pixels.
        float height=GetWindowsManager.getHeight()*3/5f;
        // Only when the list's measured height exceeds the cap is it fixed to the cap, with its
        // width reset to half the screen; shorter lists keep wrap content.
        if(GetViewHeightAndWidth.GetViewHeightAndWidth(recyclerView,true)>height){
            ViewGroup.LayoutParams layoutParams=recyclerView.getLayoutParams();
            layoutParams.height= (int) height;
            layoutParams.width= (int) (GetWindowsManager.getWidth()/2f);
            recyclerView.setLayoutParams(layoutParams);
        }
        this.showAsDropDown(view);
    }
    private class  Adapter extends RecyclerView.Adapter<Adapter.ViewHolder>{
        List<TextAcces> items;
        OnItemClickListener listener;

        public Adapter(List<TextAcces> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            String name=items.get(position).getTitle();
            holder.titleView.setText(name);
        }

        @Override
        public Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_onetext,parent,false);
            return new ViewHolder(view,listener);
        }

        public void setOItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            OnItemClickListener listener;
            TextView titleView;
            public ViewHolder(View view,OnItemClickListener listener) {
                super(view);
                this.listener=listener;
                titleView=(TextView)view.findViewById(R.id.teOneTextView);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the row view and its adapter position; ViewHolder.this refers to
                        // the holder's own copied listener, not the adapter's field.
                        ViewHolder.this.listener.onClick(v,getPosition());
                    }
                });
            }
        }
    }
}
