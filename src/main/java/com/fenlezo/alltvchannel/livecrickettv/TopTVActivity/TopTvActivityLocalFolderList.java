/*
 * Shows the local video folders found by MediaScanner, or a flat list of all videos, in one
 * RecyclerView with search, sort and folder-hiding popups. Every load runs as an AsyncTask.
 * FolderLoadTask scans in the background, then on the UI thread drops stored hidden folders unless
 * hiddenShown is set and builds a fresh FolderAdapter. VideoLoadTask does the same with a
 * VideoAdapter. The sort choice lives in the default preferences under "sort_type" and is reread
 * by each load. Revealing hidden folders may first require a saved pattern, PIN or fingerprint.
 * Static helpers format sizes, dates and durations for display.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldelin.quickdownloader2020.AdManager.ActivityAppBase;
import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Folder;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Video;

import app.fingerprint.FingerprintHelper;
import app.fingerprint.FingerprintListener;
import app.player.listeners.FingerprintCancelListener;
import app.player.listeners.FolderItemClickListener;
import app.player.listeners.PatternListener;
import app.player.listeners.PinListener;
import app.home.adapters.FolderAdapter;
import app.home.adapters.VideoAdapter;
import app.media.MediaScanner;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Lists local video folders or a flat list of videos, sorted by the saved "sort_type", and hides
 * or reveals folders by renaming them with or without a leading dot. Hidden folders are recorded
 * as Gson JSON under "hildeFolder" in the "folder" preferences, and entries are matched by path,
 * ignoring case.
 */
public class TopTvActivityLocalFolderList extends ActivityAppBase implements FingerprintListener {

    /**
     * Set to this in onCreate and used as the Context for popups, dialogs, adapters and the
     * preference reads inside the tasks.
     */
    public Activity activity;
    public RecyclerView folderList;
    public ImageView searchButton;
    public ImageView sortButton;
    public EditText searchInput;
    public ImageView menuButton;
    public TextView totalFolderText;
    public ImageView dismissButton;
    public RelativeLayout headerLayout;
    public ImageView menuHideButton;
    /**
     * Replaced by each FolderLoadTask's onPostExecute with the scanner's result, which is then
     * filtered in place before the adapter is built from it.
     */
    public List<Folder> folders = new ArrayList<>();
    /**
     * Only a cache of the last read. Every path that uses it first reloads it from the "folder"
     * preferences.
     */
    public ArrayList<Folder> hiddenFolders = new ArrayList<>();

    public FolderAdapter folderAdapter;
    /**
     * Holds 0 to 5, as mapped by the sort popup: name, date and size, each ascending then
     * descending. 3 is the fallback wherever none is stored.
     */
    public int sortType;
    /**
     * True after hidden folders have been renamed back. It selects which main menu is inflated and
     * stops FolderLoadTask from filtering stored folders out of the list.
     */
    public boolean hiddenShown = false;
    /**
     * Decides which adapter the search box filters and which task saveSortType starts.
     */
    public boolean videoMode = false;
    public VideoAdapter videoAdapter;
    public List<Video> videos = new ArrayList<>();
    /**
     * The saved pattern, refreshed from "Pattern_folder" each time the reveal item or pattern()
     * runs. An empty string means none is saved.
     */
    public String pattern;
    /**
     * The fingerprint popup is kept in this field, while the pattern and PIN dialogs exist only as
     * locals.
     */
    public Dialog dialog;

    @Override
    public void onBackPressed() {
        // While the selection header is visible, back only leaves selection mode: it hides the
        // header and clears every folder's check-box and selected flags. Only the next press
        // leaves the screen.
        if (headerLayout.getVisibility() == View.VISIBLE) {
            headerLayout.setVisibility(View.GONE);
            for (int i = 0; i < folders.size(); i++) {
                folders.get(i).setShowallChck(false);
                folders.get(i).setSelected(false);
            }
            // The adapter exists only after the first FolderLoadTask has finished, so an early
            // back press may find it null.
            if (folderAdapter != null) {
                folderAdapter.notifyDataSetChanged();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Set right after the main popup is shown, so it holds the menu from the most recent click.
     */
    public Menu menu;

    /**
     * Created in onCreate with this as both Context and listener. It is paused and resumed
     * together with the activity.
     */
    public FingerprintHelper fingerprintHelper;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_list);
        activity = this;

        showAd(this, findViewById(R.id.banner));
        searchButton = findViewById(R.id.ivSearch);
        sortButton = findViewById(R.id.ivSort);
        searchInput = findViewById(R.id.edtSearch);
        folderList = findViewById(R.id.rvFolder);
        menuButton = findViewById(R.id.ivMenu);
        totalFolderText = findViewById(R.id.tvTotalFolder);
        dismissButton = findViewById(R.id.ivDismiss);
        headerLayout = findViewById(R.id.rlHeader1);

        menuHideButton = findViewById(R.id.ivMenuHide);
        fingerprintHelper = new FingerprintHelper(this, this);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput.setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow first closes an open search field. Otherwise it goes through
                // onBackPressed, which may close the selection header before the screen is left.
                if (searchInput.getVisibility() == View.VISIBLE) {
                    searchInput.setVisibility(View.GONE);
                } else {
                    onBackPressed();
                }
            }
        });

        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike onBackPressed, this leaves each folder's selected and check-box flags as
                // they are.
                headerLayout.setVisibility(View.GONE);
            }
        });
        SharedPreferences useSharedPreference = PreferenceManager.getDefaultSharedPreferences(this);

        // Defaults to 3, the same value the sort popup's default case saves.
        sortType = useSharedPreference.getInt("sort_type", 3);
        folderList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(activity, view);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {

                        switch (menuItem.getItemId()) {
                            case R.id.meAll:
                                videoMode = false;
                                new FolderLoadTask().execute();
                                menuItem.setChecked(true);
                                break;
                            case R.id.meVideo:
                                videoMode = true;
                                new VideoLoadTask().execute();
                                menuItem.setChecked(true);
                                break;
                            case R.id.mehide:
                                // The branch depends on the item's title text. Only the exact
                                // title "Show Hide Folder" leads to the reveal path, and any other
                                // title on this item hides the stored folders again.
                                if (menuItem.getTitle().equals("Show Hide Folder")) {
                                    SharedPreferences patternPreferences = getSharedPreferences("Pattern_folder",
                                            Context.MODE_PRIVATE);
                                    pattern = patternPreferences.getString("Pattern", "");
                                    SharedPreferences sharedPreferences = getSharedPreferences("Pin_folder",
                                            Context.MODE_PRIVATE);
                                    String pin = sharedPreferences.getString("Pin", "");

                                    SharedPreferences fingersharedPreferences = getSharedPreferences("finger_folder",
                                            Context.MODE_PRIVATE);
                                    String finger = fingersharedPreferences.getString("finger", "");

                                    // With no pattern, PIN or fingerprint saved, the folders are
                                    // revealed at once. With exactly one saved, that lock's dialog
                                    // is shown instead.
                                    if (pattern.equals("") && pin.equals("") && finger.equals("")) {

                                        SharedPreferences preferenceshide = getSharedPreferences("folder",
                                                Context.MODE_PRIVATE);

                                        Gson gsonhide = new Gson();
                                        String jsonhide = preferenceshide.getString("hildeFolder", "");
                                        Type type = new TypeToken<List<Folder>>() {
                                        }.getType();

                                        // Gson returns null for an empty JSON string, which is
                                        // what an unset key yields, so the null check gives an
                                        // empty list in that case.
                                        hiddenFolders = gsonhide.fromJson(jsonhide, type);
                                        if (hiddenFolders == null) {
                                            hiddenFolders = new ArrayList<>();
                                        }
                                        // Hidden folders carry a leading dot; rename them back to show them
                                        for (int i = 0; i < hiddenFolders.size(); i++) {
                                            File folderFile = new File(hiddenFolders.get(i).getPath());
                                            String currentPath = folderFile.getParent();
                                            // Renames "<parent>/.<name>" back to
                                            // "<parent>/<name>", where parent comes from the
                                            // stored path. For example, stored path
                                            // /sdcard/Movies/Trip with name Trip renames
                                            // /sdcard/Movies/.Trip to /sdcard/Movies/Trip. A false
                                            // result is only logged, and the loop goes on.
                                            boolean renamed = new File(currentPath,
                                                    "." + hiddenFolders.get(i).getName()).
                                                    renameTo(new File(currentPath, hiddenFolders.get(i).getName()));
                                            Log.e("ss", "show" + renamed);
                                        }
                                        // Set even if some renames failed. The reload then keeps
                                        // the revealed folders in the list, and the next click
                                        // inflates the menu with the hide option.
                                        hiddenShown = true;
                                        new FolderLoadTask().execute();
                                    } else if (!pattern.equals("") && pin.equals("") && finger.equals("")) {
                                        pattern();
                                    } else if (pattern.equals("") && !pin.equals("") && finger.equals("")) {
                                        pin();
                                    } else if (pattern.equals("") && pin.equals("") && !finger.equals("")) {
                                        //finger
                                        final TextView tvCancel;
                                        // Nothing is revealed in this branch itself. It only opens
                                        // the full-screen fingerprint popup, whose cancel text is
                                        // handled by FingerprintCancelListener with this activity.
                                        dialog = new Dialog(activity, R.style.DialogTheme);
                                        dialog.setCancelable(true);

                                        dialog.setContentView(R.layout.popup_finger);
                                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                                                WindowManager.LayoutParams.MATCH_PARENT);

                                        tvCancel = dialog.findViewById(R.id.tvCancel);


                                        tvCancel.setOnClickListener(new FingerprintCancelListener(TopTvActivityLocalFolderList.this));

                                        dialog.show();


                                    } else {
                                        // Two or more locks saved: pattern wins over PIN, and
                                        // fingerprint is used only when it is the sole lock. For
                                        // example, PIN plus fingerprint opens pin(), and pattern
                                        // plus PIN opens pattern().
                                        if (!pattern.equals("")) {
                                            pattern();
                                        } else {
                                            pin();
                                        }
                                    }

                                } else {
                                    // Hiding again needs no lock check. The same stored list is
                                    // read and each entry is renamed back to its dotted form.
                                    SharedPreferences preferenceshide = getSharedPreferences("folder",
                                            Context.MODE_PRIVATE);

                                    Gson gsonhide = new Gson();
                                    String jsonhide = preferenceshide.getString("hildeFolder", "");
                                    Type type = new TypeToken<List<Folder>>() {
                                    }.getType();

                                    hiddenFolders = gsonhide.fromJson(jsonhide, type);
                                    if (hiddenFolders == null) {
                                        hiddenFolders = new ArrayList<>();
                                    }

                                    // Prefix the stored folders with a dot to hide them again
                                    for (int i = 0; i < hiddenFolders.size(); i++) {
                                        File folderFile = new File(hiddenFolders.get(i).getPath());
                                        String currentPath = folderFile.getParent();
                                        File shownFolder = new File(currentPath, hiddenFolders.get(i).getName());
                                        // For example, /sdcard/Movies/Trip becomes
                                        // /sdcard/Movies/.Trip. The stored entry stays, so a later
                                        // reveal can find it again.
                                        boolean renamed = shownFolder.renameTo(new File(currentPath,
                                                "." + hiddenFolders.get(i).getName()));
                                        Log.e("ss", "show" + renamed);
                                    }
                                    // Cleared so the reload drops the stored folders from the list
                                    // once more.
                                    hiddenShown = false;
                                    new FolderLoadTask().execute();
                                }
                                break;
                        }
                        return false;
                    }
                });
                // The menu resource is chosen on every click, so it follows hiddenShown as the
                // reveal and hide paths change it.
                if (hiddenShown)
                    popupMenu.inflate(R.menu.menu_main_with_hide);
                else
                    popupMenu.inflate(R.menu.menu_main);
                popupMenu.show();
                menu = popupMenu.getMenu();
            }
        });

        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PopupMenu popupMenu = new PopupMenu(activity, view);

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {

                        // Each item saves its code and reloads through saveSortType. For example,
                        // sort_size_dsc stores 5, and any unknown id falls back to 3.
                        switch (menuItem.getItemId()) {
                            case R.id.sort_name_asc:
                                saveSortType(0);
                                menuItem.setChecked(true);
                                break;
                            case R.id.sort_name_dsc:
                                saveSortType(1);
                                menuItem.setChecked(true);
                                break;
                            case R.id.sort_date_asc:
                                saveSortType(2);
                                menuItem.setChecked(true);
                                break;
                            case R.id.sort_date_dsc:
                                saveSortType(3);
                                menuItem.setChecked(true);
                                break;
                            case R.id.sort_size_asc:
                                saveSortType(4);
                                menuItem.setChecked(true);
                                break;
                            case R.id.sort_size_dsc:
                                saveSortType(5);
                                menuItem.setChecked(true);
                                break;
                            default:
                                saveSortType(3);
                                menuItem.setChecked(true);
                                break;
                        }

                        return false;
                    }
                });
                popupMenu.inflate(R.menu.menu_sort);
                popupMenu.show();
            }
        });
        menuHideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(activity, view);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int itemId = item.getItemId();
                        if (itemId == R.id.mehide) {

                            // Each selected folder is hidden and recorded. Unselected folders are
                            // only passed over.
                            for (int i = 0; i < folders.size(); i++) {
                                if (folders.get(i).isSelected()) {

                                    File folderFile = new File(folders.get(i).getPath());
                                    String currentPath = folderFile.getParent();
                                    File file = new File(currentPath, folders.get(i).getName());
                                    // For example, /sdcard/Movies/Trip is renamed to
                                    // /sdcard/Movies/.Trip. The outcome is only logged, and the
                                    // folder is recorded in the stored list even if the rename
                                    // failed.
                                    boolean renamed = file.renameTo(new File(currentPath,
                                            "." + folders.get(i).getName()));
                                    Log.e("filehide", String.valueOf(renamed));
                                    SharedPreferences preferences = getSharedPreferences("folder",
                                            Context.MODE_PRIVATE);

                                    Gson gson = new Gson();
                                    String json = preferences.getString("hildeFolder", "");
                                    Type type = new TypeToken<List<Folder>>() {
                                    }.getType();
                                    // The stored list is reread for each selected folder, because
                                    // the previous iteration has just written its own addition
                                    // back.
                                    hiddenFolders = gson.fromJson(json, type);
                                    if (hiddenFolders == null) {
                                        hiddenFolders = new ArrayList<>();
                                    }

                                    boolean isDuplicate = false;
                                    // If a stored entry has the same path ignoring case, it is
                                    // replaced in place, so one folder never appears twice. The loop
                                    // does not break, so every stored match is overwritten.
                                    for (int j = 0; j < hiddenFolders.size(); j++) {

                                        if (hiddenFolders.get(j).getPath().equalsIgnoreCase(folders.get(i).getPath())) {
                                            hiddenFolders.set(j, folders.get(i));
                                            isDuplicate = true;

                                        }
                                    }

                                    if (!isDuplicate) {
                                        hiddenFolders.add(folders.get(i));
                                    }

                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("hildeFolder", gson.toJson(hiddenFolders));

                                    // commit writes synchronously, so the reread in the next
                                    // iteration and the reload below see this folder.
                                    editor.commit();
                                }

                                // Runs once, on the last index, whether or not anything was
                                // selected. If folders is empty the loop never runs, so neither
                                // the toast nor the reload happens.
                                if (i == folders.size() - 1) {
                                    Toast.makeText(activity, "Hide Folder", Toast.LENGTH_SHORT).show();
                                    new FolderLoadTask().execute();
                                }
                            }
                        }

                        return false;
                    }
                });
                popupMenu.inflate(R.menu.menu_hide);
                popupMenu.show();
            }
        });


        // The first folder load. Until it finishes, folderAdapter stays null, and the search and
        // back handlers check for that.
        new FolderLoadTask().execute();

        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change lowercases the whole query with the default locale and hands it to
                // whichever adapter the current mode uses. The adapter's own filter does the
                // matching.
                if (videoMode) {
                    if (videoAdapter != null) {
                        videoAdapter.filterVideos(searchInput.getText().toString().toLowerCase(Locale.getDefault()));
                    }
                } else {
                    if (folderAdapter != null) {
                        folderAdapter.filter(searchInput.getText().toString().toLowerCase(Locale.getDefault()));
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Builds a full-screen, cancelable pattern dialog. The pattern field is refreshed from
     * preferences before PatternListener is attached with this activity, the view and the dialog.
     */
    private void pattern() {
        Dialog patternDialog = new Dialog(activity, R.style.DialogTheme);
        patternDialog.setCancelable(true);
        patternDialog.setContentView(R.layout.popup_pattern);
        patternDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        PatternLockView patternLockView = patternDialog.findViewById(R.id.patter_lock_view);
        pattern = getSharedPreferences("Pattern_folder", Context.MODE_PRIVATE).getString("Pattern", "");
        patternLockView.setCorrectStateColor(ContextCompat.getColor(activity, R.color.green));
        patternLockView.setNormalStateColor(ContextCompat.getColor(activity, R.color.white));
        patternLockView.setWrongStateColor(ContextCompat.getColor(activity, R.color.themecolor));
        patternLockView.addPatternLockListener(new PatternListener(this, patternLockView, patternDialog));
        patternDialog.show();
    }

    /**
     * Builds a full-screen, cancelable PIN dialog with indicator dots. The saved PIN is read fresh
     * and handed to PinListener with the view and the dialog.
     */
    private void pin() {
        Dialog pinDialog = new Dialog(activity, R.style.DialogTheme);
        pinDialog.setCancelable(true);
        pinDialog.setContentView(R.layout.popup_pin);
        pinDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        PinLockView pinLockView = pinDialog.findViewById(R.id.pin_lock_view);
        IndicatorDots indicatorDots = pinDialog.findViewById(R.id.indicator_dots);
        pinLockView.attachIndicatorDots(indicatorDots);
        String savedPin = getSharedPreferences("Pin_folder", Context.MODE_PRIVATE).getString("Pin", "");
        // The entry length is fixed at four digits whatever the saved PIN's length.
        pinLockView.setPinLength(4);
        pinLockView.setTextColor(ContextCompat.getColor(this, R.color.white));
        indicatorDots.setIndicatorType(2);
        pinLockView.setPinLockListener(new PinListener(this, savedPin, pinLockView, pinDialog));
        pinDialog.show();
    }

    public void showFingerprintError(int errorType, String errorMsg) {
        // Only error types 456 and 843 produce a toast: a fixed message for 456 and the caller's
        // message for 843. Type 566 and every other value show nothing.
        if (456 == errorType)
            Toast.makeText(activity, "Cannot recognize your finger print. Please try again.", Toast.LENGTH_SHORT).show();
        else if (566 == errorType) {
            // key store errors are not shown to the user
        } else {
            if (843 == errorType) {
                Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with resume below, so the helper is stopped whenever the screen is not in the
        // foreground.
        fingerprintHelper.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        fingerprintHelper.resume();
    }


    /**
     * Formats a byte count with base 1000 when si is true and 1024 otherwise.
     */
    public static String formatSize(long size, boolean si) {
        int unit = si ? 1000 : 1024;
        // Anything below one unit, including zero and negative values, is printed in plain bytes,
        // such as "512 B".
        if (size < unit) return size + " B";
        // The exponent is the whole number of unit steps in size. For example, 1536 with si false
        // gives log(1536)/log(1024) of about 1.06, so exp is 1, the letter is K and the text is
        // "1.5 KB". A long never reaches 1024^7, so exp stays within the six prefix letters.
        int exp = (int) (Math.log(size) / Math.log(unit));
        String pre = String.valueOf((si ? "kMGTPE" : "KMGTPE").charAt(exp - 1));
        return String.format(Locale.US, "%.1f %sB", size / Math.pow(unit, exp), pre);
    }

    /**
     * Uses the device's default time zone through Calendar. A new formatter is made per call, so
     * no formatter is shared across threads.
     */
    public static String formatDate(long timeInMillis) {
        // SimpleDateFormat shortens the year only for exactly two letters, so "yyy" prints the
        // full year.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyy HH:mm:ss", Locale.US);
        Calendar cl = Calendar.getInstance();
        cl.setTimeInMillis(timeInMillis);

        return formatter.format(cl.getTime());
    }

    /**
     * Turns a millisecond count given as text into "SSs", "MM:SS" or "HH:MM:SS".
     */
    public static String formatDuration(String durationInString) {

        if (durationInString == null) return "";

        // Long division already truncates, so floor changes nothing. Text that is not a whole
        // number, such as "", throws NumberFormatException.
        long duration = (long) Math.floor(Long.parseLong(durationInString.trim()) / 1000);

        // For example, "45000" gives 45 seconds and returns "45s", with the unit suffix used only
        // in this short form.
        if (duration <= 59) {
            return padTwo((int) duration) + "s";
        }
        long minutes = (long) Math.floor(duration / 60);
        if (minutes <= 59) {
            // For example, "125000" gives 125 seconds, which is 2 minutes, and returns "02:05".
            return padTwo((int) minutes) + ":" + padTwo((int) (duration % 60));
        }
        long hours = (long) Math.floor(minutes / 60);
        // For example, "3725000" gives 3725 seconds, then 62 minutes and 1 hour, and returns
        // "01:02:05". Hours are not limited, so 100 hours prints as "100:...".
        return padTwo((int) hours) + ":" + padTwo((int) (minutes % 60)) + ":" + padTwo((int) (duration % 60));
    }

    public static String padTwo(int number) {

        // Pads single digits, so 7 becomes "07". Negative values also take this branch, giving for
        // example "0-3".
        if (number < 10) {
            return "0" + number;
        }
        return String.valueOf(number);
    }


    /**
     * Inner class, so it reads and writes the activity's fields directly and must be started from
     * the UI thread for onPostExecute to run there.
     */
    public class FolderLoadTask extends AsyncTask<Void, Void, Void> {
        public final TopTvActivityLocalFolderList screen;
        public List<Folder> scannedFolders;

        public FolderLoadTask() {
            this(TopTvActivityLocalFolderList.this, TopTvActivityLocalFolderList.this.activity);
        }

        /**
         * The owner argument is accepted but not stored. Only screen is kept.
         */
        public FolderLoadTask(TopTvActivityLocalFolderList screen, Activity owner) {
            this.screen = screen;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            SharedPreferences useSharedPreference = PreferenceManager.getDefaultSharedPreferences(activity);
            // Reread here so a value just saved with apply is used, because apply updates the
            // in-memory preferences at once.
            sortType = useSharedPreference.getInt("sort_type", 3);

            // getFolders is read from the same scanner after loadVideos has run on it. The video
            // list that loadVideos returns is not used by this task.
            MediaScanner mediaScanner = new MediaScanner(TopTvActivityLocalFolderList.this);
            mediaScanner.loadVideos(sortType);
            // The scan is kept here; onPostExecute swaps it into the folders list on the UI thread,
            // so the UI-thread handlers never see the list change under them.
            scannedFolders = mediaScanner.getFolders();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // From here on, folders is the freshly scanned list, and the filtering below edits it
            // in place.
            folders = scannedFolders;
            SharedPreferences preferences = getSharedPreferences("folder",
                    Context.MODE_PRIVATE);

            Gson gson = new Gson();
            String json = preferences.getString("hildeFolder", "");
            Type type = new TypeToken<List<Folder>>() {
            }.getType();
            // Empty or missing JSON yields null, which becomes an empty list so the filter below
            // keeps every folder.
            hiddenFolders = gson.fromJson(json, type);
            if (hiddenFolders == null) {
                hiddenFolders = new ArrayList<>();
            }

            SharedPreferences preferenceshide = getSharedPreferences("Hidden",
                    Context.MODE_PRIVATE);

            // When the "hidden" flag in the "Hidden" preferences is set, every stored folder is
            // revealed once and the flag cleared. Another task is then started, and this run still
            // finishes building its own adapter.
            if (preferenceshide.getBoolean("hidden", false)) {
                Gson gsonhide = new Gson();
                String jsonhide = getSharedPreferences("folder",
                        Context.MODE_PRIVATE).getString("hildeFolder", "");
                Type hiddenFoldersType = new TypeToken<List<Folder>>() {
                }.getType();

                hiddenFolders = gsonhide.fromJson(jsonhide, hiddenFoldersType);
                if (hiddenFolders == null) {
                    hiddenFolders = new ArrayList<>();
                }

                for (int i = 0; i < hiddenFolders.size(); i++) {
                    File folderFile = new File(hiddenFolders.get(i).getPath());
                    String currentPath = folderFile.getParent();

                    boolean renamed = new File(currentPath,
                            "." + hiddenFolders.get(i).getName()).
                            renameTo(new File(currentPath, hiddenFolders.get(i).getName()));
                    Log.e("ss", "show" + renamed);
                }
                hiddenShown = true;
                // The extra load rescans after the rename. The flag is cleared first, so that load
                // does not reveal and reload again.
                preferenceshide.edit().putBoolean("hidden", false).commit();
                new FolderLoadTask().execute();
            }


            // For example, scanned /a/X and /a/Y with a stored entry /A/x leave only /a/Y in
            // tempFolders. That result is thrown away while hiddenShown is true.
            List<Folder> tempFolders = new ArrayList<>();
            // Folders whose paths match a stored hidden entry, ignoring case, are dropped. The
            // list is only replaced when hidden folders are not being shown.
            for (int i = 0; i < folders.size(); i++) {
                boolean isMatchingFound = false;
                for (int j = 0; j < hiddenFolders.size(); j++) {
                    if (hiddenFolders.get(j).getPath().equalsIgnoreCase(folders.get(i).getPath())) {
                        isMatchingFound = true;
                        break;
                    }
                }
                if (!isMatchingFound)
                    tempFolders.add(folders.get(i));
            }
            if (!hiddenShown) {
                // Cleared and refilled in place rather than reassigned, so folders stays the
                // scanner's list object.
                folders.clear();

                folders.addAll(tempFolders);
            }
            // A new adapter is built on every load, so any earlier search filter or selection is
            // not carried over.
            folderAdapter = new FolderAdapter(activity, folders, false);
            folderList.setAdapter(folderAdapter);
            // The count after filtering. For example, 12 scanned folders with 2 stored as hidden
            // show "0/10".
            totalFolderText.setText("0/" + folders.size());
            // The listener gets this task so it can reach the activity that owns it.
            folderAdapter.selectionListener = new FolderItemClickListener(this);

            super.onPostExecute(aVoid);
        }
    }

    /**
     * Stores the choice and reloads the current mode. The load rereads "sort_type" in the
     * background and sees the new value because apply updates memory before writing to disk.
     */
    public void saveSortType(int newSortType) {
        SharedPreferences useSharedPreference = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = useSharedPreference.edit();
        editor.putInt("sort_type", newSortType);
        editor.apply();

        if (videoMode) {
            new VideoLoadTask().execute();
        } else {
            new FolderLoadTask().execute();
        }


    }

    /**
     * Inner class that loads every video through the scanner, sorted by the saved type, and shows
     * them in the same RecyclerView used for folders.
     */
    public class VideoLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            SharedPreferences useSharedPreference = PreferenceManager.getDefaultSharedPreferences(activity);
            sortType = useSharedPreference.getInt("sort_type", 3);

            MediaScanner mediaScanner = new MediaScanner(activity);
            // Unlike FolderLoadTask, this uses the list loadVideos returns and assigns it to
            // videos on the background thread.
            videos = mediaScanner.loadVideos(sortType);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Replaces whatever adapter the list had, so switching back to folders needs a new
            // FolderLoadTask.
            videoAdapter = new VideoAdapter(activity, videos);
            folderList.setAdapter(videoAdapter);
            super.onPostExecute(aVoid);
        }
    }
}
