package com.rentenex.gmbd;

public final class R {

    public static final class string {
        public static final int app_name = 2130837504;
        public static final int game_view_content_description = 2130837505;
    }

    public static final class style {
        public static final int BaseUnityTheme = 2130903040;
        public static final int UnityThemeSelector = 2130903041;
        public static final int UnityThemeSelector_Translucent = 2130903042;
    }

    public static final class mipmap {
        public static final int app_icon = 2130771968;
        public static final int app_icon_round = 2130771969;
    }

    public static final class xml {
        public static final int network_security_config = 2130968576;
        public static final int provider_paths = 2130968577;
    }
}
