/*
 * Shows a paged list of goods from the server, filtered by typed text or a scanned code and
 * limited to one chosen warehouse. On creation it reads the stored warehouse from SettingHuoWei;
 * if none is stored, it fetches the list and asks the user to pick one. Each refresh or load-more
 * posts the current filter to Dopost, and getJSon appends or replaces rows and moves PageNo on.
 * The refresh flag decides whether the filter is the edit-text content or selectResult, which
 * comes from the "select" extra or from a scan result.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter.TypeBean;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.SettingHuoWei;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.Adapter.ShoppingAdapter;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.Shopping;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.Manager.SoftKeyboardUtils;
import com.lanrivik.peisong.MyUtils.Zxing.Sao1SaoActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ErrorDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.PopuList;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.Recycle;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.taltadex.zzsk.baijialibrary.interfaces.OnItemClickListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommodityInfoActivity extends BaseActivity {

    /**
     * The view rows come from mList, which is shared with ShoppingAdapter. getJSon mutates the
     * list in place and then notifies the adapter, so the list must not be replaced after the
     * adapter is built.
     */
    private XRecyclerView xListView= null;
    private EditText selectEdtext= null;
    private List<Shopping>  mList=null;
    private ShoppingAdapter shopadapter= null;
    /**
     * The next page to request, starting at 1. onRefresh resets it, and getJSon advances it only
     * when a full page of 20 rows came back.
     */
    private int  PageNo=1;
    private int  status=0; //刷新1 加载2
    /**
     * Set once the warehouse request has answered, so the change-warehouse button reuses
     * warehouseList instead of fetching and appending it again.
     */
    private  boolean isGetHW=false;
    /**
     * cardId is the "ID" extra, or "0" when it is absent or empty. It is sent to the server and
     * forwarded to goodsDetal together with cardCode.
     */
    String searchText="", cardId,cardCode=null,selectResult=null,warehouseId;
    /**
     * When refresh is true, a refresh or load-more posts selectResult (intent or scan) instead of
     * the edit-text content.
     */
    private boolean seleBoolean=false,refresh;
    LinearLayout emptyLayout=null;
    InitMySwipRecycle  swipRecycle;
    private TextView teIncludeTol ;
    private ImageView imageSao;
    SettingHuoWei huoWeiSetting;
    ArrayList<TypeBean>warehouseList=new ArrayList<>();
    PopuList warehousePopu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_bj_commodity_info);
        // init must run before initDate, because initDate uses the list, edit text and scan image
        // that init looks up.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
                initDate();
            }
        })  ;


    }

    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        // BaseActivity delivers broadcast-style messages here; "Commodity" closes this screen.
        if(msg.equals("Commodity")){
            this.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops list rows and view references so they are not held after the activity ends.
        clea(mList);
        xListView=null;
        selectEdtext=null;
        shopadapter=null;
        searchText=null;
        cardCode=null;
        selectResult=null;
        Recycle.linearnull(emptyLayout);
        Recycle.relayoutnull((RelativeLayout)findViewById(R.id.relatitle)) ;
        System.gc();
    }


    private void init(){
        imageSao = (ImageView)findViewById(R.id.imageSao);
        mList=new ArrayList<>();
        teIncludeTol = (TextView) findViewById(R.id.teIncludeTol);
        selectEdtext =(EditText)findViewById(R.id.selectEdtext);
        selectEdtext.setHint(getResources().getString(R.string.chaxunshangpin));
        xListView = (XRecyclerView)findViewById(R.id.xlistComInfo);
        // SettingHuoWei persists the chosen warehouse id and name, so a later visit skips the
        // picker.
        huoWeiSetting=new SettingHuoWei(this);
        PanDuanHw();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void initDate(){
        // When no selected shop id is stored, the user's own shop id is written under
        // myselectshopid in the MyUser preferences. Dopost sends this key as OrgId.
        if(MyUserManager.getMyInfo("myselectshopid").equals(""))
            this.getSharedPreferences("MyUser", MODE_PRIVATE).edit().putString("myselectshopid", MyUserManager.getMyInfo("myshopid")).commit();
        emptyLayout=(LinearLayout)findViewById(R.id.linearCommdity);
        this.titltimage(0);
        emptyLayout.setBackground(this.getResources().getDrawable(R.drawable.nocontent));
        // The "Update" extra sets the initial refresh mode, so an opening intent can make the
        // first refresh use its "select" value.
        refresh=this.getIntent().getBooleanExtra("Update", false);
        this.TextVisivle(getResources().getString(R.string.shangpinliebiao));
        cardCode=this.getIntent().getStringExtra("CODE");
        cardId=this.getIntent().getStringExtra("ID");
        if(cardId!=null&&!cardId.equals("")){
            seleBoolean=true;
        }else{
            cardId="0";
            seleBoolean=false;
        }
        // The list view has pull-to-refresh and load-more turned on; both go through the listener
        // below.
        swipRecycle = new InitMySwipRecycle(this,xListView,true,true);
        shopadapter= new ShoppingAdapter(mList, this,seleBoolean);
        swipRecycle.setAdapter(shopadapter);
        swipRecycle.setOnLoadListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh starts from page 1, and status 1 tells getJSon to clear old rows
                // first.
                status=1;
                PageNo=1;
                if(!refresh){
                    searchText=selectEdtext.getText().toString();
                    Dopost(searchText);
                } else {
                    Dopost(selectResult);
                    refresh=true;
                }
                // Called right after the request is started, not in its callback.
                xListView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // status 2 makes getJSon append rows instead of replacing them.
                status=2;
                if(!refresh){
                    searchText=selectEdtext.getText().toString();
                    if(searchText.equals("")){
                        Toast(getResources().getString(R.string.shurubunengweikong));
                    } else {
                        // Load-more never re-requests page 1. Example: if page 1 came back short
                        // and PageNo stayed 1, it is bumped to 2 here before posting.
                        if(PageNo==1) PageNo++;
                        Dopost(searchText);
                    }
                } else {
                    Dopost(selectResult);
                }
                xListView.loadMoreComplete();

            }
        });
        // A "select" extra starts a refresh at once; without it selectResult becomes "" and the
        // list waits for user input.
        selectResult=this.getIntent().getStringExtra("select");
        if(selectResult==null)
            selectResult="";
        else
            xListView.refresh();
        shopadapter.setOnItemCLick(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position indexes mList directly, matching the adapter's data. The row's
                // angle, location and owner ids go to the detail screen together with the
                // warehouse and card.
                Shopping shopping = mList.get(position);
                startActivity(new Intent(CommodityInfoActivity.this, goodsDetal.class) .putExtra("GoodsId", shopping.getGoodsId()).putExtra("whid", warehouseId)
                        .putExtra("angleid", shopping.getAngleid()).putExtra("locatid", shopping.getLocatid()).putExtra("ownerid", shopping.getOWNERID())
                        .putExtra("CardId", cardId).putExtra("CardCode", cardCode));
                SoftKeyboardUtils.closeJianPan(selectEdtext);
                ActivityAnima(0);
            }
        });
        imageSao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scanner reports back through onActivityResult, where result code 10 carries
                // the code in the "result" extra.
                startActivityForResult(new Intent(AppManager.activity,Sao1SaoActivity.class).putExtra("intent","CommodityInfoActivity"),0);
            }
        });
    }
    /**
     * 获取货位
     * */
    private void getHuoWei(){
        // The whole JSON body is URL-encoded and posted with the fixed type 货位, the enterprise id
        // and the user's own shop id.
        new GetUrlValue(AppManager.context).DoPost("/Goods/GetHuoWei_BaiJia.ashx", URLEncoder.encode("{\"type\":\""+"货位"+"\",\"Entid\":\""+MyUserManager.getMyInfo("entid")+"\",\"OrgId\":\""+MyUserManager.getMyInfo("myshopid")+"\"}"),new LoadJson() {
            @Override
            public void loadJson(JSONObject object) {
                // This is set before parsing, so even a failed parse counts as fetched, and
                // Btn_IncludeTol will then only reopen the popup.
                isGetHW=true;
                try {
                    // Rows are read from the first inner array of Msg_info. Each label is WHNAME
                    // and the warehouse type joined by "/", and the id is WHID.
                    JSONArray array = object.getJSONArray("Msg_info").getJSONArray(0);
                    for (int i=0;i<array.length();i++){
                        TypeBean typeBean = new TypeBean();
                        JSONObject jsonObject = array.getJSONObject(i);
                        typeBean.setName(jsonObject.getString("WHNAME")+"/"+jsonObject.getString("仓库类型"));
                        typeBean.setId(jsonObject.getString("WHID"));
                        warehouseList.add(typeBean);
                    }
                    showPopu();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log(e.toString());
                }
            }
        });
    }
    /**
     * 判断货位
     * */
    private void PanDuanHw() {
        warehouseId=huoWeiSetting.getValue(SettingHuoWei.HW_ID);
        String huowei=huoWeiSetting.getValue(SettingHuoWei.HW_NAME);
        // An empty stored id means no warehouse was ever chosen. The fetch then ends in the picker
        // popup, and the label shows nothing until a pick is made.
        if(warehouseId.equals("")) getHuoWei();
        else teIncludeTol.setText(huowei);
    }
    /**
     * 显示货位
     * */
    private void showPopu() {
        // With no rows an error dialog is shown instead, and warehouseId keeps its previous value.
        if(warehouseList.size()>0){
            warehousePopu = new PopuList(this);
            warehousePopu.setValue("选择货位", warehouseList, new InterfaceUtils.OnItemClicklistener() {
                @Override
                public void OnClickListener(View view, int position) {
                    warehousePopu.dismiss();
                    String name=warehouseList.get(position).getName();
                    warehouseId=warehouseList.get(position).getId();
                    // The choice is persisted and set as warehouseId, so the next Dopost filters
                    // by it. Rows already shown are not reloaded.
                    huoWeiSetting.setValue(warehouseId, name);
                    teIncludeTol.setText(name);
                }
            });
            warehousePopu.Show(R.id.linearCommodityInfo);
        }else new ErrorDialog(this,"没有关联到货位信息");
    }
    /**
     * 更换货位按钮
     * */
    public void Btn_IncludeTol(View view) {
        // The first tap fetches and then shows the list; later taps reuse warehouseList.
        if(isGetHW) showPopu();
        else getHuoWei();
    }

    public void SelectBtn(View v){
        // A search-button tap switches the filter back to the edit text and refreshes from page 1.
        refresh=false;
        xListView.refresh();
    }
    //查询商品信息
    private void Dopost(String getBarcode){
        String posturl="/Goods/GetGoodsInfoHandler.ashx";
        // Only GoodsInfo goes through JSONObject.quote, so quotes and backslashes in the search
        // text are escaped; the other values are spliced in as is. PageNum 20 must match the 20
        // used in getJSon.
        String postparam="{\"Entid\":\""+MyUserManager.getMyInfo("entid")+"\",\"UserId\":\""+MyUserManager.myuserId()+"\",\"CardId\":\""+cardId+"\",\"GoodsInfo\":"+JSONObject.quote(getBarcode)+",\"OrgId\":\""+MyUserManager.getMyInfo("myselectshopid")+
                "\",\"WhId\":\""+warehouseId+"\",\"Page\":\""+PageNo+"\",\"PageNum\":\"20\"}";
        new GetUrlValue(AppManager.context).DoPost(posturl, URLEncoder.encode(postparam), new LoadJson() {
            @Override
            public void loadJson(JSONObject object) {
                getJSon(object);
            }
        });
    }
    //刷新商品信息
    public void getJSon(JSONObject json1){
        try{
            // Old rows are cleared only on refresh; load-more keeps them and appends.
            if(status==1) mList.clear();
            JSONArray contentJsonArr=json1.getJSONArray("Msg_info").getJSONArray(0);
            for(int i=0;i<contentJsonArr.length();i++){
                final JSONObject  obj=contentJsonArr.getJSONObject(i);
                Shopping shoping = new Shopping();
                shoping.setGoodsId(obj.getString("GOODSID"));
                shoping.setGoodsRN(obj.getString("RN"));
                shoping.setGoodsCode(obj.getString("GOODSCODE"));
                shoping.setGoodsNum(obj.getString("PLACENUM"));
                // The name cell holds the name, a line break, then place and unit. The price cell
                // joins retail, member and a third price with "/".
                shoping.setGoodsName(obj.getString("GOODSNAME")+"\n--"+obj.getString("PLACE")+"/"+obj.getString("UNIT"));
                shoping.setGoodsPrice(obj.getString("RETAILP")+"/"+obj.getString("MEMPRICE")+"/"+obj.getString("KF_CXLJ"));
                shoping.setPici(obj.getString("BATCHCODE"));
                shoping.setAngleid(obj.getString("ANGLEID"));
                shoping.setLocatid(obj.getString("LOCATID"));
                shoping.setOWNERID(obj.getString("OWNERID"));
                // optString gives "" for missing spec or manufacturer. The getString keys above
                // throw when absent, sending the page into the catch before notify and paging run.
                shoping.setGoodsSpace(obj.optString("GOODSSPEC").trim());
                shoping.setMANUFACTURER(obj.optString("MANUFACTURER").trim());
                mList.add(shoping);
            }
            shopadapter.notifyDataSetChanged();
            // Paging compares the total rows with PageNo × 20. Example: page 1 with 20 rows gives
            // 20 > 20 false, so PageNo becomes 2; page 2 bringing the total to 35 gives 40 > 35,
            // so no more pages are offered.
            if(PageNo*20>mList.size()) xListView.setNoMore(true);
            else  PageNo++;
            // The empty placeholder shows only when no rows are loaded at all, and the keyboard
            // closes once results appear.
            if(mList.size()>0) {
                emptyLayout.setVisibility(View.GONE);
                SoftKeyboardUtils.closeJianPan(selectEdtext);
            }
            else emptyLayout.setVisibility(View.VISIBLE);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void main_back(View v) {
        this.finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10 comes from the scanner. The scanned text becomes the filter, and
        // refresh=true keeps using it for later refreshes until a search-button tap.
        if(resultCode==10){
            refresh=true;
            selectResult=data.getStringExtra("result");
            xListView.refresh();
        }
    }
}
