/*
 * Gson wrapper for a trial-play detail response. Its data bundles the game, the rule text, a task
 * count and one TrialPlayBean, the same type that JBeanTrialPlayList returns as list items.
 */
package com.a3733.gamebox.bean.trial_play;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanTrialPlayDetail extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("game")
        private BeanGame game;
        @SerializedName("rule_desc")
        private String ruleDesc;
        /**
         * Held as the String sent, not parsed to a number.
         */
        @SerializedName("task_num")
        private String taskNum;
        /**
         * Mapped from the trial_info key into a TrialPlayBean. It is null when that key is absent.
         */
        @SerializedName("trial_info")
        private TrialPlayBean trialInfo;

        public BeanGame getGame() {
            return game;
        }

        public String getRuleDesc() {
            return ruleDesc;
        }

        public String getTaskNum() {
            return taskNum;
        }

        public TrialPlayBean getTrialInfo() {
            return trialInfo;
        }
    }
}
