/*
 * Bottom-anchored payment password dialog. The user types into a PayPsdInputView, and btn_pay
 * hands the string to the pass callback only when it has at least six characters, then closes the
 * dialog. The close icon just dismisses, and tv_wangji opens ForgetpwdActivity from the stored
 * context before dismissing. dismiss is overridden so that every exit path first hides the soft
 * keyboard. setPass must be called before the pay button is used.
 */
package com.lc.huozhishop.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.huozhishop.R;
import com.lc.huozhishop.ui.mine.ForgetpwdActivity;
import com.lc.huozhishop.utils.DeviceUtils;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.widget.PayPsdInputView;

public class DialogPay extends Dialog {

    @BindView(R.id.ed_password)
    PayPsdInputView edPassword;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_wangji)
    TextView tvWangji;
    Context context;
    /**
     * Receives the entered password; it is invoked only from the pay branch and is not checked for
     * null.
     */
    private pass pass;

    public void setPass(DialogPay.pass pass) {
        this.pass = pass;
    }

    public DialogPay(Context context) {
        super(context);
        setContentView(R.layout.dialog_pay_password);
        ButterKnife.bind(this);
        setCancelable(false);
        this.context = context;
        Window window = this.getWindow();  //得到窗口
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.BOTTOM); //设置重力
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        wl.width = DeviceUtils.getScreenWidth();//设置宽度
        // Animation comes from the BottomDialog style; the transparent background set above lets
        // the layout's own shape show instead of the default dialog frame.
        wl.windowAnimations = R.style.BottomDialog;//在style中定义
        window.setAttributes(wl);
        edPassword.setFocusable(true);
    }

    @OnClick({R.id.btn_pay, R.id.iv_close,R.id.tv_wangji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                String passwordString = edPassword.getPasswordString();
                // Short input stops here with a toast and leaves the dialog open. For example,
                // five digits give a toast and no callback, while six or more pass.
                if (passwordString.length()<6) {
                    RxToast.showToast("请输入6位支付密码");
                    return;
                }
                pass.pass(passwordString);
                // Dismissing after the callback means the callback runs while the dialog is still
                // showing.
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_wangji:
                Intent intent = new Intent(context, ForgetpwdActivity.class);
                // The stored context starts the activity directly, so it has to be one that can do
                // so without FLAG_ACTIVITY_NEW_TASK, such as an Activity.
                context.startActivity(intent);
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden only when the focused view is a TextView (EditText included);
        // with no focused view this goes straight to super.dismiss.
        View view=getCurrentFocus();
        if(view instanceof TextView) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Runs after the keyboard is hidden, while the focused view's window token is still
        // attached.
        super.dismiss();
    }
    public interface pass {
        void pass(String pass);
    }
}
