/*
 * Fills an OrderLayout or OrderDirectionLayout with tag views built from a list of
 * GameTagListBean. It clears the layout first and caps how many tags appear. Each add method walks
 * the list from the start and adds views in list order. Types 5 and 7 are built by
 * createLabelView, and every other type by createTagView. Both builders inflate a binding with no
 * parent, give it wrap-content width and the label_tag_height dimension as height, bind the bean
 * and then apply a style function. One shared, lazily created instance is exposed through
 * instance.
 */
package com.dalsalor.yiyuan.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dalsalor.common.view.OrderDirectionLayout
import com.dalsalor.common.view.OrderLayout
import com.dalsalor.yiyuan.bean.main.GameTagListBean
import com.dalsalor.yiyuan.databinding.ItemLabelNormalBinding
import com.dalsalor.yiyuan.databinding.NewLabelLayoutBinding
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R
import imageloader.loadImage
import theme.applyLabelNormalStyle
import theme.applyNewLabelStyle
import kotlin.LazyThreadSafetyMode

/**
 * des: 新tag view adapter
 */
class NewTagBindingAdapter {

    /**
     * 标签视图
     */
    private fun createLabelView(context: Context, tagBean: GameTagListBean): View {
        // With a null parent and attachToParent false, the inflated root has no layout params of
        // its own, so they are set here before the caller adds it to the layout.
        val tagBinding = NewLabelLayoutBinding.inflate(LayoutInflater.from(context), null, false)
        tagBinding.root.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ResExpFun.getDimensionPixelSize(R.dimen.label_tag_height, context)
        )
        tagBinding.tag = tagBean
        // An image load for labelIcon is started only when the bean has a non-empty icon;
        // otherwise the icon view is left as inflated.
        if (StringUtils.isNotEmpty(tagBean.icon)) {
            tagBinding.labelIcon.loadImage(tagBean.icon, false)
        }
        applyNewLabelStyle(tagBinding)
        return tagBinding.root
    }

    /**
     * 普通标签
     */
    private fun createTagView(context: Context, tagBean: GameTagListBean): View {
        val tagBinding = ItemLabelNormalBinding.inflate(LayoutInflater.from(context), null, false)
        tagBinding.root.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ResExpFun.getDimensionPixelSize(R.dimen.label_tag_height, context)
        )
        tagBinding.tag = tagBean
        applyLabelNormalStyle(tagBinding)
        return tagBinding.root
    }

    /**
     * 添加标签，单行只加1个
     */
    fun addTags(labelLayout: OrderLayout?, tags: MutableList<GameTagListBean>?, isSingleLine: Boolean) {
        if (labelLayout != null && tags != null) {
            labelLayout.removeAllViews()
            // Single-line mode shows at most 1 tag, otherwise at most 2. For example, 4 tags with
            // isSingleLine false add only tags[0] and tags[1]. Because all views are removed
            // first, binding again replaces the tags instead of appending to them.
            val maxCount = if (isSingleLine) 1 else 2
            for (index in tags.indices) {
                if (index >= maxCount) {
                    break
                }
                val tagBean = tags[index]
                // Types 5 and 7 get the label view with an icon; type 6 and any other value,
                // including unknown ones, get the plain tag view.
                when (tagBean.type) {
                    5 -> {
                        labelLayout.addView(createLabelView(labelLayout.context, tagBean))
                    }
                    6 -> {
                        labelLayout.addView(createTagView(labelLayout.context, tagBean))
                    }
                    7 -> {
                        labelLayout.addView(createLabelView(labelLayout.context, tagBean))
                    }
                    else -> {
                        labelLayout.addView(createTagView(labelLayout.context, tagBean))
                    }
                }
            }
        }
    }

    /**
     * 添加标签，最多添加lineSize个，lineSize不大于0时添加2个
     * @param labelLayout OrderLayout?
     * @param tags MutableList<GameTagListBean>?
     * @param lineSize Int 最多添加的个数
     */
    fun addTagsLimited(labelLayout: OrderLayout?, tags: MutableList<GameTagListBean>?, lineSize: Int, marginTop: Int = 0, marginBottom: Int = 0) {
        // A null layout or a null list leaves the layout untouched, while an empty list clears it
        // and adds nothing.
        if (labelLayout != null && tags != null) {
            labelLayout.removeAllViews()
            // A lineSize of 0 or less falls back to 2. For example, lineSize 3 with 5 tags adds
            // tags 0 to 2.
            val maxCount = if (lineSize <= 0) {
                2
            } else {
                lineSize
            }
            for (index in tags.indices) {
                if (index >= maxCount) {
                    break
                }
                val tagBean = tags[index]
                when (tagBean.type) {
                    5 -> {
                        labelLayout.addView(createLabelView(labelLayout.context, tagBean))
                    }
                    6 -> {
                        labelLayout.addView(createTagView(labelLayout.context, tagBean))
                    }
                    7 -> {
                        labelLayout.addView(createLabelView(labelLayout.context, tagBean))
                    }
                    else -> {
                        labelLayout.addView(createTagView(labelLayout.context, tagBean))
                    }
                }
            }
        }
    }

    /**
     * 添加标签，单行只加1个
     * @param labelLayout OrderDirectionLayout?
     * @param tags MutableList<GameTagListBean>?
     * @param isSingleLine Boolean 是否单行模式
     */
    fun addTags(labelLayout: OrderDirectionLayout?, tags: MutableList<GameTagListBean>?, isSingleLine: Boolean) {
        // Same cap and type selection as the OrderLayout overload, for an OrderDirectionLayout
        // target.
        if (labelLayout != null && tags != null) {
            labelLayout.removeAllViews()
            val maxCount = if (isSingleLine) 1 else 2
            for (index in tags.indices) {
                if (index >= maxCount) {
                    break
                }
                val tagBean = tags[index]
                when (tagBean.type) {
                    5 -> {
                        labelLayout.addView(createLabelView(labelLayout.context, tagBean))
                    }
                    6 -> {
                        labelLayout.addView(createTagView(labelLayout.context, tagBean))
                    }
                    7 -> {
                        labelLayout.addView(createLabelView(labelLayout.context, tagBean))
                    }
                    else -> {
                        labelLayout.addView(createTagView(labelLayout.context, tagBean))
                    }
                }
            }
        }
    }

    companion object {

        /**
         * SYNCHRONIZED mode creates the instance only once, even if several threads first read
         * instance at the same time; the class has no fields, so every caller shares the same
         * behaviour.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NewTagBindingAdapter() }

        val instance: NewTagBindingAdapter
            get() = instanceLazy.value
    }
}
