/*
 * First step of account cancellation: the user picks one reason from a list and types an
 * explanation, then moves to the submit screen. The reason list is built from a string array, and
 * a ChooseBean type of 1 marks the single chosen item. The adapter's click callback updates those
 * marks and reasonStr. The Next click passes reasonStr and the typed text as the "reason" and
 * "info" extras.
 */
package com.lc.huozhishop.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.bean.ChooseBean;
import com.lc.huozhishop.ui.adapter.CancellationResonAdapter;
import com.lc.huozhishop.utils.SoftHideKeyBoardUtil;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.ArrayList;

/**
 * 注销操作页面
 */
public class CancelAccountActivity extends BaseAct {
    // 中间选择列表
    @BindView(R.id.rv_reason)
    RecyclerView rv_reason;
    // 下个页面按钮
    @BindView(R.id.bt_next)
    Button bt_next;
    // 注销输入的原因
    @BindView(R.id.et_reason)
    EditText et_reason;

    private ArrayList<ChooseBean> list;
    private CancellationResonAdapter adapterBottom;
    /**
     * Sent as the reason until the user taps a list item; the first item is only marked at start,
     * not copied here.
     */
    private String reasonStr = "手机号码启用";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_account;
    }

    @Override
    protected void initEvent() {
        // The hidden state keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//不要挡住输入框
        SoftHideKeyBoardUtil.assistActivity(this);

        //设置选择布局
        list = new ArrayList<>();
        String[] arr = getResources().getStringArray(R.array.cancelltion_reason);
        for (int i = 0; i < arr.length; i++) {
            ChooseBean bean = new ChooseBean();
            bean.setName(arr[i]);
            bean.setType(0);
            list.add(bean);
        }
        // Pre-marks the first reason; this throws if the string array is empty.
        list.get(0).setType(1);
        adapterBottom = new CancellationResonAdapter(this, list, 0);
        LinearLayoutManager managerBottom = new LinearLayoutManager(this);
        rv_reason.setNestedScrollingEnabled(false);
        rv_reason.setAdapter(adapterBottom);
        rv_reason.setLayoutManager(managerBottom);
        adapterBottom.setClick(new CancellationResonAdapter.click() {
            @Override
            public void click(int position, String chooseStr) {
                // Exactly one item ends with type 1: tapping position 2 of 4 sets the types to
                // 0,0,1,0 and stores that item's text.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setType(1);
                        reasonStr = chooseStr;
                    } else {
                        list.get(i).setType(0);
                    }
                }
                adapterBottom.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.bt_next)
    public void onViewClicked(View view) {
        // 未输入原因时提示
        if (TextUtils.isEmpty(et_reason.getText().toString())) {
            ToastUtils.s(this, "请输入注销原因");
            return;
        }
        // Only the typed explanation is checked; reasonStr always has a value, either from its
        // default or from a tap.
        AppManager.get().startActivity(new Intent(this, CancelAccountSubmitActivity.class)
                .putExtra("reason", reasonStr)
                .putExtra("info", et_reason.getText().toString()));
    }
}
