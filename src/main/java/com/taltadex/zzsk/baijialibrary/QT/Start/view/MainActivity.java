/*
 * Home screen that shows sales figures for a chosen period and two grids of shortcuts to other
 * screens. initView inflates the layout and collects fifteen TextViews into textViews by fixed
 * index: 0–4 are the period tabs, 5–12 the figures and 13–14 the figure labels. initDate reads
 * those fields, so it must run after initView; it wires the tabs, sizes the indicator, builds both
 * grids, resets the region preferences and requests today's data. Tapping a period tab calls
 * doPost with that period's bounds, restyles the tabs and moves the indicator. Tapping a grid cell
 * opens the class at the same position in topTargets or bottomTargets, passing the cell's name as
 * "title".
 */
package com.taltadex.zzsk.baijialibrary.QT.Start.view;

import android.content.SharedPreferences;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.MyUtils.utils.DensityUtil;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.Urls;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.BaseActivity;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.ApproveActivity;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.BPRetailActivity;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.HeadSalesActivity;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.OutboundInquiryActivity;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.ProductinfoActivity;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.RegionalExpressActivity;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.SalesExpressActivity;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.SellingGoodsActivity;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.StoreBalanceActivity;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.TZBPRetailActivity;
import com.taltadex.zzsk.baijialibrary.QT.Start.adapter.mainAdapter;
import com.taltadex.zzsk.baijialibrary.QT.Start.bean.mainbean;
import com.taltadex.zzsk.baijialibrary.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页
 */
public class MainActivity extends BaseActivity {

    /**
     * mainRecycler shows topItems and detailRecycler shows bottomItems, each as a four-column
     * grid.
     */
    RecyclerView mainRecycler;
    RecyclerView detailRecycler;

    /**
     * 点移动条
     */
    ImageView indicatorLine;
    /**
     * This is the indicator's own layout params object, kept so the tab listener can change
     * leftMargin without fetching it again.
     */
    LinearLayout.LayoutParams indicatorParams;

    /**
     * 获取店铺区域使用的偏好参数持久类
     */
    SharedPreferences preferences;

    /**
     * 所有文本展示的集合
     */
    List<TextView> textViews;

    /**
     * 屏幕宽度
     */
    int screenWidth;

    ImageView backImage;

    /**
     * 跳转参数
     */
    List<mainbean> topItems = new ArrayList<>();
    /**
     * Each list index matches a cell position in its grid and the index of the target class in
     * topTargets or bottomTargets.
     */
    List<mainbean> bottomItems = new ArrayList<>();

    /**
     * 交互界面的跳转界面
     */
    List<Class> topTargets = new ArrayList<>();
    /**
     * Filled in initDate after post() has built the grids; the click listeners look targets up
     * only when a cell is tapped.
     */
    List<Class> bottomTargets = new ArrayList<>();

    mainAdapter mainListAdapter;

    public void allBack(View view) {

    }

    /**
     * 获取顶部的跳转页面信息
     */
    private void getListInfo() {
        // Each icon is paired with the string at the same index, so R.array.main1 needs at least
        // four entries and R.array.main2 at least six, or strings[i] throws
        // ArrayIndexOutOfBoundsException. Items are appended, so a second call would duplicate
        // every cell.
        String[] strings = getResources().getStringArray(R.array.main1);
        int[] ints = new int[]{R.drawable.mendian, R.drawable.quyubaobiao, R.drawable.spsc, R.mipmap.goodszhonglei};
        for (int i = 0; i < ints.length; i++) {
            mainbean info = new mainbean();
            info.setImageLocation(ints[i]);
            info.setImageName(strings[i]);
            topItems.add(info);
        }


        strings = getResources().getStringArray(R.array.main2);
        ints = new int[]{R.drawable.mendianzonghechaxun, R.drawable.goodsrank, R.drawable.xiaoshouticheng, R.mipmap.quyureport,R.drawable.huiyuan,R.mipmap.dianzhang};

        for (int i = 0; i < ints.length; i++) {
            mainbean info = new mainbean();
            info.setImageLocation(ints[i]);
            info.setImageName(strings[i]);
            bottomItems.add(info);
        }
        /*第二个部分的展示数据*/
        mainAdapter adapter2 = new mainAdapter(this.getApplicationContext(), getLayoutInflater(), bottomItems);

        detailRecycler.setAdapter(adapter2);
        detailRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        adapter2.notifyDataSetChanged();
        // Positions reported to bottomItemClickListener are used as indexes into both bottomItems
        // and bottomTargets.
        adapter2.OnItemClickListeber(bottomItemClickListener);
    }

    /**
     * 初始化两个跳转列表
     */
    private void post() {
        // getListInfo must run first because it fills topItems, which the top adapter receives
        // next.
        getListInfo();
        mainListAdapter = new mainAdapter(this.getApplicationContext(), getLayoutInflater(), topItems);
        mainRecycler.setAdapter(mainListAdapter);
        mainRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        mainListAdapter.notifyDataSetChanged();
        mainListAdapter.OnItemClickListeber(topItemClickListener);
    }

    /**
     * 按时间请求时间请求数据
     */
    public void doPost(String State, String EndState) {

        String url = Urls.Shouye_URL;
        // The body is a JSON object built by string concatenation from State, EndState and the
        // stored "myshopid" value, e.g. {"State":"a","EndState":"b","OrgId":"c"}. The one-argument
        // URLEncoder.encode then encodes it with the platform default charset.
        String param = "{\"State\":\"" + State + "\",\"EndState\":\"" +
                EndState + "\",\"OrgId\":\"" + getMyInfo("myshopid") + "\"}";
        param = URLEncoder.encode(param);


        DoPost(url, param, new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                try {
                    // Only the first element of the "Msg_info" array is read; its eight fields
                    // fill textViews 5 to 12, with "%" appended at indexes 5 and 11.
                    JSONObject jsonObj = json.getJSONArray("Msg_info").getJSONObject(0);
                    textViews.get(5).setText(jsonObj.getString("MLL") + "%");
                    textViews.get(6).setText(jsonObj.getString("XSE"));
                    textViews.get(7).setText(jsonObj.getString("ML"));
                    textViews.get(8).setText(jsonObj.getString("KLL"));
                    textViews.get(9).setText(jsonObj.getString("KDJ"));
                    textViews.get(10).setText(jsonObj.getString("HYXSE"));
                    textViews.get(11).setText(jsonObj.getString("HYZB") + "%");
                    textViews.get(12).setText(jsonObj.getString("XZHY"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @Override
    public void initDate() {
        super.initDate();

        TextVisivle("星河报表");
        backImage.setVisibility(View.GONE);
        /*点击事件的添加*/
        textViews.get(0).setOnClickListener(periodClickListener);
        textViews.get(3).setOnClickListener(periodClickListener);
        textViews.get(2).setOnClickListener(periodClickListener);
        textViews.get(4).setOnClickListener(periodClickListener);
        textViews.get(1).setOnClickListener(periodClickListener);

        // This must run after initView has found indicatorLine; setWindLine then sets the width on
        // this same params object.
        indicatorParams = (LinearLayout.LayoutParams) indicatorLine.getLayoutParams();

        //设置指针的定位
        setWindLine();

        // post runs before the target classes are added, which works because the listeners read
        // topTargets and bottomTargets only when a cell is tapped.
        post();
        topTargets.add(SalesExpressActivity.class);
        topTargets.add(RegionalExpressActivity.class);
        topTargets.add(ProductinfoActivity.class);
        topTargets.add(ApproveActivity.class);
        bottomTargets.add(HeadSalesActivity.class);
        bottomTargets.add(SellingGoodsActivity.class);
        bottomTargets.add(StoreBalanceActivity.class);
        /*商品出库查询*/
        bottomTargets.add(OutboundInquiryActivity.class);
        /*会员零售*/
        bottomTargets.add(BPRetailActivity.class);
        /*台账零售*/
        bottomTargets.add(TZBPRetailActivity.class);

                /*重置区域变量 每次登陆进来时区域变量都从新赋值为空，本来保存着上次查询的区域信息*/
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("MD", "");
        editor.putString("QY", "");
        editor.putString("MDN", getMyInfo("myshopname"));
        editor.putString("QYN", "星河商行");
        // "MD" and "QY" are cleared to empty, "MDN" gets the stored shop name and "QYN" a fixed
        // label. commit writes all four on the calling thread before returning.
        editor.commit();
        /*请求当日数据*/
        doPost(getDayTime(0), getDayTime(0));
    }

    @Override
    public void initView() {
        super.initView();
        // setContentView must come before every findViewById below; called earlier, those lookups
        // would return null.
        setContentView(R.layout.activity_bj_main);
        titltimage(0);
        // The order of the adds below fixes the indexes used elsewhere: 0–4 are teMainRi,
        // teMainZhou, teMainJi, teMainYue and teMainNian, 5–12 receive the figures in doPost, and
        // 13–14 are set by setMainSetText. Inserting a view shifts every index after it.
        textViews = new ArrayList<>();
        // This private preferences file holds the region keys that initDate resets.
        preferences = getSharedPreferences("WeMDQY", MODE_PRIVATE);
        /*周期按钮*/
        textViews.add(((TextView) findViewById(R.id.teMainRi)));
        textViews.add(((TextView) findViewById(R.id.teMainZhou)));
        textViews.add(((TextView) findViewById(R.id.teMainJi)));
        textViews.add(((TextView) findViewById(R.id.teMainYue)));
        textViews.add(((TextView) findViewById(R.id.teMainNian)));
        /*利润信息*/
        textViews.add(((TextView) findViewById(R.id.teMLinfo)));
        /*销售额*/
        textViews.add(((TextView) findViewById(R.id.teMainBRXSEinfo)));
        /*毛利*/
        textViews.add(((TextView) findViewById(R.id.teMainBRMLinfo)));


        textViews.add(((TextView) findViewById(R.id.teMainKLL)));
        textViews.add(((TextView) findViewById(R.id.teMainKDJ)));
        /*会员零售额*/
        textViews.add(((TextView) findViewById(R.id.teMainHYXSE)));
        /*会员占比*/
        textViews.add(((TextView) findViewById(R.id.teMainHYZB)));
        /*新增会员*/
        textViews.add(((TextView) findViewById(R.id.teMainXZ)));

        /*动态改变周期文字说明*/
        textViews.add(((TextView) findViewById(R.id.teMainBRXSE)));
        textViews.add(((TextView) findViewById(R.id.teMainBRML)));


        indicatorLine = (ImageView) findViewById(R.id.mVMain);

        backImage = (ImageView) findViewById(R.id.image_back);


        mainRecycler = ((RecyclerView) findViewById(R.id.recycleMain));
        detailRecycler = ((RecyclerView) findViewById(R.id.recycleMainxq));

        // Tapping cimageMain closes this screen.
        findViewById(R.id.cimageMain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * 设置点移动条
     */
    public void setWindLine() {
        // The current display metrics supply screenWidth, which the tab listener also uses for its
        // margin arithmetic.
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicatorLine.getLayoutParams();
        // The width is one fifth of the display width, using integer division. A 1080 px display
        // gives 216 px, and the tab listener then offsets the indicator by 216 times the slot
        // number.
        lp.width = screenWidth / 5;

        indicatorLine.setLayoutParams(lp);

    }

    /*白色方法*/
    public void whiteColor(TextView v) {
        v.setTextColor(getResources().getColor(R.color.white));
    }


    /*周期按钮原始字号(px)*/
    float periodTextSize;

    /*移动方法*/
    public void setTextColor(TextView v) {
        // The size is captured on the first call, before any tab has been enlarged, and is reused
        // to reset all five tabs each time. A stored 0 means it has not been captured yet.
        if (periodTextSize == 0) periodTextSize = v.getTextSize();
        for (int i = 0; i < 5; i++)
            textViews.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, periodTextSize);
        whiteColor(textViews.get(0));
        whiteColor(textViews.get(1));
        whiteColor(textViews.get(2));
        whiteColor(textViews.get(3));
        whiteColor(textViews.get(4));

        // The tapped tab gets the highlight colour and a size of 20 dp, converted to pixels by
        // DensityUtil.dip2px.
        v.setTextColor(getResources().getColor(R.color.mihuangse));
        v.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(this, 20));

    }


    /**
     * 点击时间切换事件
     */
    View.OnClickListener periodClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each branch requests that period's bounds, highlights the tab at its textViews
            // index, sets labels 13 and 14, and sets leftMargin to screenWidth/5 times a slot
            // number from 0 to 4.
            int id = v.getId();
            if (id == R.id.teMainRi) {
                doPost(getDayTime(0), getDayTime(0));
                setTextColor(textViews.get(0));
                setMainSetText(getResource(R.string.benrixiaoshoue), getResource(R.string.benrimaoli));
                indicatorParams.leftMargin = screenWidth / 5 * 0;
            } else if (id == R.id.teMainZhou) {
                doPost(getWeekStartTime(0), getWeekEndTime(0));
                setTextColor(textViews.get(1));
                setMainSetText(getResource(R.string.bzxse), getResource(R.string.bzml));
                indicatorParams.leftMargin = screenWidth / 5 * 1;
            } else if (id == R.id.teMainYue) {
                // The month and year branches pass the same value as both start and end.
                doPost(getMainMonthTime(0), getMainMonthTime(0));
                setTextColor(textViews.get(3));
                setMainSetText(getResource(R.string.byxse), getResource(R.string.byml));
                indicatorParams.leftMargin = screenWidth / 5 * 2;
            } else if (id == R.id.teMainJi) {
                // jiToyue must run first because it sets quarterStart and quarterEnd, which doPost
                // reads next.
                jiToyue();
                doPost(quarterStart,quarterEnd);
                setTextColor(textViews.get(2));
                setMainSetText(getResource(R.string.bjsxe), getResource(R.string.bjml));
                indicatorParams.leftMargin = screenWidth / 5 * 3;
            } else if (id == R.id.teMainNian) {
                doPost(getMainYear(0), getMainYear(0));
                setTextColor(textViews.get(4));
                setMainSetText(getResource(R.string.bnxse), getResource(R.string.bnml));
                indicatorParams.leftMargin = screenWidth / 5 * 4;
            }
        }
    };

    /**
     * 将季度时间切换成月度时间格式
     */
    String quarterStart="";
    String quarterEnd="";
    /**
     * Parses getJiTime(0) with the year before 年 and the quarter digit between 年 and 季. Example:
     * "Y年3季" gives "Y-07" to "Y-09". If either marker is missing, indexOf returns -1 and substring
     * throws. A digit other than 1–4 leaves quarterIndex at -1, so both fields keep their previous
     * values, empty before the first match.
     */
    public void jiToyue() {
        String jitime = getJiTime(0);
        String quar = jitime.substring(jitime.indexOf("年") + 1, jitime.indexOf("季"));
        String yearstri = jitime.substring(0, jitime.indexOf("年"));
        int quarterIndex = -1;
        switch (quar) {
            case "1":
                quarterIndex = 0;
                break;
            case "2":
                quarterIndex = 1;
                break;
            case "3":
                quarterIndex = 2;
                break;
            case "4":
                quarterIndex = 3;
                break;
        }
        // Each branch appends a zero-padded two-digit month to the year text for the quarter's
        // first and last months.
        switch (quarterIndex) {
            case 0:
                quarterStart = String.format("%s-01", yearstri);
                quarterEnd = String.format("%s-03", yearstri);
                break;
            case 1:
                quarterStart = String.format("%s-04", yearstri);
                quarterEnd = String.format("%s-06", yearstri);
                break;
            case 2:
                quarterStart = String.format("%s-07", yearstri);
                quarterEnd = String.format("%s-09", yearstri);
                break;
            case 3:
                quarterStart = String.format("%s-10", yearstri);
                quarterEnd = String.format("%s-12", yearstri);
                break;
        }
    }

    public void setMainSetText(String benrixiao, String benrimaoli) {
        // Indexes 13 and 14 are the last two label views added in initView.
        textViews.get(13).setText(benrixiao);
        textViews.get(14).setText(benrimaoli);
    }

    /**
     * 第一个参数的部分的点击事件
     */
    InterfaceUtils.OnItemClicklistener topItemClickListener = new InterfaceUtils.OnItemClicklistener() {
        @Override
        public void OnClickListener(View v, int posiyion) {
            // The title is the cell's name from R.array.main1. Each case opens the target class at
            // the same index, and positions outside 0–3 open nothing.
            String mtitle = topItems.get(posiyion).getImageName();
            switch (posiyion) {
                case 0:
                    toActivity(topTargets.get(0), "title", mtitle);
                    break;
                case 1:
                    toActivity(topTargets.get(1), "title", mtitle);
                    break;
                case 2:
                    toActivity(topTargets.get(2), "title", mtitle);
                    break;
                case 3:
                    toActivity(topTargets.get(3), "title", mtitle);
                    break;
            }
        }
    };

    /**
     * 第二个参数的部分的点击事件
     */
    InterfaceUtils.OnItemClicklistener bottomItemClickListener = new InterfaceUtils.OnItemClicklistener() {
        @Override
        public void OnClickListener(View v, int posiyion) {
            // The title comes from R.array.main2. Cases 0–5 open the bottomTargets class at the
            // same index, and any other position opens nothing.
            String mtitle = bottomItems.get(posiyion).getImageName();
            switch (posiyion) {

                case 0:
                    toActivity(bottomTargets.get(0), "title", mtitle);
                    break;
                case 1:
                    toActivity(bottomTargets.get(1), "title", mtitle);
                    break;
                case 2:
                    toActivity(bottomTargets.get(2), "title", mtitle);
                    break;
                case 3:
                    toActivity(bottomTargets.get(3), "title", mtitle);
                    break;
                case 4:
                    toActivity(bottomTargets.get(4), "title", mtitle);
                    break;
                case 5:
                    toActivity(bottomTargets.get(5), "title", mtitle);
                    break;

            }
        }
    };


}
