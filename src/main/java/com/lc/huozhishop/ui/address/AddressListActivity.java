/*
 * Lists the user's delivery addresses and lets them select one, set a default, edit, delete or
 * add. Rows come from the presenter into onAddresslistSuccess, and `result` is kept so that row
 * positions from the adapter can be mapped back to beans. Setting the default, deleting and RxBus
 * tags from the add/edit screen all end by reloading the list. The "from" extra decides whether
 * tapping a row picks that address and closes the screen.
 */
package com.lc.huozhishop.ui.address;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseDialog;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.bean.UserAddressListBean;
import com.lc.huozhishop.utils.DeviceUtils;
import com.lc.huozhishop.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 收货地址列表页面
 */
public class AddressListActivity extends BaseMvpAct<AddressView, AddressPresenter> implements AddressView, AddressListAdapter.AdapterListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AddressListAdapter addressListAdapter;
    @BindView(R.id.layout_noaddress)
    LinearLayout layoutNoaddress;

    /**
     * Intent extra "from"; 1 means rows are not selectable, and any other value, including the
     * default 0, makes a tap select and return.
     */
    private int from;

    /**
     * The delete confirmation dialog, built on first use and reused afterwards.
     */
    private BaseDialog areaDialog;

    /**
     * The last loaded list; the adapter's position callbacks index into it, so it must be in step
     * with what the adapter shows.
     */
    private List<UserAddressListBean> result;

    @Override
    public AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initEvent() {
        from=getIntent().getIntExtra("from",0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressListAdapter = new AddressListAdapter(this);
        addressListAdapter.setAdapterListener(this);
        recyclerView.setAdapter(addressListAdapter);

        getPresenter().getAddressList();
    }

    /**
     * Receives plain string tags over RxBus, and both add and edit success lead to the same
     * reload.
     */
    @Subscribe
    public void addressUpdate(String tag) {
        switch (tag) {
            case "updateaddresssuccess": //编辑收货地址成功刷新地址列表
            case "addaddresssuccess": //添加收货地址成功刷新地址列表
                getPresenter().getAddressList();
                break;
        }

    }

    /**
     * Opens the form without an "addressDeatil" extra, so it runs in create mode.
     */
    public void theNextquestion(View view) {
        AppManager.get().startActivity(AddShoppingAddressActivity.class);
    }


    @Override
    public void onAddresslistSuccess(List<UserAddressListBean> result) {

        this.result = result;

        if (result.size() > 0) {
            layoutNoaddress.setVisibility(View.GONE);
            addressListAdapter.setList(result);
        } else {
            layoutNoaddress.setVisibility(View.VISIBLE);

            // Passing an empty list clears rows left from an earlier load, such as after the last
            // address is deleted.
            addressListAdapter.setList(new ArrayList<>());
        }


    }

    @Override
    public void onAddresslistError() {
        // The empty-state view is shown, but the adapter keeps any rows it already had.
        layoutNoaddress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAddressUpdateSuccess() {


    }

    @Override
    public void itemclick(int position) {

        if(from==1){  //from=1 时点击item不处理

        }else { //其余：选择该收货地址并返回
            // Selection posts the chosen bean on RxBus and also saves its name, phone, id and full
            // address text in SPUtils, so listeners and later reads both see the choice.
            RxBus.get().post(result.get(position));

            SPUtils.putString("addressName", result.get(position).receiveName);
            SPUtils.putString("addressPhone", result.get(position).receivePhone);
            SPUtils.putString("addressId", ""+result.get(position).id);
            SPUtils.putString("addressAll", result.get(position).fullAddressDetail);
            finish();

        }

    }

    @Override
    public void setstatus(String id) {

        // Status "0" marks the address as default, and the list is reloaded so only the new
        // default shows as checked.
        getPresenter().setDefaultAddress(id, "0").subscribe(new ResponseSubscriber<BaseResponse>(){

            @Override
            public void onSuccess(BaseResponse results) {
                getPresenter().getAddressList();
            }
        });
    }

    @Override
    public void update(int position) {

        Intent  intent=new Intent(this, AddShoppingAddressActivity.class);
        // Passing the bean switches AddShoppingAddressActivity into edit mode.
        intent.putExtra("addressDeatil", result.get(position));
        startActivity(intent);

    }

    @Override
    public void delete(String id) {


        // The dialog is built once. The confirm listener is re-set on every call so it captures
        // the id of the address tapped most recently.
        if (areaDialog == null) {
            areaDialog = new BaseDialog.Builder(this)
                    .setContentRes(R.layout.dialog_delete_shopingcargoods)
                    .setGravity(Gravity.CENTER)
                    .setAnimationGravity(Gravity.CENTER)
                    .setInnerMargin(DeviceUtils.dipToPX(20f), 0, DeviceUtils.dipToPX(20f), 0)
                    .setFullScreen(true)
                    .create();
            TextView tv = (TextView) areaDialog.getView(R.id.tv_title);
            tv.setText("是否确认删除该地址");
        }

        areaDialog.contentView.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getPresenter().getAddressRemove(id).subscribe(new ResponseSubscriber<BaseResponse>(){

                    @Override
                    public void onSuccess(BaseResponse results) {
                        getPresenter().getAddressList();
                    }
                });

                // The dialog closes right away. The list reloads only when the remove request
                // succeeds.
                areaDialog.dismiss();
            }
        });

        areaDialog.contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                areaDialog.dismiss();
            }
        });

        areaDialog.show();

    }
}
