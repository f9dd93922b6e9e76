/*
 * Builds a bottom popup that spans the full width and takes three quarters of the display height.
 * It shows a title, a second clickable text view and a RecyclerView of Shopping rows. The
 * constructor inflates the layout from AppManager.context, and setValue with a list stores that
 * list in a field. The viewBinder reads that field whenever CustomAdapter binds a row, so the list
 * must be supplied before any row is bound. Every dismissal, whatever caused it, calls
 * BrightnessManager.lighton().
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter.CustomAdapter;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter.CustomViewHolder;
import com.taltadex.zzsk.baijialibrary.Bean.Shopping;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.BrightnessManager;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.OnBindView;

import java.util.ArrayList;

public class BottomPopuWindowUtils extends PopupWindow {


    /**
     * Root view of the inflated layout; the three views below are looked up inside it once, in the
     * constructor.
     */
    private View mView;
    private TextView textView, textView2;
    private RecyclerView recyclerView;
    private ArrayList<Shopping> list;

    public BottomPopuWindowUtils() {
        LayoutInflater inflater = (LayoutInflater) AppManager.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.popu_bj_bottom_list, null);
        textView = (TextView) mView.findViewById(R.id.textTitle);
        textView2 = (TextView) mView.findViewById(R.id.teJs);
        recyclerView = (RecyclerView) mView.findViewById(R.id.recycleview_my);

        // Display height in pixels, read once at construction; the popup height is height * 3 / 4,
        // for example 1920 gives 1440, and the multiplication comes first so integer division does
        // not truncate early.
        int height = ((WindowManager) AppManager.context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getHeight();
        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        this.setHeight(height * 3 / 4);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.Animation);
        // A background with alpha 0, so nothing is painted behind the layout's own content.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every close, whether from a touch outside, back or an explicit
                // dismiss().
                BrightnessManager.lighton();
            }
        });
    }

    /**
     * Changes only the title; any list and adapter set earlier stay as they were.
     */
    public void setValue(String title) {
        textView.setText(title);
    }


    /**
     * Callbacks that CustomAdapter uses to create and bind rows; binding reads the list field at
     * bind time, not a copy.
     */
    OnBindView viewBinder = new OnBindView() {
        @Override
        public void CustomViewHolder(CustomViewHolder holder, View view) {
            // Caches the row's teName view in the holder so onBindViewHolder can fill it without
            // another lookup.
            holder.textView = (TextView) view.findViewById(R.id.teName);
        }

        @Override
        public void OnItemClicklistener(View view, int position) {

        }

        @Override
        public void onBindViewHolder(CustomViewHolder holder, int position) {
            // position indexes the list stored by setValue; the adapter's count was taken from
            // that same list's size.
            Shopping shopping = list.get(position);
            // Builds one HTML block of labelled fields separated by <br/>, with the first and
            // third lines coloured #dc143c; getter values are concatenated as they are, so a null
            // value appears as the text null.
            String msg = "<html>" +
                    "<font color='#dc143c'>\u540d\u79f0\uff1a" + shopping.getGoodsName() + "(" + shopping.getGoodsCode() + ")</font><br/>" +
                    "\u4efd\u6570\uff1a" + shopping.getCOPIES() + "\u3000\u5355\u4efd\u6570\u91cf\uff1a" + shopping.getNum() + "<br/>" +
                    "<font color='#dc143c'>\u96f6\u552e\u4ef7\uff1a" + shopping.getRECAMT() + "\u3000\u603b\u91d1\u989d\uff1a" + shopping.getPrice() + "</font><br/>" +
                    "\u5305\u88c5\u5355\u4f4d\uff1a" + shopping.getUNIT() + "\u3000\u5546\u54c1\u89c4\u683c\uff1a" + shopping.getGoodsSpace() + "<br/>" +
                    "\u4ea7\u5730\uff1a" + shopping.getPLACE() + "<br/>" +
                    "\u5382\u5bb6\uff1a" + shopping.getMANUFACTURER() + "<br/>" +
                    "\u751f\u4ea7\u65e5\u671f\uff1a" + shopping.getPRODUCEDATE() + "\u3000\u6709\u6548\u671f\uff1a" + shopping.getVALDATE() + "<br/>" +
                    "\u6279\u53f7\uff1a" + shopping.getPici() +
                    "</html>";
            // Html.fromHtml turns the font and br tags into styled text for the TextView.
            holder.textView.setText(Html.fromHtml(msg));
        }
    };

    /**
     * The click listener is attached to the second text view only, not to the rows.
     */
    public void setValue(String title, ArrayList<Shopping> list, View.OnClickListener onClickListener) {
        textView.setText(title);
        textView2.setOnClickListener(onClickListener);
        this.list = list;
        recyclerView.setLayoutManager(new LinearLayoutManager(AppManager.context));
        // The item count is fixed to list.size() at this call, so rows added to the list later are
        // not counted until setValue is called again.
        recyclerView.setAdapter(new CustomAdapter(list.size(), R.layout.item_bj_jiesuan_list,viewBinder));
    }


}
