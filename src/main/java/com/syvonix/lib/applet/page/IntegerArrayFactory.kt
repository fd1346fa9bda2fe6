/*
 * Each call returns a new two-slot Int array with both slots null.
 */
package com.syvonix.lib.applet.page

private object IntegerArrayFactory : () -> Array<Int?> {

    override fun invoke() = arrayOfNulls<Int>(2)

}
