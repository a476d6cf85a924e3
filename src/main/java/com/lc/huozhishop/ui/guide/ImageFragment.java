/*
 * Builds one guide page from its index argument. The index picks the image from GUIDE_IMAGES, and
 * only the last index shows the enter button. That button opens the home screen for a logged-in
 * user or the login screen otherwise, then finishes the hosting activity.
 */
package com.lc.huozhishop.ui.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.ui.login.LoginActivity;
import com.lc.huozhishop.utils.UserUtils;

/**
 * 引导页的一页：一张引导图，最后一页带"立即体验"按钮
 */
public class ImageFragment extends Fragment {

    /**
     * Array order is page order. The index must stay between 0 and length minus one, or
     * onCreateView throws ArrayIndexOutOfBoundsException; with four images, index 3 is the last
     * page.
     */
    private static final int[] GUIDE_IMAGES = {R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3, R.mipmap.guide_4};

    public static ImageFragment newInstance(int index) {
        Bundle args = new Bundle();
        // Kept in the arguments Bundle, so the index survives when the system recreates the
        // fragment.
        args.putInt("index", index);
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_image, container, false);
        // Arguments are only set by newInstance, so the fragment must be created through it.
        int index = getArguments().getInt("index");
        ImageView ivGuide = view.findViewById(R.id.iv_guide);
        ivGuide.setImageResource(GUIDE_IMAGES[index]);
        //最后一页显示进入按钮
        if (index == GUIDE_IMAGES.length - 1) {
            TextView tvEnter = view.findViewById(R.id.tv_guide_enter);
            tvEnter.setVisibility(View.VISIBLE);
            tvEnter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goNextPage();
                }
            });
        }
        return view;
    }

    //跳转到登录页或者主页
    private void goNextPage() {
        if (UserUtils.getInstance().isLogin()) {
            AppManager.get().startActivity(new Intent(getActivity(), HomeActivity.class));
        } else {
            AppManager.get().startActivity(new Intent(getActivity(), LoginActivity.class));
        }
        // Finishing the guide activity after the start means back from the next screen does not
        // return to the guide.
        getActivity().finish();
    }
}
