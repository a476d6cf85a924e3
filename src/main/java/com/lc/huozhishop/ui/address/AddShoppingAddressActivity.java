/*
 * Form screen that either creates a new delivery address or edits an existing one. It is in edit
 * mode when the intent carries an "addressDeatil" bean, whose values prefill the fields. The
 * province, city and district come from a DialogAddress, which is built asynchronously from the
 * presenter's region list. On submit the form is checked in a fixed order, packed into a string
 * map and sent to the presenter as an update (with id) or a save. A successful update posts
 * "addaddresssuccess" on RxBus so the address list reloads, then closes the screen.
 */
package com.lc.huozhishop.ui.address;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.SelectAddressBean;
import com.lc.huozhishop.bean.UserAddressListBean;
import com.lc.huozhishop.ui.dialog.DialogAddress;
import com.lc.huozhishop.utils.InputMethodUtils;
import com.lc.huozhishop.utils.RxRegUtils;
import com.lc.huozhishop.utils.RxToast;

import java.util.HashMap;
import java.util.List;

/**
 * @Description 购物收货地址 -新增/编辑页面
 */
public class AddShoppingAddressActivity extends BaseMvpAct<AddressView, AddressPresenter> implements AddressView {


    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.layout_diqu)
    RelativeLayout layoutDiqu;
    @BindView(R.id.ed_deatilAddress)
    EditText edDeatilAddress;
    @BindView(R.id.ed_buyname)
    EditText edBuyname;
    @BindView(R.id.ed_idcard)
    EditText edIdcard;
    @BindView(R.id.status)
    Switch status;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    private DialogAddress dialogAddress;

    /**
     * Null means a new address; non-null means edit mode and supplies the id sent with the update.
     */
    private UserAddressListBean listBean;
    /**
     * Province, city and district as picked in the dialog or taken from the edited bean; they are
     * sent as separate map fields while tvAddress shows them joined.
     */
    private String addressStr;
    private String districtStr="";
    private String cityStr="";


    @Override
    public AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_shopping_address;
    }

    @Override
    protected void initEvent() {

        // The bean must be Serializable because it travels as an intent extra from
        // AddressListActivity.
        listBean= (UserAddressListBean) getIntent().getSerializableExtra("addressDeatil");
        if(listBean!=null){
            edName.setText(listBean.receiveName);
            edPhone.setText(listBean.receivePhone);
            addressStr=listBean.addressProvince;
            cityStr=listBean.addressCity;
            districtStr=listBean.addressArea;

            tvAddress.setText(listBean.addressProvince+listBean.addressCity+listBean.addressArea);//省市区全部
            edDeatilAddress.setText(listBean.addressDetail);
            edBuyname.setText(listBean.buyUserName);
            edIdcard.setText(listBean.idCard);
            // addressStatus 0 marks the default address, so the switch is on only for status 0.
            boolean isdefult=listBean.addressStatus==0?true:false;
            status.setChecked(isdefult);

        }

        // Blocks emoji in the detailed address through the input filter.
        edDeatilAddress.setFilters(new InputFilter[]{new InputMethodUtils.EmojiExcludeFilter()});
        edDeatilAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        // The region dialog exists only after this request succeeds; until then a tap on the
        // region row does nothing.
        getPresenter().getSelectAddressList().subscribe(new ResponseSubscriber<SelectAddressBean>(){

            @Override
            public void onSuccess(SelectAddressBean results) {
                dialogAddress = new DialogAddress(AddShoppingAddressActivity.this, results);
            }
        });

    }
    /**
     * Checks one UTF-16 unit. It returns true for control units below 0x20 other than NUL, tab, LF
     * and CR, and for every unit above 0xD7FF, which takes in the surrogate halves that make up
     * most emoji. For example, 'A' (0x41) and tab (0x09) give false, and 0xD83D gives true.
     */
    public static boolean isEmojiCharacter(char codePoint) {
        return ((codePoint != 0x0) && (codePoint != 0x9) && (codePoint != 0xA) && (codePoint != 0xD)
                && ((codePoint < 0x20) || (codePoint > 0xD7FF)))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    @Override
    public void onAddresslistSuccess(List<UserAddressListBean> result) {

    }

    @Override
    public void onAddresslistError() {

    }

    @Override
    public void onAddressUpdateSuccess() {
        // AddressListActivity.addressUpdate reacts to this tag by reloading its list; the string
        // must match its case label.
        RxBus.get().post("addaddresssuccess");  //通知收货地址列表刷新
        finish();
    }

    /**
     * Handles the two clickable areas: the region picker and the submit button.
     */
    @OnClick({R.id.layout_diqu, R.id.btn_commit})
    public void onViewClicked(View view) {


        switch (view.getId()) {
            case R.id.layout_diqu:
                if (dialogAddress == null) {
                    return;
                }
                // The listener is reset on every open. Its three values map to province, city and
                // district in that order and replace any prefilled values.
                dialogAddress.setAddressListener(new DialogAddress.AddressListener() {
                    @Override
                    public void onAddressListener(String cityName, String district, String communityName) {

                        addressStr = cityName;
                        cityStr = district;
                        districtStr = communityName;

                        tvAddress.setText(cityName + district + communityName);

                    }
                });
                dialogAddress.show();
                break;
            case R.id.btn_commit:
                // Each required field is checked in order and the first empty one stops
                // submission, with the field's own hint shown as the message. The name, phone,
                // region text and detailed address are required.
                if (TextUtils.isEmpty(edName.getText().toString().trim())) {
                    RxToast.centerMessage(edName.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(edPhone.getText().toString().trim())) {
                    RxToast.centerMessage(edPhone.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                    RxToast.centerMessage(tvAddress.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(edDeatilAddress.getText().toString().trim())) {
                    RxToast.centerMessage(edDeatilAddress.getHint().toString());
                    return;
                }
                // The ID card is optional: it is validated only when something was typed, and then
                // it must pass RxRegUtils.validateIdCard.
                if (!TextUtils.isEmpty(edIdcard.getText().toString().trim())) {
                    if (!RxRegUtils.validateIdCard(edIdcard.getText().toString().trim())) {
                        RxToast.centerMessage(getString(R.string.idcard_num_hint));
                        return;
                    }
                }

                HashMap<String, String> mMap = new HashMap<>();
                mMap.put("receiveName", edName.getText().toString().trim());//收货人姓名
                mMap.put("receivePhone", edPhone.getText().toString().trim());//收货人电话
                mMap.put("addressProvince", addressStr);//省
                mMap.put("addressCity", cityStr);//市
                mMap.put("addressArea", districtStr);//区
                mMap.put("addressDetail", edDeatilAddress.getText().toString().trim());//详细地址
                mMap.put("buyUserName", edBuyname.getText().toString().trim());//购买人姓名
                mMap.put("idCard", edIdcard.getText().toString().trim());//身份证号码
                // Switch on sends "0" (default) and off sends "1", the reverse of what one might
                // expect from a boolean.
                mMap.put("addressStatus", status.isChecked() ? "0" : "1");//状态0为默认地址，1为非默认地址

                // In edit mode the existing bean's id is added so the server updates that record
                // instead of creating a new one.
                if (listBean != null) {

                    mMap.put("id",""+listBean.id);//地址列表id
                    getPresenter().getAddressUpdate(mMap);

                } else {
                    getPresenter().getAddressSave(mMap);
                }
                break;
        }
    }
}
