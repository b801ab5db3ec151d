package app.fingerprint;

import android.content.Context;
import android.os.CancellationSignal;

import java.security.KeyStore;
import java.util.UUID;

import javax.crypto.Cipher;

public class FingerprintHelper {
    /**
     * Generated once at class initialization and shared by all instances.
     */
    public static final String sessionId = UUID.randomUUID().toString();
    public Context context;
    public FolderSelectionListener listener;
    public KeyStore keyStore;
    public CancellationSignal cancellationSignal;
    public Cipher cipher;
    public boolean listening;

    /**
     * Other fields keep their defaults: null, or false for listening.
     */
    public FingerprintHelper(Context context, FolderSelectionListener listener) {
        this.listener = listener;
        this.context = context;
    }
}
