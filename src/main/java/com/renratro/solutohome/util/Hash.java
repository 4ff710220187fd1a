/*
 * Turns a string into its MD5 digest written as lowercase hexadecimal. The method is static, and
 * the class cannot be instantiated.
 */
package com.renratro.solutohome.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Hash
{
	private Hash() { }

	/**
	 * A null or empty input is returned unchanged. Any other input gives 32 hex characters, or the
	 * empty string if the MD5 algorithm cannot be loaded.
	 */
	public static final String md5(String s) {
		String result = s;
		if (s != null && s.length() != 0) {
			try {
				MessageDigest messageDigest = MessageDigest.getInstance("MD5");
				// String.getBytes() without a charset uses the platform default, so a non-ASCII
				// input can hash differently if that default differs.
				messageDigest.update(s.getBytes());
				byte messageDigestBytes[] = messageDigest.digest();
				StringBuilder hexString = new StringBuilder();
				for (byte aMessageDigestBytes : messageDigestBytes) {
					// The mask stops sign extension. The byte -1 on its own would print as
					// "ffffffff", but 0xFF & -1 is 255, which prints as "ff".
					String hex = Integer.toHexString(0xFF & aMessageDigestBytes);
					// toHexString omits leading zeros, so the byte 0x0A gives "a" and is padded to
					// "0a". This keeps every byte at exactly two characters.
					while (hex.length() < 2) {
						hex = "0" + hex;
					}
					hexString.append(hex);
				}
				result = hexString.toString();
			}
			catch (NoSuchAlgorithmException exception) {
				exception.printStackTrace();
				result = "";
			}
		}
		return result;
	}
}
