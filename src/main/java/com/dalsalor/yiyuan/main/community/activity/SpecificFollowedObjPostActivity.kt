package com.dalsalor.yiyuan.main.community.activity

import android.os.Bundle
import android.view.View
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.ActivitySpecificFollowedObjPostBinding
import com.dalsalor.yiyuan.main.community.FollowedObjType
import com.dalsalor.yiyuan.main.community.fragment.FollowedObjectFragment

/**
 * Hosts FollowedObjectFragment for a single followed-object type read from the "KEY_TYPE" extra.
 */
class SpecificFollowedObjPostActivity : BaseActivity() {

    private val binding by lazy { ActivitySpecificFollowedObjPostBinding.inflate(layoutInflater) }

    private val type by lazy {
        // A missing extra falls back to COMMUNITY.
        intent.getParcelableExtra<FollowedObjType>("KEY_TYPE") ?: FollowedObjType.COMMUNITY
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun initData() {

    }

    override fun initViewProperty() {
        when (type) {
            // Only COMMUNITY and MEMBERS get a fragment; initViewProperty adds a new one on each
            // call, and commitAllowingStateLoss lets the commit run even after state is saved.
            FollowedObjType.COMMUNITY, FollowedObjType.MEMBERS ->
                supportFragmentManager
                    .beginTransaction()
                    .add(binding.vgObjContainer.id, FollowedObjectFragment.newInstance(type))
                    .commitAllowingStateLoss()

            // ALL hides the container and adds nothing, leaving the screen empty.
            FollowedObjType.ALL -> binding.vgObjContainer.visibility = View.GONE

            else -> {}
        }

    }
}
