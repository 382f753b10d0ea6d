package cn.melsavio.libraries.bean;

import java.io.Serializable;

/**
 * Where the device's network address is, as an IP lookup service answers it: the address, its
 * region, city and carrier.
 */
public class TaobaoInfoBean implements Serializable {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String ip;
        public String region;
        public String city;
        public String isp;

        public String getIp() {
            return ip;
        }

        public String getRegion() {
            return region;
        }

        public String getCity() {
            return city;
        }

        public String getIsp() {
            return isp;
        }
    }
}
