/*
 * Keeps the list as one JSON array string in a preferences file. Each save reads the whole list,
 * moves or inserts the keyword at the front and writes the list back.
 */
package com.melrivel.cookmenu.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import cook.book.meight.App;

/**
 * Searched keywords kept in the app's preferences, newest first, each once.
 */
public class SearchHistory {
    private static final String KEY = "keywords";

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    public static List<String> getKeywords() {
        List<String> keywords = new ArrayList<>();
        try {
            // A missing entry reads as an empty array; on malformed JSON, the keywords parsed
            // before the error are returned.
            JSONArray array = new JSONArray(prefs().getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                keywords.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return keywords;
    }

    public static void saveKeyword(String keyword) {
        List<String> keywords = getKeywords();
        // Removing first keeps each keyword once: saving b into [a, b, c] gives [b, a, c].
        keywords.remove(keyword);
        keywords.add(0, keyword);
        prefs().edit().putString(KEY, new JSONArray(keywords).toString()).apply();
    }
}
