/*
 * Gathers, from a full data list, the beans behind view holders the RecyclerView has laid out now,
 * keeping only holders whose exact class is listed and beans of the requested class.
 */
package com.dalsalor.yiyuan.utils.report

import androidx.recyclerview.widget.RecyclerView

/**
 * @Description: 获取recyclerview 的bean集合
 */
object RecyclerBeanUtils {


    /**
     * 在总的集合里面，取出想要上报的集合
     *
     *  第二个参数是总的集合
     *
     * 第三个参数是要上报对象的clazz类
     *
     * 第四个参数是要上报的viewholder的clazz类
     *
     *  第五个参数用于表头，换算下标，当有表头的时候，index = position -1
     */
    fun <T> collectBeans(
        rv: RecyclerView,
        allBean: List<*>,
        clazz: Class<T>,
        viewHolders: List<Class<out RecyclerView.ViewHolder>>,
        indexMapper: ((position: Int) -> Int)?
    ): List<T>? {

        val adapter = rv.adapter ?: return null

        val itemCount = adapter.itemCount

        var reportBeans: ArrayList<T>? = null

        for (i in 0..itemCount) {
            val holder = rv.findViewHolderForLayoutPosition(i)
            // Holders are matched by exact runtime class, so a subclass of a listed holder does
            // not count.
            if (holder != null && viewHolders.contains(holder.javaClass)) {
                val position = indexMapper?.invoke(i) ?: i
                // Returns null when the adapter is missing or no matching holder maps inside
                // allBean; once one does, the list exists and may stay empty if no bean passes the
                // class check.
                if (position < allBean.size) {
                    if (reportBeans == null) {
                        reportBeans = ArrayList()
                    }
                    val tBean = allBean[position]
                    if (clazz.isInstance(tBean)) {
                        reportBeans.add(tBean as T)
                    }
                }
            }
        }
        return reportBeans
    }

}
