/*
 * Shows a bottom-anchored full-screen dialog that lists game tags in sections and has a close
 * button that dismisses it. Callers use showTags, which stores the click callback, shows the
 * dialog and then passes the tags to the adapter.
 */
package com.dalsalor.yiyuan.dialog.classify

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.databinding.DialogClassifyPagerAllTagBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.dialog.classify.adapter.ClassifyAllTagAdapter
import com.dalsalor.yiyuan.main.home.view.BottomDecoration
import com.dalsalor.yiyuan.utils.DimensionUtils
import theme.applyTheme

class ClassifyAllTagDialog(private val mContext: Context) : BaseFullScreenDialog<DialogClassifyPagerAllTagBinding>(mContext) {

    private var clickListener: ((GameTagBean) -> Unit)? = null

    /**
     * The adapter is built once, and its lambda reads clickListener only when a tag is tapped.
     * Each showTags call can therefore swap the callback without a new adapter, and a null
     * listener makes taps do nothing.
     */
    private var adapter = ClassifyAllTagAdapter(mContext) {
        clickListener?.invoke(it)
    }

    override fun getGravity() = Gravity.BOTTOM

    override fun useWindowAnimation() = true

    override fun createBinding() = DialogClassifyPagerAllTagBinding.inflate(LayoutInflater.from(mContext))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        getBinding().tagList.adapter = adapter
        getBinding().tagList.layoutManager = LinearLayoutManager(mContext)
        getBinding().tagList.addItemDecoration(
            BottomDecoration(
                DimensionUtils.dpToPx(mContext, 25)
            )
        )
        getBinding().closeImage.setOnClickListener {
            dismiss()
        }
        getBinding().applyTheme()
    }

    fun showTags(tags: List<GameTagBean>, clickListener: ((GameTagBean) -> Unit)?) {
        this.clickListener = clickListener
        show()
        adapter.submitTagList(tags)
    }

}
