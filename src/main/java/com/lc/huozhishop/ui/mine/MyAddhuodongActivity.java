/*
 * Plain screen that sets activity_my_addhuodong as its content and has no other logic.
 */
package com.lc.huozhishop.ui.mine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lc.huozhishop.R;

public class MyAddhuodongActivity extends AppCompatActivity {
    @Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_addhuodong);
}
}
