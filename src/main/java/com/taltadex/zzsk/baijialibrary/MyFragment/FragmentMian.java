/*
 * Home-page fragment that, on its lazy load, reads the signed-in user's permission rows from the
 * local database and fills a banner and two grids, one for basic features and one for reports. The
 * grid content depends on the value returned by getQY(). For some values the grids come from
 * bundled string and image arrays and a notice request runs. For others the module list is fetched
 * from the server and split between the grids, and for one value a single grid opens stocktaking.
 * Notice text reaches the vertical scroller through mStringArray and a Handler message. loadData
 * must run init before initDate, because the grid builders read pList.
 */
package com.taltadex.zzsk.baijialibrary.MyFragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.PanDian.StocktakingActivity;
import com.taltadex.zzsk.baijialibrary.Activity.START.utils.StartOnItemClickUtils;
import com.taltadex.zzsk.baijialibrary.Adapter.Main1GridView;
import com.taltadex.zzsk.baijialibrary.Bean.General;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.ImageValue;
import com.lanrivik.peisong.MyUtils.GlideImageLoader;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.AddGridView;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.DensityUtil;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.LazyLoadFragment;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.SqlLite.Power;
import com.taltadex.zzsk.baijialibrary.SqlLite.TakeSql;
import com.taltadex.zzsk.baijialibrary.View.scroll.MyGridView;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMian extends LazyLoadFragment {
    /**
     * Created in initDate before selectclick runs, because BaiJia and getGNLoad use it to attach
     * grid click handlers.
     */
    StartOnItemClickUtils itemClickUtils;
    @BindView(R.id.main1_gridview)
    MyGridView gridView;
    @BindView(R.id.bm_bannerShouye)
    Banner banner;
    @BindView(R.id.image_mainlb)
    ImageView imageLB;
    @BindView(R.id.id_main_switcher)
    VerticalTextview tV;
    @BindView(R.id.main1_gridview2)
    MyGridView gridView2;
    @BindView(R.id.main_message)
    RelativeLayout rlMessage;
    @BindView(R.id.llReport)
    LinearLayout llReport;
    /**
     * Stays null until init runs, so PutGird and PutReportGird must not be called before loadData.
     */
    private List<General> gridList = null;
    private List<General> reportGridList = null;
    /**
     * Permission rows for the current user; every grid adapter built here receives this list.
     */
    private ArrayList<TakeSql.SQL> pList = new ArrayList<>();
    /**
     * Shared between the doNotice callback, which fills it, and messageHandler, which hands it to
     * the scroller.
     */
    private ArrayList<String> mStringArray = new ArrayList<>();
    /**
     * Filled by getGNLoad: modules whose id contains "jc" go to gnList and all others go to
     * rpList.
     */
    private ArrayList<General> gnList = new ArrayList<>();
    private ArrayList<General> rpList = new ArrayList<>();
    String serverIp = null, latestMessage = null;
    private static final int success = 0;
    /**
     * A Handler built without a Looper binds to the looper of the thread that constructs the
     * fragment, and the scroller is set up there.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Converts 5 dp to pixels through DensityUtil and uses the result as the scroller's
            // text size.
            float text = DensityUtil.dip2px(getContext(), 5);
            switch (msg.what) {
                case (success):
                    // getResources() on a fragment that is no longer attached throws
                    // IllegalStateException, so a late message is logged and does not crash.
                    try {
                        tV.setTextList(mStringArray);
                        tV.setText(text, 5, getResources().getColor(R.color.huise));//设置属性
                        tV.setTextStillTime(3000);//设置停留时长间隔
                        tV.setAnimTime(300);//设置进入和退出的时间间隔
                        tV.setOnItemClickListener(itemClickListener);
                        //开启自动翻滚
                        tV.startAutoScroll();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /*监听点击事件*/
    VerticalTextview.OnItemClickListener itemClickListener =
            new VerticalTextview.OnItemClickListener() {

                @Override
                public void onItemClick(int position) {
                }
            };

    /**
     * Loads the permission rows for the stored user name and id, and resets both grid lists to
     * empty.
     */
    private void init() {
        pList = TakeSql.getPower(new Power(AppManager.context).getReadableDatabase(), getMyInfo("myusername"), getMyInfo("myuserid"));
        gridList = new ArrayList<>();
        reportGridList = new ArrayList<>();
    }

    /**
     * Banner URLs are built only for six of the getQY() values, by putting myip() in front of each
     * entry of url_baijia. Any other value starts the banner with an empty list.
     */
    private void initBanaer() {
        try {
            List<String> list = new ArrayList<>();
            if (getQY().equals("琴台酒肆") || getQY().equals("百家好一生") || getQY().equals("开封百姓") || getQY().equals("灵生") || getQY().equals("四川酒窖") || getQY().equals("思济堂")) {
                String[] listStr = getResources().getStringArray(R.array.url_baijia);
                for (String s : listStr) {
                    list.add(myip() + s);
                }
            }
            banner.setBannerStyle(1);
            banner.setImageLoader(new GlideImageLoader()).setImages(list)
                    .setBannerAnimation(Transformer.DepthPage).isAutoPlay(true)
                    .setDelayTime(2000).setIndicatorGravity(7).start();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * itemClickUtils must be set before selectclick, which uses it through BaiJia and getGNLoad.
     */
    private void initDate() {
        serverIp = myip();
        itemClickUtils = new StartOnItemClickUtils(getActivity());
        Picasso.with(AppManager.context).load(R.drawable.message).into(imageLB);
        selectclick();
        initBanaer();
    }

    public static FragmentMian instance() {
        return new FragmentMian();
    }

    /**
     * Every tap on the report grid shows the same toast, whatever its position.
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
     * Fills both grids from bundled name arrays paired with ImageValue image tables and pList,
     * then attaches the click handlers for basic features and reports.
     */
    private void BaiJia() {
        AddGridView.PutGird(gridView, getResources().getStringArray(R.array.bjFeature), ImageValue.Imageall, pList);
        AddGridView.PutGird(gridView2, getResources().getStringArray(R.array.report_bj), ImageValue.imagereport_all, pList);
        itemClickUtils.itemJiBenClickAll(gridView);
        itemClickUtils.itemBaiBiaoClickAll(gridView2);
    }

    /**
     * Posts a URL-encoded JSON permission request for the current user id. The reply's Msg_info is
     * an array whose first element holds the module rows.
     */
    private void getGNLoad() {
        GetUrlValue urlValue = new GetUrlValue(AppManager.context);
        urlValue.DoPost("/user/LoginHandler.ashx", URLEncoder.encode("{\"UserName\":\"" + myuserId() + "\",\"PassWord\":\"" + "" + "\",\"type\":\"权限\",\"MobileId\":\"" + "" + "\"}"), new LoadJson() {
            @Override
            public void loadJson(JSONObject object) {
                try {
                    // The lists are cleared first so that a repeated response does not duplicate
                    // entries. On a JSONException the grids are left as they were.
                    rpList.clear();
                    gnList.clear();
                    JSONArray array = object.getJSONArray("Msg_info").getJSONArray(0);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject gnobj = array.getJSONObject(i);
                        General general = new General();
                        String id = gnobj.getString("MODULEID");
                        general.setGn_Name(gnobj.getString("MODULENAME"));
                        general.setGn_Id(id);
                        general.setGn_Url(gnobj.getString("IMGLINK"));
                        // For example, an id of "jc01" goes to the basic grid, and an id with no
                        // "jc" in it goes to the report grid.
                        if (id.contains("jc")) //基础功能
                        {
                            gnList.add(general);
                        } else { //报表功能
                            rpList.add(general);
                        }
                    }
                    AddGridView.PutGird(gridView, gnList, pList);//基础功能
                    AddGridView.PutGird(gridView2, rpList, pList);//报表功能
                    itemClickUtils.itemIdCick(gridView, gnList);//基础功能
                    itemClickUtils.itemIdCick(gridView2, rpList);//报表功能
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bj_shouye;
    }

    /**
     * Requests notices for the stored entid and the user id, and shows or hides the message bar
     * depending on the reply.
     */
    public void doNotice() {
        GetUrlValue value = new GetUrlValue(AppManager.context);
        value.DoPost("/notice/GetAppNoticeHandler.ashx", "{\"Entid\":\"" + getMyInfo("entid") + "\",\"UserId\":\"" + myuserId() + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject object) {
                try {
                    mStringArray.clear();
                    String Msg_info = object.getString("Msg_info");
                    // Only spaces are removed, so a Msg_info made only of spaces counts as empty
                    // and hides the bar.
                    Msg_info = Msg_info.replaceAll("[ ]", "");
                    if (!Msg_info.isEmpty()) {
                        rlMessage.setVisibility(View.VISIBLE);
                        // If Msg_info is non-empty but not a nested array, this throws a
                        // JSONException after the bar has already been shown.
                        JSONArray array = object.getJSONArray("Msg_info").getJSONArray(0);
                        // Caps the number of lines at five. For example, eight notices give five
                        // lines, each in the form STAFFNAME:TITLE.
                        int count = array.length() > 5 ? 5 : array.length();//只显示前五条
                        for (int i = 0; i < count; i++) {//循环条数公告，
                            JSONObject noticeobj = array.getJSONObject(i);
                            latestMessage = noticeobj.getString("STAFFNAME") + ":" + noticeobj.getString("TITLE");
                            mStringArray.add(latestMessage);
                        }
                        // The handler is signalled only when there is at least one line, so the
                        // scroller is never started with an empty list.
                        if (mStringArray.size() > 0) {
                            messageHandler.sendEmptyMessage(success);
                        }
                    } else {
                        rlMessage.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }

    /**
     * Removes any pending handler messages so that none of them touches tV after the fragment is
     * destroyed.
     */
    private void clear() {
        if (gridList != null) gridList.clear();
        if (messageHandler != null) messageHandler.removeCallbacksAndMessages(null);
        imagenull(imageLB);
        serverIp = null;
        gridView = null;
        System.gc();
    }

    /**
     * Picks how the grids are filled from getQY(). A value that matches no case leaves the grids
     * empty. A null value makes the String switch throw a NullPointerException, which is not
     * caught here.
     */
    public void selectclick() {
        switch (getQY()) {
            case "百家好一生":
            case "周口仁和":
            case "灵生":
                BaiJia();
                doNotice();
                break;
            case "琴台酒肆":
            case "开封百姓":
            case "四川酒窖":
            case "思济堂":
                rlMessage.setVisibility(View.GONE);
                // This group hides the message bar and gets both grids from the server.
                getGNLoad();
                break;
            case "东阳光":
                // Fills only the main grid. Every item opens StocktakingActivity with the extra
                // "intent" set to "pd", and the report section is hidden.
                AddGridView.PutGird(gridView, getResources().getStringArray(R.array.feature_dyg), ImageValue.Image_dyg, pList);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        startActivity(new Intent(getContext(), StocktakingActivity.class).putExtra("intent", "pd"));
                    }
                });
                llReport.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Pairs names and images by index up to url.length, so name must be at least that long or an
     * ArrayIndexOutOfBoundsException is thrown. When the arrays are empty, the previous adapter is
     * kept.
     */
    public void PutGird(String name[], int url[]) {
        gridList.clear();
        for (int i = 0; i < url.length; i++) {
            General userlist = new General(url[i], name[i]);
            gridList.add(userlist);
        }
        if (gridList.size() > 0) {
            final Main1GridView mAdapter = new Main1GridView(getActivity(), gridList, false, pList);
            gridView.setAdapter(mAdapter);
        }
    }

    /**
     * Works the same way as PutGird, but fills reportGridList and sets the adapter on gridView2.
     */
    public void PutReportGird(String name[], int url[]) {
        reportGridList.clear();
        for (int i = 0; i < url.length; i++) {
            General userlist = new General(url[i], name[i]);
            reportGridList.add(userlist);
        }
        if (reportGridList.size() > 0) {
            final Main1GridView mAdapter = new Main1GridView(getActivity(), reportGridList, false, pList);
            gridView2.setAdapter(mAdapter);
        }
    }

    public void toActivity(Class activity) {
        startActivity(new Intent(getActivity(), activity));
        ActivityAnima(0);
    }

    /**
     * init runs before initDate, because selectclick needs pList and the grid lists.
     */
    @Override
    protected void loadData() {
        init();
        initDate();
    }
}
