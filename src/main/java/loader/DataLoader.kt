/*
 * Each call starts its own thread named DataLoader, so actions run unordered.
 */
package loader

/**
 * 在后台线程做数据准备（如创建下载管理器、读取下载记录），不占用主线程
 */
object DataLoader {

    @JvmStatic
    fun init(action: () -> Unit) {
        Thread(action, "DataLoader").start()
    }
}
