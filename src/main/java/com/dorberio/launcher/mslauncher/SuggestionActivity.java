/*
 * Shows a feedback QR code built from cached suggestion data and reports how long the screen
 * stayed open. load reads the cached JSON and, if it holds at least one entry, renders the first
 * entry with createBitmap into the image view. dispatchKeyEvent also handles two key gestures:
 * repeated confirm keys open the password screen, and a long-held right key clears the preferred
 * home app.
 */
package com.dorberio.launcher.mslauncher;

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
import com.dorberio.launcher.utils.FaceUseReport;

import java.util.Hashtable;
import java.util.List;

public class SuggestionActivity extends BaseActivity {

    private ImageView qrCode;
    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_suggestion_commen);
        qrCode=findViewById(R.id.qr_code);
        load();
        startTime = System.currentTimeMillis();
    }

    private void load() {
        // 显示缓存数据中的二维码
        String mlist = ACacheUtils.getCache(this, "sug_data");
        // An empty or missing cache leaves the QR view blank.
        if (!TextUtils.isEmpty(mlist)) {
            Log.d("MainPresenter", mlist);
            try {
                // Malformed JSON is caught and only printed, leaving the view blank.
                SuggestionData suggestionInfo = new Gson().fromJson(mlist, new TypeToken<SuggestionData>(){}.getType());
                if (suggestionInfo.getData().size()>0){
                    ACacheUtils.saveCache(this, "sug_data", suggestionInfo);
                    // Only the first entry is shown, however many the list holds.
                    Bitmap bitmap = createBitmap(suggestionInfo.getData().get(0));
                    qrCode.setImageBitmap(bitmap);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    public static Bitmap createBitmap(String contents) {
        Bitmap bitmap = null;
        Hashtable<EncodeHintType, Object> hashtable = new Hashtable<EncodeHintType, Object>();
        hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 指定字符编码为“utf-8”
        // A margin of 1 keeps the quiet border to one module, so the code fills most of the 400 by
        // 400 pixel bitmap.
        hashtable.put(EncodeHintType.MARGIN, 1);
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        // A WriterException is printed and null returned; an IllegalArgumentException, such as for
        // empty contents, returns null at once, and setImageBitmap(null) then leaves the view
        // empty.
        try {
            BitMatrix bitMatrix = multiFormatWriter.encode(contents, BarcodeFormat.QR_CODE, 400, 400, hashtable);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            bitmap = barcodeEncoder.createBitmap(bitMatrix);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            return null;
        }
        return bitmap;
    }

    /**
     * Counts confirm-type key events; dispatchKeyEvent receives both key down and key up, so each
     * press adds two.
     */
    int count=0;
    @Override
    public boolean dispatchKeyEvent(android.view.KeyEvent event) {
        // count++ compares before it increments, so the sixth matching event, the key-up of the
        // third press, opens the password screen; && skips the increment for other keys.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_MENU)&&count++ == 5 ) {
            startActivity(new Intent(this, EnterPassWordActivity.class));
            count=0;
            return true;
        }else if (event.getKeyCode()==KeyEvent.KEYCODE_DPAD_RIGHT&&event.getRepeatCount()==60){
                clearDefaultHome(this);
                Toast.makeText(this,"现可重新设置桌面",Toast.LENGTH_LONG).show();
                return true;

        }
        return super.dispatchKeyEvent(event);
    }
    private void clearDefaultHome(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        for (int i = 0; i < resolveInfos.size(); i++) {
            // Clears the preferred-activity choice of every package that answers the HOME intent,
            // so the system asks for a home app again.
            pm.clearPackagePreferredActivities(resolveInfos.get(i).activityInfo.applicationInfo.packageName);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports whole seconds on screen, for example 42,900 ms reports 42.
        long time = (System.currentTimeMillis() - startTime) / 1000;
        FaceUseReport.INSTANCE.reportServiceUse(this, "意见反馈", time);
    }
}
