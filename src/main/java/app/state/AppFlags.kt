/*
 * Holds one mutable process-wide boolean flag, false until set.
 */
package app.state

/**
 * 进程级布尔标志。
 */
object AppFlags {

    var enabled: Boolean = false
}
