/*
 * Shows the posts of one followed user or community. The start helper puts a FollowedObjType in
 * the Intent, which is read back lazily with COMMUNITY as the fallback. For COMMUNITY and MEMBERS
 * a FollowedObjectFragment lists the followed objects, while ALL hides that container. A tap in
 * the list arrives as the fragment result REQUEST_KEY_CLICK_ITEM, and the pager is then rebuilt
 * around a single SpecificFollowedObjPostFragment for that item.
 */
package com.dalsalor.yiyuan.main.community.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.FocusCommunityBean
import com.dalsalor.yiyuan.bean.FocusUsersBean
import com.dalsalor.yiyuan.databinding.ActivitySpecificFollowedObjPostBinding
import com.dalsalor.yiyuan.main.community.FollowedObjType
import com.dalsalor.yiyuan.main.community.fragment.FollowedObjectFragment
import com.dalsalor.yiyuan.main.community.fragment.SpecificFollowedObjPostFragment

class SpecificFollowedObjPostActivity : BaseActivity() {

    companion object {
        fun start(context: Context, type: FollowedObjType) {
            // The cast to Parcelable chooses the Parcelable overload of putExtra. It throws
            // ClassCastException if FollowedObjType is not Parcelable.
            context.startActivity(Intent(context, SpecificFollowedObjPostActivity::class.java).putExtra("KEY_TYPE", type as Parcelable))
        }
    }

    private val binding by lazy { ActivitySpecificFollowedObjPostBinding.inflate(layoutInflater) }

    private val type by lazy {
        // With no extra, or one that reads back null, the screen behaves as COMMUNITY.
        intent.getParcelableExtra<FollowedObjType>("KEY_TYPE") ?: FollowedObjType.COMMUNITY
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun initData() {
        // A followed user or community tapped in the list: its posts are shown in the pager below.
        supportFragmentManager.setFragmentResultListener("REQUEST_KEY_CLICK_ITEM", this) { _, result ->
            val data = result.getParcelable<Parcelable>("BUNDLE_KEY_DATA")
            // A FocusUsersBean gives only a userId and a FocusCommunityBean only a communityId.
            // Any other parcel, or none, passes both as null.
            val fragment = SpecificFollowedObjPostFragment.newInstance(
                type, (data as? FocusUsersBean)?.userId, (data as? FocusCommunityBean)?.communityId
            )
            // Each tap installs a fresh adapter, replacing the pager's content. It reports one
            // page and always returns the fragment captured above.
            binding.viewPager.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount() = 1
                override fun createFragment(position: Int): Fragment = fragment
            }
        }
    }

    override fun initViewProperty() {
        when (type) {
            // Only COMMUNITY and MEMBERS get a fragment; initViewProperty adds one only when the
            // container holds none, and commitAllowingStateLoss lets the commit run even after
            // state is saved.
            FollowedObjType.COMMUNITY, FollowedObjType.MEMBERS ->
                if (supportFragmentManager.findFragmentById(binding.vgObjContainer.id) == null) supportFragmentManager
                    .beginTransaction()
                    .add(binding.vgObjContainer.id, FollowedObjectFragment.newInstance(type))
                    .commitAllowingStateLoss()

            // ALL hides the container, and any other value adds nothing.
            FollowedObjType.ALL -> binding.vgObjContainer.visibility = View.GONE

            else -> {}
        }

    }
}
