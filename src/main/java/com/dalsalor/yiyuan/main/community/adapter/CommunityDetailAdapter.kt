/*
 * Wraps one article's detail content in a RecyclerView: the adapter always reports one row, and
 * that row's holder hosts a ViewPager2 whose single page is a CommunityDetailContentFragment built
 * from the constructor's article id, showUserInfo flag and trackData. All setup happens when the
 * holder is created, so binding has nothing to do.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsalor.yiyuan.databinding.ItemCommunityDetailBinding
import com.dalsalor.yiyuan.main.community.fragment.CommunityDetailContentFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

class CommunityDetailAdapter(
    private val articleId: String,
    private val fragment: Fragment,
    private val showUserInfo: Boolean,
    private val trackData: TrackData?
) : RecyclerView.Adapter<CommunityDetailAdapter.Holder>() {

    override fun getItemCount(): Int {
        return 1
    }


    inner class Holder(val binding: ItemCommunityDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Swiping is turned off; with only one page there is nowhere to swipe to.
            binding.contentPager.isUserInputEnabled = false
            binding.contentPager.adapter =
                object : FragmentStateAdapter(fragment) {
                    override fun getItemCount(): Int {
                        return 1
                    }

                    override fun createFragment(position: Int): Fragment {
                        return CommunityDetailContentFragment.newInstance(articleId, showUserInfo, trackData)
                    }
                }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {

        val binding = ItemCommunityDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The pager is set up once when the holder is created.
    }
}
