/*
 * Lets the user pick a promotion package, choose one goods batch for each item in it, set a
 * quantity, and add the package to the cart. Package labels come from the JSON array passed in the
 * intent; choosing a label calls rexCXHZ, which loads that package's rows from the server and
 * fills groups (one entry per goods, each holding its batch choices) and point (the chosen batch
 * index per group). The adapter and the batch dialog read and write point. The add button then
 * turns each group's chosen batch into comma-joined id lists for addShopping. The views must be
 * bound before the bundle is read and the labels are filled, so that order is fixed in initViews.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter.TypeBean;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.AnimUyils;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.DialogNPV_there;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.HoveringScrollview;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ErrorDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.PopuList;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.TextFaceUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.R2;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JoinActivitysActivity extends BaseActivity {
    @BindView(R2.id.labelsGoodsclassfied)
    LabelsView labelsGoodsclassfied;
    @BindView(R2.id.recycle_JoinActivity)
    RecyclerView recycleviewMy;
    @BindView(R2.id.linearJoinActivitys)
    HoveringScrollview scrollView;
    @BindView(R2.id.edJoinNumber)
    EditText edJoinNumber;

    /**
     * Raw JSON array text taken from the "array" extra; rexJsonArray parses it once.
     */
    private String baseArray;
    private String goodsID;
    private String cardId;
    private String CarNo;//车牌号
    private String isMember;//是否是会员
    private String whid;//仓库id
    /**
     * Last value written by the plus or minus buttons; the field text, read through getFs, is what
     * gets submitted.
     */
    private int count;
    private PopuList popuList;//弹窗
    /**
     * Id of the package whose rows were last requested; rexCXHZ checks it to drop replies for a
     * package that is no longer selected.
     */
    private String promidId;//当前选中套餐的id

    /**
     * Only the PromPackages entries, in label order, so a label's position is also its index here.
     */
    private ArrayList<TypeBean> cxlist = new ArrayList<>();
    private String freeLocatid = "";
    private String freeAngleid = "";
    private String freeOwnerid = "";
    private DialogNPV_there mDialogNPV;
    /**
     * Chosen batch index for each group, parallel to groups; it is rebuilt as all zeros after each
     * load, so every goods starts on its first batch.
     */
    private int[] point;

    ArrayList<TypeBean> groups = new ArrayList<>();
    @Override
    public void initDates() {
        super.initDates();
        popuList = new PopuList(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The content view must be set and bound before rexBundle and rexJsonArray, because both
        // touch bound views.
        setContentView(R.layout.activity_bj_join_activitys);
        ButterKnife.bind(this);
        rexBundle();
        rexJsonArray(baseArray);

        scrollView.setOnTouchListener(touchListener);
        recycleviewMy.setOnTouchListener(touchListener);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    //获得输入框值
    private Integer getFs(){
        try {
            return Integer.parseInt(edJoinNumber.getText().toString());
        }catch (Exception e){
            return 0;
        }
    }
    private float downY;
    private float upY;
    //在列表和滚动视图上滑动时收起或展开标签栏
    View.OnTouchListener touchListener =new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downY = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                upY = event.getY();

                // A finger that moves more than 50 pixels up closes an open label bar, and one
                // that moves more than 50 down opens a closed one; smaller moves do nothing.
                if (downY-upY>50 && isPanelOpen) {
                    performAnim2();
                }else if (upY-downY>50 && !isPanelOpen) {
                    performAnim2();
                }
            }
            // Returns the activity's own onTouchEvent result, so the list or scroll view only
            // handles the event itself when that returns false.
            return onTouchEvent(event);
        }
    };

    /**
     * 下拉
     */
    boolean isPanelOpen = true;
    /**
     * Flips the flag first so the animation gets the new state.
     */
    private void performAnim2() {
        isPanelOpen = !isPanelOpen;
        AnimUyils.performAnim2(labelsGoodsclassfied,isPanelOpen);
    }
    /**
     * Builds one id from each group's chosen batch, in group order, joined by commas; for example,
     * two groups whose chosen batches have angle ids a1 and b2 give "a1,b2".
     */
    private void initCXCP_ZP(){
        freeAngleid = "";
        freeLocatid = "";
        freeOwnerid = "";

        for (int i = 0; i < point.length; i++) {
            if(String.valueOf(point[i])!=null){

                 List<TypeBean> mDialogList = groups.get(i).getList();
                freeAngleid+=mDialogList.get(point[i]).getAngleid()+",";
                freeLocatid+=mDialogList.get(point[i]).getLocatid()+",";
                freeOwnerid+=mDialogList.get(point[i]).getOwnerid()+",";
            }
        }
        // Each loop pass leaves a trailing comma, which these calls remove.
        freeAngleid=subStringString(freeAngleid);
        freeLocatid=subStringString(freeLocatid);
        freeOwnerid=subStringString(freeOwnerid);


        new GetUrlValue(this).addShopping("套餐批号确认", cardId, CarNo, promidId, "PromPackages", "", 0, getFs(),
                freeLocatid, freeAngleid, freeOwnerid, isMember, whid, "", "添加", 0,
                new LoadJson() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        try {
                            String bj = jsonObject.getJSONArray("Msg_info").getJSONArray(0).getJSONObject(0).getString("BJ");
                            // BJ "0" shows the server's TS text from the second result set; any
                            // other value shows a generic error.
                            if (bj.equals("0")) {
                                String msg = jsonObject.getJSONArray("Msg_info").getJSONArray(1).getJSONObject(0).getString("TS");
                                new Promptdialog(JoinActivitysActivity.this, msg, "我知道了");
                            }else {
                                new ErrorDialog(JoinActivitysActivity.this,"数据异常");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * 读取传入的参数
     */
    private void rexBundle() {
        Bundle bundle = getIntent().getExtras();
        // Every extra here is a plain string; goodsID, cardId and whid are later sent as is with
        // each package request.
        baseArray = bundle.getString("array");
        goodsID = bundle.getString("goodsID");
        cardId = bundle.getString("cardId");
        whid = bundle.getString("whid");
        edJoinNumber.setTypeface(new TextFaceUtils().isMiaoTi(this));
        setTitleTextView("选择套餐");
    }
    private void rexCXHZ(final int id) {
        promidId = cxlist.get(id).getId();
        new GetUrlValue(this).getCXMX(goodsID, cardId, "10", whid, promidId, "套餐", new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    // Drops the reply if another label was tapped after this request was sent, so
                    // older replies cannot replace newer groups.
                    if (!cxlist.get(id).getId().equals(promidId)) return;
                    groups.clear();
                    JSONArray msg_info = jsonObject.getJSONArray("Msg_info");
                    JSONArray jsonArrayMiddle = msg_info.getJSONArray(0) ;
                    JSONArray jsonArray = jsonObject.getJSONArray("Msg_info").getJSONArray(1);
                    JSONObject jsonObject1 = jsonArrayMiddle.getJSONObject(0);
                    // The plate number and member flag come from the first result set and are
                    // stored for the later add request.
                    CarNo= jsonObject1.getString("CARNM");//拿到车牌号
                    isMember=jsonObject1.getString("IS_HY");//是否是会员

                    String goodsname="";
                    List<TypeBean> mDialogList = null;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        TypeBean groupItem = new TypeBean();


                        // Rows are grouped by runs of the same GOODSNAME, so a new group starts
                        // only when the name differs from the row before; names A, A, B, A give
                        // three groups holding 2, 1 and 1 batches.
                        if (!object.getString("GOODSNAME").equals(goodsname)) {
                            mDialogList = new ArrayList<>();
                            groupItem.setGoodsname(object.getString("GOODSNAME"));//商品名
                            groupItem.setPh(object.getString("BATCHCODE"));
                            groupItem.setList(mDialogList);
                            groups.add(groupItem);
                        }
                        goodsname = object.getString("GOODSNAME");
                        TypeBean part = new TypeBean();
                        part.setPh(object.getString("BATCHCODE"));
                        part.setAngleid(object.getString("ANGLEID"));
                        part.setOwnerid(object.getString("OWNERID"));
                        part.setLocatid(object.getString("LOCATID"));
                        mDialogList.add(part);
                        groupItem.setList(mDialogList);
                    }


                    // A new adapter is attached on every load; it reads groups and point when it
                    // binds each row.
                    point = new int[groups.size()];
                    recycleviewMy.setLayoutManager(new LinearLayoutManager(JoinActivitysActivity.this));
                    JoinAdapter joinAdapter = new JoinAdapter();
                    recycleviewMy.setAdapter(joinAdapter);
                    joinAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log(e.toString());
                }
            }
        });
    }
    private void rexJsonArray(String string) {
        try {
            JSONArray jsonArray = new JSONArray(string);
            ArrayList<String> arrayList = new ArrayList<String>();
            for (int i = 0; i < jsonArray.length(); i++) {
                TypeBean bean = new TypeBean();
                JSONObject obj = jsonArray.getJSONObject(i);
                String cxtype = obj.getString("CX_TYPE");
                // Entries of any other CX_TYPE are skipped, so the labels and cxlist stay
                // index-aligned.
                if (cxtype.equals("PromPackages")) {
                    bean.setId(obj.getString("PROMID"));
                    bean.setName(obj.getString("CX"));
                    cxlist.add(bean);
                    arrayList.add(obj.getString("CX"));
                }
            }
            // Runs before the labels are set; if no PromPackages entry exists, cxlist.get(0)
            // throws, the catch below takes it, and no labels are shown.
            rexCXHZ(0);//默认显示第一个
            labelsGoodsclassfied.setLabels(arrayList);
            labelsGoodsclassfied.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(View label, String data, int position) {
                    rexCXHZ(position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 去掉字符串最后一个字符
     */
    private String subStringString(String str){
        // Removes only the last character; callers pass text ending in a comma, so "a,b," becomes
        // "a,b".
        String substring1 = str.substring(0, str.length()-1);
        return substring1;
    }

    @OnClick({R2.id.btnJoinDel, R2.id.btnJoinAdd, R2.id.btnJoinTianJia})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Plus adds 1 to the parsed value, so text that is not a number becomes 1.
        if (id == R.id.btnJoinAdd) {
            count = getFs() + 1;
            edJoinNumber.setText(count + "");
            edJoinNumber.selectAll();
        } else if (id == R.id.btnJoinDel) {
            // Minus only acts above 1, so the value never drops below 1 this way; text that does
            // not parse stays unchanged.
            if (getFs()> 1) {
                count = getFs() - 1;
                edJoinNumber.setText(count + "");
            }
            edJoinNumber.selectAll();
        } else if (id == R.id.btnJoinTianJia) {
            try {
                // A quantity of 0, which is also what bad input parses to, is refused before any
                // request is sent.
                if (getFs() != null && (getFs() != 0)) {
                    this.initCXCP_ZP();
                } else {
                    new ErrorDialog(this,"套餐数量格式不正确");
                }
            } catch (Exception e) {
                e.printStackTrace();
                new ErrorDialog(this,"操作异常，添加失败");
            }
        }
    }

    /**
     * The dialog is created once and reused, so tapping while it is open closes it instead of
     * opening another.
     */
    private void showNPVDialog(final int i,final TextView textView) {
        if (mDialogNPV == null) {
            mDialogNPV = new DialogNPV_there(this);
        }
        if (mDialogNPV.isShowing()) {
            mDialogNPV.dismiss();
        } else {
            mDialogNPV.setCancelable(true);
            mDialogNPV.setCanceledOnTouchOutside(true);
            mDialogNPV.show();
            // Lists the batches of group i; when one is picked, its batch code goes into the
            // tapped row's text and its index into point[i], which the next add request uses.
            mDialogNPV.initNPV("选择商品批号", groups.get(i).getList());
            mDialogNPV.setDissMiss(new InterfaceUtils.GetIntergerValue() {
                @Override
                public void IntergerValue(int id) {
                    List<TypeBean> mDialogList = groups.get(i).getList();
                    textView.setText(mDialogList.get(id).getPh() + "　▼");
                    point[i] =  id;
                }
            });
        }
    }
    private class JoinAdapter extends RecyclerView.Adapter<JoinAdapter.JoinViewHolder> {

        @Override
        public JoinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View shoppingOfferView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_joinactivitys, parent, false);
            return new JoinViewHolder(shoppingOfferView);
        }

        @Override
        public void onBindViewHolder(final JoinViewHolder holder, final int position) {
            List<TypeBean> strings=groups.get(position).getList();
            holder.goodsNameView.setText(groups.get(position).getGoodsname());
            // Shows the batch code at point[position], so the row keeps the user's pick when it is
            // rebound.
            holder.phView.setText(strings.get(point[position]).getPh() + "　▼");


            holder.phView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time picks the group the dialog edits.
                    showNPVDialog(position, holder.phView);
                }
            });
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }

        public class JoinViewHolder extends RecyclerView.ViewHolder {
            TextView  phView,  goodsNameView;

            public JoinViewHolder(View shoppingOfferView) {
                super(shoppingOfferView);
                goodsNameView = (TextView) shoppingOfferView.findViewById(R.id.teJoinASelectGoods);//商品名
                phView = (TextView) shoppingOfferView.findViewById(R.id.teJoinASelectPH);//商品批号
            }
        }
    }
}
