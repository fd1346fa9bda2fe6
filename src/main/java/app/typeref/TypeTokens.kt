package app.typeref

import kotlin.reflect.jvm.internal.impl.descriptors.sq_2.sq_3

/**
 * The anonymous subclass records Any as the type argument of its generic superclass.
 */
val typeToken: sq_3<Any> = object : sq_3<Any>() {}
