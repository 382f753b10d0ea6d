/*
 * Gson response for status flags under "data": three task links (achievement, daily, newcomer),
 * each with a matching boolean, plus four read flags for feedback, inform, reply and overall.
 * Booleans default to false and Strings to null when a key is missing.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanReadPointStatus extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanReadPointStatus.DataBean data;

    public JBeanReadPointStatus.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("achievement_url")
        private String achievementUrl;
        @SerializedName("daily_url")
        private String dailyUrl;
        @SerializedName("newcomer_url")
        private String newcomerUrl;
        /**
         * Each flag pairs with the URL of the same prefix above, and a missing key yields false
         * for the flag and null for the URL alike.
         */
        @SerializedName("achievement_task")
        private boolean achievementTask;
        @SerializedName("daily_task")
        private boolean dailyTask;
        @SerializedName("newcomer_task")
        private boolean newcomerTask;
        @SerializedName("feedback_read")
        private boolean feedbackRead;
        @SerializedName("inform_read")
        private boolean informRead;
        /**
         * An overall read flag kept apart from the feedback, inform and reply flags.
         */
        @SerializedName("read")
        private boolean read;
        /**
         * Keeps the JSON's underscore spelling, hence the getter isReply_read, and the annotation
         * rather than the field name binds it to "reply_read".
         */
        @SerializedName("reply_read")
        private boolean reply_read;

        public String getAchievementUrl() {
            return achievementUrl;
        }

        public String getDailyUrl() {
            return dailyUrl;
        }

        public String getNewcomerUrl() {
            return newcomerUrl;
        }

        public boolean isAchievementTask() {
            return achievementTask;
        }

        public boolean isDailyTask() {
            return dailyTask;
        }

        public boolean isNewcomerTask() {
            return newcomerTask;
        }

        public boolean isFeedbackRead() {
            return feedbackRead;
        }

        public boolean isInformRead() {
            return informRead;
        }

        public boolean isRead() {
            return read;
        }

        public boolean isReply_read() {
            return reply_read;
        }
    }
}
