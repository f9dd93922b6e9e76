/*
 * Shows a member-card hub screen made of a search box and a three-cell grid of shortcuts. onCreate
 * inflates the layout and binds the grid. It then runs init, which finds the search box and
 * attaches the input filter, before initDate, which sets the title, closes the keyboard on that
 * box and fills the grid. Grid taps open member analysis, the user's own member list or member
 * issuing, and the search button opens MemberDataActivity with the typed text. The adapter loads
 * its icons through the context field that onCreate sets.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan;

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

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.MemberDataActivity;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.General;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.Manager.SoftKeyboardUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CardInfoActivity extends BaseActivity {

    //输入框
    private EditText cardEdtext = null;

    /**
     * Grid rows built by setGridValue from cardIcons and cardNames; the adapter reads this list
     * directly for its size and for binding.
     */
    private List<General> mList;

    @BindView(R.id.recycleview_my)
    RecyclerView recyclerView;

    List<String> stringList;

    //正则表达式
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Removes every match of a character that is not a letter or digit followed directly
            // by a hyphen, then trims both ends. For example "ab -c" becomes "abc", while "ab-c"
            // stays as is because 'b' is alphanumeric. The setText below re-enters this watcher,
            // but that second pass finds nothing to remove and stops.
            String str = cardEdtext.getText().toString();
            String regEx  = "[^a-zA-Z0-9]-";
            Pattern p   =   Pattern.compile(regEx);
            Matcher m   =   p.matcher(str);
            String  addStr=  m.replaceAll("").trim();
            if  (!str.equals(addStr)){
                cardEdtext.setText(addStr);
                // Puts the cursor after the last character of the cleaned text.
                cardEdtext.setSelection(addStr.length());
            }
        }
        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Parallel to cardNames: index i of both arrays forms grid cell i, and that index is the pos
     * the click switch in setGridValue dispatches on, so all three must keep the same order.
     */
    int[] cardIcons = {R.mipmap.cardfx, R.mipmap.mycard, R.mipmap.addcard};
    String[] cardNames = { "会员分析", "我的会员", "添加会员"};

    private void init(){
        stringList = new ArrayList<>();
        titltimage(0);
        cardEdtext = (EditText) findViewById(R.id.selectEdtext);
        cardEdtext.setHint("精确查询会员");
        cardEdtext.addTextChangedListener(textWatcher);
        // This resource string replaces the literal hint set two lines earlier.
        cardEdtext.setHint(getResources().getString(R.string.chaxunhuiyuan));
    }

    private void initDate(){
        TextVisivle(getResources().getString(R.string.huiyuanxinxi));
        SoftKeyboardUtils.closeJianPan(cardEdtext);
        setGridValue();
    }

    //初始化recycleview
    private void setGridValue(){
        try{
            mList = new ArrayList<>();
            // The loop is bounded by cardIcons' length and indexes cardNames with the same i, so
            // cardNames must be at least as long.
            for(int i = 0; i<cardIcons.length; i++){
                General general = new General();
                general.setResImageld(cardIcons[i]);
                general.setName(cardNames[i]);
                mList.add(general);
            }
            // Three columns, so the three entries fill exactly one row.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            CardInfoGridAdapter adapter = new CardInfoGridAdapter();
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // Each holder copies the listener in its constructor, so it has to be set before
            // holders are created; here it is set in the same call as setAdapter.
            adapter.setOnItemClick(new InterfaceUtils.OnItemClicklistener() {
                @Override
                public void OnClickListener(View v, int pos) {
                    switch (pos){
                        case 0:
                            startActivity(new Intent(CardInfoActivity.this, MemberAnalysisActivity.class));
                            ActivityAnima(0);
                            break;
                        case 1:
                            // The title is the stored user name plus the suffix 的会员, and isMy=true
                            // is passed with it.
                            startActivity(new Intent(CardInfoActivity.this, MembAnalysisLableCensesActivity.class)
                                    .putExtra("title",MyUserManager.getMyInfo("myusername")+"的会员")
                                    .putExtra("isMy",true));
                            ActivityAnima(0);
                            break;
                        case 2:
                            // Unlike the other two entries, this one plays no transition
                            // animation.
                            startActivity(new Intent(CardInfoActivity.this, MemberIssuingActivity.class));
                            break;
                        default:
                            break;
                    }

                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Recycleview适配器
     */
    private class CardInfoGridAdapter extends RecyclerView.Adapter <CardInfoGridAdapter.CardInfoGridViewHolder>{
        /**
         * Handed to each holder when it is created; changing it afterwards does not reach holders
         * that already exist.
         */
        InterfaceUtils.OnItemClicklistener itemClickListener;
        @Override
        public CardInfoGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CardInfoGridViewHolder viewHolder = new CardInfoGridViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_bj_cardinfo_gridview, parent, false), this.itemClickListener);
            return viewHolder;
        }
        @Override
        public void onBindViewHolder(CardInfoGridViewHolder holder, int position) {
            // Loads the drawable resource id stored in General, through the activity's context
            // field.
            Picasso.with(context).load(mList.get(position).getResImageld()).into(holder.imageView);
            holder.textView.setText(mList.get(position).getName());
        }
        @Override
        public int getItemCount() {
            return mList.size();
        }

        public void setOnItemClick(InterfaceUtils.OnItemClicklistener listener){
            this.itemClickListener = listener;
        }
        public class CardInfoGridViewHolder extends RecyclerView.ViewHolder{

            ImageView imageView;

            TextView textView;

            InterfaceUtils.OnItemClicklistener itemClickListener;

            public CardInfoGridViewHolder (final View itemView, final InterfaceUtils.OnItemClicklistener listener){
                super(itemView);

                this.itemClickListener = listener;

                imageView = (ImageView) itemView.findViewById(R.id.itemCardinfoImage);
                textView = (TextView) itemView.findViewById(R.id.itemCardinfoText);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View b) {
                        // Calls the listener given to the constructor with the holder's position
                        // at click time.
                        listener.OnClickListener(itemView, getPosition());
                    }
                });


            }
        }

    }

    /**
     * 查询一个用户
     * @param view
     */
    public void SelectBtn(View view){
        // Whitespace counts as input: only an exactly empty string is rejected with the toast.
        String selectVip = cardEdtext.getText().toString();
        if(selectVip.equals("")){
            Toast(getResources().getString(R.string.shurubunengweikong));
        }else{
            // The typed text is passed under the key "value".
            startActivity(new Intent(this, MemberDataActivity.class).putExtra("value", selectVip));
        }
        // Runs on both branches, so the keyboard closes whether or not a search starts.
        SoftKeyboardUtils.closeJianPan(cardEdtext);
    }

    @Override
    public void main_back(View view) {
        this.finish();
        SoftKeyboardUtils.closeJianPan(cardEdtext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The grid's adapter loads its icons with this context, which BaseActivity leaves unset.
        context = this;
        setContentView(R.layout.activity_bj_card_info);
        ButterKnife.bind(this);

        // onCreate already runs on the UI thread, so the runnable executes at once. init must come
        // before initDate because initDate uses cardEdtext.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
                initDate();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with titltimage(0) in init.
        titltimage(1);
        cardEdtext = null;
        System.gc();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

}
