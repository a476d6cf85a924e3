/*
 * Shows the fixed activity_my_growth_value layout, with no data loading or event handling of its
 * own.
 */
package com.lc.huozhishop.ui.vip;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lc.huozhishop.R;

public class MyGrowthValueActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_growth_value);
    }
}
