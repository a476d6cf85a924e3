/*
 * Slider captcha dialog. The constructor builds a second Dialog with the BottomDialog style and
 * the captcha layout, centers it at full width, wires the captcha listener and shows it at once,
 * so creating the object is enough to display it. A pass shows a toast and dismisses that inner
 * dialog. A failure shows a toast and leaves it open for another try, with the widget's failure
 * limit set to five.
 */
package com.lc.huozhishop.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lc.huozhishop.R;
import com.lc.huozhishop.utils.RxToast;
import com.luozm.captcha.Captcha;

/**
 * 描述 滑块
 */
public class DialogHuakuai extends Dialog {
    private Context context;
    private Dialog mDialog;
    public DialogHuakuai(@NonNull Context context) {
        super(context);
        this.context=context;
        initView();
    }

    private void initView() {
        // The captcha is shown in this inner dialog, not in the outer one built by super.
        mDialog = new Dialog(context, R.style.BottomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_huakuaiyanzheng);
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity= Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        captcha = mDialog.findViewById(R.id.captCha);
        captcha.setMaxFailedCount(5);
        captcha.setCaptchaListener(new Captcha.CaptchaListener() {
            @Override
            public String onAccess(long time) {
                RxToast.centerMessage("验证成功");
                mDialog.dismiss();
                return "验证通过,耗时" + time + "毫秒";
            }

            @Override
            public String onFailed(int failCount) {
                RxToast.centerMessage("验证失败");
                return "验证失败,已失败" + failCount + "次";
            }

            @Override
            public String onMaxFailed() {
                // No message is returned once the failure limit is reached.
                return null;
            }
        });
        mDialog.show();
    }
    /**
     * Set in initView from the inner dialog's layout.
     */
    private Captcha captcha;
}
