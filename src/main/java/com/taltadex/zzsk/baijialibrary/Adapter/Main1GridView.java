/*
 * Turns a list of General items into grid cells, each an icon with a label, and dims cells whose
 * label is not a granted name. getView reuses cells through a Holder kept on the view tag.
 * setValue then picks the image source and the label from the value of MyUserManager.getQY(), and
 * checks that label with isPower. The permission list is read on every bind, and a null list
 * grants every cell.
 */
package com.taltadex.zzsk.baijialibrary.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.General;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.PicassoUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.SqlLite.TakeSql;

import java.util.List;

public class Main1GridView extends BaseAdapter {
    private List<General> lsInfo;
    private Context context;
    private boolean atybe;

    /**
     * Granted names, checked against each cell's label; null means no restriction.
     */
    private List<TakeSql.SQL> pList;// 权限生成集合

    public Main1GridView(Context context, List<General> lsInfo, boolean atybe,List<TakeSql.SQL> pList) {
        this.context = context;
        this.lsInfo = lsInfo;
        this.atybe=atybe;
        this.pList = pList;// 权限按钮

    }
    /**
     * Returns true when any entry's name equals power, or when pList is null. An empty list makes
     * every label false. With entries named A and B, label B gives true and label C gives false.
     */
    private boolean isPower(String power) {
        boolean powers = false;
        if (pList != null) {
            for (int i = 0; i < pList.size(); i++) {
                if (power.equals(pList.get(i).getName())) {
                    powers = true;
                }
            }
        } else {
            powers = true;
        }
        return powers;
    };

    @Override
    public int getCount() {
        return lsInfo.size();
    }

    @Override
    public Object getItem(int position) {
        return lsInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder=null ;
        // A null convertView means a new cell, so it is inflated and its views are cached in a
        // Holder on the tag. Later binds then skip findViewById.
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(context, R.layout.main1_bj_gridview_item, null);
            holder.gridLayout=(RelativeLayout) convertView.findViewById(R.id.laout_maingridle);
            holder.gridImage = (ImageView) convertView.findViewById(R.id.main1_gridview_image);
            holder.gridText = (TextView) convertView.findViewById(R.id.main1_gridview_text);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        setValue(holder, position);

        return convertView;
    }

    private void setValue(Holder holder, int position) {
        String gridText = "";
        // The listed values show the item's URL image and Gn_Name, and any other value shows its
        // resource image and getName. The chosen label is also the key for the permission check
        // below.
        switch (MyUserManager.getQY()) {
            case "bct":
            case "开封百姓":
            case "四川酒窖":
            case "思济堂":
            case "琴台酒肆" :
                PicassoUtils.setImage(lsInfo.get(position).getGn_Url(),holder.gridImage);
                gridText = lsInfo.get(position).getGn_Name();
                break;
            default:
                PicassoUtils.setImage(lsInfo.get(position).getResImageld(),holder.gridImage);
                gridText = lsInfo.get(position).getName();
                break;
        }
        holder.gridText.setText(gridText);

        // 权限管理
        holder.gridLayout.setAlpha(1f);
        // Alpha is reset to 1 first because cells are recycled, and a cell dimmed for an earlier
        // item would otherwise stay dimmed. For this one value nothing is dimmed; otherwise a
        // label not found in pList drops to 0.2.
        if (!MyUserManager.getQY().equals("开封百姓")) {

            if (!isPower(gridText)) {
                holder.gridLayout.setAlpha((float) 0.2);
            }
        }
    }

    class Holder {
        RelativeLayout gridLayout;
        ImageView gridImage;
        TextView gridText;
    }

}
