/*
 * Shows one row per H5GameBean in h5GameList, inflating LayoutH5GameBinding for each new holder
 * and leaving all binding to H5GameViewHolder.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.main.H5GameBean
import com.dalsalor.yiyuan.databinding.LayoutH5GameBinding
import com.dalsalor.yiyuan.main.home.adapter.viewholder.H5GameViewHolder

class H5GameAdapter(var activity: Activity, var h5GameList: ArrayList<H5GameBean>) : RecyclerView.Adapter<H5GameViewHolder>() {

    override fun onBindViewHolder(holder: H5GameViewHolder, position: Int) {
        // The holder gets the activity, its position and the whole list rather than a single bean.
        holder.bindH5Game(activity, position, h5GameList)
    }

    /**
     * The row count reads h5GameList on each call.
     */
    override fun getItemCount(): Int = h5GameList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H5GameViewHolder {
        val itemBinding = LayoutH5GameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return H5GameViewHolder(itemBinding)
    }

}
