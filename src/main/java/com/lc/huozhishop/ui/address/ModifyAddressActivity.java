/*
 * Screen that lists the user's addresses. initEvent attaches a ModifyAddressListAdapter, registers
 * the activity as its listener and asks AddressPresenter for the list. onAddresslistSuccess keeps
 * the returned list and gives it to the adapter. The activity implements both AddressView and the
 * adapter's AdapterListener, so presenter results and row taps both arrive here.
 */
package com.lc.huozhishop.ui.address;

import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.UserAddressListBean;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

import java.util.List;

/**
 * 修改地址
 */
public class ModifyAddressActivity extends BaseMvpAct<AddressView, AddressPresenter> implements AddressView, ModifyAddressListAdapter.AdapterListener {

    @BindView(R.id.tv_name)
    PingFangScRegularTextView tvName;
    @BindView(R.id.tv_address)
    PingFangScRegularTextView tvAddress;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Last list delivered by the presenter; it is the same reference the adapter displays.
     */
    private List<UserAddressListBean> result;
    private ModifyAddressListAdapter addressListAdapter;

    @Override
    public AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected void initEvent() {
        recyclerView.setLayoutManager(new LinearLayoutManager(ModifyAddressActivity.this));
        // The adapter starts with an empty list, so the view shows no rows until the presenter
        // answers.
        addressListAdapter = new ModifyAddressListAdapter(this);
        // Registered before any data arrives, so every bound row's click listeners have a target.
        addressListAdapter.setAdapterListener(this);
        recyclerView.setAdapter(addressListAdapter);
        // Requested last, after the adapter exists, because onAddresslistSuccess calls
        // addressListAdapter directly.
        getPresenter().getAddressList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_address;
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
    }

    @Override
    public void onAddresslistSuccess(List<UserAddressListBean> results) {
        result = results;
        // setList keeps this reference and refreshes every row.
        addressListAdapter.setList(results);
    }

    @Override
    public void onAddresslistError() {

    }

    @Override
    public void onAddressUpdateSuccess() {

    }

    @Override
    public void update(int positon) {
    }

    @Override
    public void itemclick(int position) {
    }

    @Override
    public void setstatus(String id) {
    }

    @Override
    public void delete(String id) {
    }
}
