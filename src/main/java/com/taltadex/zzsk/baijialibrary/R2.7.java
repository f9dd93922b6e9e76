package com.taltadex.zzsk.baijialibrary;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Every field is a static final int set from a literal, so it is a compile-time constant. Readers
 * inline the value and can use it in annotations or switch cases, and a changed value reaches them
 * only once they are recompiled.
 */
public final class R2 {
	  /**
	   * These 24 ids run one apart, in name order, from 2130903041 (Price) to 2130903064
	   * (url_title).
	   */
	  public static final class array
	  {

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
		@ArrayRes
		public static final int url_baijia = 2130903063;
		@ArrayRes
		public static final int url_title = 2130903064;
	  }
	  /**
	   * These 15 ids run one apart from 2130969456 to 2130969470.
	   */
	  public static final class attr
	  {

	    @AttrRes
	    public static final int viewInflaterClass = 2130969456;
	    @AttrRes
	    public static final int visibleMore = 2130969457;
	    @AttrRes
	    public static final int visibleNew = 2130969458;
	    @AttrRes
	    public static final int voiceIcon = 2130969459;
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
	    @AttrRes
	    public static final int wordMargin = 2130969470;
	  }

}
