/*
 * Holds the request payload posted by HttpApiWeChatGame: a Head of device and app identifiers, and
 * a Body with a list of app ids or a list of App report entries. The getters create the head, the
 * body and the body's lists on first use. Callers can therefore chain calls such as
 * getBody().getAppList().add(...) on a new object.
 */
package com.tencent.wxgame.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WeChatGameRequestParams  implements Serializable {


    public static class Head implements Serializable{

        private String oaid;
        private String androidId ;
        private String manufacturer ;    //机型类别 vivo/华为等
        /**
         * Holds the device model; HttpApiWeChatGame fills it from Build.MODEL.
         */
        private String mode ;
        private String busiAppid;
        private String imei;


        public String getAndroidId() {
            return androidId;
        }

        public String getBusiAppid() {
            return busiAppid;
        }

        public String getImei() {
            return imei;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public String getMode() {
            return mode;
        }

        public String getOaid() {
            return oaid;
        }

        public void setAndroidId(String androidId) {
            this.androidId = androidId;
        }

        public void setBusiAppid(String busiAppid) {
            this.busiAppid = busiAppid;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setOaid(String oaid) {
            this.oaid = oaid;
        }

    }

    public static class Body  implements Serializable {

        private List<String> appIDList;
        private List<App> appList ;

        /**
         * Creates and keeps an empty list when none is set, so a null passed to setAppIDList is
         * replaced on the next get.
         */
        public List<String> getAppIDList() {

            if (appIDList == null) {
                appIDList = new ArrayList<>();
            }

            return appIDList;
        }

        public List<App> getAppList(){
            if (appList == null) {
                appList = new ArrayList<>();
            }

            return appList;
        }

        public void setAppIDList(List<String> appIDList) {
            this.appIDList = appIDList;
        }

        public void setAppList(List<App> appList) {
            this.appList = appList;
        }

    }

    public static class App  implements Serializable {

        public App() {
        }

        /**
         * Leaves recommendID null and both positions at 0.
         */
        public App(String appID, long operateTime) {
            this.appID = appID;
            this.operateTime = operateTime;
        }

        private String appID;
        private String recommendID;
        /**
         * The single-app report in HttpApiWeChatGame never sets these, so they go out as 0 there.
         */
        private int posCard;
        private int posInCard;

        /**
         * transient keeps this flag out of Java serialization and, by Gson's default, out of the
         * posted JSON, so it exists only in memory.
         */
        private transient boolean isExposure;

        /**
         * HttpApiWeChatGame passes the caller's operateTime through unchanged.
         */
        private long operateTime;


        public String getAppID() {
            return appID;
        }

        public long getOperateTime() {
            return operateTime;
        }

        public int getPosCard() {
            return posCard;
        }

        public int getPosInCard() {
            return posInCard;
        }

        public String getRecommendID() {
            return recommendID;
        }

        public boolean isExposure() {
            return isExposure;
        }

        public void setAppID(String appID) {
            this.appID = appID;
        }

        public void setExposure(boolean exposure) {
            isExposure = exposure;
        }

        public void setOperateTime(long operateTime) {
            this.operateTime = operateTime;
        }

        public void setPosCard(int posCard) {
            this.posCard = posCard;
        }

        public void setPosInCard(int posInCard) {
            this.posInCard = posInCard;
        }

        public void setRecommendID(String recommendID) {
            this.recommendID = recommendID;
        }


    }


    public Body getBody() {

        // Created on first use so that a new request always has a body to fill.
        if (body == null){
            body = new Body();
        }

        return body;
    }

    public Head getHead() {

        if (head == null){
            head = new Head();
        }

        return head;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public void setHead(Head head) {
        this.head = head;
    }

    /**
     * Both stay null until a getter or setter runs; setting null is allowed, and the next getter
     * call then replaces it with a new object.
     */
    private Head head ;
    private Body body;


}
