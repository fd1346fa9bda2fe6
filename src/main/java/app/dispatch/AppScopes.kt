package app.dispatch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * App 级共享 [CoroutineScope]。
 *
 * - [ioScope]：绑定 [Dispatchers.IO]
 * - [defaultScope]：绑定 [Dispatchers.Default]
 */
object AppScopes {
    /** IO Dispatchers + SupervisorJob，进程生命周期。 */
    val ioScope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO
    )

    /** Default Dispatchers + SupervisorJob，进程生命周期。 */
    val defaultScope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Default
    )
}
