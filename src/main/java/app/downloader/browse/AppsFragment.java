/*
 * Shows a grid of source tiles and a URL field, and opens a per-source activity when a tile is
 * tapped, always from inside the AdDisplayHelper callback. onCreateView binds the views, caches
 * the host activity and sends every tile to onClick, which picks a branch by view id. The wp tile
 * also needs a folder grant: on API 29 and above, with no saved tree URI, it launches the system
 * folder picker with request code 1000. onActivityResult then persists the grant, saves the URI
 * under key "path" in the "Permission" preferences and opens the activity, so later taps skip the
 * picker.
 */
package app.downloader.browse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.daldelin.quickdownloader2020.AdManager.GoogleAds;
import com.daldelin.quickdownloader2020.activity.FacebookActivity;
import com.daldelin.quickdownloader2020.activity.InstagramActivity;
import com.daldelin.quickdownloader2020.activity.JoshActivity;
import com.daldelin.quickdownloader2020.activity.MojActivity;
import com.daldelin.quickdownloader2020.activity.MxTakatakActivity;
import com.daldelin.quickdownloader2020.activity.RoposoActivity;
import com.daldelin.quickdownloader2020.activity.SharechatActivity;
import com.daldelin.quickdownloader2020.activity.TikTokActivity;
import com.daldelin.quickdownloader2020.activity.TwitterActivity;
import com.daldelin.quickdownloader2020.activity.WhatsappActivity;
import com.fenlezo.alltvchannel.livecrickettv.R;

import app.ads.AdDisplayHelper;

public class AppsFragment extends Fragment implements View.OnClickListener {

    /**
     * Host captured in onCreateView; the wp branch of onClick reads it to get the StorageManager,
     * so it is null until the view has been created.
     */
    public Activity activity;
    public EditText urlInput;
    public ImageView downloadButton;
    public LinearLayout instagramLayout, whatsappLayout, facebookLayout, takatakLayout;
    public CardView tiktokCard, joshCard, sharechatCard, twitterCard, mojCard, roposoCard;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code onClick gives the folder picker, so only that picker's
        // successful result lands here; a cancelled picker stores nothing and the next tap opens
        // it again.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("Permission", Context.MODE_PRIVATE).edit();
            // The persistable grant is taken before the URI is saved: if the result carries no
            // persistable grant this call throws and the path is never stored.
            requireActivity().getContentResolver().takePersistableUriPermission(data.getData(), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // This tree URI string is what onClick tests for being non-empty to decide whether the
            // picker is still needed.
            editor.putString("path", data.getData().toString());
            editor.commit();
            startActivity(new Intent(getActivity(), WhatsappActivity.class));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_apps, container, false);
        this.urlInput = view.findViewById(R.id.et_text);

        this.downloadButton = view.findViewById(R.id.downloadBtn);

        this.instagramLayout = view.findViewById(R.id.instagram);
        this.whatsappLayout = view.findViewById(R.id.wp);
        this.facebookLayout = view.findViewById(R.id.fb);
        this.twitterCard = view.findViewById(R.id.twitter);
        this.roposoCard = view.findViewById(R.id.roposo);
        this.takatakLayout = view.findViewById(R.id.takatak);
        this.sharechatCard = view.findViewById(R.id.sharechat);
        this.mojCard = view.findViewById(R.id.moj);
        this.joshCard = view.findViewById(R.id.josh);
        this.tiktokCard = view.findViewById(R.id.tiktok);



        LinearLayout nativeLayout = view.findViewById(R.id.Llnative);
        GoogleAds.getInstance().show(getActivity(), nativeLayout);
        activity = getActivity();

        // The download button gets its own listener holding this fragment; every tile below shares
        // this fragment's onClick.
        this.downloadButton.setOnClickListener(new DownloadClickListener(this));
        this.tiktokCard.setOnClickListener(this);
        this.whatsappLayout.setOnClickListener(this);
        this.instagramLayout.setOnClickListener(this);
        this.joshCard.setOnClickListener(this);
        this.roposoCard.setOnClickListener(this);
        this.takatakLayout.setOnClickListener(this);
        this.twitterCard.setOnClickListener(this);
        this.facebookLayout.setOnClickListener(this);
        this.sharechatCard.setOnClickListener(this);
        this.mojCard.setOnClickListener(this);


        return view;
    }

    @Override
    public void onClick(View view) {
        // Copied into a final local because the branch is chosen later, inside the callback, once
        // the ad is dismissed.
        final int id = view.getId();
        // Navigation happens only in onDismissed, so a tap whose ad is never dismissed opens
        // nothing.
        AdDisplayHelper.getInstance().showAd(getActivity(), new AdDisplayHelper.AdCallback() {
            @Override
            public void onDismissed() {
                if (id == R.id.tiktok) {
                    startActivity(new Intent(getActivity(), TikTokActivity.class));
                } else if (id == R.id.wp) {
                    // A non-empty saved path means onActivityResult already took the grant, so the
                    // picker is skipped. Example: on the first tap the path is "" and execution
                    // falls through to the picker; after a granted pick the same tap opens the
                    // activity at once.
                    if (!getActivity().getSharedPreferences("Permission", Context.MODE_PRIVATE).getString("path", "").equalsIgnoreCase("")) {
                        startActivity(new Intent(getActivity(), WhatsappActivity.class));
                        return;
                    }
                    final AppsFragment fragment = AppsFragment.this;
                    // On API 29 and above the folder is reached through a user-granted document
                    // tree; below that the activity is opened directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        boolean whatsappInstalled = false;
                        PackageManager packageManager = fragment.getActivity().getPackageManager();
                        // getPackageInfo throws NameNotFoundException when the package is absent,
                        // so the flag becomes true only if it is installed; the empty catch leaves
                        // it false and leads to the toast.
                        try {
                            packageManager.getPackageInfo("com.whatsapp", 0);
                            whatsappInstalled = true;
                        } catch (PackageManager.NameNotFoundException e) {
                        }
                        if (whatsappInstalled) {
                            StorageManager storageManager = (StorageManager) fragment.activity.getSystemService(Context.STORAGE_SERVICE);
                            // Percent-encoded relative path, with %2F for each slash, placed after
                            // %3A, the encoded colon separating volume id and path in a document
                            // id.
                            String appPath = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
                            Intent intent = null;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // The volume's tree intent carries a root URI as its initial
                                // location; swapping /root/ for /document/ and appending %3A plus
                                // appPath turns it into a document URI inside the folder, so the
                                // picker opens there. Example: a URI ending in /root/primary
                                // becomes one ending in /document/primary%3A followed by appPath.
                                intent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                                intent.putExtra(
                                        DocumentsContract.EXTRA_INITIAL_URI,
                                        Uri.parse(
                                                intent.getParcelableExtra(
                                                        DocumentsContract.EXTRA_INITIAL_URI)
                                                        .toString()
                                                        .replace("/root/", "/document/")
                                                        + "%3A"
                                                        + appPath));
                            } else {
                                intent =
                                        new Intent(
                                                Intent.ACTION_OPEN_DOCUMENT_TREE);
                                intent.putExtra(
                                        DocumentsContract.EXTRA_INITIAL_URI,
                                        Uri.parse(
                                                "content://com.android.externalstorage.documents/document/primary%3A"
                                                        + appPath));
                            }
                            // The persistable flag is needed for takePersistableUriPermission in
                            // onActivityResult to succeed.
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                            // This works only while the fragment is attached to a host;
                            // otherwise it throws instead of opening the picker. The result
                            // comes back in onActivityResult with request code 1000.
                            fragment.startActivityForResult(intent, 1000);
                        } else {
                            // Reached when the package check failed; no picker opens and nothing
                            // is saved.
                            Toast.makeText(fragment.getActivity(), "Please install app", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        fragment.startActivity(new Intent(fragment.getActivity(), WhatsappActivity.class));
                    }
                } else if (id == R.id.roposo) {
                    // Each remaining id maps to one activity; an id matching no branch does
                    // nothing after the ad.
                    startActivity(new Intent(getActivity(), RoposoActivity.class));
                } else if (id == R.id.josh) {
                    startActivity(new Intent(getActivity(), JoshActivity.class));
                } else if (id == R.id.sharechat) {
                    startActivity(new Intent(getActivity(), SharechatActivity.class));
                } else if (id == R.id.fb) {
                    startActivity(new Intent(getActivity(), FacebookActivity.class));
                } else if (id == R.id.instagram) {
                    startActivity(new Intent(getActivity(), InstagramActivity.class));
                } else if (id == R.id.twitter) {
                    startActivity(new Intent(getActivity(), TwitterActivity.class));
                } else if (id == R.id.moj) {
                    startActivity(new Intent(getActivity(), MojActivity.class));
                } else if (id == R.id.takatak) {
                    startActivity(new Intent(getActivity(), MxTakatakActivity.class));
                }
            }
        });
    }



}
