package com.renratro.solutohome.identity.deviceId;

import android.os.Environment;

import java.io.File;
import java.util.UUID;

import org.joda.time.DateTime;

/**
 * Reads a device id for App UI automation from temporary files in the
 *  dramelin-appium-deviceid-temp folder in publicly accessible storage.
 *  Files are named as their order starting from 0, and the size represents the ASCII value of the character.
 *  The first file must be non-empty and modified in the last 10 minutes, and the result must be a valid UUID.
 */
public class AppiumTestDeviceIdGetter {

    public String get() {

        String result = null;
        int currentCharcterIndex = 0;

        // Any exception, such as missing storage access, leaves result null.
        try {
            File currentCharacterFile = getCharacterFileForIndex(currentCharcterIndex);
            StringBuilder deviceIdBuilder = new StringBuilder();
            // Only the first file is checked for being non-empty and recent; later files just need
            // to exist.
            if (currentCharacterFile.exists() && !fileMarkedAsDeleted(currentCharacterFile) && fileModifiedInTheLastMinutes(currentCharacterFile, 10)) {

                // Reading stops at the first missing index, so a gap in the numbering cuts the id
                // short.
                while (currentCharacterFile.exists()) {
                    char currentCharacter = getCharacterFromFileLength(currentCharacterFile);
                    deviceIdBuilder.append(currentCharacter);
                    currentCharcterIndex++;
                    currentCharacterFile = getCharacterFileForIndex(currentCharcterIndex);
                }

                String deviceId = deviceIdBuilder.toString();

                // Anything that does not parse as a UUID is returned as null.
                if (!validateDeviceId(deviceId)) {
                    deviceId = null;
                }

                result = deviceId;
            }
        }
        catch (Exception e) {
        }

        return result;
    }

    private boolean fileMarkedAsDeleted(File file) {
        // A zero-length file counts as deleted, since length zero can stand for no character.
        return file.length() == 0;
    }

    private boolean fileModifiedInTheLastMinutes(File file, int minutes) {
        DateTime lastModified = new DateTime(file.lastModified());
        // True when modified less than minutes ago; a timestamp in the future also passes.
        return lastModified.plusMinutes(minutes).isAfterNow();
    }

    private File getCharacterFileForIndex(int index) {
        String publicStoragePath = Environment.getExternalStorageDirectory().getPath();
        return new File(publicStoragePath + "/dramelin-appium-deviceid-temp/" + index + ".txt");
    }

    private char getCharacterFromFileLength(File fileRepresentingASingleAsciiCharacter) {
        // The cast keeps the low 16 bits of the length; for example, a 45-byte file yields '-'.
        long asciiCodeRepresentingCurrentCharacter = fileRepresentingASingleAsciiCharacter.length();
        return (char) asciiCodeRepresentingCurrentCharacter;
    }

    private boolean validateDeviceId(String deviceId) {
        boolean valid = false;
        try {
            UUID.fromString(deviceId);
            valid = true;
        } catch (IllegalArgumentException exception) {
        }

        return valid;
    }
}
