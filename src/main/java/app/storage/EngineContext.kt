package app.storage

import android.os.Handler
import android.os.Looper

import app.config.Config
import com.bytedance.bdtracker.sq_2

/**
 * Holds the engine together with its app log, a main-thread handler and the config.
 */
class EngineContext(engine: sq_2) {
    val engine: sq_2
    val appLog: AppLogClient
    val handler: Handler
    val config: Config

    init {
        this.engine = engine
        this.appLog = engine.tsch
        // Bound to the main looper, so posted work runs on the UI thread whichever thread builds
        // this.
        this.handler = Handler(Looper.getMainLooper())
        // Needs appLog assigned first.
        this.config = appLog.config
    }
}
