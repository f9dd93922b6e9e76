package com.taltadex.zzsk.baijialibrary;
import android.support.annotation.IdRes;

/**
 * Holds resource ID constants grouped by resource type, so callers read them as R2.id.name. Every
 * field is static final with a constant initializer, so it is a compile-time constant. Java copies
 * such values into each class that reads them. A class compiled against an older value keeps that
 * value until it is recompiled.
 */
public final class R2 {

    /**
     * Only view IDs are held here. Because the fields are constant expressions, they may be used
     * where Java demands constants, such as annotation attribute values and switch case labels.
     */
    public static final class id {
        /**
         * A field named id inside a nested class named id is legal Java, because field names and
         * type names live in separate namespaces. Callers write R2.id.id. Its value, 0x7f0c0218,
         * sits far below the next one, 0x7f0c03c4. Only the ordering of these listed values
         * matters; nothing here depends on that gap.
         */
        @IdRes
        public static final int id = 0x7f0c0218;
        /**
         * From here to the last field, each value is exactly one more than the value before it.
         * Counting gives 0x7f0c0522 - 0x7f0c03c4 = 0x15e = 350 steps, which is 351 fields. Two
         * fields with the same name would not compile. Two fields with the same value would
         * compile, but they would then name the same view, so the values must stay unique.
         */
        @IdRes
        public static final int noticeContentText = 0x7f0c03c4;
        @IdRes
        public static final int noticePeoText = 0x7f0c03c5;
        @IdRes
        public static final int noticeTimeText = 0x7f0c03c6;
        @IdRes
        public static final int noticeTitleText = 0x7f0c03c7;
        @IdRes
        public static final int notification_background = 0x7f0c03c8;
        @IdRes
        public static final int notification_main_column = 0x7f0c03c9;
        @IdRes
        public static final int notification_main_column_container = 0x7f0c03ca;
        @IdRes
        public static final int numIndicator = 0x7f0c03cb;
        @IdRes
        public static final int numIndicatorInside = 0x7f0c03cc;
        @IdRes
        public static final int num_close = 0x7f0c03cd;
        @IdRes
        public static final int num_jia = 0x7f0c03ce;
        @IdRes
        public static final int num_jian = 0x7f0c03cf;
        @IdRes
        public static final int num_sure = 0x7f0c03d0;
        @IdRes
        public static final int ok = 0x7f0c03d1;
        @IdRes
        public static final int oldOrderPho = 0x7f0c03d2;
        @IdRes
        public static final int oldOrderlist = 0x7f0c03d3;
        @IdRes
        public static final int old_pwd = 0x7f0c03d4;
        @IdRes
        public static final int omnibox_title_section = 0x7f0c03d5;
        @IdRes
        public static final int omnibox_url_section = 0x7f0c03d6;
        @IdRes
        public static final int onPay_image = 0x7f0c03d7;
        @IdRes
        public static final int one = 0x7f0c03d8;
        @IdRes
        public static final int options1 = 0x7f0c03d9;
        @IdRes
        public static final int options2 = 0x7f0c03da;
        @IdRes
        public static final int options3 = 0x7f0c03db;
        @IdRes
        public static final int optionspicker = 0x7f0c03dc;
        @IdRes
        public static final int orderContactText = 0x7f0c03dd;
        @IdRes
        public static final int orderDefault = 0x7f0c03de;
        @IdRes
        public static final int orderImagePhone = 0x7f0c03df;
        @IdRes
        public static final int orderNo = 0x7f0c03e0;
        @IdRes
        public static final int orderPayStyle = 0x7f0c03e1;
        @IdRes
        public static final int orderPhone = 0x7f0c03e2;
        @IdRes
        public static final int orderRandom = 0x7f0c03e3;
        @IdRes
        public static final int orderRecycle = 0x7f0c03e4;
        @IdRes
        public static final int orderReverse = 0x7f0c03e5;
        @IdRes
        public static final int order_btn = 0x7f0c03e6;
        @IdRes
        public static final int outBack = 0x7f0c03e7;
        @IdRes
        public static final int outBounce = 0x7f0c03e8;
        @IdRes
        public static final int outCirc = 0x7f0c03e9;
        @IdRes
        public static final int outCubic = 0x7f0c03ea;
        @IdRes
        public static final int outElastic = 0x7f0c03eb;
        @IdRes
        public static final int outExpo = 0x7f0c03ec;
        @IdRes
        public static final int outQuad = 0x7f0c03ed;
        @IdRes
        public static final int outQuart = 0x7f0c03ee;
        @IdRes
        public static final int outQuint = 0x7f0c03ef;
        @IdRes
        public static final int outSine = 0x7f0c03f0;
        @IdRes
        public static final int outflRecycle = 0x7f0c03f1;
        @IdRes
        public static final int outmost_container = 0x7f0c03f2;
        @IdRes
        public static final int oval = 0x7f0c03f3;
        @IdRes
        public static final int packed = 0x7f0c03f4;
        @IdRes
        public static final int padding = 0x7f0c03f5;
        @IdRes
        public static final int paddingBottom = 0x7f0c03f6;
        @IdRes
        public static final int paddingLeft = 0x7f0c03f7;
        @IdRes
        public static final int paddingRight = 0x7f0c03f8;
        @IdRes
        public static final int paddingTop = 0x7f0c03f9;
        @IdRes
        public static final int pager = 0x7f0c03fa;
        @IdRes
        public static final int paired_devices = 0x7f0c03fb;
        @IdRes
        public static final int parallax = 0x7f0c03fc;
        @IdRes
        public static final int parent = 0x7f0c03fd;
        @IdRes
        public static final int parentPanel = 0x7f0c03fe;
        @IdRes
        public static final int parent_matrix = 0x7f0c03ff;
        @IdRes
        public static final int parent_title = 0x7f0c0400;
        @IdRes
        public static final int payImage = 0x7f0c0401;
        @IdRes
        public static final int paySpinner = 0x7f0c0402;
        @IdRes
        public static final int paystyleSpinner = 0x7f0c0403;
        @IdRes
        public static final int pd_adapter_pihao = 0x7f0c0404;
        @IdRes
        public static final int pd_feipihao = 0x7f0c0405;
        @IdRes
        public static final int pd_pihaoadapter_pihao = 0x7f0c0406;
        @IdRes
        public static final int pd_pihaoadapter_scrq = 0x7f0c0407;
        @IdRes
        public static final int pd_pihaoadapter_spsl = 0x7f0c0408;
        @IdRes
        public static final int pd_pihaoadapter_submit = 0x7f0c0409;
        @IdRes
        public static final int pd_pihaoadapter_yxq = 0x7f0c040a;
        @IdRes
        public static final int pd_pihaoadapter_zmsl = 0x7f0c040b;
        @IdRes
        public static final int pd_xiangqing_content = 0x7f0c040c;
        @IdRes
        public static final int pdfview = 0x7f0c040d;
        @IdRes
        public static final int percent = 0x7f0c040e;
        @IdRes
        public static final int photoImage = 0x7f0c040f;
        @IdRes
        public static final int photoView = 0x7f0c0410;
        @IdRes
        public static final int photo_quxiao = 0x7f0c0411;
        @IdRes
        public static final int photo_xiangce = 0x7f0c0412;
        @IdRes
        public static final int photo_xiangji = 0x7f0c0413;
        @IdRes
        public static final int picker_left = 0x7f0c0414;
        @IdRes
        public static final int picker_one = 0x7f0c0415;
        @IdRes
        public static final int picker_right = 0x7f0c0416;
        @IdRes
        public static final int piecePlace_custom = 0x7f0c0417;
        @IdRes
        public static final int piecePlace_dot_1 = 0x7f0c0418;
        @IdRes
        public static final int piecePlace_dot_2_1 = 0x7f0c0419;
        @IdRes
        public static final int piecePlace_dot_2_2 = 0x7f0c041a;
        @IdRes
        public static final int piecePlace_dot_3_1 = 0x7f0c041b;
        @IdRes
        public static final int piecePlace_dot_3_2 = 0x7f0c041c;
        @IdRes
        public static final int piecePlace_dot_3_3 = 0x7f0c041d;
        @IdRes
        public static final int piecePlace_dot_3_4 = 0x7f0c041e;
        @IdRes
        public static final int piecePlace_dot_4_1 = 0x7f0c041f;
        @IdRes
        public static final int piecePlace_dot_4_2 = 0x7f0c0420;
        @IdRes
        public static final int piecePlace_dot_5_1 = 0x7f0c0421;
        @IdRes
        public static final int piecePlace_dot_5_2 = 0x7f0c0422;
        @IdRes
        public static final int piecePlace_dot_5_3 = 0x7f0c0423;
        @IdRes
        public static final int piecePlace_dot_5_4 = 0x7f0c0424;
        @IdRes
        public static final int piecePlace_dot_6_1 = 0x7f0c0425;
        @IdRes
        public static final int piecePlace_dot_6_2 = 0x7f0c0426;
        @IdRes
        public static final int piecePlace_dot_6_3 = 0x7f0c0427;
        @IdRes
        public static final int piecePlace_dot_6_4 = 0x7f0c0428;
        @IdRes
        public static final int piecePlace_dot_6_5 = 0x7f0c0429;
        @IdRes
        public static final int piecePlace_dot_6_6 = 0x7f0c042a;
        @IdRes
        public static final int piecePlace_dot_7_1 = 0x7f0c042b;
        @IdRes
        public static final int piecePlace_dot_7_2 = 0x7f0c042c;
        @IdRes
        public static final int piecePlace_dot_7_3 = 0x7f0c042d;
        @IdRes
        public static final int piecePlace_dot_7_4 = 0x7f0c042e;
        @IdRes
        public static final int piecePlace_dot_7_5 = 0x7f0c042f;
        @IdRes
        public static final int piecePlace_dot_7_6 = 0x7f0c0430;
        @IdRes
        public static final int piecePlace_dot_8_1 = 0x7f0c0431;
        @IdRes
        public static final int piecePlace_dot_8_2 = 0x7f0c0432;
        @IdRes
        public static final int piecePlace_dot_8_3 = 0x7f0c0433;
        @IdRes
        public static final int piecePlace_dot_8_4 = 0x7f0c0434;
        @IdRes
        public static final int piecePlace_dot_8_5 = 0x7f0c0435;
        @IdRes
        public static final int piecePlace_dot_8_6 = 0x7f0c0436;
        @IdRes
        public static final int piecePlace_dot_8_7 = 0x7f0c0437;
        @IdRes
        public static final int piecePlace_dot_9_1 = 0x7f0c0438;
        @IdRes
        public static final int piecePlace_dot_9_2 = 0x7f0c0439;
        @IdRes
        public static final int piecePlace_dot_9_3 = 0x7f0c043a;
        @IdRes
        public static final int piecePlace_ham_1 = 0x7f0c043b;
        @IdRes
        public static final int piecePlace_ham_2 = 0x7f0c043c;
        @IdRes
        public static final int piecePlace_ham_3 = 0x7f0c043d;
        @IdRes
        public static final int piecePlace_ham_4 = 0x7f0c043e;
        @IdRes
        public static final int piecePlace_ham_5 = 0x7f0c043f;
        @IdRes
        public static final int piecePlace_ham_6 = 0x7f0c0440;
        @IdRes
        public static final int piecePlace_share = 0x7f0c0441;
        @IdRes
        public static final int piechart = 0x7f0c0442;
        @IdRes
        public static final int piechartMemberCard = 0x7f0c0443;
        @IdRes
        public static final int pin = 0x7f0c0444;
        @IdRes
        public static final int placeOrdertime = 0x7f0c0445;
        @IdRes
        public static final int place_qiandao = 0x7f0c0446;
        @IdRes
        public static final int place_qiantui = 0x7f0c0447;
        @IdRes
        public static final int plain = 0x7f0c0448;
        @IdRes
        public static final int popuCxRecycle = 0x7f0c0449;
        @IdRes
        public static final int popuRecycleTiTle = 0x7f0c044a;
        @IdRes
        public static final int popuRecyclebottom = 0x7f0c044b;
        @IdRes
        public static final int popu_recycleview = 0x7f0c044c;
        @IdRes
        public static final int preview_view = 0x7f0c044d;
        @IdRes
        public static final int progress = 0x7f0c044e;
        @IdRes
        public static final int progress_circular = 0x7f0c044f;
        @IdRes
        public static final int progress_horizontal = 0x7f0c0450;
        @IdRes
        public static final int psxq_content = 0x7f0c0451;
        @IdRes
        public static final int psxq_title = 0x7f0c0452;
        @IdRes
        public static final int pure_cyan = 0x7f0c0453;
        @IdRes
        public static final int pure_teal = 0x7f0c0454;
        @IdRes
        public static final int puviewHeadSale = 0x7f0c0455;
        @IdRes
        public static final int quit = 0x7f0c0456;
        /**
         * Names are ordered by character code, not by case-blind alphabet. Upper-case 'B' (0x42)
         * sorts before lower-case 'a' (0x61), so rBtnJishiLb comes before radio. The numeric
         * values rise in the same order.
         */
        @IdRes
        public static final int rBtnJishiLb = 0x7f0c0457;
        @IdRes
        public static final int rBtnJishiLb_1 = 0x7f0c0458;
        @IdRes
        public static final int rBtnJishiLb_2 = 0x7f0c0459;
        @IdRes
        public static final int rBtnJishiLb_3 = 0x7f0c045a;
        @IdRes
        public static final int rBtnJishiYj = 0x7f0c045b;
        @IdRes
        public static final int rBtnJishiYj_1 = 0x7f0c045c;
        @IdRes
        public static final int rBtnJishiYj_2 = 0x7f0c045d;
        /**
         * rBtnXSHZ and rBtnXsHz_1 differ only in letter case, and Java names are case-sensitive,
         * so they are two separate IDs. 'S' (0x53) sorts before 's' (0x73), which puts the
         * all-capitals name first.
         */
        @IdRes
        public static final int rBtnXSHZ = 0x7f0c045e;
        @IdRes
        public static final int rBtnXsHz_1 = 0x7f0c045f;
        @IdRes
        public static final int rBtnXsHz_2 = 0x7f0c0460;
        @IdRes
        public static final int radio = 0x7f0c0461;
        @IdRes
        public static final int radioAllperson = 0x7f0c0462;
        @IdRes
        public static final int radioGroupSb = 0x7f0c0463;
        @IdRes
        public static final int radioPeisongyuan = 0x7f0c0464;
        @IdRes
        public static final int radioYingyeyuan = 0x7f0c0465;
        @IdRes
        public static final int random = 0x7f0c0466;
        @IdRes
        public static final int rectangle = 0x7f0c0467;
        @IdRes
        public static final int recycleMain = 0x7f0c0468;
        @IdRes
        public static final int recycleMainxq = 0x7f0c0469;
        @IdRes
        public static final int recycleProductInfo = 0x7f0c046a;
        @IdRes
        public static final int recycleReView = 0x7f0c046b;
        @IdRes
        public static final int recycleReport = 0x7f0c046c;
        @IdRes
        public static final int recycleShopXS = 0x7f0c046d;
        @IdRes
        public static final int recycleStoreRank = 0x7f0c046e;
        @IdRes
        public static final int recycleViewKCPD = 0x7f0c046f;
        @IdRes
        public static final int recycle_JoinActivity = 0x7f0c0470;
        @IdRes
        public static final int recycle_Line = 0x7f0c0471;
        @IdRes
        public static final int recycle_ReportDetail = 0x7f0c0472;
        @IdRes
        public static final int recycle_max = 0x7f0c0473;
        @IdRes
        public static final int recyclerSecurity = 0x7f0c0474;
        @IdRes
        public static final int recycler_view = 0x7f0c0475;
        @IdRes
        public static final int recycleview_my = 0x7f0c0476;
        @IdRes
        public static final int recycleview_my_2 = 0x7f0c0477;
        @IdRes
        public static final int refreshLayout = 0x7f0c0478;
        @IdRes
        public static final int refresh_status_textview = 0x7f0c0479;
        @IdRes
        public static final int rela = 0x7f0c047a;
        @IdRes
        public static final int relaMemberSelect = 0x7f0c047b;
        @IdRes
        public static final int relaTT = 0x7f0c047c;
        @IdRes
        public static final int relabottom = 0x7f0c047d;
        @IdRes
        public static final int relapopucx = 0x7f0c047e;
        @IdRes
        public static final int relatitle = 0x7f0c047f;
        @IdRes
        public static final int relative = 0x7f0c0480;
        @IdRes
        public static final int relative1 = 0x7f0c0481;
        @IdRes
        public static final int relativeBaseValue = 0x7f0c0482;
        @IdRes
        public static final int relativeGetStore = 0x7f0c0483;
        @IdRes
        public static final int relativeLayoutLC = 0x7f0c0484;
        @IdRes
        public static final int relativeLayoutYJ = 0x7f0c0485;
        @IdRes
        public static final int relativeMyOrder = 0x7f0c0486;
        @IdRes
        public static final int relativePDF = 0x7f0c0487;
        @IdRes
        public static final int relativeReviewDetails_1 = 0x7f0c0488;
        @IdRes
        public static final int relativeReviewDetails_2 = 0x7f0c0489;
        @IdRes
        public static final int relativeSSTJ = 0x7f0c048a;
        @IdRes
        public static final int relativeShenPiXiangQing = 0x7f0c048b;
        @IdRes
        public static final int relativeSingItemDetails_1 = 0x7f0c048c;
        @IdRes
        public static final int relativeSingItemDetails_2 = 0x7f0c048d;
        @IdRes
        public static final int relativeSingleItem = 0x7f0c048e;
        @IdRes
        public static final int reletive = 0x7f0c048f;
        @IdRes
        public static final int reportView1 = 0x7f0c0490;
        @IdRes
        public static final int reportView2 = 0x7f0c0491;
        @IdRes
        public static final int report_y = 0x7f0c0492;
        @IdRes
        public static final int restart_preview = 0x7f0c0493;
        @IdRes
        public static final int return_scan_result = 0x7f0c0494;
        @IdRes
        public static final int rfc822 = 0x7f0c0495;
        @IdRes
        public static final int right = 0x7f0c0496;
        @IdRes
        public static final int rightBottom = 0x7f0c0497;
        @IdRes
        public static final int rightTop = 0x7f0c0498;
        @IdRes
        public static final int right_arrow = 0x7f0c0499;
        @IdRes
        public static final int right_icon = 0x7f0c049a;
        @IdRes
        public static final int right_side = 0x7f0c049b;
        @IdRes
        public static final int ring = 0x7f0c049c;
        /**
         * 'T' (0x54) sorts before '_' (0x5f), so rlTitle precedes rl_1 and gets the smaller value.
         */
        @IdRes
        public static final int rlTitle = 0x7f0c049d;
        @IdRes
        public static final int rl_1 = 0x7f0c049e;
        @IdRes
        public static final int rl_2 = 0x7f0c049f;
        @IdRes
        public static final int rl_3 = 0x7f0c04a0;
        @IdRes
        public static final int rl_filter_tool_abroad = 0x7f0c04a1;
        @IdRes
        public static final int rl_filter_tool_within = 0x7f0c04a2;
        @IdRes
        public static final int rl_iv_back = 0x7f0c04a3;
        @IdRes
        public static final int rl_rlv_ways = 0x7f0c04a4;
        @IdRes
        public static final int rl_tv_end = 0x7f0c04a5;
        @IdRes
        public static final int rl_tv_length = 0x7f0c04a6;
        @IdRes
        public static final int rl_tv_navistart = 0x7f0c04a7;
        @IdRes
        public static final int rl_tv_start = 0x7f0c04a8;
        @IdRes
        public static final int rl_tv_time = 0x7f0c04a9;
        /**
         * '_' (0x5f) sorts before 'a' (0x61), so every rl_ name comes before rlayout.
         */
        @IdRes
        public static final int rlayout = 0x7f0c04aa;
        @IdRes
        public static final int rlayoutGoods = 0x7f0c04ab;
        @IdRes
        public static final int rootView = 0x7f0c04ac;
        @IdRes
        public static final int rtl = 0x7f0c04ad;
        @IdRes
        public static final int rvGoods = 0x7f0c04ae;
        @IdRes
        public static final int rvGoodsList = 0x7f0c04af;
        @IdRes
        public static final int rvGoodsMD = 0x7f0c04b0;
        @IdRes
        public static final int rvOUTgridview = 0x7f0c04b1;
        @IdRes
        public static final int rvProducFL = 0x7f0c04b2;
        @IdRes
        public static final int rvProducLS = 0x7f0c04b3;
        @IdRes
        public static final int rvProducTJ = 0x7f0c04b4;
        @IdRes
        public static final int rvSales = 0x7f0c04b5;
        @IdRes
        public static final int rvSwitch = 0x7f0c04b6;
        @IdRes
        public static final int rv_allchoices = 0x7f0c04b7;
        @IdRes
        public static final int rv_contacts = 0x7f0c04b8;
        @IdRes
        public static final int rv_data = 0x7f0c04b9;
        @IdRes
        public static final int rv_filter = 0x7f0c04ba;
        @IdRes
        public static final int rv_post_list = 0x7f0c04bb;
        @IdRes
        public static final int rv_royalty = 0x7f0c04bc;
        @IdRes
        public static final int rv_topbar = 0x7f0c04bd;
        /**
         * s_textView follows rv_topbar because 's' (0x73) sorts after 'r' (0x72). The next value,
         * 0x7f0c04be, continues the run with no gap.
         */
        @IdRes
        public static final int s_textView = 0x7f0c04be;
        @IdRes
        public static final int salesHeadBarChart = 0x7f0c04bf;
        @IdRes
        public static final int salesHorizontalBarChart = 0x7f0c04c0;
        @IdRes
        public static final int save_image_matrix = 0x7f0c04c1;
        @IdRes
        public static final int save_non_transition_alpha = 0x7f0c04c2;
        @IdRes
        public static final int save_scale_type = 0x7f0c04c3;
        @IdRes
        public static final int screen = 0x7f0c04c4;
        @IdRes
        public static final int scroll = 0x7f0c04c5;
        @IdRes
        public static final int scrollEmployee = 0x7f0c04c6;
        @IdRes
        public static final int scrollIndicatorDown = 0x7f0c04c7;
        @IdRes
        public static final int scrollIndicatorUp = 0x7f0c04c8;
        @IdRes
        public static final int scrollView = 0x7f0c04c9;
        @IdRes
        public static final int scrollViewReView = 0x7f0c04ca;
        @IdRes
        public static final int scrollable = 0x7f0c04cb;
        @IdRes
        public static final int search01 = 0x7f0c04cc;
        @IdRes
        public static final int search02 = 0x7f0c04cd;
        @IdRes
        public static final int search02Value = 0x7f0c04ce;
        @IdRes
        public static final int search03 = 0x7f0c04cf;
        @IdRes
        public static final int search04 = 0x7f0c04d0;
        @IdRes
        public static final int searchButton = 0x7f0c04d1;
        @IdRes
        public static final int search_badge = 0x7f0c04d2;
        @IdRes
        public static final int search_bar = 0x7f0c04d3;
        @IdRes
        public static final int search_button = 0x7f0c04d4;
        @IdRes
        public static final int search_close_btn = 0x7f0c04d5;
        @IdRes
        public static final int search_edit_frame = 0x7f0c04d6;
        @IdRes
        public static final int search_go_btn = 0x7f0c04d7;
        @IdRes
        public static final int search_mag_icon = 0x7f0c04d8;
        @IdRes
        public static final int search_plate = 0x7f0c04d9;
        @IdRes
        public static final int search_src_text = 0x7f0c04da;
        @IdRes
        public static final int search_voice_btn = 0x7f0c04db;
        @IdRes
        public static final int second = 0x7f0c04dc;
        @IdRes
        public static final int secondLinear = 0x7f0c04dd;
        @IdRes
        public static final int selectEdtext = 0x7f0c04de;
        @IdRes
        public static final int select_dialog_listview = 0x7f0c04df;
        @IdRes
        public static final int settingText = 0x7f0c04e0;
        @IdRes
        public static final int shadow = 0x7f0c04e1;
        @IdRes
        public static final int shenpiLevel = 0x7f0c04e2;
        @IdRes
        public static final int shenpi_agree = 0x7f0c04e3;
        @IdRes
        public static final int shenpi_back = 0x7f0c04e4;
        @IdRes
        public static final int shopDrop = 0x7f0c04e5;
        @IdRes
        public static final int shop_cart = 0x7f0c04e6;
        @IdRes
        public static final int shopping_shibie = 0x7f0c04e7;
        @IdRes
        public static final int shortcut = 0x7f0c04e8;
        @IdRes
        public static final int shouhuoDialog = 0x7f0c04e9;
        @IdRes
        public static final int shouhuo_edtext = 0x7f0c04ea;
        @IdRes
        public static final int showCustom = 0x7f0c04eb;
        @IdRes
        public static final int showHome = 0x7f0c04ec;
        @IdRes
        public static final int showTitle = 0x7f0c04ed;
        @IdRes
        public static final int side_allchoices = 0x7f0c04ee;
        @IdRes
        public static final int side_bar = 0x7f0c04ef;
        @IdRes
        public static final int signTime = 0x7f0c04f0;
        @IdRes
        public static final int simpleCircle = 0x7f0c04f1;
        @IdRes
        public static final int smallLabel = 0x7f0c04f2;
        @IdRes
        public static final int smart = 0x7f0c04f3;
        @IdRes
        public static final int snackbar_action = 0x7f0c04f4;
        @IdRes
        public static final int snackbar_text = 0x7f0c04f5;
        @IdRes
        public static final int snap = 0x7f0c04f6;
        @IdRes
        public static final int snippet = 0x7f0c04f7;
        @IdRes
        public static final int snippetst = 0x7f0c04f8;
        @IdRes
        public static final int songHuoSpinner = 0x7f0c04f9;
        @IdRes
        public static final int spacer = 0x7f0c04fa;
        @IdRes
        public static final int spiner_text = 0x7f0c04fb;
        @IdRes
        public static final int spinnerTime = 0x7f0c04fc;
        @IdRes
        public static final int spinnerUser = 0x7f0c04fd;
        @IdRes
        public static final int split_action_bar = 0x7f0c04fe;
        @IdRes
        public static final int spread = 0x7f0c04ff;
        @IdRes
        public static final int spread_inside = 0x7f0c0500;
        @IdRes
        public static final int src_atop = 0x7f0c0501;
        @IdRes
        public static final int src_in = 0x7f0c0502;
        @IdRes
        public static final int src_over = 0x7f0c0503;
        @IdRes
        public static final int srl_filter = 0x7f0c0504;
        @IdRes
        public static final int srl_royalty = 0x7f0c0505;
        @IdRes
        public static final int srv_royalty = 0x7f0c0506;
        @IdRes
        public static final int standard = 0x7f0c0507;
        @IdRes
        public static final int start = 0x7f0c0508;
        @IdRes
        public static final int startImage = 0x7f0c0509;
        @IdRes
        public static final int status_bar_latest_event_content = 0x7f0c050a;
        @IdRes
        public static final int storeRankPSY = 0x7f0c050b;
        @IdRes
        public static final int storeRankYYY = 0x7f0c050c;
        @IdRes
        public static final int submenuarrow = 0x7f0c050d;
        @IdRes
        public static final int submitGG = 0x7f0c050e;
        @IdRes
        public static final int submit_area = 0x7f0c050f;
        @IdRes
        public static final int sure = 0x7f0c0510;
        @IdRes
        public static final int surfaceview = 0x7f0c0511;
        @IdRes
        public static final int swipRefreshStoreRank = 0x7f0c0512;
        @IdRes
        public static final int swipeAchieve = 0x7f0c0513;
        @IdRes
        public static final int swipeFreshTimeReport = 0x7f0c0514;
        @IdRes
        public static final int swipeRecyclerView = 0x7f0c0515;
        @IdRes
        public static final int swipeRefreshLayout = 0x7f0c0516;
        @IdRes
        public static final int swipeTrain = 0x7f0c0517;
        @IdRes
        public static final int switchFPiHaoPanDianFJorFG = 0x7f0c0518;
        @IdRes
        public static final int switchPiHaoPanDian = 0x7f0c0519;
        @IdRes
        public static final int tabMode = 0x7f0c051a;
        @IdRes
        public static final int tabs = 0x7f0c051b;
        @IdRes
        public static final int tabsReport = 0x7f0c051c;
        @IdRes
        public static final int tag_position = 0x7f0c051d;
        @IdRes
        public static final int tag_transition_group = 0x7f0c051e;
        @IdRes
        public static final int take = 0x7f0c051f;
        @IdRes
        public static final int te0 = 0x7f0c0520;
        @IdRes
        public static final int te1 = 0x7f0c0521;
        /**
         * This is the highest value in the run, 0x7f0c0522. A name that sorts after te2 would take
         * the next integer, and a name that sorts earlier would shift every later value up by one.
         * That shift changes the inlined constants seen by any class that is not recompiled.
         */
        @IdRes
        public static final int te2 = 0x7f0c0522;
    }
}
