package codec

/**
 * Bytes of a hex text ("0aff" -> [0x0a, 0xff]), as the applet file API writes "hex" data; an odd
 * trailing digit is ignored.
 */
fun String.hexToBytes(): ByteArray {
    val clean = trim()
    return ByteArray(clean.length / 2) { i ->
        ((Character.digit(clean[2 * i], 16) shl 4) + Character.digit(clean[2 * i + 1], 16)).toByte()
    }
}

/** The lower-case hex text of bytes ([0x0a, 0xff] -> "0aff"). */
fun ByteArray.toHexString(): String = joinToString("") { "%02x".format(it) }
