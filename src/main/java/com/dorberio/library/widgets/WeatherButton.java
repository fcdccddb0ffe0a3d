/*
 * Shows today's date and a temperature range with a weather icon. queryWeather first shows the
 * text and icon cached in GeneralXmlConfig. It then schedules a fetch when the cache is from
 * another day or more than 10 hours old. The fetch runnable waits for a network, retrying every 3
 * seconds, and then chains two asynchronous requests. The first is a location lookup that yields a
 * city name. The second requests weather by the city code from WeatherDbManager. The first
 * forecast entry's low, high and type are cached and displayed. The getting flag stops fetches
 * from overlapping and is cleared on each request error and when the chain ends.
 */
package com.dorberio.library.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorberio.library.R;
import com.dorberio.library.beans.ZHWeatherBean;
import com.dorberio.library.utils.AssetsUtil;
import com.dorberio.library.utils.GeneralXmlConfig;
import com.dorberio.library.utils.ImageUtils;
import com.dorberio.library.utils.JSONUtils;
import com.dorberio.library.utils.NetworkUtils;
import com.dorberio.library.utils.OkHttpClientManager;
import com.dorberio.library.utils.weatherdb.WeatherDbManager;
import com.squareup.okhttp.Request;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class WeatherButton extends LinearLayout {

    private static final String TAG = "WeatherButton";

    /**
     * The JSON response supplies the "city" field read in getWeatherInfo().
     */
    private static final String SINA_GPS = "http://int.dpool.sina.com.cn/iplookup/iplookup.php?format=json";
    /**
     * %s is filled with the city code looked up by name.
     */
    private static final String SINA_WEATHER_API = "http://wthrcdn.etouch.cn/weather_mini?citykey=%s";

    private TextView dateTv;
    private TextView weatherTv;

    /**
     * Used only when nothing is cached. The value is a path rather than a map key, so
     * getIconAssetsPath finds no entry and returns "weather/qing.png" unchanged.
     */
    private String icon = "weather/qing.png";
    private String weather = "18-26℃";
    private String date;
    /**
     * Set when a fetch chain starts; a second getWeatherInfo() call returns at once while it is
     * true.
     */
    private boolean getting = false;

    /**
     * key chinese of weather type
     * value icon file name under assets/weather
     */
    HashMap<String, String> weatherIconMap = new HashMap<>();

    private Runnable queryWeatherRunnable = new Runnable() {
        @Override
        public void run() {
            // Drops any pending post of this runnable, so repeated queries do not leave several
            // retries queued.
            removeCallbacks(this);
            // Without a network the check repeats every 3000 ms on this view's message queue.
            if (NetworkUtils.isNetworkAvailable(getContext()))
                getWeatherInfo();
            else postDelayed(this, 3000);
        }
    };

    public WeatherButton(Context context) {
        this(context, null);
    }

    public WeatherButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Keys are weather type names as returned in the forecast's type; several types share one
        // icon file.
        weatherIconMap.put("晴", "qing");
        weatherIconMap.put("多云", "duoyun");
        weatherIconMap.put("阴", "ying");
        weatherIconMap.put("阵雨", "dayu");
        weatherIconMap.put("雷阵雨", "dayu");
        weatherIconMap.put("雷阵雨伴有冰雹", "dayu");
        weatherIconMap.put("雨夹雪", "yujiaxue");
        weatherIconMap.put("小雨", "xiaoyu");
        weatherIconMap.put("中雨", "yu");
        weatherIconMap.put("大雨", "dayu");
        weatherIconMap.put("暴雨", "dayu");
        weatherIconMap.put("大暴雨", "dayu");
        weatherIconMap.put("特大暴雨", "dayu");
        weatherIconMap.put("阵雪", "xue");
        weatherIconMap.put("小雪", "xue");
        weatherIconMap.put("中雪", "xue");
        weatherIconMap.put("大雪", "xue");
        weatherIconMap.put("暴雪", "xue");
        weatherIconMap.put("雾", "wu");
        weatherIconMap.put("冻雨", "xiaoyu");
        weatherIconMap.put("沙尘暴", "ying");
        weatherIconMap.put("小雨-中雨", "yu");
        weatherIconMap.put("中雨-大雨", "yu");
        weatherIconMap.put("大雨-暴雨", "dayu");
        weatherIconMap.put("暴雨-大暴雨", "dayu");
        weatherIconMap.put("大暴雨-特大暴雨", "dayu");
        weatherIconMap.put("小雪-中雪", "xue");
        weatherIconMap.put("中雪-大雪", "xue");
        weatherIconMap.put("大雪-暴雪", "xue");
        weatherIconMap.put("浮尘", "ying");
        weatherIconMap.put("扬沙", "ying");
        weatherIconMap.put("强沙尘暴", "ying");
        weatherIconMap.put("霾", "ying");

        LayoutInflater.from(context).inflate(R.layout.i_weather_btn, this, true);
        dateTv = (TextView) findViewById(R.id.date);
        weatherTv = (TextView) findViewById(R.id.weather);
        weatherTv.setGravity(Gravity.CENTER);
    }

    /**
     * Calendar.MONTH counts from 0, hence the +1; for example, March 5 gives "3月5日".
     */
    private static String today() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(System.currentTimeMillis()));
        return (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日";
    }

    public void queryWeather() {
        Log.d(TAG, "queryWeather");
        //先读取连接之后的默认值再刷新最新数据
        weatherTv.setText(GeneralXmlConfig.getString(getContext(), "weather_text", weather));
        setWeatherIcon(GeneralXmlConfig.getString(getContext(), "weather_icon", icon));
        date = today();
        dateTv.setText(date);
        Log.d(TAG, "queryWeather:" + weatherTv.getText().toString());

        // Examples: an update at 09:00 checked at 20:00 is 11 hours old and triggers a fetch. An
        // update yesterday at 23:00 checked at 01:00 is not the same day and also triggers one. A
        // missing timestamp reads as 0, the epoch, so the first run always fetches.
        if (!sameDay() || System.currentTimeMillis() - GeneralXmlConfig.getLong(getContext(), "weather_time", 0) > 10 * 60 * 60 * 1000) {
            Log.d(TAG, "queryWeather if");
            postDelayed(queryWeatherRunnable, 20);
        } else {
            Log.d(TAG, "queryWeather else");
        }
    }

    public void forceQueryWeather() {
        // Skips the cached display and the freshness checks.
        postDelayed(queryWeatherRunnable, 20);
    }

    /**
     * check last update with current time
     */
    private boolean sameDay() {
        Date date1 = new Date(System.currentTimeMillis());
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        long lastTime = GeneralXmlConfig.getLong(getContext(), "weather_time", 0);
        Date date2 = new Date(lastTime);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);

        // The comparison uses day, month and year in the default time zone.
        return c1.get(Calendar.DAY_OF_MONTH) == c2
                .get(Calendar.DAY_OF_MONTH) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
                && c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);
    }

    private void getWeatherInfo() {
        Log.d(TAG, "getWeatherInfo");
        if (getting) {
            Log.d(TAG, "getWeatherInfo return");
            return;
        }
        getting = true;

        OkHttpClientManager.getAsyn(SINA_GPS, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.d(TAG, "getWeatherInfo error " + e.getMessage());
                getting = false;
            }

            @Override
            public void onResponse(String response) {
                Log.d(TAG, "getWeatherInfo response :" + response);
                // A missing city becomes "", which makes the next step clear getting and stop.
                String city = JSONUtils.getString(response, "city", "");
                getWeatherInfo(city);
            }
        });
    }

    private void getWeatherInfo(String city) {
        if(TextUtils.isEmpty(city)){
            getting=false;
            return;
        }
        String codeUrl = String.format(SINA_WEATHER_API,
                WeatherDbManager.getInstance(getContext()).getCodeByName(city));
        OkHttpClientManager.getAsyn(codeUrl, new OkHttpClientManager.ResultCallback<ZHWeatherBean>() {
            @Override
            public void onError(Request request, Exception e) {
                getting = false;
            }

            @Override
            public void onResponse(ZHWeatherBean bean) {
                // The flag is cleared before the result is applied, so a later query can start a
                // fresh chain.
                getting = false;
                syncZHWeather(bean);
            }
        });
    }

    private void syncZHWeather(ZHWeatherBean bean) {
        String date = today();

        if (!TextUtils.isEmpty(date)) {
            List<ZHWeatherBean.DataBean.ForecastBean> forecasts = bean.getData().getForecast();
            if (forecasts != null && forecasts.size() > 0) {
                // For example, a low of "label 18℃" gives "18℃" and then "18", and a high of
                // "label 26℃" gives "26℃". The result is " 18-26℃".
                String mintemp = getTemp(forecasts.get(0).getLow());
                mintemp = mintemp.replace("℃", "");
                String maxtemp = getTemp(forecasts.get(0).getHigh());
                if (!TextUtils.isEmpty(mintemp) && !TextUtils.isEmpty(maxtemp)) {

                    String temp = mintemp + "-" + maxtemp;
                    String code = forecasts.get(0).getType();

                    temp = " " + temp;
                    GeneralXmlConfig.putString(getContext(), "weather_text", temp);
                    GeneralXmlConfig.putString(getContext(), "weather_icon", code);
                    // This timestamp drives both sameDay() and the 10-hour age check in
                    // queryWeather.
                    GeneralXmlConfig.putLong(getContext(), "weather_time", System.currentTimeMillis());

                    weatherTv.setText(temp);
                    setWeatherIcon(code);
                    dateTv.setText(date);
                    Log.d(TAG, " if syncZHWeather:" + weatherTv.getText().toString());
                    return;
                }
            }
            // When no forecast or no parsable temperature is present, only the date is refreshed
            // and the cache stays as it was.
            dateTv.setText(date);
            Log.d(TAG, " end syncZHWeather:" + dateTv.getText().toString());

        }
    }

    //icon
    private void setWeatherIcon(String code) {
        // Takes a weather type name, not a path; the name is turned into an asset path first.
        code = getIconAssetsPath(code);

        Drawable drawable = ImageUtils.bitmapToDrawable(AssetsUtil.getBitmap(getContext(), code));
        // The icon is a square the height of the text size, and the negative padding pulls it
        // closer to the text.
        int size = (int) weatherTv.getTextSize();
        drawable.setBounds(0, 0, size, size);
        weatherTv.setCompoundDrawablePadding(-5);
        setGravity(Gravity.TOP);
        weatherTv.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * takes the second space-separated part of a forecast temperature text
     *
     * @param info ex: label min℃
     * @return min℃
     */
    private String getTemp(String info) {
        String temp = "";
        // Splits on single spaces. Fewer than two parts returns "", which makes syncZHWeather skip
        // the temperature update.
        String test[] = info.split(" ");
        if (test != null && test.length >= 2) {
            temp = test[1];
        }
        return temp;
    }

    /**
     * @param id weather type name
     * @return weather/$.png
     */
    private String getIconAssetsPath(String id) {
        // A type with no map entry, or a null type, falls back to the "qing" icon.
        id = weatherIconMap.get(id);
        return "weather/" + (TextUtils.isEmpty(id) ? "qing" : id) + ".png";
    }
}
