/*
 * Singleton function object that takes no arguments and always returns false.
 */
package com.evvelor.scan4MyHealth.activity

object AppBarDefaultFalse : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
