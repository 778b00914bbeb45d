/*
 * Encrypts and decrypts strings with AES in CBC mode and PKCS5 padding. decryptor needs the key
 * text that encryptor was given, since both derive the AES key through keyFor.
 */
package com.daldelia.arvind.business.client;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of stored strings. The AES key is the SHA-256 of the given key text; each
 * encryption uses a fresh random IV, stored in front of the cipher text, and the whole is Base64.
 */
public final class AesEncryptorUtil {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    private AesEncryptorUtil() {
    }

    /**
     * SHA-256 always yields 32 bytes, so a key text of any length becomes a 256-bit AES key.
     */
    private static SecretKeySpec keyFor(String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }

    public static String encryptor(String plain, String key) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keyFor(key), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // The layout is 16 IV bytes, then the cipher text; e.g. a 5-byte text pads to one
            // 16-byte block, giving 32 bytes before Base64.
            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure is rethrown unchecked with its cause kept.
            throw new IllegalStateException(e);
        }
    }

    public static String decryptor(String cipherText, String key) {
        try {
            byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The first 16 decoded bytes rebuild the IV, and the rest is deciphered.
            cipher.init(Cipher.DECRYPT_MODE, keyFor(key), new IvParameterSpec(in, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Bad Base64, input under 16 bytes, and most wrong-key or altered texts (caught by the
            // padding check) all end up here as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
