package com.pelreno.lemuroid.ext;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int game_loader_error_load_core = 2131952129;
        public static final int game_loading_download_core = 2131952134;
        public static final int installing_core_notification_message = 2131952323;
        public static final int installing_core_notification_title = 2131952324;

        private string() {
        }
    }
}
