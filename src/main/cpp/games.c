/*
 * Game zone data for TopTvMainActivity and TopTvActivityGameList: each native returns the JSON
 * its caller parses. Made-up games on example.com / example.org.
 *   SliderGame()  {"itemList":[{link,icon,name,landscape,banner}]}
 *   NewGame() and the category lists  [{link,icon,name,landscape}]  (landscape "1" or "0")
 *   GirlsGame()  [{url,image,name}]
 * NewGame holds ten games: the game zone's new-games list shows ten rows.
 */
#include <jni.h>

#define GAME(slug, title, landscape) \
    "{\"link\":\"https://games.example.com/play/" slug "/\"," \
    "\"icon\":\"https://games.example.com/icons/" slug ".png\"," \
    "\"name\":\"" title "\",\"landscape\":\"" landscape "\"}"

#define SLIDE(slug, title, landscape) \
    "{\"link\":\"https://games.example.com/play/" slug "/\"," \
    "\"icon\":\"https://games.example.com/icons/" slug ".png\"," \
    "\"name\":\"" title "\",\"landscape\":\"" landscape "\"," \
    "\"banner\":\"https://games.example.com/banners/" slug ".jpg\"}"

#define DRESS_UP(slug, title) \
    "{\"url\":\"https://dressup.example.org/" slug "/\"," \
    "\"image\":\"https://dressup.example.org/images/" slug ".png\"," \
    "\"name\":\"" title "\"}"

static jstring games_json(JNIEnv *env, const char *json) {
    return (*env)->NewStringUTF(env, json);
}

/* TopTvMainActivity */

JNIEXPORT jstring JNICALL
Java_com_fenlezo_alltvchannel_livecrickettv_TopTVActivity_TopTvMainActivity_SliderGame(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return games_json(env, "{\"itemList\":["
            SLIDE("rocket-rally", "Rocket Rally", "1") ","
            SLIDE("tower-stack", "Tower Stack", "0") ","
            SLIDE("penalty-kick", "Penalty Kick", "1") "]}");
}

JNIEXPORT jstring JNICALL
Java_com_fenlezo_alltvchannel_livecrickettv_TopTVActivity_TopTvMainActivity_NewGame(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return games_json(env, "["
            GAME("jungle-jump", "Jungle Jump", "0") ","
            GAME("bubble-pop", "Bubble Pop", "0") ","
            GAME("desert-drift", "Desert Drift", "1") ","
            GAME("word-garden", "Word Garden", "0") ","
            GAME("ninja-run", "Ninja Run", "1") ","
            GAME("fruit-slice", "Fruit Slice", "0") ","
            GAME("space-miner", "Space Miner", "1") ","
            GAME("color-maze", "Color Maze", "0") ","
            GAME("hoop-shot", "Hoop Shot", "1") ","
            GAME("tile-match", "Tile Match", "0") "]");
}

/* TopTvActivityGameList: one list per category */

JNIEXPORT jstring JNICALL
Java_com_fenlezo_alltvchannel_livecrickettv_TopTVActivity_TopTvActivityGameList_Action(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return games_json(env, "["
            GAME("ninja-run", "Ninja Run", "1") ","
            GAME("robot-strike", "Robot Strike", "1") ","
            GAME("castle-defense", "Castle Defense", "1") "]");
}

JNIEXPORT jstring JNICALL
Java_com_fenlezo_alltvchannel_livecrickettv_TopTVActivity_TopTvActivityGameList_Arcade(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return games_json(env, "["
            GAME("bubble-pop", "Bubble Pop", "0") ","
            GAME("space-miner", "Space Miner", "1") ","
            GAME("brick-breaker", "Brick Breaker", "0") "]");
}

JNIEXPORT jstring JNICALL
Java_com_fenlezo_alltvchannel_livecrickettv_TopTVActivity_TopTvActivityGameList_Board(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return games_json(env, "["
            GAME("chess-lite", "Chess Lite", "0") ","
            GAME("ludo-party", "Ludo Party", "0") ","
            GAME("checkers", "Checkers", "0") "]");
}

JNIEXPORT jstring JNICALL
Java_com_fenlezo_alltvchannel_livecrickettv_TopTVActivity_TopTvActivityGameList_Casual(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return games_json(env, "["
            GAME("fruit-slice", "Fruit Slice", "0") ","
            GAME("cat-cafe", "Cat Cafe", "0") "]");
}

JNIEXPORT jstring JNICALL
Java_com_fenlezo_alltvchannel_livecrickettv_TopTVActivity_TopTvActivityGameList_Puzzle(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return games_json(env, "["
            GAME("word-garden", "Word Garden", "0") ","
            GAME("color-maze", "Color Maze", "0") ","
            GAME("tile-match", "Tile Match", "0") "]");
}

JNIEXPORT jstring JNICALL
Java_com_fenlezo_alltvchannel_livecrickettv_TopTVActivity_TopTvActivityGameList_Racing(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return games_json(env, "["
            GAME("desert-drift", "Desert Drift", "1") ","
            GAME("rocket-rally", "Rocket Rally", "1") ","
            GAME("bike-hills", "Bike Hills", "1") "]");
}

JNIEXPORT jstring JNICALL
Java_com_fenlezo_alltvchannel_livecrickettv_TopTVActivity_TopTvActivityGameList_Simulation(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return games_json(env, "["
            GAME("tiny-farm", "Tiny Farm", "1") ","
            GAME("bus-driver", "Bus Driver", "1") "]");
}

JNIEXPORT jstring JNICALL
Java_com_fenlezo_alltvchannel_livecrickettv_TopTVActivity_TopTvActivityGameList_Popular(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return games_json(env, "["
            GAME("tower-stack", "Tower Stack", "0") ","
            GAME("jungle-jump", "Jungle Jump", "0") ","
            GAME("penalty-kick", "Penalty Kick", "1") "]");
}

JNIEXPORT jstring JNICALL
Java_com_fenlezo_alltvchannel_livecrickettv_TopTVActivity_TopTvActivityGameList_New(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return games_json(env, "["
            GAME("hoop-shot", "Hoop Shot", "1") ","
            GAME("cat-cafe", "Cat Cafe", "0") "]");
}

JNIEXPORT jstring JNICALL
Java_com_fenlezo_alltvchannel_livecrickettv_TopTVActivity_TopTvActivityGameList_Sports(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return games_json(env, "["
            GAME("penalty-kick", "Penalty Kick", "1") ","
            GAME("hoop-shot", "Hoop Shot", "1") ","
            GAME("cricket-slog", "Cricket Slog", "1") "]");
}

JNIEXPORT jstring JNICALL
Java_com_fenlezo_alltvchannel_livecrickettv_TopTVActivity_TopTvActivityGameList_Slots(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return games_json(env, "["
            GAME("lucky-sevens", "Lucky Sevens", "1") ","
            GAME("fruit-reels", "Fruit Reels", "1") "]");
}

JNIEXPORT jstring JNICALL
Java_com_fenlezo_alltvchannel_livecrickettv_TopTVActivity_TopTvActivityGameList_GirlsGame(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return games_json(env, "["
            DRESS_UP("summer-style", "Summer Style") ","
            DRESS_UP("party-makeover", "Party Makeover") ","
            DRESS_UP("cake-designer", "Cake Designer") "]");
}
