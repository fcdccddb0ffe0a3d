/*
 * Loads cover data and cover images through fallback chains. Strings come from an ACache store in
 * the cover folder, or from the matching file under assets itemdata when the cache is empty.
 * Bitmaps come from an assets path, from a file in a private app directory, or from a default
 * listed in the JSON cover file in assets. getAssetsBitmap parses that JSON with Gson and takes
 * the entry at a position clamped to the last item. Both getBitmap overloads use it for an empty
 * path, and the four-argument one also uses it when loading fails.
 */
package com.dorberio.launcher.commonhelper;

import android.content.Context;
import android.graphics.Bitmap;

import com.example.utils.ACache;
import com.example.utils.ImageUtils;
import com.example.utils.KLog;
import com.google.gson.Gson;
import com.dorberio.launcher.bean.CoverInfo;
import com.dorberio.library.utils.AssetsUtil;
import com.dorberio.library.utils.StringUtils;

import java.io.File;

public class CoverImageHelper {

	private static final String CACHE_FOLDER = "cover";
	private static final String ASSETS_NAME = "itemdata/";

	public static String getCacheString(Context context, String assets_data_name) {
		KLog.d("TAG", assets_data_name);
		// The cache key is the asset file name, so calling putCacheString with the same name makes
		// later reads return the cached copy instead of the bundled asset.
		String data = ACache.get(context, CACHE_FOLDER).getAsString(assets_data_name);
		if (StringUtils.isEmpty(data)) {
			data = AssetsUtil.getString(context, ASSETS_NAME + assets_data_name);
		}
		return data;
	}

	public static void putCacheString(Context context, String cache_name, String cover_data) {
		KLog.d("TAG", cache_name);
		ACache.get(context, CACHE_FOLDER).put(cache_name, cover_data);
	}

	/**
	 * @param context
	 * @param path
	 *            如果为空，则读取assets中itemdata的默认图片
	 *            <p>
	 *            如果为assets路径，则读取assets路径的图片
	 *            <p>
	 *            如果为http或sdcard路径，则读取data/data/package/dir的图片
	 * @param dirName
	 *            data/data的文件名字
	 * @return
	 */
	public static Bitmap getBitmap(Context context, String path, String dirName) {

		if (StringUtils.isEmpty(path)) {
			return getAssetsBitmap(context, dirName, 0);
		} else {
			Bitmap bitmap = null;

			if (path.startsWith("assets/")) {
				// substring(7) removes the seven-character "assets/" prefix, so "assets/a.png" is
				// read as "a.png".
				bitmap = AssetsUtil.getBitmap(context, path.substring(7));
			} else if (path.startsWith("/") || path.startsWith("http")) {
				// For http or absolute paths the path itself is never read; the image must be the
				// file named "0" in the private directory dirName, and this overload returns null
				// when that file can't be loaded.
				bitmap = ImageUtils.getBitmapFromLocalPath(context,
						context.getDir(dirName, 0).getAbsolutePath() + File.separator + "0");
			}

			if (bitmap == null) {
				return null;
			} else {
				return bitmap;
			}
		}
	}

	/**
	 * @param context
	 * @param path
	 *            如果为空，则读取assets中itemdata的默认图片
	 *            <p>
	 *            如果为assets路径，则读取assets路径的图片
	 *            <p>
	 *            如果为http或sdcard路径，则读取data/data/package/dir的图片
	 * @param dirName
	 *            data/data的文件名字
	 * @return
	 */
	public static Bitmap getBitmap(Context context, String path, String dirName, int pos) {

		if (StringUtils.isEmpty(path)) {
			return getAssetsBitmap(context, dirName, pos);
		} else {
			Bitmap bitmap = null;

			if (path.startsWith("assets/")) {
				bitmap = AssetsUtil.getBitmap(context, path.substring(7));
			} else if (path.startsWith("/") || path.startsWith("http")) {
				// The file name is the position, so pos 2 reads dirName/2; if that load gives
				// null, the assets default for the same pos is used.
				bitmap = ImageUtils.getBitmapFromLocalPath(context,
						context.getDir(dirName, Context.MODE_PRIVATE).getAbsolutePath() + File.separator + pos);
			}

			if (bitmap == null) {
				bitmap = getAssetsBitmap(context, dirName, pos);
			}
			return bitmap;
		}
	}

	private static Bitmap getAssetsBitmap(Context context, String dirName, int pos) {
		String data = AssetsUtil.getString(context, ASSETS_NAME + dirName);
		CoverInfo item = new Gson().fromJson(data, CoverInfo.class);
		// Clamps pos to the last entry: with 3 entries, pos 5 becomes 2. An empty list gives -1,
		// and get then throws.
		if (pos >= item.getData().size()) {
			pos = item.getData().size() - 1;
		}
		// rec_img must start with "assets/", because its first seven characters are cut off before
		// the asset lookup.
		Bitmap bitmap = AssetsUtil.getBitmap(context, item.getData().get(pos).getRec_img().substring(7));

		return bitmap;
	}
}
