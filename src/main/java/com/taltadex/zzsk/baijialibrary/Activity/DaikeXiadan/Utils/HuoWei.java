/*
 * Makes sure a storage location (货位) is chosen before opening the scanner screen for a card.
 * getHuoWei stores the card id and code, then reads the saved location id from SettingHuoWei. If
 * an id is saved, it goes straight to saoYiSao. Otherwise it posts a lookup request, fills a
 * PopuList with the returned locations, saves the one picked and then calls saoYiSao. All UI work
 * goes through the shared AppManager.activity.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils;

import android.content.Intent;
import android.view.View;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter.TypeBean;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.PermissionUtil;
import com.lanrivik.peisong.MyUtils.Zxing.Sao1SaoActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ErrorDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.PopuList;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HuoWei {
    /**
     * Kept in fields so saoYiSao can still read them after the asynchronous request has returned.
     */
    private String cardId;
    private String cardCode;
    private String HwId;//选中的货位ID
    private PopuList popuList;//货位popu下拉选择
    SettingHuoWei settingHuoWei;//保存的货位信息，id
    public void getHuoWei(String cardId,String cardCode){
        this.cardCode=cardCode;
        this.cardId=cardId;
        List<TypeBean> huoWeiList=new ArrayList<>();
        settingHuoWei=new SettingHuoWei(AppManager.activity);
        // A saved id that is blank after trimming counts as no location and triggers the server
        // lookup.
        HwId=settingHuoWei.getValue(SettingHuoWei.HW_ID).trim();

        if(HwId.isEmpty()){
            // The request body is a JSON string with type, Entid and OrgId, the last two read from
            // MyUserManager. The whole string is URL-encoded before posting.
            new GetUrlValue(AppManager.context).DoPost("/Goods/GetHuoWei_BaiJia.ashx", URLEncoder.encode("{\"type\":\"货位\",\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"OrgId\":\"" + MyUserManager.getMyInfo("myshopid") + "\"}"), new LoadJson() {
                @Override
                public void loadJson(JSONObject json) {
                    try {
                        ShowUtils.showLog(json + "");

                        JSONArray moreInfo = json.getJSONArray("Msg_info");
                        // Only the first inner array of Msg_info is read. A missing key or an
                        // empty outer array throws and is handled below, which shows an error
                        // dialog instead of the picker.
                        JSONArray array = moreInfo.getJSONArray(0);
                        for (int i = 0; i < array.length(); i++) {
                            TypeBean bean = new TypeBean();
                            JSONObject object = array.getJSONObject(i);
                            // Each entry shows the warehouse name and warehouse type joined with
                            // "/", and keeps WHID as its id.
                            bean.setName(object.getString("WHNAME") + "/" + object.getString("仓库类型"));
                            bean.setId(object.getString("WHID"));
                            huoWeiList.add(bean);
                        }
                        if(huoWeiList.size()>0) {
                            popuList=new PopuList(AppManager.activity);
                            popuList.setValue("选择货位", huoWeiList,new InterfaceUtils.OnItemClicklistener() {
                                @Override
                                public void OnClickListener(View view, int positon) {
                                    popuList.dismiss();
                                    String name=huoWeiList.get(positon).getName();
                                    HwId=huoWeiList.get(positon).getId();
                                    if(HwId!=null){
                                        // Saves the chosen id and display name, so later calls
                                        // find a non-blank id and skip the lookup.
                                        settingHuoWei.setValue(HwId,name);
                                        saoYiSao();
                                    }else{
                                        new ErrorDialog(AppManager.activity,"ID错误");
                                    }

                                }
                            });
                            popuList.Show(R.id.activity_zhi_shou);
                        }else{
                            new ErrorDialog(AppManager.activity,"没有关联到货位信息");
                        }


                    }catch (Exception e){
                        ShowUtils.showLog("1:"+e.toString());
                        e.printStackTrace();
                        new ErrorDialog(AppManager.activity,"没有关联到货位信息");
                    }


                }
            });

        }else{
        saoYiSao();
        }
    }

    private void saoYiSao() {
        // Nothing starts here if the permission check with request code 101 returns false. The
        // card id and code are passed to the scanner as the extras cardId and cardCode.
        if (PermissionUtil.getCameraPermissions(AppManager.activity,101)) {
            AppManager.activity.startActivity(new Intent(AppManager.activity, Sao1SaoActivity.class).putExtra("cardId",cardId).putExtra("cardCode",cardCode));
        }
    }
}
