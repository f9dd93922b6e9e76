/*
 * Shows a list of reviews with their nested replies, and lets the user post a review, reply to
 * one, or toggle a like. The list is parsed from a JSON string passed in the intent extra "value".
 * initViews inflates the layout, binds the views and reads the "value" and "goodsid" extras, and
 * initDates relies on reviewJson already being set by it. Every user action goes through
 * setRePlay, which posts a request and feeds the server's response back into getRecycle, so the
 * shared reviews list is rebuilt from each reply. commentMode and selectedIndex carry the choice
 * between a new review and a reply to one row, from the tap that opens the input bar to the send
 * button.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.ScrollFalseLinearlayout;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.BaoBiao;
import com.taltadex.zzsk.baijialibrary.Bean.Replay;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.Manager.RunJianPanListener;
import com.taltadex.zzsk.baijialibrary.Manager.SoftKeyboardUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ListViewAnima;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.scroll.ReboundScrollView;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewDetailsActivity extends BaseActivity {


    @BindView(R.id.teReviewDetailsXinDe)
    TextView teReviewDetailsXinDe;
    @BindView(R.id.relativeReviewDetails_1)
    RelativeLayout relativeReviewDetails1;
    @BindView(R.id.teReviewDetails_QX)
    TextView teReviewDetailsQX;
    @BindView(R.id.teReviewDetails_FS)
    TextView teReviewDetailsFS;
    @BindView(R.id.teReviewDetails_EDTEXT)
    EditText teReviewDetailsEDTEXT;
    @BindView(R.id.relativeReviewDetails_2)
    RelativeLayout relativeReviewDetails2;
    boolean commentMode = true;  //true  是新增评论    false 是 新增回复
    /**
     * Sent as GoodsId in every request; replaced in initViews by the "goodsid" extra, which is
     * null when the extra is absent.
     */
    String goodsId = "";
    @BindView(R.id.recycleview_my)
    RecyclerView recycleviewMy;
    @BindView(R.id.scrollViewReView)
    ReboundScrollView scrollViewReView;

    /**
     * Shared by the outer adapter, both row click handlers and onViewClicked; getRecycle clears
     * and refills it, so row positions always index the latest parsed data.
     */
    List<BaoBiao> reviews = new ArrayList<BaoBiao>();
    /**
     * Holds the "value" extra; null when the extra is missing, which makes initDates fetch from
     * the server instead of parsing.
     */
    String reviewJson = "";
    /**
     * Set only by the send branch of onViewClicked, to "新增评论" or "新增回复" depending on commentMode.
     */
    String actionType = "";

    int selectedIndex = 0;  //选中的集合的位置
    @Override
    public void initDates() {
        super.initDates();
        // With no JSON handed over, an empty-type request is sent instead, and its response
        // reaches getRecycle through setRePlay's callback.
        if (reviewJson != null) {
            getRecycle(reviewJson);
        } else {
            setRePlay("","","","");
        }
    }

    //加载评论数据
    private void getRecycle(String responseJson) {


        // A null response leaves the current list and adapter untouched.
        if(responseJson!=null){
            // Cleared before parsing, so if parsing throws partway, reviews keeps only the items
            // added before the exception, and the refresh below still shows them.
            reviews.clear();
            try {
                JSONObject jsonObject = new JSONObject(responseJson);
                // Msg_info must be an array whose element 0 holds the reviews and element 1 the
                // replies; a missing key or element throws JSONException, which is caught below.
                JSONArray reReviews = jsonObject.getJSONArray("Msg_info").getJSONArray(0);
                JSONArray reRePlay = jsonObject.getJSONArray("Msg_info").getJSONArray(1);
                for (int i = 0; i < reReviews.length(); i++) {
                    BaoBiao baoBiao = new BaoBiao();
                    JSONObject re = reReviews.getJSONObject(i);
                    baoBiao.setName(re.getString("STAFFNAME"));
                    baoBiao.setValue(re.getString("CONTENT"));
                    baoBiao.setTime(re.getString("DATES"));
                    baoBiao.setZanState(re.getString("DZZT"));
                    baoBiao.setZanNum(re.getString("DZZS"));
                    String replayID = re.getString("ID");
                    baoBiao.setId(replayID);
                    List<Replay> replayList = new ArrayList<>();
                    // Replies are linked to a review by an equal "ID" string, and the whole reply
                    // array is scanned for each review. For example, 3 reviews and 10 replies cost
                    // 30 comparisons; a reply whose ID matches no review is dropped, and one
                    // matching two reviews appears under both.
                    for (int j = 0; j < reRePlay.length(); j++) {
                        JSONObject reRePlays = reRePlay.getJSONObject(j);
                        if (reRePlays.getString("ID").equals(replayID)) {
                            Replay replay = new Replay();
                            replay.setName(reRePlays.getString("STAFFNAME"));
                            replay.setValue(reRePlays.getString("CONTENT"));
                            replay.setTime(reRePlays.getString("DATES"));
                            replayList.add(replay);
                        }
                    }
                    baoBiao.setReplayList(replayList);
                    reviews.add(baoBiao);
                }


                // A new adapter is built on every parse, but it is attached only when at least one
                // review was parsed. After an empty response the earlier adapter stays attached;
                // because it reads the shared reviews field, it then shows no rows.
                ReViewAdapter reViewAdapter = new ReViewAdapter();
                if (reviews.size() > 0) {
                    ScrollFalseLinearlayout mLayoutManager3 = new ScrollFalseLinearlayout(context);
                    mLayoutManager3.setScrollEnabled(false);
                    recycleviewMy.setLayoutManager(mLayoutManager3);
                    recycleviewMy.setAdapter(reViewAdapter);
                    // A tap on a row's comment area switches to reply mode, opens the input bar
                    // and keyboard, and records the row, so the send button knows which review ID
                    // to reply to. The hint becomes "回复:" plus the reviewer's name, for example
                    // "回复:Li:".
                    reViewAdapter.setOnAdapterClick(new InterfaceUtils.OnAdapterClick_Onew() {
                        @Override
                        public void OnClick(View view, int posstion) {

                            commentMode = false;
                            inputBoolean(true);
                            RunJianPanListener.showSoftInputFromWindow(ReviewDetailsActivity.this, teReviewDetailsEDTEXT);
                            selectedIndex=posstion;
                            String hit="回复:"+reviews.get(selectedIndex).getName()+":";
                            teReviewDetailsEDTEXT.setHint(hit);
                        }
                    });
                    // A like tap sends "点赞" with the row's review ID and its current DZZT value as
                    // Dzzt; the list then changes only when the response is parsed again.
                    reViewAdapter.setOnAdapterClick2(new InterfaceUtils.OnAdapterClick_Onew() {
                        @Override
                        public void OnClick(View view, int posstion) {
                            setRePlay("点赞","",reviews.get(posstion).getId(),reviews.get(posstion).getZanState());
                        }
                    });
                }

                reViewAdapter.notifyDataSetChanged();

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Refreshes whichever adapter the RecyclerView holds. That is the new one when it was
            // attached above, or an earlier one when this parse produced no reviews.
            if (recycleviewMy.getAdapter() != null) recycleviewMy.getAdapter().notifyDataSetChanged();
        }


    }

    @Override
    public void initViews() {
        super.initViews();

        // Must run before ButterKnife.bind, because binding looks up the views inside this
        // inflated layout.
        setContentView(R.layout.activity_bj_review_details);
        ButterKnife.bind(this);
        setTitleTextView("评论详情");
    reviewJson = getIntent().getStringExtra("value");
        goodsId=getIntent().getStringExtra("goodsid");




    }


    /**
     * Handles the three bound buttons. XinDe opens the input bar for a new review. QX hides the
     * bar and closes the keyboard. FS sends the typed text as a review or a reply, depending on
     * commentMode.
     */
    @OnClick({R.id.teReviewDetailsXinDe, R.id.teReviewDetails_QX, R.id.teReviewDetails_FS})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.teReviewDetailsXinDe:
                commentMode = true;
                inputBoolean(true);

                RunJianPanListener.showSoftInputFromWindow(this, teReviewDetailsEDTEXT);
                teReviewDetailsEDTEXT.setHint("");
                // Returns instead of breaking, so the reset at the end is skipped and any draft
                // stays in the box while the bar is open.
                return;
            case R.id.teReviewDetails_QX:
                inputBoolean(false);
                SoftKeyboardUtils.closeJianPan(teReviewDetailsEDTEXT);
                String content = teReviewDetailsEDTEXT.getText().toString();
                if (content != "") {
                    teReviewDetailsXinDe.setText(content);
                }

                break;
            case R.id.teReviewDetails_FS:
                inputBoolean(false);
                String value=teReviewDetailsEDTEXT.getText().toString();


                SoftKeyboardUtils.closeJianPan(teReviewDetailsEDTEXT);
                String replyid="";
                // A new review sends an empty Id. A reply sends the ID of the row chosen by the
                // last row tap, read through selectedIndex.
                if(commentMode){
                    actionType="新增评论";
                }else{
                    actionType="新增回复";
                    replyid=reviews.get(selectedIndex).getId();
                }
                setRePlay(actionType,value,replyid,"");
                break;
            default:
                return;
        }
        // Reached only after QX and FS; it clears the input and restores the "发表评论" label.
        teReviewDetailsEDTEXT.setText("");
        teReviewDetailsXinDe.setText("发表评论");
    }


    /**
     * Renders one row per entry of the shared reviews list. Each holder copies both listeners when
     * it is created, so the setters must run before any rows are built; getRecycle calls them
     * right after setAdapter.
     */
    private class ReViewAdapter extends RecyclerView.Adapter<ReViewAdapter.ReViewViewHolder> {


        private InterfaceUtils.OnAdapterClick_Onew itemClickListener;
        private InterfaceUtils.OnAdapterClick_Onew zanClickListener;

        @Override
        public ReViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_review_details_one, parent, false);
            ReViewViewHolder itemViewHolder = new ReViewViewHolder(view, itemClickListener, zanClickListener);
            return itemViewHolder;

        }

        @Override
        public void onBindViewHolder(ReViewViewHolder holder, int position) {
            holder.nameView.setText(reviews.get(position).getName());
            holder.valueView.setText(reviews.get(position).getValue());
            holder.timeView.setText(reviews.get(position).getTime());


            // Counts above 999 are capped for display: 999 replies shows "999", and 1000 shows
            // "999+".
            int size = reviews.get(position).getReplayList().size();
            if (size < 1000) {
                holder.replyCountView.setText(size + "");
            } else {
                holder.replyCountView.setText("999+");
            }

            // DZZS is parsed as an int here; a non-numeric value throws NumberFormatException,
            // which nothing in this method catches.
            int zanSize = Integer.parseInt(reviews.get(position).getZanNum());
            if (zanSize < 1000) {
                holder.zanCountView.setText(zanSize + "");
            } else {
                holder.zanCountView.setText("999+");
            }
            // Only "Y" switches the icon to zan_2; any other value restores the row's original
            // background.
            if (reviews.get(position).getZanState().equals("Y")){
                holder.likeIcon.setBackground(getResources().getDrawable(R.mipmap.zan_2));
            } else {
                holder.likeIcon.setBackground(holder.defaultLikeBackground);
            }

            //设置回复内容
            ReViewTwoAdapter replyAdapter = new ReViewTwoAdapter(reviews.get(position).getReplayList());
            ScrollFalseLinearlayout replayLayoutManager = new ScrollFalseLinearlayout(context);
            replayLayoutManager.setScrollEnabled(false);
            holder.replyRecycler.setLayoutManager(replayLayoutManager);
            holder.replyRecycler.setAdapter(replyAdapter);


        }


        @Override
        public int getItemCount() {
            return reviews.size();
        }

        public class ReViewViewHolder extends RecyclerView.ViewHolder {
            private InterfaceUtils.OnAdapterClick_Onew itemClickListener;
            private InterfaceUtils.OnAdapterClick_Onew zanClickListener;
            TextView nameView;
            TextView valueView;
            TextView zanCountView;
            TextView timeView;
            LinearLayout zanLayout;
            RecyclerView replyRecycler;
            TextView replyCountView;
            LinearLayout commentLayout;
            ImageView likeIcon;
            Drawable defaultLikeBackground;

            public ReViewViewHolder(final View itemView, final InterfaceUtils.OnAdapterClick_Onew itemClickListener, final InterfaceUtils.OnAdapterClick_Onew zanClickListener) {
                super(itemView);

                this.itemClickListener = itemClickListener;
                this.zanClickListener = zanClickListener;
                nameView = (TextView) itemView.findViewById(R.id.teItemReView_Name);
                valueView = (TextView) itemView.findViewById(R.id.teItemReView_Value);
                zanCountView = (TextView) itemView.findViewById(R.id.teItemReView_Zan);
                timeView = (TextView) itemView.findViewById(R.id.teItemReView_Time);
                commentLayout=(LinearLayout) itemView.findViewById(R.id.ll_comm);
                replyRecycler = (RecyclerView) itemView.findViewById(R.id.recycleReView);
                replyCountView = (TextView) itemView.findViewById(R.id.teItemReViewPL);
                likeIcon=(ImageView) itemView.findViewById(R.id.like);
                // Captured once, before any bind changes it, so that a recycled row that is no
                // longer liked can get its layout's original background back.
                defaultLikeBackground = likeIcon.getBackground();
                zanLayout = (LinearLayout) itemView.findViewById(R.id.ll_dig);
                // Added in the constructor rather than in onBindViewHolder, so each nested list
                // gets exactly one divider decoration however often the holder is rebound.
                RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(ReviewDetailsActivity.this, DividerItemDecoration.VERTICAL);
                replyRecycler.addItemDecoration(dividerItemDecoration);

                commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getPosition is read at tap time, so the index matches the row's current
                        // place in reviews.
                        itemClickListener.OnClick(itemView, getPosition());
                    }
                });
                zanLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zanClickListener.OnClick(itemView,getPosition());
                    }
                });

            }
        }

        public void setOnAdapterClick(InterfaceUtils.OnAdapterClick_Onew itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public void setOnAdapterClick2(InterfaceUtils.OnAdapterClick_Onew likeUPClickListener) {
            this.zanClickListener = likeUPClickListener;
        }

    }

    /**
     * Lists the replies of one review; it holds the same list object that the BaoBiao carries.
     */
    private class ReViewTwoAdapter extends RecyclerView.Adapter<ReViewTwoAdapter.ReViewTwoViewHolder> {

        private List<Replay> replays;

        public ReViewTwoAdapter(List<Replay> replays) {
            this.replays = replays;
        }

        @Override
        public ReViewTwoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_review_two, parent, false);
            ReViewTwoViewHolder itemViewHolder = new ReViewTwoViewHolder(view);
            return itemViewHolder;

        }

        @Override
        public void onBindViewHolder(ReViewTwoViewHolder holder, int position) {
            holder.nameView.setText(replays.get(position).getName());
            holder.valueView.setText(replays.get(position).getValue());
            // Runs on every bind, including rebinds of recycled rows.
            ListViewAnima.startAnim(holder.itemView);
        }


        @Override
        public int getItemCount() {
            return replays.size();
        }

        public class ReViewTwoViewHolder extends RecyclerView.ViewHolder {

            TextView nameView, valueView;

            public ReViewTwoViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.teItemReViewTwo_Name);
                valueView = (TextView) itemView.findViewById(R.id.teItemReViewTwo_Value);

            }
        }
    }

    /**
     * true shows the input bar (relativeReviewDetails2) and hides relativeReviewDetails1; false
     * does the reverse, so exactly one of the two is visible.
     */
    private void inputBoolean(boolean bool) {
        if (bool) {
            relativeReviewDetails1.setVisibility(View.GONE);
            relativeReviewDetails2.setVisibility(View.VISIBLE);
        } else {
            relativeReviewDetails1.setVisibility(View.VISIBLE);
            relativeReviewDetails2.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the request by string concatenation, with page fixed at 1 and pagenum at 10. The
     * whole string is URL-encoded with the platform's default charset and posted. Every action,
     * including the empty-type fetch from initDates, ends by replacing the list from the response.
     */
    private void setRePlay(String type,String ramrk,String replyId,String dzzt) {

        // the user's text is quoted so that it cannot break the JSON request
        String requestValue="{\"Type\":\""+type+"\",\"UserId\":\""+ MyUserManager.myuserId()+"\",\"EntId\":\""+ MyUserManager.getMyInfo("entid")+"\",\"GoodsId\":\""+goodsId+"\",\"Contact\":"+JSONObject.quote(ramrk)+",\"Id\":\""+replyId+"\",\"page\":\"1\",\"pagenum\":\"10\",\"Dzzt\":\""+dzzt+"\"}";
        new GetUrlValue(AppManager.context).DoPost("/baobiao/GOODS_SHARE.ashx", URLEncoder.encode(requestValue), new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                // Concatenation turns a null response into "null". getRecycle then clears the
                // list, and its JSONObject constructor throws on that text, which is caught there.
                String json=""+jsonObject;
                getRecycle(json);
            }
        });
    }
}
