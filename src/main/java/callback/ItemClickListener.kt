/*
 * One callback serves every tap zone of a reply layout, and flag tells the zones apart.
 */
package callback

/**
 * 话题评论回复区的点击，flag 为布局中各点击区域的编号
 */
interface ItemClickListener {
    fun onClick(flag: Int)
}
