// Stand-in for the Checkme health monitor, a device which can't be had here: it puts "Checkme Pro 0001"
// (C0:FF:EE:00:00:01) and a non-Checkme band in range of Android's Bluetooth LE scanner as Robolectric
// shadows it, and plays the monitor's side of the GATT link (connection, services, notifications) and
// of the app's command protocol, answering from stubs/device/files and stubs/device/info.json in
// 20-byte notifications. Entry point: CheckmeStandIn.putInRange(context); `answering = false` makes
// it stop answering commands.
package device

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import org.robolectric.Shadows.shadowOf

@Suppress("DEPRECATION")
object CheckmeStandIn {
    const val MAC = "C0:FF:EE:00:00:01"
    @Volatile var answering = true
    var folder = File("stubs/device")
    private val SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")
    private val WRITE = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")
    private val NOTIFY = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")
    private val CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    // The monitor's radio: what it sends reaches the app on this thread, as on Android's binder threads.
    private val radio = Executors.newSingleThreadExecutor { Thread(it, "checkme-radio").apply { isDaemon = true } }
    private var reading = ByteArray(0)

    /** Advertises both devices to the scans running now and to those started later. */
    fun putInRange(context: Context) {
        answering = true
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        for ((mac, name) in listOf(MAC to "Checkme Pro 0001", "12:34:56:78:9A:BC" to "Mi Smart Band 4")) {
            val device = adapter.getRemoteDevice(mac)
            shadowOf(device).setName(name)
            if (mac == MAC) shadowOf(device).setGattConnectionInterceptor { attach(it) }
            val result = ScanResult(device, null, -60, 0)
            scanner.addScanResult(result)
            scanner.scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
        }
    }

    // A new GATT client: the monitor offers its service, then takes the writes beneath the app's callback.
    private fun attach(gatt: BluetoothGatt) {
        val shadow = shadowOf(gatt)
        val app = shadow.gattCallback
        val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val write = BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE)
        val notify = BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        notify.addDescriptor(BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(write)
        service.addCharacteristic(notify)
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(notify)
        var notifying = false
        shadow.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) =
                app.onConnectionStateChange(g, status, newState)

            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = app.onServicesDiscovered(g, status)

            override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) {
                notifying = d.value.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                app.onDescriptorWrite(g, d, status)
            }

            override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                val command = c.value.clone()
                app.onCharacteristicWrite(g, c, status)
                radio.execute {
                    if (answering && notifying) for (chunk in answer(command).toList().chunked(20)) {
                        notify.value = chunk.toByteArray()
                        app.onCharacteristicChanged(g, notify, notify.value)
                    }
                }
            }
        })
        radio.execute { shadow.notifyConnection(MAC) }
    }

    // Command [0]=0xAA [1]=cmd [2]=~cmd [3..4]=packet no. [5..6]=length, content, CRC-8; the answer is
    // framed alike with 0x55, ACK (0) or NAK (1). 0x03 file name -> size; 0x04 n -> n-th 512 bytes;
    // 0x14 -> info JSON.
    private fun answer(cmd: ByteArray): ByteArray {
        val pkgNo = (cmd[3].toInt() and 0xff) or (cmd[4].toInt() and 0xff shl 8)
        val content = if (crc8(cmd, cmd.size - 1) != cmd.last()) null else when (cmd[1].toInt()) {
            0x03 -> File(folder, "files/" + String(cmd, 7, cmd.size - 8)).takeIf { it.isFile }?.readBytes()
                ?.let { reading = it; ByteArray(4) { i -> (it.size shr 8 * i).toByte() } }
            0x04 -> reading.copyOfRange(minOf(pkgNo * 512, reading.size), minOf(pkgNo * 512 + 512, reading.size))
            0x14 -> File(folder, "info.json").readBytes()
            else -> null
        }
        val ack = if (content != null) 0 else 1
        val body = content ?: ByteArray(0)
        val packet = byteArrayOf(0x55, ack.toByte(), ack.inv().toByte(), pkgNo.toByte(), (pkgNo shr 8).toByte(),
            body.size.toByte(), (body.size shr 8).toByte()) + body + 0
        packet[packet.size - 1] = crc8(packet, packet.size - 1)
        return packet
    }

    private fun crc8(bytes: ByteArray, n: Int): Byte {
        var crc = 0
        for (i in 0 until n) {
            crc = crc xor (bytes[i].toInt() and 0xff)
            repeat(8) { crc = (if (crc and 0x80 != 0) crc shl 1 xor 7 else crc shl 1) and 0xff }
        }
        return crc.toByte()
    }
}
