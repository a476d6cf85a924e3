/*
 * Shows a non-cancelable, screen-wide, centered dialog that loads Constants.POLICY_URL into an
 * embedded WebView with JavaScript on, and reports the user's choice through
 * DialogBtnClicklistener. The constructor does all the setup, so the page starts loading as soon
 * as the dialog is created, before show() is called. Taps on btn_ok and btn_wait reach
 * onViewClicked through ButterKnife and become dialogbtnclick(true) or dialogbtnclick(false). The
 * dialog never dismisses itself, so the listener decides what happens next.
 */
package com.lc.huozhishop.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.huozhishop.R;
import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.utils.DeviceUtils;
import com.lc.huozhishop.utils.MyWebViewClient;

public class DialogLoginYinsi extends Dialog {

    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.btn_wait)
    TextView btn_wait;
    @BindView(R.id.wb_contxt)
    WebView wbContxt;
    private Context context;
    private DialogBtnClicklistener dialogBtnClicklistener;

    public DialogLoginYinsi(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
        // The content view must be set before ButterKnife.bind, because binding looks the fields
        // up in this dialog's view tree.
        setContentView(R.layout.dialog_xieyi);
        ButterKnife.bind(this);
        // Back presses and outside taps cannot close it, so the two buttons are the user's only
        // way out.
        setCancelable(false);

        Window window =getWindow();  //得到窗口
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.CENTER); //设置重力
        // Only the width is forced to the full screen width; the height stays as the theme and
        // layout give it.
        wl.width = DeviceUtils.getScreenWidth();//设置宽度
        window.setAttributes(wl);

        WebSettings webSettings = wbContxt.getSettings();
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);//设置浏览器是否支持脚本语言
        }
        wbContxt.setWebViewClient(
                new MyWebViewClient(wbContxt,context)
        );
        wbContxt.loadUrl(Constants.POLICY_URL);
    }
    /**
     * Receives true for btn_ok and false for btn_wait.
     */
    public interface DialogBtnClicklistener {
        void dialogbtnclick(boolean isok);
    }
        @OnClick({R.id.btn_ok, R.id.btn_wait})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.btn_ok:
                    // setDialogBtnClicklistener must have been called before either button is
                    // tapped, since the listener is used without a null check.
                    dialogBtnClicklistener.dialogbtnclick(true);
                    break;
                case R.id.btn_wait:
                    dialogBtnClicklistener.dialogbtnclick(false);
                    break;
            }
        }

    public void setDialogBtnClicklistener(DialogBtnClicklistener dialogBtnClicklistener) {
        this.dialogBtnClicklistener = dialogBtnClicklistener;
    }
}
