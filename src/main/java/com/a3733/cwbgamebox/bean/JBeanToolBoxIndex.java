/*
 * Gson model of a response whose data holds the tool box list; it extends JBeanBase, so any fields
 * that base declares are filled from the same JSON.
 */
package com.a3733.cwbgamebox.bean;

import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanToolBoxIndex extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("tool_box_list")
        private List<ToolBoxBean> toolBoxList;

        public List<ToolBoxBean> getToolBoxList() {
            return toolBoxList;
        }
    }
}
