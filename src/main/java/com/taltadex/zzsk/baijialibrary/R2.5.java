package com.taltadex.zzsk.baijialibrary;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Each field is a static final int set from a literal, so it is a compile-time constant. That lets
 * it appear where Java demands constants, such as annotation arguments and switch case labels. The
 * compiler copies the number into every class that reads it, so changing a value here does not
 * reach code that is already compiled until that code is rebuilt. If these numbers and the
 * packaged resource table disagree, a lookup gets the wrong resource or throws
 * Resources.NotFoundException.
 */
public final class R2 {
    /**
     * Android resource IDs have the form 0xPPTTEEEE: package byte, type byte, then a 16-bit entry
     * index. Every attr here uses package 0x7f and type 0x04. Worked number: actionBarStyle is
     * 0x7f04000a, so its entry index is 0x000a, which is 10. Within a type the entries are unique
     * and rise by one in name order. Adding a name by hand means every later value in this class
     * moves up by one. The entry index cannot pass 0xFFFF without spilling into the type byte.
     */
    public static final class attr {
        @AttrRes
        public static final int DialogSpotColor=0x7f040001;
        @AttrRes
        public static final int DialogSpotCount=0x7f040002;
        @AttrRes
        public static final int DialogTitleAppearance=0x7f040003;
        @AttrRes
        public static final int DialogTitleText=0x7f040004;
        /**
         * This is the first lowercase name. It follows DialogTitleText (0x7f040004), the last of
         * the capitalised names, and so takes entry 5.
         */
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
         * background (0x7f040050) precedes backgroundColor (0x7f040051) because the shorter prefix
         * sorts first. The two are separate attrs with separate IDs.
         */
        @AttrRes
        public static final int background=0x7f040050;
        /**
         * backgroundColor is a separate attr from background. Reading one never yields the other's
         * value.
         */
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
        /**
         * barLength precedes barSize and barrierAllowsGoneWidgets because the fourth characters
         * compare 'L' (0x4C) < 'S' (0x53) < 'r' (0x72).
         */
        @AttrRes
        public static final int barLength=0x7f040058;
        @AttrRes
        public static final int barSize=0x7f040059;
        @AttrRes
        public static final int barrierAllowsGoneWidgets=0x7f04005a;
        @AttrRes
        public static final int barrierDirection=0x7f04005b;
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
         * borderWidth (0x7f0400a3) comes before border_color (0x7f0400a4) because 'W' (0x57) sorts
         * below '_' (0x5F). border_color in turn precedes border_width because 'c' sorts below
         * 'w'.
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
        @AttrRes
        public static final int color=0x7f0400c9;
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
         * controlBackground holds the highest attr entry here, 0x7f0400ef, which is 239. Each
         * earlier attr is its distance in the sorted order below this value.
         */
        @AttrRes
        public static final int controlBackground=0x7f0400ef;

    }

    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs=0x7f050001;
        /**
         * abc_action_bar_embed_tabs_pre_jb sorts directly after abc_action_bar_embed_tabs
         * (0x7f050001) because a name that is a prefix of another sorts first. The two entries are
         * distinct and are read independently.
         */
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
         * The default_bmb_* names use the same suffixes as the bmb_* attr names, with three
         * exceptions. background_effect, ripple_effect and shadow_effect here are written with
         * underscores, while the attrs are bmb_backgroundEffect, bmb_rippleEffect and
         * bmb_shadowEffect. Pair them by name, not by a mechanical rename rule.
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
        @BoolRes
        public static final int default_bmb_use3DTransformAnimation=0x7f050017;

    }

    /**
     * These are colour resource IDs, not ARGB colours. Resolve one with ContextCompat.getColor or
     * getResources().getColor before passing it to setColor, setBackgroundColor or
     * setTextColor(int). Otherwise the ID's bits are drawn as a colour and no error is raised.
     * Worked number: secondary_text_default_material_light is 0x7f06014d, meaning package 0x7f,
     * type 0x06 and entry 0x014d, which is 333.
     */
    public static final class color {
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
         * zise is the last colour here at 0x7f06017f, entry 383. A name sorting after it would
         * take 0x7f060180. A name sorting earlier shifts every later colour up by one.
         */
        @ColorRes
        public static final int zise=0x7f06017f;


    }
}
