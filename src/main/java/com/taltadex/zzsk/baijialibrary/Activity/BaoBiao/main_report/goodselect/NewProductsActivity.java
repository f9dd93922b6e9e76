/*
 * Shows a list of goods added recently, for a window of 15, 30, 60 or 90 days picked from a popup
 * on the title. initViews binds the views and sets the title, and initDates then builds the list
 * and popup and makes the first request, so it relies on the views already being bound. getDate
 * sends the entity id and the day window, refills zxList in place and notifies the adapter, which
 * holds that same list. A tapped row opens SingleItemDetails with that row's goods id.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.ScrollFalseLinearlayout;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.BaoBiao;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.HintPopupWindow;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ListViewAnima;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJsonAndError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 近期新品
 */
public class NewProductsActivity extends BaseActivity {
    /**
     * Created in initRecycle around zxList itself, so changes to zxList appear after
     * notifyDataSetChanged without rebuilding the adapter.
     */
    private NewProductsAdapter adapter;
    /**
     * Must be built by initPopu before teMainTitle can show it.
     */
    private HintPopupWindow hintPopupWindow;
    @BindView(R.id.recycleview_my_2)
    RecyclerView recycleviewMy2;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private List<BaoBiao> qtList = new ArrayList<>();
    /**
     * Rows on screen, cleared and refilled by each parsed response and read by position in the
     * item click handler.
     */
    private List<BaoBiao> zxList = new ArrayList<>();

    /**
     * Day window sent as in_day. It starts at 15 to match the first title, and the popup choices
     * set it to 15, 30, 60 or 90.
     */
    private int ON_STATE = 15;

    /**
     * Requests recent goods for the current ON_STATE window. Both callbacks stop the refresh
     * spinner, and an error leaves the old rows in place.
     */
    private void getDate() {
        GetUrlValue.init("/baobiao/spsbjqxp.ashx", "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"in_day\":\"" + ON_STATE + "\"}")
                .loadJson(new LoadJsonAndError() {
                    @Override
                    public void Error(String error) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        Log("近期新品" + jsonObject);
                        try {
                            // Clearing only once a response arrives keeps the previous rows
                            // visible while the request is in flight.
                            zxList.clear();

                            // Rows are read from the first inner array of Msg_info. A missing key
                            // or an empty outer array throws into the catch with zxList already
                            // cleared.
                            JSONArray infoArray = jsonObject.getJSONArray("Msg_info").getJSONArray(0);
                            for (int i = 0; i < infoArray.length(); i++) {
                                BaoBiao baoBiao = new BaoBiao();
                                JSONObject goodsInfo = infoArray.getJSONObject(i);
                                // Trimmed goods name, then a new line with place and unit; e.g.
                                // GOODSNAME "Tea ", PLACE "Hangzhou", UNIT "box" gives "Tea", a
                                // line break, then "/Hangzhou/box".
                                baoBiao.setName(goodsInfo.getString("GOODSNAME").trim() + "\n/" + goodsInfo.getString("PLACE") + "/" + goodsInfo.getString("UNIT"));
                                // TS is kept as text, and onBindViewHolder turns it into a
                                // days-ago label.
                                baoBiao.setValue(goodsInfo.getString("TS"));
                                baoBiao.setGoodsid(goodsInfo.getString("GOODSID"));
                                zxList.add(baoBiao);
                            }

                            // An empty result still reaches notifyDataSetChanged below, so the old
                            // rows disappear.
                            if (zxList.size()==0){
                                ShowUtils.showToast("暂无数据");
                            }
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            ShowUtils.showLog(e.toString());
                            // Rows parsed before the failing entry stay in zxList and are shown.
                            adapter.notifyDataSetChanged();
                        } finally {
                            // Runs after success and after a parse failure alike, so the spinner
                            // stops for every response.
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Pairs each title with the click listener at the same index, so both lists must keep the same
     * length and order.
     */
    private void initPopu() {
        List<String> mainTitle = new ArrayList<>();
        mainTitle.add("近15天新品");
        mainTitle.add("近30天新品");
        mainTitle.add("近60天新品");
        mainTitle.add("近90天新品");
        List<View.OnClickListener> data = new ArrayList<>();
        View.OnClickListener onClickListener2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTitleTextView("近15天新品");
                // The window is set before getDate so the new request uses it, and the title
                // changes at once even though the data comes later.
                ON_STATE = 15;
                swipeRefreshLayout.setRefreshing(true);
                getDate();
                hintPopupWindow.dismissPopupWindow();
            }
        };
        View.OnClickListener onClickListener3 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTitleTextView("近30天新品");
                ON_STATE = 30;
                swipeRefreshLayout.setRefreshing(true);
                getDate();
                hintPopupWindow.dismissPopupWindow();
            }
        };
        View.OnClickListener onClickListener4 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTitleTextView("近60天新品");
                ON_STATE = 60;
                swipeRefreshLayout.setRefreshing(true);
                getDate();
                hintPopupWindow.dismissPopupWindow();
            }
        };
        View.OnClickListener onClickListener5 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTitleTextView("近90天新品");
                ON_STATE = 90;
                swipeRefreshLayout.setRefreshing(true);
                getDate();
                hintPopupWindow.dismissPopupWindow();
            }
        };
        data.add(onClickListener2);
        data.add(onClickListener3);
        data.add(onClickListener4);
        data.add(onClickListener5);
        hintPopupWindow = new HintPopupWindow(this, mainTitle, data);
    }

    private void initRecycle() {
        adapter = new NewProductsAdapter(zxList);
        ScrollFalseLinearlayout scrollFalseLinearlayout = new ScrollFalseLinearlayout(context);
        recycleviewMy2.setLayoutManager(scrollFalseLinearlayout);
        recycleviewMy2.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recycleviewMy2.setAdapter(adapter);
        // The position indexes straight into zxList because the adapter shows that list in order.
        adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
            @Override
            public void OnClickListener(View view, int i) {
                startActivity(new Intent(NewProductsActivity.this, SingleItemDetails.class).putExtra("id", zxList.get(i).getGoodsid()));
            }
        });
    }

    @Override
    public void initDates() {
        super.initDates();
        initRecycle();
        initPopu();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDate();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // The spinner is turned on by hand for the first load because calling setRefreshing does
        // not invoke onRefresh.
        swipeRefreshLayout.setRefreshing(true);
        getDate();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_bj_new_products);
        ButterKnife.bind(this);
        setTitleTextView("近15天新品");
    }

    @OnClick(R.id.teMainTitle)
    public void teMainTitle(View view) {
        hintPopupWindow.showPopupWindow(view);
    }

    private class NewProductsAdapter extends RecyclerView.Adapter<NewProductsAdapter.NewProductsViewHolder> {
        List<BaoBiao> items;
        InterfaceUtils.OnItemClicklistener onItemClickListener;

        public NewProductsAdapter(List<BaoBiao> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(NewProductsViewHolder holder, int position) {
            holder.nameText.setText(items.get(position).getName());
            holder.nameText.setTextColor(getResources().getColor(R.color.colorTianlan));
            // A TS of "0" shows today, and any other value gets a days-ago suffix; e.g. "3"
            // becomes "3天前".
            switch (items.get(position).getValue()) {
                case "0":
                    holder.valueText.setText("今天");
                    break;
                default:
                    holder.valueText.setText(items.get(position).getValue() + "天前");
                    break;
            }
            ListViewAnima.startAnim(holder.itemView);
        }

        @Override
        public NewProductsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder keeps the click listener the adapter has when the row is created, so
            // setOnItemClicklistener has to be called before rows are made.
            return new NewProductsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_instant_inventory, parent, false), onItemClickListener);
        }

        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener onItemClicklistener) {
            this.onItemClickListener = onItemClicklistener;
        }


        public class NewProductsViewHolder extends RecyclerView.ViewHolder {
            TextView nameText, valueText;
            InterfaceUtils.OnItemClicklistener clickListener;

            public NewProductsViewHolder(final View itemView, final InterfaceUtils.OnItemClicklistener clickListener) {
                super(itemView);
                this.clickListener = clickListener;
                this.nameText = itemView.findViewById(R.id.teInstantInventoryName);
                this.valueText = itemView.findViewById(R.id.teInstantInventoryKCL);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the holder's position at click time so the handler can index into
                        // the list.
                        clickListener.OnClickListener(itemView, getPosition());
                    }
                });
            }
        }
    }
}
