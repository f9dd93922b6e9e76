package com.taltadex.zzsk.baijialibrary;

import android.support.annotation.IdRes;

/**
 * Resource-constants class. The nested id class holds view identifier constants.
 */
public final class R2 {
  /**
   * Every field here is static final with a constant initializer, so each one is a compile-time
   * constant. That lets it appear in annotation arguments and switch case labels. It also means
   * javac copies the number into every class that reads it. A changed value therefore reaches an
   * already compiled caller only when that caller is rebuilt.
   */
  public static final class id {
    /**
     * A field may share the name of its enclosing class, so this constant is reached as R2.id.id.
     * The values follow the Android resource identifier layout: the top byte is the package, the
     * next byte is the type, and the low 16 bits are the entry index. For 0x7f0c0218 that gives
     * package 0x7f, type 0x0c and entry 0x0218. Every field in this class carries the 0x7f0c
     * prefix, so only the entry index tells them apart. This entry lies below the consecutive run
     * that begins at te3.
     */
    @IdRes
    public static final int id = 0x7f0c0218;
    /**
     * From te3 onward the entries have no gaps. te3 is 0x7f0c0523, each following field is exactly
     * one higher, and teOrderPrice ends the run at 0x7f0c066e. That makes 0x066e - 0x0523 + 1 =
     * 332 fields with no repeated value. Inserting a name in the middle means renumbering every
     * later field. Otherwise two names share one identifier, and a lookup by either name reaches
     * the same view.
     */
    @IdRes
    public static final int te3 = 0x7f0c0523;
    @IdRes
    public static final int te4 = 0x7f0c0524;
    @IdRes
    public static final int te5 = 0x7f0c0525;
    @IdRes
    public static final int te6 = 0x7f0c0526;
    @IdRes
    public static final int te7 = 0x7f0c0527;
    @IdRes
    public static final int te8 = 0x7f0c0528;
    @IdRes
    public static final int te9 = 0x7f0c0529;
    /**
     * The order is the character code order of the names, not a numeric one. te9 at 0x0529
     * precedes teAchiName at 0x052a because digits sort before letters. The step from 9 to a in
     * hex is simply the next integer.
     */
    @IdRes
    public static final int teAchiName = 0x7f0c052a;
    @IdRes
    public static final int teAchiRank = 0x7f0c052b;
    /**
     * Uppercase letters sort before the underscore, so teAchiRank at 0x052b comes just before
     * teAchi_KDJ at 0x052c. Lowercase letters sort after the underscore, which pushes teAchibq
     * below all the teAchi_ names.
     */
    @IdRes
    public static final int teAchi_KDJ = 0x7f0c052c;
    @IdRes
    public static final int teAchi_KDJ_BY = 0x7f0c052d;
    @IdRes
    public static final int teAchi_KDJ_SY = 0x7f0c052e;
    @IdRes
    public static final int teAchi_KL = 0x7f0c052f;
    @IdRes
    public static final int teAchi_KL_BY = 0x7f0c0530;
    @IdRes
    public static final int teAchi_KL_SY = 0x7f0c0531;
    @IdRes
    public static final int teAchi_KPC = 0x7f0c0532;
    @IdRes
    public static final int teAchi_KPC_BY = 0x7f0c0533;
    @IdRes
    public static final int teAchi_KPC_SY = 0x7f0c0534;
    @IdRes
    public static final int teAchi_MLE_WCL = 0x7f0c0535;
    @IdRes
    public static final int teAchi_MLE_WCL_1 = 0x7f0c0536;
    @IdRes
    public static final int teAchi_ML_WCL_BY = 0x7f0c0537;
    @IdRes
    public static final int teAchi_ML_WCL_SY = 0x7f0c0538;
    @IdRes
    public static final int teAchi_XSE_WCL = 0x7f0c0539;
    @IdRes
    public static final int teAchi_XSE_WCL_BY = 0x7f0c053a;
    @IdRes
    public static final int teAchi_XSE_WCL_SY = 0x7f0c053b;
    /**
     * Because b sorts after the underscore, this follows teAchi_XSE_WCL_SY at 0x053b instead of
     * sitting next to teAchiRank at 0x052b.
     */
    @IdRes
    public static final int teAchibq = 0x7f0c053c;
    @IdRes
    public static final int teAchieveMentPaiHang = 0x7f0c053d;
    @IdRes
    public static final int teAchieveTol2_BYML = 0x7f0c053e;
    @IdRes
    public static final int teAchieveTol2_BYXS = 0x7f0c053f;
    @IdRes
    public static final int teAchieveTol2_SYML = 0x7f0c0540;
    @IdRes
    public static final int teAchieveTol2_SYXS = 0x7f0c0541;
    @IdRes
    public static final int teAddress = 0x7f0c0542;
    @IdRes
    public static final int teAllError = 0x7f0c0543;
    @IdRes
    public static final int teAllPrice = 0x7f0c0544;
    @IdRes
    public static final int teAllRight = 0x7f0c0545;
    @IdRes
    public static final int teBDTodayFK = 0x7f0c0546;
    @IdRes
    public static final int teBDTodayXZ = 0x7f0c0547;
    @IdRes
    public static final int teBPQY = 0x7f0c0548;
    @IdRes
    public static final int teBPTitle = 0x7f0c0549;
    @IdRes
    public static final int teBPljhy = 0x7f0c054a;
    @IdRes
    public static final int teBPnhk = 0x7f0c054b;
    @IdRes
    public static final int teBPnxse = 0x7f0c054c;
    @IdRes
    public static final int teBPrhk = 0x7f0c054d;
    @IdRes
    public static final int teBPrxse = 0x7f0c054e;
    @IdRes
    public static final int teBPxzhy = 0x7f0c054f;
    @IdRes
    public static final int teBPyhk = 0x7f0c0550;
    @IdRes
    public static final int teBPyxse = 0x7f0c0551;
    @IdRes
    public static final int teBillContact = 0x7f0c0552;
    @IdRes
    public static final int teBillNo = 0x7f0c0553;
    @IdRes
    public static final int teBillPhone = 0x7f0c0554;
    @IdRes
    public static final int teBillPrice = 0x7f0c0555;
    @IdRes
    public static final int teBillTime = 0x7f0c0556;
    @IdRes
    public static final int teBotomQJ = 0x7f0c0557;
    @IdRes
    public static final int teBotomQT = 0x7f0c0558;
    @IdRes
    public static final int teBtnBeforeDay = 0x7f0c0559;
    @IdRes
    public static final int teBtnLastDay = 0x7f0c055a;
    @IdRes
    public static final int teCX = 0x7f0c055b;
    @IdRes
    public static final int teCXTCXX = 0x7f0c055c;
    @IdRes
    public static final int teCarCode = 0x7f0c055d;
    @IdRes
    public static final int teCardInfoJF = 0x7f0c055e;
    @IdRes
    public static final int teChannelApp = 0x7f0c055f;
    @IdRes
    public static final int teChannelQB = 0x7f0c0560;
    @IdRes
    public static final int teChartBefore = 0x7f0c0561;
    @IdRes
    public static final int teChartLast = 0x7f0c0562;
    @IdRes
    public static final int teChartTime = 0x7f0c0563;
    @IdRes
    public static final int teChildContent = 0x7f0c0564;
    /**
     * The prefix teCk follows teChildContent at 0x0564 because h sorts before k. The teCkcxMX_
     * group then runs from 0x0565 to 0x0574 in its own character order: uppercase Num and Title
     * come before the lowercase suffixes.
     */
    @IdRes
    public static final int teCkcxMX_Num = 0x7f0c0565;
    @IdRes
    public static final int teCkcxMX_Title = 0x7f0c0566;
    @IdRes
    public static final int teCkcxMX_djbh = 0x7f0c0567;
    @IdRes
    public static final int teCkcxMX_dw = 0x7f0c0568;
    @IdRes
    public static final int teCkcxMX_gg = 0x7f0c0569;
    @IdRes
    public static final int teCkcxMX_hw = 0x7f0c056a;
    @IdRes
    public static final int teCkcxMX_hzjg = 0x7f0c056b;
    @IdRes
    public static final int teCkcxMX_kcje = 0x7f0c056c;
    @IdRes
    public static final int teCkcxMX_mjph = 0x7f0c056d;
    @IdRes
    public static final int teCkcxMX_name = 0x7f0c056e;
    @IdRes
    public static final int teCkcxMX_ph = 0x7f0c056f;
    @IdRes
    public static final int teCkcxMX_scrq = 0x7f0c0570;
    @IdRes
    public static final int teCkcxMX_spbh = 0x7f0c0571;
    @IdRes
    public static final int teCkcxMX_splx = 0x7f0c0572;
    @IdRes
    public static final int teCkcxMX_spmc = 0x7f0c0573;
    @IdRes
    public static final int teCkcxMX_xq = 0x7f0c0574;
    @IdRes
    public static final int teContent = 0x7f0c0575;
    @IdRes
    public static final int teDDXQDH = 0x7f0c0576;
    @IdRes
    public static final int teDH = 0x7f0c0577;
    @IdRes
    public static final int teDetPrice = 0x7f0c0578;
    @IdRes
    public static final int teDialogDZ = 0x7f0c0579;
    @IdRes
    public static final int teDialogEerWeiMaDelete = 0x7f0c057a;
    @IdRes
    public static final int teDialogSH = 0x7f0c057b;
    @IdRes
    public static final int teDialogTellName = 0x7f0c057c;
    @IdRes
    public static final int teDialogTellQR = 0x7f0c057d;
    @IdRes
    public static final int teDialogTellQX = 0x7f0c057e;
    @IdRes
    public static final int teDian = 0x7f0c057f;
    @IdRes
    public static final int teEffecKCL = 0x7f0c0580;
    @IdRes
    public static final int teEffecOld = 0x7f0c0581;
    @IdRes
    public static final int teEffecOneMonth = 0x7f0c0582;
    @IdRes
    public static final int teEffecSixMonth = 0x7f0c0583;
    @IdRes
    public static final int teEffecTheredMonth = 0x7f0c0584;
    @IdRes
    public static final int teEffecYXRQ = 0x7f0c0585;
    /**
     * The two entries without an underscore, teEmployeeQD and teEmployeeQT, sort ahead of the
     * teEmployee_ group. That group then starts at 0x0588.
     */
    @IdRes
    public static final int teEmployeeQD = 0x7f0c0586;
    @IdRes
    public static final int teEmployeeQT = 0x7f0c0587;
    @IdRes
    public static final int teEmployee_GZTime = 0x7f0c0588;
    @IdRes
    public static final int teEmployee_OnLocation = 0x7f0c0589;
    @IdRes
    public static final int teEmployee_OnLocation_SX = 0x7f0c058a;
    @IdRes
    public static final int teEmployee_OnTime = 0x7f0c058b;
    @IdRes
    public static final int teEmployee_QDLocation = 0x7f0c058c;
    @IdRes
    public static final int teEmployee_QDLocation_XG = 0x7f0c058d;
    @IdRes
    public static final int teEndTime = 0x7f0c058e;
    @IdRes
    public static final int teExamContent = 0x7f0c058f;
    @IdRes
    public static final int teExamScore = 0x7f0c0590;
    @IdRes
    public static final int teFgRank1Time = 0x7f0c0591;
    @IdRes
    public static final int teGDetailHH = 0x7f0c0592;
    @IdRes
    public static final int teGDetailName = 0x7f0c0593;
    @IdRes
    public static final int teGDetailShop = 0x7f0c0594;
    @IdRes
    public static final int teGLListSize = 0x7f0c0595;
    @IdRes
    public static final int teGLcode = 0x7f0c0596;
    @IdRes
    public static final int teGLgg = 0x7f0c0597;
    @IdRes
    public static final int teGLname = 0x7f0c0598;
    @IdRes
    public static final int teGYWM_BB = 0x7f0c0599;
    @IdRes
    public static final int teGYWM_GW = 0x7f0c059a;
    @IdRes
    public static final int teGYWM_PHONE = 0x7f0c059b;
    @IdRes
    public static final int teGYWM_RX = 0x7f0c059c;
    @IdRes
    public static final int teGYWM_WEB = 0x7f0c059d;
    @IdRes
    public static final int teGetStore = 0x7f0c059e;
    @IdRes
    public static final int teGgfx = 0x7f0c059f;
    @IdRes
    public static final int teGoodsInfo_ChangJia = 0x7f0c05a0;
    @IdRes
    public static final int teGoodsInfo_GuiGe = 0x7f0c05a1;
    @IdRes
    public static final int teGoodsInfo_PC = 0x7f0c05a2;
    @IdRes
    public static final int teGoodsTopMl = 0x7f0c05a3;
    @IdRes
    public static final int teGoodsTopName = 0x7f0c05a4;
    @IdRes
    public static final int teGoodsTopQT = 0x7f0c05a5;
    @IdRes
    public static final int teGoodsTopXSE = 0x7f0c05a6;
    @IdRes
    public static final int teGoodsTopXSL = 0x7f0c05a7;
    @IdRes
    public static final int teGoodsTopYUE = 0x7f0c05a8;
    @IdRes
    public static final int teGoodsTopZT = 0x7f0c05a9;
    @IdRes
    public static final int teGoodsXQ = 0x7f0c05aa;
    @IdRes
    public static final int teGooodsName = 0x7f0c05ab;
    @IdRes
    public static final int teGooodsNum = 0x7f0c05ac;
    @IdRes
    public static final int teGwc = 0x7f0c05ad;
    @IdRes
    public static final int teHSMD = 0x7f0c05ae;
    @IdRes
    public static final int teHSQY = 0x7f0c05af;
    @IdRes
    public static final int teHSTitle = 0x7f0c05b0;
    @IdRes
    public static final int teHScb = 0x7f0c05b1;
    @IdRes
    public static final int teHShs = 0x7f0c05b2;
    @IdRes
    public static final int teHShs2 = 0x7f0c05b3;
    @IdRes
    public static final int teHShs3 = 0x7f0c05b4;
    @IdRes
    public static final int teHShs4 = 0x7f0c05b5;
    @IdRes
    public static final int teHShs5 = 0x7f0c05b6;
    @IdRes
    public static final int teHShz = 0x7f0c05b7;
    @IdRes
    public static final int teHSml = 0x7f0c05b8;
    @IdRes
    public static final int teHSmll = 0x7f0c05b9;
    @IdRes
    public static final int teHSmx = 0x7f0c05ba;
    @IdRes
    public static final int teHSmxName = 0x7f0c05bb;
    @IdRes
    public static final int teHSmxcbje = 0x7f0c05bc;
    @IdRes
    public static final int teHSmxguige = 0x7f0c05bd;
    @IdRes
    public static final int teHSmxje = 0x7f0c05be;
    @IdRes
    public static final int teHSmxml = 0x7f0c05bf;
    @IdRes
    public static final int teHSmxmll = 0x7f0c05c0;
    @IdRes
    public static final int teHSmxnum = 0x7f0c05c1;
    @IdRes
    public static final int teHYXX = 0x7f0c05c2;
    @IdRes
    public static final int teHj = 0x7f0c05c3;
    @IdRes
    public static final int teHyFKMD = 0x7f0c05c4;
    @IdRes
    public static final int teHyFKR = 0x7f0c05c5;
    @IdRes
    public static final int teHyFKRQ = 0x7f0c05c6;
    @IdRes
    public static final int teHyJF = 0x7f0c05c7;
    @IdRes
    public static final int teHyJFName = 0x7f0c05c8;
    @IdRes
    public static final int teHyValue = 0x7f0c05c9;
    @IdRes
    public static final int teHyYE = 0x7f0c05ca;
    @IdRes
    public static final int teInCludeJishiLinchart = 0x7f0c05cb;
    @IdRes
    public static final int teInCludeJishiMdWCL = 0x7f0c05cc;
    /**
     * Case decides the position here. teInClude with an uppercase C sorts before teInclude with a
     * lowercase c. As a result the two groups sit apart, at 0x05cb to 0x05cc and at 0x05cd to
     * 0x05cf, even though the names differ by one letter.
     */
    @IdRes
    public static final int teIncludeAchi_2_Ml = 0x7f0c05cd;
    @IdRes
    public static final int teIncludeAchi_2_XS = 0x7f0c05ce;
    @IdRes
    public static final int teIncludeTol = 0x7f0c05cf;
    @IdRes
    public static final int teInstantInventoryImage = 0x7f0c05d0;
    @IdRes
    public static final int teInstantInventoryKCL = 0x7f0c05d1;
    @IdRes
    public static final int teInstantInventoryName = 0x7f0c05d2;
    @IdRes
    public static final int teItemConferenceLocation = 0x7f0c05d3;
    @IdRes
    public static final int teItemConferenceSign_Top = 0x7f0c05d4;
    @IdRes
    public static final int teItemConferenceTime = 0x7f0c05d5;
    @IdRes
    public static final int teItemConferenceTitle = 0x7f0c05d6;
    @IdRes
    public static final int teItemEffecKCL = 0x7f0c05d7;
    @IdRes
    public static final int teItemEffecName = 0x7f0c05d8;
    @IdRes
    public static final int teItemEffecPiHao = 0x7f0c05d9;
    @IdRes
    public static final int teItemEffecYXRQ = 0x7f0c05da;
    @IdRes
    public static final int teItemEmployye = 0x7f0c05db;
    @IdRes
    public static final int teItemImageText = 0x7f0c05dc;
    @IdRes
    public static final int teItemPDXQ_HWCODE = 0x7f0c05dd;
    @IdRes
    public static final int teItemPDXQ_PZWH = 0x7f0c05de;
    @IdRes
    public static final int teItemPD_yp = 0x7f0c05df;
    @IdRes
    public static final int teItemPayTime = 0x7f0c05e0;
    @IdRes
    public static final int teItemPay_Amount = 0x7f0c05e1;
    @IdRes
    public static final int teItemPay_Code = 0x7f0c05e2;
    @IdRes
    public static final int teItemPay_USER = 0x7f0c05e3;
    @IdRes
    public static final int teItemProductGrid = 0x7f0c05e4;
    @IdRes
    public static final int teItemReViewPL = 0x7f0c05e5;
    @IdRes
    public static final int teItemReViewTwo_Name = 0x7f0c05e6;
    @IdRes
    public static final int teItemReViewTwo_Value = 0x7f0c05e7;
    @IdRes
    public static final int teItemReView_Name = 0x7f0c05e8;
    @IdRes
    public static final int teItemReView_Time = 0x7f0c05e9;
    @IdRes
    public static final int teItemReView_Value = 0x7f0c05ea;
    @IdRes
    public static final int teItemReView_Zan = 0x7f0c05eb;
    @IdRes
    public static final int teItemSelectGoodsSN = 0x7f0c05ec;
    @IdRes
    public static final int teItemShenpiOrder = 0x7f0c05ed;
    @IdRes
    public static final int teItemShenpiTitle = 0x7f0c05ee;
    @IdRes
    public static final int teItemShortageGG = 0x7f0c05ef;
    @IdRes
    public static final int teItemShortageKCL = 0x7f0c05f0;
    @IdRes
    public static final int teItemShortageName = 0x7f0c05f1;
    @IdRes
    public static final int teItemShortageXXL = 0x7f0c05f2;
    @IdRes
    public static final int teItemSignOutTime = 0x7f0c05f3;
    @IdRes
    public static final int teItemSignOutValue = 0x7f0c05f4;
    @IdRes
    public static final int teItemSignTime = 0x7f0c05f5;
    @IdRes
    public static final int teItemSignValue = 0x7f0c05f6;
    @IdRes
    public static final int teItemStoreRankPM_1 = 0x7f0c05f7;
    @IdRes
    public static final int teItemStoreRankPM_2 = 0x7f0c05f8;
    @IdRes
    public static final int teItemStoreRankZb_1 = 0x7f0c05f9;
    @IdRes
    public static final int teItemStoreRankZb_2 = 0x7f0c05fa;
    @IdRes
    public static final int teItemStoreRankZb_3 = 0x7f0c05fb;
    @IdRes
    public static final int teItemStoreRankZb_4 = 0x7f0c05fc;
    @IdRes
    public static final int teItemStoreRankZb_5 = 0x7f0c05fd;
    /**
     * teItemUserName at 0x05fe precedes teItem_main at 0x05ff because U sorts before the
     * underscore. The run continues without a break into teJiesuan at 0x0600, where the next hex
     * digit rolls over.
     */
    @IdRes
    public static final int teItemUserName = 0x7f0c05fe;
    @IdRes
    public static final int teItem_main = 0x7f0c05ff;
    @IdRes
    public static final int teJiesuan = 0x7f0c0600;
    @IdRes
    public static final int teJishiDTKDJJR = 0x7f0c0601;
    @IdRes
    public static final int teJishiDTKDJV = 0x7f0c0602;
    @IdRes
    public static final int teJishiDTKDJZB = 0x7f0c0603;
    @IdRes
    public static final int teJishiDTKDJZR = 0x7f0c0604;
    @IdRes
    public static final int teJishiDTKL = 0x7f0c0605;
    @IdRes
    public static final int teJishiDTKLCENTAER = 0x7f0c0606;
    @IdRes
    public static final int teJishiDTKLJR = 0x7f0c0607;
    @IdRes
    public static final int teJishiDTKLV = 0x7f0c0608;
    @IdRes
    public static final int teJishiDTKLZR = 0x7f0c0609;
    @IdRes
    public static final int teJishiHYXS = 0x7f0c060a;
    @IdRes
    public static final int teJishiHYXSCENTAER = 0x7f0c060b;
    @IdRes
    public static final int teJishiHYXSJR = 0x7f0c060c;
    @IdRes
    public static final int teJishiHYXSV = 0x7f0c060d;
    @IdRes
    public static final int teJishiHYXSZB = 0x7f0c060e;
    /**
     * Within the teJishiHYXS names, the bare ZB suffix comes before ZBJR, ZBV and ZBZR, and the
     * plain ZR suffix comes last. This is because a shorter name sorts before any longer name that
     * starts with it. It explains why teJishiHYXSZR at 0x0612 follows the whole ZB group.
     */
    @IdRes
    public static final int teJishiHYXSZBJR = 0x7f0c060f;
    @IdRes
    public static final int teJishiHYXSZBV = 0x7f0c0610;
    @IdRes
    public static final int teJishiHYXSZBZR = 0x7f0c0611;
    @IdRes
    public static final int teJishiHYXSZR = 0x7f0c0612;
    @IdRes
    public static final int teJishiMLZB = 0x7f0c0613;
    @IdRes
    public static final int teJishiMLZBJR = 0x7f0c0614;
    @IdRes
    public static final int teJishiMLZBV = 0x7f0c0615;
    @IdRes
    public static final int teJishiMLZBZR = 0x7f0c0616;
    @IdRes
    public static final int teJishiName = 0x7f0c0617;
    @IdRes
    public static final int teJishiQHSJ = 0x7f0c0618;
    @IdRes
    public static final int teJishiQHSJvalue = 0x7f0c0619;
    @IdRes
    public static final int teJishiTdayXSE_1 = 0x7f0c061a;
    @IdRes
    public static final int teJishiValue = 0x7f0c061b;
    @IdRes
    public static final int teJishiXZHY = 0x7f0c061c;
    @IdRes
    public static final int teJishiXZHYCENTAER = 0x7f0c061d;
    @IdRes
    public static final int teJishiXZHYJR = 0x7f0c061e;
    @IdRes
    public static final int teJishiXZHYV = 0x7f0c061f;
    @IdRes
    public static final int teJishiXZHYZR = 0x7f0c0620;
    @IdRes
    public static final int teJishiYdayXSE_1 = 0x7f0c0621;
    @IdRes
    public static final int teJishiZBWCL = 0x7f0c0622;
    @IdRes
    public static final int teJishiZBWCLCENTAER = 0x7f0c0623;
    @IdRes
    public static final int teJishiZBWCLJR = 0x7f0c0624;
    @IdRes
    public static final int teJishiZBWCLV = 0x7f0c0625;
    @IdRes
    public static final int teJishiZBWCLZR = 0x7f0c0626;
    @IdRes
    public static final int teJishiZZTS = 0x7f0c0627;
    @IdRes
    public static final int teJishiZZTSJR = 0x7f0c0628;
    @IdRes
    public static final int teJoinASelectGoods = 0x7f0c0629;
    @IdRes
    public static final int teJoinASelectPH = 0x7f0c062a;
    /**
     * teJonin1 follows teJoinASelectPH at 0x062a because i sorts before n at the fourth letter,
     * not because of the trailing digit.
     */
    @IdRes
    public static final int teJonin1 = 0x7f0c062b;
    @IdRes
    public static final int teJonin2 = 0x7f0c062c;
    @IdRes
    public static final int teJs = 0x7f0c062d;
    @IdRes
    public static final int teL = 0x7f0c062e;
    @IdRes
    public static final int teLogintext = 0x7f0c062f;
    @IdRes
    public static final int teMDContect1 = 0x7f0c0630;
    @IdRes
    public static final int teMDContect2 = 0x7f0c0631;
    @IdRes
    public static final int teMDContect3 = 0x7f0c0632;
    @IdRes
    public static final int teMDSN1 = 0x7f0c0633;
    @IdRes
    public static final int teMDSN2 = 0x7f0c0634;
    @IdRes
    public static final int teMDSN3 = 0x7f0c0635;
    @IdRes
    public static final int teMDShopName = 0x7f0c0636;
    /**
     * teMLinfo at 0x0637 precedes teMainBRML because uppercase L sorts before lowercase a.
     * Likewise the teMD names above it sort before teMLinfo because D sorts before L.
     */
    @IdRes
    public static final int teMLinfo = 0x7f0c0637;
    @IdRes
    public static final int teMainBRML = 0x7f0c0638;
    @IdRes
    public static final int teMainBRMLinfo = 0x7f0c0639;
    @IdRes
    public static final int teMainBRXSE = 0x7f0c063a;
    @IdRes
    public static final int teMainBRXSEinfo = 0x7f0c063b;
    @IdRes
    public static final int teMainHYXSE = 0x7f0c063c;
    @IdRes
    public static final int teMainHYZB = 0x7f0c063d;
    @IdRes
    public static final int teMainJi = 0x7f0c063e;
    @IdRes
    public static final int teMainKDJ = 0x7f0c063f;
    @IdRes
    public static final int teMainKLL = 0x7f0c0640;
    @IdRes
    public static final int teMainMLL = 0x7f0c0641;
    @IdRes
    public static final int teMainNian = 0x7f0c0642;
    @IdRes
    public static final int teMainRi = 0x7f0c0643;
    @IdRes
    public static final int teMainTitle = 0x7f0c0644;
    @IdRes
    public static final int teMainXZ = 0x7f0c0645;
    @IdRes
    public static final int teMainYue = 0x7f0c0646;
    @IdRes
    public static final int teMainZhou = 0x7f0c0647;
    @IdRes
    public static final int teMeetingContentMyLocation = 0x7f0c0648;
    @IdRes
    public static final int teMemberAnalysDay = 0x7f0c0649;
    @IdRes
    public static final int teMemberAnalysMonth = 0x7f0c064a;
    @IdRes
    public static final int teMemberAnalysTag = 0x7f0c064b;
    @IdRes
    public static final int teMemberAnalysWeek = 0x7f0c064c;
    @IdRes
    public static final int teMemberAnalysYear = 0x7f0c064d;
    @IdRes
    public static final int teMemberHuiYuanRenShu = 0x7f0c064e;
    @IdRes
    public static final int teMemberIssuing_QE = 0x7f0c064f;
    @IdRes
    public static final int teMemberSD1 = 0x7f0c0650;
    @IdRes
    public static final int teMemberSDAddress = 0x7f0c0651;
    @IdRes
    public static final int teMemberSDEmail = 0x7f0c0652;
    @IdRes
    public static final int teMemberSDPhone = 0x7f0c0653;
    @IdRes
    public static final int teMemberSDUserName = 0x7f0c0654;
    @IdRes
    public static final int teMemberShipCKXX = 0x7f0c0655;
    @IdRes
    public static final int teMemberShipHYBQ = 0x7f0c0656;
    @IdRes
    public static final int teMemberShipJFXQ = 0x7f0c0657;
    @IdRes
    public static final int teMemberShipZJGM = 0x7f0c0658;
    @IdRes
    public static final int teMoLing = 0x7f0c0659;
    @IdRes
    public static final int teName = 0x7f0c065a;
    /**
     * The all-uppercase teOUT prefix sorts before teOneTextView and teOrder. Uppercase U sorts
     * before lowercase n and r, so the teOUT group occupies 0x065b to 0x066a ahead of them.
     */
    @IdRes
    public static final int teOUTTitle = 0x7f0c065b;
    @IdRes
    public static final int teOUTbz = 0x7f0c065c;
    @IdRes
    public static final int teOUTczy = 0x7f0c065d;
    @IdRes
    public static final int teOUTdcjg = 0x7f0c065e;
    @IdRes
    public static final int teOUTdjbh = 0x7f0c065f;
    @IdRes
    public static final int teOUTdrjg = 0x7f0c0660;
    @IdRes
    public static final int teOUTfyfh = 0x7f0c0661;
    @IdRes
    public static final int teOUTfyje = 0x7f0c0662;
    @IdRes
    public static final int teOUTmdck = 0x7f0c0663;
    @IdRes
    public static final int teOUTpsckfl = 0x7f0c0664;
    @IdRes
    public static final int teOUTpsckxj = 0x7f0c0665;
    @IdRes
    public static final int teOUTrq = 0x7f0c0666;
    @IdRes
    public static final int teOUTywy = 0x7f0c0667;
    @IdRes
    public static final int teOUTzdjg = 0x7f0c0668;
    @IdRes
    public static final int teOUTzt = 0x7f0c0669;
    @IdRes
    public static final int teOUTzy = 0x7f0c066a;
    @IdRes
    public static final int teOneTextView = 0x7f0c066b;
    @IdRes
    public static final int teOneTime = 0x7f0c066c;
    @IdRes
    public static final int teOrderJuli = 0x7f0c066d;
    /**
     * Together with teOrderJuli at 0x066d, this field closes the consecutive run. A name sorting
     * after teOrderPrice would take 0x7f0c066f under the same numbering.
     */
    @IdRes
    public static final int teOrderPrice = 0x7f0c066e;
  }
}
