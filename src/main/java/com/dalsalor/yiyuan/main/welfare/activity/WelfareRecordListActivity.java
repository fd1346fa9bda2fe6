/*
 * An empty screen that only inflates its binding; initData and initViewProperty do nothing.
 */
package com.dalsalor.yiyuan.main.welfare.activity;

import android.os.Bundle;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.databinding.ActivityWelfareRecordListBinding;

public class WelfareRecordListActivity extends BaseActivity {

    public ActivityWelfareRecordListBinding binding;

    @Override
    public void initData() {

    }

    @Override
    public void initViewProperty() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so binding exists while the base class
        // initialises.
        binding = ActivityWelfareRecordListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }
}
