/*
 * Styles one dot of a playing-games indicator: updateIndicator hides the right connector on the
 * last of size items and gives the selected position the app-colour background and every other
 * position the grey one.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.AdapterPlayGameIndicatorBinding
import com.norteria.kapaiougdt00.R

class PlayingIndicatorHolder(var binding: AdapterPlayGameIndicatorBinding) : RecyclerView.ViewHolder(binding.root) {

    fun updateIndicator(size: Int, position: Int, selected: Int) {
        if (position == size - 1) {
            binding.indicatorRight.visibility = View.GONE
        } else {
            binding.indicatorRight.visibility = View.VISIBLE
        }
        if (position == selected) {
            binding.viewPlayIndicator.setBackgroundResource(R.drawable.appcolor_4radius)
        } else {
            binding.viewPlayIndicator.setBackgroundResource(R.drawable.bg_round_b5b5b5)
        }
    }

}
