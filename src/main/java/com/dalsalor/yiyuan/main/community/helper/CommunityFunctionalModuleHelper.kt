/*
 * Fills a post's action row with counts and selected states from a CommunityDetailBean, then
 * attaches one debounced listener to each of four tappable areas. Every listener follows the same
 * steps: compare the current time with the lastClickTime stored on its own view, drop the tap if
 * it falls inside the interval, otherwise stamp the new time, require login through
 * AppSessionHelper, and only then pass the bean to the matching BeanCallback method. Each listener
 * keeps the bean it was built with, so a new bean needs a fresh bind call.
 */
package com.dalsalor.yiyuan.main.community.helper

import android.view.View
import android.widget.Checkable
import androidx.core.view.isVisible
import com.dalsalor.yiyuan.base.lastClickTime
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.databinding.LayoutCommunityFunctionalModuleBinding
import com.dalsalor.yiyuan.utils.AppSessionHelper

object CommunityFunctionalModuleHelper {
    fun bind(
        binding: LayoutCommunityFunctionalModuleBinding,
        bean: CommunityDetailBean,
        callback: BeanCallback<CommunityDetailBean>,
    ) {
        binding.llFollowRoot.isVisible = true
        binding.firstIcon.isSelected = bean.collectStatus == 1
        binding.secondIcon.isSelected = bean.praiseSelf == 1
        // Null counts fall back to 0, so these titles show "0" rather than "null".
        binding.firstTitle.text = (bean.collectTotal ?: 0).toString()
        binding.fourthTitle.text = (bean.replayCountStr ?: 0).toString()
        binding.secondTitle.text = (bean.likeCountStr  ?: 0).toString()

        // The praise area uses a 400 ms interval and the other three use 800 ms; setting a
        // listener replaces whatever listener the view already had.
        binding.thirdTitle.setOnClickListener(PraiseClickListener(binding.thirdTitle, 400, callback, bean))
        binding.llFollowRoot.setOnClickListener(FollowClickListener(binding.llFollowRoot, 800, callback, bean))
        binding.fourthLayout.setOnClickListener(OtherClickListener(binding.fourthLayout, 800, callback, bean))
        binding.secondLayout.setOnClickListener(SecondLayoutClickListener(binding.secondLayout, 800, callback, bean))
    }

    /**
     * Forwards taps to onOtherClick; the three listener classes below repeat this logic and differ
     * only in which callback method they call.
     */
    class OtherClickListener(
        private val targetView: View,
        private val intervalMillis: Long,
        private val callback: BeanCallback<CommunityDetailBean>,
        private val bean: CommunityDetailBean
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val oldTimes = targetView.lastClickTime
            // The comparison is strict: with 800 ms and a last tap at 1000, a tap at 1800 is
            // dropped and one at 1801 passes. Checkable views skip the interval entirely.
            val nowTimeMillis = System.currentTimeMillis()

            // 间隔时间内的重复点击忽略
            if (nowTimeMillis - oldTimes > intervalMillis || targetView is Checkable) {
                // The time is stamped before the login check, so a tap that sends the user to
                // login still starts a new interval.
                targetView.lastClickTime = nowTimeMillis
                if (AppSessionHelper.checkLoginOrJump(targetView.context)) {
                    callback.onOtherClick(bean)
                }
            }
        }
    }

    class PraiseClickListener(
        private val targetView: View,
        private val intervalMillis: Long,
        private val callback: BeanCallback<CommunityDetailBean>,
        private val bean: CommunityDetailBean
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val oldTimes = targetView.lastClickTime
            val nowTimeMillis = System.currentTimeMillis()
            // 间隔时间内的重复点击忽略
            if (nowTimeMillis - oldTimes > intervalMillis || targetView is Checkable) {
                targetView.lastClickTime = nowTimeMillis
                if (AppSessionHelper.checkLoginOrJump(targetView.context)) {
                    callback.onPraiseClick(bean)
                }
            }
        }
    }

    class FollowClickListener(
        private val targetView: View,
        private val intervalMillis: Long,
        private val callback: BeanCallback<CommunityDetailBean>,
        private val bean: CommunityDetailBean
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val oldTimes = targetView.lastClickTime
            val nowTimeMillis = System.currentTimeMillis()

            // 间隔时间内的重复点击忽略
            if (nowTimeMillis - oldTimes > intervalMillis || targetView is Checkable) {
                targetView.lastClickTime = nowTimeMillis
                if (AppSessionHelper.checkLoginOrJump(targetView.context)) {
                    callback.onFollowClick(bean)
                }
            }
        }
    }

    class SecondLayoutClickListener(
        private val targetView: View,
        private val intervalMillis: Long,
        private val callback: BeanCallback<CommunityDetailBean>,
        private val bean: CommunityDetailBean
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val oldTimes = targetView.lastClickTime
            val nowTimeMillis = System.currentTimeMillis()

            // 间隔时间内的重复点击忽略
            if (nowTimeMillis - oldTimes > intervalMillis || targetView is Checkable) {
                targetView.lastClickTime = nowTimeMillis
                if (AppSessionHelper.checkLoginOrJump(targetView.context)) {
                    callback.onSecondLayoutClick(bean)
                }
            }
        }
    }
}
