package com.taltadex.zzsk.baijialibrary;

import android.support.annotation.AttrRes;

/**
 * Each field is a static final int set from a literal, so each is a compile-time constant. It may
 * appear in switch case labels and annotation element values. Java also copies its value into
 * every class that reads it. Any such class must be recompiled when a value here changes, or it
 * keeps the old number without any error.
 */
public final class R2 {
  /**
   * Every id in this class shares the upper half 0x7f04, and only the low 16 bits vary. The low
   * bits rise by exactly one per field, in declaration order. Fields follow the case-sensitive
   * ASCII order of their names: uppercase letters come before '_', and '_' comes before lowercase.
   * Adding or removing a name shifts the value of every field after it. Callers must therefore use
   * these by name, because a hard-coded number would silently point at a different attribute.
   */
  public static final class attr {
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
     * The srl-prefixed names form one unbroken run, 0x7f04029d to 0x7f0402d3 (0x2d3 - 0x29d = 0x36
     * = 54, so 55 ids). They sit together only because their shared prefix sorts together. The run
     * is not reserved, so a new name that sorts between two of them lands inside it and renumbers
     * the rest.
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
    /**
     * textSize (0x7f04033a) comes before textpress (0x7f04033b) because 'S' (0x53) sorts below 'p'
     * (0x70). Names that differ only in letter case therefore need not end up next to each other.
     */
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
    /**
     * title_background (0x7f040356) comes right after titleTextStyle (0x7f040355) because '_'
     * (0x5F) sorts above every uppercase letter, such as 'T' (0x54). The title_ names therefore
     * follow every titleX name instead of sitting beside title itself.
     */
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
    /**
     * toolbarId follows toDeg because 'o' (0x6F) sorts above 'D' (0x44), even though 'too' reads
     * as an earlier word than 'toD' when case is ignored.
     */
    @AttrRes
    public static final int toolbarId = 0x7f04035c;
    @AttrRes
    public static final int toolbarNavigationButtonStyle = 0x7f04035d;
    @AttrRes
    public static final int toolbarStyle = 0x7f04035e;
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
     * This is the highest value in the class, 0x7f04036f (2130969455). The lowest is 0x7f04022c,
     * and the span is 0x36f - 0x22c = 0x143 = 323. That gives 324 consecutive ids, one per field,
     * with no gaps or repeats. A repeated value would make two attribute names resolve to the same
     * id.
     */
    @AttrRes
    public static final int vertical_interval = 0x7f04036f;
  }
}
