/*
 * Builds an editable list of search conditions from the static JSON in TextBean.searchJson.
 * initList parses it into three lists: leftList and rightList hold the choices for the two labels,
 * and list gets one row per "edhint" entry. The inner adapter reads and changes these activity
 * fields directly. Each row's text field writes its value back into that row's Custom through the
 * view tag. The row's button adds a row or deletes one, depending on the row's isAdd flag.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.custom;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter.CustomAdapter;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.Custom;
import com.taltadex.zzsk.baijialibrary.Bean.TextBean;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.popuwindow.DropDownPopuUtils;
import com.taltadex.zzsk.baijialibrary.interfaces.OnItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomSearchActivity extends BaseActivity {
    /**
     * This is the adapter's backing data, one Custom per visible row. Any change to it must be
     * followed by a notify call.
     */
    private ArrayList<Custom> list = new ArrayList<>();//默认条件
    /**
     * The choices for each row's right label, filled once in initList.
     */
    private ArrayList<Custom> rightList = new ArrayList<>();
    /**
     * The choices for each row's left label, filled once in initList.
     */
    private ArrayList<Custom> leftList = new ArrayList<>();
    private CustomAdapter customAdapter;
    @BindView(R.id.linear)
    LinearLayout linearLayout;
    @BindView(R.id.recycleview_my)
    RecyclerView recycleviewMy;

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_custom_search);
        ButterKnife.bind(this);
        setTitleTextView("报表查询");
    }

    private void initList() {
        // Any exception is only logged, and the sections parse in order: left, right, edhint. For
        // example, a missing "right" key leaves leftList filled but rightList and list empty.
        try {
            JSONArray msg_info = new JSONObject(TextBean.searchJson)
                    .getJSONArray("Msg_info");
            // Only the first element of Msg_info is read.
            JSONObject jsonObject = msg_info.getJSONObject(0);
            //左侧的select
            JSONArray left = jsonObject.getJSONArray("left");
            for (int i = 0; i < left.length(); i++) {
                JSONObject jsonObject1 = left.getJSONObject(i);
                Custom custom = new Custom(jsonObject1.getString("name"));
                leftList.add(custom);
            }
            //右侧的select
            JSONArray right = jsonObject.getJSONArray("right");
            for (int i = 0; i < right.length(); i++) {
                JSONObject jsonObject1 = right.getJSONObject(i);
                Custom custom = new Custom(jsonObject1.getString("name"));
                rightList.add(custom);
            }
            //中间的edittext
            JSONArray editext = jsonObject.getJSONArray("edhint");
            for (int i = 0; i < editext.length(); i++) {
                JSONObject jsonObject1 = editext.getJSONObject(i);
                // Rows built here pass true where addItem passes false.
                Custom custom = new Custom("=", "并且", "", true, jsonObject1.getString("name"));
                list.add(custom);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initDates() {
        super.initDates();
        // Must run before setAdapter so that getItemCount already sees the rows.
        initList();
        recycleviewMy.setLayoutManager(new LinearLayoutManager(AppManager.context));
        recycleviewMy.setAdapter(new CAdapter());
    }

    public class CAdapter extends RecyclerView.Adapter<CAdapter.ViewHolder> {

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;
            public TextView textView2;
            public EditText editText;
            public ImageView imageView;

            public ViewHolder(View v) {
                super(v);
                textView = (TextView) v.findViewById(R.id.teL);
                textView2 = (TextView) v.findViewById(R.id.teR);
                editText = (EditText) v.findViewById(R.id.edValue);
                // The watcher is attached once per holder. It writes to whichever Custom is in the
                // tag at that moment, so after the holder is rebound, edits go to the new row.
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The check skips the write while the tag is still null, before the first
                        // bind.
                        Object tag = editText.getTag();
                        if (tag instanceof Custom) {
                            ((Custom) tag).setEdValue(s.toString());
                        }
                    }
                });
                imageView = (ImageView) v.findViewById(R.id.imDe);
            }
        }

        // 创建新View，被LayoutManager所调用
        @Override
        public CAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                      int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.custom_bj_search_report, viewGroup, false);
            CAdapter.ViewHolder vh = new CAdapter.ViewHolder(view);
            return vh;
        }

        // 将数据与界面进行绑定的操作
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final Custom custom = list.get(position);
            holder.textView2.setText(custom.getTeRight());
            holder.editText.setHint(custom.getEdHint());
            // The tag is set before setText because setText triggers the watcher. In the other
            // order, the previous row's Custom would receive this row's text.
            holder.editText.setTag(custom);
            holder.editText.setText(custom.getEdValue());
            holder.textView.setText(custom.getTeLeft());
            // isAdd chooses the add icon on a blue-filled background or the delete icon on a
            // red-filled background.
            if (custom.isAdd()) {
                Picasso.with(AppManager.context).load(R.drawable.ic_add_white_24dp).into(holder.imageView);
                holder.imageView.setBackgroundResource(R.drawable.bk_shixin_tianlan);
            } else {
                Picasso.with(AppManager.context).load(R.drawable.ic_delete_white_24dp).into(holder.imageView);
                holder.imageView.setBackgroundResource(R.drawable.bk_shixin_red);
            }
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (custom.isAdd()) {
                        // Copies the field's current text into the row before the list shifts.
                        list.get(position).setEdValue(holder.editText.getText().toString());
                        // The new row is inserted at this index, which pushes the tapped row down
                        // by one.
                        addItem(position);
                    } else {
                        deleItem(position);
                    }
                }
            });
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DropDownPopuUtils utils = new DropDownPopuUtils(holder.textView, leftList, new OnItemClickListener() {
                        @Override
                        public void onClick(View view, int index) {
                            // Stores the text the label shows when an item is picked; the index is
                            // not used.
                            list.get(position).setTeLeft(holder.textView.getText().toString());
                        }
                    });
                    utils.show();
                }
            });
            holder.textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With exactly two choices, a tap toggles between them. Text equal to the
                    // first choice switches to the second, and any other text switches to the
                    // first. With fewer than two choices, nothing happens.
                    if (rightList.size() == 2) {
                        String string = holder.textView2.getText().toString();
                        if (string.equals(rightList.get(0).getName())) {
                            holder.textView2.setText(rightList.get(1).getName());
                        } else {
                            holder.textView2.setText(rightList.get(0).getName());
                        }
                        list.get(position).setTeRight(holder.textView2.getText().toString());
                    } else if (rightList.size() > 2) {
                        DropDownPopuUtils utilsR = new DropDownPopuUtils(holder.textView2, rightList, new OnItemClickListener() {
                            @Override
                            public void onClick(View view, int index) {
                                list.get(position).setTeRight(holder.textView2.getText().toString());
                            }
                        });
                        utilsR.show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        //添加于删除
        public void addItem(int position) {
            // The new row copies the hint of the row currently at this index and starts with an
            // empty value.
            list.add(position, new Custom("=", "并且", "", false,
                    list.get(position).getEdHint()));
            notifyItemInserted(position);
            // Rebinding every row from this index to the end refreshes the positions the listeners
            // captured. For example, adding at index 2 of 3 rows gives 4 rows and rebinds indexes
            // 2 and 3.
            notifyItemRangeChanged(position, list.size() - position);
        }

        public void deleItem(int position) {
            // Deleting index 1 of 4 rows leaves 3 rows, and the range call then rebinds indexes 1
            // and 2.
            list.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, list.size() - position);
        }
    }
}
