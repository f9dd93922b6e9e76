/*
 * Runs a checkout screen that collects one or more payments against an order total taken from the
 * launching Intent. Payment methods are fetched from the server into styleList. The on-screen
 * keypad fills edInput, and confirming an amount moves the selected method from styleList into the
 * payment list; deleting a line moves it back. The shared totals yfPrice, sfPrice, mlPrice and
 * zlPrice are recomputed through initZL after each change. Submitting checks that the payments
 * balance the order before sending them as a delimited string.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.ShouKuan;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.R2;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.DialogNPV;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.Shopping;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.DecimalUtil;
import com.taltadex.zzsk.baijialibrary.Manager.DoubleUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ShowMessageDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述：收款详情
 */
public class ReceivablesDetailsActivity extends BaseActivity {
    @BindView(R2.id.recycleviewMy)
    RecyclerView recycleviewMy;/*收款列表*/
    @BindView(R2.id.ed_input)
    EditText edInput;/*输入的金额*/
    @BindView(R2.id.te_OrderPrice)
    TextView teOrderPrice;/*订单总价*/
    @BindView(R2.id.checkBox)
    CheckBox checkBox;/*是否抹零*/
    @BindView(R2.id.tePay)
    TextView tePay;/*支付方式*/
    @BindView(R2.id.te_price)
    TextView tePrice;/*实付*/
    @BindView(R2.id.te_moLing)
    TextView teMoLing;/*抹零价*/
    /**
     * Renders the entries of list, so list must be changed only together with the matching notify
     * calls.
     */
    private JSAdapter adapter;/*收款列表*/
    private DialogNPV dialogNPV;
    /**
     * Mirror of edInput kept current by the TextWatcher; all keypad logic reads this rather than
     * the view.
     */
    private String inputValue = "";/*输入的值*/
    /**
     * Payments already entered, newest first. Each entry is a Shopping object moved out of
     * styleList, so a method can appear here at most once.
     */
    private ArrayList<Shopping> list = new ArrayList<>();/*付款列表*/
    /**
     * Payment methods not yet used. It stays empty until the asynchronous request in initStyleList
     * returns.
     */
    private List<Shopping> styleList = new ArrayList<>();/*支付方式列表*/
    /**
     * Index into styleList of the currently selected method; it is reset to 0 whenever it would
     * run past the end.
     */
    private int scount = 0;/*下标*/
    private float allPrice = 0;/*总价*/
    private String billno;
    /**
     * Amount due: allPrice, or the adjusted value while the rounding checkbox is ticked.
     */
    private float yfPrice = 0;/*应收价格*/
    /**
     * Running sum of the entered payment amounts.
     */
    private float sfPrice = 0;/*实付价格*/
    /**
     * Change owed, sfPrice minus yfPrice; it is zero or negative while underpaid.
     */
    private float zlPrice = 0;/*找零*/
    /**
     * Rounding adjustment, yfPrice minus allPrice, or 0 when the checkbox is off.
     */
    private float mlPrice = 0;/*抹零*/
    /**
     * When true, the next keypad digit replaces the whole field instead of appending to it. This
     * lets the pre-filled amount be overwritten by typing.
     */
    private boolean isQuanXuan = true;
    /**
     * Sent as the first argument of the settlement call; it switches to the cart variant when the
     * Intent carries an "intent" extra.
     */
    private String type = "结算";

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_receivables_details);
        // Binding must follow setContentView, or the @BindView fields would not be found in the
        // layout.
        ButterKnife.bind(this);
        setTitleTextView("收款");
    }

    @Override
    public void initDates() {
        super.initDates();
        allPrice = getIntent().getFloatExtra("allprice", 0f);
        billno = getIntent().getStringExtra("billno");
        // Only the presence of this extra matters; its value is never read.
        String intent = getIntent().getStringExtra("intent");
        if (intent != null)
            type = "购物车结算";
        yfPrice = allPrice;
        teOrderPrice.setText("订单总价: ￥" + allPrice + "\n应　　付: ￥" + yfPrice);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                /*明细为空，或明细中有支持抹零的支付方式时才可抹零*/
                boolean b = list.isEmpty();
                // Rounding is allowed if list is empty or if any entry's method has ISMICPAY "Y".
                for (Shopping s : list)
                    if (s.getISMICPAY().equals("Y")) {
                        b = true;
                        break;
                    }
                if (b)
                    if (isChecked) {
                        // The rounded amount due comes from DoubleUtils.getDoubleSSWR1; mlPrice is
                        // then the rounded difference from the real total.
                        yfPrice = DoubleUtils.getDoubleSSWR1(allPrice);
                        mlPrice = DoubleUtils.getDoubleSSWR(DecimalUtil.sub(yfPrice, allPrice));
                        teOrderPrice.setText("订单总价: ￥" + allPrice + "\n应　　付: ￥" + yfPrice);
                        teMoLing.setText("抹\u2000零\u2000价￥：" + mlPrice);
                        // Change and the suggested remaining amount depend on yfPrice, so they are
                        // recomputed after it changes.
                        initZL();
                    } else {
                        yfPrice = allPrice;
                        mlPrice = 0;
                        teOrderPrice.setText("订单总价: ￥" + allPrice + "\n应　　付: ￥" + yfPrice);
                        teMoLing.setText("抹\u2000零\u2000价￥：0");
                        initZL();
                    }
                else {
                    ShowUtils.showToast("明细内支付方式不支持抹零");
                    // Reverts the tick. CompoundButton does not re-notify listeners from inside
                    // their own callback, so this does not recurse.
                    checkBox.setChecked(!isChecked);
                }
            }
        });
        // With no input type, the soft keyboard does not edit the field; text arrives only through
        // setText from the keypad buttons.
        edInput.setInputType(InputType.TYPE_NULL);
        recycleviewMy.setLayoutManager(new LinearLayoutManager(AppManager.context));
        adapter = new JSAdapter();
        recycleviewMy.setAdapter(adapter);
        // The request is asynchronous, so styleList can still be empty while the user interacts;
        // teSure and showDialog both handle that case.
        initStyleList();
        edInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Captures every change, including programmatic setText calls from the keypad and
                // from initZL.
                inputValue = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Set after the watcher is attached, so inputValue also starts as the amount due.
        edInput.setText(String.valueOf(yfPrice));
    }

    @OnClick({R2.id.te0, R2.id.te1, R2.id.te2, R2.id.te3, R2.id.te4,
            R2.id.te5, R2.id.te6, R2.id.te7, R2.id.te8, R2.id.te9,
            R2.id.teDian, R2.id.teQC, R2.id.teSure, R2.id.teSubmit,
            R2.id.imageDelete, R2.id.tePay})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.te0) {
            setEdValue("0");
        } else if (id == R.id.te1) {
            setEdValue("1");
        } else if (id == R.id.te2) {
            setEdValue("2");
        } else if (id == R.id.te3) {
            setEdValue("3");
        } else if (id == R.id.te4) {
            setEdValue("4");
        } else if (id == R.id.te5) {
            setEdValue("5");
        } else if (id == R.id.te6) {
            setEdValue("6");
        } else if (id == R.id.te7) {
            setEdValue("7");
        } else if (id == R.id.te8) {
            setEdValue("8");
        } else if (id == R.id.te9) {
            setEdValue("9");
        } else if (id == R.id.teQC) {
            edInput.setText("");
        } else if (id == R.id.teDian) {
            // A decimal point is ignored on an empty field or when one is already present.
            if (inputValue.length() == 0 || inputValue.indexOf(".") >= 0) return;
            setEdValue(".");
        } else if (id == R.id.teSure) {
            isQuanXuan = true;
            // An empty or zero amount turns this button into a method selector. It advances scount
            // and wraps to 0, so with three methods it cycles 0, 1, 2, 0.
            if (inputValue.isEmpty() || Float.parseFloat(inputValue) == 0 || styleList.size() <= 0) {
                scount++;
                if (scount >= styleList.size())
                    scount = 0;
                tePay.setText(styleList.size() == 0 ? "支付方式:　　" : ("支付方式:　　" + styleList.get(scount).getPROMNAME()));
            } else if (Float.parseFloat(inputValue) < 10000000) {
                if (styleList.size() != 0)
                    initPrice(Float.parseFloat(inputValue), true, null);
            } else {
                ShowUtils.showToast("数值过大，收款失败");
            }
        } else if (id == R.id.teSubmit) {
            // Paid must cover due, and paid minus rounding minus change must equal the order
            // total. For example, with no rounding, total 100 and payments of 120 give change 20,
            // and 120 - 0 - 20 = 100, so the order is submitted.
            if (sfPrice >= yfPrice) {
                if (DoubleUtils.getDoubleSSWR(sfPrice - mlPrice - zlPrice) == DoubleUtils.getDoubleSSWR(allPrice))
                    submitOrder();
                else
                    ShowUtils.showToast("实付金额与订单总额不符");
            } else
                ShowUtils.showToast("实付金额与应付金额不符");
        } else if (id == R.id.imageDelete) {
            // Clears the replace-on-type flag, so a backspace edits the current text instead of
            // the next digit wiping it.
            isQuanXuan = false;
            jPDelete();
        } else if (id == R.id.tePay) {
            showDialog();
        }
    }

    /*输入
     */
    private void setEdValue(String number) {
        if (isQuanXuan) {
            edInput.setText(number);
            isQuanXuan = false;
        } else
            edInput.setText(inputValue + number);
    }

    /***
     * 提交收款：支付方式|支付方式名称|金额,支付方式|支付方式名称|金额
     */
    private void submitOrder() {
        // Builds entries of the form "id|name|amount" joined by commas, for example
        // "A|Cash|50.0,B|Card|30.0". The trailing comma is cut off; an empty list sends an empty
        // string.
        StringBuilder stringBuilder = new StringBuilder();
        if (list.size() > 0) {
            for (Shopping shopping : list) {
                stringBuilder.append(shopping.getCardID());
                stringBuilder.append("|");
                stringBuilder.append(shopping.getPROMNAME());
                stringBuilder.append("|");
                stringBuilder.append(shopping.getNum());
                stringBuilder.append(",");
            }
            stringBuilder = new StringBuilder(stringBuilder.substring(0, stringBuilder.length() - 1));
        }
        // Rounding and change amounts are passed separately from the payment lines.
        new GetUrlValue(AppManager.activity).setSettlement(type, "", billno, stringBuilder.toString(), mlPrice, zlPrice, new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    // The server's message is read from Msg_info[0][0].TS; any missing level
                    // throws and is reported as a parse error.
                    final String message = jsonObject.getJSONArray("Msg_info").getJSONArray(0).getJSONObject(0).getString("TS");
                    new Promptdialog(AppManager.activity, message, new ShowMessageDialog.OnYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // The screen closes only when the message contains "成功"; any other
                            // text just dismisses the prompt.
                            if (message.indexOf("成功") != -1) {
                                ReceivablesDetailsActivity.this.finish();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    ShowUtils.showToast("返回数据解析错误");
                }
            }
        });
    }

    /*找零
     */
    private void initZL() {
        // Change is the rounded difference of paid minus due. For example, due 100 and paid 120
        // show change 20.
        zlPrice = DoubleUtils.getDoubleSSWR(DecimalUtil.sub(sfPrice, yfPrice));
        if (zlPrice <= 0) {
            tePrice.setText("实　　付: ￥" + sfPrice + "\n找　　零: ￥0");
            // While underpaid, the field is pre-filled with the remaining balance. For example,
            // due 100 and paid 60 give 40.0.
            edInput.setText(String.valueOf(DoubleUtils.getDoubleSSWR(DecimalUtil.sub(yfPrice, sfPrice))));
        } else
            tePrice.setText("实　　付: ￥" + sfPrice + "\n找　　零: ￥" + zlPrice);
    }

    /*添加或撤回一笔收款
     */
    private void initPrice(float price, boolean isPush, Shopping shopping) {
        if (isPush) {
            // Overpaying is rejected unless the selected method has ISYXZL "Y", which allows
            // giving change.
            if (!(DoubleUtils.getDoubleSSWR(DecimalUtil.add(sfPrice, price)) <= yfPrice) && !styleList.get(scount).getISYXZL().equals("Y")) {
                ShowUtils.showToast("输入金额与应收金额不符，请重新输入");
                return;
            }
            // The placeholder text, set after every recorded payment, marks that no method is
            // currently chosen.
            if (!tePay.getText().toString().equals("请选择支付方式")) {
                sfPrice = DoubleUtils.getDoubleSSWR(DecimalUtil.add(sfPrice, price));
                Shopping s = styleList.get(scount);
                // The stored amount is parsed again from inputValue and rounded; it is not taken
                // from the price argument.
                s.setNum("" + DoubleUtils.getDoubleSSWR(Float.parseFloat(inputValue)));
                list.add(0, s);
                adapter.notifyItemInserted(0);
                adapter.notifyItemRangeChanged(0, list.size());
                // The method leaves styleList once used. scount is clamped afterwards, because
                // removing the last element would leave it out of range.
                styleList.remove(scount);
                if (styleList.size() <= scount)
                    scount = 0;
                tePay.setText("请选择支付方式");
            } else
                ShowUtils.showToast("未选择支付方式");
        } else {
            // Undo path: the method returns to the end of styleList and becomes the selected one
            // again, and its amount is subtracted from sfPrice.
            styleList.add(shopping);
            tePay.setText("支付方式:　　" + shopping.getPROMNAME());
            scount = styleList.size() - 1;
            sfPrice = DoubleUtils.getDoubleSSWR(DecimalUtil.sub(sfPrice, price));
        }
        initZL();
    }

    /**
     * 输入的值删除
     */
    private void jPDelete() {
        try {
            // Removes one trailing character; on an empty field nothing happens.
            if (!inputValue.isEmpty())
                edInput.setText(inputValue.substring(0, inputValue.length() - 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*收款列表
     */
    private class JSAdapter extends RecyclerView.Adapter<JSAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_onetext_delete, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Each row shows the method name followed by its recorded amount.
            holder.nameText.setText(list.get(position).getPROMNAME() + "　￥" + list.get(position).getNum());
            holder.deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // initPrice must run before the removal, because it reads the entry at
                        // position and puts it back into styleList.
                        initPrice(Float.parseFloat(list.get(position).getNum()), false, list.get(position));
                        isQuanXuan = true;
                        list.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(0, list.size());
                    } catch (Exception e) {
                        e.printStackTrace();
                        ShowUtils.showToast("删除失败");
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView nameText;
            ImageView deleteImage;

            public ViewHolder(View itemView) {
                super(itemView);
                nameText = (TextView) itemView.findViewById(R.id.teName);
                deleteImage = (ImageView) itemView.findViewById(R.id.imageDelete);
            }
        }
    }

    /*支付方式列表
     */
    private void showDialog() {
        if (styleList.size() > 0) {
            if (dialogNPV == null)
                dialogNPV = new DialogNPV(this);
            // The button toggles the dialog: a second tap dismisses it instead of reopening it.
            if (dialogNPV.isShowing())
                dialogNPV.dismiss();
            else {
                dialogNPV.setCancelable(true);
                dialogNPV.setCanceledOnTouchOutside(true);
                dialogNPV.show();
                dialogNPV.initNPV("支付方式", styleList, "关闭");
                dialogNPV.setDissMiss(new InterfaceUtils.GetIntergerValue() {
                    @Override
                    public void IntergerValue(int s) {
                        // The picked index comes from the dialog's list, which is built from
                        // styleList, so it indexes styleList directly.
                        scount = s;
                        tePay.setText("支付方式:　　" + styleList.get(scount).getPROMNAME());
                    }
                }, new InterfaceUtils.GetIntergerValue() {
                    @Override
                    public void IntergerValue(int DismISS) {

                    }
                });
            }
        } else
            ShowUtils.showToast("没有更多支付方式啦");
    }

    /*获取支付列表
     */
    private void initStyleList() {
        new GetUrlValue(AppManager.activity).setSettlement("付款方式", "", "", "", 0, 0, new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    // Each element of Msg_info[0] describes one payment method. A missing field
                    // aborts parsing, and only the methods added before it are kept.
                    JSONArray jsonArray = jsonObject.getJSONArray("Msg_info").getJSONArray(0);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        Shopping shopping = new Shopping();
                        shopping.setCardID(jsonObject1.getString("PAYMETID"));/*支付方式*/
                        shopping.setPROMNAME(jsonObject1.getString("PAYMETNAME"));/*支付方式名称*/
                        shopping.setISALIPAY(jsonObject1.getString("ISALIPAY"));
                        shopping.setISMICPAY(jsonObject1.getString("ISMICPAY"));
                        shopping.setISYXZL(jsonObject1.getString("ISYXZL"));
                        styleList.add(shopping);
                    }
                    // Selects the first returned method by default, which matches the initial
                    // scount of 0.
                    if (styleList.size() > 0)
                        tePay.setText("支付方式:　　" + styleList.get(0).getPROMNAME());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
