/*
 * Helpers that merge collections and filter member scopes. They reuse or mutate an input where
 * they can instead of copying.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList

object ScopeUtils {

    @JvmStatic
    fun <T> union(left: Collection<T>?, collection: Collection<T>): Collection<T>? {
        // An empty collection returns left as it is, even when left is null.
        if (collection.isEmpty()) {
            return left
        }
        if (left == null) {
            return collection
        }
        // A LinkedHashSet left is changed in place and returned, so any other holder of that set
        // sees the added items.
        if (left is LinkedHashSet) {
            left.addAll(collection)
            return left
        }
        // Any other left is copied, which drops duplicates and keeps first-seen order; for
        // example, [a, b] with [b, c] gives [a, b, c].
        val result = LinkedHashSet<T>(left)
        result.addAll(collection)
        return result
    }

    @JvmStatic
    fun nonEmptyScopes(scopes: Iterable<MemberScope?>): SmartList<MemberScope> {
        val result = SmartList<MemberScope>()
        for (scope in scopes) {
            // Skips nulls and the MemberScope.Empty instance, compared by identity.
            if (scope == null || scope === MemberScope.Empty.INSTANCE) {
                continue
            }
            result.add(scope)
        }
        return result
    }
}
