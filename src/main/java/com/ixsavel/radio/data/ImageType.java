/*
 * Package-private enum with two image kinds: NormalImage and PlayImage.
 */
package com.ixsavel.radio.data;

enum ImageType {
	NormalImage, PlayImage;
}
