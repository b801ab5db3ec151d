/*
 * Builds a two-page tabbed screen: a status page (StatusFragment) and a downloaded-files page
 * (FilesFragment). onCreate inflates the layout, looks up views, shows a banner ad and applies a
 * saved locale. It then fills the pager adapter's parallel fragment and title lists and links the
 * ViewPager to the TabLayout. Finally it hands this activity to the back and open-button click
 * listeners.
 */
package com.daldelin.quickdownloader2020.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daldelin.quickdownloader2020.AdManager.ActivityAppBase;
import com.google.android.material.tabs.TabLayout;
import com.fenlezo.alltvchannel.livecrickettv.R;

import app.downloader.browse.FilesFragment;
import app.downloader.browse.StatusFragment;
import app.download.AppUtils;
import app.listeners.WhatsappBackClickListener;
import app.listeners.WhatsappOpenClickListener;

import java.util.ArrayList;
import java.util.List;

public class WhatsappActivity extends ActivityAppBase {

    public Activity activity;
    public WhatsappActivity instance;
    public ImageView backButton, openWhatsappButton;
    public TabLayout tabLayout;
    public ViewPager viewPager;


    /**
     * Needs setContentView first, because findViewById only searches the inflated layout.
     */
    public final void initViews() {
        backButton = findViewById(R.id.imBack);
        openWhatsappButton = findViewById(R.id.iv_open_wp);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);

        LinearLayout banner = findViewById(R.id.banner);

        showAd(WhatsappActivity.this,banner);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp);

        initViews();

        instance = this;
        activity = this;

        // The language string stored under key "en" is applied before the adapter and tabs are
        // built.
        SharedPreferences pref = this.getSharedPreferences("AppLangPref", Context.MODE_PRIVATE);
        String language = pref.getString("en", "");

        AppUtils.setLocale(language,this);

        // With this behavior, only the visible page's fragment reaches the resumed state; the
        // other stays started.
        TabPagerAdapter adapter = new TabPagerAdapter(instance.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // fragments and titles are parallel lists where index i of each describes page i, so every
        // add to one needs a matching add to the other.
        adapter.fragments.add(new StatusFragment());
        adapter.titles.add("WP Status");

        FilesFragment filesFragment = new FilesFragment();
        adapter.fragments.add(filesFragment);
        adapter.titles.add("Downloaded");

        this.viewPager.setAdapter(adapter);
        // With a limit of 1 and only two pages, both fragments stay created while swiping.
        this.viewPager.setOffscreenPageLimit(1);
        // Creates one tab per adapter page, labelled through getPageTitle.
        this.tabLayout.setupWithViewPager(this.viewPager);

        backButton.setOnClickListener(new WhatsappBackClickListener(WhatsappActivity.this));

        openWhatsappButton.setOnClickListener(new WhatsappOpenClickListener(WhatsappActivity.this));

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        instance = this;
    }

    /**
     * getCount comes from fragments alone, so a titles list shorter than fragments makes
     * getPageTitle throw IndexOutOfBoundsException.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList();
        public final List<String> titles = new ArrayList();

        public TabPagerAdapter(FragmentManager fragmentManager,int behavior) {
            super(fragmentManager,behavior);
        }

        @Override
        public Fragment getItem(int index) {
            return this.fragments.get(index);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int index) {
            return this.titles.get(index);
        }
    }

}
