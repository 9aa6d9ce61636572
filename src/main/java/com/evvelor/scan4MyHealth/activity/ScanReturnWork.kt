package com.evvelor.scan4MyHealth.activity

/**
 * The data half of connectToBt for the offline reconnect: both handshake stages, then the signal
 * that usr.dat is on disk.
 */
suspend fun scanReturnDataWork(activity: MainActivity) {
    // The link must be up before loadUserFile asks the device for usr.dat.
    activity.waitForBtConnection()
    activity.loadUserFile()
    // Sent only after loadUserFile returns, so readUser never looks for usr.dat before it is
    // written.
    activity.userChannel.send(1)
}

/**
 * The UI half: waits for that signal, then reads the device's users and loads their files.
 */
suspend fun scanReturnUiWork(activity: MainActivity) {
    activity.readUser()
}
