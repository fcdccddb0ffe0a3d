/*
 * Shows a QR code built from the first entry of cached suggestion data and watches remote keys for
 * two hidden actions. onCreate inflates the layout, finds the image view and calls load, which
 * parses the cache and hands the first string to createBitmap. dispatchKeyEvent uses the count
 * field to open a password page after repeated confirm/menu events, and a long right-key hold
 * clears the preferred home app for every package that handles the home intent.
 */
package com.dorberio.launcher.general;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.utils.ACacheUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.dorberio.control.activity.EnterPassWordActivity;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.SuggestionData;
import com.dorberio.launcher.mslauncher.BaseActivity;

import java.util.Hashtable;
import java.util.List;

public class SuggestionActivity extends BaseActivity {
    private ImageView qrCode;
    /**
     * Counts matching confirm/menu key events over the activity's life; it is reset only when the
     * password page opens.
     */
    int count = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_suggestion_commen);
        qrCode = findViewById(R.id.qr_code);
        load();
    }

    private void load(){
        String cache;
        cache = ACacheUtils.getCache(this,"sug_data");
        if (!TextUtils.isEmpty(cache)) {
            Log.d("MainPresenter",cache);
            try {
                Gson gson = new Gson();
                // Malformed JSON ends in the catch below and the QR view stays empty; with at
                // least one entry the parsed data is saved back under the same key and entry 0 is
                // encoded.
                SuggestionData suggestionData = gson.fromJson(cache, new TypeToken<SuggestionData>() {}.getType());
                if (suggestionData.getData().size() > 0 ) {
                    ACacheUtils.saveCache(this,"sug_data",suggestionData);
                    qrCode.setImageBitmap(createBitmap(suggestionData.getData().get(0)));
                }
            }catch (JsonSyntaxException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Encodes content as a 400 by 400 QR bitmap with UTF-8 and a margin of 1. A WriterException is
     * logged and falls through with bitmap still null, and an IllegalArgumentException returns
     * null directly, so every failure yields null and setImageBitmap(null) leaves the view empty.
     */
    public static Bitmap createBitmap(String content ) {
        int QR_WIDTH = 400, QR_HEIGHT = 400;
        Bitmap bitmap = null;
        Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 字符转码格式设置
        hints.put(EncodeHintType.MARGIN, 1); // 空白边距设置
        BitMatrix bitMatrix = null; // 要转换的地址或字符串,可以是中文
        try {
            MultiFormatWriter formatWriter = new MultiFormatWriter();
            bitMatrix = formatWriter.encode(content, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            // 生成二维码
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            bitmap = barcodeEncoder.createBitmap(bitMatrix);
        } catch (WriterException e) {
            e.printStackTrace();
        }catch (IllegalArgumentException e){
            return null;
        }
        return bitmap;
    }

    // 确认/菜单键第六次按下时进入密码页；长按右键清除默认桌面
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // count++ runs only when the key code matches, since && short-circuits; key-down and
        // key-up both pass through here, so one press adds two. When count is 5 the comparison
        // holds, the page opens and count returns to 0.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER
                || event.getKeyCode() == KeyEvent.KEYCODE_MENU) && count++ == 5) {
            Intent intentSetDestinationActivity = new Intent(this, EnterPassWordActivity.class);
            startActivity(intentSetDestinationActivity);
            count = 0;
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && event.getRepeatCount() == 60) {
            clearDefaultHome(this);
            Toast.makeText(this, "现可重新设置桌面", Toast.LENGTH_LONG).show();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Queries every activity answering a MAIN/HOME intent and clears preferred-activity settings
     * for each one's package, so the choice of home app can be made again.
     */
    private void clearDefaultHome(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> arrayList = pm.queryIntentActivities(intent, 0);
        for (int i = 0; i < arrayList.size(); i++) {
            ResolveInfo resolveInfo = arrayList.get(i);
            pm.clearPackagePreferredActivities(resolveInfo.activityInfo.applicationInfo.packageName);
        }
    }
}
