/*
 * First step of a question sequence: the user picks a value from 0 to 200 on a wheel, and tapping
 * next stores it as the first answer. The answer list is rebuilt here and written as JSON under
 * the "questions" preference key, which the following steps read and extend, before
 * Question2Activity opens and this screen finishes. Back, from the header button or the hardware
 * key, shows a dialog instead of leaving.
 */
package com.lc.huozhishop.ui.questionactivity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.AnswerBean;
import com.lc.huozhishop.utils.SPUtils;
import com.lc.huozhishop.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class Question1Activity extends BaseMvpAct<MvpView, HealthyPersenter> {

    @BindView(R.id.rsv_ruler)
    WheelView mWheelView;

    /**
     * Matches the wheel's default selection, so tapping next without scrolling records "20".
     */
    private String options = "20";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected void initEvent() {
        confitAgeWheelView();

    }

    @Override
    public HealthyPersenter createPresenter() {
        return new HealthyPersenter();
    }

    public void theNextquestion(View view) {
        // Always a new list, so answers saved by an earlier run are overwritten rather than
        // appended to.
        List<AnswerBean> list = new ArrayList<>();
        AnswerBean answerBean = new AnswerBean();
        answerBean.answerId = "1";
        answerBean.options = options;
        answerBean.sort = "1";
        answerBean.type = "1";
        list.add(answerBean);
        SPUtils.put("questions", new Gson().toJson(list));


        AppManager.get().startActivity(Question2Activity.class);
        finish();


    }

    @Override
    public void onLeftClick() {
        showDialog();

    }

    //手机的物理返回键 回调
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog();
            // Returning false without calling super keeps the activity open; the dialog decides
            // what happens next.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void confitAgeWheelView() {
        ArrayList items = new ArrayList<>();
        // Items are the strings "0" through "200", so an item's index equals its value.
        for (int a = 0; a <= 200; ++a) {
            items.add("" + String.valueOf(a));

        }
        mWheelView.setItems(items);
        // Index 20 is the item "20", consistent with the initial options value.
        mWheelView.selectIndex(20); // 默认选中 20
        mWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemChanged(WheelView wheelView, int i) {

            }

            @Override
            public void onWheelItemSelected(WheelView wheelView, int position) {

                options = "" + String.valueOf(items.get(position));
                Log.v("aaaa", position + "----" + String.valueOf(items.get(position)));

            }
        });

    }
}
