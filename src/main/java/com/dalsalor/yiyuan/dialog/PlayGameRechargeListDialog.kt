/*
 * Full-screen dialog that shows recharge games in a three-column grid. It starts from the first
 * page it is given and appends later pages from getGameList whenever the adapter asks for more.
 * games is the one list the adapter reads, so loadMode appends to it and then notifies the
 * inserted range. Both close controls dismiss the dialog through throttled listeners.
 */
package com.dalsalor.yiyuan.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import callback.OnLoadMoreListener
import com.dalsalor.yiyuan.bean.game.GameRechargeBean
import com.dalsalor.yiyuan.bean.game.PlayGameRechargeBean
import com.dalsalor.yiyuan.databinding.DialogRechargeGameListBinding
import com.dalsalor.yiyuan.main.user.adapter.PlayGameRechargeAdapter
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import kotlinx.coroutines.launch

class PlayGameRechargeListDialog(
    private val context: AppCompatActivity,
    private val firstGameList: PlayGameRechargeBean,
    val getGameList: suspend (page: Int) -> PlayGameRechargeBean?
) : BaseFullScreenDialog<DialogRechargeGameListBinding>(context) {

    /**
     * Starts at 1 because firstGameList counts as page 1.
     */
    private var page = 1
    private var games = ArrayList<GameRechargeBean>().apply { addAll(firstGameList.dataPage.result) }

    private val adapter: PlayGameRechargeAdapter by lazy { PlayGameRechargeAdapter(games) }

    override fun createBinding(): DialogRechargeGameListBinding {
        return DialogRechargeGameListBinding.inflate(layoutInflater)
    }

    private fun loadMode() {
        // Runs in the activity's lifecycleScope, so the request is cancelled when the activity is
        // destroyed, not when the dialog is dismissed.
        context.lifecycleScope.launch {
            // page is incremented before the request and stays incremented if the call returns
            // null or an empty page.
            val gameList = getGameList(++page) ?: return@launch
            if (gameList.dataPage.result.isEmpty()) return@launch
            // Takes the server's page number, so the counter follows the response.
            page = gameList.dataPage.pageNo
            val startPosition = games.size
            games.addAll(gameList.dataPage.result)
            // With 12 games shown and 9 returned, positions 12 to 20 are inserted.
            adapter.notifyItemRangeInserted(startPosition, gameList.dataPage.result.size)
            // Passes true once the returned pageNo reaches totalPages.
            adapter.setLoadError(gameList.dataPage.pageNo >= gameList.dataPage.totalPages)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setCanceledOnTouchOutside(false)
        binding.tvKnow.setOnClickListener(PlayGameRechargeTextClickListener(binding.tvKnow, 800, this))
        binding.ivClose.setOnClickListener(PlayGameRechargeImageClickListener(binding.ivClose, 800, this))

        val layoutParams = binding.rvGameList.layoutParams
        // More than 6 games means more than two rows of 3, so the list gets a fixed 296dp height;
        // otherwise the layout's height is kept.
        if (games.size > 6){
            layoutParams.height = DimensionExt.dpToPx(296, context)
            binding.rvGameList.layoutParams = layoutParams
        }
        binding.rvGameList.layoutManager = GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (position == 0) return 1
                    // 列表末尾类型为100的附加条目占满整行
                    return if (position == games.size) {
                        if (adapter.getItemViewType(position) == 100) {
                            3
                        }else{
                            1
                        }
                    }else{
                        1
                    }
                }
            }
        }

        binding.rvGameList.adapter = adapter
        adapter.setLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Compares against totalPages from the first response only.
                if (page < firstGameList.dataPage.totalPages) {
                    loadMode()
                }
            }
        })
        // Same check as in loadMode, applied to the first page.
        adapter.setLoadError(firstGameList.dataPage.pageNo >= firstGameList.dataPage.totalPages)
    }
}
