/*
 * Shows a centered prompt dialog whose title, body texts, two buttons and callbacks all come from
 * a nested Builder. The Builder collects settings through chained setters, and build() hands the
 * Builder itself to the dialog. The dialog keeps that reference and reads every value in onCreate,
 * so settings changed after build() but before the dialog is first shown still apply. Click
 * handlers read the listeners again at click time, and every dismiss runs the builder's dismiss
 * listener afterwards.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.dalsalor.yiyuan.databinding.DialogCommonBinding
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt.dpToPx
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

/**
 * 通用提示弹窗
 */

class CommonDialog(context: Context, private val builder: Builder) :
    BaseDialog<DialogCommonBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back-press and outside-touch cancelling both come from the Builder, where they default
        // to true.
        setCancelable(builder.isCancelable())
        setCanceledOnTouchOutside(builder.isCanceledOnTouchOutside())

        updateWindowLayout()
        binding.tvTitle.text = builder.getTitle()//标题
        binding.tvContent.text = builder.getContent()//详细内容
        binding.tvSubContent.text = builder.getSubContent()//次要内容
        binding.tvNegative.text = builder.getNegativeText()//取消按钮文案
        binding.tvPositive.text = builder.getPositiveText()//确认按钮文案
        //是否显示内容
        binding.tvContent.visibility = if (builder.getContent().isNullOrEmpty()) View.GONE else View.VISIBLE
        // Null and empty strings are treated alike: either one collapses the view with GONE, so it
        // takes no space.
        binding.tvSubContent.visibility = if (builder.getSubContent().isNullOrEmpty()) View.GONE else View.VISIBLE

        //隐藏按钮的判断
        var isHintAllButton = false //是否两个按钮都要隐藏

        // Only clearNegative leaves both the text and the listener null, since the init block and
        // setNegative always supply a listener; that pair is what hides the cancel button.
        if (builder.getNegativeText()==null && builder.getNegativeListener()==null) {
            binding.tvNegative.visibility = View.GONE
            isHintAllButton = true
        }

        if (builder.getPositiveText()==null && builder.getPositiveListener()==null) {
            //两个按钮都没设置函数，则隐藏两个按钮
            binding.tvPositive.visibility = View.GONE
            binding.tvPositive.visibility = if (isHintAllButton) View.GONE else View.VISIBLE
            binding.tvNegative.visibility = if (isHintAllButton) View.GONE else View.VISIBLE
        }

        // The default listeners already call dismiss, so the isShowing check stops a second
        // dismiss, which would run the dismiss listener twice.
        binding.tvNegative.setOnClickListener {
            builder.getNegativeListener()?.invoke(this)
            if (builder.isAutoDismiss() && isShowing) dismiss()
        }

        binding.tvPositive.setOnClickListener {
            builder.getPositiveListener()?.invoke(this)
            if (builder.isAutoDismiss() && isShowing) dismiss()
        }

        // Runs last, so anything it changes on the views overrides the texts and visibilities set
        // above.
        builder.getBindingListener()?.invoke(binding)

    }

    /**
     * The listener fires after the window is removed, on every call, so each extra dismiss call
     * triggers it again.
     */
    override fun dismiss() {
        super.dismiss()
        builder.getDismissListener()?.invoke()
    }

    fun updateWindowLayout() {
        val window = window
        val layoutParams = window?.attributes
        // The width is the screen width minus 80dp: on a 1080px screen at density 3, 80dp is
        // 240px, which gives an 840px-wide dialog.
        layoutParams?.width = DimensionUtils.getScreenWidth(context) - 80.dpToPx()
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams?.gravity = Gravity.CENTER
        window?.attributes = layoutParams
    }

    override fun createBinding(): DialogCommonBinding {
        return DialogCommonBinding.inflate(layoutInflater)
    }

    class Builder(private val context:Context){
        /**
         * Title and both button labels start from string resources, while content and subContent
         * start as null, so their views stay hidden unless they are set.
         */
        private var title:String = ResExpFun.getStringById(R.string.tip_common_tittle)
        private var content: String ? = null
        private var subContent: String ? = null
        private var cancelable = true  //是否可取消
        private var canceledOnTouchOutside = true //是否能点击外部
        private var autoDismiss = true
        private var dismissListener : (()->Unit)? = null
        private var bindingListener : ((binding:DialogCommonBinding) -> Unit) ? = null
        private var negativeText: String ? = ResExpFun.getStringById(R.string.cancel)
        private var negativeClickListener: (( dialog: CommonDialog ) -> Unit)? = null
        private var positiveText: String? =  ResExpFun.getStringById(R.string.confirm)
        private var positiveClickListener: ((dialog: CommonDialog) -> Unit)? = null

        /**
         * Gives both buttons a dismiss-only handler by default, so a builder with no setNegative
         * or setPositive calls still shows two working buttons.
         */
        init {
            negativeClickListener = {
                it.dismiss()
            }
            positiveClickListener = {
                it.dismiss()
            }
        }

        fun setTitle(title:String):Builder{
            this.title = title
            return this
        }

        fun setContent(content:String?):Builder{
            this.content = content
            return this
        }

        fun setSubContent(subContent:String?):Builder{
            this.subContent = subContent
            return this
        }


        fun setDismissListener(listener: () -> Unit):Builder{
            dismissListener = listener
            return this
        }

        /**
         * A custom listener replaces the dismiss-only default; the click handler still closes the
         * dialog afterwards while auto-dismiss is on.
         */
        fun setNegative(text:String,listener: (dialog: CommonDialog) -> Unit = { it.dismiss() }):Builder{
            this.negativeText = text
            this.negativeClickListener = listener
            return this
        }

        fun setPositive(text: String,listener: (dialog: CommonDialog) -> Unit = { it.dismiss() }):Builder{
            this.positiveText = text
            this.positiveClickListener = listener
            return this
        }

        /**
         * Nulls both the text and the listener, the exact pair onCreate checks to hide the cancel
         * button.
         */
        fun clearNegative ():Builder{
            negativeText = null
            negativeClickListener = null
            return this
        }

        /**
         * The new dialog keeps this Builder, not a copy of its values.
         */
        fun build():CommonDialog{
            return CommonDialog(context,this)
        }

        fun getTitle():String{
            return title
        }

        fun getContent():String?{
            return content
        }

        fun getSubContent():String?{
            return subContent
        }

        fun isCancelable():Boolean{
            return cancelable
        }

        fun isCanceledOnTouchOutside():Boolean{
            return canceledOnTouchOutside
        }

        fun isAutoDismiss():Boolean{
            return autoDismiss
        }

        fun getDismissListener():(()->Unit)?{
            return dismissListener
        }

        fun getBindingListener():((binding: DialogCommonBinding) -> Unit)?{
            return bindingListener
        }


        fun getNegativeText():String?{
            return negativeText
        }

        fun getNegativeListener():((dialog: CommonDialog) -> Unit)?{
            return negativeClickListener
        }

        fun getPositiveText():String?{
            return positiveText
        }

        fun getPositiveListener():((dialog: CommonDialog) -> Unit)?{
            return positiveClickListener
        }




    }
}
