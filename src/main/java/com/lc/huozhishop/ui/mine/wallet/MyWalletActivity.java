/*
 * Shows the user's wallet. initEvent asks MyWalletPresenter for wallet data, and the presenter
 * calls back getWallet with the result. getWallet fills three amount labels and shows the first
 * advertisement image, or hides the image when there is none. It then makes that image open a
 * goods detail, a brand page or a page picked by the ad's id, depending on the ad's type. The
 * right-hand action opens BalanceDetailsActivity.
 */
package com.lc.huozhishop.ui.mine.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.WalletBean;
import com.lc.huozhishop.ui.brand.BrandIntroduceActivity;
import com.lc.huozhishop.ui.mine.wallet.balance.BalanceDetailsActivity;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.utils.DataUtils;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.utils.UserUtils;

public class MyWalletActivity extends BaseMvpAct<MyWalletView, MyWalletPresenter> implements MyWalletView {

    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_can_withdraw)
    TextView tv_can_withdraw;
    @BindView(R.id.tv_cant_withdraw)
    TextView tv_cant_withdraw;
    @BindView(R.id.iv_ads)
    ImageView iv_ads;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initEvent() {
        // This is the only load the screen starts; the result arrives later, asynchronously,
        // through getWallet.
        getPresenter().getWallet();
    }

    @Override
    public void onRightClick(View view) {
        AppManager.get().startActivity(BalanceDetailsActivity.class);
    }

    @Override
    public MyWalletPresenter createPresenter() {
        return new MyWalletPresenter();
    }

    @Override
    public void getWallet(WalletBean result) {
        // The ad image is handled before the null check below, so a response with no data block
        // still hides the image.
        if (result.getData() != null && result.getData().getAdvertise().size() > 0) {
            GlideUtils.setUpDefaultImage(iv_ads, result.getData().getAdvertise().get(0).getCoverImg());
        }else {
            iv_ads.setVisibility(View.GONE);
        }
        // The user info refresh runs for every response, including one whose data is null, because
        // it comes before the early return.
        UserUtils.getInstance().getUserInfo();
        if (result.getData() == null) {
            return;
        }
        // Each of the three amounts goes through DataUtils.format2Decimals before it is shown.
        tv_balance.setText(DataUtils.format2Decimals(result.getData().getBalance()));
        tv_can_withdraw.setText(DataUtils.format2Decimals(result.getData().getCanWithdraw()));
        tv_cant_withdraw.setText(DataUtils.format2Decimals(result.getData().getNotWithdraw()));
        // no advertisement to link to
        if (result.getData().getAdvertise().isEmpty()) {
            return;
        }
        // Only the first advertisement is used, the same one whose image was loaded above. The
        // listener captures it.
        WalletBean.DataBean.AdvertiseBean adData = result.getData().getAdvertise().get(0);
        iv_ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adData.getType() == 3) { // 商品详情
                    // The ad's url is passed as the "id" extra, converted with String.valueOf.
                    AppManager.get().startActivity(new Intent(MyWalletActivity.this, GoodsDeatilActivity.class).putExtra("id", String.valueOf(adData.getUrl())));
                } else if (adData.getType() == 1) {
                    Intent intent1 = new Intent(MyWalletActivity.this, BrandIntroduceActivity.class);
                    intent1.putExtra("brand_id", String.valueOf(adData.getUrl()));
                    intent1.putExtra("brand_name", "品牌商城");
                    AppManager.get().startActivity(intent1);
                } else if (adData.getType() == 2) {
                    // This branch uses the ad's id, not its url, and Integer.valueOf needs that id
                    // to be numeric text. Any other type leaves the click with no action.
                    AppManager.get().startActivityPage(MyWalletActivity.this, Integer.valueOf(adData.getId()));
                }

            }
        });

    }
}
