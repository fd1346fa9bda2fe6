/*
 * Shows a full-screen alert as a DialogFragment whose title, body, button labels and callbacks
 * come from constructor arguments. showWhenResume waits for the activity to be resumed before
 * adding it. onCreateView inflates the binding that onViewCreated then fills, hiding the title
 * block when the title is empty; each button runs its callback and then dismisses.
 */
package com.dalsalor.yiyuan.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.databinding.DialogCommonAlertBinding
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.growingio.android.sdk.autoburry.VdsAgent

/**
 *
 * 特化的通用弹窗
 */
class CommonAlertDialog(
    private val title: String? = null,
    private val content: String? =null,
    private val positiveText:String? = null,
    private val negativeText: String? = null,
    private val onPositive: (()->Unit)? = null,
    private val onNegative: (()->Unit)? = null
    ) : DialogFragment(){

    /**
     * Set in onCreateView and read in onViewCreated; reading it earlier throws.
     */
    private lateinit var binding: DialogCommonAlertBinding

    /**
     * 当在 activity 处于resume状态时才显示弹窗
     */
    fun showWhenResume(activity: FragmentActivity){
        // If the activity is destroyed before it resumes, lifecycleScope is cancelled and the
        // dialog is never shown.
        activity.lifecycleScope.launchWhenResumed {
            val supportFragmentManager = activity.supportFragmentManager
            show(supportFragmentManager,null)
            VdsAgent.showDialogFragment(this@CommonAlertDialog, supportFragmentManager, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every constructor parameter has a default, so a fragment recreated by the system gets
        // nulls for text and callbacks; a restored instance closes itself instead of showing empty
        // content.
        if(savedInstanceState != null) dismiss()
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCommonAlertBinding.inflate(inflater,container,false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.run {
            // A ColorDrawable with no color is transparent, so only the inflated layout is drawn
            // over the full-screen window.
            setBackgroundDrawable(ColorDrawable())
            //清除初始状态下dialog默认的透明状态栏
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        }

        val hasTitle = !title.isNullOrEmpty()

        binding.tvTitle.visibility = if(hasTitle) View.VISIBLE else View.GONE
        VdsAgent.onSetViewVisibility(binding.tvTitle, binding.tvTitle.visibility)
        binding.gap1.visibility = if(hasTitle) View.VISIBLE else View.GONE
        VdsAgent.onSetViewVisibility(binding.gap1, binding.gap1.visibility)
        // Example: a null or empty title hides tvTitle and gap1 and sets gap2 to 24 dp; a title
        // keeps them and uses 16 dp.
        binding.gap2.layoutParams = binding.gap2.layoutParams.apply { height = DimensionUtils.intDpToPx(if(hasTitle) 16 else 24) }

        binding.tvTitle.text = title
        binding.content = content
        binding.negativeText = negativeText
        binding.positiveText = positiveText

        // titleView acts as the negative action: onNegative runs, if given, and the dialog is
        // dismissed after it.
        binding.titleView.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            onNegative?.invoke()
            dismiss()
        }
        binding.confirmView.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            onPositive?.invoke()
            dismiss()
        }
    }
}
