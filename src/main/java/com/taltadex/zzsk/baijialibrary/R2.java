package com.taltadex.zzsk.baijialibrary;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Holds Android resource ids as constant ints, with one nested class per resource type. Because
 * each field is static final and set from a literal, it is a compile-time constant, so it can be
 * used as an annotation argument or a switch case label. For the same reason, javac copies the
 * value into every class that reads it. A changed number here has no effect on those classes until
 * they are recompiled.
 */
public final class R2 {
    /**
     * Ids of integer resources. An id packs three fields as 0xPPTTEEEE: package, type and entry.
     * For example, 2131558401 is 0x7F0D0001, which is package 0x7F, type 0x0D, entry 1. The
     * entries here run from 1 to 31 with no gaps. A leading 0x7F keeps the sign bit clear, so
     * every value stays below Integer.MAX_VALUE and is a positive int.
     */
    public static final class integer{
    /**
     * Lets lint flag a place that passes this value where another kind of resource id, or a plain
     * number, is expected. It does not change the value at run time.
     */
    @IntegerRes
    public static final int abc_config_activityDefaultDur = 2131558401;
    @IntegerRes
    public static final int abc_config_activityShortDur = 2131558402;
    @IntegerRes
    public static final int abc_max_action_buttons = 2131558403;
    @IntegerRes
    public static final int animation_default_duration = 2131558404;
    @IntegerRes
    public static final int app_bar_elevation_anim_duration = 2131558405;
    @IntegerRes
    public static final int bottom_sheet_slide_duration = 2131558406;
    @IntegerRes
    public static final int cancel_button_image_alpha = 2131558407;
    @IntegerRes
    public static final int config_tooltipAnimTime = 2131558408;
    @IntegerRes
    public static final int default_bmb_boomEnum = 2131558409;
    @IntegerRes
    public static final int default_bmb_buttonPlaceAlignmentEnum = 2131558410;
    @IntegerRes
    public static final int default_bmb_buttonPlaceEnum = 2131558411;
    @IntegerRes
    public static final int default_bmb_button_enum = 2131558412;
    @IntegerRes
    public static final int default_bmb_frames = 2131558413;
    @IntegerRes
    public static final int default_bmb_hideDelay = 2131558414;
    @IntegerRes
    public static final int default_bmb_hideDuration = 2131558415;
    @IntegerRes
    public static final int default_bmb_hideMoveEaseEnum = 2131558416;
    @IntegerRes
    public static final int default_bmb_hideRotateEaseEnum = 2131558417;
    @IntegerRes
    public static final int default_bmb_hideScaleEaseEnum = 2131558418;
    @IntegerRes
    public static final int default_bmb_orderEnum = 2131558419;
    @IntegerRes
    public static final int default_bmb_pieceEnum = 2131558420;
    @IntegerRes
    public static final int default_bmb_rotateDegree = 2131558421;
    @IntegerRes
    public static final int default_bmb_showDelay = 2131558422;
    @IntegerRes
    public static final int default_bmb_showDuration = 2131558423;
    @IntegerRes
    public static final int default_bmb_showMoveEaseEnum = 2131558424;
    @IntegerRes
    public static final int default_bmb_showRotateEaseEnum = 2131558425;
    @IntegerRes
    public static final int default_bmb_showScaleEaseEnum = 2131558426;
    @IntegerRes
    public static final int design_snackbar_text_max_lines = 2131558427;
    @IntegerRes
    public static final int google_play_services_version = 2131558428;
    @IntegerRes
    public static final int hide_password_duration = 2131558429;
    @IntegerRes
    public static final int show_password_duration = 2131558430;
    @IntegerRes
    public static final int status_bar_notification_info_maxnum = 2131558431;
}

    /**
     * Ids of views and other id resources, all with type 0x0C. BallBeat, 2131492865, is
     * 0x7F0C0001. The values then rise one at a time up to buttonPlace_sc_8_2 at entry 0xFC.
     */
    public static final class id{
    /**
     * A field may share the name of its nested class, and callers reach it as R2.id.id. Its value,
     * 2131493400 or 0x7F0C0218, is entry 0x218, well past the run of entries that follows. The
     * order of fields in this class therefore means nothing; only the values matter.
     */
    @IdRes
    public static final int id = 2131493400;
    @IdRes
    public static final int BallBeat = 2131492865;
    @IdRes
    public static final int BallClipRotate = 2131492866;
    @IdRes
    public static final int BallClipRotateMultiple = 2131492867;
    @IdRes
    public static final int BallClipRotatePulse = 2131492868;
    @IdRes
    public static final int BallGridBeat = 2131492869;
    @IdRes
    public static final int BallGridPulse = 2131492870;
    @IdRes
    public static final int BallPulse = 2131492871;
    @IdRes
    public static final int BallPulseRise = 2131492872;
    @IdRes
    public static final int BallPulseSync = 2131492873;
    @IdRes
    public static final int BallRotate = 2131492874;
    @IdRes
    public static final int BallScale = 2131492875;
    @IdRes
    public static final int BallScaleMultiple = 2131492876;
    @IdRes
    public static final int BallScaleRipple = 2131492877;
    @IdRes
    public static final int BallScaleRippleMultiple = 2131492878;
    @IdRes
    public static final int BallSpinFadeLoader = 2131492879;
    @IdRes
    public static final int BallTrianglePath = 2131492880;
    @IdRes
    public static final int BallZigZag = 2131492881;
    @IdRes
    public static final int BallZigZagDeflect = 2131492882;
    @IdRes
    public static final int CubeTransition = 2131492883;
    @IdRes
    public static final int ET_HYFX_select = 2131492884;
    @IdRes
    public static final int EditSelectNum = 2131492885;
    @IdRes
    public static final int FixedBehind = 2131492886;
    @IdRes
    public static final int FixedFront = 2131492887;
    @IdRes
    public static final int FmDdAll = 2131492888;
    @IdRes
    public static final int FmDdIng = 2131492889;
    @IdRes
    public static final int FmDdNull = 2131492890;
    @IdRes
    public static final int FmDdOver = 2131492891;
    @IdRes
    public static final int FmDdView = 2131492892;
    @IdRes
    public static final int FmViewDd = 2131492893;
    @IdRes
    public static final int HYDetailsrecycle1 = 2131492894;
    @IdRes
    public static final int HYDetailsrecycle2 = 2131492895;
    @IdRes
    public static final int InfoDP_text = 2131492896;
    @IdRes
    public static final int InfoNC_text = 2131492897;
    @IdRes
    public static final int InfoOver_text = 2131492898;
    @IdRes
    public static final int InfoTime_text = 2131492899;
    @IdRes
    public static final int LineScale = 2131492900;
    @IdRes
    public static final int LineScaleParty = 2131492901;
    @IdRes
    public static final int LineScalePulseOut = 2131492902;
    @IdRes
    public static final int LineScalePulseOutRapid = 2131492903;
    @IdRes
    public static final int LineSpinFadeLoader = 2131492904;
    @IdRes
    public static final int LinearMemberAnalys = 2131492905;
    @IdRes
    public static final int LinearYouHuiXX = 2131492906;
    @IdRes
    public static final int MULTI = 2131492907;
    @IdRes
    public static final int MatchLayout = 2131492908;
    @IdRes
    public static final int MyinFoimage = 2131492909;
    @IdRes
    public static final int NONE = 2131492910;
    @IdRes
    public static final int OrderAddress = 2131492911;
    @IdRes
    public static final int OrderBill = 2131492912;
    @IdRes
    public static final int Pacman = 2131492913;
    @IdRes
    public static final int SINGLE = 2131492914;
    @IdRes
    public static final int Scale = 2131492915;
    @IdRes
    public static final int SemiCircleSpin = 2131492916;
    @IdRes
    public static final int SquareSpin = 2131492917;
    @IdRes
    public static final int TitleOrderAddress = 2131492918;
    @IdRes
    public static final int Translate = 2131492919;
    @IdRes
    public static final int TriangleSkewSpin = 2131492920;
    @IdRes
    public static final int action0 = 2131492921;
    @IdRes
    public static final int action_bar = 2131492922;
    @IdRes
    public static final int action_bar_activity_content = 2131492923;
    @IdRes
    public static final int action_bar_container = 2131492924;
    @IdRes
    public static final int action_bar_root = 2131492925;
    @IdRes
    public static final int action_bar_spinner = 2131492926;
    @IdRes
    public static final int action_bar_subtitle = 2131492927;
    @IdRes
    public static final int action_bar_title = 2131492928;
    @IdRes
    public static final int action_container = 2131492929;
    @IdRes
    public static final int action_context_bar = 2131492930;
    @IdRes
    public static final int action_divider = 2131492931;
    @IdRes
    public static final int action_image = 2131492932;
    @IdRes
    public static final int action_menu_divider = 2131492933;
    @IdRes
    public static final int action_menu_presenter = 2131492934;
    @IdRes
    public static final int action_mode_bar = 2131492935;
    @IdRes
    public static final int action_mode_bar_stub = 2131492936;
    @IdRes
    public static final int action_mode_close_button = 2131492937;
    @IdRes
    public static final int action_text = 2131492938;
    @IdRes
    public static final int actions = 2131492939;
    @IdRes
    public static final int activity_chooser_view_content = 2131492940;
    @IdRes
    public static final int activity_goods_detal = 2131492941;
    @IdRes
    public static final int activity_place_order = 2131492942;
    @IdRes
    public static final int activity_prepare_test_explaindetail = 2131492943;
    @IdRes
    public static final int activity_prepare_test_layout_a = 2131492944;
    @IdRes
    public static final int activity_prepare_test_layout_b = 2131492945;
    @IdRes
    public static final int activity_prepare_test_layout_c = 2131492946;
    @IdRes
    public static final int activity_prepare_test_layout_d = 2131492947;
    @IdRes
    public static final int activity_prepare_test_layout_e = 2131492948;
    @IdRes
    public static final int activity_prepare_test_nextLayout = 2131492949;
    @IdRes
    public static final int activity_prepare_test_no = 2131492950;
    @IdRes
    public static final int activity_prepare_test_question = 2131492951;
    @IdRes
    public static final int activity_prepare_test_radioBtnLayout = 2131492952;
    @IdRes
    public static final int activity_prepare_test_totalLayout = 2131492953;
    @IdRes
    public static final int activity_prepare_test_totalTv = 2131492954;
    @IdRes
    public static final int activity_prepare_test_upLayout = 2131492955;
    @IdRes
    public static final int activity_prepare_test_wrongLayout = 2131492956;
    @IdRes
    public static final int activity_zhi_shou = 2131492957;
    @IdRes
    public static final int activitygoodsclassfsadsada = 2131492958;
    @IdRes
    public static final int add = 2131492959;
    @IdRes
    public static final int addpihao = 2131492960;
    @IdRes
    public static final int adjust_height = 2131492961;
    @IdRes
    public static final int adjust_width = 2131492962;
    @IdRes
    public static final int alertTitle = 2131492963;
    @IdRes
    public static final int always = 2131492964;
    @IdRes
    public static final int async = 2131492965;
    @IdRes
    public static final int auto = 2131492966;
    @IdRes
    public static final int auto_center = 2131492967;
    @IdRes
    public static final int auto_focus = 2131492968;
    @IdRes
    public static final int bachartRegionalkll = 2131492969;
    @IdRes
    public static final int bachartRegionalml = 2131492970;
    @IdRes
    public static final int bachartRegionalsale = 2131492971;
    @IdRes
    public static final int back = 2131492972;
    @IdRes
    public static final int bannerContainer = 2131492973;
    @IdRes
    public static final int bannerDefaultImage = 2131492974;
    @IdRes
    public static final int bannerTitle = 2131492975;
    @IdRes
    public static final int bannerViewPager = 2131492976;
    @IdRes
    public static final int barchart = 2131492977;
    @IdRes
    public static final int barchartFragmentKLL = 2131492978;
    @IdRes
    public static final int barchartFragmentML = 2131492979;
    @IdRes
    public static final int barchartFragmentXSE = 2131492980;
    @IdRes
    public static final int barchartMemberCard = 2131492981;
    @IdRes
    public static final int basexrecycle = 2131492982;
    @IdRes
    public static final int beginning = 2131492983;
    @IdRes
    public static final int bem_menu = 2131492984;
    @IdRes
    public static final int bezierBannerView = 2131492985;
    @IdRes
    public static final int biaoti = 2131492986;
    @IdRes
    public static final int blocking = 2131492987;
    @IdRes
    public static final int bm_banner = 2131492988;
    @IdRes
    public static final int bm_bannerShouye = 2131492989;
    @IdRes
    public static final int bmb = 2131492990;
    @IdRes
    public static final int bold = 2131492991;
    @IdRes
    public static final int boomHorizontalThrow_1 = 2131492992;
    @IdRes
    public static final int boomHorizontalThrow_2 = 2131492993;
    @IdRes
    public static final int boomLine = 2131492994;
    @IdRes
    public static final int boomParabola_1 = 2131492995;
    @IdRes
    public static final int boomParabola_2 = 2131492996;
    @IdRes
    public static final int boomParabola_3 = 2131492997;
    @IdRes
    public static final int boomParabola_4 = 2131492998;
    @IdRes
    public static final int boomRandom = 2131492999;
    @IdRes
    public static final int borderview = 2131493000;
    @IdRes
    public static final int bottom = 2131493001;
    @IdRes
    public static final int bottomLinear = 2131493002;
    @IdRes
    public static final int bottomRetive = 2131493003;
    @IdRes
    public static final int bottom_layout = 2131493004;
    @IdRes
    public static final int bpb_main = 2131493005;
    @IdRes
    public static final int btm_alert = 2131493006;
    @IdRes
    public static final int btm_negative = 2131493007;
    @IdRes
    public static final int btm_positive = 2131493008;
    @IdRes
    public static final int btm_unread_count = 2131493009;
    @IdRes
    public static final int btnAdd = 2131493010;
    @IdRes
    public static final int btnBBSX = 2131493011;
    @IdRes
    public static final int btnBBType = 2131493012;
    @IdRes
    public static final int btnCancel = 2131493013;
    @IdRes
    public static final int btnCarClear = 2131493014;
    @IdRes
    public static final int btnCarTijiao = 2131493015;
    @IdRes
    public static final int btnCardYZM = 2131493016;
    @IdRes
    public static final int btnChannelEnd = 2131493017;
    @IdRes
    public static final int btnChannelStart = 2131493018;
    @IdRes
    public static final int btnClose = 2131493019;
    @IdRes
    public static final int btnDialogPZ = 2131493020;
    @IdRes
    public static final int btnDialogQD = 2131493021;
    @IdRes
    public static final int btnDialogQx = 2131493022;
    @IdRes
    public static final int btnDingwei = 2131493023;
    @IdRes
    public static final int btnFlSchool = 2131493024;
    @IdRes
    public static final int btnGoodsInfoLeft = 2131493025;
    @IdRes
    public static final int btnGoodsInfoRight = 2131493026;
    @IdRes
    public static final int btnItemEmployee = 2131493027;
    @IdRes
    public static final int btnJoinAdd = 2131493028;
    @IdRes
    public static final int btnJoinDel = 2131493029;
    @IdRes
    public static final int btnJoinTianJia = 2131493030;
    @IdRes
    public static final int btnLSdelete = 2131493031;
    @IdRes
    public static final int btnMemberIssuing_Sao1Sao = 2131493032;
    @IdRes
    public static final int btnNewSubMit = 2131493033;
    @IdRes
    public static final int btnOrders = 2131493034;
    @IdRes
    public static final int btnPopuSign = 2131493035;
    @IdRes
    public static final int btnReMeetingFS = 2131493036;
    @IdRes
    public static final int btnSearch = 2131493037;
    @IdRes
    public static final int btnSeeSPLC = 2131493038;
    @IdRes
    public static final int btnSelectKC = 2131493039;
    @IdRes
    public static final int btnSelectTagAdd = 2131493040;
    @IdRes
    public static final int btnSelectTagBack = 2131493041;
    @IdRes
    public static final int btnSend = 2131493042;
    @IdRes
    public static final int btnShenPiSelect = 2131493043;
    @IdRes
    public static final int btnShopCarClear = 2131493044;
    @IdRes
    public static final int btnShopCarTijiao = 2131493045;
    @IdRes
    public static final int btnShouhuo_text = 2131493046;
    @IdRes
    public static final int btnSign = 2131493047;
    @IdRes
    public static final int btnSkSchool = 2131493048;
    @IdRes
    public static final int btnSubmit = 2131493049;
    @IdRes
    public static final int btnTaXqKHXX = 2131493050;
    @IdRes
    public static final int btnTaXqZFXQ = 2131493051;
    @IdRes
    public static final int btnViewlog = 2131493052;
    @IdRes
    public static final int btnWCPS = 2131493053;
    @IdRes
    public static final int btnZZPS = 2131493054;
    @IdRes
    public static final int btn_MainBackID = 2131493055;
    @IdRes
    public static final int btn_back = 2131493056;
    @IdRes
    public static final int btn_dingdanphone = 2131493057;
    @IdRes
    public static final int btn_help = 2131493058;
    @IdRes
    public static final int btn_hy_search = 2131493059;
    @IdRes
    public static final int btn_pd_pdsure = 2131493060;
    @IdRes
    public static final int btn_pd_xiangqing_saomiao = 2131493061;
    @IdRes
    public static final int btn_pd_xiangqing_select = 2131493062;
    @IdRes
    public static final int btn_relative = 2131493063;
    @IdRes
    public static final int btn_saoyisao = 2131493064;
    @IdRes
    public static final int btn_shouhuo = 2131493065;
    @IdRes
    public static final int btn_wqju_sousuo = 2131493066;
    @IdRes
    public static final int btnshopping_saoma = 2131493067;
    @IdRes
    public static final int btnshopping_shoushu = 2131493068;
    @IdRes
    public static final int button = 2131493069;
    @IdRes
    public static final int button1 = 2131493070;
    @IdRes
    public static final int buttonLayout = 2131493071;
    @IdRes
    public static final int buttonPanel = 2131493072;
    @IdRes
    public static final int buttonPlaceAlignment_bl = 2131493073;
    @IdRes
    public static final int buttonPlaceAlignment_bottom = 2131493074;
    @IdRes
    public static final int buttonPlaceAlignment_br = 2131493075;
    @IdRes
    public static final int buttonPlaceAlignment_center = 2131493076;
    @IdRes
    public static final int buttonPlaceAlignment_left = 2131493077;
    @IdRes
    public static final int buttonPlaceAlignment_right = 2131493078;
    @IdRes
    public static final int buttonPlaceAlignment_tl = 2131493079;
    @IdRes
    public static final int buttonPlaceAlignment_top = 2131493080;
    @IdRes
    public static final int buttonPlaceAlignment_tr = 2131493081;
    @IdRes
    public static final int buttonPlace_custom = 2131493082;
    @IdRes
    public static final int buttonPlace_ham_1 = 2131493083;
    @IdRes
    public static final int buttonPlace_ham_2 = 2131493084;
    @IdRes
    public static final int buttonPlace_ham_3 = 2131493085;
    @IdRes
    public static final int buttonPlace_ham_4 = 2131493086;
    @IdRes
    public static final int buttonPlace_ham_5 = 2131493087;
    @IdRes
    public static final int buttonPlace_ham_6 = 2131493088;
    @IdRes
    public static final int buttonPlace_horizontal = 2131493089;
    @IdRes
    public static final int buttonPlace_sc_1 = 2131493090;
    @IdRes
    public static final int buttonPlace_sc_2_1 = 2131493091;
    @IdRes
    public static final int buttonPlace_sc_2_2 = 2131493092;
    @IdRes
    public static final int buttonPlace_sc_3_1 = 2131493093;
    @IdRes
    public static final int buttonPlace_sc_3_2 = 2131493094;
    @IdRes
    public static final int buttonPlace_sc_3_3 = 2131493095;
    @IdRes
    public static final int buttonPlace_sc_3_4 = 2131493096;
    @IdRes
    public static final int buttonPlace_sc_4_1 = 2131493097;
    @IdRes
    public static final int buttonPlace_sc_4_2 = 2131493098;
    @IdRes
    public static final int buttonPlace_sc_5_1 = 2131493099;
    @IdRes
    public static final int buttonPlace_sc_5_2 = 2131493100;
    @IdRes
    public static final int buttonPlace_sc_5_3 = 2131493101;
    @IdRes
    public static final int buttonPlace_sc_5_4 = 2131493102;
    @IdRes
    public static final int buttonPlace_sc_6_1 = 2131493103;
    @IdRes
    public static final int buttonPlace_sc_6_2 = 2131493104;
    @IdRes
    public static final int buttonPlace_sc_6_3 = 2131493105;
    @IdRes
    public static final int buttonPlace_sc_6_4 = 2131493106;
    @IdRes
    public static final int buttonPlace_sc_6_5 = 2131493107;
    @IdRes
    public static final int buttonPlace_sc_6_6 = 2131493108;
    @IdRes
    public static final int buttonPlace_sc_7_1 = 2131493109;
    @IdRes
    public static final int buttonPlace_sc_7_2 = 2131493110;
    @IdRes
    public static final int buttonPlace_sc_7_3 = 2131493111;
    @IdRes
    public static final int buttonPlace_sc_7_4 = 2131493112;
    @IdRes
    public static final int buttonPlace_sc_7_5 = 2131493113;
    @IdRes
    public static final int buttonPlace_sc_7_6 = 2131493114;
    @IdRes
    public static final int buttonPlace_sc_8_1 = 2131493115;
    @IdRes
    public static final int buttonPlace_sc_8_2 = 2131493116;
    }

    /**
     * Ids of string resources, with type 0x15. The first shown, 2132083037, is 0x7F15015D, entry
     * 349, and the entries rise without gaps to 2132083078. No two names in a nested class may
     * share a value, or one name would resolve to the other's text.
     */
    public static final class string {
    @StringRes
    public static final int xlistview_footer_hint_ready = 2132083037;
    @StringRes
    public static final int xlistview_header_hint_loading = 2132083038;
    @StringRes
    public static final int xlistview_header_hint_normal = 2132083039;
    @StringRes
    public static final int xlistview_header_hint_ready = 2132083040;
    @StringRes
    public static final int xlistview_header_last_time = 2132083041;
    @StringRes
    public static final int xzsdsj = 2132083042;
    @StringRes
    public static final int xzzp = 2132083043;
    @StringRes
    public static final int yanzhengma = 2132083044;
    @StringRes
    public static final int yingfu = 2132083045;
    @StringRes
    public static final int yingshou = 2132083046;
    @StringRes
    public static final int yingyeyuan = 2132083047;
    @StringRes
    public static final int yingyeyuan2 = 2132083048;
    @StringRes
    public static final int yinhangcunkuan = 2132083049;
    @StringRes
    public static final int yinhangzhuanzhang = 2132083050;
    @StringRes
    public static final int yishouhuo = 2132083051;
    @StringRes
    public static final int yonghubuweikong = 2132083052;
    @StringRes
    public static final int youhuixinxi = 2132083053;
    @StringRes
    public static final int youzan = 2132083054;
    @StringRes
    public static final int yuanjia = 2132083055;
    @StringRes
    public static final int yue = 2132083056;
    @StringRes
    public static final int yuyintixing = 2132083057;
    @StringRes
    public static final int yzmcs = 2132083058;
    @StringRes
    public static final int yzmerror = 2132083059;
    @StringRes
    public static final int zanwu = 2132083060;
    @StringRes
    public static final int zhaoling = 2132083061;
    @StringRes
    public static final int zhekou = 2132083062;
    @StringRes
    public static final int zhengpeisong = 2132083063;
    @StringRes
    public static final int zhifubaozhifu = 2132083064;
    @StringRes
    public static final int zhifufangshi = 2132083065;
    @StringRes
    public static final int zhifufangshi2 = 2132083066;
    @StringRes
    public static final int zhongyaotixing = 2132083067;
    @StringRes
    public static final int zhou = 2132083068;
    @StringRes
    public static final int zhuye_btntext = 2132083069;
    @StringRes
    public static final int zidongdenglu = 2132083070;
    @StringRes
    public static final int ziti = 2132083071;
    @StringRes
    public static final int zong = 2132083072;
    @StringRes
    public static final int zongjia = 2132083073;
    @StringRes
    public static final int zongjiage = 2132083074;
    @StringRes
    public static final int zongliang = 2132083075;
    @StringRes
    public static final int zuixiaozhi = 2132083076;
    @StringRes
    public static final int zuixingonggao = 2132083077;
    @StringRes
    public static final int zuizhognshijian = 2132083078;
}

}
