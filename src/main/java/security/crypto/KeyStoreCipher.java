/*
 * Encrypts and decrypts with AES-256 GCM keys kept in the Android Keystore under a caller-chosen
 * alias. getOrCreateKey loads or generates the key and caches it in keyCache. encryptBytes
 * prepends the cipher's 12-byte IV to the ciphertext, and decryptBytes splits that layout apart
 * again. The string methods wrap the byte methods with UTF-8 and AppStatics conversions. Caught
 * exceptions are reduced to a null, empty-array or empty-string result rather than rethrown.
 */
package security.crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;

import androidx.activity.AppStatics;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class KeyStoreCipher {
    /**
     * Maps alias to SecretKey. A failed lookup stores null, and because getOrCreateKey treats a
     * null entry as absent, the next call for that alias asks the keystore again.
     */
    public static HashMap keyCache = new HashMap();

    public static SecretKey getOrCreateKey(String alias) {
        if (!TextUtils.isEmpty(alias)) {
            SecretKey secretKey = null;
            if (keyCache.get(alias) == null) {
                try {
                    KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
                    // The Android Keystore is opened with load(null), since it takes no stream or
                    // password.
                    instance.load(null);
                    Key key = instance.getKey(alias, null);
                    if (key instanceof SecretKey) {
                        secretKey = (SecretKey) key;
                    } else {
                        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                        // Purpose 3 combines encrypt (1) and decrypt (2). GCM block mode and
                        // NoPadding match the "AES/GCM/NoPadding" transformation used by both
                        // cipher methods.
                        generator.init(new KeyGenParameterSpec.Builder(alias, 3).setBlockModes(new String[]{"GCM"}).setEncryptionPaddings(new String[]{"NoPadding"}).setKeySize(256).build());
                        secretKey = generator.generateKey();
                    }
                } catch (KeyStoreException e) {
                    e.getMessage();
                } catch (IOException e) {
                    e.getMessage();
                } catch (CertificateException e) {
                    e.getMessage();
                } catch (NoSuchAlgorithmException e) {
                    e.getMessage();
                } catch (UnrecoverableKeyException e) {
                    e.getMessage();
                } catch (InvalidAlgorithmParameterException e) {
                    e.getMessage();
                } catch (NoSuchProviderException e) {
                    e.getMessage();
                } catch (Exception e) {
                    e.getMessage();
                }
                keyCache.put(alias, secretKey);
            }
            return (SecretKey) keyCache.get(alias);
        }
        return null;
    }

    public static String decryptString(String alias, String encoded) {
        if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(encoded)) {
            return "";
        }
        try {
            return new String(decryptBytes(alias, AppStatics.hexToBytes(encoded)), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
            return "";
        }
    }

    /**
     * Expects the IV-plus-ciphertext layout from encryptBytes. Input of 12 bytes or fewer holds no
     * ciphertext and yields an empty array. A cipher failure, including a GCM tag mismatch (a
     * BadPaddingException), also yields an empty array.
     */
    public static byte[] decryptBytes(String alias, byte[] data) {
        byte[] empty = new byte[0];
        if (TextUtils.isEmpty(alias)) {
            return empty;
        }
        if (data.length <= 12) {
            return empty;
        }
        SecretKey orCreateKey = getOrCreateKey(alias);
        byte[] result = new byte[0];
        if (orCreateKey != null && data.length > 12) {
            // The first 12 bytes hold the GCM IV, the rest is the ciphertext
            byte[] copyOf = Arrays.copyOf(data, 12);
            try {
                Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
                // Mode 2 is DECRYPT_MODE with a 128-bit tag. For a 40-byte input, bytes 0–11 form
                // the IV and bytes 12–39 (28 bytes) go to doFinal, which returns 12 plaintext
                // bytes after checking the 16-byte tag.
                instance.init(2, orCreateKey, new GCMParameterSpec(128, copyOf));
                result = instance.doFinal(data, 12, data.length - 12);
            } catch (NoSuchAlgorithmException e) {
                e.getMessage();
            } catch (NoSuchPaddingException e) {
                e.getMessage();
            } catch (InvalidKeyException e) {
                e.getMessage();
            } catch (InvalidAlgorithmParameterException e) {
                e.getMessage();
            } catch (IllegalBlockSizeException e) {
                e.getMessage();
            } catch (BadPaddingException e) {
                e.getMessage();
            } catch (Exception e) {
                e.getMessage();
            }
            return result;
        }
        return result;
    }

    public static String encryptString(String alias, String plainText) {
        if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(plainText)) {
            return "";
        }
        try {
            return AppStatics.bytesToHex(encryptBytes(alias, plainText.getBytes("UTF-8")));
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
            return "";
        }
    }

    public static byte[] encryptBytes(String alias, byte[] data) {
        byte[] empty = new byte[0];
        if (TextUtils.isEmpty(alias) || data == null) {
            return empty;
        }
        SecretKey orCreateKey = getOrCreateKey(alias);
        byte[] result = empty;
        if (orCreateKey != null) {
            try {
                Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
                // Mode 1 is ENCRYPT_MODE. No IV is supplied, so the cipher chooses one, and it is
                // read back with getIV after doFinal.
                instance.init(1, orCreateKey);
                byte[] doFinal = instance.doFinal(data);
                byte[] iv = instance.getIV();
                // decryptBytes always takes exactly 12 IV bytes, so any other IV length is refused
                // rather than producing output that could not be split.
                if (iv == null || iv.length != 12) {
                    return empty;
                }
                // Output is the IV followed by the ciphertext
                byte[] copyOf = Arrays.copyOf(iv, iv.length + doFinal.length);
                byte[] encrypted = copyOf;
                System.arraycopy(doFinal, 0, copyOf, iv.length, doFinal.length);
                return encrypted;
            } catch (NoSuchAlgorithmException e) {
                e.getMessage();
                return empty;
            } catch (NoSuchPaddingException e) {
                e.getMessage();
                return empty;
            } catch (BadPaddingException e) {
                e.getMessage();
                return empty;
            } catch (IllegalBlockSizeException e) {
                e.getMessage();
                return empty;
            } catch (InvalidKeyException e) {
                e.getMessage();
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return result;
    }
}
