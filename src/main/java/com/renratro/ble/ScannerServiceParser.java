package com.renratro.ble;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Reads BLE advertisement records: a sequence of AD structures, each [length][type][data], where
 * length counts the type byte and the data. A zero length ends the significant part.
 */
public class ScannerServiceParser {
    private static final int FLAGS = 0x01;
    private static final int SERVICES_MORE_AVAILABLE_16_BIT = 0x02;
    private static final int SERVICES_COMPLETE_LIST_16_BIT = 0x03;
    private static final int SERVICES_MORE_AVAILABLE_32_BIT = 0x04;
    private static final int SERVICES_COMPLETE_LIST_32_BIT = 0x05;
    private static final int SERVICES_MORE_AVAILABLE_128_BIT = 0x06;
    private static final int SERVICES_COMPLETE_LIST_128_BIT = 0x07;
    private static final int SHORTENED_LOCAL_NAME = 0x08;
    private static final int COMPLETE_LOCAL_NAME = 0x09;

    private static final int LE_LIMITED_DISCOVERABLE_MODE = 0x01;
    private static final int LE_GENERAL_DISCOVERABLE_MODE = 0x02;

    /**
     * Bluetooth base UUID 0000xxxx-0000-1000-8000-00805F9B34FB, into which 16 and 32 bit service
     * UUIDs are placed.
     */
    private static final long BASE_UUID_LSB = 0x800000805F9B34FBL;
    private static final long BASE_UUID_MSB = 0x0000000000001000L;

    private ScannerServiceParser() {
    }

    /**
     * Accepts a record when it advertises requiredUUID (any service when null) and, if
     * discoverableRequired, has the LE limited or general discoverable flag. A null record is
     * never accepted.
     */
    public static boolean decodeDeviceAdvData(byte[] scanRecord, UUID requiredUUID, boolean discoverableRequired) {
        if (scanRecord == null) {
            return false;
        }

        boolean hasService = requiredUUID == null;
        boolean discoverable = !discoverableRequired;
        if (hasService && discoverable) {
            return true;
        }

        int index = 0;
        while (index < scanRecord.length) {
            int fieldLength = scanRecord[index] & 0xFF;
            if (fieldLength == 0 || index + fieldLength >= scanRecord.length) {
                break;
            }
            int fieldType = scanRecord[index + 1] & 0xFF;
            int dataStart = index + 2;
            int dataEnd = index + 1 + fieldLength;

            switch (fieldType) {
                case FLAGS:
                    discoverable = discoverable || (fieldLength > 1 &&
                            (scanRecord[dataStart] & (LE_LIMITED_DISCOVERABLE_MODE | LE_GENERAL_DISCOVERABLE_MODE)) != 0);
                    break;
                case SERVICES_MORE_AVAILABLE_16_BIT:
                case SERVICES_COMPLETE_LIST_16_BIT:
                    hasService = hasService || containsUuid(scanRecord, dataStart, dataEnd, 2, requiredUUID);
                    break;
                case SERVICES_MORE_AVAILABLE_32_BIT:
                case SERVICES_COMPLETE_LIST_32_BIT:
                    hasService = hasService || containsUuid(scanRecord, dataStart, dataEnd, 4, requiredUUID);
                    break;
                case SERVICES_MORE_AVAILABLE_128_BIT:
                case SERVICES_COMPLETE_LIST_128_BIT:
                    hasService = hasService || containsUuid(scanRecord, dataStart, dataEnd, 16, requiredUUID);
                    break;
                default:
                    break;
            }

            index += fieldLength + 1;
        }

        return hasService && discoverable;
    }

    /**
     * The complete local name, else the shortened one, else null. Names are UTF-8.
     */
    public static String decodeDeviceName(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }

        String shortenedName = null;
        int index = 0;
        while (index < scanRecord.length) {
            int fieldLength = scanRecord[index] & 0xFF;
            if (fieldLength == 0 || index + fieldLength >= scanRecord.length) {
                break;
            }
            int fieldType = scanRecord[index + 1] & 0xFF;
            if (fieldType == COMPLETE_LOCAL_NAME) {
                return new String(scanRecord, index + 2, fieldLength - 1, Charset.forName("UTF-8"));
            }
            if (fieldType == SHORTENED_LOCAL_NAME && shortenedName == null) {
                shortenedName = new String(scanRecord, index + 2, fieldLength - 1, Charset.forName("UTF-8"));
            }
            index += fieldLength + 1;
        }

        return shortenedName;
    }

    /**
     * UUIDs in a record are little-endian, so the list is read byte-reversed per entry.
     */
    private static boolean containsUuid(byte[] data, int start, int end, int uuidLength, UUID requiredUUID) {
        for (int offset = start; offset + uuidLength <= end; offset += uuidLength) {
            if (toUuid(data, offset, uuidLength).equals(requiredUUID)) {
                return true;
            }
        }
        return false;
    }

    private static UUID toUuid(byte[] data, int offset, int uuidLength) {
        if (uuidLength == 16) {
            long lsb = 0;
            long msb = 0;
            for (int i = 7; i >= 0; i--) {
                lsb = (lsb << 8) | (data[offset + i] & 0xFF);
                msb = (msb << 8) | (data[offset + 8 + i] & 0xFF);
            }
            return new UUID(msb, lsb);
        }

        long shortUuid = 0;
        for (int i = uuidLength - 1; i >= 0; i--) {
            shortUuid = (shortUuid << 8) | (data[offset + i] & 0xFF);
        }
        return new UUID(BASE_UUID_MSB | (shortUuid << 32), BASE_UUID_LSB);
    }
}
