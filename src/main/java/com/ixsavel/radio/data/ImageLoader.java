/*
 * Singleton that holds prepared Universal Image Loader display option sets and shows remote images
 * in ImageViews. The constructor builds every option set once. Each set has memory and disk
 * caching with EXIF handling, and most use drawables from the application context as the loading,
 * empty and failure images. displayImageWithMode picks one of two sets and hands the URL,
 * rewritten by ImageUrlHelper.getImageUrl, to the library's own ImageLoader singleton. That
 * library singleton must already be configured before any display call.
 */
package com.ixsavel.radio.data;

import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ixsavel.radio.R;
import com.ixsavel.radio.core.TTApplication;

public class ImageLoader {
	private static ImageLoader instance;
	/**
	 * Square placeholder with no corner rounding; used when is_square is true.
	 */
	private DisplayImageOptions defaultOptions;
	/**
	 * Round icon placeholder with the library's default displayer.
	 */
	private DisplayImageOptions plainOptions;
	/**
	 * Round icon placeholder with a zero-radius RoundedBitmapDisplayer; used when is_square is
	 * false.
	 */
	private DisplayImageOptions circleOptions;
	/**
	 * No placeholder images; corners rounded with radius 120.
	 */
	private DisplayImageOptions largeRoundOptions;
	/**
	 * Square icon placeholder with corner radius 14.
	 */
	private DisplayImageOptions roundedOptions;
	/**
	 * Square icon placeholder with radius 0.
	 */
	private DisplayImageOptions circleIconOptions;
	/**
	 * Its placeholder is given as a raw resource id instead of an R constant.
	 */
	private DisplayImageOptions placeholderOptions;

	private ImageLoader() {
		// Every drawable comes from TTApplication's context, so the application must be set up
		// before the first getInstance call.
		defaultOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(TTApplication.getContext().getResources()
						.getDrawable(R.drawable.image_default_square))
				.showImageForEmptyUri(TTApplication.getContext().getResources()
						.getDrawable(R.drawable.image_default_square))
				.showImageOnFail(TTApplication.getContext().getResources()
						.getDrawable(R.drawable.image_default_square))
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(0)).build();
		plainOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								R.drawable.icon_icon_icon_default_circle))
				.showImageForEmptyUri(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								R.drawable.icon_icon_icon_default_circle))
				.showImageOnFail(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								R.drawable.icon_icon_icon_default_circle))
				.cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).build();

		circleOptions = new DisplayImageOptions.Builder().showImageOnLoading(TTApplication
				.getContext()
				.getResources()
				.getDrawable(R.drawable.icon_icon_icon_default_circle))
				.showImageForEmptyUri(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								R.drawable.icon_icon_icon_default_circle))
				.showImageOnFail(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								R.drawable.icon_icon_icon_default_circle))
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(0)).build();
		largeRoundOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(120)).build();
		roundedOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								R.drawable.icon_icon_icon_default_square))
				.showImageForEmptyUri(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								R.drawable.icon_icon_icon_default_square))
				.showImageOnFail(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								R.drawable.icon_icon_icon_default_square))
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(14)).build();
		circleIconOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								R.drawable.icon_icon_icon_default_square))
				.showImageForEmptyUri(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								R.drawable.icon_icon_icon_default_square))
				.showImageOnFail(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								R.drawable.icon_icon_icon_default_square))
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(0)).build();
		placeholderOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								2130837601))
				.showImageForEmptyUri(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								2130837601))
				.showImageOnFail(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								2130837601))
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(0)).build();
	}

	/**
	 * Builds the single instance on first use. It is synchronized so that two threads cannot both
	 * see null and build it twice.
	 */
	public synchronized static ImageLoader getInstance() {
		if (instance == null)
			instance = new ImageLoader();
		return instance;
	}

	public void displayImage(String url, ImageView imageView) {
		// Uses the square style by default.
		displayImageWithMode(url, imageView, true);
	}

	public void displayImageWithMode(final String url, ImageView imageView,
			boolean is_square) {
		// A null or empty url skips the library and sets the square placeholder directly, even
		// when is_square is false.
		if (TextUtils.isEmpty(url)) {
			imageView.setImageResource(R.drawable.image_default_square);
		} else {
			// Square mode uses defaultOptions; otherwise circleOptions and its round placeholder
			// are used.
			if (is_square)
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(ImageUrlHelper.getImageUrl(url),
						imageView, defaultOptions);
			else
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(ImageUrlHelper.getImageUrl(url),
						imageView, circleOptions);
		}

	}
}
