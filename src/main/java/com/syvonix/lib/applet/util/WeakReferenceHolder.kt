/*
 * A generic holder built from a WeakReference; its body declares no members.
 */
package com.syvonix.lib.applet.util

import java.lang.ref.WeakReference

class WeakReferenceHolder<T>(weakRef: WeakReference<T>) {
}
