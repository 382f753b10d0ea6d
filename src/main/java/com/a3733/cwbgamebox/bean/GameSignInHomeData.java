/*
 * Gson model of a game's sign-in home response: activity settings, the game's id and the log of
 * sign-ins. The activity passes the whole bean to its calendar adapter.
 */
package com.a3733.cwbgamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GameSignInHomeData implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Each nested object is null when its key is missing, so check before reading its fields.
         */
        @SerializedName("act_info")
        private Act_info act_info;
        @SerializedName("game_info")
        private Game_info game_info;
        /**
         * Null when absent, empty when the server sends an empty array.
         */
        @SerializedName("sign_in_log")
        private List<SignInLog> sign_in_log;

        public Act_info getAct_info() {
            return act_info;
        }

        public Game_info getGame_info() {
            return game_info;
        }

        public List<SignInLog> getSign_in_log() {
            return sign_in_log;
        }

        public static class Act_info implements Serializable {
            /**
             * The times are plain ints with no unit fixed here, and 0 when absent.
             */
            @SerializedName("end_time")
            private int end_time;
            /**
             * An int amount that defaults to 0 when the key is missing.
             */
            @SerializedName("repair_gold")
            private int repair_gold;
            @SerializedName("start_time")
            private int start_time;

            public int getEnd_time() {
                return end_time;
            }

            public int getRepair_gold() {
                return repair_gold;
            }

            public int getStart_time() {
                return start_time;
            }
        }

        public static class Game_info implements Serializable {
            /**
             * The id is a String even when the JSON sends a number.
             */
            @SerializedName("id")
            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
