/*
 * Holds one step-count activity summary with distance, speed and calories; here date is a
 * java.util.Date set at creation, not text.
 */
package com.evvelor.scan4MyHealth.bean

import java.util.Date

data class PedBean(
    var date: Date = Date(),
    var timeString: String = "",
    var step: Int = 0,
    var dis: Float = 0.0f,
    var speed: Float = 0.0f,
    var cal: Float = 0.0f,  // 消耗卡路里
    var fat: Float = 0.0f,  // 消耗脂肪量
    var time: Int = 0       // 运动时间
)
