/*
 * Appends a fixed size suffix to a cover's base url.
 */
package com.ixsavel.radio.data;

/**
 * Cover urls come as a base; the image of a kind is the base with that kind's size.
 */
public class ImageUrlHelper {
	public static String getImageUrl(String baseUrl) {
		return getImageUrl(baseUrl, ImageType.NormalImage);
	}

	static String getImageUrl(String baseUrl, ImageType type) {
		// PlayImage gets the 640 size and every other type the 200 one, so base "c" gives
		// "c_200x200.jpg".
		return baseUrl + (type == ImageType.PlayImage ? "_640x640.jpg" : "_200x200.jpg");
	}
}
