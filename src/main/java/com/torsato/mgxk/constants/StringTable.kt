/*
 * Holds a fixed set of strings, each built once by passing a pair of literals to
 * StringDecoder.decode and kept in a read-only field. Because the table is a Kotlin object, all
 * the decodes run together in its initializer the first time any field is read, and later reads
 * return the stored results. The @JvmField marks expose each entry as a plain static field, so
 * Java callers read it directly instead of through a getter.
 */
package com.torsato.mgxk.constants

import strings.crypto.decode.decode.StringDecoder

object StringTable {
    @JvmField
    val nullContextMessage = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val nullArrayMessage = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val textEntry1 = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val textEntry2 = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val textEntry3 = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val textEntry4 = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val textEntry5 = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val textEntry6 = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val textEntry7 = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val textEntry8 = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val textEntry9 = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val textEntry10 = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val textEntry11 = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val textEntry12 = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val textEntry13 = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val textEntry14 = StringDecoder.decode(
        "",
        ""
    )

    @JvmField
    val textEntry15 = StringDecoder.decode(
        "",
        ""
    )
}
