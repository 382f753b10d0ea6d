/*
 * Gson model of a response listing area entries, categories, sub-categories and a rule
 * description.
 */
package com.a3733.cwbgamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OpenAccountClassicInfo implements Serializable {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        /**
         * Although its key is area_text, this is a list of server beans, each with its own
         * area_text string.
         */
        @SerializedName("area_text")
        private List<OpenAccountClassicServerBean> area_text;
        /**
         * cate and sub_cate share the same bean type and are filled independently; either may be
         * null.
         */
        @SerializedName("cate")
        private List<OpenAccountClassicBean> cate;
        @SerializedName("rule_document")
        private Rule_document rule_document;
        @SerializedName("sub_cate")
        private List<OpenAccountClassicBean> sub_cate;

        public List<OpenAccountClassicServerBean> getArea_text() {
            return area_text;
        }

        public List<OpenAccountClassicBean> getCate() {
            return cate;
        }

        public Rule_document getRule_document() {
            return rule_document;
        }

        public List<OpenAccountClassicBean> getSub_cate() {
            return sub_cate;
        }

        /**
         * Only the rule description is read from the rule_document object; other keys in it are
         * ignored.
         */
        public static class Rule_document implements Serializable {
            @SerializedName("rule_description")
            private String rule_description;

            public String getRule_description() {
                return rule_description;
            }
        }
    }
}
