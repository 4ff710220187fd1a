package com.renratro.telemetrycollection;

public final class R {
    public static final class string {
        public static final int admin_text = 2131230798;
        public static final int app_name = 2131230800;
    }

    public static final class mipmap {
        public static final int ic_launcher = 2130903040;
    }

    public static final class drawable {
        public static final int ic_launcher = 2130837629;
    }
}
