package com.ixsavel.radio.core;

/**
 * Package-private, so only classes in com.ixsavel.radio.core can reference these constants.
 */
enum BuildFlavor {
	PF_DEV,
	PF_TEST,
	PF_W_TEST,
	PF_RELEASE
}
