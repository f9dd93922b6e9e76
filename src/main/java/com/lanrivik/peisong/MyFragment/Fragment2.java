/*
 * Shows a staff phone book for the current shop and lets the user switch organization or search by
 * text. loadData runs init, which finds the views and creates list, then initDate, which reads the
 * shop name and server address from SharedPreferences and binds the adapter. initDate then calls
 * doShop to fetch the organization names for a dropdown popup and doPost to fetch contacts for the
 * stored shop name. Picking a popup entry goes through onItemClick and setHero to doPost, and the
 * search button posts the typed text. Each doPost reply refills list in place, and tapping a row
 * opens TelDetal with that row's staffId.
 */
package com.lanrivik.peisong.MyFragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrivik.peisong.Activity.START.TelDetal;
import com.lanrivik.peisong.Adapter.TongxunluInfoAdapter;
import com.lanrivik.peisong.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.BToast;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.LazyLoadFragment;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.View.widget.AbstractSpinerAdapter;
import com.lanrivik.peisong.View.widget.CustemObject;
import com.lanrivik.peisong.View.widget.CustemSpinerAdapter;
import com.taltadex.zzsk.baijialibrary.View.widget.SpinerPopWindow;
import com.taltadex.zzsk.baijialibrary.Bean.General;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing IOnItemSelectListener lets doShop register this fragment as the popup's item
 * listener, so popup picks arrive in onItemClick.
 */
public class Fragment2 extends LazyLoadFragment implements AbstractSpinerAdapter.IOnItemSelectListener, AdapterView.OnItemLongClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.viewpager_tongxun;
    }

    private ListView listView = null;
    /**
     * doPost clears and refills this instance in place, then notifies the adapter that initDate
     * built on it.
     */
    private List<General> list = null;


    private EditText edTextSelect = null;
    private ImageView btnTongxunlu = null;

    private TextView dropDownListView = null;
    private String Ip = null;
    private String shopName = null;
    private SpinerPopWindow mSpinerPopWindow = null;
    private AbstractSpinerAdapter mAdapter = null;
    /**
     * Filled by doShop with one entry per ORGNAME. It is non-empty only after a reply that also
     * built mAdapter and mSpinerPopWindow.
     */
    private List<CustemObject> nameList = new ArrayList<CustemObject>();

    private TongxunluInfoAdapter adapter;

    /**
     * Runs from releaseMemory and onDestroy. It nulls the view fields, so loadData must run init
     * again before any of them is used.
     */
    private void clear() {
        if (list != null) {
            list.clear();
        }
        if (nameList != null) {
            nameList.clear();
        }
        mAdapter = null;
        mSpinerPopWindow = null;
        shopName = null;
        Ip = null;
        listView = null;
        edTextSelect = null;
        dropDownListView = null;
        System.gc();
    }

    /**
     * Must run before initDate, which uses dropDownListView, listView and list.
     */
    private void init() {
        dropDownListView = (TextView) findView(R.id.drop_down_list_view);
        edTextSelect = (EditText) findView(R.id.selectEdtext);
        btnTongxunlu = (ImageView) findView(R.id.tongxunlu_sousuo);
        list = new ArrayList<>();

        TextView textView = (TextView) findView(R.id.config_hidden);
        textView.requestFocus();
        listView = (ListView) findView(R.id.listView_tongxunlu);
        listView.setDividerHeight(0);
    }

    private void initDate() {
        // shopName defaults to "" when nothing is stored, and it is both the label text and the
        // first query.
        SharedPreferences preferences = getActivity().getSharedPreferences("MyUser", getActivity().MODE_PRIVATE);
        shopName = preferences.getString("myshopname", "");
        dropDownListView.setText(shopName);
        SharedPreferences Preferences = getActivity().getSharedPreferences("IP", getActivity().MODE_PRIVATE);
        Ip = Preferences.getString("ip", "");
        // The adapter is attached before doShop and doPost start, so their asynchronous replies
        // always find an adapter to notify.
        adapter = new TongxunluInfoAdapter(getActivity(), list);
        listView.setAdapter(adapter);
        doShop();
        dropDownListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The popup window is only created once doShop has loaded at least one name, so
                // this guard keeps popu from running with a null mSpinerPopWindow.
                if (nameList.size() > 0) {
                    popu();
                }
            }
        });
        btnTongxunlu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is sent as the Info value in place of an organization name.
                String s = edTextSelect.getText().toString();
                doPost(s);
            }
        });
        doPost(shopName);
    }

    public static Fragment2 instance() {
        Fragment2 fragment = new Fragment2();
        return fragment;
    }

    private void listener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The row position indexes list directly, because this ListView has no header
                // rows.
                startActivity(new Intent(getActivity(), TelDetal.class).putExtra("staffId", list.get(position).getStaffId()));
            }
        });
    }

    /**
     * The chosen entry's toString() text is used both as the Info query and as the new dropdown
     * label.
     */
    private void setHero(int pos) {
        if (pos >= 0 && pos <= nameList.size()) {
            CustemObject value = nameList.get(pos);
            String targetHeroId = value.toString();
            doPost(targetHeroId);
            this.dropDownListView.setText(targetHeroId);
        }
    }

    @Override
    protected void releaseMemory() {
        super.releaseMemory();
        clear();
    }

    public void Toast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }


    public void doPost(String user) {
        // The body is built by hand, for example user "A" gives {"Info":"A"}, and it is
        // URL-encoded before DoPost sends it.
        String myUser = "{\"Info\":\"" + user + "\"" + "}";

        DoPost("/PhoneBook/GetAllPhoneBookHandler.ashx", URLEncoder.encode(myUser), new BaseActivity.LoadJson() {
            @Override
            public void loadJson(JSONObject object) {
                try {
                    // Cleared first, so a reply fully replaces the shown contacts instead of
                    // appending to them.
                    list.clear();
                    JSONArray jsonArray1 = object.getJSONArray("Msg_info");
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        JSONObject obj = jsonArray1.getJSONObject(i);
                        General general = new General();
                        general.setStaffId(obj.getString("STAFFID"));
                        general.setName(obj.getString("STAFFNAME"));
                        // The ORGNAME field is what gets stored through setTel.
                        general.setTel(obj.getString("ORGNAME"));
                        general.setUserImage(obj.getString("URL"));
                        list.add(general);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Notifying after a parse failure keeps the ListView in step with list, which
                    // may now be empty or only partly filled.
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    public void doShop() {
        // Without a connection, a toast is shown and no request is made, so nameList stays as it
        // was.
        if (!new BaseActivity().isNetworkConnected(getActivity())) {
            new BToast(getActivity()).showText(getActivity(), "您处于没有网络的二次元~~");
        } else {
            // The organization path is appended to the address read from the "IP" preferences, and
            // failures reach the empty onError.
            OkHttpUtils.post().url(Ip + "/Org/GetAllOrgHandler.ashx").build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        // Each reply starts from an empty nameList, so names from an earlier reply
                        // are never kept.
                        nameList.clear();
                        JSONObject object = null;
                        if (response != null) {
                            object = new JSONObject(response);
                            String code = object.getString("Msg_code");
                            // Code "0" means success. Msg_info is an array whose first element is
                            // itself the array of organization rows.
                            if (code.equals("0")) {
                                JSONArray array = object.getJSONArray("Msg_info");
                                JSONArray array1 = array.getJSONArray(0);
                                for (int i = 0; i < array1.length(); i++) {
                                    JSONObject obj = array1.getJSONObject(i);
                                    CustemObject custemObject = new CustemObject();
                                    custemObject.data = obj.getString("ORGNAME");
                                    nameList.add(custemObject);
                                }
                                if (nameList.size() > 0) {
                                    mAdapter = new CustemSpinerAdapter(getActivity());
                                    mAdapter.refreshData(nameList, 0);
                                    mSpinerPopWindow = new SpinerPopWindow(getActivity());
                                    mSpinerPopWindow.setAdatper(mAdapter);
                                    // Popup picks call back into onItemClick on this fragment.
                                    mSpinerPopWindow.setItemListener(Fragment2.this);
                                }
                            } else {
                                String errorCode = object.getString("Msg_code");
                                // Any other code is shown to the user as a toast.
                                new BToast(getActivity()).showText(getActivity(), errorCode + "");
                            }
                        } else {
                            return;
                        }
                    } catch (JSONException e) {
                        // Parse errors and null values are printed and dropped, leaving nameList
                        // with whatever was added before the failure.
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }


    @Override
    public void onItemClick(int pos) {
        setHero(pos);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // Long clicks are consumed without any action
        return true;
    }

    public void popu() {
        // Sizing the popup to the label's width lines the dropdown up under it.
        mSpinerPopWindow.setWidth(dropDownListView.getWidth());
        mSpinerPopWindow.showAsDropDown(dropDownListView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }

    @Override
    protected void loadData() {
        // Order matters: init creates the views and list, initDate binds them and starts both
        // requests, and listener then adds the row click.
        init();
        initDate();
        listener();
        listView.setOnItemLongClickListener(this);
    }
}
