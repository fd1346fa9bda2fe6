/*
 * Builds a bottom-sheet picker entirely in code: a title, one row per account and a cancel row,
 * all inside a scrollable white panel with rounded top corners. Picking a row dismisses the sheet
 * and then passes that account to onSelect, while cancel only dismisses. The accounts list is read
 * once in onCreate, so later changes to it are not shown.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.dalsalor.yiyuan.bean.voucher.SmallAccountBean
import com.norteria.kapaiougdt00.R

/**
 * 底部小号选择框：列出 [accounts]（当前默认小号高亮），点一项即关闭并回调 [onSelect]。
 * dialog_select_account 布局没有子视图，列表在代码里搭建。
 */
class SelectAccountDialog(
    context: Context,
    private val accounts: ArrayList<SmallAccountBean>,
    private val onSelect: (SmallAccountBean) -> Unit,
) : Dialog(context, R.style.customDialog_1) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        // Converts dp to pixels and truncates; at density 2.75, 16 dp becomes 44 px.
        fun dp(v: Int) = (v * density).toInt()

        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        list.addView(TextView(context).apply {
            text = "选择小号"
            textSize = 16f
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#333333"))
            setPadding(0, dp(16), 0, dp(12))
        })
        accounts.forEach { account ->
            val chosen = account.select || account.defaultFlag == 1
            list.addView(TextView(context).apply {
                text = account.nickName.ifEmpty { account.account }
                textSize = 15f
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor(if (chosen) "#FF6A00" else "#333333"))
                setPadding(dp(16), dp(14), dp(16), dp(14))
                setOnClickListener {
                    dismiss()
                    onSelect(account)
                }
            })
        }
        list.addView(TextView(context).apply {
            text = "取消"
            textSize = 15f
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#999999"))
            setPadding(0, dp(14), 0, dp(18))
            setOnClickListener { dismiss() }
        })

        val root = ScrollView(context).apply {
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                val r = dp(12).toFloat()
                // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the two top corners are rounded.
                cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
            }
            addView(list)
        }
        setContentView(root)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            // The window background is transparent, so only the panel's rounded white background
            // is visible.
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.attributes = it.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
