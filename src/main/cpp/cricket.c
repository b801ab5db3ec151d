/*
 * Live cricket pages for CricketHomeActivity: each native returns the URL that
 * CricketTVActivityLiveCricketScore opens in its WebView. Made-up pages on example.com.
 */
#include "native-lib.h"

#define CRICKET_HOME com_fenlezo_alltvchannel_livecrickettv_TopTVActivity_CricketModel_CricketHomeActivity

NATIVE_STRING(CRICKET_HOME, LiveMatch, "https://cricket.example.com/live-matches")

NATIVE_STRING(CRICKET_HOME, ResultMatch, "https://cricket.example.com/results")

NATIVE_STRING(CRICKET_HOME, AllMatch, "https://cricket.example.com/schedule")

NATIVE_STRING(CRICKET_HOME, PointTable, "https://cricket.example.com/points-table")
