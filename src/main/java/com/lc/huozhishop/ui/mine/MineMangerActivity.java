/*
 * Manages the saved accounts: lists them with a trailing add-account row, switches the current
 * user when a row is picked, and logs out. The list comes from the AccountUtils cache when that is
 * non-null, otherwise from presenter.getAccountList, whose reply reaches onAccountListSuccess and
 * is cached back. Picking the add row starts AddAccountActivity for a result, and a returned
 * result code of 1001 rereads the cache. Switching writes phone and token to SPUtils, saves the
 * user, posts on both RxBus and EventBus, and closes this screen and SettingActivity.
 */
package com.lc.huozhishop.ui.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.BaseBean;
import com.lc.huozhishop.bean.RxBusBean;
import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.ui.mine.settings.SettingActivity;
import com.lc.huozhishop.ui.mine.settings.accountmanager.AccountMangerAdapter;
import com.lc.huozhishop.ui.vp.AccountData;
import com.lc.huozhishop.ui.vp.MineMangerView;
import com.lc.huozhishop.utils.AccountUtils;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.SPUtils;
import com.lc.huozhishop.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineMangerActivity extends BaseMvpAct<MineMangerView, MangerPresenter> implements MineMangerView {

    @BindView(R.id.rv)
    public RecyclerView rv_accounts;
    private AccountMangerAdapter adapter;

    /**
     * Working list reused for server loads and for returns from AddAccountActivity. It is cleared
     * and refilled each time, and setListData appends the add row to it.
     */
    private List<UserInfo> accountList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_out;
    }

    @Override
    protected void initEvent() {
        rv_accounts.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; setListData supplies the rows once the cache or the
        // server provides them.
        adapter = new AccountMangerAdapter(this, null);
        rv_accounts.setAdapter(adapter);

        // flg 1 marks the add-account row created in setListData, so it opens AddAccountActivity
        // with request code 1001. Any other row is passed straight to onChangeSuccess without a
        // server call.
        adapter.setOnclick(new AccountMangerAdapter.CallBack() {
            @Override
            public void onItemClick(int flg, String phone, String password, UserInfo mUserInfo) {
                if (flg == 1) {
                    startActivityForResult(new Intent(MineMangerActivity.this, AddAccountActivity.class), 1001);
                } else {
                    onChangeSuccess(mUserInfo);
                }
            }
        });

        // A non-null cached list is shown directly, and setListData appends the add row to the
        // list object AccountUtils returned. A null cache falls back to the server request.
        List<UserInfo> accountListData = AccountUtils.getInstance().getAccountList();
        if (accountListData != null) {
            List<UserInfo> accoutList = new ArrayList<>();
            accoutList.addAll(accoutList);
            setListData(accountListData);
        } else {
            presenter.getAccountList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code. The list is rebuilt from the cache
        // with any flg 1 rows skipped, so setListData ends it with exactly one add row. The cache
        // must be non-null here, or the for-each loop throws.
        if (resultCode == 1001) {
            accountList.clear();
            List<UserInfo> cache = AccountUtils.getInstance().getAccountList();
            for (UserInfo info : cache) {
                if (info.flg == 1) {
                    continue;
                } else {
                    accountList.add(info);
                }
            }
            setListData(accountList);
            EventBus.getDefault().post("exchangeUser");
        }
    }

    @Override
    public MangerPresenter createPresenter() {
        return new MangerPresenter();
    }

    @OnClick({R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn:
                // Asks the presenter to log out; the reply arrives in onOut.
                getPresenter().getOut();
                break;
        }
    }

    @Override
    public void onOut(BaseBean baseBean) {
        UserUtils.getInstance().clearUser();
        AccountUtils.getInstance().clearUser();
        finish();
        AppManager.get().killActivity(SettingActivity.class);
    }

    @Override
    public void onAccountListSuccess(AccountData baseBean) {
        if (baseBean.data != null) {
            accountList.clear();
            accountList.addAll(baseBean.data);
        }
        setListData(accountList);
        AccountUtils.getInstance().saveAccountList(baseBean);
    }

    /**
     * Appends an add row (flg 1) unless the list already ends with one, so repeated calls keep a
     * single trailing marker. For example, [A, B] becomes [A, B, add], a second call leaves it
     * unchanged, and an empty list becomes [add].
     */
    private void setListData(List<UserInfo> accountList) {
        if (!accountList.isEmpty() && accountList.get(accountList.size() - 1).flg == 1) {
        } else {
            UserInfo addAccount = new UserInfo();
            addAccount.flg = 1; //表示添加账号
            accountList.add(addAccount);
        }
        adapter.setData(accountList);
    }

    @Override
    public void onChangeSuccess(UserInfo results) {
        if (results != null) {
            SPUtils.putString("sp_phone", results.phone);
            SPUtils.putString("sp_token", results.token);
            UserUtils.getInstance().saveUser(results);
            adapter.notifyDataSetChanged();
            //通知首页
            RxBusBean rxBusBean = new RxBusBean("goHomeFragment");
            RxBus.get().post(rxBusBean);

            // SettingActivity exposes a static instance, which is finished only when it is set.
            if (SettingActivity.instance != null) {
                SettingActivity.instance.finish();
            }
            EventBus.getDefault().post("exchangeUser");
            finish();

        } else {
            RxToast.centerMessage("切换失败");
        }
    }

}
