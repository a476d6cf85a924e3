/*
 * Third question step: a wheel offers values from 100 to 220, and next appends the chosen value as
 * answer sort "3" to the list read from the "questions" preference, writes it back as JSON, opens
 * Question4Activity and finishes. The wheel is set up before the saved list is loaded, and its
 * selection listener keeps options in step with the wheel. Back, from the header or the hardware
 * key, shows a dialog rather than leaving.
 */
package com.lc.huozhishop.ui.questionactivity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.bean.AnswerBean;
import com.lc.huozhishop.utils.SPUtils;
import com.lc.huozhishop.widget.WheelView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Question3Activity extends BaseAct {
    @BindView(R.id.rsv_ruler)
    WheelView mWheelView;

    /**
     * Matches the wheel's default selection, so an untouched wheel still records "165".
     */
    String options = "165";
    private List<AnswerBean> list;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_question3;
    }

    @Override
    protected void initEvent() {
        confitAgeWheelView();
        String a = SPUtils.getString("questions");
        Type listType = new TypeToken<List<AnswerBean>>() {
        }.getType();
        // Holds the answers from the two earlier steps; theNextquestion appends to it.
        list = new Gson().fromJson(a, listType);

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
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void theNextquestion(View view) {
        AnswerBean answerBean = new AnswerBean();
        answerBean.answerId = "1";
        answerBean.options = options;
        answerBean.sort = "3";
        answerBean.type = "1";
        // With the two earlier answers this makes three entries, in sort order 1, 2, 3.
        list.add(answerBean);
        SPUtils.put("questions", new Gson().toJson(list));

        AppManager.get().startActivity(Question4Activity.class);
        finish();
    }

    private void confitAgeWheelView() {
        ArrayList items = new ArrayList<>();
        // 121 strings, "100" to "220"; an item's value is its index plus 100.
        for (int a = 100; a <= 220; ++a) {
            items.add("" + String.valueOf(a));

        }
        mWheelView.setItems(items);
        // Index 65 maps to 100 + 65 = 165, consistent with the initial options value.
        mWheelView.selectIndex(65); // 默认选中 165
        mWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemChanged(WheelView wheelView, int i) {

            }

            @Override
            public void onWheelItemSelected(WheelView wheelView, int position) {

                // Stores the selected item's text, e.g. position 10 gives "110".
                options = "" + String.valueOf(items.get(position));
                Log.v("aaaa", position + "----" + String.valueOf(items.get(position)));

            }
        });

    }
}
