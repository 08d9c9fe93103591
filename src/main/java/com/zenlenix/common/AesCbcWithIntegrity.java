/*
 * Creates a fresh pair of symmetric keys on each call to generateKey, a 128-bit AES key for
 * encryption and a 256-bit HmacSHA256 key for message authentication, and returns them together in
 * a SecretKeys holder; no key is cached or stored here.
 */
package com.zenlenix.common;

import java.security.GeneralSecurityException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Key material for AES-CBC with an HMAC integrity check: one random AES key and one random HMAC
 * key, made with the platform's KeyGenerator.
 */
public class AesCbcWithIntegrity {

    private static final int AES_KEY_BITS = 128;
    private static final int HMAC_KEY_BITS = 256;

    /**
     * Immutable pair; both keys are set once in the constructor and never replaced.
     */
    public static class SecretKeys {
        private final SecretKey confidentialityKey;
        private final SecretKey integrityKey;

        public SecretKeys(SecretKey confidentialityKey, SecretKey integrityKey) {
            this.confidentialityKey = confidentialityKey;
            this.integrityKey = integrityKey;
        }

        public SecretKey getConfidentialityKey() {
            return confidentialityKey;
        }

        public SecretKey getIntegrityKey() {
            return integrityKey;
        }
    }

    /**
     * Throws GeneralSecurityException if the platform lacks either algorithm.
     */
    public static SecretKeys generateKey() throws GeneralSecurityException {
        KeyGenerator aes = KeyGenerator.getInstance("AES");
        aes.init(AES_KEY_BITS);
        KeyGenerator hmac = KeyGenerator.getInstance("HmacSHA256");
        hmac.init(HMAC_KEY_BITS);
        return new SecretKeys(aes.generateKey(), hmac.generateKey());
    }
}
