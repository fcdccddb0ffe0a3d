/*
 * Shows a carousel of rounded cover images in a CustomViewPager, with a category label, a title
 * label for the current cover and a reflected snapshot of the tile below it. initData builds the
 * pager from only the first cover, while updateDate rebuilds it from every cover; both then post
 * message 152 so the handler calls doReflect after a delay. A selected page starts a fade
 * animation whose repeat callback swaps in the new title, so the text changes mid-fade. Focus sets
 * isScroll, which gates scroll-state and window-focus forwarding. updateCover checks the MD5 of
 * each locally stored cover file against network data, and when every cover matches and the cached
 * JSON differs, it refreshes the pages and rewrites that cache.
 */
package com.dorberio.launcher.metro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.utils.ImageUtils;
import com.example.utils.KLog;
import com.google.gson.Gson;
import com.mstar.supportv4.viewpager.PelrarenViewPager;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.CoverInfo;
import com.dorberio.launcher.commonhelper.CoverImageHelper;
import com.dorberio.launcher.commonhelper.ImageReflect;
import com.dorberio.launcher.metro.viewpager.CubeOutTransformer;
import com.dorberio.launcher.metro.viewpager.CustomViewPager;
import com.dorberio.launcher.metro.viewpager.MetroPagerAdapter;
import com.dorberio.library.utils.MD5Util;
import com.dorberio.library.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LauncherMetroNew extends RelativeLayout implements PelrarenViewPager.OnPageChangeListener, View.OnKeyListener {

	private FrameLayout rootLayout;
	private CustomViewPager viewPager;
	private TextView categoryTextView, substanceTextView;
	private MetroPagerAdapter adapter;
	/**
	 * Raw pager position from onPageSelected; every reader reduces it modulo the cover count, so
	 * with 3 covers position 7 shows cover 1.
	 */
	private int currentPageIndex;
	/**
	 * Message code that makes the handler rebuild all pages from the current coverInfo; updateDate
	 * drops any still queued before it rebuilds.
	 */
	private final int ONLOADIMAGES = 99;
	private Animation Animation_Alpha;
	private ImageView reflectImage;
	private CoverInfo coverInfo;
	private String _ItemTag = "", _Tip = "";
	/**
	 * Calls to updateCover in the current round; set back to 0 when a round ends or when
	 * queryNetImages starts a new one.
	 */
	private int currentCoverUpdateCount = 0;
	/**
	 * Rounds that ended without every cover matching.
	 */
	private int tryCoverUpdateCount = 0;
	private OnUpdateCoversListener onUpdateCoversListener;
	private final float CornerRadiiDP = 10;
	private OnPagerScrollListener onPagerScrollListener;
	/**
	 * Mirrors this view's own focus; scroll-state callbacks and window-focus changes are passed on
	 * only while it is true.
	 */
	private boolean isScroll = false;
	private OnViewChangeListener onViewChangeListener;

	public interface OnViewChangeListener {
		void onViewChange(View view, String itemTag, boolean isFocus);
	}

	public interface OnUpdateCoversListener {
		void onUpdateDone(String _ItemTag);
	}

	public interface OnPagerScrollListener {
		void onPagerScroll(String _ItemTag, int state);
	}

	public void setOnUpdateCoversListener(OnUpdateCoversListener onUpdateCoversListener) {
		this.onUpdateCoversListener = onUpdateCoversListener;
	}

	public void setOnPagerScrollListener(OnPagerScrollListener onPagerScrollListener) {
		this.onPagerScrollListener = onPagerScrollListener;
	}

	public void setOnViewChangeListener(OnViewChangeListener onViewChangeListener) {
		this.onViewChangeListener = onViewChangeListener;
	}

	public LauncherMetroNew(Context context) {
		this(context, null);
	}

	public LauncherMetroNew(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LauncherMetroNew(Context context, AttributeSet attrs, int defStyle) {
		super(context ,attrs,defStyle);
		// Attaching to this view makes the layout's children its own, which the findViewById calls
		// below depend on.
		LayoutInflater.from(context).inflate(R.layout.launcher_metro_layout_new, this, true);
		rootLayout = (FrameLayout) findViewById(R.id.LauncherMetro_layout);
		viewPager = (CustomViewPager) findViewById(R.id.LauncherMetro_customViewPager);
		categoryTextView = (TextView) findViewById(R.id.LauncherMetro_Category);
		substanceTextView = (TextView) findViewById(R.id.LauncherMetro_Substance);
		reflectImage = (ImageView) findViewById(R.id.reflectImage);
		// Focusability is what lets D-pad focus reach this view and trigger onFocusChanged.
		setSelectable(true);
		viewPager.setOnPageChangeListener(this);
		initAnimation(context);
	}

	public void setSelectable(boolean selectable) {
		setFocusable(selectable);
		setFocusableInTouchMode(selectable);
		setClickable(selectable);
	}

	public View getFocusBackground() {
		return rootLayout;
	}

	public int getCurrentPageIndex() {
		// Needs coverInfo set by initData with at least one entry; an empty list makes the modulo
		// divide by zero.
		return currentPageIndex % coverInfo.getData().size();
	}

	public void releaseData(){
		viewPager.setAdapter(null);

		setVisibility(GONE);
	}

	public void setCategoryVisibility(int visibility){
		categoryTextView.setVisibility(visibility);
	}

	public void initData(String $ItemTag, String $Tip, CoverInfo $coverInfo, boolean isTaobaoData) {
		this._ItemTag = $ItemTag;
		this._Tip = $Tip;
		coverInfo = $coverInfo;
		List<ImageView> imageViews = new ArrayList<>();
		Bitmap bitmap;

		// With the flag set, one page is used whatever the list size.
		int imageCount = isTaobaoData ? 1 : coverInfo.getData().size();
		// only the first cover is loaded here
		if (imageCount > 0) {
			// Bitmaps are looked up by image, item tag and index; updateDate passes each index i
			// the same way.
			bitmap = CoverImageHelper.getBitmap(getContext(), coverInfo.getData().get(0).getRec_img(), _ItemTag, 0);
			/*圆角处理*/
			ImageView imageView = ImageUtils.getRoundImageView(getContext(), CornerRadiiDP, bitmap);
			imageViews.add(imageView);
		}
		adapter = new MetroPagerAdapter(imageViews);
		viewPager.setAdapter(adapter);
		viewPager.setPageSwitchTime(1000);
		viewPager.setPageTransformer(true, new CubeOutTransformer());

		categoryTextView.setText($Tip);
		substanceTextView.setText(getCoverTitle(0));

		// Message 152 runs doReflect five seconds later, so the reflection is taken from the tile
		// as drawn by then, not at setup.
		handler.sendEmptyMessageDelayed(152, 5 *1000);
	}

	public void doReflect() {
		// Captures the focus background as a bitmap and cuts a reflected strip of 120; if the
		// result is null the old reflection stays.
		Bitmap bitmap = ImageReflect.getViewBitmap(getFocusBackground());

		bitmap = ImageReflect.createCutReflectedImage(bitmap,(120));
		if(bitmap != null){
			reflectImage.setImageBitmap(bitmap);
			reflectImage.setVisibility(VISIBLE);
		}
	}

	private String getCoverTitle(int index){
		// When the tip equals the launcheritem_hotelinfo string, every page shows the tip instead
		// of its own title.
		if(_Tip.equals(getResources().getString(R.string.launcheritem_hotelinfo))){
			return _Tip;
		}
		// An index past the list end gives an empty title instead of an exception.
		if (index >= coverInfo.getData().size()) {
			return "";
		}
		return coverInfo.getData().get(index).getTitle();
	}

	/**
	 * Starts a new update round: stores the listener and clears both counters, without fetching
	 * anything itself.
	 */
	public void queryNetImages(OnUpdateCoversListener listener) {
		setOnUpdateCoversListener(listener);
		currentCoverUpdateCount = 0;
		tryCoverUpdateCount = 0;
	}

	private void updateDate(CoverInfo $coverInfo) {
		// Removing queued ONLOADIMAGES keeps a pending message from rebuilding the pages a second
		// time.
		handler.removeMessages(ONLOADIMAGES);
		// The new adapter starts at its first page, so the stored position must restart too.
		currentPageIndex = 0;
		coverInfo = $coverInfo;
		List<ImageView> imageViews = new ArrayList<>();
		Bitmap bitmap;
		for (int i = 0; i < coverInfo.getData().size(); i++) {
			bitmap = CoverImageHelper.getBitmap(getContext(), coverInfo.getData().get(i).getRec_img(), _ItemTag, i);
			ImageView imageView = ImageUtils.getRoundImageView(getContext(), CornerRadiiDP, bitmap);
			imageViews.add(imageView);
			KLog.d("reflect", "updateData");
		}
		adapter = new MetroPagerAdapter(imageViews);
		viewPager.setAdapter(adapter);
		// currentPageIndex was just reset, so this always sets cover 0's title.
		substanceTextView.setText(getCoverTitle(currentPageIndex%coverInfo.getData().size()));
		handler.sendEmptyMessageDelayed(152, 1*1000);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		if(isScroll && onPagerScrollListener != null){
			onPagerScrollListener.onPagerScroll(_ItemTag, arg0);
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// Only the position is stored; the title is set later by the animation's repeat callback.
		currentPageIndex = arg0;
		substanceTextView.startAnimation(Animation_Alpha);
	}

	public void saveBitmap(Bitmap bitmap, String fileName){
		KLog.d("reflect", "save picture");
		// Writes to a fixed directory, deleting any file of that name first; failures are only
		// printed. PNG is lossless, so the 90 quality has no effect.
		File file = new File("/sdcard/pic/", fileName);
		if(file.exists()) file.delete();
		FileOutputStream outputStream;
		try {
			outputStream = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);

			outputStream.flush();
			outputStream.close();

			KLog.d("reflect", "save success");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		isScroll = focused;
		viewPager.handleFocusChanged(focused);
		if(onViewChangeListener != null){
			onViewChangeListener.onViewChange(this, _ItemTag, focused);
		}
	}

	private void initAnimation(Context context) {
		Animation_Alpha = AnimationUtils.loadAnimation(context, R.anim.fade_out_in);
		Animation_Alpha.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
				// Changing text on repeat puts the new title between the animation's passes, while
				// the label is faded out.
				substanceTextView.setText(getCoverTitle(currentPageIndex % coverInfo.getData().size()));
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
			}
		});
	}



	/**
	 * Created without a looper argument, so messages run on the thread that built this view.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case ONLOADIMAGES:
					updateDate(coverInfo);
					break;
				// refresh the reflection image
				case 152:
					doReflect();
			}
		}
	};

	/**
	 * Consumes DPAD_DOWN key presses.
	 */
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only the press of DPAD_DOWN is consumed; its release and all other keys return false and
		// pass on.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		// An unfocused tile ignores window-focus changes, leaving its pager as it is.
		if(isScroll){
			viewPager.handleFocusChanged(hasWindowFocus);
		}
	}

	private void updateCover(final CoverInfo netCoverInfo) {
		currentCoverUpdateCount++;
		int correctCoverCount = 0;
		for(int i = 0;i < netCoverInfo.getData().size(); i++){
			// Local cover i is the file named i in the app directory named after the item tag; it
			// counts as correct only if its MD5 equals the network MD5 and the network title is
			// not empty.
			File file = new File(getContext().getDir(_ItemTag, 0).getAbsolutePath() + File.separator + i);
			String localMD5 = MD5Util.getFileMD5String(file);
			String netMD5 = netCoverInfo.getData().get(i).getRec_img_md5();
			if(!localMD5.equals(netMD5) || StringUtils.isEmpty(netCoverInfo.getData().get(i).getTitle())){
				continue;
			}
			correctCoverCount++;
		}
		// With 3 covers all matching, the first call refreshes; otherwise the round ends on the
		// third call through the else branch.
		if((correctCoverCount == netCoverInfo.getData().size() && currentCoverUpdateCount != 0)){

			// When the cache already holds the same JSON, the method returns without resetting the
			// counter, so the round continues.
			if(!coverInfoNeedToCache(netCoverInfo)){
				return;
			}
			//update UI
			updateDate(netCoverInfo);

			//write cache
			writeCache(netCoverInfo);

			//end update processing
			currentCoverUpdateCount = 0;
			if(onUpdateCoversListener != null){
				onUpdateCoversListener.onUpdateDone(_ItemTag);
			}
		}else if(currentCoverUpdateCount == netCoverInfo.getData().size()){
			//end update processing
			currentCoverUpdateCount = 0;
			// The listener hears of the failed round only when the network data differ from the
			// cache.
			if(onUpdateCoversListener != null && coverInfoNeedToCache(netCoverInfo)){
				onUpdateCoversListener.onUpdateDone(_ItemTag);
			}
			tryCoverUpdateCount++;
			// While fewer than five rounds have failed, the listener is cleared, so later rounds
			// report nothing unless queryNetImages sets it again.
			if(tryCoverUpdateCount < 5){
				setOnUpdateCoversListener(null);
			}
		}
	}

	private void writeCache(CoverInfo coverInfo) {
		Gson gson = new Gson();
		String json = gson.toJson(coverInfo);
		// Stored under the item tag; coverInfoNeedToCache reads the same key and compares Gson
		// output, so both must serialize alike.
		CoverImageHelper.putCacheString(getContext(),_ItemTag, json);
	}

	private boolean coverInfoNeedToCache(CoverInfo netCoverInfo){
		Gson gson = new Gson();
		String netJson = gson.toJson(netCoverInfo);
		String locationJson = CoverImageHelper.getCacheString(getContext(),_ItemTag);
		return !locationJson.equals(netJson);
	}
}
