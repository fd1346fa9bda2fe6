/*
 * Shows one row per device and leaves the binding to the view holder, which receives the full
 * device and game lists, the shared indexMap, both callbacks, hasFree and the screenshot listener.
 * updateGames swaps the game list and redraws all rows. A bind that carries any payload only
 * refreshes that device's screenshot. Call setCloudServiceListener before rows bind, because the
 * listener is handed over only during a full bind.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.cloud.CloudGameResult
import com.dalsalor.yiyuan.bean.cloud.DeviceBean
import com.dalsalor.yiyuan.databinding.ItemCloudOnHookBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.CloudOnHookViewHolder
import screenshot.ScreenshotListener

class CloudOnHookAdapter(
    data: List<DeviceBean>,
    gameList: List<CloudGameResult>,
    private val modifyDeviceNameCallback: (Int, String) -> Unit,
    private val refreshDeviceCallBack: (Boolean) -> Unit,
    var hasFree: Boolean = false
) : RecyclerView.Adapter<CloudOnHookViewHolder>() {

    var devices = data
    var games = gameList
    /**
     * The same map is passed to every holder on each bind. This adapter never reads or writes it
     * itself.
     */
    private val indexMap : HashMap<Int,Int> = HashMap()
    private var serviceListener: ScreenshotListener? = null

    override fun getItemCount(): Int = devices.size

    override fun onBindViewHolder(holder: CloudOnHookViewHolder, position: Int) {
        holder.setData(
            hasFree,
            position,
            devices,
            games,
            modifyDeviceNameCallback,
            refreshDeviceCallBack,
            indexMap,
            serviceListener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CloudOnHookViewHolder {
        val binding = ItemCloudOnHookBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CloudOnHookViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateGames(dataList: List<CloudGameResult>) {
        games = dataList
        // 默认选中第0个
        dataList.firstOrNull()?.selected = true
        notifyDataSetChanged()
    }

    fun setCloudServiceListener(cloudServiceListener: ScreenshotListener) {
        serviceListener = cloudServiceListener
    }

    override fun onBindViewHolder(
        holder: CloudOnHookViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            holder.updateScreenShot(devices[position])
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
