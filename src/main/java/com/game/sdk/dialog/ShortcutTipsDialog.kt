/*
 * Shows a centered shortcut tip dialog whose texts come from a ShortCutTipsDialogBean and whose
 * "goto" button acts according to type. Type 1 opens the shortcut permission settings, type 2
 * opens a guide web page, and type 3 just closes the dialog. For type 1, the goto click sets a
 * flag, and when the fragment resumes after the user returns, onResume asks the listener to create
 * the shortcut and then dismisses. Types 1 and 2 also report the popup view and each button click.
 */
package com.game.sdk.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.game.sdk.R
import com.game.sdk.bean.ShortCutTipsDialogBean
import com.game.sdk.databinding.DialogShortcutTipsBinding
import com.game.sdk.obvinex.helper.GGSMDHelper
import com.game.sdk.obvinex.listener.ShortcutListener
import com.game.sdk.helper.shortcut.ShortcutSettingPager
import com.game.sdk.utils.WebApiConstants

class ShortcutTipsDialog constructor(
    var bean: ShortCutTipsDialogBean,
    var listener: ShortcutListener,
    var type: Int
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.shortcut_tips_styles)
    }

    /**
     * This flag is true only between a type-1 goto click and the next onResume. It is reset in
     * onCreateView so that a rebuilt view starts with no pending shortcut request.
     */
    private var jumpShortCutPermissionPager: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        jumpShortCutPermissionPager = false
        val binding = DialogShortcutTipsBinding.inflate(inflater)
        // The window wraps its content and ignores outside taps, but the back key can still cancel
        // the dialog because cancelability is left unchanged.
        dialog?.window?.setGravity(Gravity.CENTER)
        val win = dialog?.window
        val params = win?.attributes
        params?.width = WindowManager.LayoutParams.WRAP_CONTENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        win?.attributes = params
        dialog?.setCanceledOnTouchOutside(false)
        initView(binding)
        return binding.root
    }

    private fun initView(binding: DialogShortcutTipsBinding) {
        binding.tvShortCutTitle.text = bean.title
        var content = bean.content
        if (!TextUtils.isEmpty(content)) {
            // The bean text may contain a literal backslash followed by n. For example, "a\\nb"
            // becomes "a" and "b" on two lines.
            if (content.contains("\\n")) {
                content = content.replace("\\n", "\n")
            }
        }
        binding.tvShortCutContent.text = content
        binding.tvCancel.text = bean.cancel
        binding.tvGoto.text = bean.tvGoto
        // An empty label hides its button, so the bean alone decides whether one button, both, or
        // neither is shown.
        if (TextUtils.isEmpty(bean.tvGoto)) {
            binding.tvGoto.visibility = View.GONE
        } else {
            binding.tvGoto.visibility = View.VISIBLE
        }

        if (TextUtils.isEmpty(bean.cancel)) {
            binding.tvCancel.visibility = View.GONE
        } else {
            binding.tvCancel.visibility = View.VISIBLE
        }
        binding.tvCancel.setOnClickListener {
            // Cancel is reported only for types 1 and 2, but it closes the dialog for every type.
            if (type == 1) {
                GGSMDHelper.reportWithGame("gio_unopen_cancel_click")
            } else if (type == 2) {
                GGSMDHelper.reportWithGame("gio_desktop_failcancel_click")
            }
            dismiss()
        }
        binding.tvGoto.setOnClickListener {
            if (type == 1) {
                // For type 1 the dialog stays open here; onResume closes it after the user comes
                // back from settings.
                ShortcutSettingPager.getInstance().jumper(context)
                jumpShortCutPermissionPager = true
                GGSMDHelper.reportWithGame("gio_unopen_setup_click")

            } else if (type == 2) {
                context?.apply {
                    GGSMDHelper.reportWithGame("gio_desktop_addfail_click")
                    val url = WebApiConstants.getShortCutGuideApi()
                    // For type 2 the guide page opens on top, and this dialog is left open.
                    MiniWebNormalDialog.openDialog(this, url)
                }
            } else if (type == 3) {
                dismiss()
            }
        }

        if (type == 1) {
            GGSMDHelper.reportWithGame("gio_unopen_popup_view")
        } else if (type == 2) {
            GGSMDHelper.reportWithGame("gio_desktop_failpopup_view")
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before dismissing, so a later resume does not call createShortcut a
        // second time.
        if (jumpShortCutPermissionPager && type == 1) {
            listener.createShortcut()
            jumpShortCutPermissionPager = false
            dismiss()
        }
    }


}
