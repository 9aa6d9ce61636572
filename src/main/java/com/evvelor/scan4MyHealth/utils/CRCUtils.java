package com.evvelor.scan4MyHealth.utils;

public class CRCUtils {

    private static final char Table_CRC8[] = {};

    public static byte calCRC8(byte[] buf) {
        if (buf == null || buf.length == 0) return 0;
        byte crc = 0;
        for (int i = 0; i < buf.length - 1; i++) {
            crc = (byte) Table_CRC8[((crc) ^ buf[i]) & 0xff];
        }
        return crc;
    }

}
