package com.daldelin.quickdownloader2020.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daldelin.quickdownloader2020.AdManager.ActivityAppBase;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.karumi.dexter.Dexter;

import app.ads.AdDisplayHelper;
import app.listeners.MainGalleryClickListener;
import app.listeners.MainPermissionListener;

/**
 * Home of the status saver, opened from the hub's status saver tile. It asks for storage access,
 * opens the gallery of downloads and the WhatsApp status screen, each after an ad.
 */
public class MainActivity extends ActivityAppBase {

    public MainActivity activity;

    public ImageView imGallery;

    public LinearLayout whatsappLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloader_main);

        this.activity = this;
        this.imGallery = (ImageView) findViewById(R.id.imGallery);
        this.whatsappLayout = (LinearLayout) findViewById(R.id.wp);
        showAd(this, (LinearLayout) findViewById(R.id.banner));

        // Saved files are read from and written to shared storage, so ask once on entry.
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MainPermissionListener(this))
                .check();

        this.imGallery.setOnClickListener(new MainGalleryClickListener(this));
        this.whatsappLayout.setOnClickListener(v -> AdDisplayHelper.getInstance().showAd(this, this::openWhatsapp));
    }

    /**
     * From API 29 the statuses folder is read through a document tree the user grants once; the
     * grant is kept under "path" in the "Permission" prefs, which StatusFragment reads.
     */
    public void openWhatsapp() {
        if (Build.VERSION.SDK_INT < 29 || !getSharedPreferences("Permission", 0).getString("path", "").isEmpty()) {
            startActivity(new Intent(this, WhatsappActivity.class));
            return;
        }
        Intent intent = ((StorageManager) getSystemService(STORAGE_SERVICE)).getPrimaryStorageVolume().createOpenDocumentTreeIntent();
        intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(
                "content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // StatusFragment lists the folder only while it can both read and write it, so both
            // grants are kept across restarts.
            getContentResolver().takePersistableUriPermission(data.getData(),
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            SharedPreferences.Editor editor = getSharedPreferences("Permission", 0).edit();
            editor.putString("path", data.getData().toString());
            editor.commit();
            startActivity(new Intent(this, WhatsappActivity.class));
        }
    }
}
