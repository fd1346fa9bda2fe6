package callback

/**
 * 回复条目的点击，id 为布局中各点击区域的编号
 */
interface ClickListener {
    fun onClick(id: Int)
}
