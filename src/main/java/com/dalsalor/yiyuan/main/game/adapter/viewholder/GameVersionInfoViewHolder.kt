/*
 * Binds one version log row. The text uses the app color when StringUtils.hasUrl accepts the
 * bean's url, and grey otherwise. Every row gets a click listener, but it opens WebActivity only
 * for rows with a URL.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.VersionInfoBean
import com.dalsalor.yiyuan.databinding.LayoutVersionInfoItemBinding
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.StringUtils
import com.norteria.webgame.R

// 更新日志
class GameVersionInfoViewHolder(var binding: LayoutVersionInfoItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(context: Context, bean: VersionInfoBean) {
        binding.versionInfo = bean
        if (StringUtils.hasUrl(bean.url)){
            binding.versionText.setTextColor(ContextCompat.getColor(context,R.color.appColor))
        }else{
            binding.versionText.setTextColor(ContextCompat.getColor(context,com.norteria.kapaiougdt00.R.color.color_FF666666))
        }

        binding.versionText.setOnClickListener { onLinkClick(bean,context,it) }
    }

    companion object {

        private fun onLinkClick(bean:VersionInfoBean,context: Context,view: View?) {
            // The check is repeated here because rows without a URL also receive this listener.
            if (StringUtils.hasUrl(bean.url)){
                WebActivity.jump(context,bean.url)
            }
        }

    }
}
