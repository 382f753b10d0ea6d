/*
 * Gson wrapper for one question's answers. Beside the fields inherited from JBeanBase, its data
 * carries an answer total and a list of BeanAnswerDetail.
 */
package com.a3733.gamebox.bean.question;

import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanGameQuestionDetail extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanGameQuestionDetail.DataBean data;

    public JBeanGameQuestionDetail.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Read from the response as sent. Nothing here makes it equal to the size of answers.
         */
        @SerializedName("answer_total")
        private int answerTotal;
        /**
         * Null when the response lacks the answers key.
         */
        @SerializedName("answers")
        private List<BeanAnswerDetail> answers;

        public int getAnswerTotal() {
            return answerTotal;
        }

        public List<BeanAnswerDetail> getAnswers() {
            return answers;
        }
    }
}
