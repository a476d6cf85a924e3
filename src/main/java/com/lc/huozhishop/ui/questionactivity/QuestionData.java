package com.lc.huozhishop.ui.questionactivity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the question-list reply. Question4Activity checks code for 0 and saves
 * questionList as JSON under "questionBean". Question5Activity parses that JSON back into
 * QuestionListBean items and uses their title, sort, type and the first two answerList entries.
 */
public class QuestionData implements Serializable {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("questionList")
    public List<QuestionListBean> questionList;

    public static class QuestionListBean {

        @SerializedName("createTime")
        public Object createTime;
        @SerializedName("id")
        public int id;
        @SerializedName("questionBankId")
        public Object questionBankId;
        @SerializedName("sort")
        public int sort;
        @SerializedName("title")
        public String title;
        @SerializedName("type")
        public int type;
        @SerializedName("answerList")
        public List<AnswerListBean> answerList;

        public static class AnswerListBean {

            @SerializedName("createTime")
            public String createTime;
            @SerializedName("id")
            public int id;
            @SerializedName("isDel")
            public int isDel;
            /**
             * An int here; Question5Activity turns it into a string for AnswerBean.options.
             */
            @SerializedName("options")
            public int options;
            @SerializedName("questionId")
            public int questionId;
            @SerializedName("title")
            public String title;
        }
    }
}
