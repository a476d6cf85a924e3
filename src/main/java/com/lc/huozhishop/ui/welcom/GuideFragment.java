package com.lc.huozhishop.ui.welcom;

import com.lc.huozhishop.base.BaseFragment;

public class GuideFragment extends BaseFragment {
    @Override
    protected int getFragmentLayoutId() {
        // 0: no layout; BaseMvpFragment then makes no view.
        return 0;
    }
}
