/*
 * Holds one row of the readings table, every field defaulting to empty.
 */
package com.evvelor.scan4MyHealth.utils.storage

data class LeituraUtente(
    var key:String = "",
    var idUtente:String = "",
    var timestamp:String = "",
    var path:String = "")
