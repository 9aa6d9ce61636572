package com.evvelor.scan4MyHealth.leftnavi

import kotlinx.coroutines.channels.Channel

/**
 * Carries the load's progress (0..100) from MainActivity to the screen that shows it. MainActivity
 * closes the channel after each load, so a load that finds it closed starts a fresh one.
 */
object UiChannel {
    /**
     * CONFLATED keeps only the latest value, so the bar always jumps to the newest progress.
     */
    var progressChannel = Channel<Int>(Channel.CONFLATED)
        get() {
            if (field.isClosedForSend) field = Channel(Channel.CONFLATED)
            return field
        }
}
