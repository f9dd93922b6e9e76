/*
 * Central table of server endpoint strings, grouped by comments into modules such as delivery,
 * approval, shopping cart, membership, sign-in, notices, payment and reports. Almost every public
 * entry is the private url prefix followed by a handler path, so they all change together when the
 * prefix changes; the few bare paths do not. Several names resolve to the same handler, such as
 * ADD_SHOPPING and GETSettlement, APPROVAL_DATA and JKL_APPROVAL, or peisong_a and PEISONG_URL, so
 * switching between them changes nothing on the wire. IP_MANAGER is a complete address and does
 * not use the prefix.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils;

/**
 * 请求地址类
 */

public class Urls {
     /**
      * Private prefix joined onto most endpoints below. It and each joined string are compile-time
      * constants, so Java copies their values into every class that reads them; after editing the
      * prefix or a path, those classes must be recompiled to see the change.
      */
     private static final String url = "";
    /**
     * IP最新地址 根据情况，必要时候可切换
     */
    public static final String IP_MANAGER = "http://127.0.0.1:9393/IP/IpManager.ashx";

    /**
     * 名称 所有登录页面均需要验证
     */
    public static final String AllShopName_URL = url + "/Org/GetAllOrgHandler.ashx";
    /**
     * Private; the public name for this handler is feature_a, and feature_test holds the same path
     * without the prefix.
     */
    private static final String FEATURE_URL = url + "/user/GetUserModuleHandler.ashx";
    /**
     * login_a, peisong_a and a are bare paths without the url prefix, as is GET_CHERK_INFO further
     * down, so a change to the prefix does not reach them.
     */
    public static final String login_a = "/user/LoginHandler.ashx";
    /**
     * Same handler path as PEISONG_URL and peisong_test.
     */
    public static final String peisong_a = "/orderlist/GetOrderHandler.ashx";
    /**
     * Same handler path as the private test and URL below; of those, only URL carries the prefix.
     */
    public static final String a = "/user/getUserinfoHandler.ashx";
    /**
     * debug, test and URL are private, so other classes cannot reach them.
     */
    private static final boolean debug = true;
    private static final String test = "/user/getUserinfoHandler.ashx";
    private static final String URL = url + "/user/getUserinfoHandler.ashx";

    /**
     * 验证码发送
     */
    public static final String SEND_YANZHENGMA = url + "/user/VerificationUserTelHandler.ashx";

    /**
     * 账户密码修改
     */
    public static final String MidifyPWD_URL = url + "/user/ChangePswHandler.ashx";


    /**
     * 首页根据用户key 取模块编号
     */
    public static final String feature_a = FEATURE_URL;
    /**
     * feature_debug, feature_test and feature_url mirror the debug, test and URL trio for the
     * module lookup, and they are private as well.
     */
    private static final boolean feature_debug = true;
    private static final String feature_test = "/user/GetUserModuleHandler.ashx";
    /**
     * A separate literal, not built from url, so it does not follow the shared prefix.
     */
    private static final String feature_url = "";

    /**
     * 获取商品类别
     */
    public static final String GETGOODSLB = url + "/Goods/SelectGoodsTypeHandler.ashx";


    /**
     * 搜索 该页面均需要验证
     */
    public static final String SelectInfo_URL = url + "/Goods/GetGoodsInfoHandler.ashx";


    /**
     * 配送模块 均需要验证
     */

    /**
     * 首页，根据用户获取配送
     * 超级管理员查询所有配送点 其它只能看到自己门店
     */
    private static final String PEISONG_URL = url + "/orderlist/GetOrderHandler.ashx";


    /**
     * 更改配送点状态
     */
    public static final String PeiSongOrder_URL = url + "/orderlist/ChangeOrderStateHandler.ashx";


    /**
     * 出库的商品点击查询
     */
    public static final String SELECTGOODS_URL = url + "/stock/GetStockHandler.ashx";


    /**
     * 查询配送点的各个状态
     */
    public static final String TRANSACTION_URL = url + "/orderlist/TransactionDetailsHandler.ashx";


    /**
     * 审批数据管理(管理者身份-->审批数据处理) 备货状态操作 均需要验证
     */

    /**
     * 查询审批数据
     */
    public static final String APPROVAL_DATA = url + "/ShenPi/ApprovalDataHandler.ashx";


    /**
     * 查询审批数据的详细结果(审批备货)
     */
    public static final String APPROVAL_DETAILS = url + "/ShenPi/ApprovalDJdataHandler.ashx";

    /**
     * 查询审批数据的详细结果(审批出库)
     */
    public static final String APPROVAL_CX = url + "/QINTAI/ApprovalDataHandler.ashx";




    /**
     * 审批处理结果
     */
    public static final String APPROVAL_EXAMINE = url + "/ShenPi/ApproveExamineHandler.ashx";
    /**
     * Counterpart of APPROVAL_EXAMINE: it uses the same handler file name but sits under /QINTAI
     * instead of /ShenPi, just as APPROVAL_CX mirrors APPROVAL_DATA. Choose by folder, because the
     * file names alone do not distinguish the pair.
     */
    public static final String APPROVAL = url + "/QINTAI/ApproveExamineHandler.ashx";
    /**
     * 用户信息中心，用于领取物品生成订单 问题均需要验证
     */

    /**
     * 新建一个订单
     */
    public static final String NEWORDER_URL = url + "/orderlist/InsertPlaceOrderHandler.ashx";

    /**
     * 历史订单
     */
    public static final String OLDORDER_URL = url + "/orderlist/OrderHistoryHandler.ashx";

    /**
     * 查询要上传的信息
     */
    public static final String SEND_FILEADDRESS = url + "/orderlist/CheckOrderImgVerificationHandler.ashx";


    /**
     * 初盘 复盘的页面，均需要验证
     */

    //盘点货位
    public static final String GET_HUOWEI = url + "/Goods/GetHuoWei_BaiJia.ashx";

    //盘点的商品详情

    public static final String PanDian_HUOWEI = url + "/PanDian/GET_PANDIAN_HUOWEI.ashx";

    //盘点详情明细查询？type= &workerid=&pid=
    public static final String XSY_REPORTMX = url + "/orderlist/SalesRankMXHandler.ashx";

    /**
     * 出库页面
     */
    public static final String CX_DETAILS = url + "/cx/PromotionalDetailsHandler.ashx"; //出库的处方


    /**
     * 首页状态 首页--》参数type 请求页面 12进货盘点--》统计销售数据 23指定出库-->？ 34 TM -->？
     */

    public static final String STARTRANK_URL = url + "/orderlist/SalesRankHandler.ashx";


    //加入购物列表 /?goodsid=&kuanid=&sfid=
    public static final String ADD_SHOPPING = url + "/Goods/Addshoppingcar.ashx";
    //删除购物列表？goodsid=&kuanid=
    public static final String DELETEGOODS_URL = url + "/shoppingcar/DELETEGOODS.ashx";

    /**
     * 显示购物列表？GOODSTYPE
     */
    public static final String jhShowShopCart_URL = url + "/shoppingcar/ShoppingCarGoodsListHandlertwo.ashx";

    /**
     * 根据电话查询购物车信息
     * 传参：   ？card=&goodstype=
     */
    public static final String QUREYCARDCODE_URL = url + "/shoppingcar/SelectShoppingCarHandler.ashx";


    /**
     * 修改购物车商品数量  参数： 购物车ID=&userid=&guiGeid=
     **/

    public static final String SelectGoodsNum_URL = url + "/shoppingcar/UpShoppingCarGoodsNumHandlertwo.ashx";


    /**
     * 获取购物车的结算信息
     */

    public static final String GETSettlement = url + "/Goods/Addshoppingcar.ashx";


    /**
     * 清空购物车
     */
    public static final String ClearCar_URL = url + "/shoppingcar/ClearShoppingCarHandler.ashx";


    /**
     * 领用商品id查询
     */

    public static final String CarGoinvenTory_URL = url + "/Goods/SelectGoodsStockHandler.ashx";

    /**
     * 门店请货
     */
    public static final String STORE_BUY_GOODS = url + "/Goods/app_mdqh.ashx";

    /**============================================ 商城     ======================================================*/
    /**
     * 购物车提交订单  参数：userid=&uername=&userphone=&isstate=&fromstoreid=&fromwokerid= &fromstorephone=&goodstype=
     **/
    public static final String JHSubmitOrder_URL = url + "/shoppingcar/jinhuiSubmitShoppinCarOrderHandler.ashx";

    /**
     * 购物车提交订单
     **/
    public static final String jinhuiSubmitShoppinCar = url + "/shoppingcar/SubmitShoppinCarOrderHandlertwo.ashx";



    /**===========================================    云销房    ================================================*/

    /**
     * 根据电话号码查询用户的基本信息 参数：？str=
     **/
    public static final String MemberInfo_URL = url + "/card/GetCardInfoHandler.ashx";


    /**
     * 添加商品到购物车 参数：goodsid=,kuanid=,sfid=,tel=
     **/
    public static final String SelectUser_URL = url + "/shoppingcar/ChangeUserHandler.ashx";


    /**
     * 显示购物车商品
     **/
    public static final String GOODSINFO_URL = url + "/shoppingcar/SearchGoodsDetails.ashx";


    /**
     * 结算显示 str 访问地址
     */
    public static final String GETCUSTOMREPORT = url + "/shoppingcar/SettlementHanlder.ashx";


    /**===============================        会员信息录入      ============================================*/
    public static final String HY_FK = url + "/card/MemberIssuingHandler.ashx";

    //添加卡券信息 参数：？
    public static final String ADDCARDINFO_URL = url + "/user/AddUserHandler.ashx";

    //会员信息管理--》会员信息详情 参数：?str=
    public static final String CardInfoDetail_URL = url + "/card/GetCardDetailsInfoHandler.ashx";

    //会员信息管理--》购买记录
    public static final String Record_URL = url + "/card/GetCardOrederDatailsHandler.ashx";


    //获取店员信息
    public static final String GET_CHERK_INFO = "/user/GetClerkInfor.ashx";


    /**
     * 通讯录（分门店分权限访问） 参数：str=
     */

    public static final String TellPhone_URL = url + "/PhoneBook/GetAllPhoneBookHandler.ashx";


    /**
     * 通讯录（分门店分权限访问）--》查看详情 参数：? str=&type=
     */

    public static final String TellPhoneDetail_URL = url + "/PhoneBook/GetStaffIdPhoneDetailsHandler.ashx";


    /***================================         云领用系统      ====================================================*/

    //机构查询
    public static final String JinHuiSelectOrg = url + "/Org/SelectOrgHandler.ashx";

    //获取机构
    public static final String GETBBJG = url + "/Org/GetOrgHandler.ashx";

    //获取商品类别
    public static final String GET_ZL_SHU = url + "/Goods/SelectgoodstypestreeHandler.ashx";


    /**
     * 外勤签到的上传*/
    public static final String OUT_SIGN = url + "/sign/WQSignHandler.ashx";

    /**
     * 其它-->签到否
     */
    public final static String insertSign_URL = url + "/sign/UserSignHandler.ashx";


    /**
     * 1获取签到
     *
     * @return 签到人
     */
    public final static String monthSign_URL = url + "/sign/GetUserSignHandler.ashx";

    /**
     * 签到点位置
     *
     * @return
     */
    public final static String STAF_SIGN = url + "/sign/StaffSignHandler.ashx";

    /**
     * 会议签到
     */
    public final static String METTING_SIGN = url + "/sign/MeetSignHandler.ashx";

    /**
     * ===================================================================
     * 领用详情的仓库
     */
    public final static String JKL_APPROVALDETAILS = url + "/ShenPi/ApprovalDataDetailsHandler.ashx";


    /**
     * 交易明细
     */
    public final static String TRANSACTIONDETALI_URL = url + "/orderlist/TransactiondtHandler.ashx";


    /**
     * 获取商品销售  键盘输入的点击
     */
    public final static String GetCXHZ = url + "/Goods/GetCXHZ.ashx";


    /**
     * 获取订单信息 微信支付 支付宝支付 混合支付 发起支付
     */
    public final static String PAYNM_URL = url + "/pay/GetPayMetIdHandler.ashx";


    //----------------------------------------登录--------------------------------------------------- //

    /**
     * 配送页面，登录
     */
    private final static String peisong_url = "";
    /**
     * Private delivery trio, like debug, test and URL. peisong_test repeats the path of peisong_a
     * and PEISONG_URL, and peisong_url is a separate literal that does not follow the prefix.
     */
    private final static String peisong_test = "/orderlist/GetOrderHandler.ashx";
    private final static boolean peisong_debug = true;


    /**
     * 首页展示
     */
    public final static String ZhuYeNotice_URL = url + "/notice/GetAppNoticeHandler.ashx";

    /**
     * 消息列表*/
    public final static String NoticeList_URL = url + "/notice/GetAppNoticeListHandler.ashx";

    /**
     * The home, list, detail, delete and insert notice endpoints are separate constants under
     * /notice, so moving that server folder means editing each of them.
     */
    public final static String DeleteNotice_URL = url + "/notice/DelAppNoticeHandler.ashx"; //删除消息

    /**
     * 查询消息的详细信息
     */
    public final static String NoticeDetail_URL = url + "/notice/GetAppNoticeDeatailsHandler.ashx";
    /**
     * 查询订单的详情*/
    public final static String Orderdetails_URL = url + "/orderlist/GetOrderDeatailsHandler.ashx";

    //新建通知
    public final static String NEWNotice_URL = url + "/notice/InsertAppNoticeHandler.ashx";


    //---------------------------------------------------------第二期新加功能---------------------------------//
    /**
     * 会员功能 --》 客户列表标签分类
     */
    public static final String CARD_TAG = url + "/card/MemberTagHandler.ashx";

    /**
     * 客户营销 获取会员的营销频率数据?type=&dateTime=
     */
    public static final String HY_FX_ZHUYE = url + "/card/GetHuiYuanTag.ashx";


    //门店销售
    public static final String MDREPORT = url + "/saletable/GetSaleMDHandler.ashx";


    //---------------------------------------------------------/第三期 新加功能---------------------------------//
    /**
     * 优惠活动 参数 DateTime,年月份yyyymm
     */
    public static final String YHHD_URL = url + "/cx/GetCxDtHandler.ashx";




    //----------------------------------------------支付-------------------------------------------------//
    /**
     * 支付宝扫码支付成功后，判断是否收银端扫码；如果没扫码或者收银端扫码支付成功之后，上传POS刷卡记录并支付成功，若收银端扫码失败，进行手动判断是否答应小票，并提交打印次数
     */
    public static final String ZFBPAY_URL = url + "/pay/payHandler.ashx";
    //支付成功后，点击打印小票，需要发送消息,参数同上
    public static final String ZFBPAYRESULT_URL = url + "/pay/payStateHandler.ashx";

    /**
     * 根据编码 获取数据
     */
    public static final String GoodsInfo_URL = url + "/Goods/GetOnlyGoodsInfoHandler.ashx";


    /**
     * 客源渠道
     */
    public static final String jklQDLY = url + "/Org/GetOrgSourceHandler.ashx";

    /**
     * 反馈建议
     */
    public static final String FKJY = url + "/suggest/SuggestHandler.ashx";

    /**
     * 审批使用----》1权限页面跳转到审批页面
     * 2开处方时请求该页面接口
     */
    public static final String JKL_APPROVALDING = url + "/ShenPi/ApprovalingHandler.ashx";


    /**
     * 进入页面，调用获取消息列表
     */
    public static final String JKL_APPROVAL = url + "/ShenPi/ApprovalDataHandler.ashx";


    /**
     * 报表主页面功能
     */

    public static final String HFJL_SEARCH = url + "/baobiao/hfjlQuery.ashx";  //返回记录

    /**
     * Each /baobiao report constant holds only the handler path; the parameters named in the
     * nearby comments go in the query string after it.
     */
    public static final String LIANHEYONGYAO = url + "/baobiao/lhyyQuery.ashx";  //联合用药

    public static final String REPORT_GYTX = url + "/baobiao/gytxQuery.ashx";  //购药提醒

    public static final String REPORT_HYXF = url + "/baobiao/tjrhyxfjlQuery.ashx";  //会员消费记录

    /**
     * ROYALTY and BCT_REPORT_YGYJ both concern commissions according to their comments, but they
     * point to different handlers, RoyaltyReport and ygyj.
     */
    public static final String ROYALTY = url + "/baobiao/RoyaltyReport.ashx";   //提成


    //1.门店报表

    public static final String BCT_REPORT_SHOP = url + "/baobiao/MDXS.ashx";   //门店销售


    /**
     * 参数 mdh=&dateTime
     */

    public static final String BCT_REPORT_JSKC= url + "/baobiao/spsbjskc.ashx";   //即时库存

    public static final String BCT_REPORT_JQXP= url + "/baobiao/spsbjqxp.ashx";   //缺货明细

    public static final String BCT_REPORT_XQPZ= url + "/baobiao/spsbxqpz.ashx";   //请货明细

    /**
     * XQPZ and QHYJ carry the same trailing comment but point to different handlers, spsbxqpz and
     * spsbqhyj; choose by constant name, not by the comment.
     */
    public static final String BCT_REPORT_QHYJ= url + "/baobiao/spsbqhyj.ashx";   //请货明细

    /**
     * Store ranking through spsbcxmlph; this is different from BCT_REPORT_ORGRANK, which ranks
     * through STORERANK.
     */
    public static final String BCT_REPORT_CXMLPH= url + "/baobiao/spsbcxmlph.ashx";   //门店排行

    public static final String BCT_REPORT_CXPH= url + "/baobiao/spsbcxph.ashx";   //单品排行

    /**
     * Goods lookup for reports; despite the similar file name, this is a different handler from
     * SelectInfo_URL's /Goods/GetGoodsInfoHandler.ashx.
     */
    public static final String BCT_REPORT_GOODS= url + "/baobiao/GetGoodsInfoHandlertwo.ashx";   //商品

    /**
     * Area lookup; BCT_REPORT_DZSB_TIME, for a single store, uses the related GetZonHandlermendian
     * instead.
     */
    public static final String BCT_REPORT_ZONE= url + "/baobiao/GetZonHandler.ashx";   //区域


    /**
     * 1全部分享?dateTime=&cxzf=&sfid=
     */
    public static final String BCT_REPORT_FXPL = url + "/baobiao/GOODS_SHARE.ashx";

    /**
     * 报表的标签请求 sfid
     */
    public static final String BCT_REPORT_FL = url + "/baobiao/GETGOODSFLHandler.ashx";

    /**
     * 门店详情 区域 提成详情
     * //门店详情区域dateTime &sfid&areaid&warrantid&FLbrevity
     */

    public static final String BCT_REPORT_DPXQ = url + "/baobiao/dpxq.ashx";

    /**
     * 单点 及时销售?mdh=
     */
    public static final String BCT_REPORT_DZSB_TIME = url + "/baobiao/GetZonHandlermendian.ashx";


    /**
     *
     * 业务员提成/?WorkId=&Month=
     */
    public static final String BCT_REPORT_YGYJ = url + "/baobiao/ygyj.ashx";


    //商品销售详情
    public static final String BCT_REPORT_CXSP = url + "/baobiao/INQUIRY_GOODS.ashx";


    //提成中心排名-》卡券统计 /?dateTime&sfid&workerId&roleId&cxzf
    public static final String BCT_REPORT_ORGRANK = url + "/baobiao/STORERANK.ashx";

}
