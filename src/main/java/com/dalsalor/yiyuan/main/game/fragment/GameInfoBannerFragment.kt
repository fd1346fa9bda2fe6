/*
 * Shows a game's publicity banner: a ViewPager of video and images built from GameDetailInfoVM
 * data, a row of small indicator bars, a background tint that follows the selected page, and a
 * pager height that changes with each page. Each non-null data emission builds a new
 * GameInfoBannerAdapter and IndicatorAdapter, replaces the previous page listener, and then calls
 * onPageSelected(0) directly. The page listener reports the view, moves the indicator, recolours
 * the background and launches a cancellable job that resizes the pager through expandAnim. An
 * item-event listener reports sound, fullscreen, screenshot and video-progress events, and opens
 * ImageReaderActivity for image clicks.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import coil.imageLoader
import coil.request.ImageRequest
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBannerBinding
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.main.game.adapter.GameInfoBannerAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.GameDetailInfoVM
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.norteria.kapaiougdt00.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlin.coroutines.resume

class GameInfoBannerFragment : Fragment() {
    private var _binding: FragmentGameInfoBannerBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has stored the inflated binding in
     * _binding.
     */
    private val binding get() = _binding!!

    /**
     * Holds one thin bar per banner page; only the bar at selectedPosition gets isSelected, so the
     * selector drawable marks the current page.
     */
    private class IndicatorAdapter(private val itemCount: Int) :
        RecyclerView.Adapter<IndicatorAdapter.IndicatorViewHolder>() {
        /**
         * Null means no bar is drawn as selected.
         */
        private var selectedPosition: Int? = null
        override fun getItemCount(): Int = itemCount

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): IndicatorViewHolder {
            val context = parent.context
            return IndicatorViewHolder(
                View(context).apply {
                    background = AppCompatResources.getDrawable(
                        context,
                        R.drawable.selector_game_info_banner_indicator
                    )
                    // Each bar is 16dp by 2dp; MarginLayoutParams are used so that
                    // onBindViewHolder can set a trailing margin.
                    layoutParams = ViewGroup.MarginLayoutParams(
                        DimensionUtils.dpToPx(context, 16),
                        DimensionUtils.dpToPx(context, 2),
                    )
                }
            )
        }

        override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
            holder.itemView.isSelected = position == selectedPosition
            val layoutParams = holder.itemView.layoutParams
            when (layoutParams) {
                is ViewGroup.MarginLayoutParams -> {
                    // Every bar except the last gets an 8dp gap after it; with 3 pages, bars 0 and
                    // 1 get 8dp and bar 2 gets 0.
                    layoutParams.marginEnd =
                        DimensionUtils.dpToPx(
                            holder.itemView.context,
                            if (position != itemCount - 1) 8 else 0,
                        )
                }
            }
        }

        /**
         * The old position and the new position are both rebound, so only one bar stays selected;
         * passing null clears the selection, and passing the current position rebinds it twice.
         */
        fun setSelectedPosition(position: Int?) {
            selectedPosition?.let {
                notifyItemChanged(it)
            }
            selectedPosition = position
            position?.let(::notifyItemChanged)
        }

        class IndicatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to the host activity, so this fragment reads the same data
        // instance as the activity.
        val gameInfoVM: GameDetailInfoVM by activityViewModels()
        // Runs in the view lifecycle scope, so collecting stops when the fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Keeps the listener from the previous emission so it can be removed; otherwise every
            // new emission would add another listener to the same ViewPager.
            var previousPageChangeListener: ViewPager.OnPageChangeListener? = null
            // asFlow turns the LiveData into a flow, and emissions whose data is null are dropped
            // before collect.
            gameInfoVM.data.asFlow().map { it.data }.filter { it != null }.collect { bean ->
                val videoColour = bean.videoColourPicture
                // Videos and images come from the publicity materials: the first type-0 material's
                // video, then every material's images.
                val materials = bean.publicityMaterialList ?: arrayListOf()
                // Images from all materials are flattened in order, so an index into imgColourList
                // matches the same index in imgs.
                val imgColourList = materials.flatMap { it.imgColourList }
                val imgs = imgColourList.map { it.img }
                // verticalMode loads the first image with Coil and is true when its width is at
                // most its height. For example, 1080x1920 gives true and 1920x1080 gives false. It
                // also falls back to true when there are no images, the load gives no drawable, or
                // the drawable is not a BitmapDrawable.
                val adapter = GameInfoBannerAdapter(
                    viewLifecycleOwner,
                    verticalMode = imgs.takeIf { it.isNotEmpty() }?.first()?.let { url ->
                        requireContext().imageLoader.execute(
                            ImageRequest.Builder(requireContext())
                                .data(url)
                                .build(),
                        ).drawable?.let { drawable ->
                            (drawable as? BitmapDrawable)?.let {
                                it.intrinsicWidth <= it.intrinsicHeight
                            }
                        }
                    } ?: true,
                    video = materials.firstOrNull { it.type == 0 }?.videoUrl,
                    headImg = videoColour?.img,
                    otherImg = imgs,
                )

                // One indicator bar is created per adapter page.
                val indicatorAdapter = IndicatorAdapter(adapter.count)
                val pageChangeListener = object : ViewPager.OnPageChangeListener {
                    // The first resize sets the height directly; later resizes animate it.
                    private var firstLayout = true
                    // Holds the resize currently running; it is cancelled on each new selection,
                    // and cancelling ends the animator at its end height.
                    private var pendingJob : Job? = null
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }

                    override fun onPageSelected(position: Int) {
                        // The page type maps to a report code: "1" for video, "2" for the head
                        // image, and "3" for other images of either orientation.
                        val type = adapter.getItemType(position)
                        val typeStr = when(type) {
                            GameInfoBannerAdapter.Type.VIDEO -> {
                                "1"
                            }

                            GameInfoBannerAdapter.Type.HEAD_IMG -> {
                                "2"
                            }

                            GameInfoBannerAdapter.Type.OTHER_IMG_VERTICAL, GameInfoBannerAdapter.Type.OTHER_IMG_HORIZONTAL -> {
                                "3"
                            }
                        }
                        GGSMD.reportPublicityMaterialsView(
                            typeStr,
                            bean.gameId,
                            bean.gameName
                        )

                        indicatorAdapter.setSelectedPosition(position)
                        // Video and head-image pages use videoColour's colour, and other images
                        // use the colour paired with getOtherImageIndex(position). The value is
                        // null when videoColour or the colour list is missing, and then the
                        // current tint is left unchanged.
                        val tuneColor: String? = when (adapter.getItemType(position)) {
                            GameInfoBannerAdapter.Type.VIDEO,
                            GameInfoBannerAdapter.Type.HEAD_IMG,
                                -> videoColour?.colour
                            GameInfoBannerAdapter.Type.OTHER_IMG_HORIZONTAL,
                            GameInfoBannerAdapter.Type.OTHER_IMG_VERTICAL,
                                -> imgColourList.map { it.colour }.takeIf { it.isNotEmpty() }?.get(
                                adapter.getOtherImageIndex(
                                    position
                                )
                            )
                        }
                        tuneColor?.let { tuneColorStr ->
                            val color = Color.parseColor(tuneColorStr)
                            requireView().setBackgroundColor(color)
                            binding.run {
                                // The top and bottom gradients fade from the page colour to
                                // transparent, blending the pager edges into the tinted
                                // background.
                                viewTopBlur.background = GradientDrawable(
                                    GradientDrawable.Orientation.TOP_BOTTOM,
                                    intArrayOf(
                                        color, Color.TRANSPARENT,
                                    ),
                                )
                                viewBottomBlur.background = GradientDrawable(
                                    GradientDrawable.Orientation.BOTTOM_TOP,
                                    intArrayOf(
                                        color, Color.TRANSPARENT,
                                    ),
                                )
                            }
                        }
                        pendingJob?.cancel()
                        // Launched in the fragment's lifecycleScope, and the job is replaced on
                        // each selection.
                        pendingJob = lifecycleScope.launch {
                            val size =adapter.getSize(position)
                            // The first selection comes from the direct onPageSelected(0) call
                            // below, so the initial height snaps into place; swipes after that
                            // animate from the pager's current height.
                            if (firstLayout) {
                                firstLayout = false
                                binding.viewPager.let {
                                    it.layoutParams = it.layoutParams.apply {
                                        height = size.height
                                    }
                                }
                            } else {
                                binding.viewPager.let {
                                    expandAnim(
                                        target = it,
                                        startHeight = binding.viewPager.height,
                                        endHeight = size.height,
                                    )
                                }
                            }
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                }
                binding.run {
                    viewPager.adapter = adapter
                    // Setting the limit to the page count keeps every page attached instead of
                    // recreating pages as the user swipes.
                    viewPager.offscreenPageLimit = adapter.count
                    // Removes the listener from the previous emission before adding this one, so
                    // only one listener reacts to page changes.
                    previousPageChangeListener?.let(viewPager::removeOnPageChangeListener)
                    viewPager.addOnPageChangeListener(pageChangeListener)
                    previousPageChangeListener = pageChangeListener
                    // indicator
                    lvIndicator.layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    lvIndicator.adapter = indicatorAdapter
                }
                // Called directly so that page 0 gets its report, indicator, tint and height
                // without a swipe.
                pageChangeListener.onPageSelected(0)
                indicatorAdapter.setSelectedPosition(0)
                adapter.onItemEventListener = (
                    object : GameInfoBannerAdapter.OnItemEventListener {
                        // These flags make each milestone report fire at most once per listener,
                        // which means once per data emission.
                        private var reached10kVideo = false
                        private var reachedDurationHalf = false
                        override fun onSoundClick() {
                            GGSMD.reportVideoSoundClick(bean.gameId, bean.gameName,"")
                        }

                        override fun onFullscreenClick() {
                            GGSMD.reportVideoFullScreenClick(bean.gameId, bean.gameName, "")
                        }

                        override fun onImageClick(url: String, position: Int) {
                            GGSMD.reportScreenshotsClick(bean.gameId,bean.gameName)
                            val i = position
                            ImageReaderActivity.startReader(requireActivity(), i, imgs)
                        }

                        override fun onProgressChanged(
                            position: Int,
                            duration: Int,
                        ) {
                            // Fires once, the first time the reported position reaches 10000.
                            if (position >= 10000 && !reached10kVideo) {
                                reached10kVideo = true
                                GGSMD.trackVideo10sPlay(bean.gameId, bean.gameName, "")
                            }
                            // Uses integer division: with a duration of 60000 it fires at 30000,
                            // and with a duration of 0 or 1 it fires on the first callback.
                            if (position >= duration / 2 && !reachedDurationHalf) {
                                GGSMD.trackVideoHalfHourPlay(bean.gameId, bean.gameName, "")
                                reachedDurationHalf = true
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Suspends until a 300 ms ValueAnimator has moved target's layout height from startHeight to
     * endHeight, writing each frame's value into its layoutParams.
     */
    private suspend fun expandAnim(target: View, startHeight: Int, endHeight: Int) =
        suspendCancellableCoroutine<Unit> { continuation ->
            val anim = ValueAnimator.ofInt(startHeight, endHeight).setDuration(300)
            // When the caller is cancelled, end() jumps the view to endHeight, so a cancelled
            // resize never leaves the pager at an in-between height.
            continuation.invokeOnCancellation { anim.end() }
            anim.addUpdateListener {
                // Reassigning layoutParams, not only changing the height field, makes the view lay
                // itself out again on each frame.
                target.layoutParams = target.layoutParams.apply {
                    height = it.animatedValue as Int
                }
            }
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // After cancellation, end() still calls onAnimationEnd; this check keeps the
                    // continuation from being resumed a second time.
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            anim.start()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored in _binding so that onViewCreated and the listeners can reach the
        // views.
        return FragmentGameInfoBannerBinding.inflate(inflater, container, false)
            .also { _binding = it }
            .root
    }
}
