/*
 * Shows a welcome screen built from the ClientNameInfo passed in the launching intent, in one of
 * three layouts chosen by a type code that WelcomePageViewModel delivers. initData attaches
 * observers for the type, a font file path, a music path and a background picture path, then asks
 * the view model to load. Each observer fills in its part of the screen whenever its value
 * arrives. Music plays through one MediaPlayer that replays the same file on completion or error.
 * The screen closes on stop or on center, enter or back, and the player is released on those
 * paths.
 */
package com.dorberio.launcher.mslauncher;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.ClientNameInfo;
import com.dorberio.launcher.databinding.ActivityLoadBinding;
import com.dorberio.launcher.databinding.LayoutWelcomePage1Binding;
import com.dorberio.launcher.databinding.LayoutWelcomePage3Binding;
import com.dorberio.launcher.databinding.LayoutWelcomePage4Binding;
import com.dorberio.launcher.utils.BootVideoCheckUtil;
import com.dorberio.launcher.utils.FaceUseReport;
import com.dorberio.launcher.viewmodel.WelcomePageViewModel;
import com.dorberio.library.utils.ShellUtils;
import com.dorberio.netlib.imageload.ImageLoadUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class LoadActivity extends BaseActivity {
    private static final String TAG = "LoadActivity";
    /**
     * Read from the intent in onCreate before initData; the setPage methods read its data, message
     * list, fonts and logo path.
     */
    private ClientNameInfo clientNameInfo;
    private ActivityLoadBinding binding;
    private LayoutWelcomePage1Binding page1Binding;
    private LayoutWelcomePage3Binding page3Binding;
    private LayoutWelcomePage4Binding page4Binding;
    /**
     * Empty until the view model delivers a font path; setTypeFace does nothing while it is empty
     * or the file is missing.
     */
    private String ttfPath = "";
    private MediaPlayer mediaPlayer;
    /**
     * Stored once the boot-video check passes, so the completion and error listeners can replay
     * the same file.
     */
    private String musicPath;
    /**
     * Last welcome type received; the font-path observer uses it to pick which page's name view
     * gets the typeface.
     */
    private int welcomeType = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, ">>>>>>>" + "LoadActivity onCreate" + "<<<<<<<");
        getWindow().setFormat(PixelFormat.RGBA_8888);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
        binding = ActivityLoadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        clientNameInfo = (ClientNameInfo) getIntent().getSerializableExtra("clientNameInfo");
        Log.d(TAG, "info: " + clientNameInfo.toString());
        // Must follow the binding and clientNameInfo assignments above, because the observers and
        // setPage methods it sets up read both.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: ");
        // Finishing on stop means the welcome screen never stays behind once another screen covers
        // it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The key handler may already have released the player and set it to null, so this runs
        // only if the player is still held.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void initData() {
        // One player serves the whole screen; playMusic resets and reuses it instead of creating a
        // new one.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // playMusic prepares synchronously, so this listener starts playback as soon as prepare
        // returns.
        mediaPlayer.setOnPreparedListener(mp -> mp.start());
        // On an error the same file is handed to playMusic again, which resets the player and
        // prepares it anew.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.d(TAG, "onError: what: " + what + ",extra: " + extra);
            playMusic(musicPath);
            return false;
        });
        // Replaying the stored path on completion makes the music loop until the player is
        // released.
        mediaPlayer.setOnCompletionListener(mp -> {
            Log.d(TAG, "onCompletion: ");
            playMusic(musicPath);
        });
        WelcomePageViewModel welcomePageViewModel = new ViewModelProvider(this).get(WelcomePageViewModel.class);
        // Only types 1, 3 and 4 add a page; any other value adds nothing to flContentContainer. A
        // report goes out for every type delivered, before the page is built.
        welcomePageViewModel.getLiveDataWelcomeType().observe(this, i -> {
            Log.d(TAG, "initData: welcome type: " + i);
            welcomeType = i;
            FaceUseReport.INSTANCE.reportWelcomePage(this, welcomeType);
            switch (i) {
                case 1:
                    page1Binding = LayoutWelcomePage1Binding.inflate(getLayoutInflater());
                    // For type 1 the page is filled before its view is added; types 3 and 4 add
                    // first, then fill.
                    setPage1(page1Binding);
                    binding.flContentContainer.addView(page1Binding.getRoot());
                    break;
                case 3:
                    page3Binding = LayoutWelcomePage3Binding.inflate(getLayoutInflater());
                    binding.flContentContainer.addView(page3Binding.getRoot());
                    setPage3(page3Binding);
                    break;
                case 4:
                    page4Binding = LayoutWelcomePage4Binding.inflate(getLayoutInflater());
                    binding.flContentContainer.addView(page4Binding.getRoot());
                    setPage4(page4Binding);
                    break;
            }
        });

        // setPage1 and setPage3 also call setTypeFace, so the font reaches the name view whether
        // the path arrives before or after the page is built; page 4 is not handled here or in
        // setPage4.
        welcomePageViewModel.getLiveDataTtfPath().observe(this, path -> {
            Log.d(TAG, "initData: ttf path back");
            ttfPath = path;
            switch (welcomeType) {
                case 1:
                    setTypeFace(page1Binding.tvName);
                    break;
                case 3:
                    setTypeFace(page3Binding.tvName);
                    break;
            }

        });
        welcomePageViewModel.getLiveDataMusicPath().observe(this, path -> {
            BootVideoCheckUtil util = new BootVideoCheckUtil();
            // Playback waits for the boot-video check's callback; only then is the path stored and
            // played. The callback returns null as its result.
            util.isBootVideoFinish(LoadActivity.this, () -> {
                Log.d(TAG, "music play: start ");
                musicPath = path;
                playMusic(path);
                return null;
            });
        });
        welcomePageViewModel.getLiveDataPicPath().observe(this, path -> {
            // A picture that arrives after the screen has started closing is ignored.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            try {
                // Any path ending in "gif", such as "/data/welcome.gif", goes to the GIF loader;
                // other paths load as a still image into welcomeImg. Errors from either loader are
                // only logged.
                if (path.endsWith("gif")) {
                    ImageLoadUtil.getInstance().loadGifImage(this, new File(path), binding.welcomeImg);
                } else {
                    ImageLoadUtil.getInstance().loadImage(this, new File(path), binding.welcomeImg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Started after every observer is attached, so each delivered value finds its handler.
        welcomePageViewModel.initData(this, clientNameInfo);
    }

    private void playMusic(String path) {
        // Permissions are opened recursively on the quoted path before the existence check, so
        // this shell call runs even when the path is empty or missing.
        ShellUtils.execCommand("chmod -R 777 " + shellQuote(path), false);
        Log.d(TAG, "playMusic: path:" + path);
        // Nothing is played when the path is empty or the file is absent; the player keeps its
        // current state.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            if (mediaPlayer != null) {
                // reset returns the player to idle so a new data source can be set even after a
                // previous track or an error.
                mediaPlayer.reset();
                try (FileInputStream fis = new FileInputStream(new File(path))) {
                    // MediaPlayer keeps its own hold on the descriptor once setDataSource returns,
                    // so closing the stream after prepare does not stop playback.
                    mediaPlayer.setDataSource(fis.getFD());
                    // A failed prepare is logged and leaves the player unprepared, so the prepared
                    // listener never fires for this path.
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Wraps the value in single quotes so the shell takes it literally, turning each ' into '\''
     * to close, escape and reopen the quote: a'b becomes 'a'\''b'. A null value becomes the text
     * null via String.valueOf.
     */
    private static String shellQuote(String value) {
        String text = String.valueOf(value);
        return "'" + text.replace("'", "'\\''") + "'";
    }

    private void setPage1(LayoutWelcomePage1Binding page1Binding) {
        if (clientNameInfo != null) {
            // A reply without a message list counts as an empty one, as on pages 3 and 4.
            List<ClientNameInfo.Consumer> consumerList = clientNameInfo.getData().getMsg() == null
                    ? Collections.emptyList() : clientNameInfo.getData().getMsg();
            // One message shows directly and hides both language buttons while keeping their
            // space; several show the message of type "1" (the last one, if more than one has that
            // type); an empty list leaves the texts as laid out.
            Log.d(TAG, "setPage1 size: " + consumerList.size());
            if (consumerList.size() == 1) {
                refreshView(consumerList.get(0), page1Binding);
                page1Binding.btnChinese.setVisibility(View.INVISIBLE);
                page1Binding.btnEnglish.setVisibility(View.INVISIBLE);
            } else if (consumerList.size() > 1) {
                for (ClientNameInfo.Consumer consumer : consumerList) {
                    if (consumer.getType().trim().equals(LANGUAGE_TYPE_CHINESE)) {
                        refreshView(consumer, page1Binding);
                    }
                }
            }
            ClientNameInfo.Font font = clientNameInfo.getData().getFont();
            if (font != null) {
                try {
                    // Color is applied before the size is parsed, so a non-numeric size, caught
                    // below, leaves the new color in place and the sizes unchanged.
                    setTextColor(font.getFontColor(), page1Binding.tvName, page1Binding.tvContent,
                            page1Binding.tvCall, page1Binding.tvTitle);
                    setTextSize(Integer.parseInt(font.getFontSize()), page1Binding.tvName, page1Binding.tvContent,
                            page1Binding.tvCall, page1Binding.tvTitle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            setTypeFace(page1Binding.tvName);

            // Focusing the English button swaps all texts to the message of type "2", taken from
            // the list read when the page was built.
            page1Binding.btnEnglish.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    Log.d(TAG, "english has focus");
                    for (ClientNameInfo.Consumer consumer : consumerList) {
                        if (consumer.getType().trim().equals(LANGUAGE_TYPE_ENGLISH)) {
                            refreshView(consumer, page1Binding);
                        }
                    }
                }
            });
            // This listener refreshes to the type "1" message on every focus change, whether focus
            // is gained or lost.
            page1Binding.btnChinese.setOnFocusChangeListener((v, hasFocus) -> {
                Log.d(TAG, "chinese has focus");
                for (ClientNameInfo.Consumer consumer : consumerList) {
                    if (consumer.getType().trim().equals(LANGUAGE_TYPE_CHINESE)) {
                        refreshView(consumer, page1Binding);
                    }
                }
            });

        }
    }

    private void setPage3(LayoutWelcomePage3Binding page3Binding) {
        if (clientNameInfo != null) {
            // An empty or absent list skips all texts, the logo, the clock and the styling, but
            // the typeface call at the end still runs.
            List<ClientNameInfo.Consumer> consumerList = clientNameInfo.getData().getMsg();
            if (consumerList == null || consumerList.size() < 1) {
            } else {
                ClientNameInfo.Consumer consumer = consumerList.get(0);
                page3Binding.tvTitle.setText(consumer.getTitle());
                String content = consumer.getMsg_content();
                // Each | in the content becomes a line break, so "Welcome|Enjoy your stay" shows
                // on two lines.
                if (content.contains("|")) {
                    content = content.replace("|", "\r\n");
                }
                page3Binding.tvContent.setText(content);
                page3Binding.tvManager.setText(consumer.getSigner());
                page3Binding.tvName.setText(consumer.getManager());
                ImageLoadUtil.getInstance().loadImage(this, clientNameInfo.getData().getLogo_path(), page3Binding.ivLogo);
                // Both formats are HH:mm, so the clock shows 24-hour time in either system mode,
                // and its zone is fixed at GMT+0800 instead of the device zone.
                page3Binding.tcTime.setFormat12Hour("HH:mm");
                page3Binding.tcTime.setFormat24Hour("HH:mm");
                page3Binding.tcTime.setTimeZone("GMT+0800");
                page3Binding.tcDate.setFormat12Hour("yyyy年MM月dd日");
                // Half-transparent black is the default shade; an empty or unparsable shade color
                // keeps it.
                int color = Color.parseColor("#80000000");
                //背景色的设置
                if (!TextUtils.isEmpty(clientNameInfo.getData().getMsg_shade_color())) {
                    try {
                        Log.d(TAG, "setPage3: color:" + clientNameInfo.getData().getMsg_shade_color());
                        color = Color.parseColor(clientNameInfo.getData().getMsg_shade_color());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.welcome_page3_bg);
                if (drawable != null) {
                    // mutate gives this drawable its own state, so the tint does not carry over to
                    // other uses of welcome_page3_bg.
                    drawable.mutate();
                    // From Lollipop the drawable tints itself; older releases go through a
                    // DrawableCompat wrapper.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        drawable.setTint(color);
                        page3Binding.container.setBackground(drawable);
                    } else {
                        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
                        DrawableCompat.setTint(wrappedDrawable, color);
                        page3Binding.container.setBackground(wrappedDrawable);
                    }
                }
                //标题的设置
                ClientNameInfo.NickFont nickFont = clientNameInfo.getData().getNick_name_font();
                if (nickFont != null) {
                    setTextColor(nickFont.getFontColor(), page3Binding.tvTitle);
                    page3Binding.tvTitle.setTextSize(nickFont.getFontSize());
                    setTextSize(nickFont.getFontSize(), page3Binding.tvTitle);
                    // Both flags set gives BOLD_ITALIC in one call; otherwise at most one of the
                    // two flags is 1 and only that style is applied.
                    if (nickFont.getFontBoldFlag() == 1 && nickFont.getFontTiltFlag() == 1) {
                        setFontItalic_Bold(page3Binding.tvTitle);
                    } else {
                        if (nickFont.getFontTiltFlag() == 1) {//倾斜
                            setFontItalic(page3Binding.tvTitle);
                        }
                        if (nickFont.getFontBoldFlag() == 1) {//加粗
                            setFontBold(page3Binding.tvTitle);
                        }
                    }
                }
                //文字的设置
                ClientNameInfo.Font font = clientNameInfo.getData().getFont();
                if (font != null) {
                    try {
                        // tvPrompt takes the color but not the size or style. A non-numeric size
                        // throws before the bold and italic styles, which are then skipped while
                        // the color stays.
                        setTextColor(font.getFontColor(), page3Binding.tvManager, page3Binding.tvName, page3Binding.tvContent,
                                page3Binding.tvPrompt);
                        setTextSize(Integer.parseInt(font.getFontSize()), page3Binding.tvManager, page3Binding.tvName,
                                page3Binding.tvContent);
                        if (font.getFontBoldFlag() == 1 && font.getFontTiltFlag() == 1) {
                            setFontItalic_Bold(page3Binding.tvContent, page3Binding.tvManager);
                        } else {
                            if (font.getFontTiltFlag() == 1) {//倾斜
                                setFontItalic(page3Binding.tvContent, page3Binding.tvManager);
                            }
                            if (font.getFontBoldFlag() == 1) {//加粗
                                setFontBold(page3Binding.tvContent, page3Binding.tvManager);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Runs even when the message list is empty, so a loaded font still reaches the name
            // view.
            setTypeFace(page3Binding.tvName);
        }

    }

    private void setPage4(LayoutWelcomePage4Binding page4Binding) {
        if (clientNameInfo != null) {
            // Page 4 shows only the first message's content and the logo; an empty or absent list
            // leaves both unset.
            List<ClientNameInfo.Consumer> consumerList = clientNameInfo.getData().getMsg();
            if (consumerList == null || consumerList.size() < 1) {
            } else {
                ClientNameInfo.Consumer consumer = consumerList.get(0);
                String content = consumer.getMsg_content();
                page4Binding.tvContent.setText(content);
                ImageLoadUtil.getInstance().loadImage(this, clientNameInfo.getData().getLogo_path(), page4Binding.ivLogo);
                //文字的设置
                ClientNameInfo.Font font = clientNameInfo.getData().getFont();
                if (font != null) {
                    try {
                        // As on page 3, a non-numeric size is caught after the color is set, and
                        // the styles are then skipped.
                        setTextColor(font.getFontColor(), page4Binding.tvContent, page4Binding.tvPrompt);
                        setTextSize(Integer.parseInt(font.getFontSize()), page4Binding.tvContent);
                        if (font.getFontBoldFlag() == 1 && font.getFontTiltFlag() == 1) {
                            setFontItalic_Bold(page4Binding.tvContent);
                        } else {
                            if (font.getFontTiltFlag() == 1) {//倾斜
                                setFontItalic(page4Binding.tvContent);
                            }
                            if (font.getFontBoldFlag() == 1) {//加粗
                                setFontBold(page4Binding.tvContent);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }


    private void setFontItalic_Bold(TextView... tvs) {//一个页签，控件的字体可能倾斜、加粗
        for (TextView tv : tvs) {
            Typeface typeface = tv.getTypeface();
            // 获取当前字体样式，并不立即应用到tv中
            tv.setTypeface(typeface, Typeface.BOLD_ITALIC);
            // 设置倾斜加粗
        }
    }


    /**
     * The style passed replaces the view's current one, so calling this and setFontBold in turn
     * ends with the last style only; setFontItalic_Bold covers the combined case.
     */
    private void setFontItalic(TextView... tvs) {//一个页签，控件的字体可能倾斜
        for (TextView tv : tvs) {
            Typeface typeface = tv.getTypeface();
            // 获取当前字体样式，并不立即应用到tv中
            tv.setTypeface(typeface, Typeface.ITALIC);
            //设置倾斜
        }
    }

    private void setFontBold(TextView... tvs) {//一个页签，控件的字体可能加粗
        for (TextView tv : tvs) {
            Typeface typeface = tv.getTypeface();
            // 获取当前字体样式，并不立即应用到tv中
            tv.setTypeface(typeface, Typeface.BOLD);
            // 设置加粗
        }
    }

    /**
     * Starts from white #FFFFFF, which stays when fontColor is null or not a string
     * Color.parseColor accepts, such as "red1"; every view then gets the same color.
     */
    private void setTextColor(String fontColor, TextView... tvs) {
        int parseColor = Color.parseColor("#FFFFFF");
        try {
            parseColor = Color.parseColor(fontColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (TextView tv : tvs) {
            tv.setTextColor(parseColor);
        }
    }

    private void setTextSize(int fontSize, TextView... tvs) {
        for (TextView tv : tvs) {
            // The int is taken as a size in scaled pixels, so 24 becomes 24sp.
            tv.setTextSize(fontSize);
        }
    }


    private void setTypeFace(TextView tv) {
        // Does nothing for a null view, an empty path or a missing file; otherwise the font is
        // loaded from the file anew on every call.
        if (tv != null && !TextUtils.isEmpty(ttfPath) && new File(ttfPath).exists()) {
            Log.d(TAG, "setTypeFace: ");
            Typeface typeface = Typeface.createFromFile(new File(ttfPath));
            tv.setTypeface(typeface);
        }
    }

    /**
     * Fills the title, name, signer and content of page 1 from one message. Each | in the content
     * becomes a line break, and the name view is hidden, keeping its space, when the manager text
     * is empty.
     */
    private void refreshView(ClientNameInfo.Consumer consumer, LayoutWelcomePage1Binding page1Binding) {
        Log.d(TAG, "consumer:  " + consumer.toString());
        page1Binding.tvTitle.setText(consumer.getTitle());
        page1Binding.tvName.setText(consumer.getManager());
        page1Binding.tvCall.setText(consumer.getSigner());
        String content = consumer.getMsg_content();
        if (content.contains("|")) {
            content = content.replace("|", "\r\n");
        }
        page1Binding.tvContent.setText(content);
        if (TextUtils.isEmpty(consumer.getManager())) {
            page1Binding.tvName.setVisibility(View.INVISIBLE);
        } else {
            page1Binding.tvName.setVisibility(View.VISIBLE);
            page1Binding.tvName.setText(consumer.getManager());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_BACK:
                // Center, enter and back stop and release the music first, then close the screen;
                // returning false reports the key as not handled. Other keys go to the default
                // handling.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                finish();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private static final String LANGUAGE_TYPE_CHINESE = "1";//中文
    private static final String LANGUAGE_TYPE_ENGLISH = "2";//英文
}
