package com.solneria.pasticuan;

/**
 * Auto-generated resource class. Should not be modified by hand.
 */
public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int all_in = 0x7f06001b;
        public static final int black = 0x7f060030;
        public static final int blue = 0x7f060031;
        public static final int red = 0x7f06026b;
        public static final int white = 0x7f06027d;
    }

    public static final class drawable {
        private drawable() {}

        public static final int bg_list = 0x7f08008a;
        public static final int ic_baseline_image_24 = 0x7f0800fc;
        public static final int ic_launcher_background = 0x7f0800ff;
        public static final int ic_launcher_foreground = 0x7f080100;
        public static final int icon = 0x7f080108;
    }

    public static final class id {
        private id() {}

        public static final int ad_advertiser = 0x7f0a0057;
        public static final int ad_app_icon = 0x7f0a0058;
        public static final int ad_body = 0x7f0a0059;
        public static final int ad_call_to_action = 0x7f0a005a;
        public static final int ad_headline = 0x7f0a005d;
        public static final int ad_media = 0x7f0a005e;
        public static final int ad_price = 0x7f0a0060;
        public static final int ad_stars = 0x7f0a0061;
        public static final int ad_store = 0x7f0a0062;
        public static final int banner = 0x7f0a0077;
        public static final int button = 0x7f0a008c;
        public static final int contentDesc = 0x7f0a00af;
        public static final int description = 0x7f0a00c2;
        public static final int icon = 0x7f0a0141;
        public static final int images_list = 0x7f0a014a;
        public static final int native_ad = 0x7f0a01a5;
        public static final int native_ad_car = 0x7f0a01a6;
        public static final int native_s = 0x7f0a01b3;
        public static final int recyclerview_list = 0x7f0a01e2;
        public static final int scroll = 0x7f0a01f3;
        public static final int sp = 0x7f0a0216;
        public static final int spin_kit = 0x7f0a021a;
        public static final int title = 0x7f0a0257;
        public static final int titleTv = 0x7f0a0259;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_main = 0x7f0d001c;
        public static final int activity_splash = 0x7f0d001d;
        public static final int activity_view = 0x7f0d001e;
        public static final int ad_unified = 0x7f0d001f;
        public static final int list_item = 0x7f0d003e;
        public static final int list_native = 0x7f0d0041;
        public static final int loading = 0x7f0d0045;
        public static final int native_s = 0x7f0d0083;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_round = 0x7f0f0001;
    }

    public static final class string {
        private string() {}

        public static final int ad_attribution = 0x7f12001b;
        public static final int advertisement = 0x7f12001c;
        public static final int todo = 0x7f1200d1;
    }

    public static final class style {
        private style() {}

        public static final int AppTheme = 0x7f130008;
        public static final int Theme_GuidePastiCuan = 0x7f13026d;
        public static final int Theme_GuidePastiCuan_AdAttribution = 0x7f13026e;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f160000;
        public static final int data_extraction_rules = 0x7f160001;
    }
}
