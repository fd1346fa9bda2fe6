/*
 * Inflates an empty-state layout and holds an optional DetailTipsBean that callers store and read
 * back; the code shown never draws the bean.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.details.DetailTipsBean
import com.dalsalor.yiyuan.databinding.FragmentEmptyBinding

class EmptyFragment : BTBaseFragment() {

    /**
     * Null until setTipsBean runs; it is not kept in the fragment's arguments, so a recreated
     * fragment starts without it.
     */
    private var tips: DetailTipsBean? = null
    /**
     * Null before onCreateView and non-null after it.
     */
    var binding: FragmentEmptyBinding? = null

    fun getTipsBean(): DetailTipsBean? {
        return tips
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEmptyBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    fun setTipsBean(bean: DetailTipsBean) {
        tips = bean
    }

    companion object {
        /**
         * Builds the fragment with no arguments, so the tips bean must be set afterwards through
         * setTipsBean.
         */
        fun create(): EmptyFragment {
            return EmptyFragment()
        }
    }
}
