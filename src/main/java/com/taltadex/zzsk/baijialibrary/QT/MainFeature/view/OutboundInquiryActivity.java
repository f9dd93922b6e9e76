/*
 * Builds an outbound-stock query form: region and store, a start and end date, a bill code,
 * product categories and one of three query types, then passes them all as extras to
 * CxckValueActivity. Region and store come from the MyQYMD store, overridden by intent extras when
 * both an id and a name are present. Product categories load by a POST in getFlValue(). Tapping a
 * category appends it to selectedCategories, shown newest first in a horizontal list where a tap
 * removes it. initView() must run before initDate(), because initDate() and every later handler
 * use the views that initView() finds.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.MyQYMD;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.Urls;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.BaseActivity;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.ArrayList;
import java.util.List;

import jp.shts.android.library.TriangleLabelView;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutboundInquiryActivity extends BaseActivity {


    TextView regionText, storeText, startTimeText, endTimeText,
            categoryText;
    RelativeLayout storeLayout, regionLayout, categoryLayout;
    LinearLayout outLayout;
    RecyclerView categoryRecycle, selectedRecycle;
    /**
     * Tells the single shared TimeSelector callback which date field the picked value belongs to;
     * set just before show().
     */
    boolean isPickingStart = false;
    TimeSelector timeSelector;
    EditText billCodeEdit;
    /**
     * Defaults to the first of January of the year that getMainYear(0) returns; sent as "Sdate".
     */
    String startDate = getMainYear(0) + "-01-01";
    String endDate = getDayTime(0);
    String regionId = "";
    String storeId = "";
    MyQYMD addressStore;
    String regionName = "";
    String storeName = "";
    List<TextView> tabViews = new ArrayList<>();

    List<TriangleLabelView> labelViews = new ArrayList<>();
    /**
     * Query type index 0, 1 or 2, matching the order of tabViews and labelViews; sent as the "lx"
     * extra.
     */
    int selectedTab = 0;
    /**
     * Quoted, comma-separated category list built in ckImage() and sent as "fl"; reset to empty
     * when the last selected category is removed.
     */
    String categoryParam = "";
    boolean categoryExpanded = false;
    /**
     * Shared by the region and store rows, the category header, both date fields and the three
     * tabs, and dispatches on view id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.lineaHeadSalesMD) {
                // Passes this class's name as "before"; getMsg() finishes this screen when that
                // same string arrives as a message.
                toActivity(SwitchingStoresActivity.class, "title", "店铺选择", "before", "OutboundInquiryActivity");
            } else if (id == R.id.lineaHeadSalesQY) {
                toActivity(SwitchingStoresActivity.class, "title", "区域选择", "before", "OutboundInquiryActivity");
            } else if (id == R.id.linearSPFL) {
                // Toggles the category list between shown and gone; categoryExpanded mirrors its
                // visibility.
                if (categoryExpanded) {
                    categoryExpanded = false;
                    categoryRecycle.setVisibility(View.GONE);

                } else {
                    categoryRecycle.setVisibility(View.VISIBLE);
                    categoryExpanded = true;
                }
            } else if (id == R.id.teSalesStime) {
                isPickingStart = true;
                timeSelector.setTitle("选择起始时间");
                timeSelector.show();
            } else if (id == R.id.teSalesEtime) {
                isPickingStart = false;
                timeSelector.setTitle("选择终止时间");
                timeSelector.show();
            } else if (id == R.id.teOUTmdck) {
                selectedTab = 0;
                setLableVisibility();
            } else if (id == R.id.teOUTpsckxj) {
                selectedTab = 1;
                setLableVisibility();
            } else if (id == R.id.teOUTpsckfl) {
                selectedTab = 2;
                setLableVisibility();
            }

        }
    };

    /**
     * Builds the date picker, limited to dates up to the value of getDayTime(0), in year-month-day
     * mode.
     */
    private void setTime() {

        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker returns "yyyy-MM-dd HH:mm"; dropping the last six characters, the
                // space and HH:mm, leaves just "yyyy-MM-dd".
                String year_mouth = time.substring(0, time.length() - 6);
                if (isPickingStart) {
                    startTimeText.setText(year_mouth);
                    startDate = year_mouth;
                } else {
                    endDate = year_mouth;
                    endTimeText.setText(year_mouth);
                }

            }
        }, "1900-01-01 00:00", getDayTime(0) + " 00:00");
        timeSelector.setMode(TimeSelector.MODE.YMD);


    }


    @Override
    public void initView() {
        super.initView();

        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_bj_outbound_inquiry);
        titltimage(0);
        addressStore = new MyQYMD(this);
        TextVisivle("出库查询");
        outLayout = (LinearLayout) findViewById(R.id.lineaOut);
        categoryRecycle = (RecyclerView) findViewById(R.id.outflRecycle);
        regionText = (TextView) findViewById(R.id.teHSQY);
        storeText = (TextView) findViewById(R.id.teHSMD);
        storeLayout = (RelativeLayout) findViewById(R.id.lineaHeadSalesMD);
        regionLayout = (RelativeLayout) findViewById(R.id.lineaHeadSalesQY);
        categoryLayout = (RelativeLayout) findViewById(R.id.linearSPFL);
        startTimeText = (TextView) findViewById(R.id.teSalesStime);
        endTimeText = (TextView) findViewById(R.id.teSalesEtime);
        // The order of tabViews and labelViews matters: index i of each is query type i in
        // selectedTab.
        tabViews.add((TextView) findViewById(R.id.teOUTmdck));
        tabViews.add((TextView) findViewById(R.id.teOUTpsckxj));
        tabViews.add((TextView) findViewById(R.id.teOUTpsckfl));
        labelViews.add((TriangleLabelView) findViewById(R.id.teTringleLavleView0));
        labelViews.add((TriangleLabelView) findViewById(R.id.teTringleLavleView1));
        labelViews.add((TriangleLabelView) findViewById(R.id.teTringleLavleView2));
        billCodeEdit = (EditText) findViewById(R.id.edmain_switch);
        categoryText = (TextView) findViewById(R.id.teSPFL);
        selectedRecycle = (RecyclerView) findViewById(R.id.rvOUTgridview);

    }


    /**
     * Shows only the triangle label at index selectedTab and hides the others, marking which query
     * type is active.
     */
    public void setLableVisibility() {

        for (int i = 0; i < labelViews.size(); i++) {
            if (i == selectedTab) {
                labelViews.get(i).setVisibility(View.VISIBLE);
            } else {
                labelViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initDate() {
        super.initDate();
        // setValue() must run first so that extras it writes into addressStore are read back by
        // the getAddress calls below.
        setValue();
        // Replaces the plain names that setValue() set with labelled ones, and reloads the ids
        // from the store, which now include any values from the extras.
        storeText.setText("当前店铺［" + addressStore.getAddress("MDN") + "]");
        regionText.setText("当前区域［" + addressStore.getAddress("QYN") + "]");
        regionId = addressStore.getAddress("QY");
        storeId = addressStore.getAddress("MD");
        storeLayout.setOnClickListener(clickListener);
        regionLayout.setOnClickListener(clickListener);
        categoryLayout.setOnClickListener(clickListener);
        endTimeText.setOnClickListener(clickListener);
        startTimeText.setOnClickListener(clickListener);

        startTimeText.setText(startDate);
        endTimeText.setText(endDate);

        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setOnClickListener(clickListener);
        }
        setLableVisibility();
        // The picker is built here, after the listeners are attached, but a date field can only be
        // tapped once initDate() returns, so timeSelector is set by then.
        setTime();
        getFlValue();


    }

    /**
     * Reads region and store picks from the launching intent; each pair is saved to addressStore
     * only when both id and name are non-null, otherwise the stored values stay.
     */
    private void setValue() {
        regionText.setText(addressStore.getAddress("QYN"));
        storeText.setText(addressStore.getAddress("MDN"));

        regionId = getIntent().getStringExtra("qyid");
        regionName = getIntent().getStringExtra("qyname");
        storeId = getIntent().getStringExtra("orgid");
        storeName = getIntent().getStringExtra("orgname");

        if (regionId != null && regionName != null) {
            addressStore.setAddess("QYN", regionName);
            addressStore.setAddess("QY", regionId);
        }
        if (storeId != null && storeName != null) {
            addressStore.setAddess("MDN", storeName);
            addressStore.setAddess("MD", storeId);
        }


    }

    /**
     * Handler for the query button, presumably set in the layout because it takes a View; joins
     * the selected categories and launches the result screen with every filter.
     */
    public void ckImage(View view) {

        StringBuffer stringBuffer = new StringBuffer();
        // With nothing selected, categoryParam keeps its prior value, which is empty at start and
        // after the last selected category is removed.
        if (selectedCategories.size() > 0) {
            for (int i = 0; i < selectedCategories.size(); i++) {
                // Each name is wrapped in single quotes and followed by a comma, e.g. A and B give
                // "'A','B',", and the substring below drops the final comma to give "'A','B'".
                stringBuffer.append("'" + selectedCategories.get(i) + "',");
            }

            categoryParam = stringBuffer.toString();
            if (!categoryParam.equals("")) {
                categoryParam = categoryParam.substring(0, (categoryParam.length() - 1));
            }

        }
        Intent intent = new Intent(this, CxckValueActivity.class);
        intent.putExtra("mdid", storeId);
        intent.putExtra("qyid", regionId);
        intent.putExtra("Sdate", startDate);
        intent.putExtra("Edate", endDate);
        intent.putExtra("billcode", billCodeEdit.getText().toString());
        intent.putExtra("fl", categoryParam);
        intent.putExtra("lx", selectedTab + "");
        startActivity(intent);
        ActivityAnima(0);


    }


    @Override
    public void getMsg(String message) {
        super.getMsg(message);
        // Matches the "before" value passed to SwitchingStoresActivity.
        if (message.equals("OutboundInquiryActivity")) {
            finish();
        }
    }

    /**
     * Scratch flag for the category click handler; reset to true on each click and cleared if the
     * clicked name is already selected.
     */
    boolean canAdd = true;

    /**
     * Posts an empty "bzdcsm" filter and fills categoryNames from the "DICTLIST" field of each
     * entry in "Msg_info"; the list and its click handler are set up only if at least one name
     * arrives.
     */
    public void getFlValue() {

        DoPost(Urls.GETGOODSFL, "{\"bzdcsm\":\"\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                Log("商品分类" + json);
                try {
                    // Cleared first so a repeated load replaces the names rather than appending
                    // duplicates.
                    categoryNames.clear();
                    JSONArray array = json.getJSONArray("Msg_info");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        String code = object.getString("DICTLIST");
                        categoryNames.add(code);
                    }
                    if (categoryNames.size() > 0) {
                        final FlAdapter flAdapter = new FlAdapter();
                        categoryRecycle.setLayoutManager(new LinearLayoutManager(OutboundInquiryActivity.this));
                        categoryRecycle.setAdapter(flAdapter);
                        flAdapter.notifyDataSetChanged();
                        flAdapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                            @Override
                            public void OnClickListener(View view, int position) {
                                canAdd = true;
                                // Linear scan to keep selectedCategories free of duplicates;
                                // clicking an already chosen category only refreshes the selected
                                // list.
                                if (selectedCategories.size() > 0) {
                                    for (int m = 0; m < selectedCategories.size(); m++) {
                                        if (selectedCategories.get(m).equals(categoryNames.get(position))) {
                                            canAdd = false;
                                        }
                                    }
                                } else {
                                    canAdd = true;
                                }
                                if (canAdd) {
                                    selectedCategories.add(categoryNames.get(position));
                                }

                                setMyFLGridView();
                            }
                        });

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log(e.toString());
                }

            }
        });
    }

    /**
     * Category names in server order; the category adapter and click positions index into this
     * list.
     */
    List<String> categoryNames = new ArrayList<>();
    /**
     * Categories the user picked, in the order picked; shown reversed by rvTjAdapter.
     */
    List<String> selectedCategories = new ArrayList<>();

    /**
     * Rebuilds the selected-category list as a horizontal strip; when nothing is selected, no new
     * adapter is attached.
     */
    public void setMyFLGridView() {
        categoryText.setText("商品分类：");
        if (selectedCategories.size() > 0) {
            final rvTjAdapter adapter = new rvTjAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            selectedRecycle.setLayoutManager(layoutManager);
            selectedRecycle.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                @Override
                public void OnClickListener(View view, int position) {

                    // the list is shown newest first, so map the position back
                    selectedCategories.remove(selectedCategories.size() - 1 - position);
                    if (selectedCategories.size() == 0) {
                        // The join in ckImage() runs only when something is selected, so the stale
                        // list must be cleared here.
                        categoryParam = "";
                    }
                    adapter.notifyDataSetChanged();

                }
            });


        }


    }


    /**
     * Adapter for the selected categories, reading selectedCategories in reverse so the most
     * recent pick is at position 0.
     */
    private class rvTjAdapter extends RecyclerView.Adapter<rvTjAdapter.ViewHolder> {
        InterfaceUtils.OnItemClicklistener itemListener;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(View.inflate(parent.getContext(), R.layout.item_bj_myfl, null), itemListener);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Reverse index: with three items, position 0 shows index 2, the newest; the remove
            // call in setMyFLGridView uses the same mapping.
            String title = selectedCategories.get(selectedCategories.size() - position - 1);
            holder.itemText.setText(title);

        }

        @Override
        public int getItemCount() {
            return selectedCategories.size();
        }

        /**
         * Must be called before any holder is created, because onCreateViewHolder passes the
         * current listener into each new holder.
         */
        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener itemClicklistener) {
            this.itemListener = itemClicklistener;
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            InterfaceUtils.OnItemClicklistener itemListener;
            TextView itemText;


            public ViewHolder(View itemView, InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);
                this.itemListener = listener;

                itemText = (TextView) itemView.findViewById(R.id.item_produc_tj_text);

                itemView.setOnClickListener(clickListener);

            }

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.OnClickListener(v, getPosition());

                }
            };
        }
    }

    /**
     * Adapter for the full category list, binding categoryNames by position.
     */
    private class FlAdapter extends RecyclerView.Adapter<FlAdapter.FlViewholder> {
        InterfaceUtils.OnItemClicklistener itemListener;

        @Override
        public FlViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates against the parent without attaching, so the item keeps its layout
            // parameters; RecyclerView attaches it itself.
            return new FlViewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_fl_onetext, parent,

                    false), itemListener);
        }

        @Override
        public void onBindViewHolder(FlViewholder holder, int position) {
            holder.itemText.setText(categoryNames.get(position));
        }

        @Override
        public int getItemCount() {
            return categoryNames.size();
        }

        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener itemClicklistener) {
            this.itemListener = itemClicklistener;
        }

        public class FlViewholder extends RecyclerView.ViewHolder {
            TextView itemText;
            InterfaceUtils.OnItemClicklistener itemListener;

            public FlViewholder(final View itemView, final InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);
                this.itemListener = listener;
                itemText = (TextView) itemView.findViewById(R.id.itemTeFl);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnClickListener(itemView, getPosition());
                    }
                });
            }
        }
    }
}
