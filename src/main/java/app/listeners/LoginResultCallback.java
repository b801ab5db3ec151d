/*
 * ValueCallback that shows each received value as a short toast. The string concatenation turns a
 * null value into the text "null" rather than throwing.
 */
package app.listeners;

import android.webkit.ValueCallback;
import android.widget.Toast;

import com.daldelin.quickdownloader2020.activity.LoginActivity;

public final class LoginResultCallback implements ValueCallback {
    public final LoginActivity activity;

    public LoginResultCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onReceiveValue(Object value) {
        Toast.makeText(this.activity.activity, value + "", Toast.LENGTH_SHORT).show();
    }
}
