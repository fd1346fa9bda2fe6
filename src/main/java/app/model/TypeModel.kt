/*
 * Pairs two read-only integers, a type and a refresh type.
 */
package app.model

class TypeModel(val type: Int, val refreshType: Int)
