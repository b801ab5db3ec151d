/*
 * Plays a vertically paged feed of videos and lets the user save or share the one on screen.
 * onCreate takes the shared cached video list and requests a load when it is empty. It then
 * attaches a RecyclerView whose adapter binds a thumbnail and video URI to each page and requests
 * more videos at the last page. initPlayerViews wires playback and the action buttons to the
 * RecyclerView's first attached child. Saving and sharing go through downloadVideo, which shows a
 * progress dialog held in the Constant singleton and runs DownloadVideoTask; the task writes
 * savedFile, which its completion step and shareVideoToApp then read.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.daldelin.quickdownloader2020.AdManager.ActivityAppBase;
import com.bumptech.glide.Glide;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVCustomView.viewpager.ViewPagerLayoutManager;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.videoinfo;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

import app.player.listeners.PlayPauseClickListener;
import app.player.listeners.PlayCurrentVideoInternalListener;
import app.player.listeners.PlayCurrentVideoListener;
import app.player.listeners.ShareWhatsappClickListener;
import app.player.listeners.MediaScanCompletedListener;
import app.player.listeners.ShareFacebookClickListener;
import app.player.listeners.ShareInstagramClickListener;
import app.player.listeners.ResetVideoSourceCallback;
import app.player.listeners.BackPressVideoListener;
import app.player.listeners.PlaybackViewController;
import app.player.listeners.PlayerPreparedListener;
import app.player.listeners.PlayerInfoListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class TopTvActivityVideoPlayer extends ActivityAppBase {
    /**
     * All six are found in onCreate; backButton gets its listener there, and initPlayerViews
     * attaches listeners to the other five.
     */
    public ImageView shareButton, downloadButton, whatsappButton, facebookButton, instagramButton, backButton;

    /**
     * onCreate replaces this with the very list object held in Constant.cachedVideos, so the
     * adapter counts and reads whatever that shared list holds and the empty list created here is
     * discarded.
     */
    public ArrayList<videoinfo> videoList = new ArrayList<>();

    /**
     * Page used when the launching intent carries no "position" extra.
     */
    public static final int DEFAULT_INDEX = 0;
    public Activity activity;


    public ViewPagerLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public VideoPagerAdapter pagerAdapter;
    /**
     * These point at the page last wired by initPlayerViews; videoView is also overwritten by
     * every VideoViewHolder constructor, so between calls it names the view of the most recently
     * created holder.
     */
    public ImageView thumbView;
    public VideoView videoView;
    public MaterialProgressBar progressBar;

    /**
     * Index into videoList whose thumbnail onResume reloads; onCreate sets it from the intent's
     * "position" extra.
     */
    public int currentPosition = 0;

    /**
     * Returns whether the package manager knows the package. The first argument is never read.
     * GET_ACTIVITIES only affects what is loaded; only whether the lookup succeeds
     * matters.
     */
    public static boolean isAppInstalled(TopTvActivityVideoPlayer player, String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {

            return false;
        }
    }

    /**
     * Builds a progress dialog that cannot be cancelled, stores it and its percentage text view in
     * the Constant singleton, shows it, then starts DownloadVideoTask with the four arguments as
     * strings. The task reaches the dialog only through Constant, so both must be stored before
     * execute runs. mode travels as text: in onPostExecute "0" means save only and "1" means share
     * after saving.
     */
    public void downloadVideo(String videourl, int mode, String packagename, String appname) {
        Constant alerts = Constant.getInstance();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) 
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.progressdialog, null);
        alerts.progressText = layout
                .findViewById(R.id.download);
        builder.setView(layout);
        alerts.progressDialog = builder.create();
        // Neither a touch outside nor the back key closes it; onPostExecute dismisses it.
        alerts.progressDialog.setCanceledOnTouchOutside(false);
        alerts.progressDialog.setCancelable(false);
        // A transparent window background leaves only the inflated layout visible.
        alerts.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        alerts.progressDialog.show();
        new DownloadVideoTask().execute(videourl, String.valueOf(mode), packagename, appname);

    }

    /**
     * Uses the RecyclerView's child at index 0, the first attached page view, which is not
     * necessarily adapter position 0; with no child attached, itemView is null and the lookups
     * throw. Each call replaces the earlier click listeners, since a view keeps only one.
     */
    public final void initPlayerViews() {
        View itemView = recyclerView.getChildAt(0);

        videoView = itemView.findViewById(R.id.video_view);
        ImageView playButton = itemView.findViewById(R.id.img_play);
        thumbView = itemView.findViewById(R.id.img_thumb);
        RelativeLayout rootView = itemView.findViewById(R.id.root_view);
        // One-slot holder handed to PlayerInfoListener; its single entry starts as null.
        MediaPlayer[] playerHolder = new MediaPlayer[1];


        // VideoView records the start request and begins playback once the URI set at bind time
        // has been prepared.
        videoView.start();
        videoView.setOnPreparedListener(new PlayerPreparedListener(TopTvActivityVideoPlayer.this));

        videoView.setOnInfoListener(new PlayerInfoListener(TopTvActivityVideoPlayer.this, playerHolder));

        playButton.setOnClickListener(new PlayPauseClickListener(TopTvActivityVideoPlayer.this, playButton));

        downloadButton.setOnClickListener(new PlayCurrentVideoInternalListener(TopTvActivityVideoPlayer.this));

        shareButton.setOnClickListener(new PlayCurrentVideoListener(TopTvActivityVideoPlayer.this));

        whatsappButton.setOnClickListener(new ShareWhatsappClickListener(TopTvActivityVideoPlayer.this));
        facebookButton.setOnClickListener(new ShareFacebookClickListener(TopTvActivityVideoPlayer.this));
        instagramButton.setOnClickListener(new ShareInstagramClickListener(TopTvActivityVideoPlayer.this));
    }

    /**
     * Sends savedFile to one named app as a content URI from the FileProvider authority
     * "<package>.provider", with the store link as text and type video/mp4. savedFile must be
     * non-null; onPostExecute calls this only after checking that. If the target package is not
     * installed, a toast asks the user to install it and nothing is sent.
     */
    public void shareVideoToApp(String shareAppPackage, String shareAppName) {
        String appLink = "http://play.google.com/store/apps/details?id=" + getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        Uri contentUri = FileProvider.getUriForFile(this.activity, getPackageName() + ".provider", new File(this.savedFile.getAbsolutePath()));

        intent.putExtra(Intent.EXTRA_TEXT, appLink);
        intent.putExtra(Intent.EXTRA_STREAM, contentUri);
        intent.setType("video/mp4");
        // setPackage restricts the intent, so the chooser offers only that app's targets.
        if (TopTvActivityVideoPlayer.isAppInstalled(TopTvActivityVideoPlayer.this, shareAppPackage, TopTvActivityVideoPlayer.this.activity)) {
            intent.setPackage(shareAppPackage);
            startActivity(Intent.createChooser(intent, "Share Video"));
        } else {

            Toast.makeText(getApplicationContext(), "Please Install " + shareAppName, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);

LinearLayout adContainerView = findViewById(R.id.banner);
showAd(TopTvActivityVideoPlayer.this,adContainerView);


        // The adapter, onResume and the download task use activity as their Context.
        activity = this;
        videoList = Constant.cachedVideos;
        // With no cached videos the pager starts empty, and a load is requested with a callback
        // bound to this activity.
        if(videoList.size()==0){
            Constant.loadVideos(new ResetVideoSourceCallback(this));
        }
        Constant.init(activity);

        recyclerView = findViewById(R.id.recycler);
        // Pages are laid out along the vertical axis.
        layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        pagerAdapter = new VideoPagerAdapter();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(pagerAdapter);
        progressBar = findViewById(R.id.progress);

        shareButton = findViewById(R.id.img_Share);
        downloadButton = findViewById(R.id.img_Download);
        whatsappButton = findViewById(R.id.img_Whatsapp);
        facebookButton = findViewById(R.id.img_Facebook);
        instagramButton = findViewById(R.id.img_Instagram);
        backButton = findViewById(R.id.imgback);

        // The "islikevideo" extra makes the back button visible and also stops the adapter from
        // requesting more videos at the last page.
        if (getIntent().hasExtra("islikevideo")) {
            backButton.setVisibility(View.VISIBLE);
        }
        backButton.setOnClickListener(new BackPressVideoListener(TopTvActivityVideoPlayer.this));


        // PlaybackViewController receives the layout manager's page events.
        layoutManager.setOnViewPagerListener(new PlaybackViewController(TopTvActivityVideoPlayer.this));


        // Both steps read the same extra: for position 3 the pager opens at the fourth video and
        // onResume reloads videoList.get(3)'s thumbnail. If an exception is thrown and printed
        // before the assignment, currentPosition stays 0.
        try {
            recyclerView.scrollToPosition(getIntent().getIntExtra("position", DEFAULT_INDEX));

            currentPosition = getIntent().getIntExtra("position", DEFAULT_INDEX);
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Each bind loads the page thumbnail and sets the page's video URI.
     */
    public class VideoPagerAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager, parent, false);
            return new VideoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            VideoViewHolder videoHolder = ((VideoViewHolder) holder);

            // Glide.with(activity) ties the image request to the activity's lifecycle.
            Glide.with(activity).load(videoList.get(position).thumbnail_original).into(videoHolder.thumbnail);

            // The URI goes to this page's own VideoView, so a recycled page gets its new video.
            ((VideoView) videoHolder.itemView.findViewById(R.id.video_view)).setVideoURI(Uri.parse(videoList.get(position).videourl));

            // Binding the last position asks Constant for more videos unless the "islikevideo"
            // extra is present; with 10 videos, binding position 9 sends the request. Exceptions
            // are printed.
            try{
            if(!getIntent().hasExtra("islikevideo")){
            if (position == getItemCount()-1) {
                Constant.loadVideos(new ResetVideoSourceCallback(TopTvActivityVideoPlayer.this));
        }      }}catch (Exception e){
              e.printStackTrace();
            }
        }



        @Override
        public int getItemCount() {
            // Reads the current size of the shared list on every call.
            return videoList.size();
        }

        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;

            public VideoViewHolder(View itemView) {
                super(itemView);

                thumbnail = itemView.findViewById(R.id.img_thumb);
                // Each new holder also overwrites the activity's videoView field with its own
                // view.
                videoView = itemView.findViewById(R.id.video_view);
                ImageView playButton = itemView.findViewById(R.id.img_play);
                RelativeLayout rootView = itemView.findViewById(R.id.root_view);

            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // An exception, such as a null videoView before any holder exists, is printed instead of
        // ending the pause.
        try{
        videoView.pause();}
        catch (Exception e)
        {e.printStackTrace();}
    }

    @Override
    public void onResume() {
        super.onResume();
               // When nothing is playing, the thumbnail at currentPosition is shown again and the
               // spinner made visible before restarting. An empty list or an unset videoView
               // throws here, and the exception is only printed.
               try{ if (!videoView.isPlaying()) {
            Glide.with(activity).load(videoList.get(currentPosition).thumbnail_original).into(thumbView);
            progressBar.setVisibility(View.VISIBLE);
            videoView.start();
        }}
        catch (Exception e)
        {e.printStackTrace();}

    }


    /*Download Video*/
    public File savedFile;

    /**
     * Downloads one URL into the public Movies folder, under a subfolder named after the app, and
     * reports percent progress to the shared dialog; afterwards it saves or shares the file. Its
     * parameters are url, mode, target package and target app name. doInBackground always returns
     * null, and it writes the activity's savedFile, which stays null after any failure.
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadVideoTask extends AsyncTask<String, String, String> {
        /**
         * Copied from params in doInBackground and read in onPostExecute; a malformed URL throws
         * before any of them is set.
         */
        public String fileName, mode, shareAppPackage, shareAppName;

        @Override
        public String doInBackground(String... params) {

            int count;
            try {

                URL url = new URL(params[0]);
                // The text after the last slash becomes part of the name: for ".../clip.mp4" the
                // file is named timestamp + "clip.mp4" + ".mp4".
                fileName = params[0].substring(params[0].lastIndexOf('/') + 1);
                mode = params[1];
                shareAppPackage = params[2];
                shareAppName = params[3];

                URLConnection connection = url.openConnection();
                connection.connect();

                // getContentLength gives -1 when the server sends no length; the progress guard
                // below handles that case.
                int fileLength = connection.getContentLength();

                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                // The bytes come from a second stream opened by url.openStream, while fileLength
                // comes from the first connection.
                InputStream input = new BufferedInputStream(url.openStream());
                File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + File.separator + getString(R.string.app_name) + File.separator);
                // mkdirs returns false when the folders already exist, and its result is not
                // needed.
                myDir.mkdirs();

                // The timestamp has one-second resolution, so repeat downloads of the same URL get
                // different names unless they start within the same second.
                savedFile = new File(myDir, timeStamp + fileName + ".mp4");
                OutputStream output = new FileOutputStream(savedFile);

                // Each pass reads at most 1024 bytes; count holds the number actually read.
                byte[] data = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Uses long arithmetic, so total*100 cannot overflow int. For example, 512000
                    // of 2048000 bytes gives 25. An unknown length (-1 or 0) shows no progress.
                    if (fileLength > 0) publishProgress("" + (int) ((total * 100) / fileLength));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception ignored) {
                // A failed download has no file to scan, announce or share.
                savedFile = null;
            }
            return null;

        }

        @Override
        public void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            Constant alerts = Constant.getInstance();
            // The percentage string is parsed and printed again, so "25" shows as "25 %"; this
            // relies on the progressText stored by downloadVideo.
            alerts.progressText.setText(String.valueOf(Integer.parseInt(progress[0])) + " %");

        }

        @Override
        public void onPostExecute(String unused) {
            super.onPostExecute(unused);
            Constant alerts = Constant.getInstance();
            // Dismissal is guarded because the dialog may be missing or already closed; errors are
            // printed so that the save or share step still runs.
            try {
                if (alerts.progressDialog != null && alerts.progressDialog.isShowing()) {
                    alerts.progressDialog.dismiss();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // savedFile is null after any failure in doInBackground, so only the toast appears.
            if (savedFile == null) {
                Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
                return;
            }


            try {
                // Adds the file to the media store so that media apps can list it; the completion
                // listener receives this task.
                MediaScannerConnection.scanFile(activity, new String[]{savedFile.getAbsolutePath()}, null, new MediaScanCompletedListener(this));

                // mode "0" only reports the path and "1" shares; any other value does nothing
                // after the scan.
                if (mode.equals("0")) {

                    Toast.makeText(activity, "Video save at:" + savedFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();

                } else if (mode.equals("1")) {
                    // An empty package means no target app, so the chooser offers every app that
                    // accepts video/mp4.
                    if (shareAppPackage.equals("")) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("video/mp4");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                                activity, getPackageName() + ".provider", new File(savedFile.getAbsolutePath())));
                        String appLink = "http://play.google.com/store/apps/details?id=" + getPackageName();
                        shareIntent.putExtra(Intent.EXTRA_TEXT, appLink);
                        startActivity(Intent.createChooser(shareIntent, "Share Video"));

                    } else {
                        // A named package goes through shareVideoToApp, which checks that the app
                        // is installed.
                        shareVideoToApp(shareAppPackage, shareAppName);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

    }


}
