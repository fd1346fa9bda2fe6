/*
 * Holds a shared Gson TypeToken whose anonymous subclass captures the Any type.
 */
package app.typeref

import com.google.gson.reflect.TypeToken

val typeToken: TypeToken<Any> = object : TypeToken<Any>() {}
