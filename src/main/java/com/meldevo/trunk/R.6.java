package com.meldevo.trunk;

public final class R {

	public static final class xml {
		public static final int citylist = 0x7f060000;
	}

	public static final class style {
		public static final int AnimLineIndicator = 0x7f0b0007;
		public static final int AppBaseTheme = 0x7f0b0009;
		public static final int AppTheme = 0x7f0b000a;
		public static final int BottomLeft = 0x7f0b0003;
		public static final int BottomRight = 0x7f0b0002;
		public static final int Center = 0x7f0b0000;
		public static final int CenterBottom = 0x7f0b0001;
		public static final int CenterTop = 0x7f0b0004;
		public static final int CenterTopLeft = 0x7f0b0006;
		public static final int CenterTopRight = 0x7f0b0005;
		public static final int Dialog_loading = 0x7f0b0058;
		public static final int Dialog_loading_noDim = 0x7f0b0057;
		public static final int SeekBarAppTheme = 0x7f0b0008;
		public static final int ThemeActivity = 0x7f0b0061;
		public static final int Theme_UMDefault = 0x7f0b006e;
		public static final int Theme_UMDialog = 0x7f0b006d;
		public static final int btn_default_green = 0x7f0b001b;
		public static final int default_big_headimage = 0x7f0b0055;
		public static final int default_big_headimage_bk = 0x7f0b0056;
		public static final int default_line = 0x7f0b000e;
		public static final int default_line_bold = 0x7f0b000f;
		public static final int default_line_v = 0x7f0b0010;
		public static final int default_line_v_top25 = 0x7f0b0011;
		public static final int default_main_list = 0x7f0b0012;
		public static final int default_main_list_divider_bold = 0x7f0b0014;
		public static final int default_main_list_no_drivider = 0x7f0b0013;
		public static final int default_small_headimage = 0x7f0b0053;
		public static final int default_small_headimage_bk = 0x7f0b0054;
		public static final int dialog = 0x7f0b000b;
		public static final int dialog_anim_fade_out = 0x7f0b005f;
		public static final int dialog_anim_slide_left = 0x7f0b005d;
		public static final int dialog_anim_slide_up = 0x7f0b005e;
		public static final int dialog_animation = 0x7f0b000d;
		public static final int dialog_full = 0x7f0b0064;
		public static final int dialog_fullscreen = 0x7f0b000c;
		public static final int forum_categroy = 0x7f0b0059;
		public static final int icon_img = 0x7f0b0026;
		public static final int item_albums_list_collect = 0x7f0b0043;
		public static final int item_albums_list_collect_num = 0x7f0b004c;
		public static final int item_albums_list_comment = 0x7f0b0044;
		public static final int item_albums_list_comment_num = 0x7f0b004a;
		public static final int item_albums_list_detele = 0x7f0b0046;
		public static final int item_albums_list_line = 0x7f0b004d;
		public static final int item_albums_list_line_collect = 0x7f0b004f;
		public static final int item_albums_list_line_comment = 0x7f0b0051;
		public static final int item_albums_list_line_detele = 0x7f0b0052;
		public static final int item_albums_list_line_share = 0x7f0b0050;
		public static final int item_albums_list_line_zan = 0x7f0b004e;
		public static final int item_albums_list_num = 0x7f0b0047;
		public static final int item_albums_list_seeNumber = 0x7f0b0042;
		public static final int item_albums_list_see_num = 0x7f0b0049;
		public static final int item_albums_list_share = 0x7f0b0045;
		public static final int item_albums_list_share_num = 0x7f0b004b;
		public static final int item_albums_list_tv = 0x7f0b0040;
		public static final int item_albums_list_zan = 0x7f0b0041;
		public static final int item_albums_list_zan_num = 0x7f0b0048;
		public static final int item_img_albums_collect = 0x7f0b003c;
		public static final int item_img_albums_comment = 0x7f0b003d;
		public static final int item_img_albums_detele = 0x7f0b003f;
		public static final int item_img_albums_seeNumber = 0x7f0b003b;
		public static final int item_img_albums_share = 0x7f0b003e;
		public static final int item_img_albums_zan = 0x7f0b003a;
		public static final int loading_dialog = 0x7f0b005b;
		public static final int login_dialog_btn = 0x7f0b0021;
		public static final int login_etv_bk = 0x7f0b0020;
		public static final int login_share_img = 0x7f0b0022;
		public static final int login_share_tv = 0x7f0b0023;
		public static final int myAppTheme = 0x7f0b0060;
		public static final int new_default_filter_bottom_f1 = 0x7f0b0017;
		public static final int new_default_filter_bottom_f2 = 0x7f0b0018;
		public static final int new_default_filter_bottom_f3 = 0x7f0b0019;
		public static final int new_default_filter_bottom_f4 = 0x7f0b001a;
		public static final int new_default_filter_bottom_img = 0x7f0b0016;
		public static final int new_default_filter_text = 0x7f0b0015;
		public static final int overrideAnimation = 0x7f0b0062;
		public static final int person_cener_other_fan_tv = 0x7f0b002d;
		public static final int person_center_changesex_img = 0x7f0b0035;
		public static final int person_center_changesex_line = 0x7f0b0036;
		public static final int person_center_changesex_tv = 0x7f0b0034;
		public static final int person_center_fan_num_tv = 0x7f0b002c;
		public static final int person_center_img = 0x7f0b0031;
		public static final int person_center_line = 0x7f0b0030;
		public static final int person_center_myworks_line = 0x7f0b0033;
		public static final int preson_center_myworks_tv = 0x7f0b0032;
		public static final int preson_center_sex = 0x7f0b002e;
		public static final int preson_center_sex_tv = 0x7f0b002f;
		public static final int preson_center_tv = 0x7f0b002b;
		public static final int record_action_img = 0x7f0b0025;
		public static final int record_upload_img = 0x7f0b0024;
		public static final int register_complete_etv = 0x7f0b001f;
		public static final int register_complete_lin = 0x7f0b001d;
		public static final int register_complete_tv = 0x7f0b001e;
		public static final int register_etv_bk = 0x7f0b001c;
		public static final int system_setting_tv_index = 0x7f0b0038;
		public static final int system_setting_tv_info = 0x7f0b0037;
		public static final int topbarmenu_anim = 0x7f0b0063;
		public static final int umeng_socialize_action_bar_item_im = 0x7f0b0066;
		public static final int umeng_socialize_action_bar_item_tv = 0x7f0b0067;
		public static final int umeng_socialize_action_bar_itemlayout = 0x7f0b0065;
		public static final int umeng_socialize_dialog_anim_fade = 0x7f0b006b;
		public static final int umeng_socialize_dialog_animations = 0x7f0b006a;
		public static final int umeng_socialize_divider = 0x7f0b006f;
		public static final int umeng_socialize_edit_padding = 0x7f0b0071;
		public static final int umeng_socialize_list_item = 0x7f0b0070;
		public static final int umeng_socialize_popup_dialog = 0x7f0b0069;
		public static final int umeng_socialize_popup_dialog_anim = 0x7f0b0068;
		public static final int umeng_socialize_shareboard_animation = 0x7f0b006c;
		public static final int upload_editinfo_lineedittext = 0x7f0b005a;
		public static final int uploadcate_text = 0x7f0b005c;
		public static final int user_action = 0x7f0b0039;
		public static final int works_add_fouce_tv = 0x7f0b002a;
		public static final int works_nick_tv = 0x7f0b0028;
		public static final int works_time_tv = 0x7f0b0029;
		public static final int works_title_tv = 0x7f0b0027;
	}

	public static final class styleable {
		public static final int[] AnimIndicator = {
				0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030
		};
		public static final int AnimIndicator_ci_animator = 3;
		public static final int AnimIndicator_ci_drawable = 4;
		public static final int AnimIndicator_ci_height = 1;
		public static final int AnimIndicator_ci_margin = 2;
		public static final int AnimIndicator_ci_width = 0;
		public static final int[] CircleImageView = {
				0x7f010043, 0x7f010044, 0x7f010045
		};
		public static final int CircleImageView_border_color = 1;
		public static final int CircleImageView_border_overlay = 2;
		public static final int CircleImageView_border_width = 0;
		public static final int[] CirclePageIndicator = {
				0x010100c4, 0x010100d4, 0x7f010024, 0x7f010026, 0x7f010028,
				0x7f010029, 0x7f01002a, 0x7f01002b
		};
		public static final int CirclePageIndicator_android_background = 1;
		public static final int CirclePageIndicator_android_orientation = 0;
		public static final int CirclePageIndicator_centered = 2;
		public static final int CirclePageIndicator_fillColor = 4;
		public static final int CirclePageIndicator_pageColor = 5;
		public static final int CirclePageIndicator_radius = 6;
		public static final int CirclePageIndicator_strokeColor = 7;
		public static final int CirclePageIndicator_strokeWidth = 3;
		public static final int[] ExpandableLayout = {
				0x7f010046, 0x7f010047, 0x7f010048
		};
		public static final int ExpandableLayout_el_contentLayout = 1;
		public static final int ExpandableLayout_el_duration = 2;
		public static final int ExpandableLayout_el_headerLayout = 0;
		public static final int[] InfiniteIndicatorLayout = {
				0x7f010031
		};
		public static final int InfiniteIndicatorLayout_indicator_type = 0;
		public static final int[] MyProgressBar = {
				0x7f010040, 0x7f010041
		};
		public static final int MyProgressBarThemes_ProgressBarStyle = 0;
		public static final int MyProgressBar_myprogress_text_color = 1;
		public static final int MyProgressBar_myprogress_text_size = 0;
		public static final int[] MyProgressBarThemes = {
				0x7f010042
		};
		public static final int[] NumberProgressBar = {
				0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039,
				0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e
		};
		public static final int NumberProgressBar_progress_current = 0;
		public static final int NumberProgressBar_progress_max = 1;
		public static final int NumberProgressBar_progress_reached_bar_height = 4;
		public static final int NumberProgressBar_progress_reached_color = 3;
		public static final int NumberProgressBar_progress_text_color = 7;
		public static final int NumberProgressBar_progress_text_offset = 8;
		public static final int NumberProgressBar_progress_text_size = 6;
		public static final int NumberProgressBar_progress_text_visibility = 9;
		public static final int NumberProgressBar_progress_unreached_bar_height = 5;
		public static final int NumberProgressBar_progress_unreached_color = 2;
		public static final int[] PtrClassicHeader = {
				0x7f010022
		};
		public static final int PtrClassicHeader_ptr_rotate_ani_time = 0;
		public static final int[] PtrFrameLayout = {
				0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e,
				0x7f01001f, 0x7f010020, 0x7f010021
		};
		public static final int PtrFrameLayout_ptr_content = 1;
		public static final int PtrFrameLayout_ptr_duration_to_close = 4;
		public static final int PtrFrameLayout_ptr_duration_to_close_header = 5;
		public static final int PtrFrameLayout_ptr_header = 0;
		public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 7;
		public static final int PtrFrameLayout_ptr_pull_to_fresh = 6;
		public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 3;
		public static final int PtrFrameLayout_ptr_resistance = 2;
		public static final int[] PullToRefresh = {
				0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
				0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
				0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015,
				0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019
		};
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		public static final int PullToRefresh_ptrDrawable = 6;
		public static final int PullToRefresh_ptrDrawableBottom = 18;
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		public static final int PullToRefresh_ptrDrawableStart = 7;
		public static final int PullToRefresh_ptrDrawableTop = 17;
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		public static final int PullToRefresh_ptrMode = 4;
		public static final int PullToRefresh_ptrOverScroll = 9;
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		public static final int PullToRefresh_ptrShowIndicator = 5;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
		public static final int[] RecyclerView = {
				0x010100c4, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006
		};
		public static final int RecyclerView_android_orientation = 0;
		public static final int RecyclerView_layoutManager = 1;
		public static final int RecyclerView_reverseLayout = 3;
		public static final int RecyclerView_spanCount = 2;
		public static final int RecyclerView_stackFromEnd = 4;
		public static final int[] StickyListHeadersListView = {
				0x0101007f, 0x010100d5, 0x010100d6, 0x010100d7, 0x010100d8,
				0x010100d9, 0x010100de, 0x010100e0, 0x010100eb, 0x010100fb, 0x010100fc,
				0x010100fd, 0x010100fe, 0x01010100, 0x01010101, 0x01010129, 0x0101012a,
				0x0101012b, 0x01010226, 0x010102c1, 0x01010335, 0x010103a5,
				0x7f010000, 0x7f010001, 0x7f010002
		};
		public static final int StickyListHeadersListView_android_cacheColorHint = 14;
		public static final int StickyListHeadersListView_android_choiceMode = 17;
		public static final int StickyListHeadersListView_android_clipToPadding = 8;
		public static final int StickyListHeadersListView_android_divider = 15;
		public static final int StickyListHeadersListView_android_dividerHeight = 16;
		public static final int StickyListHeadersListView_android_drawSelectorOnTop = 10;
		public static final int StickyListHeadersListView_android_fadingEdgeLength = 7;
		public static final int StickyListHeadersListView_android_fastScrollAlwaysVisible = 20;
		public static final int StickyListHeadersListView_android_fastScrollEnabled = 18;
		public static final int StickyListHeadersListView_android_listSelector = 9;
		public static final int StickyListHeadersListView_android_overScrollMode = 19;
		public static final int StickyListHeadersListView_android_padding = 1;
		public static final int StickyListHeadersListView_android_paddingBottom = 5;
		public static final int StickyListHeadersListView_android_paddingLeft = 2;
		public static final int StickyListHeadersListView_android_paddingRight = 4;
		public static final int StickyListHeadersListView_android_paddingTop = 3;
		public static final int StickyListHeadersListView_android_requiresFadingEdge = 21;
		public static final int StickyListHeadersListView_android_scrollbarStyle = 0;
		public static final int StickyListHeadersListView_android_scrollbars = 6;
		public static final int StickyListHeadersListView_android_scrollingCache = 12;
		public static final int StickyListHeadersListView_android_stackFromBottom = 11;
		public static final int StickyListHeadersListView_android_transcriptMode = 13;
		public static final int StickyListHeadersListView_hasStickyHeaders = 23;
		public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader = 24;
		public static final int StickyListHeadersListView_stickyListHeadersListViewStyle = 22;
		public static final int[] Themes = {
				0x7f01003f
		};
		public static final int Themes_numberProgressBarStyle = 0;
		public static final int[] ViewPagerIndicator = {
				0x7f010023
		};
		public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
		public static final int[] drop_down_list_attr = {
				0x7f010032, 0x7f010033, 0x7f010034
		};
		public static final int drop_down_list_attr_isAutoLoadOnBottom = 2;
		public static final int drop_down_list_attr_isDropDownStyle = 0;
		public static final int drop_down_list_attr_isOnBottomStyle = 1;
		public static final int[] round_image_view = {
				0x7f010049, 0x7f01004a, 0x7f01004b
		};
		public static final int round_image_view_border_inside_color = 2;
		public static final int round_image_view_border_outside_color = 1;
		public static final int round_image_view_border_thickness = 0;
	}
}
