/*
 * Reports how long the device was used each day, working from per-day caches of start/end segments
 * held by UsageCacheUtils. reportUseTime walks backwards from today's midnight tag, one day per
 * step. For each cached day it sums the segment lengths, deletes that day's cache, and sends the
 * total through two reports: the behavior report and the lease endpoint. The static fields useTime
 * and recordDayTag carry the current day's values into both report methods, so those methods must
 * run inside the loop step that set them. Before the walk, a lease check updates a system property
 * that controls whether a dialog is shown.
 */
package com.dorberio.launcher.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorberio.launcher.NewLauncherApis;
import com.dorberio.library.utils.LogUtils;
import com.dorberio.library.utils.PropertyUtil;
import com.dorberio.netlib.DefaultRequestObserver;
import com.dorberio.netlib.Retrofit2Manager;
import com.dorberio.sys.library.QnSystemInfoUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UsageUtils {
    /**
     * Distance between two consecutive day tags, since tags are midnight timestamps in seconds.
     */
    private static final long DAY_SECONDS = 86400;
    /**
     * Number of days walked back from today in the current reportUseTime pass, capped at 100.
     */
    static int count;
    /**
     * Day tag being processed; reportLease and reportAliyun read it, so it must be set before they
     * are called.
     */
    static long recordDayTag;
    static boolean needReport = true;
    /**
     * Cached days not yet found; only a day with a non-empty cache lowers it, and the walk stops
     * when it reaches zero.
     */
    static int readCacheCount;
    static Gson gson = new Gson();
    static String psn = QnSystemInfoUtils.getPid();
    /**
     * Total seconds for the day being processed, reset at the start of every loop step.
     */
    static long useTime = 0;
    static long toDayTag = 0;

    //存储当前使用时间
    public static void saveTime(Context context) {
        // Records the current moment, in epoch seconds, against today's midnight tag.
        UsageCacheUtils.saveTime(context, dayTimeInSeconds(), System.currentTimeMillis() / 1000);
    }

    public static void saveTime(Context context, long endTime) {
        UsageCacheUtils.saveTime(context, dayTimeInSeconds(), endTime);
    }

    //检测保存时间并上报
    public static void reportUseTime(Context context) {

        //lease_device属性为true时检查连接状态
        disconnectCanUse(context);

        //获取当天的天标签
        toDayTag = dayTimeInSeconds();
        // Restarts the walk at today; count * DAY_SECONDS is the offset of each earlier day.
        count = 0;

        //获取缓存的天数
        readCacheCount = UsageCacheUtils.cacheCount(context);
        // Both limits are needed: readCacheCount stops the walk once every cached day has been
        // seen, and count stops it after 100 days even if some cached days are never reached.
        while (count < 100 && readCacheCount > 0) {

            Log.d("marko", "reportUseTime: check saved time, read cache count:" + readCacheCount + ",count:" + count);
            useTime = 0;

            //获取需要查询的天标签
            recordDayTag = toDayTag - count * DAY_SECONDS;
            count++;

            String cacheTime = UsageCacheUtils.getCache(context, recordDayTag);
            ArrayList<UsageCacheUtils.TimeInfo> timeInfoList = null;
            //缓存时间不为空时,缓存剩余数减一,读取缓存value值
            if (!TextUtils.isEmpty(cacheTime)) {
                readCacheCount--;
                try {
                    // A day whose JSON fails to parse leaves timeInfoList null and is skipped
                    // below, but readCacheCount has already been lowered and the cache is kept.
                    timeInfoList = gson.fromJson(cacheTime, new TypeToken<ArrayList<UsageCacheUtils.TimeInfo>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            //注意 当该天缓存时间为空时或者data为空时 不用上报
            if (timeInfoList == null || timeInfoList.size() == 0) {
                continue;
            }

            //最后一段的结束时间
            long tempTime = 0;

            //累加使用时间
            for (UsageCacheUtils.TimeInfo timeInfo : timeInfoList) {
                // Each segment adds end minus start. Example: segments (100,160) and (200,260)
                // give useTime 120 and leave tempTime at 260, the end of the last segment.
                useTime = useTime + (timeInfo.getE() - timeInfo.getS());
                tempTime = timeInfo.getE();
            }

            //使用时间为0 不上报,继续下一天
            if (useTime == 0) {
                // A day with zero total keeps its cache and sends nothing.
                continue;
            }
            // Reports run only when the delete succeeded, so a day that fails to clear stays
            // cached for a later pass.
            boolean isDel = UsageCacheUtils.clearCache(context, recordDayTag);
            Log.d("marko", "reportUseTime:del tag: "+recordDayTag);
            //缓存清除,且使用时间不为0,上报parse数据
            if (isDel) {
                //使用数据上报
                reportAliyun(context, timeInfoList, cacheTime);
                // The lease call turns useTime and recordDayTag into strings at call time, so the
                // later loop steps that overwrite those statics do not change what was sent.
                reportLease(timeInfoList, cacheTime);
            }

            //先上报使用时间和使用记录,然后将尾巴数部分重写
            if (tempTime != 0 && isDel && recordDayTag == toDayTag) {
                saveTime(context, tempTime);
            }
        }
    }

    private static void reportLease(List<UsageCacheUtils.TimeInfo> timeInfoList, String cacheTime) {
        // Sends only when the lease property is anything other than "false"; a missing property
        // counts as "false".
        if ("false".equals(PropertyUtil.getProperty("persist.sys.pelraren.lease_device", "false"))) {
            return;
        }

        // The request is subscribed on the IO scheduler and its result is observed on the main
        // thread; both success and failure are only logged.
        Retrofit2Manager.getInstance().create(NewLauncherApis.class).reportLeaseUse(QnSystemInfoUtils.getPid(), String.valueOf(useTime), String.valueOf((timeInfoList.size())), cacheTime, String.valueOf(recordDayTag)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultRequestObserver<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d("UseageUtils", "onSuccess: " + s);
            }

            @Override
            public void onFailed(Throwable e) {
                Log.d("UseageUtils", "onFailed: " + e);
            }
        });
    }

    /**
     * Packs the day's total, segment count, raw cached JSON and day tag into a JSON string, and
     * also passes the total separately as a string.
     */
    private static void reportAliyun(Context context, List<UsageCacheUtils.TimeInfo> timeInfoList, String cacheTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("use_time", useTime);
            jsonObject.put("use_number", timeInfoList.size());
            jsonObject.put("time_info", cacheTime);
            jsonObject.put("time_at", recordDayTag);
            LogUtils.d("markon", "report info:" + jsonObject);
            LauncherBehaviorReportUtil.INSTANCE.reportDeviceUse(context,
                    "device_normal_report",
                    "",
                    "info",
                    jsonObject.toString(),
                    "device_use_time",
                    String.valueOf(useTime));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //租赁设备检查是否断开连接,并设置是否显示提示框
    private static void disconnectCanUse(Context context) {
        String lease_device = QnSystemInfoUtils.getProp(context, "persist.sys.pelraren.lease_device", "false");
        // Runs only for the exact value "true", which is narrower than the condition in
        // reportLease. The request returns without blocking, so the property may change after
        // reportUseTime has finished.
        if (lease_device.equals("true")) {
            Retrofit2Manager.getInstance().create(NewLauncherApis.class).checkLeaseDisconnectUsage(QnSystemInfoUtils.getPid())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultRequestObserver<Diss>() {
                        @Override
                        public void onSuccess(Diss s) {
                            LogUtils.d("markon", s);
                            if (s == null) {
                                return;
                            }

                            // A response code other than 0 leaves show_dialog unchanged; otherwise
                            // disconnected == 1 sets it to "false", and any other value sets it to
                            // "true".
                            if (s.getCode() == 0) {
                                if (s.getData().getDisconnected() == 1) {
                                    QnSystemInfoUtils.setProp(context, "persist.sys.pelraren.show_dialog", "false");
                                } else {
                                    QnSystemInfoUtils.setProp(context, "persist.sys.pelraren.show_dialog", "true");
                                }
                            }
                        }

                        @Override
                        public void onFailed(Throwable e) {
                        }
                    });
        }
    }

    /**
     * 返回当日凌晨0:00的秒数
     */
    private static long dayTimeInSeconds() {
        // Uses local time. Milliseconds are not cleared, but the integer division by 1000 drops
        // them, so the result is exactly midnight in epoch seconds.
        long miles = 0;
        Calendar car = Calendar.getInstance();//实例化
        car.set(Calendar.HOUR_OF_DAY, 0);//设置为0点
        car.set(Calendar.MINUTE, 0);
        car.set(Calendar.SECOND, 0);
        miles = car.getTimeInMillis() / 1000;
        return miles;
    }

    /**
     * 返回当前月份1号0点0分0秒时间戳
     */
    private static long monthTimeInMillis() {
        // Unlike dayTimeInSeconds, this returns milliseconds; the add calls with 0 leave the date
        // unchanged.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, 0);
        cal.add(Calendar.MONTH, 0);
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * 返回当前年份1月1号0点0分0秒
     */
    private static long yearTimeInMillis() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, 0);
        cal.add(Calendar.DATE, 0);
        cal.add(Calendar.MONTH, 0);
        // Moves to the first day of the current year and then clears the time fields.
        cal.set(Calendar.DAY_OF_YEAR, 1);
        cal.set(Calendar.HOUR, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Response body with a numeric code and a message.
     */
    public static class Result {

        private long code;
        private String msg;

        public long getCode() {
            return code;
        }

        public void setCode(long code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * Response of the lease disconnect check; only code and data.disconnected affect the dialog
     * property.
     */
    public static class Diss {

        private int code;
        private String msg;
        private DataEntity data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public DataEntity getData() {
            return data;
        }

        public void setData(DataEntity data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "Diss{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    ", data=" + data +
                    '}';
        }

        public static class DataEntity {

            private int disconnected;

            public int getDisconnected() {
                return disconnected;
            }

            public void setDisconnected(int disconnected) {
                this.disconnected = disconnected;
            }

            @Override
            public String toString() {
                return "DataEntity{" +
                        "disconnected=" + disconnected +
                        '}';
            }
        }
    }

    /**
     * Segment shape with an end e and a start s; reportUseTime parses the cache into
     * UsageCacheUtils.TimeInfo rather than into this class.
     */
    public static class TimeInfo {
        private long e;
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
