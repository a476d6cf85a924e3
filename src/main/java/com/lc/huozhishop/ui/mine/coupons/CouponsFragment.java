/*
 * One coupon tab. The status passed in through newInstance decides which MyCouponsPresenter
 * request runs and which display mode MyCouponsAdapter uses, and the presenter's answer comes back
 * through showAllCoupons. Only the not-used tab reacts to taps, by storing the chosen coupon id
 * and closing MyCouponsActivity.
 */
package com.lc.huozhishop.ui.mine.coupons;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpFragment;
import com.lc.huozhishop.bean.CouponsBean;
import com.lc.huozhishop.utils.SPUtils;

import java.util.ArrayList;

public class CouponsFragment extends BaseMvpFragment<MyCouponsView, MyCouponsPresenter> implements MyCouponsView {
    @BindView(R.id.rv_coupons)
    RecyclerView rv_coupons;
    @BindView(R.id.ll_no)
    LinearLayout ll_no;
    private MyCouponsAdapter mAdapter;
    private int status;


    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_coupons;
    }

    @Override
    protected void initEvent() {
        // A missing argument falls back to 1101, the not-used status.
        status = getArguments().getInt("message_type", 1101);
        rv_coupons.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_coupons.setAdapter(mAdapter = new MyCouponsAdapter(getContext(), new ArrayList<>()));
        // A do-nothing listener is set first so the adapter's row tap always has one to call; the
        // not-used case below replaces it.
        mAdapter.setClick(new MyCouponsAdapter.click() {
            @Override
            public void click(String id) {
            }
        });
        switch (status) {
            case CouponsStatus.COUPONS_NOT_USED:
                // Not-used and used coupons come from the same request, with "0" and "1"; expired
                // ones use the second request with "1".
                getPresenter().showAllCouponsOne("0");
                mAdapter.setType(1);
                mAdapter.setClick(new MyCouponsAdapter.click() {
                    @Override
                    public void click(String id) {
                        // When the "yhj" flag is "1", the tapped coupon id is saved under "yhjId"
                        // and MyCouponsActivity is closed through its static instance.
                        if (SPUtils.getString("yhj").equals("1")) {
                            SPUtils.putString("yhjId", id);
                            MyCouponsActivity.instance.finish();
                        }
                    }
                });
                break;
            case CouponsStatus.COUPONS_USED:
                getPresenter().showAllCouponsOne("1");
                mAdapter.setType(2);
                break;
            case CouponsStatus.COUPONS_EXPIRED:
                getPresenter().showAllCouponsTwo("1");
                mAdapter.setType(3);
                break;
            default:
                break;
        }
    }

    /**
     * The status travels in the arguments bundle under "message_type", which initEvent reads back.
     */
    public static CouponsFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("message_type", status);
        CouponsFragment fragment = new CouponsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void getCouponsByStatus(CouponsBean results) {

    }

    @Override
    public void showAllCoupons(CouponsBean results) {
        // An empty list hides the RecyclerView and shows the ll_no layout instead; the adapter's
        // data is replaced only when there is at least one coupon.
        if (results.getData().size() > 0) {
            rv_coupons.setVisibility(View.VISIBLE);
            ll_no.setVisibility(View.GONE);
            mAdapter.setData(results.getData());
        } else {
            rv_coupons.setVisibility(View.GONE);
            ll_no.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public MyCouponsPresenter createPresenter() {
        return new MyCouponsPresenter();
    }
}
