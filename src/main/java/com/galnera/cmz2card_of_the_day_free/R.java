package com.galnera.cmz2card_of_the_day_free;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int about_logo=0x7f020000;
        public static final int error_gfx=0x7f020001;
        public static final int ic_action_search=0x7f020002;
        public static final int ic_exit=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int ic_refresh=0x7f020005;
    }
    public static final class id {
        public static final int adView=0x7f070000;
        public static final int error_eng=0x7f070005;
        public static final int error_esp=0x7f070008;
        public static final int menu_exit=0x7f07000a;
        public static final int menu_refresh=0x7f070009;
        public static final int splash_gfx=0x7f070002;
        public static final int tableRow1=0x7f070003;
        public static final int tableRow2=0x7f070004;
        public static final int tableRow3=0x7f070006;
        public static final int tableRow4=0x7f070007;
        public static final int webview_card=0x7f070001;
    }
    public static final class layout {
        public static final int card_view=0x7f030000;
        public static final int error_view=0x7f030001;
    }
    public static final class menu {
        public static final int activity_menu=0x7f060000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int error_eng=0x7f040001;
        public static final int error_esp=0x7f040002;
        public static final int error_gfxstr=0x7f040003;
        public static final int img_info=0x7f040004;
        public static final int loading_txt=0x7f040005;
        public static final int menu_cmz=0x7f040006;
        public static final int menu_exit=0x7f040007;
        public static final int menu_fb=0x7f040008;
        public static final int menu_gplus=0x7f040009;
        public static final int menu_refresh=0x7f04000a;
        public static final int menu_twitter=0x7f04000b;
        public static final int splash_eng_txt=0x7f04000c;
        public static final int splash_esp_txt=0x7f04000d;
        public static final int vol_info=0x7f04000e;
    }
    public static final class style {
        public static final int AppTheme=0x7f050000;
    }
}
