/*
 * Shows a centered, wrap-content dialog whose title, body and button labels come from bean, while
 * type decides what the buttons do and which events are reported through GIOUtils. With type 1 the
 * goto button opens the shortcut setting page through ShortcutSettingPager, and when the fragment
 * resumes afterwards it asks listener to create the shortcut and closes. With type 2 it opens the
 * shortcut guide page in WebNormalActivity, and with type 3 it only closes. The
 * jumpShortCutPermissionPager flag carries state from the type 1 click to onResume.
 */
package com.norteria.webgame.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.norteria.webgame.R
import com.norteria.webgame.WebNormalActivity
import com.norteria.webgame.bean.ShortCutTipsDialogBean
import com.norteria.webgame.databinding.DialogShortcutTipsBinding
import com.norteria.webgame.domin.ShortcutListener
import com.norteria.webgame.helper.ShortcutSettingPager
import com.norteria.webgame.util.GIOUtils
import com.norteria.webgame.util.WebApiConstants
import com.norteria.webgame.util.WebConstants

/**
 * 弹窗
 */
class ShortcutTipsDialog(
    var bean: ShortCutTipsDialogBean, var listener: ShortcutListener,
    var type: Int
) : DialogFragment() {

    /**
     * Only the type 1 goto click sets this, and onResume consumes it, so the shortcut is created
     * once on return from the settings page and not on every resume.
     */
    private var jumpShortCutPermissionPager = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.shortcut_tips_styles)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Cleared on each view creation so that a flag left from an earlier view cannot trigger
        // onResume.
        jumpShortCutPermissionPager = false
        val binding = DialogShortcutTipsBinding.inflate(inflater)
        val mWindow: Window? = dialog?.window
        dialog?.window?.setGravity(Gravity.CENTER) //dialog弹出的位置
        val params = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.WRAP_CONTENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        mWindow?.attributes = params
        // Taps outside the dialog do not close it, so it is closed through its buttons instead.
        dialog?.setCanceledOnTouchOutside(false)
        initView(binding)
        return binding.root
    }

    private fun initView(binding: DialogShortcutTipsBinding) {
        binding.tvShortCutTitle.text = bean.title
        // Turns literal backslash-n pairs into real line breaks; for example "a\\nb" shows as two
        // lines. Null text, or text without the pair, is shown unchanged.
        binding.tvShortCutContent.text = bean.content.takeIf {
            !it.isNullOrEmpty() && it.contains("\\n")
        }
            ?.run { replace("\\n", "\n") } ?: bean.content
        binding.tvCancel.text = bean.cancel
        binding.tvGoto.text = bean.tvGoto
        // A null or empty label hides its button; the same rule applies to cancel below.
        if(TextUtils.isEmpty(bean.tvGoto)){
            binding.tvGoto.visibility = View.GONE
        }else{
            binding.tvGoto.visibility = View.VISIBLE
        }
        if(TextUtils.isEmpty(bean.cancel)){
            binding.tvCancel.visibility = View.GONE
        }else{
            binding.tvCancel.visibility = View.VISIBLE
        }
        // Cancel closes the dialog for every type, but only types 1 and 2 report a click event.
        binding.tvCancel.setOnClickListener {
            if (type == 1) {
                GIOUtils.getInstance().h5game_unopen_cancel_click(WebConstants.gameId, WebConstants.gameName)
            }else if(type == 2){
                GIOUtils.getInstance().h5game_desktop_failcancel_click(WebConstants.gameId, WebConstants.gameName)
            }
            dismiss()
        }

        binding.tvGoto.setOnClickListener {
            if (type == 1) {
                // The dialog stays open here; onResume closes it after the user comes back.
                ShortcutSettingPager.getInstance().jumper(context)
                jumpShortCutPermissionPager = true
                GIOUtils.getInstance().h5game_unopen_setup_click(WebConstants.gameId, WebConstants.gameName)
            } else if (type == 2) {
                // With no context attached, the click does nothing and the dialog stays open.
                context?.let {
                    val api = WebApiConstants.getShortCutGuideApi()
                    WebNormalActivity.jump(it, api)
                    GIOUtils.getInstance().h5game_desktop_addfail_click(WebConstants.gameId, WebConstants.gameName)
                    dismiss()
                }
            } else if (type == 3) {
                dismiss()
            }
        }

        // Reports the view event for types 1 and 2 each time the view is built.
        if (type == 1) {
            GIOUtils.getInstance().h5game_unopen_popup_view(WebConstants.gameId, WebConstants.gameName)
        }else if(type == 2){
            GIOUtils.getInstance().h5game_desktop_failpopup_view(WebConstants.gameId, WebConstants.gameName)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before dismiss, so a later resume cannot create the shortcut a
        // second time.
        if (jumpShortCutPermissionPager && type == 1) {
            listener.createShortcut()
            jumpShortCutPermissionPager = false
            dismiss()
        }
    }
}
