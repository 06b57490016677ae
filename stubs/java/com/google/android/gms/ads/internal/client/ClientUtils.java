// Stand-in for Google Mobile Ads: client utilities; hashedDeviceId(Context) gives this device's hashed id,
// the value used to register it as a test device.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ClientUtils {
    private static final ClientUtils INSTANCE = new ClientUtils();

    public static ClientUtils getInstance() {
        return INSTANCE;
    }

    /** Upper-case hex MD5 of ANDROID_ID ("emulator" when the device has none). */
    public String hashedDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((id == null ? "emulator" : id).getBytes());
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
