package com.evvelor.scan4MyHealth.ble.worker

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import com.evvelor.scan4MyHealth.activity.MainActivity
import com.evvelor.scan4MyHealth.ble.format.CheckMeResponse
import com.evvelor.scan4MyHealth.ble.format.DeviceInfo
import com.evvelor.scan4MyHealth.utils.CRCUtils
import com.evvelor.scan4MyHealth.utils.Constant
import com.evvelor.scan4MyHealth.utils.add
import com.evvelor.scan4MyHealth.utils.toUInt
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

/**
 * The GATT link to the monitor. Commands are written to the write characteristic and answered in
 * notification chunks, reassembled into one packet per command:
 * [0] start, [1] cmd (answers: ACK or NAK), [2] ~cmd, [3..4] packet number, [5..6] content length,
 * content, CRC-8 of all bytes before it.
 */
@Suppress("DEPRECATION")
class BleDataWorker {
    private var activity: Activity? = null
    private var gatt: BluetoothGatt? = null
    private var write: BluetoothGattCharacteristic? = null
    /**
     * Completed by onDescriptorWrite, and replaced in initWorker so each link waits for its own
     * notification setup.
     */
    private var ready = CompletableDeferred<Unit>()
    /**
     * UNLIMITED means trySend from the GATT callback never fails for lack of room.
     */
    private var answers = Channel<ByteArray>(Channel.UNLIMITED)
    /**
     * Holds notification chunks until they make up one whole packet.
     */
    private var buf = ByteArray(0)
    /**
     * Only one command is in flight at a time, because answers carry no command id and are matched
     * by arrival order.
     */
    private val mutex = Mutex()

    private val callback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt = g
                // LiveData values must be set on the main thread, and GATT callbacks arrive on
                // another one.
                activity?.runOnUiThread {
                    MainActivity.isOffline = false
                    MainActivity.btConnect.value = true
                    MainActivity.errorBt.value = false
                }
                // Setup continues in onServicesDiscovered.
                g.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                activity?.runOnUiThread {
                    MainActivity.btConnect.value = false
                    // The link was lost rather than closed by disconnectDevice.
                    if (status != BluetoothGatt.GATT_SUCCESS) MainActivity.errorBt.value = true
                }
            }
        }

        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
            // Without the service, ready never completes and waitConnect ends only by its caller's
            // timeout.
            val service = g.getService(SERVICE) ?: return
            write = service.getCharacteristic(WRITE)
            val notify = service.getCharacteristic(NOTIFY)
            g.setCharacteristicNotification(notify, true)
            val ccc = notify.getDescriptor(CCC)
            // Writing the CCC descriptor is what makes the device send notifications;
            // setCharacteristicNotification only enables delivery on the phone.
            ccc.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            g.writeDescriptor(ccc)
        }

        override fun onDescriptorWrite(g: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            // A failed write leaves ready pending.
            if (status == BluetoothGatt.GATT_SUCCESS) ready.complete(Unit)
        }

        override fun onCharacteristicChanged(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            buf = buf.add(characteristic.value)
            // The header is 7 bytes, and the length sits at bytes 5 and 6. A packet is 7 + content
            // + 1 CRC bytes, so content of 4 bytes makes a 12-byte packet.
            if (buf.size < 7 || buf.size < 8 + buf.copyOfRange(5, 7).toUInt()) return
            val packet = buf.copyOf(8 + buf.copyOfRange(5, 7).toUInt())
            // Any bytes past the packet in the same chunk are dropped by this reset.
            buf = ByteArray(0)
            // A packet that fails the CRC check is dropped, and its request then times out.
            if (CRCUtils.calCRC8(packet) == packet.last()) answers.trySend(packet)
        }
    }

    fun initWorker(context: Context, bluetoothDevice: BluetoothDevice?, activity: Activity) {
        this.activity = activity
        // Everything is reset per connection, so no stale answer or half packet carries over from
        // an earlier link.
        ready = CompletableDeferred()
        answers = Channel(Channel.UNLIMITED)
        buf = ByteArray(0)
        // With a null device, gatt stays null and every request fails.
        gatt = bluetoothDevice?.connectGatt(context, false, callback)
    }

    fun offlineBtConnected(context: Context, bluetoothDevice: BluetoothDevice, activity: Activity) {
        initWorker(context, bluetoothDevice, activity)
    }

    // Handshake stage 1: connected, services discovered, notifications enabled.
    suspend fun waitConnect() {
        link { ready.await() }
    }

    // Copies the device's file to Constant.getPathX(name); returns its size, or -1 if the device
    // has no such file.
    suspend fun getFile(name: String): Int {
        mutex.withLock {
            val start = request(START_READ, 0, name.toByteArray())
            // A NAK means the device has no such file.
            if (start.cmd != ACK) return -1
            val size = start.content.toUInt()
            var file = ByteArray(0)
            var pkgNo = 0
            // The file is read in 512-byte packets numbered from 0 until the declared size is
            // reached: 1300 bytes take packets 0, 1 and 2.
            while (file.size < size) file = file.add(request(READ, pkgNo++, ByteArray(0)).content)
            // The file is written only once every packet has arrived; a timeout part way leaves
            // any earlier copy as it was.
            File(Constant.getPathX(name)).writeBytes(file)
            return size
        }
    }

    suspend fun getDeviceInfo(): DeviceInfo = mutex.withLock {
        DeviceInfo(request(GET_INFO, 0, ByteArray(0)).bytes)
    }

    fun disconnectDevice() {
        val g = gatt ?: return
        // gatt is cleared first, so a request racing this sees no link.
        gatt = null
        g.disconnect()
        g.close()
        activity?.runOnUiThread { MainActivity.btConnect.value = false }
    }

    // With no link open (closed by disconnectDevice) a request fails as a timed-out one does.
    private suspend fun request(cmd: Int, pkgNo: Int, content: ByteArray): CheckMeResponse {
        val gatt = gatt ?: throw CancellationException("no link to the device")
        val packet = byteArrayOf(
            0xAA.toByte(), cmd.toByte(), cmd.inv().toByte(), pkgNo.toByte(), (pkgNo shr 8).toByte(),
            content.size.toByte(), (content.size shr 8).toByte()
        ) + content + 0
        // calCRC8 gets the whole packet with the CRC slot last, the same as the receive check.
        packet[packet.size - 1] = CRCUtils.calCRC8(packet)
        write!!.value = packet
        gatt.writeCharacteristic(write)
        // Each answer gets 10 s; a timeout closes the link through link.
        return CheckMeResponse(link { withTimeout(10000) { answers.receive() } })
    }

    // A device that stops answering ends the wait by its timeout (the caller's, or a request's
    // 10 s): the link is then counted as failed and closed.
    private suspend fun <T> link(wait: suspend () -> T): T = try {
        // The timeout is rethrown after cleanup, so the caller's coroutine ends too.
        wait()
    } catch (e: TimeoutCancellationException) {
        disconnectDevice()
        activity?.runOnUiThread { MainActivity.errorBt.value = true }
        throw e
    }

    companion object {
        val SERVICE: UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")
        val WRITE: UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")
        val NOTIFY: UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")
        val CCC: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        // Commands; each is answered with ACK (content as below) or NAK.
        const val START_READ = 0x03 // content: file name -> ACK content: file size (4 bytes LE)
        const val READ = 0x04 // packet number n -> ACK content: bytes n*512 until (n+1)*512 of the file
        const val GET_INFO = 0x14 // -> ACK content: the device info JSON
        const val ACK = 0x00
    }
}
