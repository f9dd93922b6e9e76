/*
 * Shows one card per PanDian item in a RecyclerView: goods code, name, place, location name,
 * barcode, approval number and shelf code, plus a status icon chosen from the item's bs value.
 * onCreateViewHolder inflates the card layout. onBindViewHolder fills the holder and installs a
 * click handler that passes the bound position to the listener given at construction. The list is
 * held by reference, so whoever changes it has to call the adapter's notify methods for
 * RecyclerView to redraw.
 */
package com.taltadex.zzsk.baijialibrary.Activity.PanDian.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.PanDian.bean.PanDian;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class PDListContentAdapter extends RecyclerView.Adapter<PDListContentAdapter.PDListContentHolder> {
    private List<PanDian> list;
    private Context context;
    private OnItemClickListener listener;
    public interface OnItemClickListener{
        void onClicked(int position);
    }

    public PDListContentAdapter(Context context, List<PanDian> list,OnItemClickListener listener1) {
        this.list=list;
        this.context=context;
        this.listener=listener1;
    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(PDListContentHolder holder, final int position) {
        holder.goodscodeView.setText(list.get(position).getGoodscode());

        holder.goodsnameView.setText(list.get(position).getGoodsname());

        holder.placeView.setText(list.get(position).getPlace());

        holder.hwmcView.setText(list.get(position).getHwmc());

        holder.barcodeView.setText(list.get(position).getBarcode());
        holder.pzwhView.setText("批准文号:"+list.get(position).getPzwh());     //批准文号
        holder.whcodeView.setText("架位号:"+list.get(position).getWhcode());   //货位编码
        // There are three states: "否" shows the nopd image, "盘" shows pding, and any other value,
        // including an empty string, shows overpd. bs must not be null here, because equals is
        // called on it.
        if (list.get(position).getBs().equals("否")) {
            holder.statusImage.setBackground(context.getResources().getDrawable(R.drawable.nopd));
        }
        else if(list.get(position).getBs().equals("盘")){
            holder.statusImage.setBackground(context.getResources().getDrawable(R.drawable.pding));
        }
        else {
            holder.statusImage.setBackground(context.getResources().getDrawable(R.drawable.overpd));

        }

        // The position is captured at bind time. If items are inserted or removed without this row
        // being rebound, the callback receives the old index.
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClicked(position);
            }
        });

    }

    @Override
    public PDListContentHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent and attachToRoot false lets the layout's own layout params
        // apply, while RecyclerView attaches the view itself.
        return new PDListContentHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bj_pdxq_list, viewGroup, false));
    }
    public class PDListContentHolder extends RecyclerView.ViewHolder{
        TextView goodscodeView,goodsnameView,placeView,hwmcView,barcodeView,pzwhView,whcodeView;
        ImageView statusImage;
        FrameLayout itemContainer;
        public PDListContentHolder(View itemView) {
            super(itemView);
            goodscodeView=(TextView)itemView.findViewById(R.id.tv_PDXQ_BH);
            goodsnameView=(TextView)itemView.findViewById(R.id.tv_PDXQ_MC);
            placeView=(TextView)itemView.findViewById(R.id.tv_PDXQ_CJ);
            hwmcView=(TextView)itemView.findViewById(R.id.tv_PDXQ_HWMC);
            barcodeView=(TextView)itemView.findViewById(R.id.tv_PDXQ_TM);
            statusImage=(ImageView)itemView.findViewById(R.id.img_pdstatus);
            itemContainer=itemView.findViewById(R.id.ll_pdadapter);
            pzwhView = itemView.findViewById(R.id.teItemPDXQ_PZWH);
            whcodeView = itemView.findViewById(R.id.teItemPDXQ_HWCODE);
        }
    }

}
