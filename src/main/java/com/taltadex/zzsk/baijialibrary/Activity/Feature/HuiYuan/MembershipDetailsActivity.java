/*
 * Shows the details screen for one member. The contact fields come from the launching Intent, and
 * one request keyed by the member id fills four lists (cards, purchases, point records, tags) from
 * the four sub-arrays of "Msg_info". Four tab headers choose which list and item layout the shared
 * XRecyclerView shows. setLayout records that choice in currentLayoutId and currentList, so each
 * later reply, including the one requested in onRestart, redraws the same tab. An arrow opens and
 * closes a panel whose full height is measured once in initDates. On the tag tab, when isMy is
 * set, the add controls open SelectMemberTag with the member name, id and raw tag array.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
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
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.RandomColor;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.Member;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.TellPhoneUtils;
import com.lanrivik.peisong.MyUtils.GetViewHeightAndWidth;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.CircleImageView;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/*
* 会员详情
* */
public class MembershipDetailsActivity extends BaseActivity {


    /**
     * Arrow that opens and closes relativeBaseValue. Taps reach performAnim2 through
     * onViewClicked, and setAnimation rotates the arrow.
     */
    @BindView(R.id.imageMemberSDJianTou)
    ImageView imageMemberSDJianTou;
    /**
     * The header fields here are filled once from Intent extras in initIntent. Server replies do
     * not change them.
     */
    @BindView(R.id.teMemberSDUserName)
    TextView teMemberSDUserName;
    @BindView(R.id.teMemberSDPhone)
    TextView teMemberSDPhone;
    @BindView(R.id.teMemberSDEmail)
    TextView teMemberSDEmail;
    @BindView(R.id.teMemberSDAddress)
    TextView teMemberSDAddress;
    @BindView(R.id.imageMemberSDUserImage)
    CircleImageView imageMemberSDUserImage;

    /**
     * The tab headers are in a fixed order. Index i here pairs with index i in viewList and with
     * the i-th tab branch in onViewClicked: 0 cards, 1 purchases, 2 points, 3 tags.
     */
    @BindViews({R.id.teMemberShipCKXX, R.id.teMemberShipZJGM, R.id.teMemberShipJFXQ, R.id.teMemberShipHYBQ})
    List<TextView> textViewList;
    /**
     * Indicator views under the tab headers, in the same order as textViewList. setTextStyle
     * colours one and clears the rest.
     */
    @BindViews({R.id.imageMemberShipCKXX, R.id.imageMemberShipZJGM, R.id.imageMemberShipJFXQ, R.id.imageMemberShipHYBQ})
    List<View> viewList;
    /**
     * One recycler serves all four tabs. setLayout replaces its adapter on every tab switch and
     * every reply.
     */
    @BindView(R.id.swipe_target)
    XRecyclerView swipeRecyclerView;
    @BindView(R.id.linearMemberSDBottom)
    LinearLayout linearMemberSDBottom;
    /**
     * Placeholder for an empty list. It has two roles: gray "暂无数据" text on most tabs, or a
     * coloured tappable area on the tag tab that opens SelectMemberTag.
     */
    @BindView(R.id.teZWSJ)
    TextView teZWSJ;
    /**
     * Panel whose height performAnim2 animates between 0 and expandedHeight.
     */
    @BindView(R.id.relativeBaseValue)
    RelativeLayout relativeBaseValue;


    /**
     * Each layout id is also the mode switch for MemberShipAdapter and its view holder. Both
     * compare layoutId against these constants to decide which views to look up and fill. A new
     * tab therefore needs a new constant and a branch in both places.
     */
    public static final int RELAYOUT_1 = R.layout.item_bj_membership_ckxx;
    public static final int RELAYOUT_2 = R.layout.item_bj_membership_zjgm;
    public static final int RELAYOUT_3 = R.layout.item_bj_membership_jfye;
    public static final int RELAYOUT_4 = R.layout.item_bj_membership_hybq;


    /**
     * True while the panel is open. Only performAnim2 changes it.
     */
    boolean expanded = false;
    /**
     * Full panel height, read in initDates before the panel is set to height 0. It is the target
     * of the opening animation.
     */
    int expandedHeight;
    GetViewHeightAndWidth heightMeasurer;
    /**
     * Each of the four lists is cleared and refilled by its own parser on every reply. The adapter
     * keeps the list object itself, not a copy, so refilling followed by setLayout shows the new
     * rows.
     */
    ArrayList<Member> memberCards = new ArrayList<>();
    ArrayList<Member> purchases = new ArrayList<>();
    ArrayList<Member> pointRecords = new ArrayList<>();
    ArrayList<Member> tags = new ArrayList<>();
    //当前选中的标签布局和数据
    private int currentLayoutId = RELAYOUT_1;
    /**
     * Refers to one of the four lists, not a copy. Because it starts as memberCards, the first
     * reply shows the cards tab.
     */
    private ArrayList<Member> currentList = memberCards;
    InitMySwipRecycle swipeRecycle;
    /**
     * Font loaded from assets. It is used for tag items and for the tag-tab placeholder.
     */
    Typeface typeface;

    /**
     * Each nextColor call supplies the colour for one tag item bind or one placeholder display.
     */
    private RandomColor randomColor;
    private String phone;
    private String name;
    /**
     * Member id. It is sent with the request and passed to SelectMemberTag under "id".
     */
    private String hyId;
    /**
     * Read from the "ismy" extra, defaulting to false. It decides whether the tag tab offers add
     * controls.
     */
    boolean isMy;
    /**
     * Raw tag array from the latest reply. It starts as an empty JSONArray, so SelectMemberTag
     * receives "[]" if no reply has filled it yet.
     */
    private JSONArray tagArray = new JSONArray();

    /**
     * Binding has to follow setContentView, because ButterKnife looks up the views in the layout
     * inflated there. initDates depends on these bound fields.
     */
    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_membership_details);
        ButterKnife.bind(this);
    }


    /**
     * The order matters here. The panel is measured, then collapsed, then initIntent runs, then
     * the request goes out.
     */
    @Override
    public void initDates() {
        super.initDates();
        randomColor = new RandomColor();
        typeface = Typeface.createFromAsset(this.getAssets(), "fonts/miaoti.ttf");
        heightMeasurer = new GetViewHeightAndWidth();
        // expandedHeight is read while the panel still has its layout height, before the next
        // statement sets that height to 0.
        expandedHeight = heightMeasurer.GetViewHeightAndWidth(relativeBaseValue, true);
        // The panel starts collapsed at height 0, which matches expanded = false. performAnim2
        // later animates between 0 and expandedHeight.
        relativeBaseValue.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // Has to run before DoPost, because DoPost sends hyId, which is only read from the Intent
        // here. Reversing the two calls would send a null id.
        initIntent();
        DoPost();
    }

    /**
     * Sends the request with the label "会员详情", two empty strings, hyId and 1. The JSONObject
     * handed to loadJson is split across four parsers. Each parser catches its own exceptions, so
     * one malformed sub-array leaves only its own list empty or partly filled while the others
     * still load.
     */
    private void DoPost() {
        new GetUrlValue(this).getHy_Fx_ZhuYe("会员详情", "", "", hyId, 1, new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                // Each parser writes only its own list, and initBQ also writes tagArray, so their
                // order among themselves is free. All four must finish before setLayout redraws.
                initList(json);
                initGouMai(json);
                initJFXX(json);
                initBQ(json);
                // Each reply redraws the tab that is selected, the cards list on the first load.
                setLayout(currentLayoutId, currentList);
            }
        });
    }

    //标签
    private void initBQ(JSONObject js) {
        // Reads Msg_info[3]. Each entry maps BQLX to twoTag, BQMC to thereTag and BQID to tagId.
        try {
            // Clearing first keeps repeated replies, such as the one after onRestart, from
            // stacking duplicate tags.
            tags.clear();
            JSONArray msg_info = js.getJSONArray("Msg_info");
            JSONArray array2 = msg_info.getJSONArray(3);
            // tagArray is replaced only after sub-array 3 was read successfully. If that read
            // throws, tags is already empty but tagArray keeps the previous reply's array.
            tagArray = array2;
            for (int i = 0; i < array2.length(); i++) {
                Member member = new Member();
                JSONObject jsonObject = array2.getJSONObject(i);
                member.setTwoTag(jsonObject.getString("BQLX"));
                member.setThereTag(jsonObject.getString("BQMC"));
                member.setTagId(jsonObject.getString("BQID"));
                tags.add(member);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //购买信息
    private void initGouMai(JSONObject js) {
        try {
            purchases.clear();
            JSONArray msg_info = js.getJSONArray("Msg_info");
            JSONArray array1 = msg_info.getJSONArray(1);
            // getString throws on a missing key, which ends the loop. Rows parsed before the bad
            // entry stay in purchases.
            for (int i = 0; i < array1.length(); i++) {
                Member member = new Member();
                JSONObject jsonObject = array1.getJSONObject(i);
                member.setOrderCode(jsonObject.getString("BILLCODE"));
                member.setOrderTime(jsonObject.getString("DATES"));
                member.setGoodsName(jsonObject.getString("GOODSNAME"));
                member.setGoodSpace("规格:　" + jsonObject.getString("GOODSSPEC"));
                member.setGoodsNum(jsonObject.getString("NUM"));
                member.setGoodsAddress(jsonObject.getString("PLACE"));
                member.setGoodsPh("批号:　" + jsonObject.getString("BATCHCODE"));
                member.setGoodsSJ_SJ(jsonObject.getString("TRAPRICE"));
                member.setGoodsLSJ("零售价:　" + jsonObject.getString("RETAILP"));
                member.setGoodsSS_JE(jsonObject.getString("PAIDINAMT"));
                member.setGoodsShop(jsonObject.getString("ORGNAME"));
                purchases.add(member);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //接收值
    private void initIntent() {
        // A missing string extra yields null. hyId, phone and name are kept for the request, the
        // call dialog and SelectMemberTag.
        isMy = getIntent().getBooleanExtra("ismy", false);
        hyId = getIntent().getStringExtra("hy_id");
        // phone also controls the call action: null or "" makes a tap on the phone icon do
        // nothing.
        phone = getIntent().getStringExtra("phone");//电话
        name = getIntent().getStringExtra("name");
        teMemberSDUserName.setText(name);
        String address = getIntent().getStringExtra("address");
        teMemberSDAddress.setText(address);
        String emails = getIntent().getStringExtra("emails");
        teMemberSDEmail.setText(emails);
        teMemberSDPhone.setText(phone);
    }

    //积分信息
    private void initJFXX(JSONObject js) {

        try {
            pointRecords.clear();
            // Reads Msg_info[2] as point records. The add, minus and balance points are stored
            // raw, while shop, code and date get labels. These rows reuse the goodsShop, orderCode
            // and orderTime fields, which the RELAYOUT_3 branch of the adapter reads back.
            JSONArray array2 = js.getJSONArray("Msg_info").getJSONArray(2);
            for (int i = 0; i < array2.length(); i++) {
                Member obj = new Member();
                JSONObject jsonObject = array2.getJSONObject(i);
                obj.setAdd(jsonObject.getString("ADDPOINT"));
                obj.setDel(jsonObject.getString("MINUSPOINT"));
                obj.setPoint(jsonObject.getString("POINT"));
                obj.setGoodsShop("门店:　" + jsonObject.getString("ORGNAME"));
                obj.setOrderCode("单号:　" + jsonObject.getString("BILLCODE"));
                obj.setOrderTime("日期:　" + jsonObject.getString("DATES"));
                pointRecords.add(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //会员卡信息
    private void initList(JSONObject js) {
        try {
            memberCards.clear();
            // Reads Msg_info[0] as member cards. Every shown value gets its label in the setter,
            // for example CARDCODE "123" becomes "No.123".
            JSONArray array1 = js.getJSONArray("Msg_info").getJSONArray(0);
            for (int i = 0; i < array1.length(); i++) {
                Member mem = new Member();
                JSONObject jsonObject = array1.getJSONObject(i);
                mem.setMemberName("会员姓名：" + jsonObject.getString("CONTACT"));
                mem.setMemberType(jsonObject.getString("CARDLEVNAME"));//卡名称
                mem.setMemberYE("余额：" + jsonObject.getString("DEDRATE"));//余额
                mem.setMemberJF("积分：" + jsonObject.getString("POINT"));
                mem.setMemberZk("折扣：");
                mem.setMemberTime("有效期至：" + jsonObject.getString("SXRQ"));
                mem.setMemberCode("No." + jsonObject.getString("CARDCODE"));
                memberCards.add(mem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.btn_MainBackID, R.id.teMemberShipCKXX, R.id.teMemberShipZJGM, R.id.teMemberShipJFXQ, R.id.teMemberShipHYBQ, R.id.imageMemberSDJianTou, R.id.imageMemSDTellPhone})
    public void onViewClicked(View view) {
        // Each tab branch highlights header i and then shows list i with layout i, keeping the
        // order fixed by textViewList and viewList.
        int id = view.getId();
        if (id == R.id.btn_MainBackID) {
            finish();
        } else if (id == R.id.teMemberShipCKXX) {
            setTextStyle(textViewList.get(0), viewList.get(0));
            setLayout(RELAYOUT_1, memberCards);
        } else if (id == R.id.teMemberShipZJGM) {
            setTextStyle(textViewList.get(1), viewList.get(1));
            setLayout(RELAYOUT_2, purchases);
        } else if (id == R.id.teMemberShipJFXQ) {
            setTextStyle(textViewList.get(2), viewList.get(2));
            setLayout(RELAYOUT_3, pointRecords);
        } else if (id == R.id.teMemberShipHYBQ) {
            setTextStyle(textViewList.get(3), viewList.get(3));
            setLayout(RELAYOUT_4, tags);
        } else if (id == R.id.imageMemberSDJianTou) {//箭头按钮响应事件
            performAnim2();
        } else if (id == R.id.imageMemSDTellPhone) {
            // Avoids opening a call dialog with no number.
            if (phone != null && !phone.equals("")) {
                new TellPhoneUtils(this).dialogShow("拨打：" + phone, phone);
            }
        }
    }


    private void performAnim2() {
        // The flag is flipped before choosing a direction, so true here means the panel is now
        // opening: height goes 0 to expandedHeight and the arrow turns 0 to 180 degrees.
        expanded = !expanded;
        // Both branches assign the animator; only its direction differs.
        ValueAnimator valueAnimator = null;
        if (expanded) {
            valueAnimator = ValueAnimator.ofInt(0, expandedHeight);
            setAnimation(0, 180);
        } else {
            valueAnimator = ValueAnimator.ofInt(expandedHeight, 0);
            setAnimation(180, 0);
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // ofInt produces Integer values, so the cast matches the animator's type.
                int val = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = relativeBaseValue.getLayoutParams();
                layoutParams.height = val;
                // Writing the height into the existing params does not re-measure the view.
                // requestLayout makes each frame take effect.
                relativeBaseValue.requestLayout();
            }
        });
        // 500 ms, the same duration setAnimation gives the arrow, so the panel and the arrow
        // finish together.
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }


    private void setAnimation(float btom, float top) {
        // Rotates about the arrow's centre (0.5 of its own width and height). Because of
        // fillAfter, the arrow stays at 180 after opening, and the closing call starts from that
        // angle.
        final Animation animation = new RotateAnimation(btom, top, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);      // 设置保持动画最后的状态
        animation.setDuration(500);    // 设置动画时间
        animation.setInterpolator(new AccelerateInterpolator()); // 设置插入器
        imageMemberSDJianTou.startAnimation(animation);
    }


    /**
     * Called by tab clicks and by every reply. It saves the tab choice, builds a new adapter over
     * the given list, and decides the placeholder state from that list's size.
     */
    private void setLayout(int layoutID, ArrayList<Member> mlist) {
        currentLayoutId = layoutID;
        currentList = mlist;
        MemberShipAdapter memberShipAdapter = new MemberShipAdapter(mlist, layoutID);
        // The placeholder is hidden first. It becomes visible again for an empty list: on the tag
        // tab only when isMy is true, on other tabs as the "暂无数据" text.
        teZWSJ.setVisibility(View.GONE);
        // A new InitMySwipRecycle wraps the same swipeRecyclerView on each call and receives the
        // new adapter.
        swipeRecycle = new InitMySwipRecycle(this, swipeRecyclerView, false, false);
        swipeRecycle.setAdapter(memberShipAdapter);
        // Only tag items use this listener, through their add control. It sends the same name, id
        // and tag array bundle as the empty tag-tab placeholder.
        memberShipAdapter.setAddClickListener(new InterfaceUtils.OnClicklistener() {
            @Override
            public void OnClickListener(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                bundle.putString("id", hyId);
                bundle.putString("array", tagArray.toString());
                startActivity(new Intent(MembershipDetailsActivity.this, SelectMemberTag.class).putExtras(bundle));
            }
        });

        // Empty-list cases: tag tab with isMy shows a coloured placeholder that opens
        // SelectMemberTag. Tag tab without isMy leaves the placeholder hidden. Any other tab shows
        // the gray "暂无数据" text.
        if (mlist.size() == 0) {
            if (layoutID == RELAYOUT_4) {
                if (isMy) {
                    teZWSJ.setTextColor(Color.WHITE);
                    teZWSJ.setVisibility(View.VISIBLE);
                    teZWSJ.setTypeface(typeface);
                    // A new colour is taken every time the tag-tab placeholder is shown.
                    teZWSJ.setBackgroundColor(randomColor.nextColor());
                    teZWSJ.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("name", name);
                            bundle.putString("id", hyId);
                            bundle.putString("array", tagArray.toString());
                            startActivity(new Intent(MembershipDetailsActivity.this, SelectMemberTag.class).putExtras(bundle));
                        }
                    });
                }
            } else {
                teZWSJ.setText("暂无数据");
                teZWSJ.setTextColor(Color.GRAY);
                teZWSJ.setTextSize(16f);
                teZWSJ.setBackgroundColor(Color.TRANSPARENT);
                // Removes any click listener the tag-tab placeholder left behind, so the gray text
                // on other tabs does not open SelectMemberTag.
                teZWSJ.setOnClickListener(null);
                teZWSJ.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Resets every header to gray and every indicator to transparent, then colours the chosen
     * pair. Exactly one tab stays highlighted.
     */
    private void setTextStyle(TextView textView, View view) {
        for (int i = 0; i < textViewList.size(); i++) {
            textViewList.get(i).setTextColor(getResources().getColor(R.color.huise));
        }
        for (int i = 0; i < viewList.size(); i++) {
            viewList.get(i).setBackgroundResource(R.color.colortouming);
        }
        textView.setTextColor(getResources().getColor(R.color.colorTianlan));
        view.setBackgroundResource(R.color.colorTianlan);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A restart means the user returned from another screen, such as SelectMemberTag. The data
        // is requested again, and the reply redraws the selected tab.
        DoPost();
    }

    /**
     * Each adapter instance uses a single layout and no view types. layoutId chooses what
     * onCreateViewHolder inflates and which branch binds it.
     */
    private class MemberShipAdapter extends RecyclerView.Adapter<MemberShipAdapter.MemberShipViewHolder> {
        List<Member> items;
        int layoutId;
        InterfaceUtils.OnClicklistener addClickListener;

        public MemberShipAdapter(List<Member> items, int layoutId) {
            this.items = items;
            this.layoutId = layoutId;
        }

        @Override
        public void onBindViewHolder(final MemberShipViewHolder holder, final int position) {
            // Rows come from the activity's list itself, so its position range matches
            // getItemCount.
            final Member member = items.get(position);
            if (layoutId == RELAYOUT_1) {
                holder.memberNameView.setText(member.getMemberName());
                holder.balanceView.setText(member.getMemberYE());
                holder.typeView.setText(member.getMemberType());
                holder.pointsView.setText(member.getMemberJF());
                holder.discountView.setText(member.getMemberZk());
                holder.validTimeView.setText(member.getMemberTime());
                holder.memberCodeView.setText(member.getMemberCode());
            } else if (layoutId == RELAYOUT_2) {
                holder.orderCodeView.setText(member.getOrderCode());
                holder.orderTimeView.setText(member.getOrderTime());
                holder.goodsNameView.setText(member.getGoodsName());
                holder.goodsAddressView.setText(member.getGoodsAddress());
                holder.goodsNumView.setText(member.getGoodsNum());
                holder.goodsSpecView.setText(member.getGoodSpace());
                holder.goodsBatchView.setText(member.getGoodsPh());
                holder.sjPriceView.setText(member.getGoodsSJ_SJ());
                holder.retailPriceView.setText(member.getGoodsLSJ());
                holder.paidAmountView.setText(member.getGoodsSS_JE());
                holder.shopView.setText(member.getGoodsShop());
            } else if (layoutId == RELAYOUT_3) {
                holder.pointCodeView.setText(member.getOrderCode());
                holder.addView.setText(member.getAdd());
                holder.deductView.setText(member.getDel());
                holder.remainingPointsView.setText(member.getPoint());
                holder.pointTimeView.setText(member.getOrderTime());
                holder.pointShopView.setText(member.getGoodsShop());
            } else if (layoutId == RELAYOUT_4) {
                // The colour is drawn on every bind, so a tag that is bound again after scrolling
                // gets whatever colour nextColor returns then. It tints the background and the
                // texts alike.
                int color = randomColor.nextColor();
                holder.tagLayout.setBackgroundColor(color);
                holder.tagNameView.setTextColor(color);
                holder.tagNameView.setTypeface(typeface);
                holder.tagTypeView.setTextColor(color);
                holder.tagTypeView.setTypeface(typeface);
                holder.tagTypeView.setText(member.getTwoTag());
                holder.tagViewCount.setTextColor(color);
                holder.tagNameView.setText(member.getThereTag());
                holder.addTagView.setTextColor(color);
                // The add control is hidden for every tag item when isMy is false. isMy is set
                // only in initIntent, so all binds in one activity agree.
                if (!isMy) {
                    holder.addTagView.setVisibility(View.GONE);
                }
                // Forwards the tap to the listener that setLayout sets right after creating this
                // adapter.
                holder.addTagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addClickListener.OnClickListener(view);
                    }
                });
            }
        }

        @Override
        public MemberShipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates against the parent for its layout params, with attachToRoot false, because
            // RecyclerView attaches the item view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new MemberShipViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // Counts the shared activity list. An empty list gives 0 rows, and setLayout then
            // handles the placeholder.
            return items.size();
        }

        /**
         * Only the fields belonging to the adapter's layoutId are looked up. The fields of the
         * other three layouts stay null in this holder.
         */
        public class MemberShipViewHolder extends RecyclerView.ViewHolder {
            TextView memberNameView;
            TextView balanceView;
            TextView typeView;
            TextView pointsView;
            TextView discountView;
            TextView validTimeView;
            TextView memberCodeView;

            TextView orderCodeView;
            TextView orderTimeView;
            TextView goodsNameView;
            TextView goodsAddressView;
            TextView goodsNumView;
            TextView goodsSpecView;
            TextView goodsBatchView;
            TextView sjPriceView;
            TextView retailPriceView;
            TextView paidAmountView;
            TextView shopView;

            TextView addView;
            TextView deductView;
            TextView remainingPointsView;
            TextView pointShopView;
            TextView pointTimeView;
            TextView pointCodeView;
            Button pointButton;

            LinearLayout tagLayout;
            TextView tagNameView;
            TextView tagTypeView;
            TextView tagViewCount;
            TextView addTagView;

            /**
             * Uses the outer adapter's layoutId, the same value that chose the inflated layout.
             * The findViewById ids therefore exist in itemView.
             */
            public MemberShipViewHolder(View itemView) {
                super(itemView);
                if (layoutId == RELAYOUT_1) {
                    memberNameView = (TextView) itemView.findViewById(R.id.itemTeMemShioCkxx_Name);
                    balanceView = (TextView) itemView.findViewById(R.id.itemTeMemShioCkxx_YE);
                    typeView = (TextView) itemView.findViewById(R.id.itemTeMemShioCkxx_Type);
                    pointsView = (TextView) itemView.findViewById(R.id.itemTeMemShioCkxx_JF);
                    discountView = (TextView) itemView.findViewById(R.id.itemTeMemShioCkxx_ZK);
                    validTimeView = (TextView) itemView.findViewById(R.id.itemTeMemShioCkxx_Time);
                    memberCodeView = (TextView) itemView.findViewById(R.id.itemTeMemShioCkxx_Code);
                } else if (layoutId == RELAYOUT_2) {
                    orderCodeView = (TextView) itemView.findViewById(R.id.iteTeMemZJGM_Code);
                    orderTimeView = (TextView) itemView.findViewById(R.id.iteTeMemZJGM_Time);
                    goodsNameView = (TextView) itemView.findViewById(R.id.iteTeMemZJGM_Name);
                    goodsAddressView = (TextView) itemView.findViewById(R.id.iteTeMemZJGM_ADDRESS);
                    goodsNumView = (TextView) itemView.findViewById(R.id.iteTeMemZJGM_NUM);
                    goodsSpecView = (TextView) itemView.findViewById(R.id.iteTeMemZJGM_SPAC);
                    goodsBatchView = (TextView) itemView.findViewById(R.id.iteTeMemZJGM_PH);
                    sjPriceView = (TextView) itemView.findViewById(R.id.iteTeMemZJGM_SJSJ);
                    retailPriceView = (TextView) itemView.findViewById(R.id.iteTeMemZJGM_LSJ);
                    paidAmountView = (TextView) itemView.findViewById(R.id.iteTeMemZJGM_SSJE);
                    shopView = (TextView) itemView.findViewById(R.id.iteTeMemZJGM_SHOP);
                } else if (layoutId == RELAYOUT_3) {
                    addView = (TextView) itemView.findViewById(R.id.itemTeMemJFYE_ADD);
                    deductView = (TextView) itemView.findViewById(R.id.itemTeMemJFYE_DEL);
                    remainingPointsView = (TextView) itemView.findViewById(R.id.itemTeMemJFYE_SY);
                    pointShopView = (TextView) itemView.findViewById(R.id.itemTeMemJFYE_SHOP);
                    pointTimeView = (TextView) itemView.findViewById(R.id.itemTeMemJFYE_TIME);
                    pointCodeView = (TextView) itemView.findViewById(R.id.itemTeMemJFYE_CODE);
                    pointButton = (Button) itemView.findViewById(R.id.itemBtnMemJFYE);
                } else if (layoutId == RELAYOUT_4) {
                    tagLayout = (LinearLayout) itemView.findViewById(R.id.itemLinearMemShipHyBq);
                    tagNameView = (TextView) itemView.findViewById(R.id.itemTeMemShipHYBQ);
                    tagTypeView = (TextView) itemView.findViewById(R.id.itemTeMemShipHYBQlb);
                    tagViewCount = (TextView) itemView.findViewById(R.id.itemTeMemShipHYBQView);
                    addTagView = (TextView) itemView.findViewById(R.id.imageMemBQAdd);
                }

            }
        }

        /**
         * Called by setLayout right after the adapter is built, before any tag item can be tapped.
         */
        public void setAddClickListener(InterfaceUtils.OnClicklistener addClickListener) {
            this.addClickListener = addClickListener;
        }
    }


}
