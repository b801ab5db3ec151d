package com.daldelin.quickdownloader2020.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.daldelin.quickdownloader2020.AdManager.ActivityAppBase;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.karumi.dexter.Dexter;

import app.downloader.browse.AppsFragment;
import app.listeners.MainGalleryClickListener;
import app.listeners.MainPermissionListener;

/**
 * Home of the status saver, opened from the hub's status saver tile: the source tiles and the paste
 * box (AppsFragment). It asks for storage access, opens the gallery of downloads after an ad and
 * the settings.
 */
public class MainActivity extends ActivityAppBase {

    public MainActivity activity;

    public ImageView imGallery;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloader_main);

        this.activity = this;
        this.imGallery = findViewById(R.id.imGallery);
        showAd(this, findViewById(R.id.banner));

        // Saved files are read from and written to shared storage, so ask once on entry.
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MainPermissionListener(this))
                .check();

        this.imGallery.setOnClickListener(new MainGalleryClickListener(this));
        findViewById(R.id.imSetting).setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new AppsFragment()).commitNow();
        }
    }
}
