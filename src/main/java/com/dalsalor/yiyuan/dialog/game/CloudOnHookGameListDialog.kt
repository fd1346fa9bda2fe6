/*
 * Shows a bottom dialog fragment listing cloud games, filtered as the user types in a search box
 * by game name or its pinyin. gameList holds the full set, and filteredGames is the list the
 * adapter shows. Filtering rewrites filteredGames in place and then notifies the adapter. Tapping
 * a game reports it and closes the dialog only when canHook is 1. A ScrollWatcher started in
 * initView toggles the search button by scroll offset, and dismiss stops it.
 */
package com.dalsalor.yiyuan.dialog.game

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.cloud.CloudGameResult
import com.dalsalor.yiyuan.databinding.DialogCloudOnHookGameListBinding
import com.dalsalor.yiyuan.dialog.BaseDialogFragment
import com.dalsalor.yiyuan.dialog.game.adapter.CloudOnHookGameListAdapter
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.character.PinyinUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import com.dalsalor.yiyuan.utils.extension.setupLinearLayout
import input.ScrollWatcher
import keyboard.KeyboardHelper

class CloudOnHookGameListDialog(
    private val gameList: MutableList<CloudGameResult>,
    private val clickCallBack: (CloudGameResult) -> Unit
) : BaseDialogFragment<DialogCloudOnHookGameListBinding>() {
    private val topSpacing = DimensionExt.dpToPx(12)
    private val bottomSpacing = DimensionExt.dpToPx(16)
    private var scrollWatcher: ScrollWatcher? = null
    // 过滤后的游戏列表
    private val filteredGames = ArrayList(gameList)

    override fun initView() {
        // 点击外部取消
        mBinding?.root?.setOnClickListener {
            dismiss()
        }
        // 消费事件
        mBinding?.rootLayout?.setOnClickListener {  }
        mBinding?.run {
            // 设置 RecyclerView
            listView.setupLinearLayout()
            val adapter = CloudOnHookGameListAdapter(filteredGames) {
                // 不可挂机时不允许点击
                if (it.canHook == 1) {
                    clickCallBack.invoke(it)
                    dismiss()
                }
            }
            // position 为当前项的位置，itemCount 为列表项总数
            listView.addItemDecorationCallbacks { position, itemCount, outRect ->
                if (itemCount == 0) return@addItemDecorationCallbacks // 没有数据项时不处理

                // For three rows, row 0 gets 12dp above, row 1 gets 16dp above, and row 2 gets
                // 16dp above plus 12dp below. With a single row the first branch wins, so that row
                // gets only the 12dp top gap.
                when {
                    position == 0 -> {
                        // 第一项顶部增加额外间距
                        outRect.set(0, topSpacing, 0, 0)
                    }

                    position == itemCount - 1 -> {
                        // 最后一项底部增加间距
                        outRect.set(0, bottomSpacing, 0, topSpacing)
                    }

                    else -> {
                        // 其他项只添加顶部间距
                        outRect.set(0, bottomSpacing, 0, 0)
                    }
                }
            }

            listView.adapter = adapter

            // 设置搜索按钮点击事件
            searchButton.setOnClickListener {
                dismiss()
                GGSMD.reportCloudSwapCloseClick()
            }

            // 设置关闭按钮点击事件
            closeImage.setOnClickListener {
                // Setting empty text fires onTextChanged, which restores the full list and hides
                // this clear icon again.
                searchInput.setText("") // 清除文本
            }

            // 设置搜索文本变化监听
            searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    filterGames(s, adapter)
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            // 设置关闭文本点击事件
            closeText.setOnClickListener {
                // This only brings back the search button and hides the keyboard. Any typed filter
                // stays applied.
                searchButton.visibility = View.VISIBLE
                KeyboardHelper.hide(root)
                GGSMD.reportCloudIdleSwapSearchClick()
            }
        }

        setupScrollWatcher() // 设置滚动监听
        GGSMD.reportCloudIdleSwapGameView()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun createBinding(inflater: LayoutInflater): DialogCloudOnHookGameListBinding {
        return DialogCloudOnHookGameListBinding.inflate(inflater)
    }

    /**
     * 根据搜索文本过滤游戏列表
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun filterGames(s: CharSequence?, adapter: CloudOnHookGameListAdapter) {
        // A null or empty query restores every game and hides the clear icon. Otherwise a game
        // matches if its name contains the query with exact case, or its pinyin contains the query
        // ignoring case.
        if (s == null || StringUtils.isEmpty(s.toString())) {
            filteredGames.clear()
            filteredGames.addAll(gameList)
            adapter.notifyDataSetChanged()
            updateEmptyView(filteredGames.isEmpty())
            mBinding?.closeImage?.visibility = View.INVISIBLE
        } else {
            filteredGames.clear()
            // filterTo appends to the just-cleared list, so matches keep their order from
            // gameList.
            gameList.filterTo(filteredGames) {
                it.gameName.indexOf(s.toString(), 0, ignoreCase = false) != -1
                        || PinyinUtils.getPinyin(it.gameName).contains(s.toString(), ignoreCase = true)
            }
            mBinding?.closeImage?.visibility = View.VISIBLE
            updateEmptyView(filteredGames.isEmpty())
            adapter.notifyDataSetChanged()
        }
    }

    private fun updateEmptyView(show: Boolean) {
        mBinding?.emptyView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun setupScrollWatcher() {
        scrollWatcher = ScrollWatcher(requireActivity())
        scrollWatcher?.setOnScrollChangedListener { currentScrollY, oldScrollY ->
            if (currentScrollY > 50) { // 超过50像素时隐藏
                mBinding?.searchButton?.visibility = View.GONE
            } else {
                mBinding?.searchButton?.visibility = View.VISIBLE
            }
        }
        scrollWatcher?.start()
    }

    override fun dismiss() {
        // The listener is removed before the fragment closes, so it stops updating the search
        // button. If dismiss runs before initView, scrollWatcher is still null and this step is
        // skipped.
        scrollWatcher?.stop() // 移除滚动监听
        super.dismiss()
    }
}
