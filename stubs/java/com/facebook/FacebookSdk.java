// Stand-in for the Facebook core SDK's settings class: auto-init and full-init flags and the app's key hash.
package com.facebook;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FacebookSdk {
    private static boolean autoInitEnabled;
    private static boolean fullyInitialized;

    private FacebookSdk() {
    }

    public static void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    public static void fullyInitialize() {
        fullyInitialized = true;
    }

    // Base64 of the SHA-1 of the signing certificate, or of the package name when there is none.
    public static String getApplicationSignature(Context context) {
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
