/*
 * Shows the member home screen: a search box for a card code and a three-cell grid that opens
 * member analysis, the user's own members or the add screen. onCreate binds the RecyclerView
 * through ButterKnife, then init wires the search box and its text watcher before initDate fills
 * the grid. That order matters because initDate closes the keyboard on cardEdtext. setGridValue
 * turns the parallel icon and label arrays into mList, which the inner adapter reads for both
 * count and content, and routes grid clicks by position. SelectBtn sends the typed code to
 * MemberDataActivity.
 */
package com.lanrivik.peisong.Activity.Feature.HuiYuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrivik.peisong.Activity.BaoBiao.main_report.MemberDataActivity;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Bean.General;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//会员信息界面
public class CardInfoActivity extends BaseActivity {
    @BindView(R.id.recycleview_my)
    RecyclerView recyclerView;
    /**
     * Set in init and cleared in onDestroy; the watcher, SelectBtn and main_back all read it, so
     * they assume init has run.
     */
    private EditText cardEdtext = null;
    List<String> tempList;

    //去除输入框的特殊字符
    TextWatcher cardTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the whole field rather than s, removes matches of regEx, then trims leading
            // and trailing whitespace. The text is written back only when that changes it. setText
            // fires this watcher again, and on that pass str already equals canSee, so the
            // write-back stops after one round. For example, a field holding only a space becomes
            // empty.
            String str = cardEdtext.getText().toString();
            String regEx = "[^a-zA-Z0-9]-";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            String canSee = m.replaceAll("").trim();
            if (!str.equals(canSee)) {
                cardEdtext.setText(canSee);
                int length = canSee.length();
                // Places the caret after the last character of the cleaned text, so typing
                // continues at the end.
                cardEdtext.setSelection(length);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_info);//会员功能首页面
        ButterKnife.bind(this);
        // Activity.runOnUiThread runs the action at once when called on the UI thread, as onCreate
        // is, so init and initDate finish before onCreate returns; init must come first because
        // initDate uses cardEdtext.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();//初始化组件
                initDate();
            }
        });
    }

    //初始化界面组件
    private void init() {
        tempList = new ArrayList<>();
        titltimage(0);
        cardEdtext = (EditText) findViewById(R.id.selectEdtext);
        // 添加监听
        cardEdtext.addTextChangedListener(cardTextWatcher);
        cardEdtext.setHint(getResources().getString(R.string.chaxunhuiyuan));
    }


    private void initDate() {
        TextVisivle(getResources().getString(R.string.huiyuanxinxi));
        closeJianPan(cardEdtext);
        setGridValue();
    }

    //gridview的图标与标签
    int gridIcons[] = {R.mipmap.cardfx, R.mipmap.mycard, R.mipmap.addcard};
    /**
     * Parallel to gridIcons: entry i labels icon i, and both map to click position i. The build
     * loop runs over gridIcons.length, so this array must be at least as long.
     */
    String gridLabels[] = {"会员分析", "我的会员", "添加会员"};
    /**
     * Built by setGridValue and read by the adapter's getItemCount and onBindViewHolder; it is
     * null until setGridValue runs.
     */
    private List<General> mList;

    //设置gridview的图标与标签文本
    private void setGridValue() {
        try {
            mList = new ArrayList<>();
            for (int i = 0; i < gridIcons.length; i++) {
                General general = new General();
                general.setResImageld(gridIcons[i]);
                general.setName(gridLabels[i]);
                mList.add(general);
            }
            recyclerView.setLayoutManager(new GridLayoutManager(CardInfoActivity.this, 3));
            CardInfoGridAdapter nearAdapter = new CardInfoGridAdapter();
            recyclerView.setAdapter(nearAdapter);
            nearAdapter.notifyDataSetChanged();
            // Holders copy the listener when onCreateViewHolder builds them, so this must be set
            // before the first layout pass creates them; a later call would leave existing holders
            // with the old value.
            nearAdapter.setOnItemClick(new InterfaceUtils.OnItemClicklistener() {
                @Override
                public void OnClickListener(View view, int position) {
                    // 0 opens MemberAnalysisActivity; 1 opens MembAnalysisLableCensesActivity
                    // titled with the stored user name plus 的会员 and flagged isMy; 2 opens
                    // AddCardInfoActivity with intent extra hy. Other positions do nothing.
                    switch (position) {
                        case 0:
                            startActivity(new Intent(CardInfoActivity.this, MemberAnalysisActivity.class));
                            ActivityAnima(0);
                            break;
                        case 1://查看我的会员
                            startActivity(new Intent(CardInfoActivity.this, MembAnalysisLableCensesActivity.class)
                                    .putExtra("title",getMyInfo("myusername")+"的会员")
                                    .putExtra("isMy",true));
                            ActivityAnima(0);
                            break;
                        case 2:
                                if (getQY().equals("bct"))
                                    startActivity(new Intent(CardInfoActivity.this, AddCardInfoActivity.class).putExtra("intent","hy"));
                                else
                                    startActivity(new Intent(CardInfoActivity.this, AddCardInfoActivity.class).putExtra("intent","hy"));
                            ActivityAnima(0);
                            break;
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //按钮操作
    public void SelectBtn(View view) {
        // Only an empty string is refused; the watcher has already trimmed the field, so
        // whitespace-only input arrives here as empty. A non-empty code is passed unchanged as
        // extra value, and the keyboard closes in both cases.
        String cardCode = cardEdtext.getText().toString();
        if (!cardCode.equals("")) {
            startActivity(new Intent(CardInfoActivity.this, MemberDataActivity.class).putExtra("value", cardCode));
        } else {
            ShowUtils.Toast(getResources().getString(R.string.shurubunengweikong));
        }
        closeJianPan(cardEdtext);
    }

    @Override
    public void main_back(View v) {
        finish();
        // finish only schedules destruction, so cardEdtext is still set here; onDestroy clears it
        // later.
        closeJianPan(cardEdtext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        titltimage(1);
        cardEdtext = null;
        System.gc();
    }

    //会员功能Grid列表的适配器
    private class CardInfoGridAdapter extends RecyclerView.Adapter<CardInfoGridAdapter.CardInfoGridViewHolder> {
        InterfaceUtils.OnItemClicklistener itemClickListener;

        @Override
        public int getItemCount() {
            // Reads mList from the enclosing activity, so the adapter must not be attached before
            // setGridValue fills it.
            return mList.size();
        }

        @Override
        public void onBindViewHolder(CardInfoGridViewHolder holder, int position) {
            holder.iconView.setImageResource(mList.get(position).getResImageld());
            holder.titleView.setText(mList.get(position).getName());
        }

        @Override
        public CardInfoGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CardInfoGridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cardinfo_gridview, parent, false), itemClickListener);
        }

        public void setOnItemClick(InterfaceUtils.OnItemClicklistener listener) {
            this.itemClickListener = listener;
        }

        public class CardInfoGridViewHolder extends RecyclerView.ViewHolder {
            InterfaceUtils.OnItemClicklistener clickListener;
            ImageView iconView;
            TextView titleView;

            public CardInfoGridViewHolder(final View itemView, InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);
                clickListener = listener;
                iconView = (ImageView) itemView.findViewById(R.id.itemCardinfoImage);
                titleView = (TextView) itemView.findViewById(R.id.itemCardinfoText);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the holder's current position, which the activity's switch maps
                        // to a destination.
                        listener.OnClickListener(itemView, CardInfoGridViewHolder.this.getPosition());
                    }
                });
            }
        }
    }

}
