package com.evvelor.scan4MyHealth.ble.format

import com.evvelor.scan4MyHealth.utils.toUInt
import org.json.JSONObject

class DeviceInfo(buf : ByteArray){
    var len = buf.copyOfRange(5,7).toUInt()
    /**
     * Same header layout as CheckMeResponse; content is clamped to what the buffer holds.
     */
    var content = buf.copyOfRange(7,(7+len).coerceIn(7, buf.size))
    var deviceStr = String(content, charset("utf-8"))
    init {
        // Keep only the JSON object, dropping anything after the closing brace
        deviceStr = deviceStr.substring(0, deviceStr.indexOf("}")+1)
    }
    var json: JSONObject = JSONObject(deviceStr)
}
