/*
 * Records usage times per numeric tag as a JSON list of intervals in the ACache store named by
 * USAGE_TAG, and lets callers read, count and delete those entries. saveTime drops times below a
 * fixed floor; saveString then loads the tag's list, either stretches its last interval or appends
 * a new one, and writes the whole list back. getCache returns the stored JSON text unparsed. Each
 * method opens the cache again and nothing is kept between calls except the shared Gson instance.
 */
package com.dorberio.launcher.utils;

import android.content.Context;
import android.util.Log;

import com.example.utils.ACache;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class UsageCacheUtils {

    /**
     * Cache name used by every public method; saveString and getString accept any name, but only
     * this one is passed in.
     */
    public static final String USAGE_TAG = "usage_tag";

    /**
     * Each tag is stored under its decimal string as the key, for example tag 42 under "42". If
     * opening the cache throws, the sample is dropped after printing the stack trace.
     */
    private static void saveString(Context context, String userName, long tag, long time) {
        Log.d("UsageCache","saveString:tag="+tag);
        ACache cache;
        try {
            cache = ACache.get(context,userName);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        ArrayList<TimeInfo> timeList = null;
        String tagString = Long.toString(tag);
        String cacheString = cache.getAsString(tagString);

        if (cacheString != null && cacheString.length() > 0){
            // time set.
            try {
                // Malformed cached JSON is rethrown as an unchecked exception instead of being
                // overwritten.
                timeList = gson.fromJson(cacheString, new TypeToken<ArrayList<TimeInfo>>(){}.getType());
            } catch (JsonSyntaxException e) {
                throw new RuntimeException(e);
            }
            if (timeList == null) {
                return;
            }
            // add to time set.
            TimeInfo lastTime = timeList.get(timeList.size() - 1);
            // Merge rule: a time 1 to 89 units after the last interval's end extends that
            // interval. With last interval s=1000, e=1050, time 1100 gives gap 50 and sets e to
            // 1100, while time 1200 gives gap 150 and appends [1200, 1200]. A gap of zero or less
            // also appends, so repeated or earlier times create new intervals.
            long endTime = lastTime.getE();
            long gap = time - endTime;
            if (gap > 0 && gap < 90) {
                lastTime.setE(time);
                Log.d("UsageCache", "2 add time:" + time);
                // The whole list is reserialized and replaces the old value, so each save rewrites
                // every interval stored for the tag.
                cache.put(tagString, gson.toJson(timeList));
            } else {
                TimeInfo newTime = new TimeInfo();
                newTime.setS(time);
                newTime.setE(time);
                timeList.add(newTime);

                Log.d("UsageCache", "3 add time:" + time);
                cache.put(tagString, gson.toJson(timeList));
            }
        } else {
            // time set.
            timeList = new ArrayList<>();
            TimeInfo newTime = new TimeInfo();
            newTime.setS(time);
            newTime.setE(time);
            timeList.add(newTime);

            Log.d("UsageCache", "4 add time:" + time);
            cache.put(tagString, gson.toJson(timeList));
        }
    }

    /**
     * Returns whatever text is stored under the key, unparsed.
     */
    private static String getString(Context context, String userName,String key) {
        ACache cache = ACache.get(context,userName);
        return cache.getAsString(key);
    }

    // delete by tag.
    public static boolean clearCache(Context context, long tag) {
        // Removes only the given tag's entry and returns the result of ACache.remove, which is
        // logged together with the tag.
        boolean result = false;
        ACache cache;
        cache = ACache.get(context,USAGE_TAG);
        result = cache.remove(Long.toString(tag));
        Log.d("UsageCache","delete "+tag+" result :"+result);
        return result;
    }

    public static int cacheCount(Context context) {
        ACache cache;
        cache = ACache.get(context,USAGE_TAG);
        // Counts entries in the USAGE_TAG cache, as reported by ACache.
        return cache.cacheCount();
    }

    /**
     * One Gson shared by every read and write of the interval lists, declared here and used by
     * saveString above.
     */
    private static final Gson gson = new Gson();
    /**
     * Times below the fixed floor are logged and discarded before the cache is opened, so they
     * never create or extend an interval.
     */
    public static void saveTime(Context context,long tag, long time) {
        if (time < 1636560000L) {
            Log.d("UsageCache", "invalid time drop:"+time);
            return;
        }
        saveString(context,USAGE_TAG,tag,time);
    }

    /**
     * Uses the same decimal key format as saveString, so tag 42 reads the value stored under "42".
     */
    public static String getCache(Context context, long tag) {
        return getString(context, USAGE_TAG, Long.toString(tag));
    }

    // Field names are the JSON keys stored in the cache.
    public static class TimeInfo{
        /**
         * End of the interval; saveString moves it forward when a close time is merged.
         */
        private long e;
        /**
         * Start of the interval; it is set only when the interval is created.
         */
        private long s;

        public long getS() {
            return s;
        }

        public void setS(long s) {
            this.s = s;
        }

        public long getE() {
            return e;
        }

        public void setE(long e) {
            this.e = e;
        }
    }
}
