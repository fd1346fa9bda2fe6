/*
 * As a fun interface it takes a lambda; entity and action may be null.
 */
package listener

import com.dalsalor.common.db.entity.DownloadEntity

/**
 * 下载按钮被点击后回调：下载记录、按钮在列表中的位置与点击的动作（下载、暂停、继续、安装、打开…），
 * 供页面上报。
 */
fun interface StatusListener {
    fun growinIo(entity: DownloadEntity?, position: Int, action: String?)
}
