/*
 * Shows a screen whose whole content is the activity_pinpaiguan layout, with no behavior beyond
 * inflating it.
 */
package com.lc.huozhishop.ui.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lc.huozhishop.R;

public class PinpaiguanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinpaiguan);
    }
}
