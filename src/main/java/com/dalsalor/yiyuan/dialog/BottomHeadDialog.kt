/*
 * Bottom-anchored, full-width picker dialog whose layout reports taps as an index through
 * ClickListener. For index 1 the photo permission is checked, and for index 2 the storage check
 * runs; if that check fails, the click returns early, so the dialog stays open and onItemClick is
 * not called. Every other index, and any index whose check passes, is forwarded to onItemClick,
 * after which the dialog dismisses.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.yiyuan.databinding.DialogBottomheadBinding
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.norteria.kapaiougdt00.R

class BottomHeadDialog(var activity: AppCompatActivity, var onItemClick: (Int)->Unit) : Dialog(activity, R.style.customDialog_1) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            // The decor view padding is cleared so the content reaches both screen edges.
            decorView.setPadding(0, 0, 0, 0)
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = lp
        }
        val maskBinding= DialogBottomheadBinding.inflate(LayoutInflater.from(activity))
        setContentView(maskBinding.root)
        maskBinding.setHandler(object : ClickListener {
            override fun click(index: Int) {
                // onItemClick is non-null, so this block always runs; the returns inside it leave
                // click entirely and also skip dismiss.
                onItemClick?.run {
                    if (index == 1){
                        if (!FlavorsUtil.checkPhotoPermission(activity)){
                            return
                        }
                    }

                    if (index == 2){
                        if (!FlavorsUtil.ensureStorageOrPrompt(activity, true)){
                            return
                        }
                    }
                    onItemClick(index)
                }
                dismiss()
            }
        })
    }

    interface ClickListener {
        fun click(index: Int)
    }

}
