/*
 * Second question step: a two-button radio group chooses "1" or "2", and next appends that choice
 * as answer sort "2" to the list saved by the previous step. The list is loaded from the
 * "questions" preference in initEvent, extended in theNextquestion and written back as JSON, then
 * Question3Activity opens and this one finishes. Back is intercepted to show a dialog.
 */
package com.lc.huozhishop.ui.questionactivity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.bean.AnswerBean;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.SPUtils;

import java.lang.reflect.Type;
import java.util.List;

public class Question2Activity extends BaseAct {
    @BindView(R.id.rbtn_nan)
    RadioButton rbtnNan;
    @BindView(R.id.rbtn_nv)
    RadioButton rbtnNv;

    /**
     * Defaults to "1", so next records the first option unless the other button is checked.
     */
    String options = "1";
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;

    private List<AnswerBean> list;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_question2;
    }

    @Override
    protected void initEvent() {
        String a = SPUtils.getString("questions");
        Type listType = new TypeToken<List<AnswerBean>>() {
        }.getType();
        // Reads the JSON that Question1Activity wrote; this list is appended to later, so that
        // step must have run first.
        list = new Gson().fromJson(a, listType);

        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the two buttons leave options unchanged.
                switch (checkedId) {
                    case R.id.rbtn_nan:
                        options = "1";
                        break;
                    case R.id.rbtn_nv:
                        options = "2";
                        break;
                }
            }
        });
    }


    public void theNextquestion(View view) {
        if("".equals(options)){
            RxToast.centerMessage("请选择");
            return;
        }
        AnswerBean answerBean = new AnswerBean();
        answerBean.answerId = "1";
        answerBean.options = options;
        answerBean.sort = "2";
        answerBean.type = "1";
        // Appended after the first answer, giving two entries before saving.
        list.add(answerBean);
        SPUtils.put("questions", new Gson().toJson(list));
        AppManager.get().startActivity(Question3Activity.class);
        finish();
    }

    @Override
    public void onLeftClick() {
        showDialog();

    }

    //手机的物理返回键 回调
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super keeps this screen open behind the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
