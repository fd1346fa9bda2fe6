package app.callback2

/**
 * 回复菜单的点击，id 为菜单项编号
 */
interface ReplyMenuListener {
    fun onClick(id: Int)
}
