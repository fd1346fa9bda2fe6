/*
 * Keeps only the byte array; width, height and stride are not stored.
 */
package com.syvonix.lib.applet.media.transform

internal open class BytesHolder(val data: ByteArray, width: Int, height: Int, stride: Int)
