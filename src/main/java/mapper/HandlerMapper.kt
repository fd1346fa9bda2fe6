package mapper

import com.syvonix.lib.applet.sdk.api.ILocalInterfaceAppletHandler
import java.util.concurrent.ConcurrentHashMap

/**
 * The host's local-interface applet handler (FinAppConfig.localInterfaceAppletHandlerClass),
 * made once per class name and kept.
 */
object HandlerMapper {

    private val handlers = ConcurrentHashMap<String, ILocalInterfaceAppletHandler>()

    /** The handler of the class, or null when no class is named or it cannot be made. */
    @JvmStatic
    fun getHandler(className: String?): ILocalInterfaceAppletHandler? {
        if (className.isNullOrBlank()) return null
        handlers[className]?.let { return it }
        return try {
            (Class.forName(className).getDeclaredConstructor().newInstance() as ILocalInterfaceAppletHandler)
                .also { handlers[className] = it }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
