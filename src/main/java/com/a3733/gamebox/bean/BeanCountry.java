/*
 * A Gson data object for one country entry: the numeric country code, a pinyin spelling and the
 * Chinese name. Only the pinyin has a setter, so code can set or replace it after parsing.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanCountry implements Serializable {
    @SerializedName("country_code")
    private int countryCode;
    @SerializedName("country_pin_yin")
    private String countryPinYin;
    @SerializedName("zh_country")
    private String zhCountry;

    public int getCountryCode() {
        return countryCode;
    }

    public void setCountryPinYin(String countryPinYin) {
        this.countryPinYin = countryPinYin;
    }

    public String getCountryPinYin() {
        return countryPinYin;
    }

    public String getZhCountry() {
        return zhCountry;
    }
}
