/*
 * Builds a home screen with two tile grids, a scrolling notice ticker and an image banner, all
 * filled once the lazy-loading base class calls loadData. The value of getQY() picks how the grids
 * are built. Two of its values pair string-array titles with local icon arrays and attach click
 * handlers that route by position or by title. The "bct" value instead fetches a module list from
 * the server and splits it into the two grids. Notices are fetched, collected into mStringArray
 * and handed to messageHandler, which sets up the ticker. onDestroy empties lists, drops pending
 * messages and nulls view and state fields, so late server callbacks find gridView null and stop.
 */
package com.lanrivik.peisong.MyFragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.AchievementActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.AreaDetailsActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.BranchActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.CardActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.ChannelSourceReportActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.GoodsClassifiedReportActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.ProductInfoActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.RegionalReportsActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.ReportManagerActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.SalesReportActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.SalesfromStoresDetailsActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.StoreRankingNewActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.StoreRankingReportActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.StoreTotalSalesReportActivity;
import com.lanrivik.peisong.Activity.DaikeXiadan.PlaceOrderActivity;
import com.lanrivik.peisong.Activity.DaikeXiadan.TransactionDetailActivity;
import com.lanrivik.peisong.Activity.Feature.CargoinventoryActivity;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.CardInfoActivity;
import com.lanrivik.peisong.Activity.Feature.YouHuiXXActivity;
import com.lanrivik.peisong.Activity.Gonggao.TransactionActivity;
import com.lanrivik.peisong.Activity.ORDER.MemberActivity;
import com.lanrivik.peisong.Activity.ORDER.MyOrderActivity;
import com.lanrivik.peisong.Activity.ORDER.MyOrderActivity_Jiukelai;
import com.lanrivik.peisong.Activity.ORDER.NewOrderActivity;
import com.lanrivik.peisong.Activity.PanDian.StocktakingActivity;
import com.lanrivik.peisong.Adapter.Main1GridView;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.GlideImageLoader;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.LazyLoadFragment;
import com.lanrivik.peisong.MyUtils.SharedPreferencesUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.View.scroll.MyGridView;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Bean.General;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.AddGridView;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.ShenPiActivity;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment1 extends LazyLoadFragment {

    /**
     * Top grid of feature tiles; getGNLoad treats a null value as the sign that the fragment was
     * already torn down.
     */
    private MyGridView gridView = null;
    private MyGridView gridView2 = null;
    /**
     * Backing lists for the adapters of the two grids; PutGird and PutReportGird clear and refill
     * them on every call.
     */
    private List<General> ls = null, ls2 = null;
    private VerticalTextview tV = null;
    /**
     * Ticker lines, at most five notices, or a single placeholder line when the server returns no
     * notices.
     */
    private ArrayList<String> mStringArray = new ArrayList<>();

    /**
     * Set only by BaiCaoTang; itemClick2 reads it to choose which position-to-screen table to use.
     */
    private boolean IS_BCT = false;
    /**
     * Message code that tells messageHandler the ticker text is ready.
     */
    private static final int success = 0;
    /**
     * Server modules whose MODULEID contains "jc" (top grid) or "rq" (report grid), in response
     * order, so a tile's position indexes back into the same list.
     */
    private ArrayList<General> gnList = new ArrayList<>();
    private ArrayList<General> rpList = new ArrayList<>();
    public static Fragment1 instance() {
        return new Fragment1();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.viewpager_shouye;
    }

    @Override
    protected void loadData() {
        // init must run first, because initDate fills the views it binds.
        init();
        initDate();
    }

    private void init() {
        gridView = (MyGridView) findView(R.id.main1_gridview);
        gridView2 = (MyGridView) findView(R.id.main1_gridview2);
        tV = (VerticalTextview) findView(R.id.id_main_switcher);
        ls = new ArrayList<>();
        ls2 = new ArrayList<>();
        // Bound here with the other views so initBanaer, which runs last in initDate, finds it
        // set.
        bannerView = (Banner) findView(R.id.bm_bannerShouye);
    }

    Banner bannerView;

    private void initBanaer(){
        try {
            // The server base address comes from the utility prefs first, then the private "IP"
            // preferences file, and defaults to an empty string, giving relative image paths.
            String ip = SharedPreferencesUtils.init(AppManager.activity).getStringVlue("ip");
            if (ip.isEmpty()){
                SharedPreferences preferences = AppManager.activity.getSharedPreferences("IP", Context.MODE_PRIVATE);
                ip = preferences.getString("ip", "");
            }
            List<String> list = new ArrayList<>();
            // Titles come from one string array whatever getQY() returns; only the image list
            // depends on it.
            List<String> titles = Arrays.asList(getResources().getStringArray(R.array.url_jiu_title));

            // Each known value adds five image URLs under the base address; any other value leaves
            // the list empty.
            switch (getQY()) {
                case "jiukelai":
                    list.add(ip + "/picture/1.jpg");
                    list.add(ip + "/picture/2.jpg");
                    list.add(ip + "/picture/3.jpg");
                    list.add(ip + "/picture/4.jpg");
                    list.add(ip + "/picture/5.jpg");
                    break;
                case "bct":
                    list.add(ip + "/images/banner/banner1.png");
                    list.add(ip + "/images/banner/banner2.png");
                    list.add(ip + "/images/banner/banner3.png");
                    list.add(ip + "/images/banner/banner4.png");
                    list.add(ip + "/images/banner/banner5.png");
                    break;
                case "jinhui":
                    list.add(ip + "/picture/jinhui1.png");
                    list.add(ip + "/picture/jinhui2.png");
                    list.add(ip + "/picture/jinhui3.png");
                    list.add(ip + "/picture/jinhui4.png");
                    list.add(ip + "/picture/jinhui5.png");
                    break;
            }
            // Auto-plays with a 2000 ms delay between pages and a depth-page transition.
            bannerView.setBannerStyle(4)
                    .setImageLoader(new GlideImageLoader())
                    .setImages(list)
                    .setBannerAnimation(Transformer.DepthPage)
                    .setBannerTitles(titles)
                    .isAutoPlay(true)
                    .setDelayTime(2000)
                    .setIndicatorGravity(6)
                    .start();
        }catch (NullPointerException e){
            // A NullPointerException anywhere in the setup, such as a null stored address, is
            // logged instead of propagating.
            ShowUtils.showLog(Log.getStackTraceString(e));
        }
    }
    //公告
    String noticeText = null;
    /**
     * Handler() binds to the looper of the thread that constructs the fragment, so handleMessage
     * runs there.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == success) {
                // Fragment.getResources throws IllegalStateException when the fragment is no
                // longer attached; that case is caught and only printed.
                try {
                    tV.setTextList(mStringArray);
                    tV.setText(18, 5, getResources().getColor(R.color.huise));//设置属性
                    tV.setTextStillTime(3000);//设置停留时间间隔
                    tV.setAnimTime(300);//设置进入和退出的时间间隔
                    tV.setOnItemClickListener(itemClickListener);
                    tV.startAutoScroll();
                } catch (IllegalStateException e){
                    e.printStackTrace();
                }
            }
        }
    };
    private void initDate() {
        // myPower must be set before fillGridView, because PutGird calls equals on it for every
        // tile and would throw NullPointerException if it were still null.
        ipAddress = myip();
        myPower = getMyInfo("mypower");
        fillGridView();
        doNotice();
        initBanaer();
    }

    /**
     * Tapping a ticker line does nothing; the listener only satisfies the ticker's setter.
     */
    VerticalTextview.OnItemClickListener itemClickListener = new VerticalTextview.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
        }
    };

    /**
     * Marks the "bct" mode and loads the grids from the server instead of from local arrays.
     */
    private void BaiCaoTang(){
        IS_BCT = true;
        getGNLoad();
    }

    private void getGNLoad() {
        // Posts a URL-encoded JSON body with the user id, an empty password and a type value; the
        // response is handled in the callback.
        new GetUrlValue(AppManager.context).DoPost("/user/LoginHandler.ashx", URLEncoder.encode("{\"UserName\":\"" + myuserId() + "\",\"PassWord\":\"\",\"type\":\"权限\",\"MobileId\":\"\"}"), new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                try {
                    // Both lists are cleared before parsing, so a repeated response replaces the
                    // tiles instead of adding to them.
                    rpList.clear();
                    gnList.clear();
                    // Only the first inner array of Msg_info is read; each item gives an id, a
                    // name and an image link.
                    JSONArray jb = json.getJSONArray("Msg_info").getJSONArray(0);
                    for (int i = 0; i < jb.length(); i++) {
                        JSONObject jk = jb.getJSONObject(i);
                        General general = new General();
                        String gn_Id = jk.getString("MODULEID");
                        general.setGn_Name(jk.getString("MODULENAME"));

                        general.setGn_Id(gn_Id);
                        general.setGn_Url(jk.getString("IMGLINK"));
                        // "jc" is tested first, so an id containing both substrings goes to the
                        // top grid; ids with neither are skipped.
                        if (gn_Id.contains("jc")){
                            gnList.add(general);
                        }else if (gn_Id.contains("rq")){
                            rpList.add(general);
                        }else {
                            continue;
                        }

                    }
                    // Returns without touching the views when clear has already nulled gridView,
                    // meaning the response arrived after onDestroy.
                    if (gridView == null) {
                        return;
                    }
                    AddGridView.PutGird(gridView,gnList);
                    AddGridView.PutGird(gridView2,rpList);

                    // Both listeners look up the tapped position in the same list passed to
                    // AddGridView.PutGird, so they stay aligned only while tiles are shown in list
                    // order.
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            BctToNextActivity.startClick(getActivity(),gnList.get(position).getGn_Id());
                        }
                    });
                    gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            BctToNextActivity.startClick(getActivity(),rpList.get(position).getGn_Id());
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Called from onDestroy; it empties ls and nulls fields so that no state outlives the
     * fragment.
     */
    private void clear(){
        if (ls!=null) {
            ls.clear();
        }
        if (messageHandler!=null){
            // A null token removes every pending message, so a ticker update queued before destroy
            // never runs against the released views.
            messageHandler.removeCallbacksAndMessages(null);
        }
        ipAddress = null;
        myPower = null;
        // Nulling gridView is the signal that getGNLoad's callback checks before touching the
        // grids.
        gridView = null;
        general = null;
        System.gc();
    }

    public void doNotice() {
        String p = "{\"UserId\":\"" + myuserId() + "\"}";
        // The callback rebuilds mStringArray from scratch and posts the success message only when
        // there is at least one line.
        DoPost("/notice/GetAppNoticeHandler.ashx", p, new BaseActivity.LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                try {
                    mStringArray.clear();
                    // Compares the raw text of Msg_info with an empty nested array; for that case
                    // a single placeholder line is shown instead.
                    if (!json.getString("Msg_info").equals("[[]]")) {
                        JSONArray jb = json.getJSONArray("Msg_info").getJSONArray(0);
                        for (int i = 0; i < jb.length(); i++) {
                            JSONObject jk = jb.getJSONObject(i);
                            // Only the first five items are kept, each as name, colon, title; for
                            // example eight notices give five ticker lines.
                            if (i < 5) {
                                noticeText = jk.getString("STAFFNAME") + ":" + jk.getString("TITLE");
                                mStringArray.add(noticeText);
                            }
                        }
                        // Returns without posting if nothing was collected, leaving the ticker
                        // unchanged.
                        if (mStringArray.size() == 0) {
                            return;
                        }
                        messageHandler.sendEmptyMessage(success);
                    } else {

                        noticeText = "还没有公告信息呦~";
                        mStringArray.add(noticeText);
                        messageHandler.sendEmptyMessage(success);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Most recent tile built by PutGird or PutReportGird; clear nulls it.
     */
    private General general;
    String ipAddress = null;
    String myPower = null;

    /**
     * Role-based layout: the "positions" value picks both the feature names with their icons and
     * the report icon set, and any role not listed falls to the default branches.
     */
    public void JiuKelaiselect() {
        reportNames = getResources().getStringArray(R.array.report_main_manager);
        switch (getMyInfo("positions")) {
            case "店员":
            case "店长":
            case "督导":
            case "合伙人":
                // These four roles get the feature array without the member entry, paired with the
                // icon set that lacks the member icon.
                dispatchingNames = getResources().getStringArray(R.array.dispatchingFeature_nohuiyuan);
                PutGird(dispatchingNames, dispatchIconsNoManager);
                break;
            case "总监":
            case "经理":
            case "技术":
            default:
                dispatchingNames = getResources().getStringArray(R.array.dispatchingFeature2);
                PutGird(dispatchingNames, dispatchIconsDefault);
                break;

        }
        // The report names are the same for every role; the icon array decides the tile count
        // because PutReportGird loops over its length. For example, a clerk role falls to default
        // and gets five report tiles, while a manager role gets six.
        switch (getMyInfo("positions")) {
            case "总监":
            case "经理":
            case "督导":
            case "技术":
            case "合伙人":
                PutReportGird(reportNames, reportIconsManager);
                break;
            default:
                PutReportGird(reportNames, reportIconsDefault);
                break;
        }
        // false selects the title-based routing, which works for either feature subset because it
        // never relies on position.
        itemClick(false);
        itemClick2();
    }

    /**
     * Fixed layout with no role checks; feature clicks are routed by position, so the order of the
     * array has to match the switch in itemClick.
     */
    public void Jinhuiselect() {
        dispatchingNames = getResources().getStringArray(R.array.dispatchingFeature);
        reportNames = getResources().getStringArray(R.array.report_main);
        PutGird(dispatchingNames, homeIcons);
        PutReportGird(reportNames, reportIconsBasic);
        itemClick(true);
        itemClick2();
    }

    private void fillGridView() {
        selectclick();
    }

    /**
     * Dispatches on getQY(); an unmatched value builds no grid and attaches no listeners.
     */
    public void selectclick() {
        switch (getQY()) {
            case "jinhui":
                Jinhuiselect();
                break;
            case "jiukelai":
                JiuKelaiselect();
                break;
            case "bct":
                BaiCaoTang();
                break;
        }
        // Read after the switch, so it is set whatever getQY() returned.
        pandianNames = getResources().getStringArray(R.array.pandian_main);
    }

    //点击事件选择
    private void itemClick(final boolean isJinHui) {
        // Replaces any listener set earlier on gridView, such as one from getGNLoad.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position-based table is used only by Jinhuiselect; the title-based one below
                // serves the role-dependent subsets.
                if (isJinHui) {
                    switch (position) {
                        case 0:
                            toActivity(CardInfoActivity.class);
                            break;
                        case 1:
                            toActivity(TransactionDetailActivity.class);
                            break;
                        case 2:
                            toActivity(CargoinventoryActivity.class);
                            break;
                        case 3:
                            toActivity(PlaceOrderActivity.class);
                            break;
                        case 4:
                            toActivity(TransactionActivity.class);
                            break;
                        case 5:
                            toActivity(MemberActivity.class);
                            break;
                        case 6:
                            toActivity(MyOrderActivity.class);
                            break;
                        case 7:
                            toActivity(NewOrderActivity.class);
                            break;
                        case 8:
                            toActivity(YouHuiXXActivity.class);
                            break;
                        case 9:
                            // The only entry started with an extra: the "intent" key carries "pd".
                            startActivity(new Intent(getActivity(), StocktakingActivity.class).putExtra("intent", "pd"));
                            break;
                        case 10:
                            toActivity(ShenPiActivity.class);
                            break;
                    }
                } else {
                    // Routes by tile text; titles with no case do nothing. dispatchingNames is the
                    // array PutGird may have renamed in place, so the switch sees the renamed
                    // text.
                    switch (dispatchingNames[position]) {
                        case "会员信息":
                            toActivity(CardInfoActivity.class);
                            break;
                        case "货物库存":
                            toActivity(CargoinventoryActivity.class);
                            break;
                        case "公告信息":
                        // Both announcement labels open the same screen, so the power-based rename
                        // in PutGird does not change where the tile leads.
                        case "公告管理":
                            toActivity(TransactionActivity.class);
                            break;
                        case "配送历史":
                            toActivity(MemberActivity.class);
                            break;
                        case "订单配送":
                            toActivity(MyOrderActivity_Jiukelai.class);
                            break;
                        case "促销活动":
                            toActivity(YouHuiXXActivity.class);
                            break;
                        case "审批":
                            toActivity(ShenPiActivity.class);
                            break;
                    }
                }
            }
        });
    }

    private void itemClick2() {
        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With IS_BCT false, positions 0 to 5 are mapped; with it true, positions 0 to 11,
                // so a tap past the end of a table is ignored.
                if (!IS_BCT) {
                    switch (position) {
                        case 0:
                            toActivity(GoodsClassifiedReportActivity.class);
                            break;
                        case 1:
                            toActivity(ChannelSourceReportActivity.class);
                            break;
                        case 2:
                            toActivity(StoreTotalSalesReportActivity.class);
                            break;
                        case 3:
                            toActivity(StoreRankingReportActivity.class);
                            break;
                        case 4:
                            toActivity(CardActivity.class);
                            break;
                        case 5:
                            toActivity(BranchActivity.class);
                            break;
                    }
                }else {
                    switch (position) {
                        case 0:
                            toActivity(GoodsClassifiedReportActivity.class);
                            break;
                        case 1:
                            toActivity(ChannelSourceReportActivity.class);
                            break;
                        case 2:
                            toActivity(StoreTotalSalesReportActivity.class);
                            break;
                        case 3:
                            toActivity(StoreRankingReportActivity.class);
                            break;
                        case 4:// 门店销售
                            toActivity(SalesfromStoresDetailsActivity.class);
                            break;
                        case 5:// 区域
                            toActivity(RegionalReportsActivity.class);
                            break;
                        case 6:
                            toActivity(ReportManagerActivity.class);
                            break;
                        case 7:// 区域详情
                            toActivity(AreaDetailsActivity.class);
                            break;
                        case 8:// 销售分析
                            toActivity(SalesReportActivity.class);
                            break;
                        case 9:// 门店排行
                            toActivity(StoreRankingNewActivity.class);
                            break;
                        case 10:// 商品信息
                            toActivity(ProductInfoActivity.class);
                            break;
                        case 11:// 员工业绩
                            toActivity(AchievementActivity.class);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Swaps the report grid's listener for one that only shows a maintenance toast and opens
     * nothing.
     */
    private void itemClick22() {
        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                myBToast("报表功能维护中...");

            }
        });
    }

    /**
     * Starts the given screen with no extras, then calls ActivityAnima(0) for the transition.
     */
    public void toActivity(Class t) {
        Intent intent = new Intent(getActivity(), t);
        startActivity(intent);
        ActivityAnima(0);
    }

    /**
     * Icons are matched to titles by index in PutGird, so each icon array's order must follow the
     * string array it is paired with.
     */
    int[] homeIcons = {R.drawable.huiyuanxinxi, R.drawable.jiaoyimingxi, R.drawable.kucun, R.drawable.daikexiadan, R.drawable.gonggaoxinxi, R.drawable.oldorder, R.drawable.orderpeisong, R.drawable.neworder, R.drawable.youhuixinxi};
    String[] dispatchingNames;
    int[] homeIconsNoMember = {R.drawable.huiyuanxinxi,  R.drawable.kucun, R.drawable.gonggaoxinxi,  R.drawable.youhuixinxi};
    int[] dispatchIconsDefault = {R.drawable.huiyuanxinxi,R.drawable.kucun, R.drawable.gonggaoxinxi, R.drawable.oldorder, R.drawable.orderpeisong, R.drawable.youhuixinxi,R.mipmap.shenpi};
    int[] dispatchIconsNoManager = { R.drawable.kucun, R.drawable.gonggaoxinxi, R.drawable.oldorder, R.drawable.orderpeisong, R.drawable.youhuixinxi,R.mipmap.shenpi};

    int[] reportIconsBasic = {R.mipmap.goodszhonglei, R.mipmap.qudaolaiyuan, R.mipmap.dianpuzongxiaoshou, R.mipmap.dianneipaihang};
    int[] reportIconsManager = {R.mipmap.goodszhonglei, R.mipmap.qudaolaiyuan, R.mipmap.dianpuzongxiaoshou, R.mipmap.dianneipaihang, R.mipmap.quyuxiangqing, R.mipmap.dianzhang};
    int[] reportIconsDefault = {R.mipmap.goodszhonglei, R.mipmap.qudaolaiyuan, R.mipmap.dianpuzongxiaoshou, R.mipmap.dianneipaihang, R.mipmap.quyuxiangqing};
    int[] reportIconsAll = {R.mipmap.goodszhonglei, R.mipmap.dianpuzongxiaoshou, R.mipmap.dianneipaihang, R.mipmap.storereport,
            R.mipmap.quyureport, R.mipmap.dianzhang, R.mipmap.quyuxiangqing,
            R.mipmap.xiaoshousubao, R.drawable.mdpaihang, R.drawable.goodssucha, R.drawable.yuangognyeji};
    String[] reportNames;

    String[] pandianNames;

    /**
     * Builds one tile per icon, pairing imgId[i] with titles[i], so the icon array sets the tile
     * count. When myPower is "1", the "公告信息" title is replaced by the gonggaoguanli string. titles
     * is changed in place, and callers pass dispatchingNames, so the rename persists for click
     * routing. The adapter is set only if at least one tile was built.
     */
    public void PutGird(String[] titles, int[] imgId) {
        ls.clear();
        for (int i = 0; i < imgId.length; i++) {
            if (myPower.equals("1")) {
                if (titles[i].equals("公告信息"))
                    titles[i] =getResource(R.string.gonggaoguanli);
            }
            general = new General(imgId[i], titles[i]);
            ls.add(general);
        }
        if (ls.size() > 0) {
            gridView.setAdapter(new Main1GridView(getActivity(), ls, false));
        }
    }

    /**
     * Same pairing as PutGird without any renaming; the report grid keeps its previous adapter
     * when imgId is empty.
     */
    public void PutReportGird(String[] titles, int[] imgId) {
        ls2.clear();
        for (int i = 0; i < imgId.length; i++) {
            general = new General(imgId[i], titles[i]);
            ls2.add(general);
        }
        if (ls2.size() > 0)
            gridView2.setAdapter(new Main1GridView(getActivity(), ls2, false));
    }

    /**
     * super.onDestroy runs before clear, which then releases the fragment's references and drops
     * queued ticker updates.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }

}
