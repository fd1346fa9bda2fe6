/*
 * Encrypts and decrypts strings with a symmetric cipher, carrying ciphertext as Base64, and
 * produces hex digests of strings and files. The algorithm names come from TextUtil.unscramble
 * when the class initialises. encrypt and decrypt pass the default transformation to encryptWith
 * and decryptWith, which build the key with secretKey and convert with base64Encode and
 * base64Decode. hashFile is hashFileWithProgress without a callback. The encrypt, decrypt and hash
 * methods log any exception and return null instead of throwing.
 */
package app.util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtil {
    public static final String digestAlgorithm = TextUtil.unscramble(new byte[]{ });
    public static final String keyAlgorithm = TextUtil.unscramble(new byte[]{ });
    public static final String defaultTransformation = TextUtil.unscramble(new byte[]{ });

    public static final String encrypt(String key, String data) {
        return encryptWith(defaultTransformation, key, data);
    }

    public static String base64Encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static final String hashFile(File file) {
        return hashFileWithProgress(file, null);
    }

    public static String decryptWith(String mode, String key, String data) {
        try {
            Cipher cipher = Cipher.getInstance(mode);
            // secretKey throws for a key that isn't 16 or 32 bytes; because the call is inside the
            // try, the caller gets a logged error and null.
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key));
            byte[] result = cipher.doFinal(base64Decode(data));
            // Drop trailing zero padding
            int last = lastNonZeroIndex(result);
            // For an empty or all-zero output, last is -1 and the whole array becomes the string,
            // zeros included.
            if (last < 0) {
                return new String(result);
            }
            // Example: a 16-byte result ending in 5 zero bytes gives last = 10, so 11 bytes are
            // decoded; plaintext that itself ended in zero bytes comes back without them.
            return new String(result, 0, last + 1);
        } catch (Exception ex) {
            LogHelper.error("Crypto", ex.toString());
            ex.printStackTrace();
            return null;
        }
    }

    public static final String decrypt(String key, String data) {
        return decryptWith(defaultTransformation, key, data);
    }

    /**
     * Key material is the string's bytes in the platform default charset, so a 16-character ASCII
     * key passes but 16 characters including a multi-byte one do not.
     */
    public static SecretKeySpec secretKey(String key) {
        byte[] data = key.getBytes();
        if (data.length == 16 || data.length == 32) {
            return new SecretKeySpec(data, keyAlgorithm);
        }
        throw new RuntimeException("@secretKey invalid string length");
    }

    public static byte[] base64Decode(String str) {
        return Base64.decode(str, 0);
    }

    /**
     * Called after each chunk with cumulative bytes read and the file length; returning false
     * makes hashFileWithProgress return null.
     */
    public interface ProgressCallback {
        boolean onProgress(long progress, long length);
    }

    public static String hashFileWithProgress(File file, ProgressCallback cb) {
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            long filesize = file.length();
            // Capping at 8 MiB keeps the int cast in range; an empty file gets a zero-length
            // buffer, read returns 0, and the digest of no data is returned.
            byte[] data = new byte[(int) Math.min(8 * 1024 * 1024, file.length())];
            int len;
            MessageDigest m = MessageDigest.getInstance(digestAlgorithm);
            long progress = 0;
            if (cb == null) {
                while ((len = is.read(data)) > 0) {
                    m.update(data, 0, len);
                }
            } else {
                while ((len = is.read(data)) > 0) {
                    progress += len;
                    m.update(data, 0, len);
                    // Example: a 20 MiB file is read in chunks of at most 8 MiB, and the length
                    // passed is the one taken before reading began.
                    if (!cb.onProgress(progress, filesize)) {
                        return null;
                    }
                }
            }
            return TextUtil.toHex(m.digest());
        } catch (Exception ex) {
            LogHelper.error("Crypto", ex.toString());
            ex.printStackTrace();
        } finally {
            FileHelper.closeQuietly(is);
        }
        return null;
    }

    public static final String hashString(String str) {
        try {
            MessageDigest m = MessageDigest.getInstance(digestAlgorithm);
            // Uses the platform default charset, so the digest of the same text depends on that
            // setting.
            return TextUtil.toHex(m.digest(str.getBytes()));
        } catch (Exception ex) {
            LogHelper.error("Crypto", ex.toString());
            ex.printStackTrace();
            return null;
        }
    }

    public static int lastNonZeroIndex(byte[] data) {
        for (int i = data.length - 1; i >= 0; --i) {
            if (data[i] != 0) {
                return i;
            }
        }
        return -1;
    }

    public static String encryptWith(String mode, String key, String data) {
        try {
            Cipher cipher = Cipher.getInstance(mode);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
            // The ciphertext is emitted as single-line Base64 (NO_WRAP), which decryptWith decodes
            // back.
            return base64Encode(cipher.doFinal(data.getBytes()));
        } catch (Exception ex) {
            LogHelper.error("Crypto", ex.toString());
            ex.printStackTrace();
            return null;
        }
    }
}
