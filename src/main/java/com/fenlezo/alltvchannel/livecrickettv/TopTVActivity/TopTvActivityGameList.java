/*
 * Builds a one-column list of games for the category named by the "type" extra. Each category's
 * catalogue comes as a JSON array string from a native method in native-lib, which is loaded once
 * when the class initialises. onCreate parses the matching array into ModelSlider objects in
 * games, and only after that calls setupGameGrid, which shuffles them and binds GameListAdapter. A
 * "type" that matches no named branch falls through to the GirlsGame list, which is read with
 * different JSON keys.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldelin.quickdownloader2020.AdManager.ActivityAppBase;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.ModelSlider;

import app.home.adapters.GameListAdapter;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopTvActivityGameList extends ActivityAppBase {

    /**
     * Filled by onCreate before setupGameGrid reads it. Entries are only appended, so each
     * activity instance holds the games of one category.
     */
    public ArrayList<ModelSlider> games = new ArrayList<>();
    public RecyclerView recyclerView;

    static {
        // The library has to be loaded before any native method below is called. The static block
        // ensures this when the class is first initialised.
        System.loadLibrary("native-lib");
    }

    /**
     * Each of these native methods returns JSON array text. For all but GirlsGame, onCreate reads
     * the link, icon, name and landscape keys from every element.
     */
    public native String Slots();

    public native String Action();

    public native String Sports();

    public native String Racing();

    public native String Board();

    public native String Arcade();

    public native String Simulation();

    public native String Casual();

    public native String Puzzle();

    /**
     * GirlsGame's elements are read with the url, image and name keys instead, in the final else
     * branch, and get a fixed orientation.
     */
    public native String GirlsGame();

    public native String New();

    public native String Popular();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamelist);
        LinearLayout banner = findViewById(R.id.banner);
        // showAd comes from ActivityAppBase and places a banner in the banner container before any
        // list data is parsed.
        showAd(this,banner);

        // Only JSONException is caught. A malformed array or a missing key stops parsing before
        // setupGameGrid is reached, so neither the list nor the title is bound. Games added before
        // the failure stay in games but are never shown.
        try {
            // The comparison is exact and case-sensitive. The branches differ only in which native
            // method supplies the array.
            if (getIntent().getStringExtra("type").equals("Action")) {

                JSONArray gamesArray = new JSONArray(Action());
                for (int i = 0; i < gamesArray.length(); i++) {
                    JSONObject jsonObject = gamesArray.getJSONObject(i);

                    ModelSlider game = new ModelSlider();
                    game.setLink(jsonObject.getString("link"));
                    game.setLogo(jsonObject.getString("icon"));
                    game.setName(jsonObject.getString("name"));
                    // The landscape value arrives as a string and is parsed to an int; for example
                    // "0" gives orientation 0 and "1" gives orientation 1.
                    game.setOrientation(Integer.parseInt(jsonObject.getString("landscape")));
                    games.add(game);


                }
                // Called once per branch, after the loop, so the adapter is built from the
                // complete list.
                setupGameGrid();
            } else if (getIntent().getStringExtra("type").equals("Arcade")) {

                JSONArray gamesArray = new JSONArray(Arcade());
                for (int i = 0; i < gamesArray.length(); i++) {
                    JSONObject jsonObject = gamesArray.getJSONObject(i);

                    ModelSlider game = new ModelSlider();
                    game.setLink(jsonObject.getString("link"));
                    game.setLogo(jsonObject.getString("icon"));
                    game.setName(jsonObject.getString("name"));
                    game.setOrientation(Integer.parseInt(jsonObject.getString("landscape")));
                    games.add(game);


                }
                setupGameGrid();
            } else if (getIntent().getStringExtra("type").equals("Board")) {

                JSONArray gamesArray = new JSONArray(Board());
                for (int i = 0; i < gamesArray.length(); i++) {
                    JSONObject jsonObject = gamesArray.getJSONObject(i);

                    ModelSlider game = new ModelSlider();
                    game.setLink(jsonObject.getString("link"));
                    game.setLogo(jsonObject.getString("icon"));
                    game.setName(jsonObject.getString("name"));
                    game.setOrientation(Integer.parseInt(jsonObject.getString("landscape")));
                    games.add(game);


                }
                setupGameGrid();
            } else if (getIntent().getStringExtra("type").equals("Casual")) {

                JSONArray gamesArray = new JSONArray(Casual());
                for (int i = 0; i < gamesArray.length(); i++) {
                    JSONObject jsonObject = gamesArray.getJSONObject(i);
                    ModelSlider game = new ModelSlider();
                    game.setLink(jsonObject.getString("link"));
                    game.setLogo(jsonObject.getString("icon"));
                    game.setName(jsonObject.getString("name"));
                    game.setOrientation(Integer.parseInt(jsonObject.getString("landscape")));
                    games.add(game);

                }
                setupGameGrid();
            } else if (getIntent().getStringExtra("type").equals("Puzzle")) {

                JSONArray gamesArray = new JSONArray(Puzzle());
                for (int i = 0; i < gamesArray.length(); i++) {
                    JSONObject jsonObject = gamesArray.getJSONObject(i);

                    ModelSlider game = new ModelSlider();
                    game.setLink(jsonObject.getString("link"));
                    game.setLogo(jsonObject.getString("icon"));
                    game.setName(jsonObject.getString("name"));
                    game.setOrientation(Integer.parseInt(jsonObject.getString("landscape")));
                    games.add(game);


                }
                setupGameGrid();
            } else if (getIntent().getStringExtra("type").equals("Racing")) {

                JSONArray gamesArray = new JSONArray(Racing());
                for (int i = 0; i < gamesArray.length(); i++) {
                    JSONObject jsonObject = gamesArray.getJSONObject(i);

                    ModelSlider game = new ModelSlider();
                    game.setLink(jsonObject.getString("link"));
                    game.setLogo(jsonObject.getString("icon"));
                    game.setName(jsonObject.getString("name"));
                    game.setOrientation(Integer.parseInt(jsonObject.getString("landscape")));
                    games.add(game);


                }
                setupGameGrid();
            } else if (getIntent().getStringExtra("type").equals("Simulation")) {

                JSONArray gamesArray = new JSONArray(Simulation());
                for (int i = 0; i < gamesArray.length(); i++) {
                    JSONObject jsonObject = gamesArray.getJSONObject(i);

                    ModelSlider game = new ModelSlider();
                    game.setLink(jsonObject.getString("link"));
                    game.setLogo(jsonObject.getString("icon"));
                    game.setName(jsonObject.getString("name"));
                    game.setOrientation(Integer.parseInt(jsonObject.getString("landscape")));
                    games.add(game);


                }
                setupGameGrid();
            }
            else if (getIntent().getStringExtra("type").equals("popular")) {

                JSONArray gamesArray = new JSONArray(Popular());
                for (int i = 0; i < gamesArray.length(); i++) {
                    JSONObject jsonObject = gamesArray.getJSONObject(i);

                    ModelSlider game = new ModelSlider();
                    game.setLink(jsonObject.getString("link"));
                    game.setLogo(jsonObject.getString("icon"));
                    game.setName(jsonObject.getString("name"));
                    game.setOrientation(Integer.parseInt(jsonObject.getString("landscape")));
                    games.add(game);


                }
                setupGameGrid();
            } else if (getIntent().getStringExtra("type").equals("New")) {

                JSONArray gamesArray = new JSONArray(New());
                for (int i = 0; i < gamesArray.length(); i++) {
                    JSONObject jsonObject = gamesArray.getJSONObject(i);

                    ModelSlider game = new ModelSlider();
                    game.setLink(jsonObject.getString("link"));
                    game.setLogo(jsonObject.getString("icon"));
                    game.setName(jsonObject.getString("name"));
                    game.setOrientation(Integer.parseInt(jsonObject.getString("landscape")));
                    games.add(game);


                }
                setupGameGrid();
            } else if (getIntent().getStringExtra("type").equals("Sports")) {

                JSONArray gamesArray = new JSONArray(Sports());
                for (int i = 0; i < gamesArray.length(); i++) {
                    JSONObject jsonObject = gamesArray.getJSONObject(i);

                    ModelSlider game = new ModelSlider();
                    game.setLink(jsonObject.getString("link"));
                    game.setLogo(jsonObject.getString("icon"));
                    game.setName(jsonObject.getString("name"));
                    game.setOrientation(Integer.parseInt(jsonObject.getString("landscape")));
                    games.add(game);


                }
                setupGameGrid();
            } else if (getIntent().getStringExtra("type").equals("Slots")) {

                JSONArray gamesArray = new JSONArray(Slots());
                for (int i = 0; i < gamesArray.length(); i++) {
                    JSONObject jsonObject = gamesArray.getJSONObject(i);

                    ModelSlider game = new ModelSlider();
                    game.setLink(jsonObject.getString("link"));
                    game.setLogo(jsonObject.getString("icon"));
                    game.setName(jsonObject.getString("name"));
                    game.setOrientation(Integer.parseInt(jsonObject.getString("landscape")));
                    games.add(game);


                }
                setupGameGrid();
            }
            else {

                // this list uses other keys and always the fixed orientation 1
                JSONArray gamesArray = new JSONArray(GirlsGame());
                for (int i = 0; i < gamesArray.length(); i++) {
                    JSONObject jsonObject = gamesArray.getJSONObject(i);

                    ModelSlider game = new ModelSlider();
                    game.setLink(jsonObject.getString("url"));
                    game.setLogo(jsonObject.getString("image"));
                    game.setName(jsonObject.getString("name"));
                    game.setOrientation(1);
                    games.add(game);


                }
                setupGameGrid();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Shared by every category branch; it expects games to be fully filled before it runs.
     */
    public final void setupGameGrid() {
        // Views are looked up here rather than in onCreate, so this method depends on
        // setContentView having already run.
        recyclerView = findViewById(R.id.recyclerviewPopular);
        TextView title = findViewById(R.id.title);
        // Shuffling happens in place before the adapter is created, so the adapter sees a random
        // order. A new order is drawn each time the activity is created.
        Collections.shuffle(games);
        // A span count of 1 makes the grid lay out items in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        GameListAdapter adapter = new GameListAdapter(this, games);
        recyclerView.setAdapter(adapter);
        // The header text comes from the separate "title" extra, not from "type".
        title.setText(getIntent().getStringExtra("title"));

        final NestedScrollView scrollView = findViewById(R.id.nestedscroll);
        // Handler with no argument binds to the calling thread's looper, which is the main thread
        // here. Half a second after the list is bound, it moves the enclosing NestedScrollView
        // back to its top.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);

            }
        }, 500L);
        // The back image delegates to onBackPressed, so it behaves like the system back action.
        findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
    }
}
