/*
 * Gson wrapper for a game's question listing. Beside the fields inherited from JBeanBase, its data
 * holds a list of BeanQuestion plus question and answer totals.
 */
package com.a3733.gamebox.bean.question;

import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanGameQuestion extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanGameQuestion.DataBean data;

    public JBeanGameQuestion.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("answer_total")
        private int answerTotal;
        /**
         * Null if the response has no list key, since Gson leaves missing fields at their default.
         */
        @SerializedName("list")
        private List<BeanQuestion> list;
        /**
         * Taken from the response as sent, not computed from the size of list.
         */
        @SerializedName("question_total")
        private int questionTotal;

        public int getAnswerTotal() {
            return answerTotal;
        }

        public List<BeanQuestion> getList() {
            return list;
        }

        public int getQuestionTotal() {
            return questionTotal;
        }
    }
}
