/*
 * Helpers that join byte arrays and read bytes as unsigned little-endian integers.
 */
package com.evvelor.scan4MyHealth.utils

fun ByteArray?.add(add: ByteArray): ByteArray {
    this ?: return add
    var count = 0
    val newArray = ByteArray(this.size + add.size)
    for (b in this) newArray[count++] = b
    for (b in add) newArray[count++] = b
    return newArray
}

fun Byte.unsigned(): Int = when {
    this < 0 -> this + 0x100
    else -> this.toInt()
}

/**
 * Little-endian: [0x01, 0x02] gives 1 + (2 shl 8) = 513.
 */
fun ByteArray.toUInt(): Int = this.foldIndexed(0) { i, acc, byte -> acc + (byte.unsigned() shl i * 8) }
