/*
 * Opens a screen that only shows its inflated layout; no data is loaded and no views are wired,
 * since both setup hooks are empty.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.ActComplaintsReportBinding

class ComplaintsReportActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ComplaintsReportActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is not stored, so its views cannot be reached after onCreate.
        ActComplaintsReportBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun initData() {
    }

    override fun initViewProperty() {
    }
}
