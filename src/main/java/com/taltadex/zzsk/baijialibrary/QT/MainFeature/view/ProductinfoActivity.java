/*
 * Drives a product search screen. A slide-out panel lists categories fetched from the server.
 * Tapping a category adds it as a condition tag, and the search button hands the tags and the
 * typed keyword to toActivity together with ProductListActivity. Tags live in selectedTags and
 * show newest first in a horizontal list, where a tap removes one. Search history is read from the
 * SQLite table search, rebuilt as JSON text, parsed into ReportBean rows and listed again on every
 * resume and after the history is wiped. initDate uses the views that initView looks up, so it
 * must run after initView.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.MyUtils.utils.DensityUtil;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.Urls;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.BaseActivity;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.bean.ReportBean;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.SqlLite.Search;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each of the three inner adapters reads an activity list directly (flNames, selectedTags,
 * historyBeans), so the screen refreshes only when such a list is changed and the adapter bound to
 * it is notified.
 */
public class ProductinfoActivity extends BaseActivity {


    LinearLayout sstjLayout;
    RelativeLayout sstjToggleLayout;
    TextView flTextView;
    RecyclerView flRecyclerView;
    ImageView searchImage;
    EditText searchEdit;
    RecyclerView tjRecyclerView;
    RecyclerView historyRecyclerView;


    /**
     * True while the condition panel is slid out and the category list is shown; each tap on
     * relativeSSTJ flips it.
     */
    boolean sstjExpanded = false;
    String keyword = "";
    /**
     * Single-quoted category names joined by commas, rebuilt from selectedTags on each search tap.
     */
    String selectedGoodsCodes = "";

    //创建点击方法
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Collapse when expanded, otherwise expand; the flag decides which way the panel
            // slides.
            if (id == R.id.relativeSSTJ) {//点击搜索条件所在的布局
                if (sstjExpanded) {
                    sstjExpanded = false;
                    // Slides back first and hides the category list only after a 500 ms delay, the
                    // same length as the slide, so the list stays visible while the panel moves.
                    WeiYi(0);
                    hideRunnable = new Runnable() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(0);
                        }
                    };
                    handler.postDelayed(hideRunnable, 500);
                } else {
                    // Cancels a hide still pending from a quick collapse; otherwise it would fire
                    // after this expand and hide the list that was just shown.
                    handler.removeCallbacks(hideRunnable);
                    handler.removeMessages(0);
                    flRecyclerView.setVisibility(View.VISIBLE);
                    sstjExpanded = true;
                    WeiYi(300);
                }
            } else if (id == R.id.teProducFL) {//点击分类
                setTextColors(flTextView);
                getFLNetValue();
            } else if (id == R.id.imageSearchGoods) {//点击搜索
                // Example: tags A and B build 'A','B', and the trailing comma is then cut, leaving
                // 'A','B'. With no tags the string stays empty.
                StringBuffer stringBuffer = new StringBuffer();
                if (selectedTags.size() > 0) {
                    for (int i = 0;
                         i < selectedTags.size();
                         i++) {
                        stringBuffer.append("'" + selectedTags.get(i) + "',");
                    }
                }
                keyword = searchEdit.getText().toString();
                selectedGoodsCodes = stringBuffer.toString();
                // The guard keeps substring(0, -1) from running on an empty string, where it would
                // throw StringIndexOutOfBoundsException.
                if (!selectedGoodsCodes.equals("")) {
                    selectedGoodsCodes = selectedGoodsCodes.substring(0, selectedGoodsCodes.length() - 1);
                }
                toActivity(ProductListActivity.class, "goodsinfo", selectedGoodsCodes, "goodsname", keyword);
            } else if (id == R.id.btnLSdelete) {//清除全部历史
                // Wipes the search table, then rebuilds the history list, which setLS hides once
                // it finds no rows.
                deleteSQL(new Search(ProductinfoActivity.this),"search");
                setLS();
            }

        }
    };


    //搜索条件布局滑动
    public void WeiYi(int dip) {
        // Moves the panel to the given offset in dp, converted to pixels: 0 is the resting place
        // and 300 the expanded one. The 500 ms duration matches the delayed hide in the click
        // handler.
        sstjLayout.animate()
                .translationY(DensityUtil.dip2px(this, dip))
                .setDuration(500)
                .start();
    }


    //点击某个分类之后之后的渲染
    public void setTextColors(TextView teProducFL) {
        // Resets flTextView to huise, then paints the given view srccolorblue; when flTextView
        // itself is passed, it ends up srccolorblue.
        flTextView.setTextColor(getResources().getColor(R.color.huise));
        teProducFL.setTextColor(getResources().getColor(R.color.srccolorblue));
    }


    @Override
    public void initDate() {
        super.initDate();
        setTextColors(flTextView);


        // All four views share one listener, which tells them apart by view id.
        sstjToggleLayout.setOnClickListener(clickListener);
        flTextView.setOnClickListener(clickListener);
        deleteButton.setOnClickListener(clickListener);
        searchImage.setOnClickListener(clickListener);


        // Categories load here at start and again each time the category header is tapped.
        getFLNetValue();
        searchImage.setBackground(getResources().getDrawable(R.drawable.chaxunwhite));
        setLS();
    }

    Runnable hideRunnable;

    //延时隐藏分类列表
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 0 is handled; hideRunnable sends it once the collapse slide has had
            // time to finish.
            if (msg.what == 0) {
                flRecyclerView.setVisibility(View.GONE);
                handler.removeCallbacks(hideRunnable);
            }
        }
    };


    List<String> flNames = new ArrayList<>();

    //从网络获取分类
    public void getFLNetValue() {
        // The request body carries a single field, bzdcsm.
        String param = "{\"bzdcsm\":\"" + "" + "\"}";
        DoPost(Urls.GETGOODSFL, param, new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {


                    // Clearing first makes a repeated load replace the names rather than append
                    // duplicates.
                    flNames.clear();

                    // The response holds an array under Msg_info, and each element supplies one
                    // category name in DICTLIST.
                    JSONArray jsonArray = jsonObject.getJSONArray("Msg_info");
                    for (int i = 0;
                         i < jsonArray.length();
                         i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        flNames.add(object.getString("DICTLIST"));
                    }
                    // A new adapter is attached only when names came back. Holders copy the
                    // adapter's listener when they are created, so the listener has to be set on
                    // the adapter rather than on existing holders.
                    if (flNames.size() > 0) {
                        rvFLAdapter ad = new rvFLAdapter();
                        flRecyclerView.setLayoutManager(new LinearLayoutManager(ProductinfoActivity.this));
                        flRecyclerView.setAdapter(ad);
                        ad.notifyDataSetChanged();
                        ad.setOnItemClicklistener(flItemClickListener);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    Log(e.toString());
                }
            }
        });
    }


    /**
     * Reset on every category tap and set false when the tapped name is already in selectedTags,
     * so the same tag is never added twice.
     */
    boolean canIn = true;

    //添加搜索条件
    InterfaceUtils.OnItemClicklistener flItemClickListener = new InterfaceUtils.OnItemClicklistener() {
        @Override
        public void OnClickListener(View view, int pos) {//左侧分类的点击事件
            canIn = true;
            if (selectedTags.size() > 0) {
                for (int i = 0;
                     i < selectedTags.size();
                     i++) {
                    // pos indexes flNames in the same order the category adapter binds rows.
                    if (selectedTags.get(i).equals(flNames.get(pos))) {
                        canIn = false;
                    }
                }

            } else {
                canIn = true;
            }
            if (canIn)
                selectedTags.add(flNames.get(pos));
            // Rebuilds the tag list so the new tag appears at its front.
            setTJ();
        }
    };

    /**
     * Holds tags in the order they were tapped; the tag list shows them reversed.
     */
    List<String> selectedTags = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();

        // The layout must be set before any findViewById below, or every lookup would return null.
        setContentView(R.layout.activity_bj_productinfo);

        titltimage(0);
        TextVisivle(getIntent().getStringExtra("title"));

        sstjLayout = (LinearLayout) findViewById(R.id.linearSSTJ);
        sstjToggleLayout = (RelativeLayout) findViewById(R.id.relativeSSTJ);
        flTextView = (TextView) findViewById(R.id.teProducFL);
        flRecyclerView = (RecyclerView) findViewById(R.id.rvProducFL);
        //历史记录
        historyRecyclerView = (RecyclerView) findViewById(R.id.rvProducLS);
        //条件
        tjRecyclerView = (RecyclerView) findViewById(R.id.rvProducTJ);
        searchImage = (ImageView) findViewById(R.id.imageSearchGoods);
        deleteButton = (Button) findViewById(R.id.btnLSdelete);
        searchEdit = (EditText) findViewById(R.id.edSwitch);
        // The category list stays hidden until the panel is expanded.
        flRecyclerView.setVisibility(View.GONE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handlernull(handler);
        imagenull(searchImage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads history from the search table every time the screen resumes.
        setLS();
    }

    //创建适配器
    private class rvTjAdapter extends RecyclerView.Adapter<rvTjAdapter.ViewHolder> {

        //创建点击接口对象
        InterfaceUtils.OnItemClicklistener itemClickListener;

//创建和获取viewholder
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates without a parent and passes in the adapter's current listener, which the
            // holder keeps.
            return new ViewHolder(View.inflate(ProductinfoActivity.this, R.layout.item_bj_production_tj, null), itemClickListener);
        }


        //给每个ViewHolder设置相应的数据
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Binds in reverse: with tags [A, B, C], position 0 reads index 2 and shows C, so the
            // newest tag comes first.
            String tagName = selectedTags.get(selectedTags.size() - 1 - position);
            holder.tagText.setText(tagName);
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
// 定义监听的接口对象
            InterfaceUtils.OnItemClicklistener itemClickListener;
//获取item控件,把点击事件交给item的根控件,回调给传入的监听
            public ViewHolder(View itemView, final InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);
                itemClickListener = listener;
                tagText = (TextView) itemView.findViewById(R.id.item_produc_tj_text);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the tapped adapter position to the listener copied at
                        // construction.
                        itemClickListener.OnClickListener(v, getPosition());
                    }
                });
            }

            //item根布局下的控件
            TextView tagText;


        }

//获取条件数量
        @Override
        public int getItemCount() {
            // The count follows selectedTags, so the list shrinks as soon as a tag is removed and
            // the adapter is notified.
            return selectedTags.size();
        }

        //设置监听
        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener listener) {
            itemClickListener = listener;
        }
    }

    /**
     * Creates a fresh horizontal adapter on each call and wires tag removal into it.
     */
    public void setTJ() {//添加搜索条件
        if (selectedTags.size() > 0) {
            LinearLayoutManager llm = new LinearLayoutManager(ProductinfoActivity.this);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            tjRecyclerView.setLayoutManager(llm);
            final rvTjAdapter a = new rvTjAdapter();
            tjRecyclerView.setAdapter(a);

            a.notifyDataSetChanged();
            a.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                @Override
                public void OnClickListener(View view, int pos) {
                    // Maps the tapped position back with the same reversal used when binding:
                    // position 0 of three tags removes index 2.
                    selectedTags.remove(selectedTags.size() - 1 - pos);
                    a.notifyDataSetChanged();
                }
            });
        }
    }

    private class rvFLAdapter extends RecyclerView.Adapter<rvFLAdapter.ViewHolder> {

        InterfaceUtils.OnItemClicklistener itemClickListener;

        @Override
        public rvFLAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new rvFLAdapter.ViewHolder(View.inflate(ProductinfoActivity.this, R.layout.item_bj_production_fl, null), itemClickListener);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Row position maps straight to flNames, which is also the index the click listener
            // receives.
            String tagName = flNames.get(position);
            holder.nameText.setText(tagName);

        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            InterfaceUtils.OnItemClicklistener itemClickListener;
            public ViewHolder(View itemView, final InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);
                itemClickListener = listener;
                imageView = (ImageView) itemView.findViewById(R.id.item_ProducImage);
                nameText = (TextView) itemView.findViewById(R.id.item_ProducText);
                // The whole row is clickable, and the position it reports is used as an index into
                // flNames.
                itemView.setOnClickListener(rootClickListener);

            }

            View.OnClickListener rootClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.OnClickListener(v, getPosition());
                }
            };

            ImageView imageView;
            TextView nameText;
        }

        @Override
        public int getItemCount() {
            return flNames.size();
        }

        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener listener) {
            itemClickListener = listener;
        }
    }


    List<ReportBean> historyBeans = new ArrayList<>();
    Button deleteButton;

    //设置历史记录
    public void setLS() {
        // Cleared first so each reload replaces the rows instead of adding to them.
        historyBeans.clear();
        try {
            // setLSJSON rebuilds historyJSON from the database before it is read on the next line.
            setLSJSON();
            // Only the first inner array holds rows; setLSJSON always writes the second one empty.
            JSONArray array = historyJSON.getJSONArray("Msg_info").getJSONArray(0);
            for (int i = 0;
                 i < array.length();
                 i++) {
//只需要对Msg_info的下标为0的数组(name,code,id的json数组)进行循环,其余部分不使用
                JSONObject object = array.getJSONObject(i);
                ReportBean bean = new ReportBean();
                bean.setGOODSNAME(object.getString("name"));
                bean.setGOODSCODE(object.getString("code"));
                bean.setGOODSID(object.getString("id"));
                historyBeans.add(bean);
            }
            // The list shows only when at least one row exists; otherwise it is hidden.
            if (historyBeans.size() > 0) {
                historyRecyclerView.setVisibility(View.VISIBLE);
                rvLSAdapter adapter = new rvLSAdapter();
                historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                historyRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                    @Override
                    public void OnClickListener(View view, int pos) {
                        // Looks up the tapped row by position in historyBeans and passes its id
                        // and name, along with the value getMyInfo returns for myshopid.
                        toActivity(GoodsDetailsActivity.class, "goodsId", historyBeans.get(pos).getGOODSID(), "orgid", getMyInfo("myshopid")
                                , "goodsname", historyBeans.get(pos).getGOODSNAME());
                    }
                });
            } else {
                historyRecyclerView.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private class rvLSAdapter extends RecyclerView.Adapter<rvLSAdapter.ViewHolder> {

        InterfaceUtils.OnItemClicklistener itemClickListener;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(View.inflate(ProductinfoActivity.this, R.layout.item_bj_lishi, null), itemClickListener);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Name and code of the row at this position go into the left and right text views.
            ReportBean bean = historyBeans.get(position);
            holder.nameText.setText(bean.getGOODSNAME());
            holder.codeText.setText(bean.getGOODSCODE());
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            InterfaceUtils.OnItemClicklistener itemClickListener;
            public ViewHolder(View itemView, final InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);

                itemClickListener = listener;

                nameText = (TextView) itemView.findViewById(R.id.itemLSleft);
                codeText = (TextView) itemView.findViewById(R.id.itemLSright);
                itemView.setOnClickListener(rootClickListener);
            }


            View.OnClickListener rootClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the row position, which the click handler uses as an index into
                    // historyBeans.
                    itemClickListener.OnClickListener(v, getPosition());
                }
            };

            TextView nameText;
            TextView codeText;
        }

        @Override
        public int getItemCount() {
            return historyBeans.size();
        }

        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener listener) {
            itemClickListener = listener;
        }
    }

    /**
     * Scratch fields for setLSJSON; after it runs they still hold the last row read.
     */
    String historyName;
    String historyCode;
    String historyId;
    StringBuffer historyBuffer;
    JSONObject historyJSON;

    //创建历史记录
    public void setLSJSON() throws JSONException {
        // Builds the JSON text {"Msg_info":[[rows],[]]} from every row of the search table and
        // parses it into historyJSON. Cursor and helper are closed in finally.
        historyBuffer = new StringBuffer("{\"Msg_info\":[[");
        Search search = new Search(this);
        Cursor cursor = search.getReadableDatabase().query("search", null, null, null, null, null, null);
        try {
            int countlength = cursor.getCount();
            if (countlength > 0) {
                while (cursor.moveToNext()) {
                    // countlength counts the rows left, so the last row closes the array instead
                    // of adding a comma. With two rows the text becomes
                    // {"Msg_info":[[{row1},{row2}],[]]}.
                    --countlength;
                    historyName = cursor.getString(cursor.getColumnIndex("name"));
                    historyCode = cursor.getString(cursor.getColumnIndex("code"));
                    historyId = cursor.getString(cursor.getColumnIndex("id"));
                    // 值经过转义,避免引号等字符破坏JSON
                    historyBuffer.append("{\"name\":" + JSONObject.quote(historyName) + ",\"code\":" + JSONObject.quote(historyCode) + ",\"id\":" + JSONObject.quote(historyId) + "}");
                    historyBuffer.append(countlength != 0 ? "," : "],[]]}");
                }
            } else {
                // With no rows the text is {"Msg_info":[[],[]]}, which setLS reads as an empty
                // history.
                historyBuffer.append("],[]]}");
            }

            // Parsing errors propagate as JSONException to setLS, which catches them.
            historyJSON = new JSONObject(String.valueOf(historyBuffer));
        } finally {
            // Runs even when parsing throws, so the cursor and database are closed on every path.
            cursor.close();
            search.close();
        }
    }
}
