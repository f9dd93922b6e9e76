/*
 * Shows one member's details: header fields come from the launching Intent, and a network response
 * fills four lists (basic info, purchases, points, tags) that one XRecyclerView shows one at a
 * time. Tapping a tab restyles the tab row and calls setLayout, which records the chosen layout
 * and list and builds a new MemberShipAdapter for them. The response callback and initBQ share
 * isOnStart to decide which of them redraws the selected tab after a reload, and onRestart sets
 * that flag and reloads. An arrow button animates a collapsible panel between height zero and the
 * height measured at start-up.
 */
package com.lanrivik.peisong.Activity.Feature.HuiYuan;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.RandomColor;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.Member;
import com.lanrivik.peisong.MyUtils.GetViewHeightAndWidth;
import com.lanrivik.peisong.MyUtils.InterfaceUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.View.CircleImageView;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.TellPhoneUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 会员的详细信息
 */

public class MembershipDetailsActivity extends BaseActivity {

    /**
     * Each row layout id does two jobs: it is inflated for rows, and the adapter and view holder
     * switch on it to choose which views to look up and which bean fields to bind.
     */
    public static final int RELAYOUT_1 = R.layout.item_membership_ckxx;
    public static final int RELAYOUT_2 = R.layout.item_membership_zjgm;
    public static final int RELAYOUT_3 = R.layout.item_membership_jfye;
    public static final int RELAYOUT_4 = R.layout.item_membership_hybq;
    @BindView(R.id.imageMemberSDUserImage)
    CircleImageView imageMemberSDUserImage;
    @BindView(R.id.teMemberSDUserName)
    TextView teMemberSDUserName;
    @BindView(R.id.teMemberSDAddress)
    TextView teMemberSDAddress;
    @BindView(R.id.teMemberSDEmail)
    TextView teMemberSDEmail;
    @BindView(R.id.teMemberSDPhone)
    TextView teMemberSDPhone;
    @BindViews({R.id.teMemberShipCKXX, R.id.teMemberShipZJGM, R.id.teMemberShipJFXQ, R.id.teMemberShipHYBQ})
    List<TextView> textViewList;
    @BindViews({R.id.viewMemberShipCKXX, R.id.viewMemberShipZJGM, R.id.viewMemberShipJFXQ, R.id.viewMemberShipHYBQ})
    List<View> viewList;
    @BindView(R.id.imageMemberSDJianTou)
    ImageView imageMemberSDJianTou;
    @BindView(R.id.linearMemberSDBottom)
    LinearLayout linearMemberSDBottom;
    @BindView(R.id.relativeBaseValue)
    RelativeLayout relativeBaseValue;
    @BindView(R.id.listMemberShip)
    XRecyclerView swipeRecyclerView;
    /**
     * Replaced with a new helper on every setLayout call, so it always wraps the current adapter.
     */
    InitMySwipRecycle swipeHelper;
    /**
     * Full height of relativeBaseValue, measured once in initDates before the panel is collapsed;
     * the expand animation runs from 0 to this value.
     */
    int expandedHeight;
    GetViewHeightAndWidth viewSizeHelper;
    /**
     * Starts false because initDates collapses the panel to height 0; performAnim2 flips it before
     * animating, so it holds the state being animated to.
     */
    boolean isExpanded = false;
    /**
     * The four tab lists are cleared and refilled in place by the parse methods, so currentList
     * still points at the right list after a reload.
     */
    ArrayList<Member> memberList = new ArrayList<>();
    ArrayList<Member> purchaseList = new ArrayList<>();
    ArrayList<Member> pointList = new ArrayList<>();
    ArrayList<Member> tagList = new ArrayList<>();
    //当前选中的标签布局和数据
    private int currentLayoutId = RELAYOUT_1;
    /**
     * Starts as memberList with RELAYOUT_1, matching the first tab; setLayout keeps both in step
     * so a reload can redraw whichever tab is selected.
     */
    private ArrayList<Member> currentList = memberList;
    private RandomColor randomColor;
    Typeface fontTypeface;
    //会员id
    private String hyId;
    //手机号
    private String phone;
    //会员名
    private String name;
    /**
     * False until the first onRestart and never reset, so it picks which place redraws after a
     * response: the callback on the first load, initBQ afterwards.
     */
    private boolean isOnStart = false;
    //会员标签
    private JSONArray tagArray;

    @Override
    public void initDates() {
        // Needs the views bound in initViews, since relativeBaseValue is measured and resized
        // here.
        super.initDates();
        randomColor = new RandomColor();
        fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/miaoti.ttf");
        viewSizeHelper = new GetViewHeightAndWidth();
        expandedHeight = viewSizeHelper.GetViewHeightAndWidth(relativeBaseValue, true);
        // The panel starts fully collapsed, which matches isExpanded being false.
        relativeBaseValue.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        // Runs before DoPost because the request sends hyId, which initIntent reads from the
        // Intent.
        initIntent();
        DoPost();
        // Gives the list the first tab's adapter right away, built on memberList as it is now; the
        // response handler redraws it once the lists are filled.
        setLayout(RELAYOUT_1, memberList);
    }

    /**
     * 获取页面传递过来的参数
     */
    private void initIntent() {
        // Extras that are missing come back null; phone is checked before dialing, and name and
        // hyId are later passed on to SelectMemberTag.
        hyId = getIntent().getStringExtra("hy_id");
        phone = getIntent().getStringExtra("phone");
        name = getIntent().getStringExtra("name");
        teMemberSDUserName.setText(name);
        teMemberSDAddress.setText(getIntent().getStringExtra("address"));
        teMemberSDEmail.setText(getIntent().getStringExtra("emails"));
        teMemberSDPhone.setText(phone);
    }

    /**
     * 请求会员基本信息
     */
    private void DoPost() {
        // Asks for member details by hyId; the handler expects "Msg_info" to be an array of four
        // arrays: index 0 basic info, 1 purchases, 2 points, 3 tags.
        new GetUrlValue(this).getHy_Fx_ZhuYe("会员详情", "", "", hyId, 1, new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                //加载会员基本信息
                initList(jsonObject);
                //加载会员购买记录
                initGouMai(jsonObject);
                //加载会员积分信息
                initJFXX(jsonObject);
                //加载会员标签
                initBQ(jsonObject);
                // On the first load this is the only redraw; after a restart initBQ has already
                // redrawn, so each response rebuilds the list once (if the tag section parses).
                if (!isOnStart)
                    setLayout(currentLayoutId, currentList);
            }

        });
    }

    /**
     * 初始化会员标签列表
     *
     * @param jsonObject
     */
    private void initBQ(JSONObject jsonObject) {
        Member bean;
        try {
            // Cleared first so a reload replaces the tags instead of adding to them.
            tagList.clear();
            JSONArray array = jsonObject.getJSONArray("Msg_info").getJSONArray(3);
            // Stored before the loop, so it keeps the whole array even if a row later fails to
            // parse.
            tagArray = array;
            // A row missing any of BQLX, BQMC or BQID throws, which ends the loop; rows already
            // added stay, and the redraw below is skipped.
            for (int i = 0; i < array.length(); i++) {
                bean = new Member();
                JSONObject object = array.getJSONObject(i);
                bean.setTwoTag(object.getString("BQLX"));
                bean.setThereTag(object.getString("BQMC"));
                bean.setTagId(object.getString("BQID"));
                tagList.add(bean);
            }
            // isOnStart is true only after onRestart, so the first load never redraws the list
            // here. Every later reload rebuilds the list for the tab that is styled as selected.
            if (isOnStart)
                setLayout(currentLayoutId, currentList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 采集购买记录，消费记录
     *
     * @param jsonObject
     */
    private void initGouMai(JSONObject jsonObject) {
        Member bean;
        try {
            // Cleared first so a reload replaces the purchase rows instead of adding to them.
            purchaseList.clear();
            JSONArray array = jsonObject.getJSONArray("Msg_info").getJSONArray(1);
            // Any missing key throws and ends the loop at that row, keeping earlier rows; the
            // caught exception is only printed.
            for (int i = 0; i < array.length(); i++) {
                bean = new Member();
                JSONObject object = array.getJSONObject(i);
                bean.setOrderCode(object.getString("BILLCODE"));
                bean.setOrderTime(object.getString("DATES"));
                bean.setGoodsName(object.getString("GOODSNAME"));
                // Spec, batch and retail price are stored with their labels, while code, time,
                // name, count, place, trade price, paid amount and shop are stored as bare values.
                bean.setGoodSpace("规格:　" + object.getString("GOODSSPEC"));
                bean.setGoodsNum(object.getString("NUM"));
                bean.setGoodsAddress(object.getString("PLACE"));
                bean.setGoodsPh("批号:　" + object.getString("BATCHCODE"));
                bean.setGoodsSJ_SJ(object.getString("TRAPRICE"));
                bean.setGoodsLSJ("零售价:　" + object.getString("RETAILP"));
                bean.setGoodsSS_JE(object.getString("PAIDINAMT"));
                bean.setGoodsShop(object.getString("ORGNAME"));
                purchaseList.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 采集积分信息
     *
     * @param jsonObject
     */
    private void initJFXX(JSONObject jsonObject) {
        Member bean;
        try {
            // Cleared first so a reload replaces the point rows.
            pointList.clear();
            JSONArray array = jsonObject.getJSONArray("Msg_info").getJSONArray(2);
            for (int i = 0; i < array.length(); i++) {
                bean = new Member();
                JSONObject object = array.getJSONObject(i);
                bean.setAdd(object.getString("ADDPOINT"));
                bean.setDel(object.getString("MINUSPOINT"));
                bean.setPoint(object.getString("POINT"));
                // Shop, bill code and date reuse the purchase fields of Member but carry labels
                // here; added, deducted and remaining points are stored as bare values.
                bean.setGoodsShop("门店:　" + object.getString("ORGNAME"));
                bean.setOrderCode("单号:　" + object.getString("BILLCODE"));
                bean.setOrderTime("日期:　" + object.getString("DATES"));
                pointList.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载基本信息
     */
    private void initList(JSONObject jsonObject) {
        Member bean;
        try {
            // Cleared first so a reload replaces the basic info rows.
            memberList.clear();
            JSONArray array = jsonObject.getJSONArray("Msg_info").getJSONArray(0);
            for (int i = 0; i < array.length(); i++) {
                bean = new Member();
                JSONObject object = array.getJSONObject(i);
                bean.setMemberName("会员姓名：" + object.getString("CONTACT"));
                bean.setMemberType(object.getString("CARDLEVNAME"));
                bean.setMemberYE("余额：" + object.getString("DEDRATE"));
                bean.setMemberJF("积分：" + object.getString("POINT"));
                // Only the label is set; the row shows the discount caption with no value after
                // it.
                bean.setMemberZk("折扣：");
                bean.setMemberTime("有效期至：" + object.getString("SXRQ"));
                bean.setMemberCode("No." + object.getString("CARDCODE"));
                memberList.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_membership_details);
        // Binding must happen after setContentView, or the annotated fields would find no views.
        ButterKnife.bind(this);
    }

    /**
     * 点击事件的监听
     * {@link R.id#btn_MainBackID}
     * {@link R.id#imageMemberSDJianTou}
     * {@link R.id#teMemberShipCKXX}
     * {@link R.id#teMemberShipZJGM}
     * {@link R.id#teMemberShipJFXQ}
     * {@link R.id#teMemberShipHYBQ}
     * {@link R.id#imageMemSDTellPhone}
     *
     * @param view
     */
    @OnClick({R.id.btn_MainBackID, R.id.teMemberShipCKXX, R.id.imageMemberSDJianTou, R.id.teMemberShipJFXQ,
            R.id.teMemberShipZJGM, R.id.teMemberShipHYBQ, R.id.imageMemSDTellPhone})
    public void onViewClicked(View view) {
        // The tab indices 0 to 3 follow the order of the ids in the two @BindViews lists, so each
        // tab highlights its own text and underline and shows its own list.
        switch (view.getId()) {
            case R.id.btn_MainBackID:
                finish();
                break;
            case R.id.teMemberShipCKXX:
                setTextStyle(textViewList.get(0), viewList.get(0));
                setLayout(RELAYOUT_1, memberList);
                break;
            case R.id.teMemberShipZJGM:
                setTextStyle(textViewList.get(1), viewList.get(1));
                setLayout(RELAYOUT_2, purchaseList);
                break;
            case R.id.teMemberShipJFXQ:
                setTextStyle(textViewList.get(2), viewList.get(2));
                setLayout(RELAYOUT_3, pointList);
                break;
            case R.id.teMemberShipHYBQ:
                setTextStyle(textViewList.get(3), viewList.get(3));
                setLayout(RELAYOUT_4, tagList);
                break;
            case R.id.imageMemberSDJianTou:
                performAnim2();
                break;
            case R.id.imageMemSDTellPhone:
                // The dialog only opens for a non-null, non-empty number.
                if (phone != null && !phone.equals("")) {
                    new TellPhoneUtils(MembershipDetailsActivity.this).dialogShow("拨打：" + phone, phone);
                }
                break;

        }
    }

    /**
     * 切换选中标签的样式
     *
     * @param textView
     * @param view
     */
    private void setTextStyle(TextView textView, View view) {
        // Every tab is reset to grey text and a transparent underline first, so exactly one tab is
        // highlighted after the call.
        for (int i = 0; i < textViewList.size(); i++) {
            textViewList.get(i).setTextColor(getResources().getColor(R.color.huise));
        }
        for (int i = 0; i < viewList.size(); i++) {
            viewList.get(i).setBackgroundResource(R.color.colortouming);
        }

        textView.setTextColor(getResources().getColor(R.color.colorTianlan));
        view.setBackgroundResource(R.color.colorTianlan);
    }

    /**
     * 上下的动画效果
     */
    private void performAnim2() {

        // Flipped before the branch, so each tap alternates. For example, the first tap sets it
        // true, grows the panel from 0 to expandedHeight over 500 ms and turns the arrow from 0 to
        // 180 degrees; the second tap reverses both.
        isExpanded = !isExpanded;
        ValueAnimator valueAnimator;
        if (isExpanded) {
            valueAnimator = ValueAnimator.ofInt(0, expandedHeight);
            //执行箭头向上的动画
            setAnimation(0, 180);
        } else {
            valueAnimator = ValueAnimator.ofInt(expandedHeight, 0);
            //执行箭头向下的动画
            setAnimation(180, 0);
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (Integer) animator.getAnimatedValue();
                // Writes the animated height into the existing layout params; requestLayout is
                // needed for the new height to be measured and drawn.
                relativeBaseValue.getLayoutParams().height = value;
                relativeBaseValue.requestLayout();
            }
        });
        // Matches the 500 ms arrow rotation in setAnimation, so panel and arrow finish together.
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    /**
     * 小箭头的转动
     *
     * @param start 开始角度
     * @param end   最终角度
     */
    private void setAnimation(float start, float end) {
        // Rotates about the arrow's own center (0.5 of its width and height).
        RotateAnimation rotateAnimation = new RotateAnimation(start, end,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Keeps the final angle after the animation ends; without it the arrow would snap back to
        // its layout angle.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(500);
        rotateAnimation.setInterpolator(new AccelerateInterpolator());
        imageMemberSDJianTou.startAnimation(rotateAnimation);
    }

    /**
     * 设置RecyclerView加载的布局
     *
     * @param memberShipListId
     * @param arrayList
     */
    private void setLayout(int memberShipListId, ArrayList<Member> arrayList) {
        // Recorded so that a reload after onRestart redraws the same tab with the refreshed list.
        currentLayoutId = memberShipListId;
        currentList = arrayList;
        // A new adapter and swipe helper are built on every tab switch or reload instead of the
        // old adapter being notified.
        MemberShipAdapter adapter = new MemberShipAdapter(arrayList, memberShipListId);
        swipeHelper = new InitMySwipRecycle(MembershipDetailsActivity.this, swipeRecyclerView, false, false);
        swipeHelper.setAdapter(adapter);
        // Set on every adapter, but only RELAYOUT_4 rows attach it to a view, so it fires only
        // from the tag tab's add control.
        adapter.setAddClickListener(new InterfaceUtils.OnClicklistener() {
            @Override
            public void OnClickListener(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                bundle.putString("id", hyId);
                // Sends the current tags as JSON text together with the member's name and id.
                bundle.putString("array", tagArray.toString());
                startActivity(new Intent(MembershipDetailsActivity.this, SelectMemberTag.class).putExtras(bundle));
            }
        });
    }

    /**
     * 会员信息Adapter
     */
    private class MemberShipAdapter extends RecyclerView.Adapter<MemberShipAdapter.MemberShipViewHolder> {

        /**
         * The same list object the activity owns, not a copy, so the adapter sees later clears and
         * refills of that list.
         */
        List<Member> items;
        /**
         * Fixed for the life of the adapter; it is the only view type, and the view holder reads
         * it to decide which views to look up.
         */
        int layoutId;
        InterfaceUtils.OnClicklistener addClickListener;

        public MemberShipAdapter(List<Member> items, int layoutId) {
            this.items = items;
            this.layoutId = layoutId;
        }

        @Override
        public int getItemCount() {
            // Empty lists, such as before the first response, simply show no rows.
            return items.size();
        }

        @Override
        public void onBindViewHolder(final MemberShipAdapter.MemberShipViewHolder holder, int position) {
            Member bean = items.get(position);
            switch (layoutId) {
                // An unknown layout binds nothing.
                default:
                    break;
                case RELAYOUT_1:
                    holder.nameText.setText(bean.getMemberName());
                    holder.balanceText.setText(bean.getMemberYE());
                    holder.typeText.setText(bean.getMemberType());
                    holder.pointsText.setText(bean.getMemberJF());
                    holder.discountText.setText(bean.getMemberZk());
                    holder.validTimeText.setText(bean.getMemberTime());
                    holder.memberCodeText.setText(bean.getMemberCode());
                    break;
                case RELAYOUT_2:
                    holder.purchaseCodeText.setText(bean.getOrderCode());
                    holder.purchaseTimeText.setText(bean.getOrderTime());
                    holder.goodsNameText.setText(bean.getGoodsName());
                    holder.goodsAddressText.setText(bean.getGoodsAddress());
                    holder.goodsNumText.setText(bean.getGoodsNum());
                    holder.goodsSpecText.setText(bean.getGoodSpace());
                    holder.goodsBatchText.setText(bean.getGoodsPh());
                    holder.goodsTradePriceText.setText(bean.getGoodsSJ_SJ());
                    holder.goodsRetailPriceText.setText(bean.getGoodsLSJ());
                    holder.goodsPaidText.setText(bean.getGoodsSS_JE());
                    holder.goodsShopText.setText(bean.getGoodsShop());
                    break;
                case RELAYOUT_3:
                    holder.pointCodeText.setText(bean.getOrderCode());
                    holder.pointAddText.setText(bean.getAdd());
                    holder.pointDelText.setText(bean.getDel());
                    holder.pointBalanceText.setText(bean.getPoint());
                    holder.pointTimeText.setText(bean.getOrderTime());
                    holder.pointShopText.setText(bean.getGoodsShop());
                    break;
                case RELAYOUT_4:
                    // A new color is drawn on each bind, so one tag's color can change when its
                    // row is rebound; the row's background and texts share that color.
                    int color = randomColor.nextColor();
                    holder.tagLayout.setBackgroundColor(color);
                    holder.tagNameText.setTextColor(color);
                    holder.tagNameText.setTypeface(fontTypeface);
                    holder.tagTypeText.setTextColor(color);
                    holder.tagTypeText.setTypeface(fontTypeface);
                    holder.tagTypeText.setText(bean.getTwoTag());
                    holder.tagViewText.setTextColor(color);
                    holder.tagNameText.setText(bean.getThereTag());
                    holder.tagAddText.setTextColor(color);
                    holder.tagAddText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Forwards to the listener set by setLayout; it is null if
                            // setAddClickListener was never called.
                            addClickListener.OnClickListener(v);
                        }
                    });
                    break;
            }
        }

        @Override
        public MemberShipAdapter.MemberShipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row inflates the same layout because the adapter has one view type;
            // attachToRoot is false so the RecyclerView adds the row itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(layoutId, parent, false);
            return new MemberShipViewHolder(view);
        }

        public void setAddClickListener(InterfaceUtils.OnClicklistener addClickListener) {
            this.addClickListener = addClickListener;
        }

        /**
         * Inner, non-static class so its constructor can read the adapter's layoutId; fields
         * belonging to the other layouts stay null.
         */
        public class MemberShipViewHolder extends RecyclerView.ViewHolder {
            TextView nameText;
            TextView balanceText;
            TextView typeText;
            TextView pointsText;
            TextView discountText;
            TextView validTimeText;
            TextView memberCodeText;
            TextView purchaseCodeText;
            TextView purchaseTimeText;
            TextView goodsNameText;
            TextView goodsAddressText;
            TextView goodsNumText;
            TextView goodsSpecText;
            TextView goodsBatchText;
            TextView goodsTradePriceText;
            TextView goodsRetailPriceText;
            TextView goodsPaidText;
            TextView goodsShopText;
            TextView pointCodeText;
            TextView pointAddText;
            TextView pointDelText;
            TextView pointBalanceText;
            TextView pointTimeText;
            TextView pointShopText;
            LinearLayout tagLayout;
            TextView tagTypeText;
            TextView tagViewText;
            TextView tagNameText;
            Button pointButton;
            TextView tagAddText;

            public MemberShipViewHolder(View itemView) {
                super(itemView);
                // The ids looked up must exist in the layout chosen by layoutId; each case matches
                // one RELAYOUT constant and its row layout file.
                switch (layoutId) {
                    default:
                        break;
                    case RELAYOUT_1:
                        nameText = (TextView) itemView.findViewById(R.id.itemTeMemShioCkxx_Name);
                        balanceText = (TextView) itemView.findViewById(R.id.itemTeMemShioCkxx_YE);
                        typeText = (TextView) itemView.findViewById(R.id.itemTeMemShioCkxx_Type);
                        pointsText = (TextView) itemView.findViewById(R.id.itemTeMemShioCkxx_JF);
                        discountText = (TextView) itemView.findViewById(R.id.itemTeMemShioCkxx_ZK);
                        validTimeText = (TextView) itemView.findViewById(R.id.itemTeMemShioCkxx_Time);
                        memberCodeText = (TextView) itemView.findViewById(R.id.itemTeMemShioCkxx_Code);
                        break;
                    case RELAYOUT_2:
                        purchaseCodeText = (TextView) itemView.findViewById(R.id.iteTeMemZJGM_Code);
                        purchaseTimeText = (TextView) itemView.findViewById(R.id.iteTeMemZJGM_Time);
                        goodsNameText = (TextView) itemView.findViewById(R.id.iteTeMemZJGM_Name);
                        goodsAddressText = (TextView) itemView.findViewById(R.id.iteTeMemZJGM_ADDRESS);
                        goodsNumText = (TextView) itemView.findViewById(R.id.iteTeMemZJGM_NUM);
                        goodsSpecText = (TextView) itemView.findViewById(R.id.iteTeMemZJGM_SPAC);
                        goodsBatchText = (TextView) itemView.findViewById(R.id.iteTeMemZJGM_PH);
                        goodsTradePriceText = (TextView) itemView.findViewById(R.id.iteTeMemZJGM_SJSJ);
                        goodsRetailPriceText = (TextView) itemView.findViewById(R.id.iteTeMemZJGM_LSJ);
                        goodsPaidText = (TextView) itemView.findViewById(R.id.iteTeMemZJGM_SSJE);
                        goodsShopText = (TextView) itemView.findViewById(R.id.iteTeMemZJGM_SHOP);
                        break;
                    case RELAYOUT_3:
                        pointAddText = (TextView) itemView.findViewById(R.id.itemTeMemJFYE_ADD);
                        pointDelText = (TextView) itemView.findViewById(R.id.itemTeMemJFYE_DEL);
                        pointBalanceText = (TextView) itemView.findViewById(R.id.itemTeMemJFYE_SY);
                        pointShopText = (TextView) itemView.findViewById(R.id.itemTeMemJFYE_SHOP);
                        pointTimeText = (TextView) itemView.findViewById(R.id.itemTeMemJFYE_TIME);
                        pointCodeText = (TextView) itemView.findViewById(R.id.itemTeMemJFYE_CODE);
                        pointButton = (Button) itemView.findViewById(R.id.itemBtnMemJFYE);
                        break;
                    case RELAYOUT_4:
                        tagLayout = (LinearLayout) itemView.findViewById(R.id.itemLinearMemShipHyBq);
                        tagTypeText = (TextView) itemView.findViewById(R.id.itemTeMemShipHYBQlb);
                        tagViewText = (TextView) itemView.findViewById(R.id.itemTeMemShipHYBQView);
                        tagNameText = (TextView) itemView.findViewById(R.id.itemTeMemShipHYBQ);
                        tagAddText = (TextView) itemView.findViewById(R.id.imageMemBQAdd);

                        break;

                }
            }
        }
    }

    @Override
    protected void onRestart() {
        // Runs when the activity comes back to the foreground after being stopped, for example
        // after returning from SelectMemberTag.
        super.onRestart();
        // The flag is set before DoPost so that initBQ, reached from the reload's callback, sees
        // it and redraws the selected tab.
        isOnStart = true;
        DoPost();
    }
}
