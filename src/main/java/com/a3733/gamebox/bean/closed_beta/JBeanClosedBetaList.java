/*
 * Gson-mapped reply whose "data" is an array of ClosedBetaBean entries. Each entry carries card
 * info, a nested CouponInfo, the game as both id/name strings and a BeanGame, two int counters and
 * a test flag. All fields are read-only after parsing, so this type only carries server values.
 */
package com.a3733.gamebox.bean.closed_beta;

import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanClosedBetaList extends JBeanBase implements Serializable {
    @SerializedName("data")
    private List<ClosedBetaBean> data;

    public List<ClosedBetaBean> getData() {
        return data;
    }

    /**
     * One array element. gameId and gameName arrive next to the full gameInfo object, so the two
     * can be read without touching BeanGame.
     */
    public static class ClosedBetaBean implements Serializable {
        @SerializedName("cards_info")
        private List<BeanCard> cardsInfo;
        @SerializedName("coupon_info")
        private CouponInfo couponInfo;
        @SerializedName("game_id")
        private String gameId;
        @SerializedName("game_info")
        private BeanGame gameInfo;
        @SerializedName("game_name")
        private String gameName;
        @SerializedName("id")
        private String id;
        /**
         * A plain int, so it reads as 0 when the "load" key is absent.
         */
        @SerializedName("load")
        private int load;
        @SerializedName("privilege")
        private String privilege;
        @SerializedName("test_mem_count")
        private int testMemCount;
        /**
         * A primitive boolean read through isTest, and false when the "test" key is missing.
         */
        @SerializedName("test")
        private boolean test;

        public List<BeanCard> getCardsInfo() {
            return cardsInfo;
        }

        public CouponInfo getCouponInfo() {
            return couponInfo;
        }

        public String getGameId() {
            return gameId;
        }

        public BeanGame getGameInfo() {
            return gameInfo;
        }

        public String getGameName() {
            return gameName;
        }

        public String getId() {
            return id;
        }

        public int getLoad() {
            return load;
        }

        public String getPrivilege() {
            return privilege;
        }

        public int getTestMemCount() {
            return testMemCount;
        }

        public boolean isTest() {
            return test;
        }

        /**
         * Nested "coupon_info" object. Its sum is a string and its take flag is a boolean, and the
         * whole object is null if the key is absent.
         */
        public static class CouponInfo implements Serializable {
            @SerializedName("sum")
            private String sum;
            @SerializedName("take")
            private boolean take;

            public String getSum() {
                return sum;
            }

            public boolean isTake() {
                return take;
            }
        }
    }
}
