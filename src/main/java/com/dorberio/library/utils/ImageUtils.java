/*
 * Converts images between Android forms (resource ids, file paths, Drawables, Bitmaps, JPEG files
 * and Base64 text) and builds derived images such as view snapshots, alpha-replaced, scaled and
 * rounded ones. The methods are static and keep no state; drawableToByte and byteToDrawable are a
 * pair, as the PNG Base64 text made by one is what the other decodes.
 */
package com.dorberio.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.dorberio.library.widgets.attrs.RoundedImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ImageUtils {
	public static void loadImageByVolley(Context context,android.widget.ImageView imageView,String uri){
	}
	public static Bitmap getBitmapFromResources(Context context, int imageResId) {
		return BitmapFactory.decodeResource(context.getResources(), imageResId);
	}

	public static Bitmap getBitmapFromLocalPath(Context context, String path) {
		return drawableToBitmap(Drawable.createFromPath(path));
	}

	public static Drawable bitmapToDrawable(Bitmap bitmap) {
		return new BitmapDrawable(null, bitmap);
	}

	/**
	 * The drawable must be a BitmapDrawable, because its bitmap is obtained by a cast rather than
	 * by drawing it.
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (null == drawable)
			return null;
		else
			return ((BitmapDrawable) drawable).getBitmap();
	}
	public static boolean saveBitmap(Bitmap bitmap,String saveDir,int quality){
		// saveDir is the full path of the output file. An existing file at that path is deleted
		// first. Returns false when the file could not be written.
		File f = new File(saveDir);
		if(f.exists()){
			f.delete();
		}	
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(f);
			// compress always writes JPEG whatever extension saveDir has, so quality from 0 to 100
			// trades size for fidelity and any alpha channel is dropped.
			boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			out.flush();  
		    out.close(); 
			return saved;
		} catch (Exception e) {
			if (out != null) {
				try {
					out.close();
				} catch (Exception ignored) {
				}
			}
			return false;

		}
	}
	/**
	 * 将字符串转换为Drawable
	 * 
	 * @param str
	 * @return
	 */
	public static Drawable byteToDrawable(String str) {

		Drawable d = null;

		// Flag 0 is Base64.DEFAULT, the same flag drawableToByte encodes with; malformed text
		// makes decode throw rather than return null.
		byte[] bytes = Base64.decode(str.getBytes(), 0);

		if (bytes != null) {

			Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

			d = new BitmapDrawable(bitmap);

		}

		return d;

	}

	/**
	 * 将drawable 转换成字符串
	 * 
	 * @param drawable
	 * @return
	 */
	public static String drawableToByte(Drawable drawable) {

		String imageStr = null;

		if (drawable != null) {

			// The drawable is redrawn at its intrinsic size, so it needs a positive width and
			// height; anything not reporting OPAQUE gets ARGB_8888 to keep its alpha, while an
			// opaque one uses the smaller RGB_565.
			Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),

			drawable.getIntrinsicHeight(),

			drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);

			Canvas canvas = new Canvas(bitmap);

			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

			drawable.draw(canvas);

			// Four bytes per pixel is only the stream's starting capacity: a 100 by 50 image
			// reserves 20000 bytes, and the stream grows if the PNG turns out larger.
			int size = bitmap.getWidth() * bitmap.getHeight() * 4;

			// 创建一个字节数组输出流,流的大小为size

			ByteArrayOutputStream baos = new ByteArrayOutputStream(size);

			// 设置位图的压缩格式，质量为100%，并放入字节数组输出流中

			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

			// 将字节数组输出流转化为字节数组byte[]

			byte[] imagedata = baos.toByteArray();

			imageStr = Base64.encodeToString(imagedata, Base64.DEFAULT);

		}

		return imageStr;

	}
	/**
	 * 获取View的bitmap
	 * @param v
	 * @return
	 */
	public static Bitmap getViewBitmap(View v) {
		v.setPressed(false);
		// Store current attributes
		final boolean willNotCache = v.willNotCacheDrawing();
		v.setWillNotCacheDrawing(false);
		final int color = v.getDrawingCacheBackgroundColor();
		// A zero background color makes the cache keep transparency; when the view had a nonzero
		// color, its existing cache was filled with that color, so it is destroyed and
		// buildDrawingCache makes a fresh one.
		v.setDrawingCacheBackgroundColor(0);
		if (color != 0) {
			v.destroyDrawingCache();
		}
		v.buildDrawingCache();
		Bitmap cacheBitmap = v.getDrawingCache();
		// Both exits restore the saved caching flag and background color, so the view is left as
		// it was found whether or not a bitmap is produced.
		if (cacheBitmap == null) {
			v.destroyDrawingCache();
			v.setWillNotCacheDrawing(willNotCache);
			v.setDrawingCacheBackgroundColor(color);
			return null;
		}
		// Restore the view
		Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
		v.destroyDrawingCache();
		v.setWillNotCacheDrawing(willNotCache);
		v.setDrawingCacheBackgroundColor(color);

		return bitmap;
	}
	/**
	 * 透明度0-100
	 * @param sourceImg
	 * @param number
	 * @return
	 * 
	 */
	public static Bitmap getTransparentBitmap(Bitmap sourceImg, int number) {
		int[] argb = new int[sourceImg.getWidth() * sourceImg.getHeight()];
		sourceImg.getPixels(argb, 0, sourceImg.getWidth(), 0, 0,
				sourceImg.getWidth(), sourceImg.getHeight());// 获得图片的ARGB值

		// Maps 0 to 100 onto an alpha of 0 to 255 with integer division, so 50 gives 12750 / 100 =
		// 127 and 100 gives 255.
		number = number * 255 / 100;
		for (int i = 0; i < argb.length; i++) {
			// Every pixel keeps its red, green and blue bits and takes the same new alpha, so any
			// transparency in the source is replaced, not scaled.
			argb[i] = (number << 24) | (argb[i] & 0x00FFFFFF);// 修改最高2位的值
		}
		sourceImg = Bitmap.createBitmap(argb,sourceImg.getWidth(),sourceImg.getHeight(),Bitmap.Config.ARGB_8888);
		return sourceImg;
	}
	public static ShapeDrawable getRoundRectShape(int radius,int color,Shader shader){
		float[] outerR = new float[] { radius, radius, radius, radius, radius,
				radius, radius, radius };
		RoundRectShape roundRectShape = new RoundRectShape(outerR, null, null);
		ShapeDrawable bgShapeDrawable = new ShapeDrawable(roundRectShape);
		// -1 means leave the paint color unchanged; since -1 is also the int for opaque white,
		// white cannot be set through this argument.
		if(color != -1){
			bgShapeDrawable.getPaint().setColor(color);
		}
		if(shader != null){
			bgShapeDrawable.getPaint().setShader(shader);
		}
		
		return bgShapeDrawable;
	}
	/**
	 * 缩放bitmap
	 * @param bm
	 * @param factor
	 * @return
	 */
	public static Bitmap createScaledBitmap(Bitmap bm,int factor){
		// Integer division rounds down, so a 101 by 50 bitmap with factor 2 becomes 50 by 25;
		// factor 0 throws ArithmeticException, and a factor larger than a side gives a zero size,
		// which createScaledBitmap rejects.
		int with= bm.getWidth()/factor;
		int height= bm.getHeight()/factor;
		return Bitmap.createScaledBitmap(bm, with, height, false);
	}
	public static ImageView getRoundImageView(Context context,float radius,Bitmap bitmap){
		RoundedImageView roundedImageView=new RoundedImageView(context);
		roundedImageView.setImageBitmap(bitmap);
		roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		roundedImageView.setCornerRadius(radius);
		return roundedImageView;
	}

	
}
