/*
 * Shows a fixed page of card rules. onCreate inflates the binding, sets it as content and calls
 * initView. initView sizes the top spacer to the status bar height, fills the text view with the
 * rule text, makes the back button finish the activity and makes the title open
 * UnSupportGameDialog with 0. The data and view hooks from BaseActivity are left empty, so all
 * setup runs from initView.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.base.clickWithTrigger
import com.dalsalor.yiyuan.databinding.MoneyCardRuleActivityBinding
import com.dalsalor.yiyuan.dialog.UnSupportGameDialog
import com.dalsalor.yiyuan.utils.StatusBarUtils
import com.growingio.android.sdk.autoburry.VdsAgent

class MoneyCardRuleActivity : BaseActivity() {
    companion object {
        fun start(act: Activity) {
            val intent = Intent(act, MoneyCardRuleActivity::class.java)
            act.startActivity(intent)
        }
    }

    /**
     * Assigned first thing in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: MoneyCardRuleActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflating before super.onCreate means the binding already exists while the base class
        // runs its own creation.
        mBinding = MoneyCardRuleActivityBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initView()
    }

    override fun initData() {

    }

    override fun initViewProperty() {

    }

    fun initView() {
        // 将标题栏top修改为statusbar的高度
        StatusBarUtils.setLightStatusBar(this, false)
        adjustNavTopHeight()

        // The rules are held as escaped Unicode in one literal, with blank lines (double newlines)
        // separating six numbered paragraphs, so adding or changing a rule means editing this
        // string.
        mBinding.tvContent.text = "1\uff64\u7701\u94b1\u5361\u6709\u6548\u671f\u4ece\u5f00\u901a\u5f53\u65e5\u8d77\u7b97\uff0c\u91cd\u590d\u8d2d\u4e70\u7701\u94b1\u5361\u4ec5\u53ef\u53e0\u52a0\u6709\u6548\u671f\u65f6\u957f\u30021\u5143=10\u5e73\u53f0\u5e01\n\n2\uff64\u5728\u7701\u94b1\u5361\u6709\u6548\u671f\u5185\u6bcf\u65e5\u53ef\u9886\u53d650\u5e73\u53f0\u5e01\uff0c\u91cd\u590d\u8d2d\u5361\u4e0d\u53e0\u52a0\u6bcf\u65e5\u9886\u53d6\u6b21\u6570\uff0c\u6bcf\u65e5\u8fd4\u8fd8\u7684\u5e73\u53f0\u5e01\u9700\u5f53\u5929\u9886\u53d6\u3002\u672a\u53ca\u65f6\u9886\u53d6\u7684\u5e73\u53f0\u5e01\uff0c\u53ef\u4f7f\u7528\u8865\u7b7e\u5361\u8fdb\u884c\u8865\u9886\uff0c\u8865\u98861\u6b21\u53ef\u83b7\u5f9750\u5e73\u53f0\u5e01\u3002\n\n3\uff64\u5728\u7701\u94b1\u5361\u6709\u6548\u671f\u5185\uff0c\u7528\u6237\u53ef\u4f7f\u7528\u8865\u7b7e\u5361\u8865\u9886\u8fc7\u53bb7\u65e5\u672a\u53ca\u65f6\u9886\u53d6\u7684\u5e73\u53f0\u5e01\u3002\u5982\u8fc7\u53bb7\u65e5\u5185\u7701\u94b1\u5361\u6709\u6548\u671f\u4e2d\u65ad\uff0c\u5219\u4ee5\u91cd\u65b0\u8d2d\u5361\u65e5\u4e3a\u53ef\u8865\u7b7e\u8d77\u70b9\u3002\n\n4\uff64\u7528\u6237\u53ef\u4f7f\u7528\u79ef\u5206\u6362\u8d2d\u8865\u7b7e\u5361\uff0c\u6bcf\u4e2a\u8d26\u53f7\u6bcf\u81ea\u7136\u6708\u9650\u8d2d4\u5f20\u3002\u6240\u6709\u8865\u7b7e\u5361\u4ec5\u53ef\u5728\u83b7\u5f97\u7684\u5f53\u4e2a\u81ea\u7136\u6708\u5185\u4f7f\u7528\uff0c\u903e\u671f\u5931\u6548\u4e0d\u505a\u8865\u53d1\uff0c\u8bf7\u53ca\u65f6\u4f7f\u7528\u3002\n\n5\uff64\u7701\u94b1\u5361\u4e3a\u865a\u62df\u5546\u54c1\uff0c\u8bf7\u6839\u636e\u9700\u6c42\u8d2d\u4e70\uff0c\u552e\u51fa\u5c06\u4e0d\u4e88\u9000\u6b3e\u3002\u5e94\u90e8\u5206\u6e38\u620f\u5382\u5546\u8981\u6c42\uff0c\u4ee5\u4e0b\u6e38\u620f\u4e0d\u652f\u6301\u4f7f\u7528\u5e73\u53f0\u5e01\u3002\n\n6\uff64\u90e8\u5206\u6e38\u620f\u5382\u5546\u56e0\u8fd0\u8425\u8ba1\u5212\u8c03\u6574\uff0c\u4f1a\u51fa\u73b0\u4e2d\u9014\u53d8\u66f4\u5bf9\u7701\u94b1\u5361\u7684\u652f\u6301\uff0c\u5e73\u53f0\u5c06\u4e0d\u5b9a\u671f\u66f4\u65b0\u201c\u4e0d\u652f\u6301\u6e38\u620f\u201d\u5217\u8868\u3002\n\n"
        mBinding.ivBack.setOnClickListener {
            // Reports the click to the analytics agent before closing the page.
            VdsAgent.lambdaOnClick(it)
            finish()
        }
        // The title, not a separate button, is the tap target for the unsupported-games dialog,
        // and the 0 is passed through unchanged.
        mBinding.tvTitle.clickWithTrigger(800) {
            UnSupportGameDialog.show(this, 0)
        }

    }

    // 设置标题栏的高度
    fun adjustNavTopHeight(){
        val statusBarHeight = BTApp.getStatusBarHeight(this)
        val params = mBinding.vNavTop.layoutParams
        params.height = statusBarHeight
        // Reassigning layoutParams, rather than only changing its height field, makes the view
        // request a new layout so the new height takes effect.
        mBinding.vNavTop.layoutParams = params
    }
}
