/*
 * Game zone data for TopTvMainActivity and TopTvActivityGameList: each native returns the JSON
 * its caller parses. Made-up games on example.com / example.org.
 *   SliderGame()  {"itemList":[{link,icon,name,landscape,banner}]}
 *   NewGame() and the category lists  [{link,icon,name,landscape}]  (landscape "1" or "0")
 *   GirlsGame()  [{url,image,name}]
 * NewGame holds ten games: the game zone's new-games list shows ten rows.
 */
#include "native-lib.h"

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

#define GAME_ZONE com_fenlezo_alltvchannel_livecrickettv_TopTVActivity_TopTvMainActivity
#define GAME_LIST com_fenlezo_alltvchannel_livecrickettv_TopTVActivity_TopTvActivityGameList

/* TopTvMainActivity */

NATIVE_STRING(GAME_ZONE, SliderGame, "{\"itemList\":["
        SLIDE("rocket-rally", "Rocket Rally", "1") ","
        SLIDE("tower-stack", "Tower Stack", "0") ","
        SLIDE("penalty-kick", "Penalty Kick", "1") "]}")

NATIVE_STRING(GAME_ZONE, NewGame, "["
        GAME("jungle-jump", "Jungle Jump", "0") ","
        GAME("bubble-pop", "Bubble Pop", "0") ","
        GAME("desert-drift", "Desert Drift", "1") ","
        GAME("word-garden", "Word Garden", "0") ","
        GAME("ninja-run", "Ninja Run", "1") ","
        GAME("fruit-slice", "Fruit Slice", "0") ","
        GAME("space-miner", "Space Miner", "1") ","
        GAME("color-maze", "Color Maze", "0") ","
        GAME("hoop-shot", "Hoop Shot", "1") ","
        GAME("tile-match", "Tile Match", "0") "]")

/* TopTvActivityGameList: one list per category */

NATIVE_STRING(GAME_LIST, Action, "["
        GAME("ninja-run", "Ninja Run", "1") ","
        GAME("robot-strike", "Robot Strike", "1") ","
        GAME("castle-defense", "Castle Defense", "1") "]")

NATIVE_STRING(GAME_LIST, Arcade, "["
        GAME("bubble-pop", "Bubble Pop", "0") ","
        GAME("space-miner", "Space Miner", "1") ","
        GAME("brick-breaker", "Brick Breaker", "0") "]")

NATIVE_STRING(GAME_LIST, Board, "["
        GAME("chess-lite", "Chess Lite", "0") ","
        GAME("ludo-party", "Ludo Party", "0") ","
        GAME("checkers", "Checkers", "0") "]")

NATIVE_STRING(GAME_LIST, Casual, "["
        GAME("fruit-slice", "Fruit Slice", "0") ","
        GAME("cat-cafe", "Cat Cafe", "0") "]")

NATIVE_STRING(GAME_LIST, Puzzle, "["
        GAME("word-garden", "Word Garden", "0") ","
        GAME("color-maze", "Color Maze", "0") ","
        GAME("tile-match", "Tile Match", "0") "]")

NATIVE_STRING(GAME_LIST, Racing, "["
        GAME("desert-drift", "Desert Drift", "1") ","
        GAME("rocket-rally", "Rocket Rally", "1") ","
        GAME("bike-hills", "Bike Hills", "1") "]")

NATIVE_STRING(GAME_LIST, Simulation, "["
        GAME("tiny-farm", "Tiny Farm", "1") ","
        GAME("bus-driver", "Bus Driver", "1") "]")

NATIVE_STRING(GAME_LIST, Popular, "["
        GAME("tower-stack", "Tower Stack", "0") ","
        GAME("jungle-jump", "Jungle Jump", "0") ","
        GAME("penalty-kick", "Penalty Kick", "1") "]")

NATIVE_STRING(GAME_LIST, New, "["
        GAME("hoop-shot", "Hoop Shot", "1") ","
        GAME("cat-cafe", "Cat Cafe", "0") "]")

NATIVE_STRING(GAME_LIST, Sports, "["
        GAME("penalty-kick", "Penalty Kick", "1") ","
        GAME("hoop-shot", "Hoop Shot", "1") ","
        GAME("cricket-slog", "Cricket Slog", "1") "]")

NATIVE_STRING(GAME_LIST, Slots, "["
        GAME("lucky-sevens", "Lucky Sevens", "1") ","
        GAME("fruit-reels", "Fruit Reels", "1") "]")

NATIVE_STRING(GAME_LIST, GirlsGame, "["
        DRESS_UP("summer-style", "Summer Style") ","
        DRESS_UP("party-makeover", "Party Makeover") ","
        DRESS_UP("cake-designer", "Cake Designer") "]")
