// Stand-in for the Facebook core SDK's settings class: auto-log and full-init flags and the app's key hash.
package com.facebook;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class j {
    private static boolean autoLogAppEvents;
    private static boolean fullyInitialized;

    private j() {
    }

    public static void a(boolean enabled) {
        autoLogAppEvents = enabled;
    }

    public static void c() {
        fullyInitialized = true;
    }

    // Base64 of the SHA-1 of the signing certificate, or of the package name when there is none.
    public static String a(Context context) {
        byte[] data = context.getPackageName().getBytes(StandardCharsets.UTF_8);
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null && signatures.length > 0) {
                data = signatures[0].toByteArray();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // keep the package name
        }
        try {
            return Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(data), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
