/*
 * Hosts a one-page ViewPager holding a ClassifyTagFragment and passes launch extras on to that
 * fragment. start and startWithTagId put the source name, and optionally a tag id, into the
 * intent. initViewProperty inflates the layout and sizes the header background. initData then
 * builds the pager and reports the page view. After a posted delay it finds the fragment and hands
 * it the source type and tag id.
 */
package com.dalsalor.yiyuan.main.classify

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.ActivityClassifyBinding
import com.dalsalor.yiyuan.main.category.fragment.ClassifyTagFragment
import com.dalsalor.yiyuan.main.home.adapter.ClassifyTagFragmentAdapter
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.StatusBarUtils

class ClassifyActivity : BaseActivity() {
    lateinit var mBinding: ActivityClassifyBinding

    companion object {
        fun start(context: Context, sourceTypeName: String?) {
            val intent = Intent(context, ClassifyActivity::class.java).apply {
                if (context !is Activity) {
                    // Android needs a new task to start an activity from a non-Activity context,
                    // such as the application.
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                putExtra("source_type_name", sourceTypeName)
            }
            context.startActivity(intent)
        }

        fun startWithTagId(context: Context,tagId: Int,sourceName: String) {
            val intent = Intent(context, ClassifyActivity::class.java).apply {
                if (context !is Activity) {
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                putExtra("key_tag_id", tagId)
                putExtra("source_type_name", sourceName)
            }
            context.startActivity(intent)
        }
    }

    private val mSelectTagId by lazy {
        intent?.getIntExtra("key_tag_id", -1002)
    }

    /**
     * 获取 source_type_name 的值
     */
    private val mSourceTypeName: String by lazy {
        intent?.getStringExtra("source_type_name") ?: ""
    }

    override fun initViewProperty() {
        mBinding = ActivityClassifyBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        val statusBarHeight = StatusBarUtils.getStatusBarHeight()
        val minHeight = DimensionUtils.dpToPx(this, 10)
        // 状态栏高度不足 10dp 时按 10dp 处理
        val height = if (statusBarHeight < minHeight) minHeight else statusBarHeight
        mBinding.tabLayout.setBack(this)
        StatusBarUtils.setStatusBarMode(this, true)

        // The background takes the status bar height, floored at 10dp. For example, a 24px bar
        // with 10dp equal to 30px gives 30px.
        mBinding.backgroundView.layoutParams.height = height
    }

    override fun initData() {
        setupViewPager()
        reportPageOpen()
    }

    private fun setupViewPager() {
        // 设置 ViewPager 使用 Fragment 适配器
        mBinding.apply {
            viewPager.offscreenPageLimit = 1
            val fragmentClasses = listOf(ClassifyTagFragment::class.java)
            val fragmentTitles = arrayListOf("分类页")
            viewPager.adapter = ClassifyTagFragmentAdapter(
                supportFragmentManager,
                fragmentClasses,
                fragmentTitles
            )
            // This is deferred so the lookup runs after the pager has had a chance to add its
            // fragment. Run at once, the fragment manager may not hold it yet.
            mBinding.root.post {
                applyTagSelection()
            }
        }
    }

    override fun setStatusBarWite(): Boolean {
        return false
    }

    /**
     * Each read repeats the lookup, so applyTagSelection searches twice.
     */
    val tagFragment: ClassifyTagFragment? get() = findTagFragment()

    /**
     * Returns null unless the adapter is a ClassifyTagFragmentAdapter listing ClassifyTagFragment.
     * targetIndex only checks that the class is present. The result is the first added
     * ClassifyTagFragment, not the page at that index.
     */
    private fun findTagFragment(): ClassifyTagFragment? {
        val adapter = mBinding.viewPager.adapter ?: return null
        if (adapter !is ClassifyTagFragmentAdapter) return null
        val targetIndex =
            adapter.fragmentClasses.indexOfFirst { it == ClassifyTagFragment::class.java }
        if (targetIndex == -1) return null

        // 从已添加的 Fragment 中查找
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is ClassifyTagFragment) {
                return fragment
            }
        }
        // 未找到时返回 null
        return null
    }

    /**
     * 页面打开上报
     */
    private fun reportPageOpen() {
        AnalyticsEvents.reportClassifyHomepagePageview("分类", 1, mSourceTypeName)
    }

    /**
     * 根据携带的标签 ID 选中并通知分类页
     */
    private fun applyTagSelection() {
        // 设置 mSourceTypeName 到分类页
        tagFragment?.setSourceType(mSourceTypeName)
        // With an intent present, getIntExtra yields -1002 when no tag was passed. So a launch
        // through start still calls selectTag with -1002.
        mSelectTagId?.let { tagId ->
            tagFragment?.selectTag(tagId, true)
        }
    }

}
