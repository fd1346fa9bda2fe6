/*
 * Reads the first signing certificate of a package through the PackageManager and returns its
 * digest as hex text. SHA1 gives colon-separated upper-case pairs and MD5 gives lower-case pairs
 * without separators. Both public forms use getCert and then digest, and any null from either is
 * passed straight back to the caller.
 */
package com.game.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * Signing-certificate fingerprints of this app or of another installed package: SHA1 as
 * colon-separated upper-case hex, MD5 as plain lower-case hex; null when the package is missing.
 */
public class SignUtils {

    public static String getSHA1(Context context) {
        return getSHA1(context, context.getPackageName());
    }

    public static String getSHA1(Context context, String packageName) {
        byte[] cert = getCert(context, packageName);
        if (cert == null) {
            return null;
        }
        byte[] digest = digest("SHA1", cert);
        if (digest == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digest.length; i++) {
            if (i > 0) {
                sb.append(':');
            }
            // Masking with 0xff turns a negative byte into 0..255: bytes 0x0A and 0xFF (-1) become
            // "0A:FF".
            sb.append(String.format("%02X", digest[i] & 0xff));
        }
        return sb.toString();
    }

    public static String getSign(Context context) {
        return getSign(context, context.getPackageName());
    }

    public static String getSign(Context context, String packageName) {
        byte[] cert = getCert(context, packageName);
        if (cert == null) {
            return null;
        }
        byte[] digest = digest("MD5", cert);
        if (digest == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // The same two bytes give "0aff" here, since there is no separator and the digits are
            // lower case.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    @SuppressWarnings("deprecation")
    private static byte[] getCert(Context context, String packageName) {
        try {
            // GET_SIGNATURES fills info.signatures; an unknown package throws
            // NameNotFoundException and yields null.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            // Only the first signature is used, so a package signed by several certificates is
            // identified by the first one alone.
            return signatures[0].toByteArray();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] digest(String algorithm, byte[] data) {
        try {
            // An algorithm name that the platform does not provide throws; the exception is logged
            // and the caller gets null.
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
