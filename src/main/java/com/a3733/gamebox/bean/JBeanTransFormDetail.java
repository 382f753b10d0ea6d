/*
 * Gson target whose data object holds a list of BeanCard and one text string.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanTransFormDetail extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanTransFormDetail.DataBean data;

    public JBeanTransFormDetail.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The JSON key card_list is mapped onto the camel-case field cardList. The field may be
         * renamed freely as long as the annotation value still matches the key.
         */
        @SerializedName("card_list")
        private List<BeanCard> cardList;
        @SerializedName("text1")
        private String text1;

        public List<BeanCard> getCardList() {
            return cardList;
        }

        public String getText1() {
            return text1;
        }
    }
}
