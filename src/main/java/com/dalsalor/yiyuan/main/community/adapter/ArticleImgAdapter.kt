/*
 * Shows up to nine image entries of a post in a RecyclerView. Each row is sized from the screen
 * width so that three fit across. Taps are reported by position through clickCallBack. Each bind
 * installs a ThrottledClickListener that holds this adapter and the bound position, and it calls
 * clickCallBack only when taps are far enough apart.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight
import com.dalsalor.yiyuan.databinding.ItemCommunityArticleImgBinding
import com.dalsalor.yiyuan.utils.DimensionUtils

class ArticleImgAdapter(
    private val imgList: List<String>,
    private val totalMargin: Int,
    val clickCallBack: (position: Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // Caps the count at 9, so entries past the ninth are never bound.
        if (imgList.size > 9) {
            return 9
        }

        return imgList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ArticleImgViewHolder

        val context = holder.binding.root.context
        setImageSize(context, holder.binding.ivPic, totalMargin)
        holder.binding.setContent(imgList[position])
        // A new listener on each bind captures this bind's position.
        holder.binding.root.setOnClickListener(
            ThrottledClickListener(
                holder.binding.root,
                800, // 设置再次点击时间间隔为800毫秒
                this,
                position
            )
        )
    }

    /**
     * Height is a third of the screen width less (totalMargin − 4dp). On a 1080px screen with
     * totalMargin 100px and 4dp = 12px, the gap is 88 and the height is (1080 − 88) / 3 = 330px.
     */
    private fun setImageSize(context: Context, view: ImageView, totalMargin: Int) {
        val totalGap = totalMargin - DimensionUtils.dpToPx(context, 4)
        val imageWidth = (DimensionUtils.getScreenWidth(context) - totalGap) / 3

        view.setViewHeight(imageWidth)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = ItemCommunityArticleImgBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ArticleImgViewHolder(binding)
    }
}
