/*
 * Shows banner images in a RecyclerView as an endless loop. With two or more banners it reports
 * Int.MAX_VALUE items and maps each adapter position back onto data by modulo. Each bound row gets
 * a throttled BannerClickListener, which uses the same mapping before reporting the click.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.BannerInfoBean
import com.dalsalor.yiyuan.databinding.ItemCommunityBannerBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BannerItemViewHolder

class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both lateinit fields must be set before the adapter is attached, since getItemCount and
     * clicks read them.
     */
    lateinit var data:List<BannerInfoBean>
    lateinit var onItemClick:((Int) -> Unit)

    override fun getItemCount(): Int {
        return if (data.size <= 1) {
            data.size
        } else {
            Int.MAX_VALUE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bannerItemViewHolder = holder as BannerItemViewHolder
        bannerItemViewHolder.binding.imageUrl = data[getRealPosition(position)].bannerIcon
        bannerItemViewHolder.binding.root.setOnClickListener(
            BannerClickListener(bannerItemViewHolder.binding.root, 800L, this, position)
        )

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemCommunityBannerBinding = ItemCommunityBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerItemViewHolder(itemCommunityBannerBinding)
    }

    /**
     * With 3 banners, position 7 gives 7 % 3 = 1.
     */
    fun getRealPosition(position:Int):Int{
        return position % data.size
    }
}
