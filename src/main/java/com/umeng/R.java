package com.umeng;

public final class R {

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 0x7f0802ad;
        public static final int umeng_socialize_btn_bg = 0x7f0802ae;
        public static final int umeng_socialize_copy = 0x7f0802af;
        public static final int umeng_socialize_copyurl = 0x7f0802b0;
        public static final int umeng_socialize_delete = 0x7f0802b1;
        public static final int umeng_socialize_edit_bg = 0x7f0802b2;
        public static final int umeng_socialize_menu_default = 0x7f0802b4;
        public static final int umeng_socialize_more = 0x7f0802b5;
        public static final int umeng_socialize_share_music = 0x7f0802b8;
        public static final int umeng_socialize_share_video = 0x7f0802b9;
        public static final int umeng_socialize_share_web = 0x7f0802ba;

        private drawable() {}
    }

    public static final class id {
        public static final int progress_bar_parent = 0x7f0a0317;
        public static final int root = 0x7f0a0349;
        public static final int socialize_image_view = 0x7f0a03a4;
        public static final int socialize_text_view = 0x7f0a03a5;
        public static final int umeng_back = 0x7f0a04e4;
        public static final int umeng_del = 0x7f0a04e5;
        public static final int umeng_image_edge = 0x7f0a04e6;
        public static final int umeng_share_btn = 0x7f0a04e7;
        public static final int umeng_share_icon = 0x7f0a04e8;
        public static final int umeng_socialize_follow = 0x7f0a04e9;
        public static final int umeng_socialize_follow_check = 0x7f0a04ea;
        public static final int umeng_socialize_share_bottom_area = 0x7f0a04eb;
        public static final int umeng_socialize_share_edittext = 0x7f0a04ec;
        public static final int umeng_socialize_share_titlebar = 0x7f0a04ed;
        public static final int umeng_socialize_share_word_num = 0x7f0a04ee;
        public static final int umeng_socialize_titlebar = 0x7f0a04ef;
        public static final int umeng_title = 0x7f0a04f0;
        public static final int umeng_web_title = 0x7f0a04f1;
        public static final int webView = 0x7f0a0535;

        private id() {}
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 0x7f0d019f;
        public static final int umeng_socialize_oauth_dialog = 0x7f0d01be;
        public static final int umeng_socialize_share = 0x7f0d01bf;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 0x7f110037;
        public static final int umeng_socialize_sharetodouban = 0x7f1102df;
        public static final int umeng_socialize_sharetolinkin = 0x7f1102e0;
        public static final int umeng_socialize_sharetorenren = 0x7f1102e1;
        public static final int umeng_socialize_sharetosina = 0x7f1102e2;
        public static final int umeng_socialize_sharetotencent = 0x7f1102e3;
        public static final int umeng_socialize_sharetotwitter = 0x7f1102e4;

        private string() {}
    }

    public static final class style {
        public static final int Theme_UMDefault = 0x7f120210;
        public static final int umeng_socialize_popup_dialog = 0x7f12031b;

        private style() {}
    }

    private R() {}
}
