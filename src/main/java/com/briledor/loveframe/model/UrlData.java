/*
 * Plain holder whose two public fields default to null and false.
 */
package com.briledor.loveframe.model;

public class UrlData {
    public String url;
    public boolean isAds;
}
