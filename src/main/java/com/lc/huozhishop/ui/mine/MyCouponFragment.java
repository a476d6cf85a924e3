/*
 * Fragment that only inflates fragment_my_coupon. Passing false for attachToRoot leaves attaching
 * the view to the fragment framework.
 */
package com.lc.huozhishop.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lc.huozhishop.R;

/**
 * 我的优惠券界面
 */
public class MyCouponFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_coupon, container, false);
    }
}
