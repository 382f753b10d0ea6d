package com.zx.a2_quickfox;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int black = 2131099711;
        public static final int white = 2131101212;

        private color() {
        }
    }

    public static final class string {
        public static final int vpn_occupied = 2131954068;

        private string() {
        }
    }
}
