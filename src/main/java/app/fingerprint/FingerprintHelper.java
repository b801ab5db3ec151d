/*
 * Starts and stops a fingerprint authentication session. resume checks the platform level, the
 * sensor, the permission and enrolment. It then creates or reuses an AES/CBC/PKCS7 key in
 * AndroidKeyStore that requires user authentication, initialises an encrypting cipher with it, and
 * hands that cipher to FingerprintManager.authenticate together with a new FingerprintCallback.
 * pause cancels through the stored CancellationSignal. The listening flag keeps resume from
 * starting a second session until pause has run, so the two calls are meant to alternate.
 */
package app.fingerprint;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityLocalFolderList;

import java.security.KeyStore;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class FingerprintHelper {
    /**
     * Random for each load of this class; resume uses it as the key alias.
     */
    public static final String sessionId = UUID.randomUUID().toString();
    public Context context;
    /**
     * Must be a TopTvActivityLocalFolderList, because resume and FingerprintCallback cast it to
     * that type; any other listener fails with a ClassCastException.
     */
    public FingerprintListener listener;
    public KeyStore keyStore;
    public CancellationSignal cancellationSignal;
    public Cipher cipher;
    /**
     * Set to true only after authenticate has been called, and reset by pause.
     */
    public boolean listening;

    public FingerprintHelper(Context context, FingerprintListener listener) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Starts listening for a fingerprint, with FingerprintCallback receiving the result. Does
     * nothing when already listening, below Android 6, or when the device has no sensor, no
     * permission or no enrolled finger. A key store or cipher failure is reported as error 566.
     */
    public void resume() {
        if (listening || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        if (manager == null || !manager.isHardwareDetected()
                || context.checkSelfPermission(Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED
                || !manager.hasEnrolledFingerprints()) {
            return;
        }
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // An AndroidKeyStore has to be loaded, here with no parameters, before aliases can be
            // queried.
            keyStore.load(null);
            // The key lives under the session id, so it is made once per process.
            if (!keyStore.containsAlias(sessionId)) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                keyGenerator.init(new KeyGenParameterSpec.Builder(sessionId,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build());
                keyGenerator.generateKey();
            }
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // If the key has become unusable, for example after a new finger is enrolled, this
            // init throws; the catch reports that as error 566 and no listening starts.
            cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) keyStore.getKey(sessionId, null));
        } catch (Exception e) {
            ((TopTvActivityLocalFolderList) listener).showFingerprintError(566, String.valueOf(e.getMessage()));
            return;
        }
        // A fresh signal for each session, so pause cancels only the current one.
        cancellationSignal = new CancellationSignal();
        // Passing a null handler leaves callback delivery to the framework default; the cipher
        // inside the CryptoObject is what the fingerprint read authorises.
        manager.authenticate(new FingerprintManager.CryptoObject(cipher), cancellationSignal, 0,
                new FingerprintCallback(this), null);
        listening = true;
    }

    /**
     * Stops listening: cancels the running authentication, if any.
     */
    public void pause() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            // Cleared so that a second pause, or a pause with no running session, does nothing.
            cancellationSignal = null;
        }
        listening = false;
    }
}
