/*
 * Persists lists of objects in the app's default SharedPreferences. Each item is converted to JSON
 * with Gson, and the strings are joined with a fixed separator into one string per key. Saves go
 * through writeStringList and loads through readStringList, so both sides must use the same key
 * and element type.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

import jp.co.calralix.sybetix.model.gson.Region;

import app.booking.data.InputMessage;
import com.google.gson.Gson;

public class PrefsStore {

  public SharedPreferences prefs;

  public PrefsStore(Context context) {
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
  }

  /**
   * Rejects a null key with NullPointerException before any write.
   */
  public void requireKey(String key) {
    if (key == null) {
      throw new NullPointerException();
    }
  }

  public final ArrayList<InputMessage> loadItems(String key) {
    Gson converter = new Gson();
    ArrayList<String> strJsonItems = readStringList(key);
    ArrayList<InputMessage> result = new ArrayList<>();
    for (String strItem : strJsonItems) {
      // Each element is parsed on its own, and an element that is not valid JSON for the class
      // makes Gson throw.
      InputMessage item = converter.fromJson(strItem, InputMessage.class);
      result.add(item);
    }
    return result;
  }

  public final void saveItems(String key, ArrayList<InputMessage> items) {
    requireKey(key);
    Gson converter = new Gson();
    ArrayList<String> strJsonItems = new ArrayList<>();
    for (InputMessage item : items) {
      strJsonItems.add(converter.toJson(item));
    }
    writeStringList(key, strJsonItems);
  }

  public void saveRegions(String key, ArrayList<Region> items) {
    requireKey(key);
    Gson converter = new Gson();
    ArrayList<String> strJsonItems = new ArrayList<>();
    for (Region item : items) {
      strJsonItems.add(converter.toJson(item));
    }
    writeStringList(key, strJsonItems);
  }

  public ArrayList<Region> loadRegions(String key) {
    Gson converter = new Gson();
    ArrayList<String> strJsonItems = readStringList(key);
    ArrayList<Region> result = new ArrayList<>();
    for (String strItem : strJsonItems) {
      Region item = converter.fromJson(strItem, Region.class);
      result.add(item);
    }
    return result;
  }

  public ArrayList<String> readStringList(String key) {
    // A missing key reads as an empty string, which TextUtils.split turns into an empty array, so
    // a key with nothing stored gives an empty list.
    String[] tmp = TextUtils.split(prefs.getString(key, ""), "‚‗‚");
    return new ArrayList<>(Arrays.asList(tmp));
  }

  public void writeStringList(String key, ArrayList<String> list) {
    requireKey(key);
    String[] strings = list.toArray(new String[0]);
    // apply() updates the in-memory preferences at once and writes to disk in the background.
    prefs.edit().putString(key, TextUtils.join("‚‗‚", strings)).apply();
  }

  public void saveObject(String key, Object value) {
    requireKey(key);
    saveString(key, new Gson().toJson(value));
  }

  public void saveString(String key, String value) {
    requireKey(key);
    if (value == null) {
      throw new NullPointerException();
    }
    prefs.edit().putString(key, value).apply();
  }
}
