/*
 * Binds a RecyclerView list of the user's own games, recommended games, prompt rows, a title row
 * and a more button, with each row kind chosen by MyItemType from BaseMyItemAdapter.
 * createViewHolder inflates one view binding per type, and onBindViewHolder branches on the holder
 * class to fill that row from the main or sub item at the position, set its margins and route its
 * clicks to the GameActionListener. Main rows look up or build a DownloadEntity, override its
 * status when the package is installed, and pass it to the download button, while H5 games get a
 * separate button. When allItemsAreMain() holds, main rows are spread across the parent width only
 * after attach and layout, through one-shot listeners.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.base.H5GameInfo
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.databinding.ItemMoreGameBinding
import com.dalsalor.yiyuan.databinding.ItemMyGameBinding
import com.dalsalor.yiyuan.databinding.ItemMyGamePromptBinding
import com.dalsalor.yiyuan.databinding.ItemRecommendGameBinding
import com.dalsalor.yiyuan.databinding.ItemRecommentGameTitleBinding
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt

/**
 * Main items and sub items share the same GameInfoResult.DataBean type. Row kinds, positions and
 * the mainItems and subItems lists come from BaseMyItemAdapter.
 */
class MyGameAdapter(private val listener: GameActionListener): BaseMyItemAdapter<GameInfoResult.DataBean, GameInfoResult.DataBean>() {

    /**
     * Every callback receives this adapter, so one listener can serve several MyGameAdapter
     * instances and tell them apart.
     */
    interface GameActionListener {
        fun onMainItemClick(gameInfo: GameInfoResult.DataBean, adapter: MyGameAdapter)
        fun onRecommendItemClick(gameInfo: GameInfoResult.DataBean, adapter: MyGameAdapter)
        fun onMoreClick(adapter: MyGameAdapter)
    }

    /**
     * The when expression has no else branch, so it covers every MyItemType value. The four prompt
     * types share one layout and differ only in what onBindViewHolder sets.
     */
    override fun createViewHolder(viewGroup: ViewGroup, itemType: MyItemType): RecyclerView.ViewHolder = when (itemType) {
        MyItemType.TYPE_MAIN_ITEM -> {
            val binding = ItemMyGameBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            MainItemViewHolder(binding)
        }

        MyItemType.TYPE_SUB_ITEM -> {
            val binding = ItemRecommendGameBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            RecommendGameViewHolder(binding)
        }

        MyItemType.TYPE_ALL_ITEM_EMPTY_PROMPT,
        MyItemType.TYPE_MAIN_ITEM_EMPTY_PROMPT,
        MyItemType.TYPE_LOGOUT_MAIN_ITEM_EMPTY_PROMPT,
        MyItemType.TYPE_LOGOUT_ALL_ITEM_EMPTY_PROMPT -> {
            val binding = ItemMyGamePromptBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            PromptViewHolder(binding)
        }

        MyItemType.TYPE_SUB_ITEM_TITLE -> {
            val binding = ItemRecommentGameTitleBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            TitleViewHolder(binding)
        }

        MyItemType.TYPE_SUB_MORE -> {
            val binding = ItemMoreGameBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            MoreViewHolder(binding)
        }
    }

    /**
     * These are converted from dp once at construction, before any bind runs, so binding does no
     * conversion for them. All are 4dp except the 0dp top margin for the main-empty prompt.
     */
    private val mainTopMargin = DimensionUtils.intDpToPx(4)
    private val subTopMargin = DimensionUtils.intDpToPx(4)
    private val moreTopMargin = DimensionUtils.intDpToPx(4)
    private val promptTopMargin = DimensionUtils.intDpToPx(4)
    private val mainEmptyTopMargin = DimensionUtils.intDpToPx(0)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context

        // This index is compared below with 0 and with the last index of mainItems or subItems to
        // give the first and last rows in a section their edge margins.
        val typeIndex = getTypeIndex(position)

        if (holder is MainItemViewHolder) {
            // If no main item exists at this position, the row is left exactly as it was last
            // bound.
            val gameInfo = getMainItem(position) ?: return

            // The top margin is written on every bind because holders are recycled from other
            // positions.
            holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = mainTopMargin
            }

            // In spread mode the row's own width and its parent's width are both needed, so each
            // branch below waits, one listener at a time, until the view is attached, then laid
            // out, and then until the parent is laid out.
            if (allItemsAreMain()) {
                // Spread four items evenly across the parent's width once both are laid out
                if (ViewCompat.isAttachedToWindow(holder.binding.root)) {
                    if (ViewCompat.isLaidOut(holder.binding.root) && !holder.binding.root.isLayoutRequested) {
                        val parent = holder.binding.root.parent as? View
                        if (parent != null) {
                            if (ViewCompat.isLaidOut(parent) && !parent.isLayoutRequested) {
                                // The parent width is split between four item widths and eight
                                // side margins. For example, a 1080px parent and 200px items give
                                // (1080 − 800) / 8 = 35px per side, so each slot is 270px. Items
                                // wider than a quarter of the parent give a negative margin that
                                // is truncated toward zero.
                                val margin = (parent.width - holder.binding.root.width * 4) / 8
                                holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                    marginStart = margin
                                    marginEnd = margin
                                }
                            } else {
                                // The row is measured but the parent is not, so the margin is
                                // computed from the parent's width after its next layout.
                                parent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                    override fun onLayoutChange(
                                        v: View,
                                        left: Int,
                                        top: Int,
                                        right: Int,
                                        bottom: Int,
                                        oldLeft: Int,
                                        oldTop: Int,
                                        oldRight: Int,
                                        oldBottom: Int
                                    ) {
                                        // The listener removes itself before doing anything else,
                                        // so it runs once. Without this it would fire on every
                                        // later layout and pile up on views that are reused.
                                        v.removeOnLayoutChangeListener(this)
                                        val margin = (v.width - holder.binding.root.width * 4) / 8
                                        holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                            marginStart = margin
                                            marginEnd = margin
                                        }
                                    }
                                })
                            }
                        }
                    } else {
                        // The row is not laid out yet, so its width is unknown. Once it lays out,
                        // the parent check above is repeated.
                        holder.binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                v.removeOnLayoutChangeListener(this)
                                // The row may have been detached or removed by the time this
                                // fires. With no parent View there is no width to split, so the
                                // margins are left as they were.
                                val parent = holder.binding.root.parent as? View ?: return
                                if (ViewCompat.isLaidOut(parent) && !parent.isLayoutRequested) {
                                    val margin = (parent.width - holder.binding.root.width * 4) / 8
                                    holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                        marginStart = margin
                                        marginEnd = margin
                                    }
                                } else {
                                    parent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                        override fun onLayoutChange(
                                            v: View,
                                            left: Int,
                                            top: Int,
                                            right: Int,
                                            bottom: Int,
                                            oldLeft: Int,
                                            oldTop: Int,
                                            oldRight: Int,
                                            oldBottom: Int
                                        ) {
                                            v.removeOnLayoutChangeListener(this)
                                            val margin = (v.width - holder.binding.root.width * 4) / 8
                                            holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                                marginStart = margin
                                                marginEnd = margin
                                            }
                                        }
                                    })
                                }
                            }
                        })
                    }
                } else {
                    // Before attach, no width can be trusted, so the whole layout check waits
                    // until the row reaches a window. The branches inside repeat the attached path
                    // above and use the attached view v.
                    holder.binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // This is a one-shot listener, removed on the first attach. If the row
                            // never attaches, it stays registered.
                            holder.binding.root.removeOnAttachStateChangeListener(this)
                            if (ViewCompat.isLaidOut(v) && !v.isLayoutRequested) {
                                val parent = v.parent as? View ?: return
                                if (ViewCompat.isLaidOut(parent) && !parent.isLayoutRequested) {
                                    val margin = (parent.width - v.width * 4) / 8
                                    v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                        marginStart = margin
                                        marginEnd = margin
                                    }
                                } else {
                                    parent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                        override fun onLayoutChange(
                                            parentView: View,
                                            left: Int,
                                            top: Int,
                                            right: Int,
                                            bottom: Int,
                                            oldLeft: Int,
                                            oldTop: Int,
                                            oldRight: Int,
                                            oldBottom: Int
                                        ) {
                                            parentView.removeOnLayoutChangeListener(this)
                                            // The width comes from parentView, the view whose
                                            // layout fired, while v is the row captured from the
                                            // attach callback.
                                            val margin = (parentView.width - v.width * 4) / 8
                                            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                                marginStart = margin
                                                marginEnd = margin
                                            }
                                        }
                                    })
                                }
                            } else {
                                v.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                    override fun onLayoutChange(
                                        v: View,
                                        left: Int,
                                        top: Int,
                                        right: Int,
                                        bottom: Int,
                                        oldLeft: Int,
                                        oldTop: Int,
                                        oldRight: Int,
                                        oldBottom: Int
                                    ) {
                                        v.removeOnLayoutChangeListener(this)
                                        val parent = v.parent as? View ?: return
                                        if (ViewCompat.isLaidOut(parent) && !parent.isLayoutRequested) {
                                            val margin = (parent.width - v.width * 4) / 8
                                            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                                marginStart = margin
                                                marginEnd = margin
                                            }
                                        } else {
                                            parent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                                override fun onLayoutChange(
                                                    parentView: View,
                                                    left: Int,
                                                    top: Int,
                                                    right: Int,
                                                    bottom: Int,
                                                    oldLeft: Int,
                                                    oldTop: Int,
                                                    oldRight: Int,
                                                    oldBottom: Int
                                                ) {
                                                    parentView.removeOnLayoutChangeListener(this)
                                                    val margin = (parentView.width - v.width * 4) / 8
                                                    v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                                        marginStart = margin
                                                        marginEnd = margin
                                                    }
                                                }
                                            })
                                        }
                                    }
                                })
                            }
                        }

                        // Detach is ignored, so a pending attach listener survives a detach and
                        // still runs on the next attach.
                        override fun onViewDetachedFromWindow(v: View) {

                        }
                    })


                }
            } else {
                // Outside spread mode, rows sit in a strip with 6dp before the first row, 4dp
                // between rows and 14dp after the last. With three main items, index 0 gets start
                // 6/end 4, index 1 gets 0/4 and index 2 gets 0/14.
                holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = if (typeIndex == 0) DimensionExt.dpToPx(6) else 0
                    marginEnd = if (typeIndex < mainItems.size - 1) DimensionExt.dpToPx(4) else DimensionExt.dpToPx(14)
                }

            }

            // A failed icon load hides the image, while a success or cancel shows it again. This
            // undoes a GONE state left over from an earlier failed load on the same recycled
            // holder.
            holder.binding.ivIcon.load(gameInfo.gameIcon) {
                listener(
                    onStart = {},
                    onCancel = { holder.binding.ivIcon.visibility = View.VISIBLE },
                    onError = { _, _ -> holder.binding.ivIcon.visibility = View.GONE },
                    onSuccess = { _, _ -> holder.binding.ivIcon.visibility = View.VISIBLE }
                )
            }

            // The label shows gameNamePrefix, not the full gameName.
            holder.binding.name.text = gameInfo.gameNamePrefix



            // Exactly one of the two buttons is visible. Both are still bound below whatever
            // isH5Game says.
            holder.binding.btnH5Game.isVisible = gameInfo.isH5Game
            holder.binding.btnDownload.isVisible = !gameInfo.isH5Game

            val downloadManager = DownloadEntityManager.getInstance(context)

            // A stored record for this gameId is used when the manager has one. Otherwise an
            // in-memory entity is built from the game's own fields with status 0.
            val downloadEntity: DownloadEntity = downloadManager.findByGameId(gameInfo.gameId) ?: DownloadEntity().apply {
                gameId = gameInfo.gameId
                url = gameInfo.downloadUrl
                icon = gameInfo.gameIcon
                status = 0
                gameName = gameInfo.gameName
                gameNamePrefix = gameInfo.gameNamePrefix
                gameNameSuffix = gameInfo.gameNameSuffix
                status = 0
                packageName = gameInfo.packageName
                md5 = gameInfo.md5code
            }

            val packageName = gameInfo.packageName
            // This is true only when packageName is non-null and non-empty and
            // AppUtils.isPackageAvailable reports it. A null or empty name counts as not
            // installed.
            val installed = packageName?.takeIf { it.isNotEmpty() }?.let { AppUtils.isPackageAvailable(it) } ?: false

            // An installed package forces status 3 no matter what was stored. Otherwise the stored
            // status, or 0 for a newly built entity, is kept. The entity object itself is changed,
            // not a copy made here.
            downloadEntity.status = if (installed) 3 else downloadEntity.status

            // The download button gets the entity just resolved, so its state follows the
            // installed check above.
            holder.binding.btnDownload.bind(
                downloadEntity,
                TrackData.create().withDefaults(),
                0,
                null
            )

            // The H5 button gets its state and tracking labels first, then its game data in
            // bindGame. Both calls run even when this button is hidden.
            holder.binding.btnH5Game.updateState(
                gameInfo.status,
                gameInfo.reserve,
                gameInfo.reserveStatus,
                TrackData.create("个人中心", "我的游戏"),
                "个人中心"
            )
            // miniGame is converted with toInt() before it is passed to bindGame.
            holder.binding.btnH5Game.bindGame(
                null,
                H5GameInfo(gameInfo.gameId, gameInfo.gameName, gameInfo.gameIcon),
                gameInfo.miniGame.toInt(),
                gameInfo.h5url,
                gameInfo.miniGameAppid,
                gameInfo.gameScreens
            )

            // The lambda captures this bind's gameInfo, and the next bind replaces it. A recycled
            // row therefore always reports the game it currently shows.
            holder.binding.root.setOnClickListener { listener.onMainItemClick(gameInfo, this) }

        } else if (holder is RecommendGameViewHolder) {
            // Sub rows read from the sub-item list. As with main rows, a missing item leaves the
            // row as it was.
            val gameInfo = getSubItem(position) ?: return

            // The strip of recommended rows has 14dp before the first row, 4dp between rows and
            // 14dp after the last, plus a fixed top margin. With two sub items, index 0 gets start
            // 14/end 4 and index 1 gets start 0/end 14.
            holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = if (typeIndex == 0) DimensionUtils.intDpToPx(14) else 0
                marginEnd = if (typeIndex < subItems.size - 1) {
                    DimensionUtils.intDpToPx(4)
                } else {
                    DimensionUtils.intDpToPx(14)
                }
                topMargin = subTopMargin
            }

            holder.binding.ivIcon.load(gameInfo.gameIcon)

            holder.binding.name.text = gameInfo.gameNamePrefix
            // Only the first tag is shown. An empty tagList gives null, which leaves the TextView
            // empty.
            holder.binding.tags.text = gameInfo.tagList.firstOrNull()

            holder.binding.root.setOnClickListener { listener.onRecommendItemClick(gameInfo, this) }

        } else if (holder is PromptViewHolder) {
            // All four prompt types share this holder, so the type is read again here to decide
            // the top margin, the secondary text, the width and the description.
            val itemType = getItemType(position)
            holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = if (itemType == MyItemType.TYPE_MAIN_ITEM_EMPTY_PROMPT) mainEmptyTopMargin else promptTopMargin
            }
            // The second description line is shown only for the main-empty prompt and is hidden on
            // the other three.
            holder.binding.tvDesc2.isVisible = itemType == MyItemType.TYPE_MAIN_ITEM_EMPTY_PROMPT
            when (itemType) {
                MyItemType.TYPE_ALL_ITEM_EMPTY_PROMPT -> {
                    // The two ALL prompt types fill the parent width, while the two MAIN prompt
                    // types use a fixed width of 170dp. The LOGOUT types share one description
                    // text and the other two share another.
                    holder.binding.root.updateLayoutParams {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    holder.binding.description.text = "无在玩游戏"
                }

                MyItemType.TYPE_MAIN_ITEM_EMPTY_PROMPT -> {
                    holder.binding.root.updateLayoutParams {
                        width = DimensionUtils.intDpToPxWithContext(170, (context))
                    }
                    holder.binding.description.text = "无在玩游戏"
                }

                MyItemType.TYPE_LOGOUT_MAIN_ITEM_EMPTY_PROMPT -> {
                    holder.binding.root.updateLayoutParams {
                        width = DimensionUtils.intDpToPxWithContext(170, (context))
                    }
                    holder.binding.description.text = "登录查看我的游戏"
                }

                MyItemType.TYPE_LOGOUT_ALL_ITEM_EMPTY_PROMPT -> {
                    holder.binding.root.updateLayoutParams {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    holder.binding.description.text = "登录查看我的游戏"
                }

                else -> {}
            }
        } else if (holder is MoreViewHolder) {
            // The more row gets a fixed 23dp end margin and no start margin. It binds no item
            // data, only the click that calls onMoreClick.
            holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginEnd = DimensionUtils.intDpToPx(23)
                topMargin = moreTopMargin
            }
            holder.binding.root.setOnClickListener { listener.onMoreClick(this) }
        }
    }

    class MainItemViewHolder(val binding: ItemMyGameBinding) : RecyclerView.ViewHolder(binding.root)

    class RecommendGameViewHolder(val binding: ItemRecommendGameBinding) : RecyclerView.ViewHolder(binding.root)

    class PromptViewHolder(val binding: ItemMyGamePromptBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Title rows keep no binding, and onBindViewHolder has no branch for them, so they show only
     * what their layout inflates.
     */
    class TitleViewHolder(binding: ItemRecommentGameTitleBinding) : RecyclerView.ViewHolder(binding.root)

    class MoreViewHolder(val binding: ItemMoreGameBinding) : RecyclerView.ViewHolder(binding.root)
}
