/*
 * Keeps the search history in private SharedPreferences as one JSON array of strings. load wraps
 * each stored keyword in an object, save rewrites the whole array with the keyword moved to the
 * front, and clear drops the key. Each call reads the preferences afresh and holds no copy in
 * memory.
 */
package com.galnetia.shoppingguide.model.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * One keyword of the local search history. The history is kept on the device, newest first, each
 * keyword once.
 */
public class Goods_Search_History {
    private static final String PREFS = "search_history";
    private static final String KEY_KEYWORDS = "keywords";

    private final String keyword;

    public Goods_Search_History(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as "[]", so an empty history gives an empty list. Gson builds an
     * ArrayList here, which save then changes in place.
     */
    private static List<String> keywords(Context context) {
        return new Gson().fromJson(prefs(context).getString(KEY_KEYWORDS, "[]"),
                new TypeToken<List<String>>() {
                }.getType());
    }

    public static List<Goods_Search_History> load(Context context) {
        List<Goods_Search_History> list = new ArrayList<>();
        for (String keyword : keywords(context)) {
            list.add(new Goods_Search_History(keyword));
        }
        return list;
    }

    /** Puts the keyword first, taking it out of where it was before. */
    public static void save(Context context, String keyword) {
        List<String> keywords = keywords(context);
        // remove matches with equals, so only an exact, case-sensitive match moves: with ["a","b"]
        // stored, saving "b" gives ["b","a"].
        keywords.remove(keyword);
        keywords.add(0, keyword);
        prefs(context).edit().putString(KEY_KEYWORDS, new Gson().toJson(keywords)).apply();
    }

    public static void clear(Context context) {
        prefs(context).edit().remove(KEY_KEYWORDS).apply();
    }
}
