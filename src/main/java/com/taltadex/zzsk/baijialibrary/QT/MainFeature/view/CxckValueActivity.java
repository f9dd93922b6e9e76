/*
 * Shows the result of a query in a pull-to-refresh list that the user can switch between a summary
 * view and a detail view. initView binds the layout and the floating button. initDate then reads
 * seven values from the launching Intent into queryParams, starts the button fade and sends the
 * first request. doPost builds a JSON body from those values and posts it; its callback stores the
 * response in lastResult and passes it to arrayHZ or arrayMX according to mghz. Both parsers
 * refill the shared myList and install a new adapter, and a tap on any row brings the floating
 * button back before it fades again on the shared handler.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.Urls;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.BaseActivity;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.bean.TypeBean;
import com.taltadex.zzsk.baijialibrary.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CxckValueActivity extends BaseActivity {

    /**
     * Holds the Intent extras in a fixed order, and every reader indexes them by position: 0 mdid,
     * 1 qyid, 2 Sdate, 3 Edate, 4 billcode, 5 fl, 6 lx. doPost, getNetValue and arrayHZ all read
     * by index, so the order of adds in initDate must not change.
     */
    List<String> queryParams = new ArrayList<String>();
    /**
     * Carries the fade steps of removeBtn; this is the handler given to handlernull in onDestroy.
     */
    Handler handler = new Handler();
    /**
     * The delay before the button fade starts. The pull-to-refresh delay is the separate 1500 ms
     * below.
     */
    int fadeDelay = 5000;
    XRecyclerView recyclerView;
    InitMySwipRecycle mySwipRecycle;
    /**
     * Selects the current view: 0 for summary through arrayHZ and 1 for detail through arrayMX. It
     * is also the index into the Msg_info array, so a response must hold at least mghz + 1 inner
     * arrays.
     */
    int mghz = 0;
    /**
     * One shared row list: each parser clears and refills this same instance, so any adapter built
     * on it sees rows as they are added.
     */
    List<TypeBean> myList = new ArrayList<>();
    Button cxFloatbtn;
    /**
     * Pull-to-refresh repeats the last request against requestUrl as getNetValue left it; the URL
     * switch is not run again.
     */
    XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            //延时后重新请求数据
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doPost(requestUrl);
                    // Called as soon as doPost returns, not from the response callback, so the
                    // refresh indicator stops independently of when the response is handled.
                    recyclerView.refreshComplete();
                }
            }, 1500);
        }

        @Override
        public void onLoadMore() {
        }
    };
    /**
     * Current background alpha of the floating button, going from 255 (opaque) down to 0 in steps
     * of 15.
     */
    int cxbtnAlpha = 255;
    /**
     * One fade step: it applies the current alpha, then either reschedules itself 200 ms later
     * with alpha 15 lower, or hides the button. Trace: 255, 240, ... 15 are each applied with a
     * reschedule (17 steps), and the run that applies 0 hides the button, so the fade lasts 17 ×
     * 200 = 3400 ms after fadeDelay.
     */
    Runnable removeBtn = new Runnable() {
        @Override
        public void run() {

            cxFloatbtn.getBackground().setAlpha(cxbtnAlpha);
            // With a threshold of 14, alpha 15 still schedules one more step down to 0. Because
            // the value is applied before it is lowered, 0 is shown on the final run that hides
            // the button.
            if (cxbtnAlpha > 14) {
                handler.postDelayed(removeBtn, 200);
                cxbtnAlpha = cxbtnAlpha - 15;
            } else {
                cxFloatbtn.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Stays empty until getNetValue matches lx "0", "1" or "2"; any other lx leaves it unchanged.
     */
    String requestUrl = "";
    /**
     * Never reset between calls, so the null-to-empty pass in doPost scans the list only on the
     * first call. Later calls find paramIndex equal to the list size and skip the loop.
     */
    int paramIndex = 0;
    /**
     * The last response handed to doPost's callback. The floating button re-renders from it when
     * switching views instead of sending a new request, and only sends a request while this is
     * still null.
     */
    JSONObject lastResult;

    /**
     * Schedules the first fade step fadeDelay ms after initDate calls this, whether or not a
     * response has arrived.
     */
    private void JiShiQi() {
        handler.postDelayed(removeBtn, fadeDelay);
    }

    private void arrayHZ(JSONObject jsonObject) {
        myList.clear();
        // Replaces the adapter of the previous view before refilling, so rows already held by a
        // detail adapter are never bound while the list fills with summary beans.
        mySwipRecycle.setAdapter(new HeadAdapter(CxckValueActivity.this, myList));
        try {
            // getJSONArray and getString throw JSONException when a key is missing. The parse then
            // stops, and rows already added stay in myList, read by the adapter set above.
            JSONArray jsonArray = jsonObject.getJSONArray("Msg_info").getJSONArray(mghz);
            // The count comes from the array length, so the toast shows the full count even if a
            // later row fails to parse.
            myBToast("共检索到" + jsonArray.length() + "条信息");

            for (int i = 0; i < jsonArray.length(); i++) {
                TypeBean typebean = new TypeBean();
                JSONObject object = jsonArray.getJSONObject(i);
                typebean.setZonename(object.getString("ZONENAME"));
                typebean.setYwy(object.getString("STAFFNAME"));
                typebean.setCzy(object.getString("CAOZYNAME"));
                typebean.setDcjg(object.getString("OUTORGNAME"));
                typebean.setDrjg(object.getString("INORGNAME"));
                typebean.setZdjg(object.getString("ORGNAME"));
                typebean.setDjbh(object.getString("BILLCODE"));
                // Date and time are joined with a full-width space into the single date field.
                typebean.setDate(object.getString("DATES") + "　" + object.getString("ONTIME"));
                typebean.setZy(object.getString("SUMMARIES"));
                typebean.setBz(object.getString("REMARK"));
                typebean.setZt(object.getString("ZT"));
                // The fee fields depend on lx at index 6. For "2", which getNetValue sends to
                // Urls.PSCKFL_URL, only the amount is filled, from TAXAMOUNT, and fyfh stays
                // unset. For other values, both FYFH and FEIYONG are read, so those rows must
                // carry both keys.
                if (!queryParams.get(6).equals("2")) {
                    typebean.setFyfh(object.getString("FYFH"));
                    typebean.setFyje(object.getString("FEIYONG"));
                } else {
                    typebean.setFyje(object.getString("TAXAMOUNT"));
                }
                myList.add(typebean);
            }
            // With zero rows, only the adapter set after clear() is shown, and the toast reports 0.
            if (myList.size() > 0) {

                // A second adapter over the same list: it is the one that carries the click
                // listener. Holders copy clickListener in onCreateViewHolder, so the listener has
                // to be in place before holders are created.
                HeadAdapter adapter = new HeadAdapter(CxckValueActivity.this, myList);
                mySwipRecycle.setAdapter(adapter);
                // A row tap brings the button back to full opacity and schedules the fade again
                // after fadeDelay.
                adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                    @Override
                    public void OnClickListener(View view, int position) {
                        cxbtnAlpha = 255;
                        cxFloatbtn.getBackground().setAlpha(cxbtnAlpha);
                        cxFloatbtn.setVisibility(View.VISIBLE);
                        handler.postDelayed(removeBtn, fadeDelay);
                    }
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log(e.toString());
        }
    }

    /**
     * Summary adapter: it alternates two row layouts by position parity and fills thirteen text
     * views from each TypeBean.
     */
    private static class HeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context mContext;
        private List<TypeBean> mList;

        /**
         * Copied into each holder when the holder is created, so setting it later does not reach
         * holders that already exist.
         */
        InterfaceUtils.OnItemClicklistener clickListener;

        public enum ITEM_TYPE {
            ITEM_TYPE_IMAGE,
            ITEM_TYPE_TEXT,
        }

        public HeadAdapter(Context mContext, List<TypeBean> mList) {
            this.mContext = mContext;
            this.mList = mList;
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Even positions map to ITEM_TYPE_IMAGE and odd positions to ITEM_TYPE_TEXT, and only
            // the ordinal is used. For example, position 3 gives ordinal 1, which selects
            // item_bj_ckcx_white in onCreateViewHolder.
            return (position % 2 == 0 ? ITEM_TYPE.ITEM_TYPE_IMAGE : ITEM_TYPE.ITEM_TYPE_TEXT).ordinal();
        }

        /**
         * The cast holds because onCreateViewHolder returns only HeadViewholder instances.
         */
        public void getholder(RecyclerView.ViewHolder holder, TypeBean bean) {
            HeadViewholder headViewholder = (HeadViewholder) holder;
            headViewholder.zonenameView.setText(bean.getZonename());
            headViewholder.ywyView.setText(bean.getYwy());
            headViewholder.czyView.setText(bean.getCzy());
            headViewholder.dcjgView.setText(bean.getDcjg());
            headViewholder.drjgView.setText(bean.getDrjg());
            headViewholder.zdjgView.setText(bean.getZdjg());
            headViewholder.djbhView.setText(bean.getDjbh());
            headViewholder.dateView.setText(bean.getDate());
            headViewholder.zyView.setText(bean.getZy());
            headViewholder.bzView.setText(bean.getBz());
            headViewholder.ztView.setText(bean.getZt());
            headViewholder.fyfhView.setText(bean.getFyfh());
            headViewholder.fyjeView.setText(bean.getFyje());
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HeadViewholder || holder instanceof HeadViewholder2) {
                TypeBean bean = mList.get(position);
                getholder(holder, bean);
            }
        }

        @Override
        public HeadViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == ITEM_TYPE.ITEM_TYPE_IMAGE.ordinal()) {
                return new HeadViewholder(LayoutInflater.from(mContext).inflate(R.layout.item_bj_ckcx, parent, false), clickListener);
            } else {
                return new HeadViewholder(LayoutInflater.from(mContext).inflate(R.layout.item_bj_ckcx_white, parent, false), clickListener);
            }
        }

        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener clicklistener) {
            this.clickListener = clicklistener;
        }


        /**
         * Looks up the thirteen text views once per holder and forwards a row tap with the
         * holder's position.
         */
        public class HeadViewholder extends RecyclerView.ViewHolder {
            TextView zonenameView, ywyView, czyView, dcjgView, drjgView, zdjgView
                    , djbhView, dateView, zyView, bzView, ztView, fyfhView, fyjeView;
            InterfaceUtils.OnItemClicklistener clickListener;

            public HeadViewholder(final View itemView, final InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);
                this.clickListener = listener;
                zonenameView = (TextView) itemView.findViewById(R.id.teOUTTitle);
                ywyView = (TextView) itemView.findViewById(R.id.teOUTywy);
                czyView = (TextView) itemView.findViewById(R.id.teOUTczy);
                dcjgView = (TextView) itemView.findViewById(R.id.teOUTdcjg);
                drjgView = (TextView) itemView.findViewById(R.id.teOUTdrjg);
                zdjgView = (TextView) itemView.findViewById(R.id.teOUTzdjg);
                djbhView = (TextView) itemView.findViewById(R.id.teOUTdjbh);
                dateView = (TextView) itemView.findViewById(R.id.teOUTrq);
                zyView = (TextView) itemView.findViewById(R.id.teOUTzy);
                bzView = (TextView) itemView.findViewById(R.id.teOUTbz);
                ztView = (TextView) itemView.findViewById(R.id.teOUTzt);
                fyfhView = (TextView) itemView.findViewById(R.id.teOUTfyfh);
                fyjeView = (TextView) itemView.findViewById(R.id.teOUTfyje);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Calls the constructor's listener argument; the clickListener field holds
                        // the same reference.
                        listener.OnClickListener(itemView, getPosition());
                    }
                });
            }
        }

        /**
         * Performs the same view lookups and tap forwarding as HeadViewholder.
         */
        public class HeadViewholder2 extends RecyclerView.ViewHolder {
            TextView zonenameView, ywyView, czyView, dcjgView, drjgView, zdjgView
                    , djbhView, dateView, zyView, bzView, ztView, fyfhView, fyjeView;
            InterfaceUtils.OnItemClicklistener clickListener;

            public HeadViewholder2(final View itemView, final InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);
                this.clickListener = listener;
                zonenameView = (TextView) itemView.findViewById(R.id.teOUTTitle);
                ywyView = (TextView) itemView.findViewById(R.id.teOUTywy);
                czyView = (TextView) itemView.findViewById(R.id.teOUTczy);
                dcjgView = (TextView) itemView.findViewById(R.id.teOUTdcjg);
                drjgView = (TextView) itemView.findViewById(R.id.teOUTdrjg);
                zdjgView = (TextView) itemView.findViewById(R.id.teOUTzdjg);
                djbhView = (TextView) itemView.findViewById(R.id.teOUTdjbh);
                dateView = (TextView) itemView.findViewById(R.id.teOUTrq);
                zyView = (TextView) itemView.findViewById(R.id.teOUTzy);
                bzView = (TextView) itemView.findViewById(R.id.teOUTbz);
                ztView = (TextView) itemView.findViewById(R.id.teOUTzt);
                fyfhView = (TextView) itemView.findViewById(R.id.teOUTfyfh);
                fyjeView = (TextView) itemView.findViewById(R.id.teOUTfyje);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnClickListener(itemView, getPosition());
                    }
                });
            }
        }
    }

    /**
     * Detail adapter: it uses the same parity-based layout choice as HeadAdapter, but with the
     * item_bj_ckcx_mingxi layouts and sixteen text views held by position in a list.
     */
    private static class HeadMXAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context mContext;
        private List<TypeBean> mList;

        InterfaceUtils.OnItemClicklistener clickListener;

        public enum ITEM_TYPE {
            ITEM_TYPE_IMAGE,
            ITEM_TYPE_TEXT,
        }

        public HeadMXAdapter(Context mContext, List<TypeBean> mList) {
            this.mContext = mContext;
            this.mList = mList;
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return (position % 2 == 0 ? ITEM_TYPE.ITEM_TYPE_IMAGE : ITEM_TYPE.ITEM_TYPE_TEXT).ordinal();
        }

        /**
         * Each index here is the position at which the holder constructor added that view, e.g. 7
         * is teCkcxMX_spmc and 13 is teCkcxMX_kcje. Reordering the adds in the constructor changes
         * which field lands in which view.
         */
        public void getholder(RecyclerView.ViewHolder holder, TypeBean bean) {
            HeadViewholder headViewholder = (HeadViewholder) holder;
            headViewholder.textViews.get(0).setText(bean.getZonename());
            headViewholder.textViews.get(1).setText(bean.getShopname());
            headViewholder.textViews.get(2).setText(bean.getDjbh());
            headViewholder.textViews.get(3).setText(bean.getLx());
            headViewholder.textViews.get(4).setText(bean.getPh());

            headViewholder.textViews.get(5).setText(bean.getHw());
            headViewholder.textViews.get(6).setText(bean.getHzjg());
            headViewholder.textViews.get(7).setText(bean.getGoodsname());
            headViewholder.textViews.get(8).setText(bean.getDw());
            headViewholder.textViews.get(9).setText(bean.getNum());

            headViewholder.textViews.get(10).setText(bean.getGoodsspace());
            headViewholder.textViews.get(12).setText(bean.getOodscode());
            headViewholder.textViews.get(13).setText(bean.getKcjine());
            headViewholder.textViews.get(14).setText(bean.getScrq());
            headViewholder.textViews.get(15).setText(bean.getXq());
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HeadViewholder || holder instanceof HeadViewholder2) {
                TypeBean bean = mList.get(position);
                getholder(holder, bean);
            }
        }

        @Override
        public HeadViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == ITEM_TYPE.ITEM_TYPE_IMAGE.ordinal()) {
                return new HeadViewholder(LayoutInflater.from(mContext).inflate(R.layout.item_bj_ckcx_mingxi, parent, false), clickListener);
            } else {
                return new HeadViewholder(LayoutInflater.from(mContext).inflate(R.layout.item_bj_ckcx_mingxi_white, parent, false), clickListener);
            }
        }

        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener clicklistener) {
            this.clickListener = clicklistener;
        }


        public class HeadViewholder extends RecyclerView.ViewHolder {
            /**
             * The order of adds below defines the indices that getholder uses, from 0 for the
             * title through 15 for xq.
             */
            List<TextView> textViews = new ArrayList<TextView>();

            InterfaceUtils.OnItemClicklistener clickListener;

            public HeadViewholder(final View itemView, final InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);
                this.clickListener = listener;
                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_Title));
                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_name));
                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_djbh));
                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_splx));
                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_ph));

                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_hw));
                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_hzjg));
                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_spmc));
                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_dw));
                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_Num));

                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_gg));
                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_mjph));
                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_spbh));
                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_kcje));
                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_scrq));

                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_xq));

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnClickListener(itemView, getPosition());
                    }
                });
            }
        }

        public class HeadViewholder2 extends RecyclerView.ViewHolder {
            List<TextView> textViews = new ArrayList<TextView>();

            InterfaceUtils.OnItemClicklistener clickListener;

            public HeadViewholder2(final View itemView, final InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);
                this.clickListener = listener;
                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_Title));
                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_name));
                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_djbh));
                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_splx));
                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_ph));

                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_hw));
                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_hzjg));
                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_spmc));
                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_dw));
                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_Num));

                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_gg));
                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_mjph));
                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_spbh));
                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_kcje));
                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_scrq));

                textViews.add((TextView) itemView.findViewById(R.id.teCkcxMX_xq));

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnClickListener(itemView, getPosition());
                    }
                });
            }
        }
    }

    /**
     * Builds the detail rows from Msg_info[mghz] in the same flow as arrayHZ, but with the detail
     * adapter and a fixed set of sixteen keys; lx does not change which keys are read.
     */
    private void arrayMX(JSONObject jsonObject) {
        myList.clear();
        // Switches to the detail adapter before refilling, so summary holders never bind detail
        // beans.
        mySwipRecycle.setAdapter(new HeadMXAdapter(CxckValueActivity.this, myList));
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("Msg_info").getJSONArray(mghz);
            myBToast("共检索到" + jsonArray.length() + "条信息");

            for (int i = 0; i < jsonArray.length(); i++) {
                TypeBean typebean = new TypeBean();
                JSONObject object = jsonArray.getJSONObject(i);
                typebean.setZonename(object.getString("ZONENAME"));
                typebean.setDjbh(object.getString("BILLCODE"));
                typebean.setShopname(object.getString("OWNERNAME"));
                typebean.setPh(object.getString("BATCHCODE"));
                typebean.setScrq(object.getString("PRODUCEDATE"));
                typebean.setMjph(object.getString("STERILCODE"));

                typebean.setXq(object.getString("VALDATE"));
                typebean.setHw(object.getString("LOCATNAME"));
                typebean.setHzjg(object.getString("WHORGNAME"));
                typebean.setLx(object.getString("GCATEGORY"));
                typebean.setGoodsspace(object.getString("GOODSSPEC"));

                typebean.setGoodsname(object.getString("GOODSNAME"));
                typebean.setOodscode(object.getString("GOODSCODE"));
                typebean.setNum(object.getString("NUM"));
                typebean.setKcjine(object.getString("TAXAMOUNT"));
                typebean.setDw(object.getString("UNIT"));
                myList.add(typebean);
            }
            if (myList.size() > 0) {
                HeadMXAdapter adapter = new HeadMXAdapter(CxckValueActivity.this, myList);
                mySwipRecycle.setAdapter(adapter);
                adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                    @Override
                    public void OnClickListener(View view, int position) {
                        cxbtnAlpha = 255;
                        cxFloatbtn.getBackground().setAlpha(cxbtnAlpha);
                        cxFloatbtn.setVisibility(View.VISIBLE);
                        handler.postDelayed(removeBtn, fadeDelay);
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log(e.toString());
        }
    }

    /**
     * Sends the current query to ulr. The callback checks mghz when the response arrives to decide
     * which parser runs.
     */
    private void doPost(String ulr) {
        // Turns null extras into empty strings; otherwise the concatenation below would write the
        // text null into the body.
        while (paramIndex < queryParams.size()) {
            if (queryParams.get(paramIndex) == null)
                queryParams.set(paramIndex, "");
            paramIndex++;
        }
        Log(queryParams.get(5));
        // Builds the body by concatenation in the key order Orgid, Zonid, Sdate, Edate, GCategory,
        // billcode. GCategory takes index 5 (fl) and billcode takes index 4, so the key order
        // differs from the list order, and index 6 (lx) is never sent.
        String json = "{\"Orgid\":\"" +
                queryParams.get(0) +
                "\",\"Zonid\":\"" +
                queryParams.get(1) +
                "\",\"Sdate\":\"" +
                queryParams.get(2) +
                "\",\"Edate\":\"" +
                queryParams.get(3) +
                "\",\"GCategory\":\"" +
                queryParams.get(5) +
                "\",\"billcode\":\"" +
                queryParams.get(4) +
                "\"}";
        // The whole JSON text is URL-encoded before DoPost receives it, so braces and quotes
        // travel percent-encoded; for example, an opening brace becomes %7B.
        json = URLEncoder.encode(json);
        DoPost(ulr, json, new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                lastResult = jsonObject;
                // mghz is read when the response arrives, so a view switch made while a request is
                // pending decides which parser handles that response.
                if (mghz == 0) {
                    arrayHZ(jsonObject);
                } else {
                    arrayMX(jsonObject);
                }
            }
        });
    }

    /**
     * Maps lx to one of three endpoints; with any other value, requestUrl keeps its previous
     * value, which is "" on the first call.
     */
    private void getNetValue() {
        switch (queryParams.get(6)) {
            case "0":
                requestUrl = Urls.MDCKXJ_URL;
                break;
            case "1":
                requestUrl = Urls.PSCKXJ_URL;
                break;
            case "2":
                requestUrl = Urls.PSCKFL_URL;
                break;
        }
        doPost(requestUrl);
    }

    /**
     * Needs recyclerView from initView, since it is passed to InitMySwipRecycle here.
     */
    @Override
    public void initDate() {
        super.initDate();
        titltimage(0);
        mySwipRecycle = new InitMySwipRecycle(CxckValueActivity.this, recyclerView, false, true);
        TextVisivle("出库信息");
        // The seven adds fill indices 0 to 6 in the order given at queryParams. getStringExtra
        // yields null for a missing extra, and doPost later turns that into "".
        queryParams.add(getIntent().getStringExtra("mdid"));
        queryParams.add(getIntent().getStringExtra("qyid"));

        queryParams.add(getIntent().getStringExtra("Sdate"));
        queryParams.add(getIntent().getStringExtra("Edate"));
        queryParams.add(getIntent().getStringExtra("billcode"));//单据编号
        queryParams.add(getIntent().getStringExtra("fl"));
        queryParams.add(getIntent().getStringExtra("lx"));//出库类型
        // The fade is scheduled before the request is sent, so the button starts fading 5000 ms
        // after setup whatever the response time.
        JiShiQi();
        getNetValue();
        // Attached after the first request; later refreshes reuse the requestUrl that getNetValue
        // set here.
        mySwipRecycle.setOnLoadListener(listener);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_bj_cxck_value);
        recyclerView = (XRecyclerView) findViewById(R.id.basexrecycle);
        cxFloatbtn = (Button) findViewById(R.id.cxFloatbtn);
        // Toggles between the views, and the label names the view a tap will switch to. While it
        // reads "明细" the summary is showing; a tap renders detail from lastResult and changes the
        // label to "汇总", and the next tap does the reverse.
        cxFloatbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any response has arrived, a tap resends the request instead of toggling,
                // and mghz and the label stay as they are.
                if (lastResult != null) {
                    if (cxFloatbtn.getText().equals("明细")) {
                        cxFloatbtn.setText("汇总");
                        mghz = 1;
                        // arrayMX reads Msg_info[1] from the stored response, so switching views
                        // relies on the detail rows already being in that response.
                        arrayMX(lastResult);
                    } else {
                        cxFloatbtn.setText("明细");
                        mghz = 0;
                        arrayHZ(lastResult);
                    }
                } else getNetValue();

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // handler is the one the fade steps are posted on; the refresh delay is posted on a
        // separate Handler created in onRefresh.
        handlernull(handler);
    }
}
