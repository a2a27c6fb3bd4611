package com.ixsavel.radio.data;

import android.text.TextUtils;
import android.widget.ImageView;

import com.b.a.b.d_2;
import com.b.a.b.e_2;
import com.b.a.b.f_2;
import com.ixsavel.radio.R;
import com.ixsavel.radio.core.TTApplication;

/**
 * A single shared loader that builds its display option sets once and reuses them for every
 * request.
 */
public class ImageLoader {
	private static ImageLoader instance;
	private d_2 defaultOptions;
	private d_2 plainOptions;
	private d_2 circleOptions;
	private d_2 largeRoundOptions;
	private d_2 roundedOptions;
	private d_2 circleIconOptions;
	private d_2 placeholderOptions;

	/**
	 * Every option set reads drawables through TTApplication.getContext(), so the first
	 * getInstance call needs the application context to be ready.
	 */
	private ImageLoader() {
		defaultOptions = new e_2()
				.a(TTApplication.getContext().getResources()
						.getDrawable(R.drawable.image_default_square))
				.b(TTApplication.getContext().getResources()
						.getDrawable(R.drawable.image_default_square))
				.c(TTApplication.getContext().getResources()
						.getDrawable(R.drawable.image_default_square))
				.a(true).b(true).d(true)
				.a(new com.b.a.b.c.b(0)).a();
		plainOptions = new e_2()
				.a(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								R.drawable.icon_icon_icon_default_circle))
				.b(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								R.drawable.icon_icon_icon_default_circle))
				.c(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								R.drawable.icon_icon_icon_default_circle))
				.a(true)
				.b(true).d(true).a();

		circleOptions = new e_2().a(TTApplication
				.getContext()
				.getResources()
				.getDrawable(R.drawable.icon_icon_icon_default_circle))
				.b(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								R.drawable.icon_icon_icon_default_circle))
				.c(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								R.drawable.icon_icon_icon_default_circle))
				.a(true).b(true).d(true)
				.a(new com.b.a.b.c.b(0)).a();
		// Unlike the other sets, largeRoundOptions sets no drawables through a, b or c.
		largeRoundOptions = new e_2().a(true).b(true).d(true)
				.a(new com.b.a.b.c.b(120)).a();
		roundedOptions = new e_2()
				.a(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								R.drawable.icon_icon_icon_default_square))
				.b(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								R.drawable.icon_icon_icon_default_square))
				.c(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								R.drawable.icon_icon_icon_default_square))
				.a(true).b(true).d(true)
				.a(new com.b.a.b.c.b(14)).a();
		circleIconOptions = new e_2()
				.a(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								R.drawable.icon_icon_icon_default_square))
				.b(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								R.drawable.icon_icon_icon_default_square))
				.c(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								R.drawable.icon_icon_icon_default_square))
				.a(true).b(true).d(true)
				.a(new com.b.a.b.c.b(0)).a();
		placeholderOptions = new e_2()
				.a(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								2130837601))
				.b(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								2130837601))
				.c(TTApplication
						.getContext()
						.getResources()
						.getDrawable(
								2130837601))
				.a(true).b(true).d(true)
				.a(new com.b.a.b.c.b(0)).a();
	}

	/**
	 * Synchronized so that two threads making the first call still create only one instance.
	 */
	public synchronized static ImageLoader getInstance() {
		if (instance == null)
			instance = new ImageLoader();
		return instance;
	}

	public void displayImage(String url, ImageView imageView) {
		displayImageWithMode(url, imageView, true);
	}

	/**
	 * A null or empty url never reaches the loader. The square default drawable is set directly,
	 * even when is_square is false.
	 */
	public void displayImageWithMode(final String url, ImageView imageView,
			boolean is_square) {
		if (TextUtils.isEmpty(url)) {
			imageView.setImageResource(R.drawable.image_default_square);
		} else {
			// Square requests use defaultOptions (square drawable). All others use circleOptions
			// (circle drawable). Both pass the url through ImageUrlHelper.getImageUrl first.
			if (is_square)
				f_2.a().a(ImageUrlHelper.getImageUrl(url),
						imageView, defaultOptions);
			else
				f_2.a().a(ImageUrlHelper.getImageUrl(url),
						imageView, circleOptions);
		}

	}
}
