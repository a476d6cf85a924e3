/*
 * Bottom sheet for picking one of two payment options, tracked in payStatus: 1 for
 * checkbox_zhifubao, 2 for checkbox_weixin, 0 for none. Both the checkboxes and their surrounding
 * rows update payStatus and keep the two boxes mutually exclusive. text_tijiao passes a non-zero
 * payStatus to PayStatusListener and otherwise shows a toast; it never dismisses the dialog.
 * Layout and binding happen in onCreate, so the views exist only once the dialog is first shown.
 */
package com.lc.huozhishop.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.huozhishop.R;

public class DialogShowPay extends Dialog {

    @BindView(R.id.checkbox_zhifubao)
    CheckBox checkboxZhifubao;
    @BindView(R.id.layout_zhifubao)
    RelativeLayout layoutZhifubao;
    @BindView(R.id.checkbox_weixin)
    CheckBox checkboxWeixin;
    @BindView(R.id.layout_weixin)
    RelativeLayout layoutWeixin;
    @BindView(R.id.text_tijiao)
    TextView textTijiao;
    private Context context;
    /**
     * Nothing resets this on dismiss, so showing the same instance again keeps the last choice
     * along with the checkbox states.
     */
    private int payStatus = 0;  //支付方式 1：支付宝  2微信 0: 未选中状态
    private PayStatusListener payStatusListener;

    public DialogShowPay(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_type2);
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window!=null){
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity= Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        // The checkboxes get their own listeners because a tap on the box itself is consumed by
        // the checkbox and never reaches the row's click handler.
        initListener();
    }

    private void initListener() {
        checkboxZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the time onClick runs the click has already toggled the box, so isChecked is
                // the new state: checking sets 1 and clears the other box, while unchecking drops
                // back to 0.
                if (checkboxZhifubao.isChecked()) {
                    payStatus = 1;
                    // setChecked does not fire OnClickListener, so clearing the other box leaves
                    // payStatus as just set.
                    checkboxWeixin.setChecked(false);
                } else {
                    payStatus = 0;
                }
            }
        });

        checkboxWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkboxWeixin.isChecked()) {
                    payStatus = 2;
                    checkboxZhifubao.setChecked(false);
                } else {
                    payStatus = 0;
                }
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.layout_zhifubao, R.id.layout_weixin,R.id.text_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.layout_zhifubao:
                // Tapping a row always selects its option, even if it is already checked, whereas
                // tapping the box toggles it.
                payStatus = 1;
                checkboxZhifubao.setChecked(true);
                checkboxWeixin.setChecked(false);
                break;
            case R.id.layout_weixin:
                payStatus = 2;
                checkboxZhifubao.setChecked(false);
                checkboxWeixin.setChecked(true);
                break;
            case R.id.text_tijiao:
                // For example, a user who unchecks the only selected box leaves payStatus at 0 and
                // gets this toast with no callback.
                if (payStatus==0){
                    Toast.makeText(context,"请选择支付方式",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The listener must be set beforehand, and the dialog stays open afterwards, so
                // the caller is the one that dismisses it.
                payStatusListener.payStatus(payStatus);
                break;
        }
    }

    public interface PayStatusListener {
        void payStatus(int payStatus);
    }

    public void setPayStatusListener(PayStatusListener payStatusListener) {
        this.payStatusListener = payStatusListener;
    }
}
