package com.taltadex.zzsk.baijialibrary;

import android.support.annotation.ColorRes;

/**
 * Holds resource ids as compile-time constant ints. Because they are constant expressions, they
 * can be used where Java demands a constant, such as annotation attribute values and switch case
 * labels. Java inlines such constants into every class that reads them, so a changed value reaches
 * a caller only once that caller is recompiled.
 */
public final class R2 {

    /**
     * All color ids share the high 16 bits 0x7f06, and the low 16 bits count up by one per entry.
     * The first entry is 0x7f060001 and the last is 0x7f06014c, which makes 0x14c = 332 entries
     * with no gaps. A new entry must fit this sequence without reusing a value.
     */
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
         * Entries are in case-sensitive ASCII order, so uppercase sorts before lowercase.
         * colorAccent (0x7f060057) precedes colorBlack (0x7f060058) because 'A' (0x41) < 'B'
         * (0x42). An entry placed out of this order breaks the one-step rise of the ids.
         */
        @ColorRes
        public static final int colorAccent = 0x7f060057;

        @ColorRes
        public static final int colorBlack = 0x7f060058;

        @ColorRes
        public static final int colorBluePrimary = 0x7f060059;

        @ColorRes
        public static final int colorBluePrimaryCenter = 0x7f06005a;

        @ColorRes
        public static final int colorPrimary = 0x7f06005b;

        @ColorRes
        public static final int colorPrimaryDark = 0x7f06005c;

        @ColorRes
        public static final int colorTianlan = 0x7f06005d;

        /**
         * colorWhite (0x7f06005e) comes before colorsousuo (0x7f06005f) because 'W' (0x57) sorts
         * below 's' (0x73). The lowercase names that follow still run on in the same id sequence.
         */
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
         * darkgray and darkgrey are separate constants with different ids (0x7f06007c and
         * 0x7f06007e), not aliases. Code that compares ids treats them as different resources. The
         * same holds for the other -gray/-grey pairs below.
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
         * The default_bmb_ entries run contiguously from 0x7f06008f to 0x7f060095 only because
         * their shared prefix sorts them together. Nothing else groups them.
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

        /**
         * nullcolor is an ordinary id (0x7f060116) like any other, not zero or a sentinel. No
         * constant in this class is 0, so a zero int can never match one of them.
         */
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

        /**
         * seaShell (0x7f06014a) sorts ahead of seagreen (0x7f06014b) because 'S' (0x53) < 'g'
         * (0x67). Renaming it to all lowercase would move it after seagreen and shift both ids.
         */
        @ColorRes
        public static final int seaShell = 0x7f06014a;

        @ColorRes
        public static final int seagreen = 0x7f06014b;

        /**
         * This entry holds the highest value, 0x7f06014c. Every value in the class is unique,
         * which switch statements require: two case labels with the same constant are a compile
         * error.
         */
        @ColorRes
        public static final int secondary_text_default_material_dark = 0x7f06014c;
    }

}
