/*
 * Reply whose "data" object holds a "list" of BeanFanli records, each with game, role, amount,
 * remark and status fields. A record can get its game object two ways: Gson fills "game" when the
 * reply has it, or buildGameBean assembles one from the flat game_id, title and titlepic keys. A
 * few setters let callers change contact, pay date, sum, account id and nickname after parsing.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanFanli extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class BeanFanli implements Serializable {
        /**
         * amount is an int while sum is a String; they come from separate keys and are not checked
         * against each other.
         */
        @SerializedName("amount")
        private int amount;
        @SerializedName("contact")
        private String contact;
        @SerializedName("create_time")
        private String createTime;
        @SerializedName("editor_remark")
        private String editorRemark;
        /**
         * Filled from a nested "game" object when present, otherwise null until buildGameBean or
         * setGame sets it.
         */
        @SerializedName("game")
        private BeanGame game;
        @SerializedName("game_area")
        private String gameArea;
        @SerializedName("game_role_id")
        private String gameRoleId;
        @SerializedName("game_role_name")
        private String gameRoleName;
        @SerializedName("pay_date")
        private String payDate;
        @SerializedName("rebate_content")
        private String rebateContent;
        /**
         * state is a raw int; status_str and status_color are separate strings, and nothing here
         * derives them from state.
         */
        @SerializedName("state")
        private int state;
        @SerializedName("status_color")
        private String statusColor;
        @SerializedName("status_str")
        private String statusStr;
        @SerializedName("sum")
        private String sum;
        @SerializedName("title")
        private String title;
        @SerializedName("titlepic")
        private String titlepic;
        @SerializedName("user_remark")
        private String userRemark;
        /**
         * xh_id and xiao_hao_nick_name are strings with setters, so callers may overwrite them
         * after Gson has filled them.
         */
        @SerializedName("xh_id")
        private String xhId;
        @SerializedName("game_id")
        private String gameId;
        @SerializedName("xiao_hao_nick_name")
        private String xiaoHaoNickName;

        /**
         * Always builds a new BeanGame and replaces game, discarding any object Gson read from
         * "game"; only gameId, title and titlepic are copied in. Calling it twice yields two
         * distinct objects with the same three values.
         */
        public void buildGameBean() {
            game = new BeanGame();
            game.setId(gameId);
            game.setTitle(title);
            game.setTitlepic(titlepic);
        }

        public int getAmount() {
            return amount;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getContact() {
            return contact;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEditorRemark() {
            return editorRemark;
        }

        public void setGame(BeanGame game) {
            this.game = game;
        }

        public BeanGame getGame() {
            return game;
        }

        public String getGameArea() {
            return gameArea;
        }

        public String getGameRoleId() {
            return gameRoleId;
        }

        public String getGameRoleName() {
            return gameRoleName;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public String getPayDate() {
            return payDate;
        }

        public String getRebateContent() {
            return rebateContent;
        }

        public int getState() {
            return state;
        }

        public String getStatusColor() {
            return statusColor;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public String getSum() {
            return sum;
        }

        public String getTitle() {
            return title;
        }

        public String getTitlepic() {
            return titlepic;
        }

        public String getUserRemark() {
            return userRemark;
        }

        public void setXhId(String xhId) {
            this.xhId = xhId;
        }

        public String getXhId() {
            return xhId;
        }

        public void setXiaoHaoNickName(String xiaoHaoNickName) {
            this.xiaoHaoNickName = xiaoHaoNickName;
        }

        public String getXiaoHaoNickName() {
            return xiaoHaoNickName;
        }
    }

    /**
     * Wraps the "list" key; null, not empty, when the key is missing.
     */
    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<JBeanFanli.BeanFanli> list;

        public List<JBeanFanli.BeanFanli> getList() {
            return list;
        }
    }
}
