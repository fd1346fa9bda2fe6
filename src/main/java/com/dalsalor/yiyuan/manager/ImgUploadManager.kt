/*
 * Keeps one lazily created instance that uploads image paths through the app's HTTP service and
 * posts the outcome to a caller's LiveData, plus helpers for image string lists. Such lists can
 * hold the marker "uploading" and empty entries. removeUploading strips the markers in place,
 * countValidImages counts entries that are neither, and joinImageUrls builds a comma-separated
 * string of the non-empty ones. Starting an upload disposes the previous one first.
 */
package com.dalsalor.yiyuan.manager

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.disposables.Disposable
import org.apache.commons.lang.StringUtils

class ImgUploadManager {

    /**
     * Replaced on each upload, so an earlier upload still pending when a new one starts never
     * posts its result.
     */
    var subscription: Disposable? = null

    companion object{
        fun getInstance() = requireInstance()

        /**
         * Kotlin's default lazy mode is synchronized, so the instance is created once even across
         * threads.
         */
        private val instance = lazy { ImgUploadManager() }
        private fun requireInstance() = instance.value
    }

    /**
     * 上传图片
     */
    fun uploadImages(list: List<String>?, upLoadImgResult: MutableLiveData<BaseDataListModel<String>>){
        RxUtils.disposeQuietly(subscription)
        subscription = BTApp.getInstances().httpServer.uploadImages(BasePresenter.buildFileBody(list, 2))
            .subscribe({ upLoadImgResult.postValue(it) },
                { upLoadImgResult.postValue(BaseDataListModel.onFail(it.message)) })
    }

    /**
     * 刷新adapter
     */
    @SuppressLint("NotifyDataSetChanged")
    fun notifyAdapter(adapter: RecyclerView.Adapter<*>, urlList: ArrayList<String>, index: Int){
        adapter.notifyDataSetChanged()
    }

    /**
     * 移除上传中的标记
     */
    fun removeUploading(urlList: ArrayList<String>){
        val iterator = urlList.iterator()
        while (iterator.hasNext()){
            val value = iterator.next()
            // Removing through the iterator avoids the ConcurrentModificationException that
            // list.remove inside a for loop would raise.
            if (value == "uploading") iterator.remove()
        }
    }

    /**
     * 统计有效图片数量
     */
    fun countValidImages(imgList: List<String>): Int{
        val newList = arrayListOf<String>()
        for (value in imgList){
            // Example: ["a", "", "uploading", "b"] gives 2.
            if (value != "" && value != "uploading")
                newList.add(value)
        }
        return newList.size
    }

    /**
     * 拼接图片URL；null 列表得到空串
     */
    fun joinImageUrls(imgList: List<String>?): String{
        if (imgList == null) return ""
        val sb = StringBuffer()
        for (i in 0 until imgList.size){
            if (!StringUtils.isEmpty(imgList[i])){
                // Only the item at the last index gets no comma, so ["a", "b", ""] builds "a,b,"
                // and needs the trim below.
                if (i < imgList.size - 1){
                    sb.append(imgList[i] + ",")
                }else{
                    sb.append(imgList[i])
                }
            }
        }
        //如果最后还是逗号就去掉
        val result = if (sb.toString().endsWith(",")){
            // At most one trailing comma can occur, because skipped items append nothing.
            sb.toString().substring(0, sb.toString().length - 1)
        }else{
            sb.toString()
        }
        return result
    }
}
