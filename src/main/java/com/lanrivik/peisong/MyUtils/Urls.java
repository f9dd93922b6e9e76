/*
 * Holds, as string constants, the handler paths the app's network requests use. They are grouped
 * by area: user, delivery orders, sign-in, reports, approval, notices, goods, cart, cards, orders,
 * payment, phone book and promotions. Apart from one full address, the values are server-relative
 * paths, so callers must join them to a host defined elsewhere. A single debug flag chooses
 * between two pairs of values when the code is compiled. The class keeps no state and runs no code
 * of its own.
 */
package com.lanrivik.peisong.MyUtils;

/**
 * 网络地址集合类
 */
public class Urls {
	/**
	 * Same path as USER_INFO_URL and URL below; it is private, so only this class can read it.
	 */
	private static final String test = "/user/getUserinfoHandler.ashx";

	private static final String url = "";
	private static final String feature_url = "";

	// 开启或关闭测试：
	private static final boolean debug = true;

	/**
	 * Copies debug, so switching debug also switches feature_a; a separate value here would unlink
	 * them.
	 */
	private static final boolean feature_debug = debug;

	private static final String feature_test = "/user/GetUserModuleHandler.ashx";

	/**
	 * With debug true, this gives feature_test; with false, it would take url instead. Because
	 * every operand is a compile-time constant, the result is a constant that Java inlines into
	 * callers, so changing the flag means recompiling them.
	 */
	public static final String feature_a = (feature_debug ? feature_test : url);
	private static final String FEATURE_URL = "/user/GetUserModuleHandler.ashx";


	/**
	 * IP 管理接口
	 */
	public static final String IP_MANAGER = "http://127.0.0.1:9393/IP/IpManager.ashx";
	private static final String URL = "/user/getUserinfoHandler.ashx";

	

	

	//登录
	public static final String login_a = "/user/LoginHandler.ashx";

	// 用户信息
	public static final String USER_INFO_URL = "/user/getUserinfoHandler.ashx";

	private static final boolean peisong_debug = debug;

	private static final String peisong_test = "/orderlist/GetOrderHandler.ashx";
	private static final String peisong_url = "";

	/**
	 * Both branches of the condition give peisong_test, so this value stays the same whichever way
	 * peisong_debug is set.
	 */
	public static final String peisong_a = peisong_debug ? peisong_test : peisong_test;
	private static final String PEISONG_URL = "/orderlist/GetOrderHandler.ashx";
	// 修改密码
	public static final String MidifyPWD_URL = "/user/ChangePswHandler.ashx";
	//检查配送单状态
	public static final String PeiSongOrder_URL = "/orderlist/ChangeOrderStateHandler.ashx";
	//签到接口
	public static final String insertSign_URL = "/sign/UserSignHandler.ashx";
	//查询哪些日期签到了
	public static final String monthSign_URL = "/sign/GetUserSignHandler.ashx";
	//获取验证码
	public static final String SEND_YANZHENGMA = "/user/VerificationUserTelHandler.ashx";
	//查询店铺
	public static final String MDREPORT = "/saletable/GetSaleMDHandler.ashx";	
	//查询分店
	public static final String JKL_BRANCH = "/saletable/BranchHandler.ashx";
	// 查询店铺
	public static final String BCT_REPORT_SHOP = "/baobiao/MDXS.ashx";
	// 查询分类
	public static final String BCT_REPORT_FL = "/baobiao/GETGOODSFLHandler.ashx";
	//查询专柜
	public static final String BCT_REPORT_ZONE = "/baobiao/GetZonHandler.ashx";
	// 查询商品
	public static final String BCT_REPORT_CXSP = "/baobiao/INQUIRY_GOODS.ashx";
	// 分销排名
	public static final String BCT_REPORT_FXPL = "/baobiao/GOODS_SHARE.ashx";
	// 商品排名
	public static final String BCT_REPORT_CXPH = "/baobiao/spsbcxph.ashx";

	// 商品详情
	public static final String BCT_REPORT_GOODS = "/baobiao/GetGoodsInfoHandlertwo.ashx";

	/**
	 * Another handler in the /baobiao report group, like the BCT_REPORT constants above; its name
	 * is kept as it stands.
	 */
	public static final String BCT_REPORT_DPXQ = "/baobiao/dpxq.ashx";

	/**
	 * This and the next constant are sibling handlers in /baobiao, each with its own path.
	 */
	public static final String BCT_REPORT_QHYJ = "/baobiao/spsbqhyj.ashx";
	public static final String BCT_REPORT_JQXP = "/baobiao/spsbjqxp.ashx";

	/**
	 * Like the pair above, these three are separate /baobiao handlers; only the final file names
	 * differ.
	 */
	public static final String BCT_REPORT_XQPZ = "/baobiao/spsbxqpz.ashx";
	public static final String BCT_REPORT_JSKC = "/baobiao/spsbjskc.ashx";
	public static final String BCT_REPORT_DZSB_TIME = "/baobiao/GetZonHandlermendian.ashx";
	
	public static final String APPROVAL= "/QINTAI/ApproveExamineHandler.ashx";
	 //审批
	public static final String APPROVAL_EXAMINE= "/ShenPi/ApproveExamineHandler.ashx";
	//审批数据
	public static final String APPROVAL_CX= "/QINTAI/ApprovalDataHandler.ashx";
	
	/**
	 * Sits in /ShenPi, the same folder as APPROVAL_EXAMINE and APPROVAL_DETAILS.
	 */
	public static final String APPROVAL_DATA = "/ShenPi/ShenPiTest.ashx";
	public static final String APPROVAL_DETAILS = "/ShenPi/ApprovalDJdataHandler.ashx";
	// 促销详情
	public static final String CX_DETAILS = "/cx/PromotionalDetailsHandler.ashx";

	// 卡类查询
	public static final String JKL_CARD= "/saletable/CardHandler.ashx";

	/**
	 * Same file name as APPROVAL_CX but in /ShenPi rather than /QINTAI, so the two must not be
	 * swapped.
	 */
	public static final String JKL_APPROVAL = "/ShenPi/ApprovalDataHandler.ashx";
	//审批数据_已审批
	public static final String JKL_APPROVALDING = "/ShenPi/ApprovalingHandler.ashx";
	// 审批详情
	public static final String JKL_APPROVALDETAILS = "/ShenPi/ApprovalDataDetailsHandler.ashx";
	// 站内信接口
	public static final String NoticeList_URL = "/notice/GetAppNoticeListHandler.ashx";

	// 站内信详情
	public static final String NoticeDetail_URL = "/notice/GetAppNoticeDeatailsHandler.ashx";
	//删除站内信
	public static final String DeleteNotice_URL = "/notice/DelAppNoticeHandler.ashx";
	//上传图片路径
	public static final String SEND_FILEADDRESS = "/orderlist/CheckOrderImgVerificationHandler.ashx";
	
	// 销售榜
	public static final String XSY_REPORTMX = "/orderlist/SalesRankMXHandler.ashx";
	
	// 销售关系报表专柜
	public static final String BCT_REPORT_ORGRANK = "/baobiao/STORERANK.ashx";
	// 销售关系报表
	public static final String STARTRANK_URL = "/orderlist/SalesRankHandler.ashx";
	// 反馈建议
	public static final String FKJY = "/suggest/SuggestHandler.ashx";
	//盘点货位
	public static final String PanDian_HUOWEI = "/PanDian/GET_PANDIAN_HUOWEI.ashx";
	
	//打开后检查员工签到
	public static final String STAF_SIGN = "/sign/StaffSignHandler.ashx";
	
	
	
	//新用户会员福利接口
	public static final String HY_FX_ZHUYE = "/card/GetHuiYuanTag.ashx";
	
	//旧用户接口
	
	public static final String CARD_TAG = "/card/MemberTagHandler.ashx";
	
	
	//会员发券
	
	public static final String HY_FK = "/card/MemberIssuingHandler.ashx";

	// 机构
	public static final String GETBBJG = "/Org/GetOrgHandler.ashx";
	/**
	 * These three /Org paths are separate handlers from GETBBJG, each targeting its own endpoint.
	 */
	public static final String AllShopName_URL = "/Org/GetAllOrgHandler.ashx";
	public static final String JinHuiSelectOrg = "/Org/SelectOrgHandler.ashx";
	public static final String jklQDLY = "/Org/GetOrgSourceHandler.ashx";

	// 用户
	public static final String ADDCARDINFO_URL = "/user/AddUserHandler.ashx";

	// 商品
	public static final String GETGOODSLB = "/Goods/SelectGoodsTypeHandler.ashx";
	/**
	 * The folder here is /Goods, while SELECTGOODS_URL below points into /stock even though it
	 * sits in this group.
	 */
	public static final String CarGoinvenTory_URL = "/Goods/SelectGoodsStockHandler.ashx";
	public static final String GoodsInfo_URL = "/Goods/GetOnlyGoodsInfoHandlertwo.ashx";
	/**
	 * Holds the same path as GoodsInfo_URL, so both names reach one handler; changing one does not
	 * change the other.
	 */
	public static final String jklGoodsInfo_URL = "/Goods/GetOnlyGoodsInfoHandlertwo.ashx";
	/**
	 * Same file name as BCT_REPORT_GOODS but under /Goods instead of /baobiao. Its jkl counterpart
	 * on the next line drops the "two" suffix.
	 */
	public static final String SelectInfo_URL = "/Goods/GetGoodsInfoHandlertwo.ashx";
	public static final String jklSelectInfo_URL = "/Goods/GetGoodsInfoHandler.ashx";
	public static final String SELECTGOODS_URL = "/stock/GetStockHandler.ashx";

	// 购物车
	public static final String ADDSHOPCARDCX_URL = "/shoppingcar/ADDSHOPCARDCX.ashx";
	/**
	 * All of the cart constants share the /shoppingcar folder; several file names are upper case
	 * and must match the server exactly.
	 */
	public static final String AddShopcart_URL = "/shoppingcar/AddShoppingCarHandler.ashx";
	public static final String ClearCar_URL = "/shoppingcar/ClearShoppingCarHandler.ashx";
	public static final String DELETEGOODS_URL = "/shoppingcar/DELETEGOODS.ashx";
	public static final String GOODSINFO_URL = "/shoppingcar/SearchGoodsDetails.ashx";
	/**
	 * This and jinhuiSubmitShoppinCar below name different submit handlers, each with its own
	 * path.
	 */
	public static final String JHSubmitOrder_URL = "/shoppingcar/jinhuiSubmitShoppinCarOrderHandler.ashx";
	public static final String QUREYCARDCODE_URL = "/shoppingcar/SelectShoppingCarHandler.ashx";
	public static final String SELECTSZ_URL = "/shoppingcar/SELECTSZ.ashx";
	public static final String SELECTTC_URL = "/shoppingcar/SELECTTC.ashx";
	/**
	 * Despite the Select prefix in its name, this path points to the handler that updates goods
	 * quantity in the cart.
	 */
	public static final String SelectGoodsNum_URL = "/shoppingcar/UpShoppingCarGoodsNumHandlertwo.ashx";
	public static final String SelectUser_URL = "/shoppingcar/ChangeUserHandler.ashx";
	public static final String ShowShopCart_URL = "/shoppingcar/ShoppingCarGoodsListHandler.ashx";
	/**
	 * The "two" variant of ShowShopCart_URL; the two names point to different handlers.
	 */
	public static final String jhShowShopCart_URL = "/shoppingcar/ShoppingCarGoodsListHandlertwo.ashx";
	public static final String jinhuiSubmitShoppinCar = "/shoppingcar/SubmitShoppinCarOrderHandlertwo.ashx";

	// 会员卡
	public static final String CardInfoDetail_URL = "/card/GetCardDetailsInfoHandler.ashx";
	/**
	 * Card group: details, basic info and order records each have their own /card handler.
	 */
	public static final String MemberInfo_URL = "/card/GetCardInfoHandler.ashx";
	public static final String Record_URL = "/card/GetCardOrederDatailsHandler.ashx";

	// 站内信
	public static final String NEWNotice_URL = "/notice/InsertAppNoticeHandler.ashx";
	/**
	 * Both notice constants here live in /notice alongside NoticeList_URL and the others above.
	 */
	public static final String ZhuYeNotice_URL = "/notice/GetAppNoticeHandler.ashx";

	// 订单
	public static final String NEWORDER_URL = "/orderlist/InsertPlaceOrderHandler.ashx";
	/**
	 * These order paths all live in /orderlist, the same folder as peisong_test and
	 * PeiSongOrder_URL.
	 */
	public static final String OLDORDER_URL = "/orderlist/OrderHistoryHandler.ashx";
	public static final String Orderdetails_URL = "/orderlist/GetOrderDeatailsHandler.ashx";
	public static final String TRANSACTIONDETALI_URL = "/orderlist/TransactiondtHandler.ashx";
	public static final String TRANSACTION_URL = "/orderlist/TransactionDetailsHandler.ashx";

	// 支付
	public static final String PAYNM_URL = "/pay/GetPayMetIdHandler.ashx";
	/**
	 * Payment result and payment request are separate handlers under /pay, next to PAYNM_URL.
	 */
	public static final String ZFBPAYRESULT_URL = "/pay/payStateHandler.ashx";
	public static final String ZFBPAY_URL = "/pay/payHandler.ashx";

	// 通讯录
	public static final String TellPhoneDetail_URL = "/PhoneBook/GetStaffIdPhoneDetailsHandler.ashx";
	/**
	 * Phone book list and detail handlers share the /PhoneBook folder.
	 */
	public static final String TellPhone_URL = "/PhoneBook/GetAllPhoneBookHandler.ashx";

	// 促销活动
	public static final String YHHD_URL = "/cx/GetCxDtHandler.ashx";
	
	
	
	
}
