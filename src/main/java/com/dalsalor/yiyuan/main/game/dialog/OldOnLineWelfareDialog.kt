/*
 * Shows a bottom-anchored dialog that uses a window animation and lists pairs of title and value
 * strings through GameWelfareContentAdapter, built with the fixed type 1. Callers must set
 * welfareItems before the dialog is created, because onCreate reads it to build the adapter.
 */
package com.dalsalor.yiyuan.main.game.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.databinding.DialogGameInfoOldOnlineWelfareBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.main.game.adapter.GameWelfareContentAdapter
import com.dalsalor.yiyuan.main.game.view.MarginVerticalDecoration
import com.dalsalor.yiyuan.utils.DimensionUtils
import kotlin.Pair

/**
 * 遊戲詳情-老区&網別
 */
class OldOnLineWelfareDialog(context: Context): BaseFullScreenDialog<DialogGameInfoOldOnlineWelfareBinding>(context) {

    /**
     * Read by setupRecyclerView during onCreate; showing the dialog before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var welfareItems:ArrayList<Pair<String, String>>
    override fun createBinding(): DialogGameInfoOldOnlineWelfareBinding =
        DialogGameInfoOldOnlineWelfareBinding.inflate(layoutInflater)

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun useWindowAnimation() = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        val gameWelfareAdapter = GameWelfareContentAdapter(oldOnlineType, welfareItems)
        binding.syncTriggersLive.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = gameWelfareAdapter
            // Turning nested scrolling off keeps this list out of nested scroll handling with its
            // parent.
            isNestedScrollingEnabled = false
            // The three spacing values, 10, 17 and 17 dp, are converted to pixels for the current
            // screen density before being handed to the decoration.
            addItemDecoration(
                MarginVerticalDecoration(
                    DimensionUtils.dpToPx(context, 10),
                    DimensionUtils.dpToPx(context, 17),
                    DimensionUtils.dpToPx(context, 17)
                )
            )
        }
    }

    companion object {
        private const val oldOnlineType = 1
    }
}
