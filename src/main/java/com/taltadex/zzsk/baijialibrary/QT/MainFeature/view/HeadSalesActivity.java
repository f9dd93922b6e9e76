/*
 * Shows headquarters sales figures for a chosen region, store and date range, as either a
 * per-store summary list or a per-goods detail list. initDate reads the filters from the launching
 * Intent and MyQYMD storage. A TimeSelector dialog supplies the dates, and each filter change
 * calls doPost, which sends the filters and caches the reply in cachedJson. The reply's Msg_info
 * holds two arrays: index 0 is parsed by rexArray into HeadAdapter rows and index 1 by rexArray2
 * into HeadAdapter2 rows, and both fill the shared dataList. The hzmx flag picks which array a
 * fresh reply is shown with. The two tabs switch views from the cached reply without a new request
 * when one exists.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.MyQYMD;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.Urls;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.BaseActivity;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.bean.TypeBean;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 总部销售页面
 */

public class HeadSalesActivity extends BaseActivity {


    XRecyclerView recyclerView;
    /**
     * Wraps recyclerView; adapters and the refresh listener are attached through this wrapper
     * rather than to the view directly.
     */
    InitMySwipRecycle swipeRecycle;

    /**
     * One selector serves both date fields; chooseType tells its result handler which field the
     * picked date belongs to.
     */
    TimeSelector timeSelector;

    /**
     * Keys used with this store: "QYN" and "QY" hold the region name and id, "MDN" and "MD" hold
     * the store name and id. They are written in setValue and read back in initDate.
     */
    MyQYMD addressStore;              //信息存取

    /**
     * The start date defaults to the first day of the year that getMainYear(0) yields, and the end
     * date to getDayTime(0); both are sent unchanged by doPost until the user picks new dates.
     */
    String startDate = getMainYear(0)+"-01-01";//起始时间
    String endDate = getDayTime(0);            //终止时间

    /**
     * A single list is shared by both adapters and both parse methods. Each parse clears it first,
     * so it holds only the rows of the view currently shown.
     */
    List<TypeBean> dataList = new ArrayList<>();      //XRecycleView 传入数据

    //声明选定条件控件
    TextView regionText, storeText;    //区域  门店
    RelativeLayout storeLayout, regionLayout; //选择区域 门店  布局
    TextView startTimeText, endTimeText;      //筛选时间
    /**
     * Set by the click handler just before the selector is shown, and read when the user confirms
     * a date.
     */
    boolean chooseType = false;  //选择时间类型 true 选择起始时间 false 选择终止时间
    /**
     * These two ids go into every request body. initDate overwrites them with the stored ids, so
     * they hold the stored values even when the Intent carried none.
     */
    String zoneId = "";     //  区域ID
    String orgId = "";      //  门店ID

    /**
     * The names are only saved to the store in setValue; the visible labels are read from the
     * store, not from these fields.
     */
    String zoneName = "";   //  区域名称
    String orgName = "";    //  门店名称


    //分类列表条件控件
    TextView summaryTab, detailTab;        //汇总 明细

    //决定汇总和明细
    boolean hzmx = true;
    //保存初始 返回的数据
    JSONObject cachedJson;

    /**
     * Pull-to-refresh waits 1500 ms and then repeats the request with the current filters;
     * load-more does nothing.
     */
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            // A Handler created here posts to the looper of the thread that calls onRefresh.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //重新请求数据
                    doPost();
                    // The refresh indicator is stopped right after doPost is called, not from the
                    // LoadJson callback, so it does not wait for the reply.
                    recyclerView.refreshComplete();
                }
            }, 1500);
        }

        @Override
        public void onLoadMore() {

        }
    };


    //点击事件
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The two selection layouts, both date texts and both tabs share this listener, which
            // initDate registers; a view id is matched to an action here.
            int id = v.getId();
            if (id == R.id.lineaHeadSalesMD) {       //选择门店
                // Store and region selection open the same activity and differ only in title. The
                // "before" tag is the same string that getMsg compares against.
                toActivity(SwitchingStoresActivity.class,"title","店铺选择","before","HeadSalesActivity");
            } else if (id == R.id.lineaHeadSalesQY) {       //选择区域
                toActivity(SwitchingStoresActivity.class,"title","区域选择","before","HeadSalesActivity");
            } else if (id == R.id.teSalesStime) {            //起始时间选择
                // chooseType must be set before show(), because the selector's handler reads it
                // only when a date is confirmed.
                chooseType = true;
                timeSelector.setTitle("选择起始时间");
                timeSelector.show();
            } else if (id == R.id.teSalesEtime) {           //终止时间选择
                chooseType = false;
                timeSelector.setTitle("选择终止时间");
                timeSelector.show();
            } else if (id == R.id.teHShz) {              //汇总
                // Highlight first, then set hzmx, then switch. hzmx has to be set before
                // swltchText because, with no cached reply, it falls back to doPost, whose
                // callback uses hzmx to choose the array.
                setTextBtn(summaryTab);
                hzmx = true;
                swltchText(0);
            } else if (id == R.id.teHSmx) {              //明细
                setTextBtn(detailTab);
                hzmx = false;
                swltchText(1);
            }
        }
    };


    /**
     * 选择时间接口POST
     */
    private void doPost() {
        // The request body is built by string concatenation from the four filter fields; Goodsinfo
        // and Gcategory are always sent empty. Java concatenation turns a null field into the text
        // null inside the quotes.
        String str = "{\"Orgid\":\""+orgId+"\"" +
                ",\"Zonid\":\""+zoneId+"\"" +
                ",\"Sdate\":\""+startDate+"\"" +
                ",\"Edate\":\""+endDate+"\"" +
                ",\"Goodsinfo\":\"\"" +
                ",\"Gcategory\":\"\"}";
        // The parsed reply comes back to the LoadJson callback below.
        DoPost(Urls.HEADSALES_URL, str, new LoadJson() {
            @Override
            public void loadJson(JSONObject js) {
                // The whole reply is cached before parsing, so a later tab switch can reuse both
                // arrays even if parsing the current one fails.
                cachedJson = js;
                JSONArray array;
                try {
                    // true selects array 0 (summary), false selects array 1 (detail). For example,
                    // after the detail tab is tapped and a date is changed, the new reply is
                    // parsed by rexArray2.
                    if (hzmx){
                        array = js.getJSONArray("Msg_info").getJSONArray(0);
                        rexArray(array);
                    }else {
                        array = js.getJSONArray("Msg_info").getJSONArray(1);
                        rexArray2(array);
                    }
                } catch (JSONException e) {
                    // A missing Msg_info, an array shorter than the index, or a row missing a key
                    // in rexArray ends here. Rows added before the failure stay in dataList.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 初始化时间选择控件
     */
    private void setTime() {
        //时间选择控件
        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            // Picked dates are bounded by the fixed lower string passed below and by today's
            // getDayTime(0) followed by a midnight time.
            @Override
            public void handle(String time) {
                //返回结果包含时分 这里去掉末尾 6 位只保留日期
                String time2 = time.substring(0,time.length()-6);
                // The date is stored in both the field and its label, then doPost reloads. No
                // check keeps the start date before the end date.
                if (chooseType){ //起始时间
                    startTimeText.setText(time2);

                    startDate = time2;
                }else {         //终止时间
                    endDate = time2;
                    endTimeText.setText(time2);
                }
                doPost();
            }
        },"1900-01-01 00:00",getDayTime(0)+" 00:00");
        //设置日期形式
        timeSelector.setMode(TimeSelector.MODE.YMD);
    }


    /**
     * 控件获取数据
     */
    private void setValue() {
        //从SwitchingStoresActivity回来 设置数据
        regionText.setText(addressStore.getAddress("QYN"));
        // These labels show the previously stored names; initDate replaces them right after with
        // prefixed labels that include any names saved below.
        storeText.setText(addressStore.getAddress("MDN"));

        //从Intent获取选择结果
        zoneId = getIntent().getStringExtra("qyid");
        // Extras that the Intent did not carry come back null, and then the matching stored pair
        // is left as it was.
        zoneName = getIntent().getStringExtra("qyname");
        orgId = getIntent().getStringExtra("orgid");
        orgName = getIntent().getStringExtra("orgname");

        //如果ID，name 不为空 且 以被赋值 进行修改操作
        if (zoneId != null && zoneName != null){
            // Id and name are saved only as a pair. If only one of the two is present, the older
            // stored pair is kept.
            addressStore.setAddess("QYN",zoneName);
            addressStore.setAddess("QY",zoneId);
        }if (orgId != null && orgName != null){
            addressStore.setAddess("MDN",orgName);
            addressStore.setAddess("MD",orgId);
        }
    }



    @Override
    public void initView() {
        super.initView();
        // The content view must be set before the findViewById calls below, or those lookups find
        // no views.
        setContentView(R.layout.activity_bj_head_sales);

        //设置背景
        titltimage(0);
        //初始化 存储方法
        addressStore = new MyQYMD(HeadSalesActivity.this);
        //标题
        TextVisivle("总部销售分析");
        //条件选择view
        regionText = (TextView) findViewById(R.id.teHSQY);//区域名称
        storeText = (TextView) findViewById(R.id.teHSMD); //店铺名称
        storeLayout = (RelativeLayout) findViewById(R.id.lineaHeadSalesMD); //选择店铺布局
        regionLayout = (RelativeLayout) findViewById(R.id.lineaHeadSalesQY);//选择区域布局
        startTimeText = (TextView) findViewById(R.id.teSalesStime); //起始时间
        endTimeText = (TextView) findViewById(R.id.teSalesEtime);   //终止时间

        //recycleView
        recyclerView = (XRecyclerView) findViewById(R.id.basexrecycle);
        //汇总明细条件控件
        summaryTab = (TextView) findViewById(R.id.teHShz);
        detailTab = (TextView) findViewById(R.id.teHSmx);

        //初始化列表控件
        swipeRecycle = new InitMySwipRecycle(HeadSalesActivity.this,recyclerView,false,true);
    }

    @Override
    public void initDate() {
        // setValue runs first so that the Intent's choices are saved before the labels and ids are
        // read back from the store below.
        super.initDate();

        //设置条件选项值
        setValue();

        //从条件选择框选择 店铺名称
        storeText.setText("当前店铺［"+addressStore.getAddress("MDN")+"]");
        //区域名称
        regionText.setText("当前区域［"+addressStore.getAddress("QYN")+"]");
        //区域ID
        zoneId = addressStore.getAddress("QY");
        //门店ID
        orgId = addressStore.getAddress("MD");

        //条件选择点击响应
        storeLayout.setOnClickListener(clickListener);
        // Listeners are attached only after the views are found in initView.
        regionLayout.setOnClickListener(clickListener);
        endTimeText.setOnClickListener(clickListener);
        startTimeText.setOnClickListener(clickListener);

        detailTab.setOnClickListener(clickListener);
        summaryTab.setOnClickListener(clickListener);

        //设置时间
        startTimeText.setText(startDate);
        // The labels start with the default dates from the field initializers.
        endTimeText.setText(endDate);

        //设置汇总明细的默认值

        setTextBtn(summaryTab);

        //时间选择控件 请求服务器获取数据
        setTime();

        // The first request is sent after the selector exists and the summary tab is highlighted.
        // hzmx starts true, so this reply is shown as the summary list.
        doPost();

        //上滑接口
        swipeRecycle.setOnLoadListener(loadingListener);

    }

    /**
     * 解析数据 明细
     * @param infoArray
     */
    public void rexArray2(JSONArray infoArray) {

        // The detail adapter is set on the emptied list right away, so the list shows no stale
        // summary rows while parsing runs.
        dataList.clear();
        swipeRecycle.setAdapter(new HeadAdapter2(HeadSalesActivity.this,dataList));

        // A missing key ends the loop here. The rows added so far stay in dataList and are read by
        // the adapter set above; no toast follows.
        try {
            for (int i = 0; i < infoArray.length(); i++) {
                TypeBean typeBean = new TypeBean();

                JSONObject object = infoArray.getJSONObject(i);
                typeBean.setName(object.getString("GOODSNAME"));//商品名称
                typeBean.setCode(object.getString("GOODSCODE"));//商品编码
                typeBean.setGuige(object.getString("GOODSSPEC"));//规格
                // Quantity and unit are joined with no space: NUM "12" and UNIT "pcs" give
                // "12pcs".
                typeBean.setNum(object.getString("NUM")+object.getString("UNIT"));//数量
                typeBean.setJine(object.getString("TAXAMOUNT"));//金额
                typeBean.setCbjine(object.getString("COSTAMT"));//成本金额
                typeBean.setMl(object.getString("PROFIT"));//毛利
                // The margin rate is always left empty; HeadAdapter2 shows it blank.
                typeBean.setMll("");//毛利率

                dataList.add(typeBean);
            }
            myBToast("共检索到"+dataList.size()+"条信息");
            // Adapters hold dataList itself, not a copy. The clear() and adds above therefore
            // change the list the adapter set after clear() reads; another is set when rows
            // exist.
            if (dataList.size() > 0){
                HeadAdapter2 adapter = new HeadAdapter2(HeadSalesActivity.this,dataList);
                swipeRecycle.setAdapter(adapter);
            }

        } catch (JSONException e) {
            Log(e.toString());
        }

    }

    /**
     * 解析数据 汇总
     * @param infoArray
     */
    public void rexArray(JSONArray infoArray) throws JSONException {

        // Unlike rexArray2, this method lets JSONException escape. doPost prints it and swltchText
        // logs it, and in both cases the toast below is skipped.
        dataList.clear();
        swipeRecycle.setAdapter(new HeadAdapter(HeadSalesActivity.this,dataList));

        for (int i = 0; i < infoArray.length(); i++) {
            TypeBean typeBean = new TypeBean();

            JSONObject object = infoArray.getJSONObject(i);
            typeBean.setOrgname(object.getString("ORGNAME"));//门店名称
            typeBean.setZonename(object.getString("ZONENAME"));//区域名称
            typeBean.setTaxamount(object.getString("TAXAMOUNT"));//业绩
            typeBean.setCostamt(object.getString("COSTAMT"));//成本
            typeBean.setProfit(object.getString("PROFIT"));//毛利

            dataList.add(typeBean);
        }
        myBToast("共检索到"+dataList.size()+"条信息");
        // Adapters hold dataList itself, not a copy. An adapter is set after clear() and again when rows exist.
        if (dataList.size() > 0){
            HeadAdapter adapter = new HeadAdapter(HeadSalesActivity.this,dataList);
            swipeRecycle.setAdapter(adapter);
        }

    }

    @Override
    public void getMsg(String before) {
        super.getMsg(before);
        // When the "before" tag equals the one this activity passes to SwitchingStoresActivity,
        // this instance finishes.
        if (before.equals("HeadSalesActivity")){
            finish();
        }
    }

    /**
     * 设置Text背景
     * @param view
     */
    public void setBackground(TextView view){
        // Puts a tab back into its unselected look.
        view.setBackgroundColor(getResources().getColor(R.color.colortouming));
        view.setTextColor(getResources().getColor(R.color.huise));
    }

    /**
     * 设置TextButton 状态
     */
    public void setTextBtn(TextView view){
        // Both tabs are reset before the given one is highlighted, so exactly one of summaryTab
        // and detailTab looks selected when either is passed in.
        setBackground(summaryTab);
        setBackground(detailTab);
        view.setBackground(getResources().getDrawable(R.drawable.bk_shixin_blue));
        view.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * 汇总明细切换
     * 0  汇总
     */
    public void swltchText(int index) {
        JSONArray infoArray = null;
        try {
            // Reuses the last reply, which always matches the current filters because every filter
            // change calls doPost and replaces cachedJson.
            if (cachedJson != null){

                Log("看看obj"+ cachedJson);
                // Index 0 goes to rexArray; any other index goes to rexArray2.
                infoArray = cachedJson.getJSONArray("Msg_info").getJSONArray(index);

                    if (index ==0){
                        rexArray(infoArray);
                    }else
                        rexArray2(infoArray);

            } else {
                // With no reply cached yet, a request is sent. Its callback picks the array by
                // hzmx, not by index.
                doPost();
            }
        } catch (JSONException e) {
            Log(e.toString());
        }
    }


    /**
     * 数据绑定
     */
    private static class HeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        private Context mContext;
        /**
         * This is the activity's dataList itself, so clear() and add() in the parse methods change
         * what getItemCount and binding see.
         */
        private List<TypeBean> mList ;

        //枚举方法 返回 Viewholder 布局背景
        public enum ITEM_TYPE {ITEM_TYPE_IMAGE, ITEM_TYPE_TEXT}

        public HeadAdapter(Context mContext, List<TypeBean> mList) {
            this.mContext = mContext;
            this.mList = mList;
        }
        @Override
        public HeadAdapter.HeadViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View types alternate by position parity: position 0 gets ordinal 0 and the
            // item_bj_headsales layout, position 1 gets the white layout, position 2 gets the
            // first again. Both branches create HeadViewholder.
            if (ITEM_TYPE.ITEM_TYPE_IMAGE.ordinal()==viewType){
                return new HeadAdapter.HeadViewholder(LayoutInflater.from(mContext).inflate(R.layout.item_bj_headsales, parent, false));
            }else {
                return new HeadAdapter.HeadViewholder(LayoutInflater.from(mContext).inflate(R.layout.item_bj_headsales_white, parent, false));
            }
        }

        @Override
        public int getItemViewType(int position) {

            ITEM_TYPE item_type = (position % 2 == 0) ? ITEM_TYPE.ITEM_TYPE_IMAGE : ITEM_TYPE.ITEM_TYPE_TEXT;
            return item_type.ordinal();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Both holder classes are accepted here, but rexHolder casts to HeadViewholder.
            if (holder instanceof HeadAdapter.HeadViewholder || holder instanceof HeadAdapter.HeadViewholder2){
                rexHolder(holder,mList.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         *
         * @param holder viewHolder
         * @param typeBean 数据实体类
         */
        public void rexHolder(RecyclerView.ViewHolder holder,TypeBean typeBean){
            HeadAdapter.HeadViewholder viewholder = (HeadAdapter.HeadViewholder) holder;
            // Store and region are shown together: orgname "A" and zonename "B" give "A[B]".
            viewholder.titleText.setText(typeBean.getOrgname()+"["+typeBean.getZonename()+"]");//门店名称［区域名称］
            viewholder.countText.setText(typeBean.getTaxamount());//业绩
            viewholder.costText.setText(typeBean.getCostamt());//成本
            viewholder.profitText.setText(typeBean.getProfit());//毛利
            // The margin-rate label is always cleared, so recycled rows show nothing in it.
            viewholder.marginText.setText("");//毛利率

        }

        /**
         * Both row layouts must contain these five ids, because binding calls setText on every
         * field.
         */
        public class HeadViewholder extends RecyclerView.ViewHolder{
            TextView titleText,countText,costText,profitText,marginText;//标题名称，数量，成本，毛利，毛利率

            public HeadViewholder(View itemView) {
                super(itemView);
                //标题名称，数量，成本，毛利，毛利率
                titleText = (TextView) itemView.findViewById(R.id.teHSTitle);
                countText = (TextView) itemView.findViewById(R.id.teHShs);
                costText = (TextView) itemView.findViewById(R.id.teHScb);
                profitText = (TextView) itemView.findViewById(R.id.teHSml);
                marginText = (TextView) itemView.findViewById(R.id.teHSmll);
            }
        }

        public class HeadViewholder2 extends RecyclerView.ViewHolder{
            TextView titleText,countText,costText,profitText,marginText;//标题名称，数量，成本，毛利，毛利率

            public HeadViewholder2(View itemView) {
                super(itemView);
                //标题名称，数量，成本，毛利，毛利率
                titleText = (TextView) itemView.findViewById(R.id.teHSTitle);
                countText = (TextView) itemView.findViewById(R.id.teHShs);
                costText = (TextView) itemView.findViewById(R.id.teHScb);
                profitText = (TextView) itemView.findViewById(R.id.teHSml);
                marginText = (TextView) itemView.findViewById(R.id.teHSmll);
            }
        }
    }

    /**
     * 数据绑定
     */
    private static class HeadAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        private Context mContext;
        private List<TypeBean> mList ;

        //枚举方法 返回 Viewholder 布局背景
        public enum ITEM_TYPE {ITEM_TYPE_IMAGE, ITEM_TYPE_TEXT}

        public HeadAdapter2(Context mContext, List<TypeBean> mList) {
            this.mContext = mContext;
            this.mList = mList;
        }
        @Override
        public HeadAdapter2.HeadViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Same parity rule as HeadAdapter, using the detail row layouts.
            if (ITEM_TYPE.ITEM_TYPE_IMAGE.ordinal()==viewType){
                return new HeadAdapter2.HeadViewholder(LayoutInflater.from(mContext).inflate(R.layout.item_bj_headsales_mx, parent, false));
            }else {
                return new HeadAdapter2.HeadViewholder(LayoutInflater.from(mContext).inflate(R.layout.item_bj_headsales_mx_white, parent, false));
            }
        }

        @Override
        public int getItemViewType(int position) {

            ITEM_TYPE item_type = (position % 2 == 0) ? ITEM_TYPE.ITEM_TYPE_IMAGE : ITEM_TYPE.ITEM_TYPE_TEXT;
            return item_type.ordinal();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HeadAdapter2.HeadViewholder || holder instanceof HeadAdapter2.HeadViewholder2){
                rexHolder(holder,mList.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         *
         * @param holder viewHolder
         * @param typeBean 数据实体类
         */
        public void rexHolder(RecyclerView.ViewHolder holder,TypeBean typeBean){
            HeadAdapter2.HeadViewholder viewholder = (HeadAdapter2.HeadViewholder) holder;
            // Indexes 0 to 6 depend on the order in which HeadViewholder adds its TextViews.
            // Changing that order moves values into the wrong columns.
            viewholder.textViews.get(0).setText(typeBean.getName()+"["+typeBean.getCode()+"]");//名称［编码］
            viewholder.textViews.get(1).setText(typeBean.getGuige());//规格
            viewholder.textViews.get(2).setText(typeBean.getNum());//数量
            viewholder.textViews.get(3).setText(typeBean.getJine());//金额
            viewholder.textViews.get(4).setText(typeBean.getCbjine());//成本金额
            viewholder.textViews.get(5).setText(typeBean.getMl());//毛利
            viewholder.textViews.get(6).setText(typeBean.getMll());//毛利率

        }


        public class HeadViewholder extends RecyclerView.ViewHolder {

            //名称，规格，数量，金额，成本金额，毛利，毛利率
            List<TextView> textViews = new ArrayList<>();
            public HeadViewholder(View itemView) {
                super(itemView);
                // The add order fixes each label's index for rexHolder: name/code, spec, quantity,
                // amount, cost amount, profit, margin rate.
                textViews.add((TextView) itemView.findViewById(R.id.teHSmxName));
                textViews.add((TextView) itemView.findViewById(R.id.teHSmxguige));
                textViews.add((TextView) itemView.findViewById(R.id.teHSmxnum));
                textViews.add((TextView) itemView.findViewById(R.id.teHSmxje));
                textViews.add((TextView) itemView.findViewById(R.id.teHSmxcbje));
                textViews.add((TextView) itemView.findViewById(R.id.teHSmxml));
                textViews.add((TextView) itemView.findViewById(R.id.teHSmxmll));
            }
        }

        public class HeadViewholder2 extends RecyclerView.ViewHolder {

            //名称，规格，数量，金额，成本金额，毛利，毛利率
            List<TextView> textViews = new ArrayList<>();
            public HeadViewholder2(View itemView) {
                super(itemView);
                textViews.add((TextView) itemView.findViewById(R.id.teHSmxName));
                textViews.add((TextView) itemView.findViewById(R.id.teHSmxguige));
                textViews.add((TextView) itemView.findViewById(R.id.teHSmxnum));
                textViews.add((TextView) itemView.findViewById(R.id.teHSmxje));
                textViews.add((TextView) itemView.findViewById(R.id.teHSmxcbje));
                textViews.add((TextView) itemView.findViewById(R.id.teHSmxml));
                textViews.add((TextView) itemView.findViewById(R.id.teHSmxmll));
            }
        }
    }
}
