/*
 * Runs the home screen, which has a first-run agreement dialog in two steps, a looping banner
 * pager, a horizontal category row and a vertical movie list. A drawer and tab menu route their
 * taps through onclick. Movie and banner data live in the Constant singleton. The banner list is
 * parsed from the JSON returned by AppUtils.loadMovieDatabase only when it is empty, and later
 * instances reuse it. Every action in onclick needs a network connection, and most destinations
 * open only after an AdLauncher ad closes.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.google.gson.Gson;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.MoreAppModel;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Movie;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

import app.home.adapters.MovieSliderAdapter;
import app.home.adapters.MovieCategoryAdapter;
import app.home.adapters.MovieHomeAdapter;
import app.player.listeners.ToggleDrawerClickListener;
import app.startup.AppUtils;
import app.startup.AdLauncher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopTvActivityHome extends AppCompatActivity {

    public LoopingViewPager bannerPager;
    public ImageView menuIcon;
    public DrawerLayout drawerLayout;
    public static ArrayList<MoreAppModel> moreApps = new ArrayList<>();
    /**
     * Holds the dialog most recently built by showAgreementDialog. Its button listeners dismiss
     * through this field, so they act on whichever dialog was created last.
     */
    public AlertDialog agreementDialog;
    /**
     * Must be assigned before the final Agree tap, since that tap writes the isagreement flag
     * through it. onCreate assigns it before it first shows the dialog.
     */
    public SharedPreferences prefs;


    /**
     * Uses the movies of the first bannerList entry both for the pager adapter and as Constant's
     * sliderList. Any exception is swallowed, for example get(0) on an empty bannerList, and the
     * pager is then left without an adapter.
     */
    public void loadBanner() {
        try {
            // Turning off clipToPadding while adding 50-pixel side padding lets the neighbouring
            // pages show in the side margins around the current one.
            bannerPager.setClipToPadding(false);
            bannerPager.setPadding(50, 0, 50, 0);
            MovieSliderAdapter bannerAdapter = new MovieSliderAdapter(TopTvActivityHome.this, Constant.getInstance().bannerList.get(0).getMovie(), true);
            bannerPager.setAdapter(bannerAdapter);
            Constant.getInstance().sliderList = Constant.getInstance().bannerList.get(0).getMovie();
        } catch (Exception e) {

        }
    }


    static {
        System.loadLibrary("native-lib");
    }

    /**
     * Builds a modal dialog with two disclaimer sections. The first Agree tap swaps the first
     * section for the second and relabels the button. Only the second Agree tap dismisses the
     * dialog and records isagreement as true. Exit dismisses the dialog and finishes the activity
     * without recording anything.
     */
    public void showAgreementDialog(Activity context) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(R.layout.dialog_agreement, null);
        Button agree = dialogView.findViewById(R.id.btnAgree);
        Button exit = dialogView.findViewById(R.id.btnExit);

        final LinearLayout firstDisclaimer = dialogView.findViewById(R.id.Lldesclaimer1);
        final LinearLayout secondDisclaimer = dialogView.findViewById(R.id.Lldesclaimer2);


        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Which disclaimer section is visible is the only record of which step the dialog
                // is on.
                if (firstDisclaimer.getVisibility() == View.VISIBLE) {

                    firstDisclaimer.setVisibility(View.GONE);
                    secondDisclaimer.setVisibility(View.VISIBLE);
                    agree.setText("Agree");

                } else {
                    agreementDialog.dismiss();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("isagreement", true);
                    editor.apply();
                }
            }
        });

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementDialog.dismiss();
                finish();
            }
        });


        builder.setView(dialogView);

        agreementDialog = builder.create();
        // With both cancel paths turned off, the two buttons are the only way to close the dialog,
        // so neither back press nor an outside tap can skip the agreement.
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.setCancelable(false);
        // A transparent window background leaves only the inflated layout's own drawing visible.
        agreementDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        agreementDialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        bannerPager = findViewById(R.id.viewpagerGameSlider);
        drawerLayout = findViewById(R.id.drawer_layout);
        menuIcon = findViewById(R.id.imgmenu);

        menuIcon.setOnClickListener(new ToggleDrawerClickListener(this));
        // The flag is read on every creation, so the dialog reappears until a second Agree tap has
        // stored true.
        prefs = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);
        if (!prefs.getBoolean("isagreement", false)) {
            showAgreementDialog(this);
        }


        Constant.requestStoragePermission(this);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);


        findViewById(R.id.rlloadview).setVisibility(View.GONE);

        // onCreate already runs on the UI thread, so runOnUiThread executes this block immediately
        // instead of queueing it.
        runOnUiThread(new Runnable() {
            public void run() {
                LinearLayout videoLayout = findViewById(R.id.Llvideoview);
                LinearLayout progress = findViewById(R.id.progress);
                videoLayout.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                RecyclerView rvcategory = findViewById(R.id.rvcategory);
                RecyclerView rvAllMovieList = findViewById(R.id.rvAllMovieList);
                rvcategory.setLayoutManager(new LinearLayoutManager(TopTvActivityHome.this, LinearLayoutManager.HORIZONTAL, false));
                rvAllMovieList.setLayoutManager(new LinearLayoutManager(TopTvActivityHome.this, LinearLayoutManager.VERTICAL, false));


                // starts at index 9 and adds an empty Movie after every even index
                ArrayList<Movie> movies = new ArrayList<>();
                // With a movieList of 14 entries, i runs from 9 to 13 and the list becomes m9,
                // m10, blank, m11, m12, blank, m13. With 9 or fewer entries the list stays empty.
                for (int i = 9; i < Constant.getInstance().movieList.size(); i++) {
                    movies.add(Constant.getInstance().movieList.get(i));
                    if(i%2==0) {
                        movies.add(new Movie());
                    }
                }
                MovieHomeAdapter allmovieAdapter = new MovieHomeAdapter(TopTvActivityHome.this, movies);
                rvAllMovieList.setAdapter(allmovieAdapter);


                // The category row gets the whole movieList, including the first nine entries that
                // the list above skips.
                MovieCategoryAdapter categoryAdapter = new MovieCategoryAdapter(TopTvActivityHome.this, Constant.getInstance().movieList);
                rvcategory.setAdapter(categoryAdapter);
            }
        });

        // bannerList lives in the Constant singleton, so once filled it is reused by later
        // creations of this screen without parsing again.
        if (Constant.getInstance().bannerList.size() > 0) {
            loadBanner();
        } else {
            try {
                Constant.getInstance().bannerList.clear();
                JSONObject database = new JSONObject(AppUtils.getInstance().loadMovieDatabase(this));

                JSONArray array = database.getJSONArray("banner");
                // Each element of the "banner" array is converted to a Movie with Gson. A failure
                // partway through keeps the earlier items and skips loadBanner. The next creation
                // then finds a non-empty list and shows those items.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    Movie category = new Gson().fromJson(jsonObject.toString(), Movie.class);
                    Constant.getInstance().bannerList.add(category);
                }
                loadBanner();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Shared click handler for the menu and tab views, dispatched by view id. Without a network
     * connection only the no-internet dialog appears, and sharing is blocked as well.
     */
    public void onclick(final View view) {

        if (AppUtils.isNetworkConnected(this)) {
            // The drawer is closed before any action runs.
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            }

            if (view.getId() == R.id.LlShare) {
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    // The shared text carries a store link built from this app's package name.
                    String shareBody = "\nPlay 1000+ free Game \n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getPackageName());
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sharingIntent, "choose one"));
                } catch (Exception e) {

                }
            } else if (view.getId() == R.id.Lldesclaimer) {
                // Reopening the disclaimer skips the ad, and the dialog starts again at its first
                // section.
                showAgreementDialog(this);
            } else {
                // view is final so that the callback, which runs after the ad closes, can still
                // read its id to choose a destination. An id that matches no branch leaves intent
                // null, and nothing starts.
                AdLauncher.getInstance().show(this, new AdLauncher.AdClosedListener() {
                    @Override
                    public void onClosed() {
                        Intent intent = null;
                        if (view.getId() == R.id.lltabGame || view.getId() == R.id.LlMenuGame) {
                            intent = new Intent(TopTvActivityHome.this, TopTvMainActivity.class);
                        } else if (view.getId() == R.id.Llpolicy) {
                            intent = new Intent(TopTvActivityHome.this, TopTvActivityPrivacypPolicy.class);
                        } else if (view.getId() == R.id.tvpro) {
                            intent = new Intent(TopTvActivityHome.this, TopTvActivitytvchannel.class);
                        } else if (view.getId() == R.id.imgmoregame || view.getId() == R.id.LlMoreGame) {

                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));

                        } else if (view.getId() == R.id.LlMenuShortVideo || view.getId() == R.id.lltabshortvideo) {
                            intent = new Intent(TopTvActivityHome.this, TopTvActivityShortVideoList.class);
                        } else if (view.getId() == R.id.LlMenuWebSeries || view.getId() == R.id.lltabwebseries) {
                            intent = new Intent(TopTvActivityHome.this, TopTvActivityWebseries.class);
                            intent.putExtra("title", "Web Series List");
                        } else if (view.getId() == R.id.LlMenuShortMovie) {
                            // The same list class opens for both short movies and trailers; only
                            // the title and the shortmovie flag differ.
                            intent = new Intent(TopTvActivityHome.this, TopTvActivityShortMovieList.class);
                            intent.putExtra("title", "Short Movie List");
                            intent.putExtra("shortmovie", true);
                        } else if (view.getId() == R.id.LlMenuTrailer) {
                            intent = new Intent(TopTvActivityHome.this, TopTvActivityShortMovieList.class);
                            intent.putExtra("title", "Trailer List");
                            intent.putExtra("shortmovie", false);
                        } else if (view.getId() == R.id.lltablocalvideo) {
                            // Below Android 6.0 the folder list opens directly. From 6.0 on it
                            // opens only if WRITE_EXTERNAL_STORAGE is already granted. Otherwise
                            // permission is requested and nothing opens, so the user must tap
                            // again after granting.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                intent = new Intent(TopTvActivityHome.this, TopTvActivityLocalFolderList.class);
                            } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                intent = new Intent(TopTvActivityHome.this, TopTvActivityLocalFolderList.class);
                            } else {
                                Constant.requestStoragePermission(TopTvActivityHome.this);
                            }
                        }
                        if (intent != null) {
                            startActivity(intent);
                        }
                    }
                });

            }

        } else {
            AppUtils.showNoInternetDialog(this);
        }
    }

}
