/*
 * Shows one goods item's details for a shop and the item's shared comments. initViews picks the
 * shop, either the intent's "orgname"/"orgid" or the user's own shop, and sets two role flags.
 * initDates then posts to dpxq.ashx, fills the 13-slot values list from two response tables and
 * builds RecyclerView rows from the sing_item_details labels. getPl always follows, even when
 * parsing fails: it posts to GOODS_SHARE.ashx, shows the comment count and keeps the raw response
 * for ReviewDetailsActivity. The isSupervisor flag is read both when slots are filled and when
 * rows are built, so the two must hide the same slots.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrivik.peisong.Activity.BaoBiao.main_report.SelectStoreSKZTActivity;
import com.lanrivik.peisong.Activity.BaoBiao.utils.BottomPopuWindowUtils;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.ScrollFalseLinearlayout;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.BaoBiao;
import com.lanrivik.peisong.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SingleItemDetails extends BaseActivity {
    /**
     * GOODS_CD is set from "MANUFACTURER" in setJson2 and shown by the intro popup. bdobj holds
     * the latest GOODS_SHARE response as text and stays null until the first one arrives.
     */
    private String GOODS_CD,bdobj;
    BottomPopuWindowUtils bottomPopup;

    /**
     * Row 0 of table 1 in Msg_info. It stays null if that table is missing; setJson2 then fails
     * inside its catch-all, leaving slots 7-11 at "0" and the header texts unset.
     */
    JSONObject goodsInfo;
    @BindView(R.id.teGetStore)
    TextView teGetStore;
    @BindView(R.id.teSingleItemDetailsYC)
    TextView teSingleItemDetailsYC;
    @BindView(R.id.teSingleItemDetailsID)
    TextView teSingleItemDetailsID;
    @BindView(R.id.teSingleItemDetailsPH)
    TextView teSingleItemDetailsPH;
    @BindView(R.id.recycleview_my)
    RecyclerView recycleviewMy;
    @BindView(R.id.teSingleItemDetailsXinDe)
    TextView teSingleItemDetailsXinDe;
    @BindView(R.id.relativeSingItemDetails_1)
    RelativeLayout relativeSingItemDetails1;
    @BindView(R.id.teSingItemDetails_FS)
    TextView teSingItemDetailsFS;
    @BindView(R.id.teSingItemDetails_QX)
    TextView teSingItemDetailsQX;
    @BindView(R.id.teSingItemDetails_EDTEXT)
    EditText teSingItemDetailsEDTEXT;
    @BindView(R.id.relativeSingItemDetails_2)
    RelativeLayout relativeSingItemDetails2;
    @BindView(R.id.teSingleItemReplay)
    TextView teSingleItemReplay;


    /**
     * The adapter reads this field directly, so setAdapter's reassignment is what it displays.
     */
    List<BaoBiao> items=new ArrayList<>();

    private String ShopId="",GoodsId="";

    private String edValue2="";
    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_single_item_details);
        initZTL();
        ButterKnife.bind(this);

        bottomPopup=new BottomPopuWindowUtils(this);
        setTitleTextView("单品详情");


        // With no "orgname" extra the user's own shop name and id are used; otherwise the "orgid"
        // extra supplies the id.
        if(getIntent().getStringExtra("orgname") ==null){
            teGetStore.setText(getMyInfo("myshopname"));
            ShopId=getMyInfo("myshopid");
        }else{
            teGetStore.setText(getIntent().getStringExtra("orgname"));
            ShopId=getIntent().getStringExtra("orgid");
        }
        // The role flags must be set before the detail response is parsed, because both the slot
        // fill and initList branch on isSupervisor.
        isOtherShop();

        GoodsId=getIntent().getStringExtra("id");



    }

    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        // Only the message "SingleItemDetails" closes this screen; any other message just goes to
        // the base class.
        if(msg.equals("SingleItemDetails")){
            finish();
        }
    }







    @Override
    public void initDates() {
        super.initDates();
        getRecycle();
    }

    /**
     * Both flags start false, and a getQY value other than the three handled cases leaves them
     * false.
     */
    boolean isSupervisor=false,canSelectStore=false;
    private void isOtherShop(){

        switch (getQY()){
            case "jinhui":
                if(getMyInfo("ZBRY").equals("0")){
                    isSupervisor=false;
                    canSelectStore=false;
                }else {
                    canSelectStore=true;
                    isSupervisor=true;
                }
                break;
            case "bct":
                if(getMyInfo("myshopname").equals("配送中心")){
                    canSelectStore=true;
                    isSupervisor=true;
                }else {
                    canSelectStore=false;
                    isSupervisor=false;
                }
                break;
            case "jiukelai":
                String positions=getMyInfo("positions");
                // Example: positions "区域总监" contains "总监", so isSupervisor is true, and it is
                // neither "店长" nor "店员", so canSelectStore is true as well.
                if(positions.indexOf("总监") != -1){
                    isSupervisor=true;
                }else {
                    isSupervisor=false;
                }

                if(positions.equals("店长") || positions.equals("店员") ){
                    canSelectStore=false;
                }else {
                    canSelectStore=true;
                }

                break;
        }
    }


    /**
     * true hides panel 1 and shows the input panel 2; false does the reverse.
     */
    private void inputBoolean(boolean b){
        if(b == true){
            relativeSingItemDetails1.setVisibility(View.GONE);
            relativeSingItemDetails2.setVisibility(View.VISIBLE);
        }else {
            relativeSingItemDetails1.setVisibility(View.VISIBLE);
            relativeSingItemDetails2.setVisibility(View.GONE);
        }
    }

    // display values by row; which slot holds which value depends on isSupervisor
    List<String> values=new ArrayList<>();
    /**
     * Pads values to 13 "0" entries so that set(i) never goes out of range, and so a slot the
     * response doesn't supply shows "0".
     */
    private void getRecycle(){
        for (int i=0;i < 13;i++){
            values.add("0");
        }
        GetUrlValue.DoPost("/baobiao/dpxq.ashx",
                "{\"Orgid\":\"" + ShopId
                        + "\",\"Entid\":\"" + getEntid()
                        + "\",\"GoodsId\":\"" + GoodsId
                        + "\",\"pihao\":\"\"}"
                , new LoadJson() {
                    @Override
                    public void loadJson(JSONObject response) {

                        try {
                            // goodsInfo is taken before table 0 is read, so a failure in table 0
                            // still leaves it for setJson2 in the catch branch.
                            goodsInfo=response.getJSONArray("Msg_info").getJSONArray(1).getJSONObject(0);

                            JSONArray tableThree=response.getJSONArray("Msg_info").getJSONArray(0);
                            JSONObject item3=tableThree.getJSONObject(0);



                                    // Slot layout depends on isSupervisor. Supervisor: 0 RETAILP,
                                    // 1 HYJ, 2 ZB_GEBJJ, 3 JJMLV%, 4 GEBJJ, 5 PSMLV%, 6 PLACENUM,
                                    // 7-11 from setJson2, 12 WHCODE. Otherwise the same slots without
                                    // 2, 3 and 5, which initList hides from non-supervisors.
                                    values.set(0,item3.getString("RETAILP"));
                                    values.set(1,item3.getString("HYJ"));
                            if(isSupervisor){//总监
                                values.set(2,item3.getString("ZB_GEBJJ"));
                                values.set(3,item3.getString("JJMLV")+"%");
                                values.set(5,item3.getString("PSMLV")+"%");
                                values.set(4,item3.getString("GEBJJ"));
                                values.set(6,item3.getString("PLACENUM"));
                                values.set(12,item3.getString("WHCODE"));
                            }else {//普通
                                values.set(4,item3.getString("GEBJJ"));
                                values.set(6,item3.getString("PLACENUM"));
                                values.set(12,item3.getString("WHCODE"));
                            }

                            // setJson2 has to run before setAdapter, because initList copies the
                            // values at the moment it runs.
                            setJson2();
                            setAdapter();
                            getPl("");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setJson2();
                            setAdapter();
                            getPl("");
                        }


                    }
                });
    }

    /**
     * Pairs label i with values.get(i), so the sing_item_details array must not have more than 13
     * entries. With 13 labels a supervisor gets 13 rows and anyone else gets 10, because indexes
     * 2, 3 and 5 are skipped.
     */
    private List<BaoBiao> initList(){
        List<BaoBiao> baoBiaos=new ArrayList<>();
        String [] strings=getResources().getStringArray(R.array.sing_item_details);

        for (int i=0;i < strings.length;i++){
            BaoBiao baoBiao=new BaoBiao();
            baoBiao.setName(strings[i]);
            baoBiao.setXsl(values.get(i));
            if (isSupervisor){
                baoBiaos.add(baoBiao);
            }else{
                // rows 2, 3 and 5 are only shown to supervisors
                if (i != 5) {
                    switch (i) {
                        case 2:
                        case 3:
                            break;
                        default:
                            baoBiaos.add(baoBiao);
                            break;
                    }
                }
            }


        }

        return baoBiaos;
    }


    private void setAdapter(){

        items=initList();


        // An empty label array leaves the RecyclerView with no adapter at all.
        if(items.size() > 0){
            SingleItemDetailsAdapter singleItemDetailsAdapter=new SingleItemDetailsAdapter();
            ScrollFalseLinearlayout scrollFalseGridlayout=new ScrollFalseLinearlayout(context);
            scrollFalseGridlayout.setScrollEnabled(false);
            recycleviewMy.setLayoutManager(scrollFalseGridlayout);
            recycleviewMy.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
            recycleviewMy.setAdapter(singleItemDetailsAdapter);
            singleItemDetailsAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Both branches fill the same slots 7-11. Any exception stops the method where it happens:
     * slots already set keep their new values, and the rest stay as they were.
     */
    private void setJson2(){
        try {
            GOODS_CD=goodsInfo.getString("MANUFACTURER");

            if(isSupervisor){
                values.set(7,goodsInfo.getString("ZBKC"));
                values.set(8,goodsInfo.getString("ZRXL"));
                values.set(9,goodsInfo.getString("JYXL"));
                values.set(10,goodsInfo.getString("ZRZKL"));
                values.set(11,goodsInfo.getString("JYZKL"));
            }else {
                values.set(7,goodsInfo.getString("ZBKC"));
                values.set(8,goodsInfo.getString("ZRXL"));
                values.set(9,goodsInfo.getString("JYXL"));
                values.set(10,goodsInfo.getString("ZRZKL"));
                values.set(11,goodsInfo.getString("JYZKL"));
            }


            teSingleItemDetailsYC.setText(goodsInfo.getString("GOODSNAME"));
            teSingleItemDetailsID.setText("编号:" + goodsInfo.getString("GOODSCODE"));
            teSingleItemDetailsPH.setText("批号:" + goodsInfo.getString("BATCHCODE"));

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Shows the popup at the bottom centre of the relativeSingleItem view. Its content must
     * already have been set with setValue.
     */
    private void showDialog(){
        bottomPopup.showAtLocation((View) findViewById(R.id.relativeSingleItem),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
    }

    /**
     * Binds a label and a value for each row in items; only the stock row gets a status badge.
     */
    private class SingleItemDetailsAdapter extends RecyclerView.Adapter<SingleItemDetailsAdapter.InstantInventoryViewHolder>{
        public class InstantInventoryViewHolder extends RecyclerView.ViewHolder {
             TextView nameText,stockText,statusText;
            public InstantInventoryViewHolder(View itemView) {
                super(itemView);
                nameText = (TextView) itemView.findViewById(R.id.teInstantInventoryName);
                stockText = (TextView) itemView.findViewById(R.id.teInstantInventoryKCL);
                statusText = (TextView) itemView.findViewById(R.id.teInstantInventoryImage);
            }
        }

        @Override
        public InstantInventoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_instant_inventory, parent, false);
            return new InstantInventoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final InstantInventoryViewHolder holder, final int position) {
            holder.nameText.setText(items.get(position).getName());
            holder.stockText.setText(items.get(position).getXsl());

            // Only the "当前库存" row gets a status badge, and a value that does not parse as a number
            // counts as zero. Zero shows 无库存, positive shows 正常, negative shows 异常.
            if (items.get(position).getName().equals("当前库存")){
                double stock;
                try {
                    // parseDouble throws NumberFormatException for text and NullPointerException
                    // for null, and both are caught as RuntimeException. Example: "abc" gives 0,
                    // so the badge reads 无库存; "-3" reads 异常.
                    stock = Double.parseDouble(items.get(position).getXsl());
                } catch (RuntimeException e) {
                    stock = 0;
                }
                if (stock==0){
                    holder.statusText.setBackground(getResources().getDrawable(R.mipmap.cue_blue));
                    holder.statusText.setText("无库存");
                }else if (stock>0){
                    holder.statusText.setBackground(getResources().getDrawable(R.mipmap.cue_green));
                    holder.statusText.setText("正常");
                }
                else {
                    holder.statusText.setBackground(getResources().getDrawable(R.mipmap.cue_red));
                    holder.statusText.setText("异常");
                }
            }
            else {
                holder.statusText.setVisibility(View.GONE);
            }
        }


        @Override
        public int getItemCount() {
            return items.size();
        }
    }



    /**
     * Eight views share this handler, and the switch on the view id picks the action.
     */
    @OnClick({R.id.teSingleItemDetailsXinDe, R.id.teSingItemDetails_FS, R.id.teSingItemDetails_QX, R.id.relativeGetStore, R.id.teSingleItemReplay,
            R.id.teSingleItemDetailsSPJJ,R.id.teSingleItemDetailsDPXS,R.id.teSingleItemDetailsLHYY
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.teSingleItemDetailsXinDe:
                inputBoolean(true);

                // Opens the input panel and brings up the keyboard on its text field.
                showSoftInputFromWindow(this,teSingItemDetailsEDTEXT);
                break;
            // Cancel closes the panel and the keyboard, empties the field, and leaves the label
            // reading "销售心得分享".
            case R.id.teSingItemDetails_QX:
                inputBoolean(false);
                closeJianPan(teSingItemDetailsEDTEXT);
                String edValue=teSingItemDetailsEDTEXT.getText().toString();
                if(edValue!= ""){
                    teSingleItemDetailsXinDe.setText(edValue);
                }
                teSingItemDetailsEDTEXT.setText("");
                teSingleItemDetailsXinDe.setText("销售心得分享");
                break;
            case R.id.teSingItemDetails_FS:
                // The text is captured before getPl, which sends it as Contact. The panel is reset
                // only when the response arrives.
                edValue2=teSingItemDetailsEDTEXT.getText().toString();
                closeJianPan(teSingItemDetailsEDTEXT);
                getPl("新增评论");
                break;
            case R.id.relativeGetStore:

                // Without canSelectStore, tapping the store row does nothing.
                if(canSelectStore){
                    startActivity(new Intent(this, SelectStoreSKZTActivity.class)
                            .putExtra("before","SingleItemDetails")
                            .putExtra("id",GoodsId));
                }

                break;
            case R.id.teSingleItemReplay:
                // bdobj is still null if no GOODS_SHARE response has arrived yet.
                startActivity(new Intent(this, ReviewDetailsActivity.class).putExtra("value", bdobj )
                        .putExtra("goodsid", GoodsId));
                break;
            case R.id.teSingleItemDetailsSPJJ:
                // A null or empty manufacturer is replaced with a dash placeholder and stored
                // back, so later taps reuse it.
                if(GOODS_CD == null || GOODS_CD.equals("") ){
                    GOODS_CD="－－";
                }
                bottomPopup.setValue("简介",
                        "批准文字号：－－\n生产厂家/产地:"+GOODS_CD+"\n说明：－－"
                        , 0, true);
                showDialog();
                break;
            case R.id.teSingleItemDetailsDPXS:
                bottomPopup.setValue("搭配销售(近30天)",
                        "暂无数据",
                        1, false);
                showDialog();
                break;
            case R.id.teSingleItemDetailsLHYY:
                bottomPopup.setValue("联合用药",
                        "暂无数据",
                        2, false);
                showDialog();
                break;


        }
    }




    /**
     * type "" only reloads the comments, while "新增评论" also posts edValue2 as a new one.
     * JSONObject.quote escapes the text and adds its quotes, which is why the template has none
     * around Contact. The whole body is URL-encoded. edValue2 keeps the last sent text, so later
     * reloads send it too.
     */
    private void getPl(final String type) {

        GetUrlValue.DoPost("/baobiao/GOODS_SHARE.ashx",
                URLEncoder.encode("{\"Type\":\"" + type
                        + "\",\"UserId\":\"" + myuserId()
                        + "\",\"EntId\":\"" + getMyInfo("entid")
                        + "\",\"GoodsId\":\"" + GoodsId
                        + "\",\"Contact\":" + JSONObject.quote(edValue2)
                        + ",\"Id\":\"\",\"Dzzt\":\"\"}")
                , new LoadJson() {
                    @Override
                    public void loadJson(JSONObject response) {
                        try {
                            bdobj=response.toString();

                            JSONArray jsonArray=response.getJSONArray("Msg_info");

                            JSONArray jsonArray11=jsonArray.getJSONArray(0);

                            // The reply view shows the number of rows in table 0 of Msg_info.
                            teSingleItemReplay.setText(jsonArray11.length()+"");

                            // Only after a new comment does the response open the review screen
                            // and reset the input panel; the panel ends with an empty field and
                            // the label reading "销售心得分享".
                            if(type.equals("新增评论")){
                                startActivity(new Intent(SingleItemDetails.this,ReviewDetailsActivity.class).
                                        putExtra("value", bdobj ).putExtra("goodsid", GoodsId));
                                inputBoolean(false);

                                closeJianPan(teSingItemDetailsEDTEXT);
                                String edValue=teSingItemDetailsEDTEXT.getText().toString();
                                if(edValue!= ""){
                                    teSingleItemDetailsXinDe.setText(edValue);
                                }
                                teSingItemDetailsEDTEXT.setText("");
                                teSingleItemDetailsXinDe.setText("销售心得分享");

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the comment count each time the screen comes back from being stopped.
        getPl("");
    }
}
