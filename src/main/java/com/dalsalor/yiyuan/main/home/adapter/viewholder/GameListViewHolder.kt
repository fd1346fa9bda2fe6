/*
 * Shows one home-feed card: an optional title above a vertical game list in its own nested
 * RecyclerView. bind passes the card's data to the shared item adapter, installs a new vertical
 * layout manager, and picks the background mode from the adapter's hasHeaderCard result.
 * setBackgroundStyle either paints the whole list white, or leaves it transparent and adds a
 * decoration that draws white card shapes behind the visible rows, using two lazily built paints.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemRecomGameListBinding
import com.dalsalor.yiyuan.main.home.adapter.RecomGameListItemAdapter
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

import kotlin.math.max

class GameListViewHolder(var binding: ItemRecomGameListBinding):RecyclerView.ViewHolder(binding.root) {

    /**
     * Reassigned on every bind to the adapter last given to this holder.
     */
    var adapter: RecomGameListItemAdapter? = null
    var recyclerView = binding.rvList

    init {
        // Runs once per holder at construction, so rows snap into place after a fling and bind
        // never attaches the helper again.
        LinearSnapHelper().attachToRecyclerView(recyclerView)
    }
    var title: TextView = binding.tvTitle

    /**
     * White anti-aliased fill shared by every card shape the decoration draws; it is built on
     * first use.
     */
    private val paint by lazy {
        Paint().run {
            style = Paint.Style.FILL
            color = Color.WHITE
            isAntiAlias = true
            this
        }
    }

    fun setBackgroundStyle(isWhite:Boolean){

        // Drops decorations left by an earlier bind of this recycled holder before the branch
        // below decides whether to add one.
        if (recyclerView.getItemDecorationCount() > 0) {
            for (i in 0..<recyclerView.getItemDecorationCount()) {
                recyclerView.removeItemDecorationAt(i)

            }
        }
        // When isWhite is false, the list gets a plain white background and no decoration.
        if(!isWhite) {
            recyclerView.setBackgroundColor(ResExpFun.getColorById(R.color.white))
            return
        }

        val radius = ResExpFun.getDimension(R.dimen.home_card_radius)
        // Transparent here so that only the shapes drawn by the decoration show as white.
        recyclerView.setBackgroundColor(ResExpFun.getColorById(R.color.transparent))
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                if (parent.getChildCount() < 1) {
                    return
                }

                // Nothing is drawn while the list has no adapter.
                parent.getAdapter() ?: return
                val cardRadius = radius

                // The first visible child gets a white shape with a square top and rounded bottom
                // corners sized by home_card_radius.
                val topChild = parent.getChildAt(0)
                if (topChild != null) {
                    val bounds = RectF(
                        topChild.getLeft().toFloat(),
                        topChild.getTop().toFloat(),
                        topChild.getRight().toFloat(),
                        topChild.getBottom().toFloat()
                    )


                    val path = Path()
                    path.moveTo(bounds.left, bounds.top)
                    path.lineTo(bounds.left, bounds.bottom - cardRadius)
                    path.arcTo(
                        RectF(
                            bounds.left,
                            bounds.bottom - 2 * cardRadius,
                            bounds.left + 2 * cardRadius,
                            bounds.bottom
                        ),
                        90f,
                        90f,
                        false
                    )
                    path.lineTo(bounds.left + cardRadius, bounds.bottom)
                    path.lineTo(bounds.right - cardRadius, bounds.bottom)
                    path.arcTo(
                        RectF(
                            bounds.right - 2 * cardRadius,
                            bounds.bottom - 2 * cardRadius,
                            bounds.right,
                            bounds.bottom
                        ),
                        0f,
                        90f,
                        false
                    )
                    path.lineTo(bounds.right, bounds.bottom - cardRadius)
                    path.lineTo(bounds.right, bounds.top)
                    path.lineTo(bounds.left, bounds.top)
                    path.close()


                    canvas.drawPath(path, paint)
                }

                // Example: with four visible children and a 60 px second child ending at 200, the
                // bottom becomes 200 + 60 × 2 = 320. The rounded rectangle then covers the second
                // child and the two after it, assuming equal row heights.
                val tailChild: View? = parent.getChildAt(1)
                if (tailChild != null) {

                    // 将其余条目合并为一个圆角背景，并在顶部画一条虚线分隔

                    val bounds = RectF(
                        tailChild.getLeft().toFloat(),
                        tailChild.getTop().toFloat(),
                        tailChild.getRight().toFloat(),
                        (tailChild.getBottom() + tailChild.getHeight() * max(
                            parent.getChildCount() - 2,
                            0
                        )).toFloat()
                    )
                    canvas.drawRoundRect(bounds, cardRadius, cardRadius, paint)
                    // The separator runs along the top edge of the second child, inset by the
                    // radius at both ends, from 1 px above that edge to 1 px below it.
                    canvas.drawLine(
                        tailChild.getLeft() + cardRadius,
                        tailChild.getTop() - 1f,
                        tailChild.getRight() - cardRadius,
                        tailChild.getTop() + 1f,
                        dashPaint
                    )
                }
            }
        })
    }

    /**
     * A grey 2 px stroke broken into 8 dp dashes and 6 dp gaps; it is built the first time the
     * decoration draws a separator.
     */
    private val dashPaint by lazy {
        Paint().run {
            style = Paint.Style.FILL_AND_STROKE
            color = ResExpFun.getColorById(R.color.color_FFE1E1E5)
            strokeWidth = 2f
            pathEffect = DashPathEffect(
                floatArrayOf(
                    DimensionExt.dpToPx(8).toFloat(),
                    DimensionExt.dpToPx(6).toFloat()
                ), 0f
            )
            this
        }
    }

    fun bind(data: RecommendResultBean,adapter: RecomGameListItemAdapter){

        val context = itemView.context
        val gameLists = data.cardGameList
        this.adapter = adapter
        // Stops the inner list from dispatching nested scrolls to an enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false)

        // Turns off change animations so that updated items are not cross-faded; the cast throws
        // if the animator is not a SimpleItemAnimator.
        val itemAnimator = recyclerView.getItemAnimator()
        (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)

        adapter.updateDataWithSource(gameLists,data.keyId,data.pic,data)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        val hasTitle = !TextUtils.isEmpty(data.title)
        // Runs after updateDataWithSource, so hasHeaderCard is read once the adapter has been
        // given this card's list.
        setBackgroundStyle(adapter.hasHeaderCard())

        adapter.updateData(gameLists,data)

        // TextUtils.isEmpty treats null and "" alike, so a missing title hides the view, and GONE
        // frees its space.
        if(hasTitle) {
            title.visibility = View.VISIBLE
            title.text = data.title
        }else{
            title.visibility = View.GONE
        }



    }

}
