/*
 * Brand tab of the classify page. initEvent attaches an empty BrandAdapter to a vertical list,
 * then subscribes to ClazzPresenter's brand list request. The result is handed to the adapter,
 * which shows its two rows only after that result arrives.
 */
package com.lc.huozhishop.ui.classify;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.BaseMvpFragment;
import com.lc.huozhishop.bean.ClazzifybrandListBean;

public class BrandFragment extends BaseMvpFragment<MvpView, ClazzPresenter> {

    @BindView(R.id.rcv_brand)
    RecyclerView rcvBrand;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_brand;
    }

    @Override
    protected void initEvent() {
        rcvBrand.setLayoutManager(new LinearLayoutManager(getActivity()));
        BrandAdapter brandAdapter = new BrandAdapter(getActivity());
        rcvBrand.setAdapter(brandAdapter);
       // The observable is subscribed here directly rather than through a view callback, and only
       // onSuccess reaches the adapter.
       getPresenter().getclazzifyBrandlist()
                .subscribe(new ResponseSubscriber<ClazzifybrandListBean>() {
                    @Override
                    public void onSuccess(ClazzifybrandListBean results) {
                        brandAdapter.setClazzifybrandListBean(results);
                    }
                });
    }



    @Override
    public ClazzPresenter createPresenter() {
        return new ClazzPresenter();
    }
}
