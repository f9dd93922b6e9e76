/*
 * Defines compile-time int constants that name Android resources, grouped by kind into the nested
 * final classes integer, id, string, color, attr, bool and array. Each value follows the
 * platform's 0xPPTTEEEE resource-id layout: package byte 0x7F, then one type byte per nested
 * class, then an entry number. The annotations on most fields (@IdRes, @ColorRes and the rest) let
 * lint check that a constant reaches only a parameter expecting that kind of resource. Nothing
 * here holds resource data; callers pass these numbers to findViewById or to Resources and Theme
 * getters, which look the entry up in the app's resource table at run time. Every field is static
 * final with a literal initializer, so javac copies the number into each caller, and an edited
 * value reaches a caller only once that caller is recompiled.
 */
package com.taltadex.zzsk.baijialibrary;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;
import android.support.annotation.ColorRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ArrayRes;

/**
 * Resource-constants class. The nested id class holds view identifier constants.
 */
public final class R2 {
    
    /**
     * Holds ids of integer resources under type byte 0x0D. A field is the resource's id, not the
     * configured number, so code passes it to Resources.getInteger to read the value.
     * abc_config_activityDefaultDur is 2131558401 = 0x7F0D0001. The 31 fields rise by one in
     * declaration order up to 0x7F0D001F, so a new entry stays distinct only if it takes a number
     * no field in this class already uses.
     */
    public static final class integer {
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
    /**
     * The default_bmb_ entries run from default_bmb_boomEnum = 2131558409 = 0x7F0D0009 to
     * default_bmb_showScaleEaseEnum = 2131558426 = 0x7F0D001A, eighteen fields in a row. They
     * share suffixes with the attr.bmb_ fields but belong to a different resource type with
     * unrelated numbers. For example, integer.default_bmb_showDuration is 0x7F0D0017 while
     * attr.bmb_showDuration is 0x7F04009D, so one can never stand in for the other in a lookup.
     */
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
    /**
     * design_snackbar_text_max_lines is 2131558427 = 0x7F0D001B. Resources.getInteger returns the
     * int stored under that entry and throws Resources.NotFoundException if the running app has no
     * integer at exactly that number. That failure mode holds for every id in this class, because
     * the constant carries no fallback value of its own.
     */
    @IntegerRes
    public static final int design_snackbar_text_max_lines = 2131558427;
    @IntegerRes
    public static final int google_play_services_version = 2131558428;
    @IntegerRes
    public static final int hide_password_duration = 2131558429;
    @IntegerRes
    public static final int show_password_duration = 2131558430;
    /**
     * status_bar_notification_info_maxnum closes the class at 2131558431 = 0x7F0D001F. Its entry
     * number 0x1F equals the count of fields here, because numbering starts at 0x01 and never
     * skips. The value is a compile-time constant, so it may appear as a case label, and it cannot
     * equal any constant in another nested class, since their type bytes differ.
     */
    @IntegerRes
    public static final int status_bar_notification_info_maxnum = 2131558431;
    }
    
    
  
    /**
     * Holds view ids under type byte 0x0C. findViewById and similar calls search the view tree for
     * a view whose getId() equals the number, and return null when none matches. Declaration order
     * is not numeric order here: the first run starts at 0x7F0C0219, the field named id is
     * 0x7F0C0218, BallBeat drops to 0x7F0C0001, and later runs use hex literals from 0x7f0c03c4.
     * Decimal and hex literals produce the same int, so the mix changes nothing at run time.
     */
    public static final class id {
    // Ids that the order, payment and store-goods screens bind and the first commit's R2 lacks; numbered on from 0x7F0C0219.
    public static final int checkBox = 2131493401;
    /**
     * edJoinNumber is 2131493402 = 0x7F0C021A and continues the run that checkBox starts at
     * 0x7F0C0219. The 28 fields down to te_price each add one, ending at 2131493428 = 0x7F0C0234.
     * The next number after the run, 0x7F0C0235, is held by no field in this class, whereas
     * numbers such as 0x7F0C027D already belong to linearMD further down.
     */
    public static final int edJoinNumber = 2131493402;
    public static final int ed_input = 2131493403;
    public static final int good_name = 2131493404;
    public static final int goodsInfo1 = 2131493405;
    public static final int goodsInfo2 = 2131493406;
    public static final int goods_hd = 2131493407;
    public static final int goods_kc = 2131493408;
    public static final int guige = 2131493409;
    public static final int imageDelete = 2131493410;
    /**
     * img1 and img2 are 0x7F0C0223 and 0x7F0C0224. findViewById returns the first view it meets
     * with a matching id. If two views in one inflated tree carry the same id, code using these
     * constants reaches only one of them, so separate widgets need separate constants like this
     * pair.
     */
    public static final int img1 = 2131493411;
    public static final int img2 = 2131493412;
    /**
     * jia, jiage and jian are 2131493413, 2131493414 and 2131493415, which is 0x7F0C0225 to
     * 0x7F0C0227. Names that differ by one letter still map to separate numbers. A slip such as
     * jia for jian therefore compiles and binds a different view rather than failing at build
     * time.
     */
    public static final int jia = 2131493413;
    public static final int jiage = 2131493414;
    public static final int jian = 2131493415;
    public static final int jianjie = 2131493416;
    public static final int jj = 2131493417;
    public static final int labelsGoodsclassfied = 2131493418;
    public static final int linearJoinActivitys = 2131493419;
    /**
     * num is 2131493420 = 0x7F0C022C. num_close, num_jia, num_jian and num_sure further down are
     * 0x7f0c03cd to 0x7f0c03d0. The shared prefix creates no grouping: each is an independent int,
     * and changing one leaves the others untouched.
     */
    public static final int num = 2131493420;
    public static final int recycleviewMy = 2131493421;
    /**
     * tePay, teQC, teSubmit and teSure take 0x7F0C022E to 0x7F0C0231. As compile-time constants
     * they can label the cases of one switch over View.getId() in a click handler. Javac rejects a
     * switch in which two case labels hold the same number, so distinct values here are what keep
     * such a switch compiling.
     */
    public static final int tePay = 2131493422;
    public static final int teQC = 2131493423;
    public static final int teSubmit = 2131493424;
    public static final int teSure = 2131493425;
    /**
     * te_OrderPrice is 2131493426 = 0x7F0C0232, a different field from teOrderPrice at the end of
     * this class, which is 0x7f0c066e. The two spellings are not aliases. Code that binds one
     * cannot find a view declared with the other, because findViewById compares the number only.
     */
    public static final int te_OrderPrice = 2131493426;
    /**
     * te_moLing is 2131493427 = 0x7F0C0233, while teMoLing further down is 0x7f0c0659. As with the
     * OrderPrice pair, the underscore and case change the field and its number. A layout must
     * declare the same id the code looks up for the lookup to succeed.
     */
    public static final int te_moLing = 2131493427;
    public static final int te_price = 2131493428;

    /**
     * The field named id is 2131493400 = 0x7F0C0218, one below checkBox, even though it is
     * declared after that run. Java keeps class names and field names in separate namespaces, so
     * R2.id.id names this int while R2.id names the enclosing class.
     */
    @IdRes
    public static final int id = 2131493400;
    /**
     * BallBeat is 2131492865 = 0x7F0C0001, the lowest id here. The Ball names through
     * BallZigZagDeflect take entries 0x001 to 0x012, eighteen fields rising by one, and
     * CubeTransition follows at 0x013. Declared below the run ending at 0x234, this run shows that
     * position in the file says nothing about size.
     */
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
    /**
     * ET_HYFX_select is 2131492884 = 0x7F0C0014. Upper-case letters and underscores in a field
     * name carry no meaning to the platform: the id is matched purely by its int value against
     * what the inflated layout assigned.
     */
    @IdRes
    public static final int ET_HYFX_select = 2131492884;
    @IdRes
    public static final int EditSelectNum = 2131492885;
    @IdRes
    public static final int FixedBehind = 2131492886;
    @IdRes
    public static final int FixedFront = 2131492887;
    /**
     * FmDdAll through FmViewDd occupy 0x7F0C0018 to 0x7F0C001D, six consecutive numbers. Their
     * shared prefix only sorts them together in the source. Any of them may be handed to
     * findViewById on any view tree, and the call returns null when that tree has no view with the
     * number.
     */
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
    /**
     * LineScale to LineSpinFadeLoader are 0x7F0C0024 to 0x7F0C0028. These ids sit next to the Ball
     * run but are interleaved with other names, such as HYDetailsrecycle1 at 0x01E. Alphabetical
     * order, not a logical grouping, decides where a field lands in this decimal range.
     */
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
    /**
     * MULTI, NONE and SINGLE are view ids 0x7F0C002B, 0x7F0C002E and 0x7F0C0032, despite their
     * upper-case names. They are compared with View.getId() like every other id here. Because they
     * are not small mode flags, a switch that expects such flags would never match them.
     */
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
    /**
     * action0 is 2131492921 = 0x7F0C0039, and the action_ fields run on from 0x03A. Those leading
     * numbers land in the low 0x7F0C00xx band like the rest of this decimal range. Looking any of
     * them up in a view tree succeeds only if the inflated layout gave a view that exact number.
     */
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
    /**
     * bachartRegionalkll, bachartRegionalml and bachartRegionalsale are 0x7F0C0069 to 0x7F0C006B.
     * The next five declarations leave this band entirely. Reading values by position alone would
     * suggest linearMD is 0x06C, which is wrong: that number belongs to back.
     */
    @IdRes
    public static final int bachartRegionalkll = 2131492969;
    @IdRes
    public static final int bachartRegionalml = 2131492970;
    @IdRes
    public static final int bachartRegionalsale = 2131492971;
    /**
     * linearMD through teRegionalN are 2131493501 to 2131493505, that is 0x7F0C027D to 0x7F0C0281,
     * far above their neighbours. Numeric uniqueness inside this class is the only thing that
     * matters to lookups. A new id must be checked against every band here (0x001 to 0x0FC, 0x218
     * to 0x234, 0x27D to 0x281 and 0x3C4 to 0x66E), not just the lines around it.
     */
    @IdRes
    public static final int linearMD = 2131493501;
    @IdRes
    public static final int teRegionalT = 2131493502;
    @IdRes
    public static final int teRegionalZ = 2131493503;
    @IdRes
    public static final int teRegionalY = 2131493504;
    @IdRes
    public static final int teRegionalN = 2131493505;
    /**
     * back is 2131492972 = 0x7F0C006C and resumes the decimal run directly after
     * bachartRegionalsale at 0x06B. The five high values declared in between do not shift these
     * numbers, because every field has its own literal rather than a value counted from the one
     * before.
     */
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
    /**
     * barchart through barchartMemberCard are 0x7F0C0071 to 0x7F0C0075. Each is an id for one
     * view, so the fragment or activity that owns a layout finds the chart by this number. Two
     * layouts may reuse the same id, and the lookup is scoped to whichever view tree it is called
     * on.
     */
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
    /**
     * bmb is 2131492990 = 0x7F0C007E, between bm_bannerShouye at 0x07D and bold at 0x07F. It is
     * unrelated to attr.bmb_ (0x7F04xxxx) and to integer.default_bmb_ (0x7F0Dxxxx). Only the type
     * byte of a value tells which table it indexes, and this one indexes view ids.
     */
    @IdRes
    public static final int bmb = 2131492990;
    @IdRes
    public static final int bold = 2131492991;
    /**
     * boomHorizontalThrow_1 to boomRandom take 0x7F0C0080 to 0x7F0C0087. These numbers serve as
     * ids only where a layout assigns them. If the same names are used as enum entries in
     * attribute XML, the enum's values are stored separately and are not these ids.
     */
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
    /**
     * btm_unread_count is 2131493009 = 0x7F0C0091, while attr.unReadCount near the end of the attr
     * class is 0x7f040368. One names a view and the other names a styleable attribute. Type bytes
     * 0x0C and 0x04 keep them from ever comparing equal, even though the spellings overlap.
     */
    @IdRes
    public static final int btm_unread_count = 2131493009;
    /**
     * btnAdd opens the btn run at 2131493010 = 0x7F0C0092, which continues through
     * btnshopping_shoushu at 0x7F0C00CC. Within the run, names beginning btn_ sort after those in
     * btnX form because of alphabetical order, and the numbers follow that order by one each.
     */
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
    /**
     * btn_MainBackID is 2131493055 = 0x7F0C00BF and btn_back is 0x7F0C00C0. Despite similar
     * purpose-sounding names, these are two numbers. A layout that declares one will not answer a
     * lookup for the other.
     */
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
    /**
     * button and button1 are 0x7F0C00CD and 0x7F0C00CE, directly after btnshopping_shoushu at
     * 0x0CC. These plain names can be declared in many layouts at once, and each findViewById call
     * resolves them only within the tree it searches.
     */
    @IdRes
    public static final int button = 2131493069;
    @IdRes
    public static final int button1 = 2131493070;
    @IdRes
    public static final int buttonLayout = 2131493071;
    @IdRes
    public static final int buttonPanel = 2131493072;
    /**
     * The nine buttonPlaceAlignment_ fields run from 2131493073 = 0x7F0C00D1 to 2131493081 =
     * 0x7F0C00D9. They are view-id numbers. Any enum an attribute parses into alignment choices
     * keeps its own values, so code must not compare a parsed attribute value against these
     * constants.
     */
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
    /**
     * buttonPlace_custom through buttonPlace_sc_8_2 run from 0x7F0C00DA to 0x7F0C00FC, covering
     * the ham and sc names in alphabetical order. The sc suffixes sort as text, so
     * buttonPlace_sc_2_1 lands right after buttonPlace_sc_1 whatever the digits might suggest.
     */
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
    /**
     * buttonPlace_sc_8_2 is 2131493116 = 0x7F0C00FC, the highest value in the low decimal band.
     * The next declaration switches to hex and to entry 0x3C4 without leaving this class, because
     * its closing brace comes only after teOrderPrice.
     */
    @IdRes
    public static final int buttonPlace_sc_8_2 = 2131493116;
    
        /**
         * noticeContentText is 0x7f0c03c4, which is 2131493828 in decimal. From here the fields
         * are indented one level deeper and written in hex, yet they remain members of the id
         * class. Access is still R2.id.noticeContentText, and the type byte 0x0C matches the
         * decimal entries above.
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
        /**
         * num_close, num_jia, num_jian and num_sure are 0x7f0c03cd to 0x7f0c03d0. num_jia and jia
         * (0x7F0C0225) are different numbers. Code that looks up num_jia finds only a view
         * declared with that exact id.
         */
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
        /**
         * options1, options2 and options3 are 0x7f0c03d9 to 0x7f0c03db, and optionspicker is
         * 0x7f0c03dc. Each must be looked up separately. The trailing digits do not let code
         * compute one id from another, because nothing guarantees the numbering keeps that order
         * after the entries are renumbered.
         */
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
        /**
         * outBack through outSine take 0x7f0c03e7 to 0x7f0c03f0, ten consecutive ids. Like the
         * boom names, they are view ids in this table, distinct from any attribute enum values a
         * view might parse from similar names.
         */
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
        /**
         * padding, paddingBottom, paddingLeft, paddingRight and paddingTop are ids 0x7f0c03f5 to
         * 0x7f0c03f9. The attr class separately declares paddingEnd = 0x7f040231 and paddingStart
         * = 0x7f040232. Since the type bytes differ, R2.id.paddingLeft cannot be used to read a
         * padding attribute.
         */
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
        /**
         * piecePlace_custom to piecePlace_share cover 0x7f0c0417 to 0x7f0c0441. The suffixes
         * mirror the buttonPlace_ names, but the two families lie in separate bands:
         * buttonPlace_sc_8_2 is 0x0FC while piecePlace_dot_8_2 is 0x432. No arithmetic maps one
         * family onto the other.
         */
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
        /**
         * piechart and piechartMemberCard are 0x7f0c0442 and 0x7f0c0443, in the same class as the
         * barchart ids at 0x071 to 0x075. The gap between them reflects alphabetical position, not
         * chart type, so no value can be derived from another.
         */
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
         * rBtnJishiLb through rBtnXsHz_2 span 0x7f0c0457 to 0x7f0c0460. If these ids mark radio
         * buttons, RadioGroup reports the checked child by this same id number, so comparing
         * getCheckedRadioButtonId() against these constants works only when the layout declares
         * the matching ids.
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
        /**
         * recycleMain opens the recycle run at 0x7f0c0468. recycleviewMy earlier in the class
         * (0x7F0C022D) and recycleview_my here at 0x7f0c0476 are two fields with different
         * numbers. Choosing the wrong spelling compiles but finds a different view or null.
         */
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
        /**
         * recycleview_my is 0x7f0c0476 and recycleview_my_2 is 0x7f0c0477. The suffix _2 creates a
         * second, unrelated id rather than an index. Code that needs both lists must look up each
         * constant.
         */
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
        /**
         * right, rightBottom, rightTop, right_arrow, right_icon and right_side take 0x7f0c0496 to
         * 0x7f0c049b. Names that mix camel case and underscores are alphabetised by character,
         * which is why rightTop precedes right_arrow in both the source and the numbers.
         */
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
         * rlTitle is 0x7f0c049d, followed by rl_1, rl_2 and rl_3 at 0x49e to 0x4a0. Those numbered
         * ids are distinct constants, so code that walks them must list each one; the numbers
         * happen to be consecutive now but carry no such promise.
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
         * s_textView is 0x7f0c04be. Its short prefix marks no namespace. The only scoping for ids
         * is the view tree a lookup runs on, so two layouts can each contain a view with this id
         * without conflict.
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
        /**
         * search01, search02, search02Value, search03 and search04 are 0x7f0c04cc to 0x7f0c04d0.
         * search02Value sits between search02 and search03 by alphabetical order. A loop that
         * steps from search01 by one would therefore hit search02Value at 0x4ce before reaching
         * search03.
         */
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
        /**
         * searchButton is 0x7f0c04d1 and search_button is 0x7f0c04d4. Only the underscore and case
         * differ, yet they are separate ids. A view declared with one will not satisfy a lookup
         * for the other.
         */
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
        /**
         * showCustom, showHome and showTitle are ids 0x7f0c04eb to 0x7f0c04ed. attr.showTitle is
         * 0x7f04028b, a different entry under the attribute type. R2.id.showTitle and
         * R2.attr.showTitle are only told apart by their enclosing class.
         */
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
        /**
         * snackbar_action and snackbar_text are 0x7f0c04f4 and 0x7f0c04f5. They are plain ids
         * here. A lookup with them on a Snackbar's view finds children only if that view tree uses
         * these same numbers.
         */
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
        /**
         * src_atop, src_in and src_over are 0x7f0c0501 to 0x7f0c0503. They are view ids, not
         * PorterDuff.Mode values. Passing one where a blend or tint mode is expected does not
         * select that mode.
         */
        @IdRes
        public static final int src_atop = 0x7f0c0501;
        @IdRes
        public static final int src_in = 0x7f0c0502;
        @IdRes
        public static final int src_over = 0x7f0c0503;
        /**
         * srl_filter, srl_royalty and srv_royalty occupy 0x7f0c0504 to 0x7f0c0506. The
         * single-letter difference between srl_royalty and srv_royalty gives two separate ids one
         * apart. Each must be looked up by its own constant.
         */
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
        /**
         * swipRefreshStoreRank through swipeTrain are 0x7f0c0512 to 0x7f0c0517. The spelling swip
         * versus swipe changes sort order and number: swipRefreshStoreRank comes first at 0x512
         * because p sorts before e in swipe.
         */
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
        /**
         * id.tabMode is 0x7f0c051a, whereas attr.tabMode is 0x7f04030b. Both are reachable through
         * R2 under the same simple name. An unqualified import of one nested class's members can
         * shadow the other, so the class prefix should stay in calls.
         */
        @IdRes
        public static final int tabMode = 0x7f0c051a;
        @IdRes
        public static final int tabs = 0x7f0c051b;
        @IdRes
        public static final int tabsReport = 0x7f0c051c;
        /**
         * tag_position and tag_transition_group are ids 0x7f0c051d and 0x7f0c051e. As keys for
         * View.setTag(int, Object), the platform accepts them because their top byte 0x7f marks an
         * application package, and rejects keys with a package byte below 2 by throwing
         * IllegalArgumentException.
         */
        @IdRes
        public static final int tag_position = 0x7f0c051d;
        @IdRes
        public static final int tag_transition_group = 0x7f0c051e;
        @IdRes
        public static final int take = 0x7f0c051f;
        /**
         * te0, te1 and te2 are 0x7f0c0520 to 0x7f0c0522, and te3 continues at 0x523 after the
         * indentation change. The digit in each name matches no position in any array. Building
         * the id as a string and resolving it would need Resources.getIdentifier, which these
         * constants do not provide.
         */
        @IdRes
        public static final int te0 = 0x7f0c0520;
        @IdRes
        public static final int te1 = 0x7f0c0521;
        @IdRes
        public static final int te2 = 0x7f0c0522;
    
    /**
     * te3 is 0x7f0c0523. Its lines sit at shallower indentation, yet they are still inside the id
     * class, whose closing brace follows teOrderPrice. te0 to te9 thus occupy 0x520 to 0x529 in
     * one run.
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
     * teAchiName opens the teAchi run at 0x7f0c052a. Suffixes like _BY and _SY produce sibling ids
     * one apart; for example teAchi_KDJ is 0x52c, teAchi_KDJ_BY 0x52d and teAchi_KDJ_SY 0x52e.
     * Code should use each constant by name rather than add offsets.
     */
    @IdRes
    public static final int teAchiName = 0x7f0c052a;
    @IdRes
    public static final int teAchiRank = 0x7f0c052b;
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
    /**
     * teBillContact through teBillTime are 0x7f0c0552 to 0x7f0c0556. Binding them one by one to
     * data fields is what the findViewById calls of a screen or adapter do. A view missing from
     * the inflated layout yields null for its id, and any call on that null then throws.
     */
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
     * The sixteen teCkcxMX_ fields run from teCkcxMX_Num at 0x7f0c0565 to teCkcxMX_xq at
     * 0x7f0c0574. Upper-case suffixes sort before lower-case ones here, which is why _Num and
     * _Title come before _djbh.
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
    /**
     * teEffecKCL through teEffecYXRQ are 0x7f0c0580 to 0x7f0c0585, while the item-level
     * teItemEffecKCL through teItemEffecYXRQ are 0x7f0c05d7 to 0x7f0c05da. Item and screen
     * variants with matching suffixes are still independent ids.
     */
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
    /**
     * teHSMD through teHSmxnum fill 0x7f0c05ae to 0x7f0c05c1, twenty ids. teHShs, teHShs2 through
     * teHShs5 sit at 0x5b2 to 0x5b6. The trailing digit orders them only by text, so teHShs (with
     * no digit) comes first.
     */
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
    /**
     * teItemPayTime, teItemPay_Amount, teItemPay_Code and teItemPay_USER are 0x7f0c05e0 to
     * 0x7f0c05e3. If an adapter caches them in a view holder, each lookup runs once per inflated
     * row, and every row layout must declare all four for none of them to return null.
     */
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
    @IdRes
    public static final int teItemUserName = 0x7f0c05fe;
    @IdRes
    public static final int teItem_main = 0x7f0c05ff;
    @IdRes
    public static final int teJiesuan = 0x7f0c0600;
    /**
     * teJishiDTKDJJR through teJishiZZTSJR span 0x7f0c0601 to 0x7f0c0628, forty ids. Suffixes such
     * as JR, ZR and V repeat across groups. For example, teJishiDTKLJR is 0x607 and teJishiHYXSJR
     * is 0x60c, so a suffix alone never picks out a view.
     */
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
    @IdRes
    public static final int teMLinfo = 0x7f0c0637;
    /**
     * teMainBRML through teMainZhou are 0x7f0c0638 to 0x7f0c0647. teMainBRML and teMainBRMLinfo
     * are consecutive at 0x638 and 0x639 because of sort order only. Each still needs its own
     * lookup.
     */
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
    /**
     * teMoLing is 0x7f0c0659, distinct from te_moLing at 0x7F0C0233 near the top of this class.
     * Whichever form a layout declares is the only one that finds the view. The other constant
     * returns null from findViewById on that tree.
     */
    @IdRes
    public static final int teMoLing = 0x7f0c0659;
    @IdRes
    public static final int teName = 0x7f0c065a;
    /**
     * teOUTTitle through teOUTzy run from 0x7f0c065b to 0x7f0c066a. teOUTTitle, with its
     * upper-case T, sorts ahead of the lower-case suffixes such as teOUTbz, which is why it holds
     * the lowest number in the group.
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
     * teOrderPrice is 0x7f0c066e, which is 2131494510 in decimal and the highest view id in this
     * class. The id class closes after it. A new id above every existing one would start at
     * 0x7f0c066f, a number no field here uses.
     */
    @IdRes
    public static final int teOrderPrice = 0x7f0c066e;
  
    }
    
    /**
     * Holds string ids under type byte 0x15. xlistview_footer_hint_ready is 2132083037 =
     * 0x7F15015D, and the 42 fields rise by one to 0x7F150186. The field only names the entry:
     * Context.getString returns the text for the current locale. Passed to TextView.setText(int),
     * it selects the resource overload instead of printing the number.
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
    /**
     * xlistview_header_last_time is 2132083041 = 0x7F150161. If its text contains format
     * placeholders, the getString overload taking format arguments fills them. The plain overload
     * returns the text with the placeholders left as written.
     */
    @StringRes
    public static final int xlistview_header_last_time = 2132083041;
    @StringRes
    public static final int xzsdsj = 2132083042;
    @StringRes
    public static final int xzzp = 2132083043;
    @StringRes
    public static final int yanzhengma = 2132083044;
    /**
     * yingfu and yingshou are 2132083045 and 2132083046, that is 0x7F150165 and 0x7F150166. Two
     * neighbouring names are two separate entries. Resources.getString with either throws
     * Resources.NotFoundException if the app has no string at that number.
     */
    @StringRes
    public static final int yingfu = 2132083045;
    @StringRes
    public static final int yingshou = 2132083046;
    /**
     * yingyeyuan and yingyeyuan2 are 0x7F150167 and 0x7F150168. The suffix 2 adds a second entry
     * with its own text rather than an index, so code picks one or the other by field.
     */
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
    /**
     * yzmcs and yzmerror are 2132083058 and 2132083059, i.e. 0x7F150172 and 0x7F150173. Since they
     * are compile-time constants, they may be stored in fields or passed to
     * Toast.makeText(Context, int, int), which resolves the text when the toast is built.
     */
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
    /**
     * zhifufangshi and zhifufangshi2 are 2132083065 = 0x7F150179 and 0x7F15017A. As with
     * yingyeyuan2, the trailing digit creates an independent entry whose text may differ entirely.
     */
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
    /**
     * zuizhognshijian closes the string class at 2132083078 = 0x7F150186. The spelling is part of
     * the identifier and must be used as it stands. A corrected spelling would be a different,
     * undeclared field and would not compile.
     */
    @StringRes
    public static final int zuizhognshijian = 2132083078;
    }
    
    
    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;

        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;

        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 0x7f060003;

        @ColorRes
        public static final int abc_btn_colored_text_material = 0x7f060004;

        @ColorRes
        public static final int abc_color_highlight_material = 0x7f060005;

        @ColorRes
        public static final int abc_hint_foreground_material_dark = 0x7f060006;

        @ColorRes
        public static final int abc_hint_foreground_material_light = 0x7f060007;

        @ColorRes
        public static final int abc_input_method_navigation_guard = 0x7f060008;

        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 0x7f060009;

        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 0x7f06000a;

        @ColorRes
        public static final int abc_primary_text_material_dark = 0x7f06000b;

        @ColorRes
        public static final int abc_primary_text_material_light = 0x7f06000c;

        @ColorRes
        public static final int abc_search_url_text = 0x7f06000d;

        @ColorRes
        public static final int abc_search_url_text_normal = 0x7f06000e;

        @ColorRes
        public static final int abc_search_url_text_pressed = 0x7f06000f;

        @ColorRes
        public static final int abc_search_url_text_selected = 0x7f060010;

        @ColorRes
        public static final int abc_secondary_text_material_dark = 0x7f060011;

        @ColorRes
        public static final int abc_secondary_text_material_light = 0x7f060012;

        @ColorRes
        public static final int abc_tint_btn_checkable = 0x7f060013;

        @ColorRes
        public static final int abc_tint_default = 0x7f060014;

        @ColorRes
        public static final int abc_tint_edittext = 0x7f060015;

        @ColorRes
        public static final int abc_tint_seek_thumb = 0x7f060016;

        @ColorRes
        public static final int abc_tint_spinner = 0x7f060017;

        @ColorRes
        public static final int abc_tint_switch_thumb = 0x7f060018;

        @ColorRes
        public static final int abc_tint_switch_track = 0x7f060019;

        @ColorRes
        public static final int accent_material_dark = 0x7f06001a;

        @ColorRes
        public static final int accent_material_light = 0x7f06001b;

        /**
         * aliceblue is 0x7f06001c. Names that match colour keywords do not fix the shade: the
         * value comes from the colour resource this id points to, read through a colour getter at
         * run time.
         */
        @ColorRes
        public static final int aliceblue = 0x7f06001c;

        @ColorRes
        public static final int antiquewhite = 0x7f06001d;

        @ColorRes
        public static final int aqua = 0x7f06001e;

        @ColorRes
        public static final int aquamarine = 0x7f06001f;

        @ColorRes
        public static final int azure = 0x7f060020;

        /**
         * color.background is 0x7f060021, while attr.background is 0x7f040050. Resolving the first
         * through a colour getter yields a colour. Resolving the second through the theme yields
         * whatever the theme assigns to that attribute, which need not be a colour.
         */
        @ColorRes
        public static final int background = 0x7f060021;

        @ColorRes
        public static final int background_floating_material_dark = 0x7f060022;

        @ColorRes
        public static final int background_floating_material_light = 0x7f060023;

        @ColorRes
        public static final int background_material_dark = 0x7f060024;

        @ColorRes
        public static final int background_material_light = 0x7f060025;

        @ColorRes
        public static final int background_tab_pressed = 0x7f060026;

        @ColorRes
        public static final int beige = 0x7f060027;

        @ColorRes
        public static final int bisque = 0x7f060028;

        @ColorRes
        public static final int bk_color = 0x7f060029;

        /**
         * black (0x7f06002a), colorBlack (0x7f060058) and deep_black (0x7f06008c) are three
         * distinct entries. Choosing between them changes which resource supplies the colour.
         * Equal meaning cannot be assumed from the names alone.
         */
        @ColorRes
        public static final int black = 0x7f06002a;

        @ColorRes
        public static final int blanchedalmond = 0x7f06002b;

        @ColorRes
        public static final int blue = 0x7f06002c;

        @ColorRes
        public static final int blue_btn_bg_color = 0x7f06002d;

        @ColorRes
        public static final int blue_btn_bg_pressed_color = 0x7f06002e;

        @ColorRes
        public static final int blueviolet = 0x7f06002f;

        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 0x7f060030;

        @ColorRes
        public static final int bright_foreground_disabled_material_light = 0x7f060031;

        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 0x7f060032;

        @ColorRes
        public static final int bright_foreground_inverse_material_light = 0x7f060033;

        @ColorRes
        public static final int bright_foreground_material_dark = 0x7f060034;

        @ColorRes
        public static final int bright_foreground_material_light = 0x7f060035;

        @ColorRes
        public static final int brown = 0x7f060036;

        @ColorRes
        public static final int btn_bg_color = 0x7f060037;

        @ColorRes
        public static final int btn_bg_pressed_color = 0x7f060038;

        @ColorRes
        public static final int burlywood = 0x7f060039;

        @ColorRes
        public static final int button_material_dark = 0x7f06003a;

        @ColorRes
        public static final int button_material_light = 0x7f06003b;

        @ColorRes
        public static final int button_text_color = 0x7f06003c;

        @ColorRes
        public static final int cadetblue = 0x7f06003d;

        @ColorRes
        public static final int cal_arrow_enable = 0x7f06003e;

        @ColorRes
        public static final int cal_arrow_unable = 0x7f06003f;

        @ColorRes
        public static final int cal_divider = 0x7f060040;

        @ColorRes
        public static final int cal_pager_background = 0x7f060041;

        @ColorRes
        public static final int cal_signed_background = 0x7f060042;

        @ColorRes
        public static final int cal_signed_border = 0x7f060043;

        @ColorRes
        public static final int cal_signed_day = 0x7f060044;

        @ColorRes
        public static final int cal_signed_text = 0x7f060045;

        @ColorRes
        public static final int cal_title_background = 0x7f060046;

        @ColorRes
        public static final int cal_title_text = 0x7f060047;

        @ColorRes
        public static final int cal_today_background = 0x7f060048;

        @ColorRes
        public static final int cal_today_day = 0x7f060049;

        @ColorRes
        public static final int cal_today_text = 0x7f06004a;

        @ColorRes
        public static final int cal_unreach_day = 0x7f06004b;

        @ColorRes
        public static final int cal_unreach_text = 0x7f06004c;

        @ColorRes
        public static final int cal_unsigned_day = 0x7f06004d;

        @ColorRes
        public static final int cal_unsigned_text = 0x7f06004e;

        @ColorRes
        public static final int cal_weekdays_background = 0x7f06004f;

        @ColorRes
        public static final int cal_weekdays_text = 0x7f060050;

        @ColorRes
        public static final int cardview_dark_background = 0x7f060051;

        @ColorRes
        public static final int cardview_light_background = 0x7f060052;

        @ColorRes
        public static final int cardview_shadow_end_color = 0x7f060053;

        @ColorRes
        public static final int cardview_shadow_start_color = 0x7f060054;

        @ColorRes
        public static final int chartreuse = 0x7f060055;

        @ColorRes
        public static final int chocolate = 0x7f060056;

        /**
         * color.colorAccent is 0x7f060057 and attr.colorAccent is 0x7f0400ca. The first is read
         * with a colour getter. The second goes through Theme.resolveAttribute, so the two may
         * yield different colours when a theme maps the attribute elsewhere.
         */
        @ColorRes
        public static final int colorAccent = 0x7f060057;

        @ColorRes
        public static final int colorBlack = 0x7f060058;

        @ColorRes
        public static final int colorBluePrimary = 0x7f060059;

        @ColorRes
        public static final int colorBluePrimaryCenter = 0x7f06005a;

        /**
         * color.colorPrimary is 0x7f06005b and colorPrimaryDark is 0x7f06005c, while
         * attr.colorPrimary is 0x7f0400d1. Code that wants the theme's current primary colour must
         * resolve the attribute, not read this fixed entry.
         */
        @ColorRes
        public static final int colorPrimary = 0x7f06005b;

        @ColorRes
        public static final int colorPrimaryDark = 0x7f06005c;

        @ColorRes
        public static final int colorTianlan = 0x7f06005d;

        @ColorRes
        public static final int colorWhite = 0x7f06005e;

        @ColorRes
        public static final int colorsousuo = 0x7f06005f;

        @ColorRes
        public static final int colortouming = 0x7f060060;

        @ColorRes
        public static final int common_google_signin_btn_text_dark = 0x7f060061;

        @ColorRes
        public static final int common_google_signin_btn_text_dark_default = 0x7f060062;

        @ColorRes
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f060063;

        @ColorRes
        public static final int common_google_signin_btn_text_dark_focused = 0x7f060064;

        @ColorRes
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f060065;

        @ColorRes
        public static final int common_google_signin_btn_text_light = 0x7f060066;

        @ColorRes
        public static final int common_google_signin_btn_text_light_default = 0x7f060067;

        @ColorRes
        public static final int common_google_signin_btn_text_light_disabled = 0x7f060068;

        @ColorRes
        public static final int common_google_signin_btn_text_light_focused = 0x7f060069;

        @ColorRes
        public static final int common_google_signin_btn_text_light_pressed = 0x7f06006a;

        @ColorRes
        public static final int common_google_signin_btn_tint = 0x7f06006b;

        @ColorRes
        public static final int content = 0x7f06006c;

        @ColorRes
        public static final int contentPress = 0x7f06006d;

        @ColorRes
        public static final int coral = 0x7f06006e;

        @ColorRes
        public static final int cornflowerblue = 0x7f06006f;

        @ColorRes
        public static final int cornsilk = 0x7f060070;

        @ColorRes
        public static final int crimson = 0x7f060071;

        @ColorRes
        public static final int cyan = 0x7f060072;

        @ColorRes
        public static final int danbai = 0x7f060073;

        @ColorRes
        public static final int danfense = 0x7f060074;

        @ColorRes
        public static final int danhei = 0x7f060075;

        @ColorRes
        public static final int danhese = 0x7f060076;

        @ColorRes
        public static final int danhuangse = 0x7f060077;

        @ColorRes
        public static final int danlanse = 0x7f060078;

        @ColorRes
        public static final int darkblue = 0x7f060079;

        @ColorRes
        public static final int darkcyan = 0x7f06007a;

        @ColorRes
        public static final int darkgoldenrod = 0x7f06007b;

        /**
         * darkgray is 0x7f06007c and darkgrey is 0x7f06007e, with darkgreen between them at 0x07d.
         * Alternate spellings are separate entries, so both exist as fields and each must be
         * chosen by name.
         */
        @ColorRes
        public static final int darkgray = 0x7f06007c;

        @ColorRes
        public static final int darkgreen = 0x7f06007d;

        @ColorRes
        public static final int darkgrey = 0x7f06007e;

        @ColorRes
        public static final int darkkhaki = 0x7f06007f;

        @ColorRes
        public static final int darkmagenta = 0x7f060080;

        @ColorRes
        public static final int darkolivegreen = 0x7f060081;

        @ColorRes
        public static final int darkorange = 0x7f060082;

        @ColorRes
        public static final int darkorchid = 0x7f060083;

        @ColorRes
        public static final int darkred = 0x7f060084;

        @ColorRes
        public static final int darksalmon = 0x7f060085;

        @ColorRes
        public static final int darkseagreen = 0x7f060086;

        @ColorRes
        public static final int darkslateblue = 0x7f060087;

        @ColorRes
        public static final int darkslategray = 0x7f060088;

        @ColorRes
        public static final int darkslategrey = 0x7f060089;

        @ColorRes
        public static final int darkturquoise = 0x7f06008a;

        @ColorRes
        public static final int darkviolet = 0x7f06008b;

        @ColorRes
        public static final int deep_black = 0x7f06008c;

        @ColorRes
        public static final int deeppink = 0x7f06008d;

        @ColorRes
        public static final int deepskyblue = 0x7f06008e;

        /**
         * default_bmb_dimColor through default_bmb_unable_color occupy 0x7f06008f to 0x7f060095.
         * attr.bmb_dimColor is 0x7f040077. The colour here is a resource; the attribute is what a
         * layout sets, and only the attribute id belongs in an obtainStyledAttributes array.
         */
        @ColorRes
        public static final int default_bmb_dimColor = 0x7f06008f;

        @ColorRes
        public static final int default_bmb_highlighted_color = 0x7f060090;

        @ColorRes
        public static final int default_bmb_normal_color = 0x7f060091;

        @ColorRes
        public static final int default_bmb_shadow_color = 0x7f060092;

        @ColorRes
        public static final int default_bmb_shareLine1Color = 0x7f060093;

        @ColorRes
        public static final int default_bmb_shareLine2Color = 0x7f060094;

        @ColorRes
        public static final int default_bmb_unable_color = 0x7f060095;

        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 0x7f060096;

        @ColorRes
        public static final int design_error = 0x7f060097;

        @ColorRes
        public static final int design_fab_shadow_end_color = 0x7f060098;

        @ColorRes
        public static final int design_fab_shadow_mid_color = 0x7f060099;

        @ColorRes
        public static final int design_fab_shadow_start_color = 0x7f06009a;

        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 0x7f06009b;

        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 0x7f06009c;

        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 0x7f06009d;

        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 0x7f06009e;

        @ColorRes
        public static final int design_snackbar_background_color = 0x7f06009f;

        @ColorRes
        public static final int design_textinput_error_color_dark = 0x7f0600a0;

        @ColorRes
        public static final int design_textinput_error_color_light = 0x7f0600a1;

        @ColorRes
        public static final int design_tint_password_toggle = 0x7f0600a2;

        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 0x7f0600a3;

        @ColorRes
        public static final int dim_foreground_disabled_material_light = 0x7f0600a4;

        @ColorRes
        public static final int dim_foreground_material_dark = 0x7f0600a5;

        @ColorRes
        public static final int dim_foreground_material_light = 0x7f0600a6;

        @ColorRes
        public static final int dimgray = 0x7f0600a7;

        @ColorRes
        public static final int dimgrey = 0x7f0600a8;

        @ColorRes
        public static final int dodgerblue = 0x7f0600a9;

        @ColorRes
        public static final int drop_down_selected = 0x7f0600aa;

        @ColorRes
        public static final int drop_down_unselected = 0x7f0600ab;

        @ColorRes
        public static final int endcolor = 0x7f0600ac;

        @ColorRes
        public static final int error_color_material = 0x7f0600ad;

        @ColorRes
        public static final int firebrick = 0x7f0600ae;

        @ColorRes
        public static final int float_transparent = 0x7f0600af;

        @ColorRes
        public static final int floralwhite = 0x7f0600b0;

        @ColorRes
        public static final int foreground_material_dark = 0x7f0600b1;

        @ColorRes
        public static final int foreground_material_light = 0x7f0600b2;

        @ColorRes
        public static final int forestgreen = 0x7f0600b3;

        @ColorRes
        public static final int fuchsia = 0x7f0600b4;

        @ColorRes
        public static final int gainsboro = 0x7f0600b5;

        @ColorRes
        public static final int ghostwhite = 0x7f0600b6;

        @ColorRes
        public static final int gold = 0x7f0600b7;

        @ColorRes
        public static final int goldenrod = 0x7f0600b8;

        /**
         * gray is 0x7f0600b9 and grey is 0x7f0600be, with gray_btn_bg_pressed_color and others
         * between. As with darkgray and darkgrey, each spelling is its own id, and neither stands
         * in for the other.
         */
        @ColorRes
        public static final int gray = 0x7f0600b9;

        @ColorRes
        public static final int gray_btn_bg_pressed_color = 0x7f0600ba;

        @ColorRes
        public static final int gray_white = 0x7f0600bb;

        @ColorRes
        public static final int green = 0x7f0600bc;

        @ColorRes
        public static final int greenyellow = 0x7f0600bd;

        @ColorRes
        public static final int grey = 0x7f0600be;

        @ColorRes
        public static final int heise = 0x7f0600bf;

        @ColorRes
        public static final int highlighted_text_material_dark = 0x7f0600c0;

        @ColorRes
        public static final int highlighted_text_material_light = 0x7f0600c1;

        @ColorRes
        public static final int hint_foreground_material_dark = 0x7f0600c2;

        @ColorRes
        public static final int hint_foreground_material_light = 0x7f0600c3;

        @ColorRes
        public static final int hintcolor = 0x7f0600c4;

        @ColorRes
        public static final int home_bar_text_normal = 0x7f0600c5;

        @ColorRes
        public static final int home_bar_text_push = 0x7f0600c6;

        @ColorRes
        public static final int honeydew = 0x7f0600c7;

        @ColorRes
        public static final int hotpink = 0x7f0600c8;

        @ColorRes
        public static final int huibai = 0x7f0600c9;

        @ColorRes
        public static final int huise = 0x7f0600ca;

        @ColorRes
        public static final int indianred = 0x7f0600cb;

        @ColorRes
        public static final int indigo = 0x7f0600cc;

        @ColorRes
        public static final int ingcolor = 0x7f0600cd;

        @ColorRes
        public static final int item_text_title_bg = 0x7f0600ce;

        @ColorRes
        public static final int item_text_title_color = 0x7f0600cf;

        @ColorRes
        public static final int itempress = 0x7f0600d0;

        @ColorRes
        public static final int itemselect = 0x7f0600d1;

        @ColorRes
        public static final int ivory = 0x7f0600d2;

        @ColorRes
        public static final int jin = 0x7f0600d3;

        @ColorRes
        public static final int juse = 0x7f0600d4;

        @ColorRes
        public static final int khaki = 0x7f0600d5;

        @ColorRes
        public static final int lavender = 0x7f0600d6;

        @ColorRes
        public static final int lavenderblush = 0x7f0600d7;

        @ColorRes
        public static final int lawngreen = 0x7f0600d8;

        @ColorRes
        public static final int lemonchiffon = 0x7f0600d9;

        @ColorRes
        public static final int lightblue = 0x7f0600da;

        @ColorRes
        public static final int lightcoral = 0x7f0600db;

        @ColorRes
        public static final int lightcyan = 0x7f0600dc;

        @ColorRes
        public static final int lightgoldenrodyellow = 0x7f0600dd;

        @ColorRes
        public static final int lightgreen = 0x7f0600de;

        @ColorRes
        public static final int lightgrey = 0x7f0600df;

        @ColorRes
        public static final int lightpink = 0x7f0600e0;

        @ColorRes
        public static final int lightsalmon = 0x7f0600e1;

        @ColorRes
        public static final int lightseagreen = 0x7f0600e2;

        @ColorRes
        public static final int lightskyblue = 0x7f0600e3;

        @ColorRes
        public static final int lightslategray = 0x7f0600e4;

        @ColorRes
        public static final int lightslategrey = 0x7f0600e5;

        @ColorRes
        public static final int lightsteelblue = 0x7f0600e6;

        @ColorRes
        public static final int lightyellow = 0x7f0600e7;

        @ColorRes
        public static final int lime = 0x7f0600e8;

        @ColorRes
        public static final int limegreen = 0x7f0600e9;

        @ColorRes
        public static final int line = 0x7f0600ea;

        @ColorRes
        public static final int linen = 0x7f0600eb;

        @ColorRes
        public static final int link_text_material_dark = 0x7f0600ec;

        @ColorRes
        public static final int link_text_material_light = 0x7f0600ed;

        @ColorRes
        public static final int magenta = 0x7f0600ee;

        @ColorRes
        public static final int mainColor = 0x7f0600ef;

        @ColorRes
        public static final int mainColorPress = 0x7f0600f0;

        @ColorRes
        public static final int maroon = 0x7f0600f1;

        @ColorRes
        public static final int mask_color = 0x7f0600f2;

        @ColorRes
        public static final int material_blue_grey_800 = 0x7f0600f3;

        @ColorRes
        public static final int material_blue_grey_900 = 0x7f0600f4;

        @ColorRes
        public static final int material_blue_grey_950 = 0x7f0600f5;

        @ColorRes
        public static final int material_dark_green = 0x7f0600f6;

        @ColorRes
        public static final int material_deep_teal_200 = 0x7f0600f7;

        @ColorRes
        public static final int material_deep_teal_500 = 0x7f0600f8;

        @ColorRes
        public static final int material_green = 0x7f0600f9;

        @ColorRes
        public static final int material_grey_100 = 0x7f0600fa;

        @ColorRes
        public static final int material_grey_300 = 0x7f0600fb;

        @ColorRes
        public static final int material_grey_50 = 0x7f0600fc;

        @ColorRes
        public static final int material_grey_600 = 0x7f0600fd;

        @ColorRes
        public static final int material_grey_800 = 0x7f0600fe;

        @ColorRes
        public static final int material_grey_850 = 0x7f0600ff;

        @ColorRes
        public static final int material_grey_900 = 0x7f060100;

        @ColorRes
        public static final int mediumaquamarine = 0x7f060101;

        @ColorRes
        public static final int mediumblue = 0x7f060102;

        @ColorRes
        public static final int mediumorchid = 0x7f060103;

        @ColorRes
        public static final int mediumpurple = 0x7f060104;

        @ColorRes
        public static final int mediumseagreen = 0x7f060105;

        @ColorRes
        public static final int mediumslateblue = 0x7f060106;

        @ColorRes
        public static final int mediumspringgreen = 0x7f060107;

        @ColorRes
        public static final int mediumturquoise = 0x7f060108;

        @ColorRes
        public static final int mediumvioletred = 0x7f060109;

        @ColorRes
        public static final int menu_fragment_background = 0x7f06010a;

        @ColorRes
        public static final int menu_text_color = 0x7f06010b;

        @ColorRes
        public static final int midnightblue = 0x7f06010c;

        @ColorRes
        public static final int mihuangse = 0x7f06010d;

        @ColorRes
        public static final int mintcream = 0x7f06010e;

        @ColorRes
        public static final int mistyrose = 0x7f06010f;

        @ColorRes
        public static final int moccasin = 0x7f060110;

        @ColorRes
        public static final int navajowhite = 0x7f060111;

        @ColorRes
        public static final int navy = 0x7f060112;

        @ColorRes
        public static final int notification_action_color_filter = 0x7f060113;

        @ColorRes
        public static final int notification_icon_bg_color = 0x7f060114;

        @ColorRes
        public static final int notification_material_background_media_default_color = 0x7f060115;

        @ColorRes
        public static final int nullcolor = 0x7f060116;

        @ColorRes
        public static final int oldlace = 0x7f060117;

        @ColorRes
        public static final int olive = 0x7f060118;

        @ColorRes
        public static final int olivedrab = 0x7f060119;

        @ColorRes
        public static final int orange = 0x7f06011a;

        @ColorRes
        public static final int orangered = 0x7f06011b;

        @ColorRes
        public static final int orchid = 0x7f06011c;

        @ColorRes
        public static final int palegoldenrod = 0x7f06011d;

        @ColorRes
        public static final int palegreen = 0x7f06011e;

        @ColorRes
        public static final int paleturquoise = 0x7f06011f;

        @ColorRes
        public static final int palevioletred = 0x7f060120;

        @ColorRes
        public static final int papayawhip = 0x7f060121;

        @ColorRes
        public static final int peachpuff = 0x7f060122;

        @ColorRes
        public static final int peru = 0x7f060123;

        /**
         * pickerview_bgColor_default through pickerview_wheelview_textcolor_out are colour ids
         * 0x7f060124 to 0x7f06012c. The attr class also has pickerview_ entries at 0x7f040244 to
         * 0x7f040249, and the two sets are never interchangeable.
         */
        @ColorRes
        public static final int pickerview_bgColor_default = 0x7f060124;

        @ColorRes
        public static final int pickerview_bgColor_overlay = 0x7f060125;

        @ColorRes
        public static final int pickerview_bg_topbar = 0x7f060126;

        @ColorRes
        public static final int pickerview_timebtn_nor = 0x7f060127;

        @ColorRes
        public static final int pickerview_timebtn_pre = 0x7f060128;

        @ColorRes
        public static final int pickerview_topbar_title = 0x7f060129;

        @ColorRes
        public static final int pickerview_wheelview_textcolor_center = 0x7f06012a;

        @ColorRes
        public static final int pickerview_wheelview_textcolor_divider = 0x7f06012b;

        @ColorRes
        public static final int pickerview_wheelview_textcolor_out = 0x7f06012c;

        @ColorRes
        public static final int pink = 0x7f06012d;

        @ColorRes
        public static final int plum = 0x7f06012e;

        @ColorRes
        public static final int popu = 0x7f06012f;

        @ColorRes
        public static final int possible_result_points = 0x7f060130;

        @ColorRes
        public static final int powderblue = 0x7f060131;

        @ColorRes
        public static final int primary_dark_material_dark = 0x7f060132;

        @ColorRes
        public static final int primary_dark_material_light = 0x7f060133;

        @ColorRes
        public static final int primary_material_dark = 0x7f060134;

        @ColorRes
        public static final int primary_material_light = 0x7f060135;

        @ColorRes
        public static final int primary_text_default_material_dark = 0x7f060136;

        @ColorRes
        public static final int primary_text_default_material_light = 0x7f060137;

        @ColorRes
        public static final int primary_text_disabled_material_dark = 0x7f060138;

        @ColorRes
        public static final int primary_text_disabled_material_light = 0x7f060139;

        @ColorRes
        public static final int purple = 0x7f06013a;

        @ColorRes
        public static final int qianlan = 0x7f06013b;

        @ColorRes
        public static final int qianlan2 = 0x7f06013c;

        @ColorRes
        public static final int qianlv = 0x7f06013d;

        @ColorRes
        public static final int qiantianlan = 0x7f06013e;

        @ColorRes
        public static final int red = 0x7f06013f;

        @ColorRes
        public static final int result_minor_text = 0x7f060140;

        @ColorRes
        public static final int result_points = 0x7f060141;

        @ColorRes
        public static final int result_view = 0x7f060142;

        @ColorRes
        public static final int ripple_material_dark = 0x7f060143;

        @ColorRes
        public static final int ripple_material_light = 0x7f060144;

        @ColorRes
        public static final int rosybrown = 0x7f060145;

        @ColorRes
        public static final int royalblue = 0x7f060146;

        @ColorRes
        public static final int saddlebrown = 0x7f060147;

        @ColorRes
        public static final int salmon = 0x7f060148;

        @ColorRes
        public static final int sandybrown = 0x7f060149;

        @ColorRes
        public static final int seaShell = 0x7f06014a;

        @ColorRes
        public static final int seagreen = 0x7f06014b;

        @ColorRes
        public static final int secondary_text_default_material_dark = 0x7f06014c;
    
        /**
         * The fields from here drop the spaces around the equals sign. Formatting has no effect on
         * compilation: secondary_text_default_material_light is still 0x7f06014d, following
         * secondary_text_default_material_dark at 0x14c.
         */
        @ColorRes
        public static final int secondary_text_default_material_light=0x7f06014d;
        @ColorRes
        public static final int secondary_text_disabled_material_dark=0x7f06014e;
        @ColorRes
        public static final int secondary_text_disabled_material_light=0x7f06014f;
        /**
         * 白色
         */
        @ColorRes
        public static final int secondwhite=0x7f060150;
        /**
         *  土黄色
         */
        @ColorRes
        public static final int sienna=0x7f060151;
        /**
         * 银色
         */
        @ColorRes
        public static final int silver=0x7f060152;
        /**
         *天蓝色
         */
        @ColorRes
        public static final int skyblue=0x7f060153;
        /**
         *  石板蓝
         */
        @ColorRes
        public static final int slateblue=0x7f060154;
        /**
         * 石板灰
         */
        @ColorRes
        public static final int slategray=0x7f060155;
        /**
         *  石板灰
         */
        @ColorRes
        public static final int slategrey=0x7f060156;
        /**
         *雪白色
         */
        @ColorRes
        public static final int snow=0x7f060157;
        /**
         * spots_dialog_color is 0x7f060158, between snow and springgreen. attr.DialogSpotColor at
         * 0x7f040001 is an attribute key, so reading it needs a styled-attribute lookup, whereas
         * this entry is read directly with a colour getter.
         */
        @ColorRes
        public static final int spots_dialog_color=0x7f060158;
        /**
         *  春绿色
         */
        @ColorRes
        public static final int springgreen=0x7f060159;
        @ColorRes
        public static final int srccolorblue=0x7f06015a;
        /**
         *铁青色
         */
        @ColorRes
        public static final int steelblue=0x7f06015b;
        /**
         * switch_thumb_disabled_material_dark through switch_thumb_normal_material_light take
         * 0x7f06015c to 0x7f060161. If an entry is backed by a colour state list,
         * Resources.getColorStateList returns the full state mapping, while getColor returns one
         * colour from it.
         */
        @ColorRes
        public static final int switch_thumb_disabled_material_dark=0x7f06015c;
        @ColorRes
        public static final int switch_thumb_disabled_material_light=0x7f06015d;
        @ColorRes
        public static final int switch_thumb_material_dark=0x7f06015e;
        @ColorRes
        public static final int switch_thumb_material_light=0x7f06015f;
        @ColorRes
        public static final int switch_thumb_normal_material_dark=0x7f060160;
        @ColorRes
        public static final int switch_thumb_normal_material_light=0x7f060161;
        /**
         * 土黄色
         */
        @ColorRes
        public static final int tan=0x7f060162;
        /**
         *  深青色
         */
        @ColorRes
        public static final int teal=0x7f060163;
        /**
         *  字体颜色
         */
        @ColorRes
        public static final int text=0x7f060164;
        /**
         * 文本背景
         */
        @ColorRes
        public static final int textbackground=0x7f060165;
        /**
         *  文本框文字颜色
         */
        @ColorRes
        public static final int textcolorhese=0x7f060166;
        /**
         * 字体的颜色
         */
        @ColorRes
        public static final int textnormal=0x7f060167;
        @ColorRes
        public static final int theredwhite=0x7f060168;
        /**
         *  淡紫色
         */
        @ColorRes
        public static final int thistle=0x7f060169;
        /**
         * 标题蓝
         */
        @ColorRes
        public static final int titleBlue=0x7f06016a;
        /**
         *  标题颜色
         */
        @ColorRes
        public static final int titleColor=0x7f06016b;
        /**
         *  标题颜色
         */
        @ColorRes
        public static final int title_color=0x7f06016c;
        /**
         * 标题文字颜色
         */
        @ColorRes
        public static final int titletext_color=0x7f06016d;
        /**
         * 番茄色
         */
        @ColorRes
        public static final int tomato=0x7f06016e;
        @ColorRes
        public static final int tong=0x7f06016f;
        /**
         * 提示框深色背景
         */
        @ColorRes
        public static final int tooltip_background_dark=0x7f060170;
        /**
         *提示框浅色背景
         */
        @ColorRes
        public static final int tooltip_background_light=0x7f060171;
        /**
         * torday is 0x7f060172 and yestorday is 0x7f06017d. These spellings are the field names as
         * declared. Code must reference them exactly, since an identifier that differs by a letter
         * does not exist.
         */
        @ColorRes
        public static final int torday=0x7f060172;
        @ColorRes
        public static final int tram=0x7f060173;
        @ColorRes
        public static final int turquoise=0x7f060174;
        /**
         *  未按下状态 颜色
         */
        @ColorRes
        public static final int un_press_color=0x7f060175;
        @ColorRes
        public static final int viewfinder_mask=0x7f060176;
        @ColorRes
        public static final int violet=0x7f060177;
        @ColorRes
        public static final int wheat=0x7f060178;
        /**
         * white is 0x7f060179, separate from colorWhite at 0x7f06005e and secondwhite at
         * 0x7f060150. Three whites mean three entries, any of which may be redefined in its
         * resource without affecting the others.
         */
        @ColorRes
        public static final int white=0x7f060179;
        @ColorRes
        public static final int whitesmoke=0x7f06017a;
        @ColorRes
        public static final int xiabiaocolor=0x7f06017b;
        @ColorRes
        public static final int yellow=0x7f06017c;
        @ColorRes
        public static final int yestorday=0x7f06017d;
        @ColorRes
        public static final int yin=0x7f06017e;
        /**
         * zise closes the colour class at 0x7f06017f. Its entry number 0x17F equals 383, the count
         * of fields, because numbering starts at 0x001 and never skips within this class.
         */
        @ColorRes
        public static final int zise=0x7f06017f;


    
    }
    
  
	  
    /**
     * Holds attribute ids under type byte 0x04. An attribute id names a key, not a value:
     * Theme.resolveAttribute or Context.obtainStyledAttributes with an int[] of these ids fetches
     * what the theme or the view's XML assigns, so the result depends on the theme in force.
     * Arrays passed to obtainStyledAttributes are expected in ascending id order. Values run from
     * 0x7f040001 to 0x7f0400ef, then from 0x7f04022c to wordMargin = 0x7f04037e.
     */
    public static final class attr {
        /**
         * DialogSpotColor, DialogSpotCount, DialogTitleAppearance and DialogTitleText are
         * 0x7f040001 to 0x7f040004. Their upper-case initials sort before every lower-case name,
         * which is why they hold the lowest numbers in this class.
         */
        @AttrRes
        public static final int DialogSpotColor=0x7f040001;
        @AttrRes
        public static final int DialogSpotCount=0x7f040002;
        @AttrRes
        public static final int DialogTitleAppearance=0x7f040003;
        @AttrRes
        public static final int DialogTitleText=0x7f040004;
        @AttrRes
        public static final int actionBarDivider=0x7f040005;
        @AttrRes
        public static final int actionBarItemBackground=0x7f040006;
        @AttrRes
        public static final int actionBarPopupTheme=0x7f040007;
        /** 操作栏的大小。*/
        @AttrRes
        public static final int actionBarSize=0x7f040008;
        /**
         * 指定操作栏的拆分操作栏样式。*/
        @AttrRes
        public static final int actionBarSplitStyle=0x7f040009;
        /**
         * 指示操作栏的样式。
         */
        @AttrRes
        public static final int actionBarStyle=0x7f04000a;
        /**
         *
         * 指示作为操作栏选项卡带应用的样式。
         */
        @AttrRes
        public static final int actionBarTabBarStyle=0x7f04000b;
        /**
         * 指示作为操作栏选项卡应用的样式。
         */
        @AttrRes
        public static final int actionBarTabStyle=0x7f04000c;
        /**
         * 指示作为操作栏选项卡文本应用的样式。
         */
        @AttrRes
        public static final int actionBarTabTextStyle=0x7f04000d;
        /**
         * 指定操作栏样式的主题。
         */
        @AttrRes
        public static final int actionBarTheme=0x7f04000e;
        /**
         * 指定在操作栏中对小部件应用的主题。
         */
        @AttrRes
        public static final int actionBarWidgetTheme=0x7f04000f;
        /**
         * 指示操作栏按钮的样式。
         */
        @AttrRes
        public static final int actionButtonStyle=0x7f040010;
        /**
         * 指示作为操作栏导航项下拉框应用的样式。
         */
        @AttrRes
        public static final int actionDropDownStyle=0x7f040011;
        @AttrRes
        public static final int actionLayout=0x7f040012;
        /**
         *   带样式的文本外观
         */
        @AttrRes
        public static final int actionMenuTextAppearance=0x7f040013;
        /**
         * 操作栏按钮文本的颜色。
         */
        @AttrRes
        public static final int actionMenuTextColor=0x7f040014;
        /**
           * 指示操作模式背景的样式。
           */
        @AttrRes
        public static final int actionModeBackground=0x7f040015;
        /**
         * 指示应用于操作模式中关闭按钮的样式。
         */
        @AttrRes
        public static final int actionModeCloseButtonStyle=0x7f040016;
        /**
         * 要使用的操作模式关闭按钮可绘制对象。
         */
        @AttrRes
        public static final int actionModeCloseDrawable=0x7f040017;
        /**
         * 操作模式中复制按钮的可绘制对象。
         */
        @AttrRes
        public static final int actionModeCopyDrawable=0x7f040018;
        /**
         * 操作模式中剪切按钮的可绘制对象。
         */
        @AttrRes
        public static final int actionModeCutDrawable=0x7f040019;
        /**
         * 操作模式中查找按钮的可绘制对象。
         */
        @AttrRes
        public static final int actionModeFindDrawable=0x7f04001a;
        /**
         * 操作模式中粘贴按钮的可绘制对象。
         */
        @AttrRes
        public static final int actionModePasteDrawable=0x7f04001b;
        /**
         * 指示操作模式弹出窗口的样式。
         */
        @AttrRes
        public static final int actionModePopupWindowStyle=0x7f04001c;
        /**
         * 操作模式中全选按钮的可绘制对象。
         */
        @AttrRes
        public static final int actionModeSelectAllDrawable=0x7f04001d;
        /**
         * 操作模式中共享按钮的可绘制对象。
         */
        @AttrRes
        public static final int actionModeShareDrawable=0x7f04001e;
        @AttrRes
        public static final int actionModeSplitBackground=0x7f04001f;
        /**
         * 指示操作模式的样式。
         */
        @AttrRes
        public static final int actionModeStyle=0x7f040020;
        /**
         * 操作模式中Web搜索按钮的可绘制对象。
         */
        @AttrRes
        public static final int actionModeWebSearchDrawable=0x7f040021;
        /**
         * 指示指定操作溢出按钮的样式。
         */
        @AttrRes
        public static final int actionOverflowButtonStyle=0x7f040022;
        /**
         *  指示作为溢出菜单应用的样式。
         */
        @AttrRes
        public static final int actionOverflowMenuStyle=0x7f040023;
        /**
         * 与操作项关联的ActionProvider类的名称。
         */
        @AttrRes
        public static final int actionProviderClass=0x7f040024;
        @AttrRes
        public static final int actionViewClass=0x7f040025;
        /**
         * 指示活动选择器视图的样式。
         */
        @AttrRes
        public static final int activityChooserViewStyle=0x7f040026;
        /**
         * addDisableBgColor, addDisableFgColor, addEnableBgColor and addEnableFgColor are
         * 0x7f040027 to 0x7f04002a. When several are read in one obtainStyledAttributes call, the
         * TypedArray index of each matches its position in the requested int[], not its id.
         */
        @AttrRes
        public static final int addDisableBgColor=0x7f040027;
        @AttrRes
        public static final int addDisableFgColor=0x7f040028;
        @AttrRes
        public static final int addEnableBgColor=0x7f040029;
        @AttrRes
        public static final int addEnableFgColor=0x7f04002a;
        /**
         * 半径
         */
        @AttrRes
        public static final int addradius=0x7f04002b;
        /**
         * 用来指定所有警报对话框按钮的样式。
         */
        @AttrRes
        public static final int alertDialogButtonGroupStyle=0x7f04002c;
        @AttrRes
        public static final int alertDialogCenterButtons=0x7f04002d;
        /**
         * 指定所有警报对话框的样式。
         */
        @AttrRes
        public static final int alertDialogStyle=0x7f04002e;
        /**
         * 配置警报对话框的样式。
         */
        @AttrRes
        public static final int alertDialogTheme=0x7f04002f;
        @AttrRes
        public static final int allowShortcuts=0x7f040030;
        @AttrRes
        public static final int allowStacking=0x7f040031;
        /**
         * 基本Alpha透明度
         */
        @AttrRes
        public static final int alpha=0x7f040032;
        @AttrRes
        public static final int alphabeticModifiers=0x7f040033;
        /**
         * 标签的背景
         */
        @AttrRes
        public static final int apTabBackground=0x7f040034;
        /**
         * 分隔线条颜色
         */
        @AttrRes
        public static final int apTabDividerColor=0x7f040035;
        /**
         * 分隔线条内边距
         */
        @AttrRes
        public static final int apTabDividerPadding=0x7f040036;
        @AttrRes
        public static final int apTabDrawMode=0x7f040037;
        /**
         * 指示器的颜色
         */
        @AttrRes
        public static final int apTabIndicatorColor=0x7f040038;
        /**
         * 指示器的高度
         */
        @AttrRes
        public static final int apTabIndicatorHeight=0x7f040039;
        /**
         * tab的左右padding
         */
        @AttrRes
        public static final int apTabPaddingLeftRight=0x7f04003a;
        /**
         * tab的上下padding
         */
        @AttrRes
        public static final int apTabPaddingTopBottom=0x7f04003b;
        /**
         * 滚动之后的偏移量
         */
        @AttrRes
        public static final int apTabScrollOffset=0x7f04003c;
        /**
         * tab是否平分整个宽度
         */
        @AttrRes
        public static final int apTabShouldExpand=0x7f04003d;
        /**
         * 是否使用大写字母。
         */
        @AttrRes
        public static final int apTabTextAllCaps=0x7f04003e;
        /**
         * 选中的颜色
         */
        @AttrRes
        public static final int apTabTextSelectColor=0x7f04003f;
        /**
         * 设置标签下的线的颜色
         */
        @AttrRes
        public static final int apTabUnderlineColor=0x7f040040;
        /**
         * 下面的线的高度
         */
        @AttrRes
        public static final int apTabUnderlineHeight=0x7f040041;
        /**
         * 箭头长度
         */
        @AttrRes
        public static final int arrowHeadLength=0x7f040042;
        @AttrRes
        public static final int arrowShaftLength=0x7f040043;
        /**
         * 用于在“自动完成文本视图”中指定应用的样式。
         */
        @AttrRes
        public static final int autoCompleteTextViewStyle=0x7f040044;
        /**
         * autoSizeMaxTextSize through autoSizeTextType are 0x7f040045 to 0x7f040049. Declaring an
         * attribute id does not make any view honour it. Only a view whose constructor reads the
         * attribute applies the value.
         */
        @AttrRes
        public static final int autoSizeMaxTextSize=0x7f040045;
        @AttrRes
        public static final int autoSizeMinTextSize=0x7f040046;
        @AttrRes
        public static final int autoSizePresetSizes=0x7f040047;
        @AttrRes
        public static final int autoSizeStepGranularity=0x7f040048;
        @AttrRes
        public static final int autoSizeTextType=0x7f040049;
        /**
         * 头像尺寸大小
         */
        @AttrRes
        public static final int avatarSize=0x7f04004a;
        /**
         * 头像图片地址
         */
        @AttrRes
        public static final int avatarSrc=0x7f04004b;
        /**
         *  背景颜色
         */
        @AttrRes
        public static final int backColor=0x7f04004c;
        /**
         *  点击时候的背景颜色
         */
        @AttrRes
        public static final int backColorPress=0x7f04004d;
        /**
         * 背景图片
         */
        @AttrRes
        public static final int backGroundImage=0x7f04004e;
        /**
         *  点击时候的背景图
         */
        @AttrRes
        public static final int backGroundImagePress=0x7f04004f;
        /**
         * attr.background is 0x7f040050 and attr.backgroundColor is 0x7f040051, distinct from
         * color.background at 0x7f060021. The same simple name in two nested classes gives two
         * unrelated ints, so the class prefix decides which table a call reads.
         */
        @AttrRes
        public static final int background=0x7f040050;
        @AttrRes
        public static final int backgroundColor=0x7f040051;
        /**
         * 概述：用于拆分操作栏的背景。
         */
        @AttrRes
        public static final int backgroundSplit=0x7f040052;
        /**
         * Overview：用于在标签模式下显示操作栏的背景。
         */
        @AttrRes
        public static final int backgroundStacked=0x7f040053;
        /**
         * 概述：为背景配色。
         */
        @AttrRes
        public static final int backgroundTint=0x7f040054;
        /**
         * Overview：配色如何与Drawable混合以进行背景。
         */
        @AttrRes
        public static final int backgroundTintMode=0x7f040055;
        /**
         * Overview：设置banner初始化时的默认图片
         */
        @AttrRes
        public static final int banner_default_image=0x7f040056;
        /**
         * Overview：设置banner的布局样式
         */
        @AttrRes
        public static final int banner_layout=0x7f040057;
        @AttrRes
        public static final int barLength=0x7f040058;
        @AttrRes
        public static final int barSize=0x7f040059;
        @AttrRes
        public static final int barrierAllowsGoneWidgets=0x7f04005a;
        @AttrRes
        public static final int barrierDirection=0x7f04005b;
        /**
         * behavior_autoHide through behavior_skipCollapsed are 0x7f04005c to 0x7f040060. As
         * attribute ids they are read from a layout's XML. A default applies only where the
         * reading code supplies one, for example as the fallback argument to a TypedArray getter.
         */
        @AttrRes
        public static final int behavior_autoHide=0x7f04005c;
        @AttrRes
        public static final int behavior_hideable=0x7f04005d;
        @AttrRes
        public static final int behavior_overlapTop=0x7f04005e;
        @AttrRes
        public static final int behavior_peekHeight=0x7f04005f;
        @AttrRes
        public static final int behavior_skipCollapsed=0x7f040060;
        @AttrRes
        public static final int bgpressColor=0x7f040061;
        /**
         *Overview：是否开启自动弹出
         */
        @AttrRes
        public static final int bmb_autoBoom=0x7f040062;
        /**
         *Overview：自动立刻弹开
         */
        @AttrRes
        public static final int bmb_autoBoomImmediately=0x7f040063;
        /**
         *Overview：按钮自动隐藏
         */
        @AttrRes
        public static final int bmb_autoHide=0x7f040064;
        /**
         *Overview：back按键是否监听
         */
        @AttrRes
        public static final int bmb_backPressListened=0x7f040065;
        /**
         * Overview：背景动画
         */
        @AttrRes
        public static final int bmb_backgroundEffect=0x7f040066;
        /**
         * attr.bmb_boomEnum is 0x7f040067, while integer.default_bmb_boomEnum is 0x7F0D0009. A
         * reading pattern may pass the integer resource's value as the TypedArray fallback for
         * this attribute, but the two ids are never equal and cannot be swapped.
         */
        @AttrRes
        public static final int bmb_boomEnum=0x7f040067;
        /**
         * Overview：全屏动画
         */
        @AttrRes
        public static final int bmb_boomInWholeScreen=0x7f040068;
        @AttrRes
        public static final int bmb_bottomHamButtonTopMargin=0x7f040069;
        /**
         * Overview：按钮的底部边距
         */
        @AttrRes
        public static final int bmb_buttonBottomMargin=0x7f04006a;
        /**
         * attr.bmb_buttonEnum is 0x7f04006b, and the matching integer is spelled
         * default_bmb_button_enum at 0x7F0D000C. The spellings differ, so code matching names by
         * string would miss the pair. Only the field references tie them together.
         */
        @AttrRes
        public static final int bmb_buttonEnum=0x7f04006b;
        /**
         * Overview：按钮水平边距
         */
        @AttrRes
        public static final int bmb_buttonHorizontalMargin=0x7f04006c;
        /**
         * Overview：按钮的边间边距
         */
        @AttrRes
        public static final int bmb_buttonInclinedMargin=0x7f04006d;
        /**
         * Overview：按钮的左边距
         */
        @AttrRes
        public static final int bmb_buttonLeftMargin=0x7f04006e;
        @AttrRes
        public static final int bmb_buttonPlaceAlignmentEnum=0x7f04006f;
        @AttrRes
        public static final int bmb_buttonPlaceEnum=0x7f040070;
        /**
         * Overview：按钮圆的半径
         */
        @AttrRes
        public static final int bmb_buttonRadius=0x7f040071;
        /**
         * Overview：按钮右边距
         */
        @AttrRes
        public static final int bmb_buttonRightMargin=0x7f040072;
        /**
         * Overview：按钮的顶部边距
         */
        @AttrRes
        public static final int bmb_buttonTopMargin=0x7f040073;
        /**
         * Overview：按钮垂直边距
         */
        @AttrRes
        public static final int bmb_buttonVerticalMargin=0x7f040074;
        /**
         * Overview：设置缓存
         */
        @AttrRes
        public static final int bmb_cacheOptimization=0x7f040075;
        /**
         * Overview：设置Cancel
         */
        @AttrRes
        public static final int bmb_cancelable=0x7f040076;
        /**
         * attr.bmb_dimColor is 0x7f040077, whereas color.default_bmb_dimColor is 0x7f06008f. The
         * attribute is resolved per view from XML or theme. The colour resource is a fixed entry
         * read through a colour getter.
         */
        @AttrRes
        public static final int bmb_dimColor=0x7f040077;
        /**
         * Overview：点半径
         */
        @AttrRes
        public static final int bmb_dotRadius=0x7f040078;
        /**
         * Overview：是否可以拖动
         */
        @AttrRes
        public static final int bmb_draggable=0x7f040079;
        /**
         * Overview：底部边距
         */
        @AttrRes
        public static final int bmb_edgeInsetsBottom=0x7f04007a;
        /**
         * Overview：左边距
         */
        @AttrRes
        public static final int bmb_edgeInsetsLeft=0x7f04007b;
        /**
         * Overview：右边距
         */
        @AttrRes
        public static final int bmb_edgeInsetsRight=0x7f04007c;
        /**
         * Overview：上边距
         */
        @AttrRes
        public static final int bmb_edgeInsetsTop=0x7f04007d;
        @AttrRes
        public static final int bmb_frames=0x7f04007e;
        /**
         * Overview：Ham按钮高度
         */
        @AttrRes
        public static final int bmb_hamHeight=0x7f04007f;
        /**
         * Overview：Ham按钮宽度
         */
        @AttrRes
        public static final int bmb_hamWidth=0x7f040080;
        /**
         * Overview：隐藏延时时间
         */
        @AttrRes
        public static final int bmb_hideDelay=0x7f040081;
        /**
         * Overview：隐藏动画时间
         */
        @AttrRes
        public static final int bmb_hideDuration=0x7f040082;
        /**
         * Overview：退出状态时候的move
         */
        @AttrRes
        public static final int bmb_hideMoveEaseEnum=0x7f040083;
        /**
         * Overview：退出状态时候的Rotate
         */
        @AttrRes
        public static final int bmb_hideRotateEaseEnum=0x7f040084;
        /**
         * Overview：退出状态时候的缩放
         */
        @AttrRes
        public static final int bmb_hideScaleEaseEnum=0x7f040085;
        @AttrRes
        public static final int bmb_highlightedColor=0x7f040086;
        /**
         * Overview：创建fragment中调用
         */
        @AttrRes
        public static final int bmb_inFragment=0x7f040087;
        /**
         * Overview：item中调用
         */
        @AttrRes
        public static final int bmb_inList=0x7f040088;
        /**
         * Overview：正常状态设置背景颜色
         */
        @AttrRes
        public static final int bmb_normalColor=0x7f040089;
        /**
         * Overview：设置顺序
         */
        @AttrRes
        public static final int bmb_orderEnum=0x7f04008a;
        /**
         * attr.bmb_orientationAdaptable is 0x7f04008b, and bool.default_bmb_orientationAdaptable
         * is 0x7f050014. A boolean attribute read with TypedArray.getBoolean takes its fallback as
         * a plain boolean argument, so the bool resource must be read through Resources.getBoolean
         * first.
         */
        @AttrRes
        public static final int bmb_orientationAdaptable=0x7f04008b;
        @AttrRes
        public static final int bmb_pieceCornerRadius=0x7f04008c;
        /**
         * Overview：水平方向间边距
         */
        @AttrRes
        public static final int bmb_pieceHorizontalMargin=0x7f04008d;
        /**
         * Overview：边间边距
         */
        @AttrRes
        public static final int bmb_pieceInclinedMargin=0x7f04008e;
        @AttrRes
        public static final int bmb_piecePlaceEnum=0x7f04008f;
        @AttrRes
        public static final int bmb_pieceVerticalMargin=0x7f040090;
        /**
         * Overview：点击之后的波纹效果
         */
        @AttrRes
        public static final int bmb_rippleEffect=0x7f040091;
        /**
         * Overview：旋转角度
         */
        @AttrRes
        public static final int bmb_rotateDegree=0x7f040092;
        /**
         * Overview：阴影颜色
         */
        @AttrRes
        public static final int bmb_shadowColor=0x7f040093;
        /**
         * Overview：是否有阴影
         */
        @AttrRes
        public static final int bmb_shadowEffect=0x7f040094;
        /**
         * Overview：阴影X轴偏移
         */
        @AttrRes
        public static final int bmb_shadowOffsetX=0x7f040095;
        /**
         * Overview：阴影Y轴偏移
         */
        @AttrRes
        public static final int bmb_shadowOffsetY=0x7f040096;
        /**
         * Overview：阴影半径
         */
        @AttrRes
        public static final int bmb_shadowRadius=0x7f040097;
        /**
         * Overview：线颜色
         */
        @AttrRes
        public static final int bmb_shareLine1Color=0x7f040098;
        /**
         * Overview：线颜色
         */
        @AttrRes
        public static final int bmb_shareLine2Color=0x7f040099;
        /**
         * Overview：线宽度
         */
        @AttrRes
        public static final int bmb_shareLineWidth=0x7f04009a;
        /**
         * Overview：线长度
         */
        @AttrRes
        public static final int bmb_sharedLineLength=0x7f04009b;
        /**
         * Overview：显示延时时间
         */
        @AttrRes
        public static final int bmb_showDelay=0x7f04009c;
        /**
         * Overview：显示动画时间
         */
        @AttrRes
        public static final int bmb_showDuration=0x7f04009d;
        /**
         * Overview：点击时候的移动
         */
        @AttrRes
        public static final int bmb_showMoveEaseEnum=0x7f04009e;
        /**
         * Overview:点击时候的旋转
         */
        @AttrRes
        public static final int bmb_showRotateEaseEnum=0x7f04009f;
        /**
         * Overview：点击时候的伸缩
         */
        @AttrRes
        public static final int bmb_showScaleEaseEnum=0x7f0400a0;
        /**
         * Overview：不可点击时的颜色
         */
        @AttrRes
        public static final int bmb_unableColor=0x7f0400a1;
        /**
         * Overview：动画
         */
        @AttrRes
        public static final int bmb_use3DTransformAnimation=0x7f0400a2;
        /**
         * borderWidth (0x7f0400a3) and border_width (0x7f0400a6) are two attributes, with
         * border_color and border_overlay between them. A layout setting one spelling has no
         * effect on code that reads the other.
         */
        @AttrRes
        public static final int borderWidth=0x7f0400a3;
        @AttrRes
        public static final int border_color=0x7f0400a4;
        @AttrRes
        public static final int border_overlay=0x7f0400a5;
        @AttrRes
        public static final int border_width=0x7f0400a6;
        @AttrRes
        public static final int borderlessButtonStyle=0x7f0400a7;
        @AttrRes
        public static final int bottomSheetDialogTheme=0x7f0400a8;
        @AttrRes
        public static final int bottomSheetStyle=0x7f0400a9;
        @AttrRes
        public static final int buttonBarButtonStyle=0x7f0400aa;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle=0x7f0400ab;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle=0x7f0400ac;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle=0x7f0400ad;
        @AttrRes
        public static final int buttonBarStyle=0x7f0400ae;
        @AttrRes
        public static final int buttonGravity=0x7f0400af;
        @AttrRes
        public static final int buttonIconDimen=0x7f0400b0;
        @AttrRes
        public static final int buttonPanelSideLayout=0x7f0400b1;
        @AttrRes
        public static final int buttonSize=0x7f0400b2;
        @AttrRes
        public static final int buttonStyle=0x7f0400b3;
        @AttrRes
        public static final int buttonStyleSmall=0x7f0400b4;
        @AttrRes
        public static final int buttonTint=0x7f0400b5;
        @AttrRes
        public static final int buttonTintMode=0x7f0400b6;
        /**
         * cardBackgroundColor through cardViewStyle are 0x7f0400b7 to 0x7f0400bd. As attribute ids
         * they match whichever values the platform's attribute table has at these numbers. A
         * styleable lookup with them succeeds only if the app's resources define attributes at
         * exactly these ids.
         */
        @AttrRes
        public static final int cardBackgroundColor=0x7f0400b7;
        @AttrRes
        public static final int cardCornerRadius=0x7f0400b8;
        @AttrRes
        public static final int cardElevation=0x7f0400b9;
        @AttrRes
        public static final int cardMaxElevation=0x7f0400ba;
        @AttrRes
        public static final int cardPreventCornerOverlap=0x7f0400bb;
        @AttrRes
        public static final int cardUseCompatPadding=0x7f0400bc;
        @AttrRes
        public static final int cardViewStyle=0x7f0400bd;
        @AttrRes
        public static final int chainUseRtl=0x7f0400be;
        @AttrRes
        public static final int checkboxStyle=0x7f0400bf;
        @AttrRes
        public static final int checkedTextViewStyle=0x7f0400c0;
        @AttrRes
        public static final int circleCrop=0x7f0400c1;
        @AttrRes
        public static final int circleStrokeWidth=0x7f0400c2;
        @AttrRes
        public static final int closeIcon=0x7f0400c3;
        @AttrRes
        public static final int closeItemLayout=0x7f0400c4;
        @AttrRes
        public static final int collapseContentDescription=0x7f0400c5;
        @AttrRes
        public static final int collapseIcon=0x7f0400c6;
        @AttrRes
        public static final int collapsedTitleGravity=0x7f0400c7;
        @AttrRes
        public static final int collapsedTitleTextAppearance=0x7f0400c8;
        /**
         * attr.color is 0x7f0400c9. The field shares its name with the nested class R2.color,
         * which Java allows because the class name and the field name live in different
         * namespaces. R2.attr.color is this int, and R2.color is the class.
         */
        @AttrRes
        public static final int color=0x7f0400c9;
        /**
         * attr.colorAccent is 0x7f0400ca, next to colorBackgroundFloating at 0x0cb. The attribute
         * is resolved through the current theme, so the same call can yield different colours in
         * differently themed activities.
         */
        @AttrRes
        public static final int colorAccent=0x7f0400ca;
        @AttrRes
        public static final int colorBackgroundFloating=0x7f0400cb;
        @AttrRes
        public static final int colorButtonNormal=0x7f0400cc;
        @AttrRes
        public static final int colorControlActivated=0x7f0400cd;
        @AttrRes
        public static final int colorControlHighlight=0x7f0400ce;
        @AttrRes
        public static final int colorControlNormal=0x7f0400cf;
        @AttrRes
        public static final int colorError=0x7f0400d0;
        @AttrRes
        public static final int colorPrimary=0x7f0400d1;
        @AttrRes
        public static final int colorPrimaryDark=0x7f0400d2;
        @AttrRes
        public static final int colorScheme=0x7f0400d3;
        @AttrRes
        public static final int colorSwitchThumbNormal=0x7f0400d4;
        @AttrRes
        public static final int commitIcon=0x7f0400d5;
        @AttrRes
        public static final int constraintSet=0x7f0400d6;
        @AttrRes
        public static final int constraint_referenced_ids=0x7f0400d7;
        /**
         * container_background_color through container_max_lines occupy 0x7f0400d8 to 0x7f0400df.
         * Only views that request these ids in their styled-attribute lookup read them. Setting
         * them on other views in XML is ignored at run time.
         */
        @AttrRes
        public static final int container_background_color=0x7f0400d8;
        @AttrRes
        public static final int container_border_color=0x7f0400d9;
        @AttrRes
        public static final int container_border_radius=0x7f0400da;
        @AttrRes
        public static final int container_border_width=0x7f0400db;
        @AttrRes
        public static final int container_drag_sensitivity=0x7f0400dc;
        @AttrRes
        public static final int container_enable_drag=0x7f0400dd;
        @AttrRes
        public static final int container_gravity=0x7f0400de;
        @AttrRes
        public static final int container_max_lines=0x7f0400df;
        /**
         * attr.content is 0x7f0400e0 and color.content is 0x7f06006c. A theme lookup with the
         * colour id, or a colour lookup with the attribute id, finds nothing, because each
         * resource table indexes only its own type.
         */
        @AttrRes
        public static final int content=0x7f0400e0;
        @AttrRes
        public static final int contentDescription=0x7f0400e1;
        @AttrRes
        public static final int contentInsetEnd=0x7f0400e2;
        @AttrRes
        public static final int contentInsetEndWithActions=0x7f0400e3;
        @AttrRes
        public static final int contentInsetLeft=0x7f0400e4;
        @AttrRes
        public static final int contentInsetRight=0x7f0400e5;
        @AttrRes
        public static final int contentInsetStart=0x7f0400e6;
        @AttrRes
        public static final int contentInsetStartWithNavigation=0x7f0400e7;
        @AttrRes
        public static final int contentPadding=0x7f0400e8;
        @AttrRes
        public static final int contentPaddingBottom=0x7f0400e9;
        @AttrRes
        public static final int contentPaddingLeft=0x7f0400ea;
        @AttrRes
        public static final int contentPaddingRight=0x7f0400eb;
        @AttrRes
        public static final int contentPaddingTop=0x7f0400ec;
        @AttrRes
        public static final int contentProviderUri=0x7f0400ed;
        @AttrRes
        public static final int contentScrim=0x7f0400ee;
        /**
         * controlBackground at 0x7f0400ef is the highest value in the first attribute run. The
         * next field is 0x7f04022c, so the numbers 0x0f0 to 0x22b belong to no field in this
         * class.
         */
        @AttrRes
        public static final int controlBackground=0x7f0400ef;

    
    /**
     * npv_WrapSelectorWheel is 0x7f04022c and starts the second run, which the deeper-indented
     * block continues. It remains inside the attr class, whose closing brace follows wordMargin.
     */
    @AttrRes
    public static final int npv_WrapSelectorWheel = 0x7f04022c;
    @AttrRes
    public static final int numTextSize = 0x7f04022d;
    @AttrRes
    public static final int numericModifiers = 0x7f04022e;
    @AttrRes
    public static final int overlapAnchor = 0x7f04022f;
    @AttrRes
    public static final int paddingBottomNoButtons = 0x7f040230;
    @AttrRes
    public static final int paddingEnd = 0x7f040231;
    @AttrRes
    public static final int paddingStart = 0x7f040232;
    @AttrRes
    public static final int paddingTopNoTitle = 0x7f040233;
    @AttrRes
    public static final int panelBackground = 0x7f040234;
    @AttrRes
    public static final int panelMenuListTheme = 0x7f040235;
    @AttrRes
    public static final int panelMenuListWidth = 0x7f040236;
    @AttrRes
    public static final int paramName = 0x7f040237;
    @AttrRes
    public static final int paramValue = 0x7f040238;
    /**
     * passwordToggleContentDescription through passwordToggleTintMode take 0x7f040239 to
     * 0x7f04023d. A TypedArray read for them returns the value assigned in the XML for that view,
     * or the fallback passed to the getter when the attribute is absent.
     */
    @AttrRes
    public static final int passwordToggleContentDescription = 0x7f040239;
    @AttrRes
    public static final int passwordToggleDrawable = 0x7f04023a;
    @AttrRes
    public static final int passwordToggleEnabled = 0x7f04023b;
    @AttrRes
    public static final int passwordToggleTint = 0x7f04023c;
    @AttrRes
    public static final int passwordToggleTintMode = 0x7f04023d;
    @AttrRes
    public static final int perAccountTemplate = 0x7f04023e;
    @AttrRes
    public static final int perAnimDuration = 0x7f04023f;
    @AttrRes
    public static final int picker_select_textColor = 0x7f040240;
    @AttrRes
    public static final int picker_split = 0x7f040241;
    @AttrRes
    public static final int picker_split_height = 0x7f040242;
    @AttrRes
    public static final int picker_text_color = 0x7f040243;
    /**
     * pickerview_dividerColor through pickerview_textSize are attribute ids 0x7f040244 to
     * 0x7f040249. The color class has a separate pickerview_ set at 0x7f060124 to 0x7f06012c, and
     * only these attribute ids belong in a styled-attribute array.
     */
    @AttrRes
    public static final int pickerview_dividerColor = 0x7f040244;
    @AttrRes
    public static final int pickerview_gravity = 0x7f040245;
    @AttrRes
    public static final int pickerview_lineSpacingMultiplier = 0x7f040246;
    @AttrRes
    public static final int pickerview_textColorCenter = 0x7f040247;
    @AttrRes
    public static final int pickerview_textColorOut = 0x7f040248;
    @AttrRes
    public static final int pickerview_textSize = 0x7f040249;
    @AttrRes
    public static final int pivotX = 0x7f04024a;
    @AttrRes
    public static final int pivotY = 0x7f04024b;
    @AttrRes
    public static final int popupMenuStyle = 0x7f04024c;
    @AttrRes
    public static final int popupPromptView = 0x7f04024d;
    @AttrRes
    public static final int popupTheme = 0x7f04024e;
    @AttrRes
    public static final int popupWindowStyle = 0x7f04024f;
    @AttrRes
    public static final int preserveIconSpacing = 0x7f040250;
    @AttrRes
    public static final int pressedTranslationZ = 0x7f040251;
    @AttrRes
    public static final int primaryText = 0x7f040252;
    @AttrRes
    public static final int primaryTextColor = 0x7f040253;
    @AttrRes
    public static final int primaryTextSize = 0x7f040254;
    @AttrRes
    public static final int primaryTextStyle = 0x7f040255;
    @AttrRes
    public static final int progpressColor = 0x7f040256;
    @AttrRes
    public static final int progressBarPadding = 0x7f040257;
    @AttrRes
    public static final int progressBarStyle = 0x7f040258;
    @AttrRes
    public static final int prompt = 0x7f040259;
    @AttrRes
    public static final int queryBackground = 0x7f04025a;
    @AttrRes
    public static final int queryHint = 0x7f04025b;
    @AttrRes
    public static final int radioButtonStyle = 0x7f04025c;
    /**
     * radius is 0x7f04025d and addradius is 0x7f04002b. Dimension attributes like these are read
     * with TypedArray.getDimension or getDimensionPixelSize. The latter rounds to whole pixels, so
     * 2.5 px comes back as 3.
     */
    @AttrRes
    public static final int radius = 0x7f04025d;
    @AttrRes
    public static final int ratingBarStyle = 0x7f04025e;
    @AttrRes
    public static final int ratingBarStyleIndicator = 0x7f04025f;
    @AttrRes
    public static final int ratingBarStyleSmall = 0x7f040260;
    @AttrRes
    public static final int replenishText = 0x7f040261;
    @AttrRes
    public static final int replenishTextColor = 0x7f040262;
    @AttrRes
    public static final int replenishTextSize = 0x7f040263;
    @AttrRes
    public static final int reverseLayout = 0x7f040264;
    @AttrRes
    public static final int rightPadding = 0x7f040265;
    @AttrRes
    public static final int right_width = 0x7f040266;
    @AttrRes
    public static final int rippleColor = 0x7f040267;
    @AttrRes
    public static final int rollType = 0x7f040268;
    @AttrRes
    public static final int schemaOrgProperty = 0x7f040269;
    @AttrRes
    public static final int schemaOrgType = 0x7f04026a;
    @AttrRes
    public static final int scopeUris = 0x7f04026b;
    @AttrRes
    public static final int scrimAnimationDuration = 0x7f04026c;
    @AttrRes
    public static final int scrimVisibleHeightTrigger = 0x7f04026d;
    @AttrRes
    public static final int scroll_time = 0x7f04026e;
    @AttrRes
    public static final int searchEnabled = 0x7f04026f;
    @AttrRes
    public static final int searchHintIcon = 0x7f040270;
    @AttrRes
    public static final int searchIcon = 0x7f040271;
    @AttrRes
    public static final int searchLabel = 0x7f040272;
    @AttrRes
    public static final int searchViewStyle = 0x7f040273;
    @AttrRes
    public static final int secondaryText = 0x7f040274;
    @AttrRes
    public static final int secondaryTextColor = 0x7f040275;
    @AttrRes
    public static final int secondaryTextSize = 0x7f040276;
    @AttrRes
    public static final int secondaryTextStyle = 0x7f040277;
    @AttrRes
    public static final int sectionContent = 0x7f040278;
    @AttrRes
    public static final int sectionFormat = 0x7f040279;
    @AttrRes
    public static final int sectionId = 0x7f04027a;
    @AttrRes
    public static final int sectionType = 0x7f04027b;
    @AttrRes
    public static final int sectionWeight = 0x7f04027c;
    @AttrRes
    public static final int seekBarStyle = 0x7f04027d;
    @AttrRes
    public static final int selectType = 0x7f04027e;
    @AttrRes
    public static final int selectableItemBackground = 0x7f04027f;
    @AttrRes
    public static final int selectableItemBackgroundBorderless = 0x7f040280;
    /**
     * selectedColor and selectedRaduis are 0x7f040281 and 0x7f040282, and unSelectedColor and
     * unSelectedRaduis are 0x7f040369 and 0x7f04036a. The spelling Raduis is part of the
     * identifier, so XML and code must both use it for the attribute to be found.
     */
    @AttrRes
    public static final int selectedColor = 0x7f040281;
    @AttrRes
    public static final int selectedRaduis = 0x7f040282;
    @AttrRes
    public static final int semanticallySearchable = 0x7f040283;
    @AttrRes
    public static final int settingsDescription = 0x7f040284;
    @AttrRes
    public static final int shape = 0x7f040285;
    @AttrRes
    public static final int showAsAction = 0x7f040286;
    @AttrRes
    public static final int showDividers = 0x7f040287;
    @AttrRes
    public static final int showLabel = 0x7f040288;
    @AttrRes
    public static final int showStyle = 0x7f040289;
    @AttrRes
    public static final int showText = 0x7f04028a;
    /**
     * attr.showTitle is 0x7f04028b, separate from id.showTitle at 0x7f0c04ed. The attribute is
     * read from XML or theme, while the id marks a view. Code must qualify which one it means.
     */
    @AttrRes
    public static final int showTitle = 0x7f04028b;
    @AttrRes
    public static final int sidebar_lazy_respond = 0x7f04028c;
    @AttrRes
    public static final int sidebar_max_offset = 0x7f04028d;
    @AttrRes
    public static final int sidebar_position = 0x7f04028e;
    @AttrRes
    public static final int sidebar_text_alignment = 0x7f04028f;
    @AttrRes
    public static final int sidebar_text_color = 0x7f040290;
    @AttrRes
    public static final int sidebar_text_size = 0x7f040291;
    @AttrRes
    public static final int singleChoiceItemLayout = 0x7f040292;
    @AttrRes
    public static final int singleImgSize = 0x7f040293;
    @AttrRes
    public static final int sourceClass = 0x7f040294;
    @AttrRes
    public static final int spacing = 0x7f040295;
    @AttrRes
    public static final int spanCount = 0x7f040296;
    @AttrRes
    public static final int spinBars = 0x7f040297;
    @AttrRes
    public static final int spinnerDropDownItemStyle = 0x7f040298;
    @AttrRes
    public static final int spinnerMode = 0x7f040299;
    @AttrRes
    public static final int spinnerStyle = 0x7f04029a;
    @AttrRes
    public static final int splitTrack = 0x7f04029b;
    @AttrRes
    public static final int srcCompat = 0x7f04029c;
    /**
     * srlAccentColor through srlTextTimeMarginTop span 0x7f04029d to 0x7f0402d3, fifty-five
     * attributes. When an obtainStyledAttributes array includes several, they must stay in
     * ascending id order; srlAccentColor (0x29d) goes before srlDragRate (0x2a2), for example.
     */
    @AttrRes
    public static final int srlAccentColor = 0x7f04029d;
    @AttrRes
    public static final int srlAnimatingColor = 0x7f04029e;
    @AttrRes
    public static final int srlClassicsSpinnerStyle = 0x7f04029f;
    @AttrRes
    public static final int srlDisableContentWhenLoading = 0x7f0402a0;
    @AttrRes
    public static final int srlDisableContentWhenRefresh = 0x7f0402a1;
    @AttrRes
    public static final int srlDragRate = 0x7f0402a2;
    @AttrRes
    public static final int srlDrawableArrow = 0x7f0402a3;
    @AttrRes
    public static final int srlDrawableArrowSize = 0x7f0402a4;
    @AttrRes
    public static final int srlDrawableMarginRight = 0x7f0402a5;
    @AttrRes
    public static final int srlDrawableProgress = 0x7f0402a6;
    @AttrRes
    public static final int srlDrawableProgressSize = 0x7f0402a7;
    @AttrRes
    public static final int srlDrawableSize = 0x7f0402a8;
    @AttrRes
    public static final int srlEnableAutoLoadMore = 0x7f0402a9;
    @AttrRes
    public static final int srlEnableClipFooterWhenFixedBehind = 0x7f0402aa;
    @AttrRes
    public static final int srlEnableClipHeaderWhenFixedBehind = 0x7f0402ab;
    @AttrRes
    public static final int srlEnableFooterFollowWhenLoadFinished = 0x7f0402ac;
    @AttrRes
    public static final int srlEnableFooterTranslationContent = 0x7f0402ad;
    @AttrRes
    public static final int srlEnableHeaderTranslationContent = 0x7f0402ae;
    @AttrRes
    public static final int srlEnableHorizontalDrag = 0x7f0402af;
    @AttrRes
    public static final int srlEnableLastTime = 0x7f0402b0;
    @AttrRes
    public static final int srlEnableLoadMore = 0x7f0402b1;
    @AttrRes
    public static final int srlEnableLoadMoreWhenContentNotFull = 0x7f0402b2;
    @AttrRes
    public static final int srlEnableNestedScrolling = 0x7f0402b3;
    @AttrRes
    public static final int srlEnableOverScrollBounce = 0x7f0402b4;
    @AttrRes
    public static final int srlEnableOverScrollDrag = 0x7f0402b5;
    @AttrRes
    public static final int srlEnablePreviewInEditMode = 0x7f0402b6;
    @AttrRes
    public static final int srlEnablePullToCloseTwoLevel = 0x7f0402b7;
    @AttrRes
    public static final int srlEnablePureScrollMode = 0x7f0402b8;
    @AttrRes
    public static final int srlEnableRefresh = 0x7f0402b9;
    @AttrRes
    public static final int srlEnableScrollContentWhenLoaded = 0x7f0402ba;
    @AttrRes
    public static final int srlEnableScrollContentWhenRefreshed = 0x7f0402bb;
    @AttrRes
    public static final int srlEnableTwoLevel = 0x7f0402bc;
    @AttrRes
    public static final int srlFinishDuration = 0x7f0402bd;
    @AttrRes
    public static final int srlFixedFooterViewId = 0x7f0402be;
    @AttrRes
    public static final int srlFixedHeaderViewId = 0x7f0402bf;
    @AttrRes
    public static final int srlFloorDuration = 0x7f0402c0;
    @AttrRes
    public static final int srlFloorRage = 0x7f0402c1;
    @AttrRes
    public static final int srlFooterHeight = 0x7f0402c2;
    @AttrRes
    public static final int srlFooterInsetStart = 0x7f0402c3;
    @AttrRes
    public static final int srlFooterMaxDragRate = 0x7f0402c4;
    @AttrRes
    public static final int srlFooterTranslationViewId = 0x7f0402c5;
    @AttrRes
    public static final int srlFooterTriggerRate = 0x7f0402c6;
    @AttrRes
    public static final int srlHeaderHeight = 0x7f0402c7;
    @AttrRes
    public static final int srlHeaderInsetStart = 0x7f0402c8;
    @AttrRes
    public static final int srlHeaderMaxDragRate = 0x7f0402c9;
    @AttrRes
    public static final int srlHeaderTranslationViewId = 0x7f0402ca;
    @AttrRes
    public static final int srlHeaderTriggerRate = 0x7f0402cb;
    @AttrRes
    public static final int srlMaxRage = 0x7f0402cc;
    @AttrRes
    public static final int srlNormalColor = 0x7f0402cd;
    @AttrRes
    public static final int srlPrimaryColor = 0x7f0402ce;
    @AttrRes
    public static final int srlReboundDuration = 0x7f0402cf;
    @AttrRes
    public static final int srlRefreshRage = 0x7f0402d0;
    @AttrRes
    public static final int srlTextSizeTime = 0x7f0402d1;
    @AttrRes
    public static final int srlTextSizeTitle = 0x7f0402d2;
    @AttrRes
    public static final int srlTextTimeMarginTop = 0x7f0402d3;
    @AttrRes
    public static final int stackFromEnd = 0x7f0402d4;
    @AttrRes
    public static final int state_above_anchor = 0x7f0402d5;
    @AttrRes
    public static final int state_collapsed = 0x7f0402d6;
    @AttrRes
    public static final int state_collapsible = 0x7f0402d7;
    @AttrRes
    public static final int statusBarBackground = 0x7f0402d8;
    @AttrRes
    public static final int statusBarScrim = 0x7f0402d9;
    /**
     * stl_clickable through stl_underlineThickness cover 0x7f0402da to 0x7f0402f6. Plural forms
     * such as stl_dividerColors (0x2e5) are separate attributes from their singular forms
     * (stl_dividerColor, 0x2e4), and each is read on its own.
     */
    @AttrRes
    public static final int stl_clickable = 0x7f0402da;
    @AttrRes
    public static final int stl_customTabTextLayoutId = 0x7f0402db;
    @AttrRes
    public static final int stl_customTabTextViewId = 0x7f0402dc;
    @AttrRes
    public static final int stl_defaultTabBackground = 0x7f0402dd;
    @AttrRes
    public static final int stl_defaultTabTextAllCaps = 0x7f0402de;
    @AttrRes
    public static final int stl_defaultTabTextColor = 0x7f0402df;
    @AttrRes
    public static final int stl_defaultTabTextHorizontalPadding = 0x7f0402e0;
    @AttrRes
    public static final int stl_defaultTabTextMinWidth = 0x7f0402e1;
    @AttrRes
    public static final int stl_defaultTabTextSize = 0x7f0402e2;
    @AttrRes
    public static final int stl_distributeEvenly = 0x7f0402e3;
    @AttrRes
    public static final int stl_dividerColor = 0x7f0402e4;
    @AttrRes
    public static final int stl_dividerColors = 0x7f0402e5;
    @AttrRes
    public static final int stl_dividerThickness = 0x7f0402e6;
    @AttrRes
    public static final int stl_drawDecorationAfterTab = 0x7f0402e7;
    @AttrRes
    public static final int stl_indicatorAlwaysInCenter = 0x7f0402e8;
    @AttrRes
    public static final int stl_indicatorColor = 0x7f0402e9;
    @AttrRes
    public static final int stl_indicatorColors = 0x7f0402ea;
    @AttrRes
    public static final int stl_indicatorCornerRadius = 0x7f0402eb;
    @AttrRes
    public static final int stl_indicatorGravity = 0x7f0402ec;
    @AttrRes
    public static final int stl_indicatorInFront = 0x7f0402ed;
    @AttrRes
    public static final int stl_indicatorInterpolation = 0x7f0402ee;
    @AttrRes
    public static final int stl_indicatorThickness = 0x7f0402ef;
    @AttrRes
    public static final int stl_indicatorWidth = 0x7f0402f0;
    @AttrRes
    public static final int stl_indicatorWithoutPadding = 0x7f0402f1;
    @AttrRes
    public static final int stl_overlineColor = 0x7f0402f2;
    @AttrRes
    public static final int stl_overlineThickness = 0x7f0402f3;
    @AttrRes
    public static final int stl_titleOffset = 0x7f0402f4;
    @AttrRes
    public static final int stl_underlineColor = 0x7f0402f5;
    @AttrRes
    public static final int stl_underlineThickness = 0x7f0402f6;
    @AttrRes
    public static final int style = 0x7f0402f7;
    @AttrRes
    public static final int subMenuArrow = 0x7f0402f8;
    @AttrRes
    public static final int submitBackground = 0x7f0402f9;
    @AttrRes
    public static final int subsectionSeparator = 0x7f0402fa;
    @AttrRes
    public static final int subtitle = 0x7f0402fb;
    @AttrRes
    public static final int subtitleTextAppearance = 0x7f0402fc;
    @AttrRes
    public static final int subtitleTextColor = 0x7f0402fd;
    @AttrRes
    public static final int subtitleTextStyle = 0x7f0402fe;
    @AttrRes
    public static final int suggestionRowLayout = 0x7f0402ff;
    @AttrRes
    public static final int switchMinWidth = 0x7f040300;
    @AttrRes
    public static final int switchPadding = 0x7f040301;
    @AttrRes
    public static final int switchStyle = 0x7f040302;
    @AttrRes
    public static final int switchTextAppearance = 0x7f040303;
    @AttrRes
    public static final int tabBackground = 0x7f040304;
    @AttrRes
    public static final int tabContentStart = 0x7f040305;
    @AttrRes
    public static final int tabGravity = 0x7f040306;
    @AttrRes
    public static final int tabIndicatorColor = 0x7f040307;
    @AttrRes
    public static final int tabIndicatorHeight = 0x7f040308;
    @AttrRes
    public static final int tabMaxWidth = 0x7f040309;
    @AttrRes
    public static final int tabMinWidth = 0x7f04030a;
    /**
     * attr.tabMode is 0x7f04030b, inside the tab run from tabBackground at 0x304 to tabTextColor
     * at 0x313. It differs from id.tabMode at 0x7f0c051a only in type byte, and that byte is
     * enough to keep the two apart in every lookup.
     */
    @AttrRes
    public static final int tabMode = 0x7f04030b;
    @AttrRes
    public static final int tabPadding = 0x7f04030c;
    @AttrRes
    public static final int tabPaddingBottom = 0x7f04030d;
    @AttrRes
    public static final int tabPaddingEnd = 0x7f04030e;
    @AttrRes
    public static final int tabPaddingStart = 0x7f04030f;
    @AttrRes
    public static final int tabPaddingTop = 0x7f040310;
    @AttrRes
    public static final int tabSelectedTextColor = 0x7f040311;
    @AttrRes
    public static final int tabTextAppearance = 0x7f040312;
    @AttrRes
    public static final int tabTextColor = 0x7f040313;
    /**
     * tag_background through tag_vertical_padding occupy 0x7f040314 to 0x7f04032a. These are
     * attribute keys. View.setTag(int, Object) accepts them because of the 0x7f package byte, but
     * tags stored that way share nothing with the XML attribute of the same name.
     */
    @AttrRes
    public static final int tag_background = 0x7f040314;
    @AttrRes
    public static final int tag_background_color = 0x7f040315;
    @AttrRes
    public static final int tag_bd_distance = 0x7f040316;
    @AttrRes
    public static final int tag_border_color = 0x7f040317;
    @AttrRes
    public static final int tag_border_width = 0x7f040318;
    @AttrRes
    public static final int tag_clickable = 0x7f040319;
    @AttrRes
    public static final int tag_corner_radius = 0x7f04031a;
    @AttrRes
    public static final int tag_cross_area_padding = 0x7f04031b;
    @AttrRes
    public static final int tag_cross_color = 0x7f04031c;
    @AttrRes
    public static final int tag_cross_line_width = 0x7f04031d;
    @AttrRes
    public static final int tag_cross_width = 0x7f04031e;
    @AttrRes
    public static final int tag_enable_cross = 0x7f04031f;
    @AttrRes
    public static final int tag_horizontal_padding = 0x7f040320;
    @AttrRes
    public static final int tag_max_length = 0x7f040321;
    @AttrRes
    public static final int tag_ripple_alpha = 0x7f040322;
    @AttrRes
    public static final int tag_ripple_color = 0x7f040323;
    @AttrRes
    public static final int tag_ripple_duration = 0x7f040324;
    @AttrRes
    public static final int tag_support_letters_rlt = 0x7f040325;
    @AttrRes
    public static final int tag_text_color = 0x7f040326;
    @AttrRes
    public static final int tag_text_direction = 0x7f040327;
    @AttrRes
    public static final int tag_text_size = 0x7f040328;
    @AttrRes
    public static final int tag_theme = 0x7f040329;
    @AttrRes
    public static final int tag_vertical_padding = 0x7f04032a;
    /**
     * attr.text is 0x7f04032b and color.text is 0x7f060164. Reading the attribute may yield a
     * string, a reference or another type, depending on what the XML assigns. The TypedArray
     * getter chosen must match that type.
     */
    @AttrRes
    public static final int text = 0x7f04032b;
    @AttrRes
    public static final int textAllCaps = 0x7f04032c;
    @AttrRes
    public static final int textAppearanceLargePopupMenu = 0x7f04032d;
    @AttrRes
    public static final int textAppearanceListItem = 0x7f04032e;
    @AttrRes
    public static final int textAppearanceListItemSecondary = 0x7f04032f;
    @AttrRes
    public static final int textAppearanceListItemSmall = 0x7f040330;
    @AttrRes
    public static final int textAppearancePopupMenuHeader = 0x7f040331;
    @AttrRes
    public static final int textAppearanceSearchResultSubtitle = 0x7f040332;
    @AttrRes
    public static final int textAppearanceSearchResultTitle = 0x7f040333;
    @AttrRes
    public static final int textAppearanceSmallPopupMenu = 0x7f040334;
    /**
     * textColor (0x7f040335), textColorPress (0x7f040338) and textpressColor (0x7f04033c) are
     * three separate attributes. A layout setting one of them has no effect on a view that reads
     * another.
     */
    @AttrRes
    public static final int textColor = 0x7f040335;
    @AttrRes
    public static final int textColorAlertDialogListItem = 0x7f040336;
    @AttrRes
    public static final int textColorError = 0x7f040337;
    @AttrRes
    public static final int textColorPress = 0x7f040338;
    @AttrRes
    public static final int textColorSearchUrl = 0x7f040339;
    @AttrRes
    public static final int textSize = 0x7f04033a;
    @AttrRes
    public static final int textpress = 0x7f04033b;
    @AttrRes
    public static final int textpressColor = 0x7f04033c;
    @AttrRes
    public static final int textpressSize = 0x7f04033d;
    @AttrRes
    public static final int theme = 0x7f04033e;
    @AttrRes
    public static final int thickness = 0x7f04033f;
    @AttrRes
    public static final int thumbTextPadding = 0x7f040340;
    @AttrRes
    public static final int thumbTint = 0x7f040341;
    @AttrRes
    public static final int thumbTintMode = 0x7f040342;
    @AttrRes
    public static final int tickMark = 0x7f040343;
    @AttrRes
    public static final int tickMarkTint = 0x7f040344;
    @AttrRes
    public static final int tickMarkTintMode = 0x7f040345;
    @AttrRes
    public static final int tint = 0x7f040346;
    @AttrRes
    public static final int tintMode = 0x7f040347;
    @AttrRes
    public static final int tipText = 0x7f040348;
    @AttrRes
    public static final int tipTextColor = 0x7f040349;
    @AttrRes
    public static final int tipTextSize = 0x7f04034a;
    /**
     * attr.title is 0x7f04034b. title_background, title_height, title_textcolor and title_textsize
     * follow at 0x7f040356 to 0x7f040359. The underscore forms are distinct attributes from the
     * camel-case titleTextColor at 0x354.
     */
    @AttrRes
    public static final int title = 0x7f04034b;
    @AttrRes
    public static final int titleEnabled = 0x7f04034c;
    @AttrRes
    public static final int titleMargin = 0x7f04034d;
    @AttrRes
    public static final int titleMarginBottom = 0x7f04034e;
    @AttrRes
    public static final int titleMarginEnd = 0x7f04034f;
    @AttrRes
    public static final int titleMarginStart = 0x7f040350;
    @AttrRes
    public static final int titleMarginTop = 0x7f040351;
    @AttrRes
    public static final int titleMargins = 0x7f040352;
    @AttrRes
    public static final int titleTextAppearance = 0x7f040353;
    @AttrRes
    public static final int titleTextColor = 0x7f040354;
    @AttrRes
    public static final int titleTextStyle = 0x7f040355;
    @AttrRes
    public static final int title_background = 0x7f040356;
    @AttrRes
    public static final int title_height = 0x7f040357;
    @AttrRes
    public static final int title_textcolor = 0x7f040358;
    @AttrRes
    public static final int title_textsize = 0x7f040359;
    @AttrRes
    public static final int toAddressesSection = 0x7f04035a;
    @AttrRes
    public static final int toDeg = 0x7f04035b;
    @AttrRes
    public static final int toolbarId = 0x7f04035c;
    @AttrRes
    public static final int toolbarNavigationButtonStyle = 0x7f04035d;
    @AttrRes
    public static final int toolbarStyle = 0x7f04035e;
    /**
     * tooltipForegroundColor, tooltipFrameBackground and tooltipText are 0x7f04035f to 0x7f040361.
     * The color class holds tooltip_background_dark and tooltip_background_light at 0x7f060170 and
     * 0x7f060171, which are colour entries, not attributes.
     */
    @AttrRes
    public static final int tooltipForegroundColor = 0x7f04035f;
    @AttrRes
    public static final int tooltipFrameBackground = 0x7f040360;
    @AttrRes
    public static final int tooltipText = 0x7f040361;
    @AttrRes
    public static final int topBottomBarArrowSize = 0x7f040362;
    @AttrRes
    public static final int track = 0x7f040363;
    @AttrRes
    public static final int trackTint = 0x7f040364;
    @AttrRes
    public static final int trackTintMode = 0x7f040365;
    @AttrRes
    public static final int trimmable = 0x7f040366;
    @AttrRes
    public static final int typepress = 0x7f040367;
    /**
     * unReadCount is 0x7f040368, an attribute. id.btm_unread_count is 0x7F0C0091, a view id. An
     * integer attribute like this is read with TypedArray.getInt, which returns the supplied
     * fallback when the XML leaves it unset.
     */
    @AttrRes
    public static final int unReadCount = 0x7f040368;
    @AttrRes
    public static final int unSelectedColor = 0x7f040369;
    @AttrRes
    public static final int unSelectedRaduis = 0x7f04036a;
    @AttrRes
    public static final int useCompatPadding = 0x7f04036b;
    @AttrRes
    public static final int userInputSection = 0x7f04036c;
    @AttrRes
    public static final int userInputTag = 0x7f04036d;
    @AttrRes
    public static final int userInputValue = 0x7f04036e;
    /**
     * vertical_interval closes the hex-literal part of this class at 0x7f04036f. The next field is
     * written in decimal but continues the same sequence, so no number is skipped between them.
     */
    @AttrRes
    public static final int vertical_interval = 0x7f04036f;
  
	    /**
	     * viewInflaterClass is 2130969456 = 0x7f040370, exactly one above vertical_interval.
	     * Decimal and hex literals compile to the same int, so only the value matters. The run
	     * continues through visibleMore, visibleNew and voiceIcon at 0x371 to 0x373.
	     */
	    @AttrRes
	    public static final int viewInflaterClass = 2130969456;
	    @AttrRes
	    public static final int visibleMore = 2130969457;
	    @AttrRes
	    public static final int visibleNew = 2130969458;
	    @AttrRes
	    public static final int voiceIcon = 2130969459;
	    /**
	     * windowActionBar through windowNoTitle are 2130969460 to 2130969469, that is 0x7f040374
	     * to 0x7f04037d. Theme attributes like these are read through the activity's theme, and
	     * their effect depends on when the window is set up.
	     */
	    @AttrRes
	    public static final int windowActionBar = 2130969460;
	    @AttrRes
	    public static final int windowActionBarOverlay = 2130969461;
	    @AttrRes
	    public static final int windowActionModeOverlay = 2130969462;
	    @AttrRes
	    public static final int windowFixedHeightMajor = 2130969463;
	    @AttrRes
	    public static final int windowFixedHeightMinor = 2130969464;
	    @AttrRes
	    public static final int windowFixedWidthMajor = 2130969465;
	    @AttrRes
	    public static final int windowFixedWidthMinor = 2130969466;
	    @AttrRes
	    public static final int windowMinWidthMajor = 2130969467;
	    @AttrRes
	    public static final int windowMinWidthMinor = 2130969468;
	    @AttrRes
	    public static final int windowNoTitle = 2130969469;
	    /**
	     * wordMargin is 2130969470 = 0x7f04037e, the last and highest attribute id here. The attr
	     * class closes after it, so a new attribute above every existing one would start at
	     * 0x7f04037f.
	     */
	    @AttrRes
	    public static final int wordMargin = 2130969470;
	  
    }
    /**
     * Holds bool ids under type byte 0x05, from abc_action_bar_embed_tabs at 0x7f050001 to
     * default_bmb_use3DTransformAnimation at 0x7f050017, twenty-three fields rising by one.
     * Resources.getBoolean reads the stored true or false. The field itself is a non-zero int, not
     * a boolean, and cannot sit in a boolean condition.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs=0x7f050001;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb=0x7f050002;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive=0x7f050003;
        @BoolRes
        public static final int abc_allow_stacked_button_bar=0x7f050004;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps=0x7f050005;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon=0x7f050006;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside=0x7f050007;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=0x7f050008;
        /**
         * default_bmb_autoBoom through default_bmb_use3DTransformAnimation fill 0x7f050009 to
         * 0x7f050017. Their attr counterparts, such as bmb_autoBoom at 0x7f040062, are keys a
         * layout sets. These bools only hold defaults that code reads with Resources.getBoolean.
         */
        @BoolRes
        public static final int default_bmb_autoBoom=0x7f050009;
        @BoolRes
        public static final int default_bmb_autoBoomImmediately=0x7f05000a;
        @BoolRes
        public static final int default_bmb_autoHide=0x7f05000b;
        @BoolRes
        public static final int default_bmb_backPressListened=0x7f05000c;
        @BoolRes
        public static final int default_bmb_background_effect=0x7f05000d;
        @BoolRes
        public static final int default_bmb_boomInWholeScreen=0x7f05000e;
        @BoolRes
        public static final int default_bmb_cacheOptimization=0x7f05000f;
        @BoolRes
        public static final int default_bmb_cancelable=0x7f050010;
        @BoolRes
        public static final int default_bmb_draggable=0x7f050011;
        @BoolRes
        public static final int default_bmb_inFragment=0x7f050012;
        @BoolRes
        public static final int default_bmb_inList=0x7f050013;
        @BoolRes
        public static final int default_bmb_orientationAdaptable=0x7f050014;
        @BoolRes
        public static final int default_bmb_ripple_effect=0x7f050015;
        @BoolRes
        public static final int default_bmb_shadow_effect=0x7f050016;
        /**
         * default_bmb_use3DTransformAnimation closes the bool class at 0x7f050017, entry 23 =
         * 0x17, matching the field count. Compared with attr.bmb_use3DTransformAnimation at
         * 0x7f0400a2, only the type byte and entry differ, and that is enough to keep the two
         * apart in lookups.
         */
        @BoolRes
        public static final int default_bmb_use3DTransformAnimation=0x7f050017;

    
    }
	  
    /**
     * Holds array ids under type byte 0x03, from Price at 2130903041 = 0x7F030001 to url_title at
     * 2130903064 = 0x7F030018, twenty-four fields. Which getter applies depends on how each array
     * is declared: getStringArray for string arrays, getIntArray for integer arrays,
     * obtainTypedArray for mixed ones. The TypedArray must be recycled after use.
     */
    public static final class array {
		/**
		 * Price and Tyble are 0x7F030001 and 0x7F030002. Their upper-case initials sort ahead of
		 * the lower-case names, which is why they open the class. The spelling Tyble is the
		 * identifier as declared and must be used exactly.
		 */
		@ArrayRes
		public static final int Price = 2130903041;
		@ArrayRes
		public static final int Tyble = 2130903042;
		@ArrayRes
		public static final int bjFeature = 2130903043;
		@ArrayRes
		public static final int cal_weekdays = 2130903044;
		@ArrayRes
		public static final int dateOrder = 2130903045;
		@ArrayRes
		public static final int feature_dyg = 2130903046;
		@ArrayRes
		public static final int feature_sp = 2130903047;
		@ArrayRes
		public static final int loader_type = 2130903048;
		@ArrayRes
		public static final int main1 = 2130903049;
		@ArrayRes
		public static final int main2 = 2130903050;
		@ArrayRes
		public static final int mendianstate = 2130903051;
		@ArrayRes
		public static final int mendianxiaoshoukuaibao = 2130903052;
		/**
		 * onepaystyle (0x7F03000D), oneshoustyle (0x7F03000E), paystyle (0x7F030010) and shoustyle
		 * (0x7F030013) are four separate arrays. An adapter built from one shows only that array's
		 * items. Indices chosen in one do not line up with another unless both resources list
		 * matching entries.
		 */
		@ArrayRes
		public static final int onepaystyle = 2130903053;
		@ArrayRes
		public static final int oneshoustyle = 2130903054;
		@ArrayRes
		public static final int pandian_main = 2130903055;
		@ArrayRes
		public static final int paystyle = 2130903056;
		@ArrayRes
		public static final int praticetrain = 2130903057;
		@ArrayRes
		public static final int report_bj = 2130903058;
		@ArrayRes
		public static final int shoustyle = 2130903059;
		@ArrayRes
		public static final int sing_item_details = 2130903060;
		@ArrayRes
		public static final int storerank_zb = 2130903061;
		@ArrayRes
		public static final int train = 2130903062;
		/**
		 * url_baijia is 2130903063 = 0x7F030017. Its items are whatever the array resource lists,
		 * fetched at run time. Reading index i with getStringArray throws
		 * ArrayIndexOutOfBoundsException when i is not below the array's length.
		 */
		@ArrayRes
		public static final int url_baijia = 2130903063;
		/**
		 * url_title closes the array class and R2 at 2130903064 = 0x7F030018. If code pairs
		 * url_title with url_baijia by index, both arrays must have the same length for every
		 * index to have a partner. A new array above every existing one would start at 0x7F030019.
		 */
		@ArrayRes
		public static final int url_title = 2130903064;
	  
    }
}
