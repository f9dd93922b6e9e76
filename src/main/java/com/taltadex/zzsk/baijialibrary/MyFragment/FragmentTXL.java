/*
 * Shows a staff phone list for the current store and lets the user search it or switch store from
 * a drop-down. loadData runs init, attaches a TongxunluInfoAdapter over list, then calls initDate
 * and listener to wire the clicks. Each search goes through doPost, whose callback refills list in
 * place and notifies the adapter. The drop-down takes its choices from the TakeSql mailstore
 * table, or from the server through doShop when that table is empty. A picked store name is sent
 * back through doPost as the search text.
 */
package com.taltadex.zzsk.baijialibrary.MyFragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.START.TelDetal;
import com.taltadex.zzsk.baijialibrary.Adapter.TongxunluInfoAdapter;
import com.taltadex.zzsk.baijialibrary.Bean.General;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.LazyLoadFragment;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.SqlLite.TakeSql;
import com.taltadex.zzsk.baijialibrary.View.widget.AbstractSpinerAdapter;
import com.taltadex.zzsk.baijialibrary.View.widget.CustemObject;
import com.taltadex.zzsk.baijialibrary.View.widget.CustemSpinerAdapter;
import com.taltadex.zzsk.baijialibrary.View.widget.SpinerPopWindow;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.squareup.picasso.Picasso;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentTXL extends LazyLoadFragment implements AdapterView.OnItemLongClickListener, AbstractSpinerAdapter.IOnItemSelectListener {

    @BindView(R.id.config_hidden)
    TextView config_hidden;
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.listView_tongxunlu)
    ListView listView;
    /**
     * Has no binding annotation, so the findView lookup in init is the only place it is set; the
     * search button reads it on each click.
     */
    EditText searchEditText;
    @BindView(R.id.tongxunlu_sousuo)
    ImageButton btnTongxunlu;
    @BindView(R.id.drop_down_list_view)
    TextView dropDownListView;
    /**
     * Rows of the latest search. It is created in init, then cleared and refilled in place by
     * doPost, and the row click handler reads it by position.
     */
    private List<General> list = null;
    private TongxunluInfoAdapter adapter;
    private AbstractSpinerAdapter mAdapter;
    /**
     * initDate reads this from preferences with a default of "", so after initDate it is never
     * null and setUserVisibleHint starts searching.
     */
    private String shopName = null;
    private SpinerPopWindow mSpinerPopWindow = null;
    /**
     * Store choices for the drop-down: replaced by the TakeSql result on a cached click, or
     * cleared and refilled by doShop.
     */
    private List<CustemObject> nameList = new ArrayList<>();

    /**
     * Can run from both releaseResources and onDestroy; the guards skip list and btnTongxunlu when
     * they are already null.
     */
    private void clear() {
        if (list != null)
            list.clear();
        if (nameList != null)
            nameList.clear();
        mAdapter = null;
        mSpinerPopWindow = null;
        shopName = null;
        listView = null;

        searchEditText = null;
        if (btnTongxunlu != null)
            btnTongxunlu.setBackground(null);
        dropDownListView = null;
        System.gc();
    }

    /**
     * Looks up each view by id, including searchEditText, and creates list. loadData relies on
     * list existing here before it builds the adapter over it.
     */
    private void init() {

        dropDownListView = findView(R.id.drop_down_list_view);
        listView = findView(R.id.listView_tongxunlu);
        imageView = findView(R.id.image);
        btnTongxunlu = findView(R.id.tongxunlu_sousuo);
        config_hidden = findView(R.id.config_hidden);
        searchEditText = findView(R.id.selectEdtext);
        Picasso.with(AppManager.context)
                .load(R.drawable.zonghe2)
                .into(imageView);
        config_hidden.requestFocus();

        list = new ArrayList<>();
    }

    private void initDate() {

        shopName = getActivity().getSharedPreferences("MyUser", Context.MODE_PRIVATE).getString("myshopname", "");
        dropDownListView.setText(shopName); //当前门店
        dropDownListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Load stores from the server only when none are cached locally
                if (TakeSql.getCount("mailstore") <= 0)
                    doShop();
                else {
                    // Cached branch: the adapter and popup are rebuilt on every click from the
                    // stored rows, with this fragment as the selection listener so that a pick
                    // reaches setHero.
                    nameList = TakeSql.getStoreMaile("mailstore");
                    mAdapter = new CustemSpinerAdapter(getActivity());
                    mAdapter.refreshData(nameList, 0);
                    mSpinerPopWindow = new SpinerPopWindow(getActivity());
                    mSpinerPopWindow.setAdatper(mAdapter);
                    mSpinerPopWindow.setItemListener(FragmentTXL.this);
                    popu();
                }
            }
        });
        btnTongxunlu.setBackgroundResource(R.drawable.sousuo1);
        btnTongxunlu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever is typed, so an empty field searches with Info "" rather than
                // skipping the request.
                doPost(searchEditText.getText().toString());
            }
        });
    }

    public static FragmentTXL instance() {
        return new FragmentTXL();
    }

    /**
     * Opens TelDetal with the tapped row's staff id. The position is used directly as an index
     * into list, so rows must stay in list order.
     */
    private void listener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(getActivity(),
                        TelDetal.class).putExtra("staffId", list.get(position).getStaffId()));
            }
        });
    }

    /**
     * The chosen store's toString is used both as the search text for doPost and as the new
     * drop-down label.
     */
    private void setHero(int pos) {
        if (pos >= 0 && pos <= nameList.size()) {
            CustemObject value = nameList.get(pos);
            doPost(value.toString());
            dropDownListView.setText(value.toString());
        }
    }

    @Override
    protected void releaseResources() {
        super.releaseResources();
        clear();
    }

    public void Toast(String string) {
        Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bj_tongxun;
    }

    /*搜索*/
    public void doPost(String value) {
        // The body is {"Entid":"<entid>","Info":<value>}, with value escaped by JSONObject.quote
        // and the whole string URL-encoded. For value abc, Info reads "abc" before encoding, and a
        // null value is sent as the text "null" through String.valueOf.
        new GetUrlValue(AppManager.context).DoPost("/PhoneBook/GetAllPhoneBookHandler.ashx",
                URLEncoder.encode("{\"Entid\":\"" + getMyInfo("entid") + "\",\"Info\":" + JSONObject.quote(String.valueOf(value)) + "}"),
                new LoadJson() {

                    @Override
                    public void loadJson(JSONObject result) {

                        try {
                            // Emptied before parsing, so old rows never survive a response. The
                            // catch still notifies the adapter, so the view matches whatever rows
                            // were parsed before the error.
                            list.clear();
                            JSONArray ja = result.getJSONArray("Msg_info");
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject jo = ja.getJSONObject(i);
                                General mytongxunlu = new General();
                                mytongxunlu.setStaffId(jo.getString("STAFFID"));
                                mytongxunlu.setName(jo.getString("STAFFNAME"));
                                // The ORGNAME value is what the adapter receives through setTel.
                                mytongxunlu.setTel(jo.getString("ORGNAME"));
                                mytongxunlu.setUserImage(jo.getString("URL"));
                                list.add(mytongxunlu);
                            }
                            adapter.notifyDataSetChanged();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Fetches stores with Entid and in_orgid from MyUserManager.myshopId(), sent without the URL
     * encoding that doPost applies. Rows come from the first inner array of Msg_info, one ORGNAME
     * each.
     */
    public void doShop() {
        new GetUrlValue(AppManager.context).DoPost("/Org/GetAllOrgHandler.ashx",
                "{\"Entid\":\"" + getMyInfo("entid") + "\",\"in_orgid\":\"" + MyUserManager.myshopId() + "\"}",
                new LoadJson() {
                    @Override
                    public void loadJson(JSONObject result) {

                        try {
                            nameList.clear();
                            JSONArray ja = result.getJSONArray("Msg_info").getJSONArray(0);
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject jo = ja.getJSONObject(i);
                                CustemObject object = new CustemObject();
                                object.data = jo.getString("ORGNAME");
                                nameList.add(object);
                            }
                            // Only a non-empty answer is cached under mailstore and shown. With
                            // zero rows nothing is stored, so the next drop-down click asks the
                            // server again.
                            if (nameList.size() > 0) {
                                TakeSql.setStoreMaile("mailstore", nameList);

                                mAdapter = new CustemSpinerAdapter(getActivity());
                                mAdapter.refreshData(nameList, 0);
                                /** 下拉框选择门店 */
                                mSpinerPopWindow = new SpinerPopWindow(getActivity());
                                mSpinerPopWindow.setAdatper(mAdapter);
                                mSpinerPopWindow.setItemListener(FragmentTXL.this);
                                popu();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }

    @Override
    public void onItemClick(int pos) {
        setHero(pos);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return true;
    }

    /**
     * Needs mSpinerPopWindow set first, which both callers do just before. The popup is sized to
     * the drop-down's current width and anchored below it.
     */
    public void popu() {
        mSpinerPopWindow.setWidth(dropDownListView.getWidth());
        mSpinerPopWindow.showAsDropDown(dropDownListView);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skips the refresh until loadData has built the adapter and initDate has set shopName.
        // After that, each time the page becomes visible it searches with the saved store name.
        if (isVisibleToUser && adapter != null && shopName != null) {
            doPost(shopName);
        }
    }

    @Override
    protected void loadData() {

        // init must come first: it creates list and finds listView, which the adapter and the
        // guarded setup below use, and initDate and listener need its views.
        init();
        adapter = new TongxunluInfoAdapter(getActivity(), list);
        if (listView != null) {
            listView.setAdapter(adapter);
            listView.setOnItemLongClickListener(this);
            listView.setDividerHeight(0);
        }
        initDate();
        listener();
    }
}
