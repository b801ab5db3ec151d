/*
 * Dexter listener for a multi-permission request. When a rationale is needed it shows a toast
 * asking for the permission and lets the request carry on. The all-checked report callback takes
 * no action.
 */
package app.listeners;

import android.widget.Toast;

import com.daldelin.quickdownloader2020.activity.MainActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class MainPermissionListener implements MultiplePermissionsListener {
    public final MainActivity activity;

    public MainPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {

    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        Toast.makeText(activity.activity, "Permission not Granted. Please Give us the Permission.", Toast.LENGTH_SHORT).show();
        // Dexter waits on this token. Calling continuePermissionRequest lets the system prompt
        // appear again instead of leaving the request pending.
        permissionToken.continuePermissionRequest();
    }
}
