/*
 * Shows one two-choice question from the list saved under "questionBean", picked by the "num"
 * extra, and records the chosen answer in the "questions" list. Each step finishes itself and
 * starts a new instance with num + 1. The last step sends the whole answer list through the
 * presenter and opens QuestionCommitActivity on code "0". The counter reads num/totalNum, counting
 * the four earlier questions.
 */
package com.lc.huozhishop.ui.questionactivity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.bean.AnswerBean;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.SPUtils;
import com.lc.huozhishop.widget.PingFangScMediumTextView;

import java.lang.reflect.Type;
import java.util.List;

//第五道题起的题目
public class Question5Activity extends BaseMvpAct<MvpView, HealthyPersenter> {
    /**
     * Holds 5 only until initEvent reads the "num" extra, which also falls back to 5.
     */
    private int num = 5;
    /**
     * answerId and options hold the currently chosen answer and are copied into the AnswerBean on
     * the next tap.
     */
    String answerId = "";
    String options = "";
    @BindView(R.id.tv_title)
    PingFangScMediumTextView tvTitle;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.rbtn_yes)
    RadioButton rbtnYes;
    @BindView(R.id.rbtn_no)
    RadioButton rbtnNo;
    @BindView(R.id.btn_commit)
    Button btn_commit;


    private QuestionData.QuestionListBean nowQuestionData;
    private List<AnswerBean> list;
    private List<QuestionData.QuestionListBean> questionListBean;//第五道题起的题目列表
    private int nowNum;
    private int totalNum;
    /**
     * The answer this instance added. A repeated tap removes it first, so each screen keeps one
     * entry.
     */
    private AnswerBean addedAnswer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question5;
    }

    @Override
    protected void initEvent() {
        String questionBean = SPUtils.getString("questionBean");
        Type type = new TypeToken<List<QuestionData.QuestionListBean>>() {
        }.getType();
        questionListBean = new Gson().fromJson(questionBean, type);

        String question = SPUtils.getString("questions");
        Type type3 = new TypeToken<List<AnswerBean>>() {
        }.getType();
        list = new Gson().fromJson(question, type3);


        num = getIntent().getIntExtra("num", 5);
        // Maps the screen number to a list index: num 5 gives index 0 and num 7 gives index 2.
        nowNum = num - 5;

        // For example, 3 fetched questions give totalNum 7, so the screens run from 5/7 to 7/7.
        totalNum = questionListBean.size() + 4;
        nowQuestionData = questionListBean.get(nowNum);
        // Answer 0 goes on the yes button and answer 1 on the no button. Each question needs at
        // least two answers, or get(1) throws.
        rbtnYes.setText(nowQuestionData.answerList.get(0).title);
        rbtnNo.setText(nowQuestionData.answerList.get(1).title);
        // Defaults to the first answer until the radio group reports a change.
        options = "" + nowQuestionData.answerList.get(0).options;
        answerId = "" + nowQuestionData.answerList.get(0).id;

        getTitleView().setRightText(num + "/" + totalNum);
        tvTitle.setText(nowQuestionData.title);
        // On the last screen the button is relabelled to submit.
        if (num >= totalNum) {
            btn_commit.setText("提交");
        }

        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbtn_yes:
                        options = "" + nowQuestionData.answerList.get(0).options;
                        answerId = "" + nowQuestionData.answerList.get(0).id;
                        break;
                    case R.id.rbtn_no:
                        options = "" + nowQuestionData.answerList.get(1).options;
                        answerId = "" + nowQuestionData.answerList.get(1).id;
                        break;
                }

            }
        });


    }


    public void theNextquestion(View view) {//点击下一题
        AnswerBean answerBean = new AnswerBean();
        answerBean.answerId = answerId;
        answerBean.options = options;
        // sort and type come from the question and are stored as strings.
        answerBean.sort = "" + nowQuestionData.sort;
        answerBean.type = "" + nowQuestionData.type;

        if (addedAnswer != null) {
            list.remove(addedAnswer);
        }
        addedAnswer = answerBean;
        list.add(answerBean);// 一题题往list里面add

        // Saved before branching, so the next instance's initEvent reads this answer from
        // "questions".
        SPUtils.put("questions", new Gson().toJson(list));

        if (num >= totalNum) {//如果是最后一题
            getPresenter().getfinishQuestion(new Gson().toJson(list)).subscribe(new ResponseSubscriber<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse results) {
                    // Here the code is compared as the string "0", while QuestionData.code is an
                    // int.
                    if ("0".equals(results.code)) {
                        AppManager.get().startActivity(QuestionCommitActivity.class);
                        Question5Activity.this.finish();
                    } else {
                        RxToast.centerMessage(results.msg);
                    }
                }
            });
        } else {
            // Only one question screen stays open, because this instance finishes after starting
            // the next with num + 1.
            Intent intent = new Intent(this, Question5Activity.class);
            intent.putExtra("num", num + 1);
            AppManager.get().startActivity(intent);
            finish();
        }
    }

    @Override
    public void onLeftClick() {
        showDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public HealthyPersenter createPresenter() {
        return new HealthyPersenter();
    }
}
