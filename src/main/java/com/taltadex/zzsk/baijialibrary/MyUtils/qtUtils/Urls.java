/*
 * Holds relative paths of server handlers as public static strings that other code reads by name.
 * Each path begins with a slash and carries no host, so a base address has to be joined in front
 * to make a full request address. The fields are not final, so assigning one at runtime changes it
 * for every later reader.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils;

public class Urls {

    /**
     * 登录接口
     */
    public static String LOGIN_URL = "/user/LoginHandler.ashx";

    /**
     * 首页接口
     */
    public static String Shouye_URL = "/QINTAI/ShouYeHandler.ashx";

    /**
     * These approval paths share the /QINTAI/ prefix used by every entry here except LOGIN_URL,
     * which sits under /user/.
     */
    public static String APPROVAL_Detail = "/QINTAI/ApprovalDataHandlerXQ.ashx";
    public static String APPROVAL = "/QINTAI/ApproveExamineHandler.ashx";
    public static String DISCOUNT_APPROVE = "/QINTAI/DISCOUNT_APPROVE.ashx";
    public static String APPROVE_EXECUTE = "/QINTAI/APPROVE_EXECUTE.ashx";


    /**
     * 销售单药品
     */
    public static String SellingGoods_URL = "/QINTAI/SellingGoodsHandler.ashx";

    /**
     * 商品信息接口
     */
    public static String GETGOODS_URL = "/QINTAI/GetGoodsHandler.ashx";

    /**
     * 商品信息接口
     */
    public static String GETGOODSFL = "/QINTAI/GETGOODSFLHandler.ashx";

    public static String GetOrg_URL = "/QINTAI/GetOrgHandler.ashx";

    /**
     * 库存查询
     */
    public static String GoodsDetail_URL = "/QINTAI/GoodsDetailsHandler.ashx";

    public static String getZon_URL = "/QINTAI/GetZonHandler.ashx";

    public static String HEADSALES_URL = "/QINTAI/HEADSALESHandler.ashx";

    public static String MDXSSJPMTZ_URL = "/QINTAI/MDXSSJPMTZHandler.ashx";

    public static String StoreBalance_URL = "/QINTAI/StoreBalanceHandler.ashx";

    public static String PSCKFL_URL = "/QINTAI/PSCKFLHandler.ashx";

    public static String PSCKXJ_URL = "/QINTAI/PSCKXJHandler.ashx";

    /**
     * MDCKXJHandler_URL
     * <p>
     * 门店出库
     */
    public static String MDCKXJ_URL = "/QINTAI/MDCKXJHandler.ashx";


    /**
     * 门店销售数据排名
     */
    public static String MDXSSJPM_URL = "/QINTAI/MDXSSJPMHandler.ashx";


    /**
     * SALEREPORT_URL
     * <p>
     * 门店销售报表  门店销售报表接口
     */
    public static String SALEREPORT_URL = "/QINTAI/MDXS.ashx";


    /**
     * 库存查询
     */
    public static String MMBEHandler_URL = "/QINTAI/MMBEHandler.ashx";

}
