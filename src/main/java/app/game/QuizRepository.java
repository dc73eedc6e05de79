/*
 * Loads level templates from a raw JSON resource and keeps the saved app state and the rating in
 * one private preferences file. The save is a JSON string under "save", and the rating is a plain
 * int under "rating". InitRoutine reads all three at start. RefreshRoutine and SubmitRatingRoutine
 * write back through save and saveRating.
 */
package app.game;

import android.content.Context;
import android.content.SharedPreferences;

import com.mivonix.countblitz.R;
import com.mivonix.countblitz.states.AppStateSave;
import com.mivonix.countblitz.states.Level;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the level templates from res/raw/levels.json and keeps the saved state and the rating in
 * shared preferences.
 */
public final class QuizRepository {
    private final Context context;
    private final SharedPreferences preferences;

    public QuizRepository(Context context) {
        this.context = context;
        // The file name must match the one RulesTest.saved() reads back.
        this.preferences = context.getSharedPreferences("countblitz", Context.MODE_PRIVATE);
    }

    public List<Level> loadLevels() throws IOException, JSONException {
        try (InputStream in = context.getResources().openRawResource(R.raw.levels)) {
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            List<Level> levels = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject level = array.getJSONObject(i);
                // "template" is required, and a missing one throws JSONException; "time" and
                // "charts" each fall back to 20.
                levels.add(new Level(level.getString("template"), level.optInt("time", 20), level.optInt("charts", 20)));
            }
            return levels;
        }
    }

    /** The saved state, or null when nothing was saved yet. */
    public AppStateSave loadSave() throws JSONException {
        String saved = preferences.getString("save", null);
        if (saved == null) {
            return null;
        }
        JSONObject json = new JSONObject(saved);
        // All three keys must be present, so a save lacking one throws instead of returning
        // partial values.
        return new AppStateSave(json.getBoolean("showAds"), json.getInt("bestSimple"), json.getInt("bestCombined"));
    }

    public void save(AppStateSave save) throws JSONException {
        JSONObject json = new JSONObject()
                .put("showAds", save.getShowAds())
                .put("bestSimple", save.getBestSimple())
                .put("bestCombined", save.getBestCombined());
        // apply writes to disk in the background, which is why the tests poll for the stored text.
        preferences.edit().putString("save", json.toString()).apply();
    }

    /** The saved rating, or null when none was given. */
    public Integer loadRating() {
        // Without the contains check, an absent rating would read as the default 0 instead of
        // null.
        return preferences.contains("rating") ? preferences.getInt("rating", 0) : null;
    }

    public void saveRating(int rating) {
        preferences.edit().putInt("rating", rating).apply();
    }
}
