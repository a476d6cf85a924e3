package com.lc.huozhishop.ui.welcom;

import com.lc.huozhishop.base.BaseFragment;

public class GuideFragment extends BaseFragment {
    @Override
    protected int getFragmentLayoutId() {
        // Returns 0 instead of a layout resource id.
        return 0;
    }
}
