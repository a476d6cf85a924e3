/*
 * A non-cancelable bottom dialog that shows a web page. The constructor inflates the layout, binds
 * the views, sizes the window to the screen width, enables JavaScript on the WebView and loads the
 * given url through MyWebViewClient. Both the OK button and the iv_cancle view close it;
 * setCancelable(false) stops back presses and outside taps from doing so.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.huozhishop.R;
import com.lc.huozhishop.utils.DeviceUtils;
import com.lc.huozhishop.utils.MyWebViewClient;

public class DialogExplain extends Dialog {


    private DialogBtnClicklistener dialogBtnClicklistener;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.wb_contxt)
    WebView wbContxt;
    private Context context;

    public DialogExplain(Context context, int theme, String url) {
        super(context, theme);
        this.context = context;
        setContentView(R.layout.dialog_shuoming);
        ButterKnife.bind(this);
        setCancelable(false);

        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        win.setGravity(Gravity.BOTTOM);
        params.width = DeviceUtils.getScreenWidth();
        win.setAttributes(params);
        WebSettings mWebSettings = wbContxt.getSettings();
        // getSettings is checked for null before JavaScript is turned on, so a null settings
        // object simply leaves scripts off.
        if (mWebSettings != null) {
            mWebSettings.setJavaScriptEnabled(true);
        }

        wbContxt.setWebViewClient(new MyWebViewClient(wbContxt,context));

        wbContxt.loadUrl(url);
    }

    @OnClick({R.id.btn_ok, R.id.iv_cancle})
    public void onViewClicked(View view) {
        // Both ids lead to dismiss, so a tap on either one has the same effect.
        switch (view.getId()) {
            case R.id.btn_ok:
                dismiss();
                break;
            case R.id.iv_cancle:
                dismiss();
                break;
        }
    }

    public void setDialogBtnClicklistener(DialogBtnClicklistener listener) {
        dialogBtnClicklistener = listener;
    }

    public interface DialogBtnClicklistener {
        void dialogbtnclick();
    }
}
