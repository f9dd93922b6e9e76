/*
 * Shows the comments on one goods item, each with its nested replies and like count, and lets the
 * user post a comment, reply to a comment or like it. The first data arrives as a JSON string in
 * the intent. Every action posts to the server, and the response is parsed the same way, replacing
 * the whole list. Two bottom bars swap visibility: a placeholder that opens the editor in comment
 * mode, and the editor with cancel and send buttons. isComment and replyPosition carry the mode
 * chosen by a tap through to the send button.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect;

import android.content.pm.ActivityInfo;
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
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.BaoBiao;
import com.lanrivik.peisong.Bean.Replay;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.View.scroll.ReboundScrollView;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论详情
 */
public class ReviewDetailsActivity extends BaseActivity {


    @BindView(R.id.recycleview_my)
    RecyclerView recycleviewMy;
    @BindView(R.id.scrollViewReView)
    ReboundScrollView scrollViewReView;
    @BindView(R.id.relativeReviewDetails_2)
    RelativeLayout relativeReviewDetails2;
    @BindView(R.id.teReviewDetails_EDTEXT)
    EditText teReviewDetailsEDTEXT;
    @BindView(R.id.teReviewDetails_QX)
    TextView teReviewDetailsQX;
    @BindView(R.id.teReviewDetails_FS)
    TextView teReviewDetailsFS;
    @BindView(R.id.teReviewDetailsXinDe)
    TextView teReviewDetailsXinDe;
    @BindView(R.id.relativeReviewDetails_1)
    RelativeLayout relativeReviewDetails1;
    /**
     * Reset to true by a tap on the placeholder and set to false by a reply tap; it is read only
     * when sending.
     */
    boolean isComment = true;//判断是评论还是回复 评论true
    String goodsId = "";//商品ID

    /**
     * Parsed comments. getRecycle clears and refills this list, and the outer adapter and the
     * click handlers read it directly.
     */
    List<BaoBiao> comments = new ArrayList<>();
    /**
     * JSON text from the intent extra "value", which initDates renders once.
     */
    String value = "";

    @OnClick({R.id.teReviewDetailsXinDe, R.id.teReviewDetails_QX, R.id.teReviewDetails_FS})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.teReviewDetails_QX://取消回复
                inputBoolean(false);
                closeJianPan(teReviewDetailsEDTEXT);
                String cancel = teReviewDetailsEDTEXT.getText().toString();
                if (cancel != "") {
                    teReviewDetailsXinDe.setText(cancel);
                }
                break;
            case R.id.teReviewDetails_FS://发送回复
                inputBoolean(false);
                String contact = teReviewDetailsEDTEXT.getText().toString();//回复内容
                closeJianPan(teReviewDetailsEDTEXT);
                String title;
                String id;
                // Comment mode sends an empty Id. Reply mode sends the Id of the comment chosen by
                // the last reply tap.
                if (isComment) {//判断是 回复还是 评论
                    lastAction = "新增评论";
                    title = lastAction;
                    id = "";
                } else {
                    lastAction = "新增回复";
                    title = lastAction;
                    id = comments.get(replyPosition).getId();
                }

                // Dzzt is only used by likes, so it is empty here.
                setRePlay(title, contact, id, "");
                break;
            case R.id.teReviewDetailsXinDe:
                isComment = true;
                inputBoolean(true);
                showSoftInputFromWindow(ReviewDetailsActivity.this, teReviewDetailsEDTEXT);
                teReviewDetailsEDTEXT.setHint("");//设置Edit hint
                // Opening the editor returns early, so the reset below does not clear it.
                return;
            default:
                return;
        }
        // Only cancel and send reach this point: the editor is emptied and the placeholder text is
        // restored.
        teReviewDetailsEDTEXT.setText("");//清空输入框
        teReviewDetailsXinDe.setText("发表评论");//设置发表评论
    }

    private void getRecycle(String string) {
        // A missing extra leaves the current list untouched.
        if (string == null) {
            return;
        }
        comments.clear();
        try {
            JSONObject jsonObject = new JSONObject(string);
            // Msg_info holds two arrays: index 0 holds the comments and index 1 holds all replies.
            // A missing key or index throws a JSONException, which is caught below.
            JSONArray jsonArray = jsonObject.getJSONArray("Msg_info").getJSONArray(0);
            JSONArray jsonArray_ = jsonObject.getJSONArray("Msg_info").getJSONArray(1);
            for (int s = 0; s < jsonArray.length(); s++) {
                BaoBiao itemBo = new BaoBiao();
                JSONObject jsonObject1 = jsonArray.getJSONObject(s);
                itemBo.setName(jsonObject1.getString("STAFFNAME"));
                itemBo.setValue(jsonObject1.getString("CONTENT"));
                itemBo.setTime(jsonObject1.getString("DATES"));
                itemBo.setZanState(jsonObject1.getString("DZZT"));
                itemBo.setZanNum(jsonObject1.getString("DZZS"));

                String is = jsonObject1.getString("ID");
                List<Replay> replays = new ArrayList<>();
                itemBo.setId(is);
                // Replies are attached by matching ID strings: for comment ID "7", every reply row
                // whose ID is "7" is added, in server order. Each comment scans the whole reply
                // array.
                for (int c = 0; c < jsonArray_.length(); c++) {
                    JSONObject jsonObject2 = jsonArray_.getJSONObject(c);
                    if (jsonObject2.getString("ID").equals(is)) {
                        Replay replay = new Replay();
                        replay.setName(jsonObject2.getString("STAFFNAME"));
                        replay.setValue(jsonObject2.getString("CONTENT"));
                        replay.setTime(jsonObject2.getString("DATES"));
                        replays.add(replay);
                    }
                }
                itemBo.setReplayList(replays);
                comments.add(itemBo);
            }
            ReViewAdapter rvl = new ReViewAdapter();
            // The layout manager, adapter and click handlers are only installed when there are
            // comments.
            if (comments.size() > 0) {
                ScrollFalseLinearlayout scrollFalseLinearlayout = new ScrollFalseLinearlayout(context);
                scrollFalseLinearlayout.setScrollEnabled(false);
                recycleviewMy.setLayoutManager(scrollFalseLinearlayout);
                recycleviewMy.setAdapter(rvl);
                // Both listeners are set right after setAdapter, before the list is next laid out,
                // because each view holder takes them when it is created.
                rvl.setOnAdapterClick(new InterfaceUtils.OnAdapterClick_Onew() {
                    @Override
                    public void OnClick(View view, int position) {//回复
                        isComment = false;
                        inputBoolean(true);
                        showSoftInputFromWindow(ReviewDetailsActivity.this, teReviewDetailsEDTEXT);
                        // Stored for the send button, which looks up the comment id at this index.
                        replyPosition = position;
                        String name = "回复:" + comments.get(replyPosition).getName() + ":";
                        teReviewDetailsEDTEXT.setHint(name);
                    }
                });
                rvl.setOnAdapterClick2(new InterfaceUtils.OnAdapterClick_Onew() {
                    @Override
                    public void OnClick(View view, int position) {//点赞
                        // A like posts the comment's current DZZT state as Dzzt, with no content.
                        setRePlay("点赞", "", comments.get(position).getId(), comments.get(position).getZanState());
                    }
                });
            }
            rvl.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no comments, the adapter attached earlier stays in place. Because it reads the same
        // cleared list, this refresh empties the screen.
        if (recycleviewMy.getAdapter() != null) recycleviewMy.getAdapter().notifyDataSetChanged();
    }


    private class ReViewAdapter extends RecyclerView.Adapter<ReViewAdapter.ReViewViewHolder> {

        @Override
        public int getItemCount() {
            return comments.size();
        }

        @Override
        public void onBindViewHolder(ReViewViewHolder holder, int position) {
            holder.nameView.setText(comments.get(position).getName());
            holder.valueView.setText(comments.get(position).getValue());
            holder.timeView.setText(comments.get(position).getTime());
            int i = comments.get(position).getReplayList().size();
            // Counts are capped for display: 999 shows as 999, and 1000 or more shows as "999+".
            if (i < 1000) {
                holder.replyCountView.setText(i + "");
            } else {
                holder.replyCountView.setText("999+");
            }
            // DZZS must be an integer string; anything else throws a NumberFormatException during
            // binding.
            i = Integer.parseInt(comments.get(position).getZanNum());
            if (i < 1000) {
                holder.zanView.setText(i + "");
            } else {
                holder.zanView.setText("999+");
            }
            // Holders are reused, so a row that is not liked restores the background saved at
            // creation instead of keeping a previous row's liked image.
            if (comments.get(position).getZanState().equals("Y"))
                holder.likeImage.setBackground(getResources().getDrawable(R.mipmap.zan_2));
            else
                holder.likeImage.setBackground(holder.defaultLikeBackground);
            // A fresh reply adapter and layout manager are made on every bind, over that comment's
            // reply list.
            ReViewTwoAdapter rtd = new ReViewTwoAdapter(comments.get(position).getReplayList());
            ScrollFalseLinearlayout scrollFalseLinearlayout = new ScrollFalseLinearlayout(context);
            scrollFalseLinearlayout.setScrollEnabled(false);
            holder.replayRecycler.setLayoutManager(scrollFalseLinearlayout);
            holder.replayRecycler.setAdapter(rtd);
        }


        /**
         * Passed to each holder in onCreateViewHolder. A holder keeps whichever listener was set
         * when it was created.
         */
        InterfaceUtils.OnAdapterClick_Onew replyClickListener;
        InterfaceUtils.OnAdapterClick_Onew zanClickListener;

        @Override
        public ReViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ReViewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_details_one, parent, false), replyClickListener, zanClickListener);
        }

        //回复
        public void setOnAdapterClick(InterfaceUtils.OnAdapterClick_Onew listener) {
            this.replyClickListener = listener;
        }

        //点赞
        public void setOnAdapterClick2(InterfaceUtils.OnAdapterClick_Onew listener) {
            this.zanClickListener = listener;
        }

        public class ReViewViewHolder extends RecyclerView.ViewHolder {
            LinearLayout commentLayout;
            TextView nameView;
            TextView valueView;
            TextView timeView;
            TextView zanView;//赞
            RecyclerView replayRecycler;
            TextView replyCountView;
            ImageView likeImage;
            Drawable defaultLikeBackground;
            LinearLayout zanLayout;

            InterfaceUtils.OnAdapterClick_Onew replyListener;
            InterfaceUtils.OnAdapterClick_Onew zanListener;

            public ReViewViewHolder(final View itemView, InterfaceUtils.OnAdapterClick_Onew listener, InterfaceUtils.OnAdapterClick_Onew listener2) {
                super(itemView);
                this.replyListener = listener;
                this.zanListener = listener2;
                nameView = (TextView) itemView.findViewById(R.id.teItemReView_Name);
                valueView = (TextView) itemView.findViewById(R.id.teItemReView_Value);
                zanView = (TextView) itemView.findViewById(R.id.teItemReView_Zan);
                timeView = (TextView) itemView.findViewById(R.id.teItemReView_Time);
                commentLayout = (LinearLayout) itemView.findViewById(R.id.ll_comm);
                replayRecycler = (RecyclerView) itemView.findViewById(R.id.recycleReView);
                // The divider is added here, once per holder, so rebinding a recycled holder does
                // not add more dividers.
                replayRecycler.addItemDecoration(new DividerItemDecoration(ReviewDetailsActivity.this, DividerItemDecoration.VERTICAL));
                replyCountView = (TextView) itemView.findViewById(R.id.teItemReViewPL);
                likeImage = (ImageView) itemView.findViewById(R.id.like);
                // Captured before any bind changes it, and used for the unliked state.
                defaultLikeBackground = likeImage.getBackground();
                zanLayout = (LinearLayout) itemView.findViewById(R.id.ll_dig);
                // Tapping the comment body starts a reply, and tapping the like area sends a like.
                // Both report the holder's current position.
                commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        replyListener.OnClick(itemView, getPosition());
                    }
                });
                zanLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        zanListener.OnClick(itemView, getPosition());
                    }
                });
            }
        }
    }

    private class ReViewTwoAdapter extends RecyclerView.Adapter<ReViewTwoAdapter.ReViewTwoViewHolder> {
        /**
         * Reply rows of one comment. This adapter shows only the name and content.
         */
        List<Replay> replies;

        public ReViewTwoAdapter(List<Replay> replies) {
            this.replies = replies;
        }

        @Override
        public int getItemCount() {
            return replies.size();
        }

        @Override
        public void onBindViewHolder(ReViewTwoViewHolder holder, final int position) {
            holder.nameView.setText(replies.get(position).getName());
            holder.valueView.setText(replies.get(position).getValue());
        }

        @Override
        public ReViewTwoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ReViewTwoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_two, parent, false));
        }

        public class ReViewTwoViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            TextView valueView;

            public ReViewTwoViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.teItemReViewTwo_Name);
                valueView = (TextView) itemView.findViewById(R.id.teItemReViewTwo_Value);
            }
        }
    }

    /**
     * Exactly one of the two bars is visible: true shows the editor bar, and false shows the
     * placeholder bar.
     */
    private void inputBoolean(boolean is) {
        if (is) {
            relativeReviewDetails1.setVisibility(View.GONE);
            relativeReviewDetails2.setVisibility(View.VISIBLE);
        } else {
            relativeReviewDetails1.setVisibility(View.VISIBLE);
            relativeReviewDetails2.setVisibility(View.GONE);
        }
    }


    /**
     * The request body is built by string concatenation. Apart from Contact, every value is placed
     * between quotes exactly as it is.
     */
    private void setRePlay(String type, String contact, String id, String dzzt) {
        // the user's text is escaped so quotes in it cannot break the JSON
        String link_rep = "{\"Type\":\"" + type + "\",\"UserId\":\"" + myuserId() + "\",\"EntId\":\"" + getMyInfo("entid") + "\",\"GoodsId\":\"" + goodsId + "\",\"Contact\":" + JSONObject.quote(contact) + ",\"Id\":\"" + id + "\",\"Dzzt\":\"" + dzzt + "\"}";
        // The whole JSON text is URL-encoded with the platform default charset before posting.
        String param_rep = URLEncoder.encode(link_rep);
        GetUrlValue.DoPost("/baobiao/GOODS_SHARE.ashx", param_rep, new BaseActivity.LoadJson() {
            @Override
            public void loadJson(JSONObject jsonValues) {
                // The server reply is treated as a full comment list and rendered again, so every
                // action refreshes the whole page.
                getRecycle(jsonValues + "");
            }
        });
    }


    @Override
    public void initDates() {
        super.initDates();
        // Renders the comments passed in by the caller; a null extra leaves the list empty.
        getRecycle(value);
    }

    @Override
    public void initViews() {
        super.initViews();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//固定竖屏
        // The layout is set before ButterKnife.bind so that the bound views exist.
        setContentView(R.layout.activity_review_details);
        initZTL();
        ButterKnife.bind(this);
        setTitleTextView("评论详情");
        value = getIntent().getStringExtra("value");
        // goodsId goes into every request that setRePlay builds.
        goodsId = getIntent().getStringExtra("goodsid");

    }

    /**
     * Holds the title of the most recent send, either 新增评论 or 新增回复.
     */
    String lastAction = "";//上一个动作
    /**
     * Index into comments of the comment being replied to. A reply tap sets it, and send reads it
     * in reply mode.
     */
    int replyPosition = 0;
}
