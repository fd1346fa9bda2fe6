/*
 * A ViewPager meant to sit inside another scrolling parent. Once setRoot has been called, it asks
 * that root not to intercept each touch it dispatches, and setScrollable can turn paging off.
 */
package com.dalsalor.yiyuan.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager

class CatchViewPage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context,attrs) {

    private var rootView: ViewGroup?=null

    private var scrollable = true


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //控制父viewpager  ，这个viewpager表示所在的父viewpager
        rootView?.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (scrollable) {
            try {
                return super.onInterceptTouchEvent(ev)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (scrollable) {
            try {
                return super.onTouchEvent(event)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                return false
            }
        }
        // When scrolling is off, touches are still reported as consumed, so they do not fall back
        // to the parent's onTouchEvent.
        return true
    }

    fun setRoot(root: ViewGroup) {
        rootView = root
    }

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }
}
