package com.meldevo.autoloadmore_library;

public final class R {

    public static final class attr {
        public static final int isAutoLoadOnBottom = 2130772020;
        public static final int isDropDownStyle = 2130772018;
        public static final int isOnBottomStyle = 2130772019;
    }

    public static final class dimen {
        public static final int loading_view_margin_layout = 2131165197;
        public static final int loading_view_margin_right = 2131165198;
        public static final int loading_view_progress_size = 2131165196;
    }

    public static final class drawable {
        public static final int ic_launcher = 2130837750;
    }

    public static final class id {
        public static final int loading_view = 2131231060;
        public static final int video_item_image = 2131231061;
        public static final int video_item_label = 2131231062;
    }

    public static final class layout {
        public static final int loading_view = 2130903148;
    }

    public static final class string {
        public static final int more_load = 2131296272;
        public static final int more_loading = 2131296271;
        public static final int more_loadnone = 2131296273;
    }

    public static final class styleable {
        public static final int[] drop_down_list_attr = {2130772018, 2130772019, 2130772020};
        public static final int drop_down_list_attr_isDropDownStyle = 0;
        public static final int drop_down_list_attr_isOnBottomStyle = 1;
        public static final int drop_down_list_attr_isAutoLoadOnBottom = 2;
    }
}
