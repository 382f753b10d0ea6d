package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanUpHomeTab implements Serializable {
    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }

    public static class ShowInfoBean extends BeanStatistics implements Serializable {
        @SerializedName("act")
        private Act act;
        @SerializedName("icon")
        private String icon;
        @SerializedName("id")
        private String id;
        @SerializedName("is_full_screen")
        private boolean isFullScreen;
        @SerializedName("is_select")
        private boolean isSelect;
        @SerializedName("name")
        private String name;
        @SerializedName("tab_action")
        private String tabAction;

        public Act getAct() {
            return act;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public boolean isIsFullScreen() {
            return isFullScreen;
        }

        public boolean isIsSelect() {
            return isSelect;
        }

        public String getName() {
            return name;
        }

        public String getTabAction() {
            return tabAction;
        }

        public static class Act implements Serializable {
            @SerializedName("act_type")
            private int actType;
            @SerializedName("font_img")
            private String fontImg;
            @SerializedName("jump_url")
            private String jumpUrl;

            public int getActType() {
                return actType;
            }

            public String getFontImg() {
                return fontImg;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }
        }
    }
}
