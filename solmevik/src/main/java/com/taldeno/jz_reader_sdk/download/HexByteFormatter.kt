package com.taldeno.jz_reader_sdk.download

/**
 * Masks the sign so each byte yields two lowercase hex digits, for example -1 gives ff.
 */
private object HexByteFormatter : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence = "%02x".format(b.toInt() and 0xff)
}
