/*
 * Shows a full-screen web page telling the user a game is unsupported. The companion show builds
 * the page URL from a type number, and the page can close the dialog through the JavaScript object
 * registered on the WebView, which then unregisters that object.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.os.Bundle
import android.view.WindowManager
import com.dalsalor.yiyuan.databinding.DialogUnSupportGameBinding
import com.dalsalor.yiyuan.main.web.JsApi
import webview.AcceptTypeParser

class UnSupportGameDialog(val activity: Activity, val url: String): BaseFullScreenDialog<DialogUnSupportGameBinding>(activity)  {
    override fun createBinding(): DialogUnSupportGameBinding {
        return DialogUnSupportGameBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.run {
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
        AcceptTypeParser.configure(binding.web)
        val unregister: JsApi = JsApi.addJavascriptObject(binding.web, activity,null)
        unregister.setCloseWeb{
            dismiss()
            unregister.unregister()
        }
        // Color 0 is fully transparent, leaving the WebView without an opaque background.
        binding.web.setBackgroundColor(0)
        binding.web.loadUrl(url)
    }

    companion object{
        fun show(activity: Activity, type: Int){
            // For type 2 the query ends in ?type=2.
            val url= "https://share.gamehub.example/notGame/modal?type=${type}"
            UnSupportGameDialog(activity, url).show()
        }
    }
}
