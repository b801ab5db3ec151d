package com.daldelin.quickdownloader2020.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.daldelin.quickdownloader2020.AdManager.ActivityAppBase;
import com.fenlezo.alltvchannel.livecrickettv.R;

import app.StorageDirs;
import app.adapters.StatusPagerAdapter;
import app.download.AppUtils;
import app.listeners.FullViewBackListener;
import app.listeners.FullViewDeleteListener;
import app.listeners.FullViewPageChangeListener;
import app.listeners.FullViewPlayListener;
import app.listeners.FullViewSaveListener;
import app.listeners.FullViewWhatsappShareListener;
import app.model.MediaItem;

import java.io.File;
import java.util.ArrayList;

public class FullViewActivity extends ActivityAppBase {

    public static final int DEFAULT_VALUE = 0;

    public StatusPagerAdapter pagerAdapter;

    public ArrayList<MediaItem> mediaItems;

    public FullViewActivity activity;

    public ViewPager viewPager;

    public ImageView imClose;

    public ImageView imShare;

    public ImageView imWhatsappShare;

    public ImageView imDelete;

    public String savedDirPath = AppUtils.downloadDir + "/Wp/";

    public String fileName = "";

    public int position = 0;

    public int isStatus = 0;

    public class FullViewPageTransformer implements ViewPager.PageTransformer {
        public FullViewPageTransformer() {
        }

        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            // position is the page offset from the centre, where -1..1 covers the visible range.
            // Pages beyond that range on either side are fully transparent.
            if (position < -1.0f) {
                view.setAlpha(0.0f);
                return;
            }
            if (position <= 1.0f) {
                // Shifts the content by half the offset against the swipe and fades it with
                // distance. For a width of 1080 and offset 0.5, scrollX is -270 and alpha is 0.5.
                view.setScrollX((int) ((-(pageWidth * position)) / 2.0f));
                view.setAlpha(1.0f - Math.abs(position));
            } else {
                view.setAlpha(0.0f);
                view.setScrollX((pageWidth * (-1)) / 2);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view);
        showAd(this, findViewById(R.id.llBanner));

        this.viewPager = findViewById(R.id.vp_view);
        this.imClose = findViewById(R.id.im_close);
        this.imShare = findViewById(R.id.imShare);
        this.imWhatsappShare = findViewById(R.id.imWhatsappShare);
        this.imDelete = findViewById(R.id.imDelete);

        this.activity = this;
        // The saved language is read from the key "en", and defaults to an empty string.
        SharedPreferences langPrefs = getSharedPreferences("AppLangPref", MODE_PRIVATE);
        AppUtils.setLocale(langPrefs.getString("en", ""), this);

        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            this.mediaItems = intent.getParcelableArrayListExtra("ImageDataFile");
            this.position = intent.getIntExtra("Position", DEFAULT_VALUE);
            this.isStatus = intent.getExtras().getInt("isStatus");
        }
        // This needs the extras to carry the list, and Position to index into it. The item name
        // must be at least 12 characters; the first 12 are dropped.
        this.fileName = this.mediaItems.get(this.position).name.substring(12);
        this.pagerAdapter = new StatusPagerAdapter(this, this.mediaItems, this);
        this.viewPager.setAdapter(this.pagerAdapter);
        // This must follow setAdapter, or there is no page for the position to select.
        this.viewPager.setCurrentItem(this.position);
        this.viewPager.setPageTransformer(true, new FullViewPageTransformer());
        this.viewPager.addOnPageChangeListener(new FullViewPageChangeListener(this));

        // isStatus 0 means save mode, and the button saves. Any other value turns it into a delete
        // button.
        if (this.isStatus == 0) {
            this.imDelete.setImageResource(R.drawable.ic_download_lib);
            this.imDelete.setOnClickListener(new FullViewSaveListener(this));
        } else {
            this.imDelete.setImageResource(R.drawable.ic_delete_black_24dp);
            this.imDelete.setOnClickListener(new FullViewDeleteListener(this));
        }
        this.imShare.setOnClickListener(new FullViewPlayListener(this));
        this.imWhatsappShare.setOnClickListener(new FullViewWhatsappShareListener(this));
        this.imClose.setOnClickListener(new FullViewBackListener(this));

        // If the shown status is already saved, save mode shows the saved icon, and delete mode
        // keeps the delete icon.
        File file = savedFile();
        if(file.exists()) {
            if(this.isStatus == 0)
                this.imDelete.setImageResource(R.drawable.ic_saved);
            else
                this.imDelete.setImageResource(R.drawable.ic_delete_black_24dp);
        }
    }

    /**
     * Where the shown status is saved: from API 29 the Images or Videos folder under its own name,
     * before that savedDirPath (inside Wp) plus fileName.
     */
    public File savedFile() {
        String name = mediaItems.get(position).name;
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? new File(StorageDirs.getMediaDir(this, name.endsWith(".mp4") ? "Videos" : "Images"), name)
                : new File(savedDirPath + fileName);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        this.activity = this;
    }

}
