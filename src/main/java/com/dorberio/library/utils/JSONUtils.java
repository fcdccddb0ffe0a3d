package com.dorberio.library.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every getter returns the caller's default instead of throwing. This happens when the JSON text
 * is null or empty, the object is null, the key is empty, the key is missing, the JSON cannot be
 * parsed, or the value cannot be converted.
 */
public class JSONUtils {
    /**
     * whether print caught exception
     */
    public static boolean isPrintException = true;

    /**
     * Blocks instantiation, including through reflection.
     */
    private JSONUtils() {
        throw new AssertionError();
    }

    /**
     * get the Long value associated with a key. if any error , return the
     * default value
     * @param jo   a JSONObject
     * @param key  a key string
     * @param _def the default value
     */
    public static Long getLong(JSONObject jo, String key, Long _def) {
        if (jo == null || TextUtils.isEmpty(key)) {
            return _def;
        }
        try {
            // org.json also accepts a numeric string here. A fractional number is truncated to
            // long.
            return jo.getLong(key);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return _def;
        }
    }

    /**
     * get the Long value associated with a key. if any error , return the
     * default value
     * @param json the JSON string
     * @param key  a key string
     * @param _def the default value
     */
    public static Long getLong(String json, String key, Long _def) {
        if (TextUtils.isEmpty(json)) {
            return _def;
        }
        try {
            // The inner call already handles a missing key, so this catch only sees malformed JSON
            // text.
            return getLong(new JSONObject(json), key, _def);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return _def;
        }
    }

    /**
     * get the long value associated with a key. if any error , return the
     * default value
     * @param jo   a JSONObject
     * @param key  a key string
     * @param _def the default value
     */
    public static long getLong(JSONObject jo, String key, long _def) {
        // The boxed default is never null here and the inner getLong never returns null, so
        // unboxing the result cannot throw.
        return getLong(jo, key, Long.valueOf(_def));
    }

    /**
     * get the long value associated with a key. if any error , return the
     * default value
     * @param json the JSON string
     * @param key  a key string
     * @param _def the default value
     */
    public static long getLong(String json, String key, long _def) {
        // Same as above: the default is boxed, and unboxing the result is safe.
        return getLong(json, key, Long.valueOf(_def));
    }

    /**
     * get the Integer value associated with a key. if any error , return the
     * default value
     * @param jo   a JSONObject
     * @param key  a key string
     * @param _def the default value
     */
    public static Integer getInt(JSONObject jo, String key, Integer _def) {
        if (jo == null || TextUtils.isEmpty(key)) {
            return _def;
        }
        try {
            // A numeric string is accepted. A fractional value such as 3.9 is truncated to 3.
            return jo.getInt(key);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return _def;
        }
    }

    /**
     * get the Integer value associated with a key. if any error , return the
     * default value
     * @param json the JSON string
     * @param key  a key string
     * @param _def the default value
     */
    public static Integer getInt(String json, String key, Integer _def) {
        if (TextUtils.isEmpty(json)) {
            return _def;
        }
        try {
            // This catch is reached only when the JSON text fails to parse.
            return getInt(new JSONObject(json), key, _def);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return _def;
        }
    }

    /**
     * get the int value associated with a key. if any error , return the
     * default value
     * @param jo   a JSONObject
     * @param key  a key string
     * @param _def the default value
     */
    public static int getInt(JSONObject jo, String key, int _def) {
        // The boxed default is non-null, so the result always unboxes.
        return getInt(jo, key, Integer.valueOf(_def));
    }

    /**
     * get the int value associated with a key. if any error , return the
     * default value
     * @param json the JSON string
     * @param key  a key string
     * @param _def the default value
     */
    public static int getInt(String json, String key, int _def) {
        return getInt(json, key, Integer.valueOf(_def));
    }

    /**
     * get the Double value associated with a key. if any error , return the
     * default value
     * @param jo   a JSONObject
     * @param key  a key string
     * @param _def the default value
     */
    public static Double getDouble(JSONObject jo, String key, Double _def) {
        if (jo == null || TextUtils.isEmpty(key)) {
            return _def;
        }
        try {
            // A numeric string such as "2.5" is converted to a double.
            return jo.getDouble(key);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return _def;
        }
    }

    /**
     * get the Double value associated with a key. if any error , return the
     * default value
     * @param json the JSON string
     * @param key  a key string
     * @param _def the default value
     */
    public static Double getDouble(String json, String key, Double _def) {
        if (TextUtils.isEmpty(json)) {
            return _def;
        }
        try {
            return getDouble(new JSONObject(json), key, _def);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return _def;
        }
    }

    /**
     * get the double value associated with a key. if any error , return the
     * default value
     * @param jo   a JSONObject
     * @param key  a key string
     * @param _def the default value
     */
    public static double getDouble(JSONObject jo, String key, double _def) {
        // The default is boxed, so the returned Double is never null.
        return getDouble(jo, key, Double.valueOf(_def));
    }

    /**
     * get the double value associated with a key. if any error , return the
     * default value
     * @param json the JSON string
     * @param key  a key string
     * @param _def the default value
     */
    public static double getDouble(String json, String key, double _def) {
        return getDouble(json, key, Double.valueOf(_def));
    }

    /**
     * get the String value associated with a key. if any error , return the
     * default value
     * @param jo   a JSONObject
     * @param key  a key string
     * @param _def the default value
     */
    public static String getString(JSONObject jo, String key, String _def) {
        if (jo == null || TextUtils.isEmpty(key)) {
            return _def;
        }
        try {
            // Non-string values come back as text. A nested object returns its JSON text, which
            // getStringCascade depends on.
            return jo.getString(key);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return _def;
        }
    }

    /**
     * get the String value associated with a key. if any error , return the
     * default value
     * @param json the JSON string
     * @param key  a key string
     * @param _def the default value
     */
    public static String getString(String json, String key, String _def) {
        if (TextUtils.isEmpty(json)) {
            return _def;
        }
        try {
            return getString(new JSONObject(json), key, _def);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return _def;
        }
    }

    /**
     * get values with cascading keys. if any error, return the default value
     * @param json    the JSON string
     * @param _def    the default value
     * @param cascade cascading keys
     * @return
     */
    public static String getStringCascade(String json, String _def, String... cascade) {
        // For example, {"a":{"b":"x"}} with keys "a","b" yields "{\"b\":\"x\"}" and then "x". An
        // empty key list returns json unchanged.
        if (TextUtils.isEmpty(json)) {
            return _def;
        }
        String result = json;
        for (String seg : cascade) {
            // After a missing segment, result becomes _def and the next segment tries to parse
            // _def as JSON. That usually fails and gives _def again.
            result = JSONUtils.getString(result, seg, _def);
            // result is null only when _def itself is null.
            if (result == null) {
                return _def;
            }
        }
        return result;
    }

    /**
     * get the String[] associated with a key. if any error , return the default
     * value
     * @param jo   a JSONObject
     * @param key  a key string
     * @param _def the default value
     */
    public static String[] getStringArray(JSONObject jo, String key,
                                          String[] _def) {
        if (jo == null || TextUtils.isEmpty(key)) {
            return _def;
        }
        try {
            JSONArray jaItems = jo.getJSONArray(key);
            String[] resultStr = _def;
            if (jaItems != null) {
                // Non-string elements are converted to their text form.
                resultStr = new String[jaItems.length()];
                for (int i = 0; i < jaItems.length(); i++) {
                    // A failure on any element discards the partial array and returns _def.
                    resultStr[i] = jaItems.getString(i);
                }
            }
            return resultStr;
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return _def;
        }
    }

    /**
     * get the String[] associated with a key. if any error , return the default
     * value
     * @param json the JSON string
     * @param key  a key string
     * @param _def the default value
     */
    public static String[] getStringArray(String json, String key, String[] _def) {
        if (TextUtils.isEmpty(json)) {
            return _def;
        }
        try {
            return getStringArray(new JSONObject(json), key, _def);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return _def;
        }
    }

    /**
     * get the List<String> associated with a key. if any error , return the
     * default value
     * @param jo   a JSONObject
     * @param key  a key string
     * @param _def the default value
     */
    public static List<String> getStringList(JSONObject jo, String key,
                                             List<String> _def) {
        if (jo == null || TextUtils.isEmpty(key)) {
            return _def;
        }
        try {
            JSONArray jaItems = jo.getJSONArray(key);
            List<String> resultStr = _def;
            if (jaItems != null) {
                // A new list is built, so the caller's _def list is never modified.
                resultStr = new ArrayList<String>();
                for (int i = 0; i < jaItems.length(); i++) {
                    resultStr.add(jaItems.getString(i));
                }
            }
            return resultStr;
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return _def;
        }
    }

    /**
     * get the List<String> associated with a key. if any error , return the
     * default value
     * @param json the JSON string
     * @param key  a key string
     * @param _def the default value
     */
    public static List<String> getStringList(String json, String key,
                                             List<String> _def) {
        if (TextUtils.isEmpty(json)) {
            return _def;
        }
        try {
            return getStringList(new JSONObject(json), key, _def);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return _def;
        }
    }

    /**
     * get the JSONObject associated with a key. if any error , return the
     * default value
     * @param jo   a JSONObject
     * @param key  a key string
     * @param _def the default value
     */
    public static JSONObject getJSONObject(JSONObject jo, String key,
                                           JSONObject _def) {
        if (jo == null || TextUtils.isEmpty(key)) {
            return _def;
        }
        try {
            // org.json returns the stored nested object, not a copy. Changes to it show up in jo.
            return jo.getJSONObject(key);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return _def;
        }
    }

    /**
     * get the JSONObject associated with a key. if any error , return the
     * default value
     * @param json the JSON string
     * @param key  a key string
     * @param _def the default value
     */
    public static JSONObject getJSONObject(String json, String key,
                                           JSONObject _def) {
        if (TextUtils.isEmpty(json)) {
            return _def;
        }
        try {
            return getJSONObject(new JSONObject(json), key, _def);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return _def;
        }
    }

    /**
     * get the JSONArray associated with a key. if any error , return the
     * default value
     * @param jo   a JSONObject
     * @param key  a key string
     * @param _def the default value
     */
    public static JSONArray getJSONArray(JSONObject jo, String key,
                                         JSONArray _def) {
        if (jo == null || TextUtils.isEmpty(key)) {
            return _def;
        }
        try {
            // The array returned is the one stored in jo, so changes to it show up there.
            return jo.getJSONArray(key);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return _def;
        }
    }

    /**
     * get the JSONArray associated with a key. if any error , return the
     * default value
     * @param json the JSON string
     * @param key  a key string
     * @param _def the default value
     */
    public static JSONArray getJSONArray(String json, String key,
                                         JSONArray _def) {
        if (TextUtils.isEmpty(json)) {
            return _def;
        }
        try {
            return getJSONArray(new JSONObject(json), key, _def);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return _def;
        }
    }

    /**
     * get the boolean value associated with a key. if any error , return the
     * default value
     * @param jo   a JSONObject
     * @param key  a key string
     * @param _def the default value
     */
    public static boolean getBoolean(JSONObject jo, String key, Boolean _def) {
        // _def is unboxed on the return paths, so passing a null default throws
        // NullPointerException.
        if (jo == null || TextUtils.isEmpty(key)) {
            return _def;
        }
        try {
            // org.json also accepts the strings "true" and "false", ignoring case.
            return jo.getBoolean(key);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return _def;
        }
    }

    /**
     * get the boolean value associated with a key. if any error , return the
     * default value
     * @param json the JSON string
     * @param key  a key string
     * @param _def the default value
     */
    public static boolean getBoolean(String json, String key, Boolean _def) {
        if (TextUtils.isEmpty(json)) {
            return _def;
        }
        try {
            return getBoolean(new JSONObject(json), key, _def);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return _def;
        }
    }

}
