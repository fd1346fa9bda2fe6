/*
 * Shows a community article in a bottom sheet 80% of the window high, which back presses and
 * outside taps do not close; the close button dismisses it. newInstance stores the article id and
 * optional track data in the arguments. onViewCreated reads them back and embeds a
 * CommunityDetailFragment in the sheet's container.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.dalsalor.yiyuan.databinding.DialogCommunityDetailBinding
import com.dalsalor.yiyuan.main.community.fragment.CommunityDetailFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CommunityDetailDialog : BottomSheetDialogFragment() {
    private lateinit var _binding: DialogCommunityDetailBinding

    private val binding get() = _binding


    companion object {
        fun newInstance(
            articleId: String,
            trackData: TrackData?,
        ): BottomSheetDialogFragment {
            val bundle = Bundle().apply {
                putString("key_article_Id", articleId)
                putParcelable("key_track_data", trackData)
            }
            return CommunityDetailDialog().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogCommunityDetailBinding.inflate(inflater, container, false).also { _binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 调整高度屏幕的80%
        dialog?.window?.decorView?.apply {
            // The decor view's height is only known after layout. If it has not been laid out yet,
            // the resize waits for the first layout change, then removes its listener so it runs
            // once. For example, a 2000 px decor gives a 1600 px sheet.
            if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                        view.layoutParams = view.layoutParams.also { it.height = (v.height * 0.8).toInt() }
                    }
                })
            } else {
                view.layoutParams = view.layoutParams.also { it.height = (height * 0.8).toInt() }
            }
        }

        (view.parent as View).background = ColorDrawable()
        // The parent's empty ColorDrawable draws nothing. The sheet opens fully expanded, skips
        // the collapsed state when hiding, and cannot be dragged, so it cannot be swiped away.
        BottomSheetBehavior.from(view.parent as View).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            isDraggable = false
        }

        binding.btnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        arguments?.let {
            // Without an article id, this return leaves onViewCreated itself, since let is inline,
            // and no content fragment is added.
            val articleId = it.getString("key_article_Id") ?: return

            val trackData = arguments?.getParcelable<TrackData>("key_track_data")

            // commitNowAllowingStateLoss adds the fragment synchronously and does not throw if the
            // state was already saved.
            childFragmentManager.beginTransaction().add(
                binding.fragmentContainer.id,
                CommunityDetailFragment.newInstance(articleId, false, trackData),
                null
            ).commitNowAllowingStateLoss()
        }
    }
}
