/*
 * A bottom dialog that wraps an AddressPickernNewView. The constructor inflates the layout, binds
 * the picker with ButterKnife, styles the window, and then fills the picker from the given
 * SelectAddressBean. When the picker confirms, the chosen address, city and district go to the
 * AddressListener, if one is set, and the dialog closes.
 */
package com.lc.huozhishop.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.SelectAddressBean;
import com.lc.huozhishop.utils.DeviceUtils;
import com.lc.huozhishop.widget.AddressPickernNewView;

public class DialogAddress extends Dialog {

     @BindView(R.id.apvAddress)
    AddressPickernNewView apvAddress;

    private AddressListener addresslistener;

    public DialogAddress(Context context, SelectAddressBean address) {
        super(context);
        setContentView(R.layout.dialog_layout_address);
        // Binding has to follow setContentView because apvAddress is looked up in the inflated
        // window content; before this call the field is still null.
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The width is set to the full screen width, and the transparent background removes the
        // default dialog frame.
        params.width = DeviceUtils.getScreenWidth();
        params.windowAnimations = R.style.BottomDialog;
        window.setAttributes(params);
        apvAddress.initData(address);
        apvAddress.setOnAddressPickerSure((address1, city, district) -> {
            Log.v("Ok", address1);
            if (addresslistener != null) {
                addresslistener.onAddressListener(address1, city, district);
            }
            dismiss();
        });
    }

    /**
     * The listener can be set after construction because the field is only read when the picker
     * confirms.
     */
    public void setAddressListener(AddressListener addresslistener) {
        this.addresslistener = addresslistener;
    }

    public interface AddressListener {
        void onAddressListener(String address, String city, String district);
    }
}
