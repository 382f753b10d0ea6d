/*
 * Holds a list of IP strings under white_ip_list, which stays null until set, and prints it in
 * toString.
 */
package com.zx.a2_quickfox.bean.config;

import java.util.List;

public class WhiteConfig {
    private List<String> white_ip_list;

    public List<String> getWhite_ip_list() {
        return white_ip_list;
    }

    public void setWhite_ip_list(List<String> list) {
        this.white_ip_list = list;
    }

    @Override
    public String toString() {
        return "WhiteConfig{white_ip_list=" + this.white_ip_list + '}';
    }
}
