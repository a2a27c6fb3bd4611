package com.ixsavel.radio.bean;

/**
 * An ad point of a program (ad_area); the app shows no ads, so nothing of it is read.
 */
public class AdvertPointInfo {
}
