/*
 * Collects the age answer on a wheel picker and passes it on to fetch the follow-up questions.
 * initEvent fills the wheel with ages and loads the answers saved by earlier screens from the JSON
 * under "questions". theNextquestion adds the age answer to that list, writes it back under the
 * same key and sends it through the presenter. When the reply has code 0 and holds questions, they
 * are saved under "questionBean" and Question5Activity opens. The back key and the left title
 * click call showDialog instead of leaving.
 */
package com.lc.huozhishop.ui.questionactivity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.AnswerBean;
import com.lc.huozhishop.utils.SPUtils;
import com.lc.huozhishop.widget.WheelView;
import com.luck.picture.lib.tools.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

//第四道题目 输入年龄
public class Question4Activity extends BaseMvpAct<MvpView, QuestionPersenter> {
    @BindView(R.id.rsv_ruler)
    WheelView mWheelView;
    /**
     * The default matches wheel index 20 (30 + 20 = 50), so tapping next without scrolling sends
     * age 50.
     */
    String options = "50";
    private List<AnswerBean> list;
    /**
     * The answer this screen last added to list, kept so a repeated tap can take it out before
     * adding the new one.
     */
    private AnswerBean ageAnswer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question4;
    }

    @Override
    protected void initEvent() {
        confitAgeWheelView();

        String question = SPUtils.getString("questions");
        Type type = new TypeToken<List<AnswerBean>>() {
        }.getType();
        list = new Gson().fromJson(question, type);
    }

    @Override
    public void onLeftClick() {
        showDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog();
            // Returning false without calling super keeps the back key from closing the activity
            // directly.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void theNextquestion(View view) {
        AnswerBean answerBean = new AnswerBean();
        answerBean.answerId = "1";
        answerBean.options = options;
        answerBean.sort = "4";
        answerBean.type = "1";
        // Each tap replaces the age answer added by an earlier tap, so only one sort "4" answer is
        // kept.
        list.remove(ageAnswer);
        ageAnswer = answerBean;
        list.add(answerBean);

        // One serialized copy is both stored and sent, so storage and the request hold the same
        // answers.
        String questionStr = new Gson().toJson(list);
        SPUtils.put("questions", questionStr);
        //根据已答的题目获取题目，第五道题起始

        presenter.getQuestionList(questionStr).subscribe(new ResponseSubscriber<QuestionData>() {
            @Override
            public void onSuccess(QuestionData results) {
                // Any other code leaves the activity open with no message.
                if (results.code == 0) {
                    if (results.questionList.size() > 0) {
                        SPUtils.put("questionBean", new Gson().toJson(results.questionList));
                        AppManager.get().startActivity(Question5Activity.class);
                    } else {
                        ToastUtils.s(Question4Activity.this,getString(R.string.re_select));
                    }
                    // This runs in both branches under code 0, so an empty question list also
                    // closes the screen after the toast.
                    finish();
                }
            }
        });


    }


    private void confitAgeWheelView() {
        ArrayList<String> ageList = new ArrayList<>();
        // Builds 91 entries, "30" to "120", so position p stands for age 30 + p.
        for (int i = 30; i <= 120; i++) {
            ageList.add("" + i);
        }

        mWheelView.setItems(ageList);
        mWheelView.selectIndex(20);
        // 添加滚动监听
        mWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemSelected(WheelView view, int position) {
                // Only a settled selection updates options, because onWheelItemChanged does
                // nothing.
                options = "" + ageList.get(position);
                Log.v("aaaa", position + "----" + ageList.get(position));
            }

            @Override
            public void onWheelItemChanged(WheelView view, int position) {

            }
        });

    }

    @Override
    public QuestionPersenter createPresenter() {
        return new QuestionPersenter();
    }
}
