/*
 * Writes the boot animation settings to /data/bootanimation.ini from a list of media paths, copies
 * each file into /data/local through ShellUtils, and then hands a start-mode code to setProp. For
 * a video only the first path is used: init creates the ini from the content template if it is
 * absent, and the file is then read back with its g_type, g_time and v_path lines rewritten. For
 * pictures the ini is rebuilt from the template, and all images share a 15-second budget. Apart
 * from init creating the file in the video case, a null or empty list changes nothing.
 */
package com.dorberio.launcher.otherlauncherapi;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import com.dorberio.launcher.mslauncher.LauncherApplication;
import com.dorberio.library.utils.ShellUtils;
import com.dorberio.sys.library.QnSystemInfoUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.List;

public class BootAnimationUtils {

    /**
     * Template with the global, video, picture and report sections. The writers below match lines
     * by key prefix, so g_type, g_time, v_path, p_count and p_duration must each start their own
     * line.
     */
    private String content = "#\n"+
            "# bootanimation.ini\n"+
            "# " +
            "\n" +
            "\n" +
            "[global]\n"+
            "g_ID=xxx\n"+
            "g_triggerID=xxx\n"+
            "g_type=0\n"+
            "g_time=5\n"+
            "g_volume=100\n"+
            "g_play_s=0\n"+
            "\n"+
            "[video]\n"+
            "v_path=/data/local/xgimivideo.mp4\n"+
            "\n"+
            "[picture]\n"+
            "p_count=5\n"+
            "p_duration=3\n"+
            "\n"+
            "[report]\n"+
            "trackLoadFail =0\n"+
            "trackLoad=0\n"+
            "trackVideoStart=0\n"+
            "trackExpose =0\n"+
            "trackVideoTimer=0\n"+
            "trackVideoTime=-1\n"+
            "trackVideoFail=0\n"+
            "trackVideoFail_elapsed=-1\n"+
            "trackVideoFinish=0\n"+
            "trackVideoFinish_elapsed=-1\n"+
            "\n"+
            "\n"+
            "# end of file\n";

    private void init() {
        // The file is written only if it doesn't exist yet; an existing file keeps its contents.
        File file = new File("/data/bootanimation.ini");
        if (!file.exists()) {
            try {
                boolean b = file.createNewFile();
                // Mode 777 is applied through the shell right after creation, before the template
                // is written.
                String com = "chmod 777 " + file.getAbsolutePath();
                ShellUtils.execCommand(com, false);
                Log.d("BootAnimation","first create : " + b);
                FileWriter fileWriter =
                        new FileWriter(file.getAbsolutePath(), false);
                fileWriter.write(content);
                fileWriter.flush();
                fileWriter.close();
                Log.d("BootAnimation","write data end: ");

            } catch (IOException e) {
                e.printStackTrace();
                Log.d("BootAnimation","write data error: " + e.toString());

            }
        }
    }

    public void writeData(List<String> data, boolean isVideo) {


       if (isVideo) {
            // Makes sure the ini file exists before it is read below.
            init();
           if (data != null && data.size() > 0) {
               String s = data.get(0);
               // quote the path so the shell treats it as a single argument
               String com = "cp '" + s.replace("'", "'\\''") + "' /data/local";
               ShellUtils.execCommand(new String[]{
                       "gmsu",
                       com
               }, false);


               String srcPath = s;

               // Duration in whole seconds, or 15 on failure; it becomes the g_time value.
               String minute = getVideoDurationByPath(srcPath);
               File file = new File(srcPath);
               String videoName = file.getName();
               StringBuffer sb = new StringBuffer();
               try {
                   BufferedReader dataInput =
                           new BufferedReader(new FileReader("/data/bootanimation.ini"));

                   String is_write = null;
                   while ((is_write = dataInput.readLine()) != null) {
                       // Matching by prefix replaces any line starting with g_type, g_time or
                       // v_path as a whole, and every other line is copied unchanged. Example: a
                       // 12.5 s clip at /sdcard/a.mp4 gives g_type=3, g_time=12 and
                       // v_path=/data/local/a.mp4.
                       if (is_write.startsWith("g_type")) {
                           sb.append("g_type=" + 3 + "\n");
                       } else if (is_write.startsWith("g_time")) {
                           sb.append("g_time=" + minute + "\n");
                       } else if (is_write.startsWith("v_path")) {
                           sb.append("v_path=/data/local/" + videoName + "\n");
                       } else {
                           sb.append(is_write + "\n");
                       }
                   }
                   dataInput.close();
                   // FileOutputStream truncates the file, so it is replaced by the rebuilt text.
                   FileOutputStream fileOutputStream = new FileOutputStream("/data/bootanimation.ini");
                   PrintWriter printWriter = new PrintWriter(fileOutputStream);
                   printWriter.write(sb.toString().toCharArray());
                   printWriter.flush();
                   printWriter.close();
                   // Passes 3, the same code written to g_type in this branch.
                   setProp("3");

               } catch (FileNotFoundException e) {
                   e.printStackTrace();

               } catch (IOException e) {
                   e.printStackTrace();

               }
           }

        } else {
            if (data != null && data.size() > 0) {
                int size = data.size();
                // Each image gets a share of a 15-second budget, rounded up. With 4 images,
                // ceil(3.75)=4, so g_time=16; with 20 images each gets 1 second and g_time=20.
                int s = (int) Math.ceil(15.0 / size);
                StringBuffer picbb = new StringBuffer();
                for (int i = 0; i < data.size(); i++) {
                    String s1 = data.get(i);
                    // quote the path so the shell treats it as a single argument
                    String com = "cp '" + s1.replace("'", "'\\''") + "' /data/local";
                    ShellUtils.execCommand(new String[]{
                            "gmsu",
                            com
                    }, false);
                    File file = new File(s1);
                    String imageName = file.getName();
                    // Entries are numbered from 1 (p_pic1, p_pic2, and so on), and each points at
                    // the copied file's name under /data/local.
                    picbb.append("p_pic" + (i + 1) + "=/data/local/" + imageName + "\n");
                }

                // Starting from the template, not the file on disk, resets every other line,
                // including v_path, to its template value.
                InputStream in = new ByteArrayInputStream(content.getBytes());
                BufferedReader dataInput =
                        new BufferedReader(new InputStreamReader(in));
                try {

                    String is_write = null;
                    StringBuffer sb = new StringBuffer();
                    while ((is_write = dataInput.readLine()) != null) {
                        if (is_write.startsWith("g_type")) {
                            sb.append("g_type=" + 1 + "\n");
                        } else if (is_write.startsWith("g_time")) {
                            sb.append("g_time=" + size * s + "\n");
                        } else if (is_write.startsWith("p_count")) {
                            sb.append("p_count=" + data.size() + "\n");

                        } else if (is_write.startsWith("p_duration")) {
                            sb.append("p_duration=" + s + "\n");
                            // The p_picN lines go right after p_duration inside the picture
                            // section.
                            sb.append(picbb);
                        } else {
                            sb.append(is_write + "\n");
                        }
                    }

                    dataInput.close();
                    File f1 = new File("/data/bootanimation.ini");
                    // Creates the file if it is missing; unlike init, this runs no chmod.
                    if (!f1.exists()) {
                        f1.createNewFile();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream("/data/bootanimation.ini");
                    PrintWriter printWriter = new PrintWriter(fileOutputStream);
                    printWriter.write(sb.toString().toCharArray());
                    printWriter.flush();
                    printWriter.close();
                    setProp("1");

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }
    }

    /**
     * Returns the duration as a string of whole seconds, truncated: 12500 ms gives 12. Any
     * exception, such as parseLong on a null duration, gives 15 instead, and the retriever is
     * released either way.
     */
    public static String getVideoDurationByPath(String srcPath) {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        String secondstr = "";
        try {
            // An empty path skips setDataSource.
            if (!TextUtils.isEmpty(srcPath)) {

                retr.setDataSource(srcPath);
            }
            String timestr = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            secondstr = String.valueOf(Long.parseLong(timestr) / 1000);
            return secondstr;
        } catch (Exception e) {

            e.printStackTrace();
            Log.d("videoduration","exception: " + e.toString());

            secondstr = "15";
            return secondstr;

        } finally {
            try {
                retr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setProp(String type) {
        // Passes the persist.sys.STARTMODE key and the type code to QnSystemInfoUtils.getProp,
        // along with the application context.
        QnSystemInfoUtils.getProp(LauncherApplication.Companion.getContext(),"persist.sys.STARTMODE", type);
    }




}
