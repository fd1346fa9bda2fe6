/*
 * Base DialogFragment that inflates a subclass-supplied binding in onCreateView and keeps it in
 * mBinding. In onActivityCreated it then styles the dialog window and calls initView, so initView
 * can rely on both the binding and the window being ready. Subclasses choose full-screen or
 * wrap-content sizing through setWinMatchParent and the position through getGravity.
 */
package com.dalsalor.yiyuan.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * dialogFragment的基类
 */
abstract class BaseDialogFragment<T: ViewBinding> : DialogFragment() {
	//布局视图
	protected open var mBinding: T? = null
	
	/**
	 * 添加布局
	 */
	protected abstract fun createBinding(inflater: LayoutInflater): T
	
	/**
	 * 初始化视图
	 */
	protected abstract fun initView()
	
	/**
	 * 设置是否全屏
	 */
	protected open fun setWinMatchParent(): Boolean {
		// With true, both width and height become MATCH_PARENT; with false, both become
		// WRAP_CONTENT.
		return true
	}
	
	/**
	 * 初始化窗口
	 */
	private fun initWidow() {
		
		// dialog is null when the fragment is not shown as a dialog; the safe calls then skip
		// every window step.
		val dialog = dialog
		val win = dialog?.window
		// The transparent background lets the layout's own shape and margins show instead of the
		// default dialog frame.
		win?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		val winLp = win?.attributes
		winLp?.run{
			width = if (setWinMatchParent()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
			height = if (setWinMatchParent()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
		}
		
		win?.attributes = winLp
		// Gravity defaults to CENTER unless a subclass overrides getGravity.
		win?.attributes?.apply { this.gravity = getGravity() }
		
	}
	
	/**
	 * 设置窗口位置
	 */
	protected open fun getGravity(): Int = Gravity.CENTER
	
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		initWidow()
		initView()
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		
		// The binding is kept so initView and subclasses can reach the views after onCreateView
		// returns.
		mBinding = createBinding(inflater)
		return mBinding?.root
	}
	
	
}
