package binding

import com.eclipsesource.v8.V8Object
import java.lang.reflect.Modifier

/**
 * Exposes a Kotlin/Java object to script: each public method the object's class declares itself
 * becomes a function of the same name on the V8 object (one per name; the first overload wins).
 */
object V8Bindings {

    @JvmStatic
    fun bind(target: V8Object, obj: Any) {
        val bound = HashSet<String>()
        for (method in obj.javaClass.declaredMethods) {
            if (!Modifier.isPublic(method.modifiers) || Modifier.isStatic(method.modifiers) || method.isSynthetic) {
                continue
            }
            if (bound.add(method.name)) {
                target.registerJavaMethod(obj, method.name, method.name, method.parameterTypes)
            }
        }
    }
}
