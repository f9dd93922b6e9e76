/*
 * Lets the user pick a region or store from the list the server returns for the current user, and
 * hands that choice back to the calling activity. initDates posts the request. The reply is cached
 * in jsonObject1, and getArray rebuilds storeList from it, keeping rows whose name and the search
 * text contain one another. Each keystroke reruns getArray on the cached reply, and tapping a row
 * sets the result with the store's name and id extras, then finishes.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter.ReportBean;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ListViewAnima;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJsonAndError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectStoreActivity extends BaseActivity {
    @BindView(R.id.edInclud)
    EditText editText;
    @BindView(R.id.recycleview_my)
    RecyclerView recyclerView;

    /**
     * Last reply from doPost, which the search watcher re-filters without another request.
     */
    private JSONObject jsonObject1;
    List<ReportBean> storeList = new ArrayList<>();
    private SwitchingAdapter adapter;

    @Override
    public void initViews() {
        super.initViews();
        // Layout and item ids are taken from the library R class by full name, while the bound
        // view ids use the imported R.
        setContentView(com.taltadex.zzsk.baijialibrary.R.layout.activity_bj_select_store_skzt);

        // Binding follows setContentView so that the ids exist; the adapter then wraps storeList
        // itself, so getArray only refills that list and notifies.
        ButterKnife.bind(this);

        adapter = new SwitchingAdapter(storeList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initDates() {
        super.initDates();
        setTitleTextView("区域/门店");
        editText.setHint("区域/门店名称");
        editText.addTextChangedListener(searchWatcher);
        doPost();
    }

    /*
     *1.创建内部类继承于RecyclerView.Adapter  ViewHolder  OnItemClickListener
     * */
    private class SwitchingAdapter extends RecyclerView.Adapter<SwitchingAdapter.ViewHolder> {
        List<ReportBean> items;
        InterfaceUtils.OnItemClicklistener itemClickListener;

        //2.构造方法
        public SwitchingAdapter(List<ReportBean> items) {
            this.items = items;
        }

        //3.集成三个方法
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(com.taltadex.zzsk.baijialibrary.R.layout.item_bj_switching, null);
            // The holder receives the adapter's listener as it is at the moment the holder is
            // created.
            return new ViewHolder(view, itemClickListener);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            // Rows show the name and address; the ORGID read in getArray is kept in the GOODSID
            // field.
            viewHolder.nameView.setText(items.get(i).getStoreName());
            viewHolder.addressView.setText(items.get(i).getStoreAddress());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        //4.获取实例化的VIEW
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView nameView, addressView;
            /*
             *5.定义接口回调
             * */
            InterfaceUtils.OnItemClicklistener itemClickListener;

            public ViewHolder(View itemView, InterfaceUtils.OnItemClicklistener itemClickListener) {
                super(itemView);
                this.itemClickListener = itemClickListener;
                nameView = itemView.findViewById(com.taltadex.zzsk.baijialibrary.R.id.teSwtchname);
                addressView = itemView.findViewById(com.taltadex.zzsk.baijialibrary.R.id.teSwitchaddress);
                itemView.setOnClickListener(viewClickListener);
                // Each row runs the ListViewAnima animation when its holder is created, not on
                // every bind.
                ListViewAnima.startAnim(itemView);
            }

            /*
             *6.点击事件  接口回调
             * */
            View.OnClickListener viewClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row's position on so the click handler can look it up in
                    // storeList.
                    itemClickListener.OnClickListener(v, getPosition());
                }
            };

        }

        /*
         * 7.点击事件实现
         * */
        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener itemClicklistener) {
            this.itemClickListener = itemClicklistener;
        }

    }

    public void doPost() {
        // The body carries the enterprise id and the user id; an error is shown as a toast.
        GetUrlValue
                .init("/Org/SelectOrgHandler.ashx", "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"UserId\":\"" + MyUserManager.myuserId() + "\"}")
                .loadJson(new LoadJsonAndError() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        // A fresh reply is listed using the current search text in inPut.
                        isInput = false;
                        jsonObject1 = jsonObject;
                        getArray(jsonObject);
                    }

                    @Override
                    public void Error(String Error) {
                        ShowUtils.showToast(Error);
                    }
                });
    }

    public void getArray(JSONObject jsonObject) {
        // Rebuilt from scratch on every reply and every keystroke.
        storeList.clear();
        try {
            // Only the first sub-array of Msg_info is read for the stores.
            JSONArray jsonArray = jsonObject.getJSONArray("Msg_info").getJSONArray(0);
            for (int i = 0; i < jsonArray.length(); i++) {
                ReportBean reportBean = new ReportBean();
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                String storeNmae = jsonObject1.getString("ORGNAME");
                // Matches in either direction: a search for "North" shows "North 1", and a search
                // for "North 1 B" still shows "North 1".
                if (storeNmae.contains(inPut) || inPut.contains(storeNmae)) {
                    reportBean.setStoreName(storeNmae);
                    reportBean.setGOODSID(jsonObject1.getString("ORGID"));
                    reportBean.setStoreAddress(jsonObject1.getString("ADDRESS"));
                    storeList.add(reportBean);
                }
            }
            adapter.notifyDataSetChanged();
            if (storeList.size() > 0) {
                // Set again after each non-empty filter; the handler reads storeList at click
                // time, so the position maps into the filtered list.
                adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                    @Override
                    public void OnClickListener(View view, int position) {
                        ReportBean bean = storeList.get(position);
                        // The caller reads the "name" and "id" extras; the result code passed is
                        // 0.
                        setResult(0, new Intent().putExtra("name", bean.getStoreName()).putExtra("id", bean.getGOODSID()));
                        finish();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log(e.toString());
        }
    }

    /**
     * Set to false by a new reply and to true by typing.
     */
    public boolean isInput = false;
    private String inPut = "";
    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            isInput = true;
            inPut = s.toString();
            // Filters the cached reply at once; no new request is made while typing.
            getArray(jsonObject1);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
