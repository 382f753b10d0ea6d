/*
 * Gson target whose data object holds an int bal and a list of BeanGame.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanTransForm extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanTransForm.DataBean data;

    public JBeanTransForm.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * A missing bal key leaves this at 0, which reads the same as a real zero balance.
         */
        @SerializedName("bal")
        private int bal;
        @SerializedName("list")
        private List<BeanGame> list;

        public int getBal() {
            return bal;
        }

        public List<BeanGame> getList() {
            return list;
        }
    }
}
