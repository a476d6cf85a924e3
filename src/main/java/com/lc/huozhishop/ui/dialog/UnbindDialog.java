/*
 * Builds and immediately shows a separate centered, non-cancelable Dialog in the BottomDialog
 * style that asks the user to confirm the unbind; this Dialog's own window is not used for it.
 * Cancel only closes that inner dialog, while confirm calls DialogListener.onConfirm and then
 * closes it. Because the inner dialog is shown in the constructor, callers set the listener right
 * after construction, before any tap can happen.
 */
package com.lc.huozhishop.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lc.huozhishop.R;

public class UnbindDialog extends  Dialog {
    private Context context;
    private DialogListener dialogListener;
    /**
     * Holds the dialog_unbind layout and its buttons; the outer instance is given no content here.
     */
    private Dialog dialog;

    public UnbindDialog(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setContentView(R.layout.dialog_unbind);
        dialog.setCancelable(false);

        // The views are looked up on the inner dialog, because only it has the dialog_unbind
        // layout.
        TextView tv_content= dialog.findViewById(R.id.tv_content);
        TextView tv_cancel= dialog.findViewById(R.id.tv_cancel);
        TextView tv_confirm= dialog.findViewById(R.id.tv_confirm);
        tv_content.setText("解绑后将无法使用微信登录");
        tv_cancel.setText("取消");
        tv_confirm.setText("解绑");
        tv_cancel.setOnClickListener(v->{
            dialog.dismiss();
        });
        tv_confirm.setOnClickListener(v->{
            // The listener is called before dismiss and without a null check, so it must be set by
            // the time the user taps confirm.
            dialogListener.onConfirm();
            dialog.dismiss();
        });
        Window window = dialog.getWindow();
        if (window!=null){
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity= Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        dialog.show();
    }

    public interface DialogListener{
        void onConfirm();
    }
    public void setDialogListener(DialogListener dialogListener){
        this.dialogListener=dialogListener;
    }
}
