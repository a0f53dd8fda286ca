package com.privania.xiaodongandroid;

public final class R {
	public static final class styleable {
		public static final int[] AbsListView={
			0x7f010053, 0x7f010054, 0x7f010055, 0x7f010056,
			0x7f010057, 0x7f010058, 0x7f010059, 0x7f01005a,
			0x7f01005b, 0x7f01005c, 0x7f01005d
		};
		public static final int AbsListView_cacheColorHint=6;
		public static final int AbsListView_drawSelectorOnTop=1;
		public static final int AbsListView_fastScrollAlwaysVisible=10;
		public static final int AbsListView_fastScrollEnabled=7;
		public static final int AbsListView_listSelector=0;
		public static final int AbsListView_scrollingCache=3;
		public static final int AbsListView_smoothScrollbar=8;
		public static final int AbsListView_stackFromBottom=2;
		public static final int AbsListView_textFilterEnabled=4;
		public static final int AbsListView_transcriptMode=5;
		public static final int AbsListView_choiceMode=9;
		public static final int[] ListView={
			0x7f01005e, 0x7f01005f, 0x7f010060, 0x7f010061,
			0x7f010062
		};
		public static final int ListView_dividerHeight=0;
		public static final int ListView_footerDividersEnabled=2;
		public static final int ListView_headerDividersEnabled=1;
		public static final int ListView_overScrollFooter=4;
		public static final int ListView_overScrollHeader=3;
		public static final int[] PinterestLikeAdapterView={
			0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005
		};
		public static final int PinterestLikeAdapterView_plaColumnNumber=0;
		public static final int PinterestLikeAdapterView_plaColumnPaddingLeft=2;
		public static final int PinterestLikeAdapterView_plaColumnPaddingRight=3;
		public static final int PinterestLikeAdapterView_plaLandscapeColumnNumber=1;
		public static final int[] PullScrollView={
			0x7f010063, 0x7f010064, 0x7f010065
		};
		public static final int PullScrollView_header=0;
		public static final int PullScrollView_headerHeight=1;
		public static final int PullScrollView_headerVisibleHeight=2;
		public static final int[] SwipeLayout={
			0x7f010066, 0x7f010067
		};
		public static final int SwipeLayout_drag_edge=0;
		public static final int SwipeLayout_show_mode=1;
		public static final int[] View={
			0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
			0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
			0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011,
			0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015,
			0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019,
			0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d,
			0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021,
			0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025,
			0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029,
			0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d,
			0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031,
			0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035,
			0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039,
			0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d,
			0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041,
			0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045,
			0x7f010046, 0x7f010047, 0x7f010048
		};
		public static final int View_accessibilityFocusable=66;
		public static final int View_alpha=50;
		public static final int View_clickable=36;
		public static final int View_contentDescription=47;
		public static final int View_drawingCacheQuality=40;
		public static final int View_duplicateParentState=42;
		public static final int View_fadeScrollbars=18;
		public static final int View_fadingEdge=28;
		public static final int View_fadingEdgeLength=30;
		public static final int View_filterTouchesWhenObscured=39;
		public static final int View_fitsSystemWindows=14;
		public static final int View_focusable=11;
		public static final int View_focusableInTouchMode=12;
		public static final int View_hapticFeedbackEnabled=46;
		public static final int View_id=0;
		public static final int View_importantForAccessibility=65;
		public static final int View_isScrollContainer=17;
		public static final int View_keepScreenOn=41;
		public static final int View_layerType=61;
		public static final int View_layoutDirection=62;
		public static final int View_longClickable=37;
		public static final int View_minHeight=43;
		public static final int View_minWidth=44;
		public static final int View_nextFocusDown=34;
		public static final int View_nextFocusForward=35;
		public static final int View_nextFocusLeft=31;
		public static final int View_nextFocusRight=32;
		public static final int View_nextFocusUp=33;
		public static final int View_onClick=48;
		public static final int View_overScrollMode=49;
		public static final int View_padding=4;
		public static final int View_paddingBottom=8;
		public static final int View_paddingEnd=10;
		public static final int View_paddingLeft=5;
		public static final int View_paddingRight=7;
		public static final int View_paddingStart=9;
		public static final int View_paddingTop=6;
		public static final int View_requiresFadingEdge=29;
		public static final int View_rotation=55;
		public static final int View_rotationX=56;
		public static final int View_rotationY=57;
		public static final int View_saveEnabled=38;
		public static final int View_scaleX=58;
		public static final int View_scaleY=59;
		public static final int View_scrollX=2;
		public static final int View_scrollY=3;
		public static final int View_scrollbarAlwaysDrawHorizontalTrack=26;
		public static final int View_scrollbarAlwaysDrawVerticalTrack=27;
		public static final int View_scrollbarDefaultDelayBeforeFade=20;
		public static final int View_scrollbarFadeDuration=19;
		public static final int View_scrollbarSize=21;
		public static final int View_scrollbarStyle=16;
		public static final int View_scrollbarThumbHorizontal=22;
		public static final int View_scrollbarThumbVertical=23;
		public static final int View_scrollbarTrackHorizontal=24;
		public static final int View_scrollbarTrackVertical=25;
		public static final int View_scrollbars=15;
		public static final int View_soundEffectsEnabled=45;
		public static final int View_tag=1;
		public static final int View_textAlignment=64;
		public static final int View_textDirection=63;
		public static final int View_transformPivotX=53;
		public static final int View_transformPivotY=54;
		public static final int View_translationX=51;
		public static final int View_translationY=52;
		public static final int View_verticalScrollbarPosition=60;
		public static final int View_visibility=13;
		public static final int[] ViewGroup={
			0x7f010049, 0x7f01004a, 0x7f01004b, 0x7f01004c,
			0x7f01004d, 0x7f01004e, 0x7f01004f, 0x7f010050,
			0x7f010051, 0x7f010052
		};
		public static final int ViewGroup_addStatesFromChildren=7;
		public static final int ViewGroup_alwaysDrawnWithCache=6;
		public static final int ViewGroup_animateLayoutChanges=0;
		public static final int ViewGroup_animationCache=4;
		public static final int ViewGroup_clipChildren=1;
		public static final int ViewGroup_clipToPadding=2;
		public static final int ViewGroup_descendantFocusability=8;
		public static final int ViewGroup_layoutAnimation=3;
		public static final int ViewGroup_persistentDrawingCache=5;
		public static final int ViewGroup_splitMotionEvents=9;
		public static final int[] slideswitch={
			0x7f010068, 0x7f010069, 0x7f01006a
		};
		public static final int slideswitch_isOpen=1;
		public static final int slideswitch_shape=2;
		public static final int slideswitch_themeColor=0;
	}
}
