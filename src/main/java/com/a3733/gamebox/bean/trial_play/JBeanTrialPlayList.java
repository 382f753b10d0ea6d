/*
 * Gson wrapper for the trial-play list. Its data holds TrialPlayBean items plus a reward count and
 * a rules URL, both kept as strings.
 */
package com.a3733.gamebox.bean.trial_play;

import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanTrialPlayList extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when the key is absent, and empty when the server sends an empty array.
         */
        @SerializedName("list")
        private List<TrialPlayBean> list;
        @SerializedName("reward_num")
        private String rewardNum;
        @SerializedName("rule_url")
        private String ruleUrl;

        public List<TrialPlayBean> getList() {
            return list;
        }

        public String getRewardNum() {
            return rewardNum;
        }

        public String getRuleUrl() {
            return ruleUrl;
        }
    }
}
