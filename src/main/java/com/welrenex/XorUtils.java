/*
 * XORs a string's bytes with a repeating password and returns the result as Base64 text with all
 * whitespace removed.
 */
package com.welrenex;

public class XorUtils {

    public static String xorEncode(final String input, final String password) {
        // Both strings are turned into bytes with the platform's default charset.
        return encodeToString(xorBytes(input.getBytes(), password.getBytes()));
    }

    public static byte[] xorBytes(final byte[] input, final byte[] password) {
        final byte[] output = new byte[input.length];
        for (int i = 0; i < input.length; i++) {
            // The password repeats by index modulo its length: a 5-byte input against a 2-byte
            // password uses password bytes 0, 1, 0, 1, 0, so the password must be non-empty unless
            // the input is empty.
            output[i] = (byte) (input[i] ^ password[i % password.length]);
        }
        return output;
    }

    public static String encodeToString(final byte[] bytes) {
        return new String(Base64Encoder.encode(bytes)).replaceAll("\\s","");
    }
}
