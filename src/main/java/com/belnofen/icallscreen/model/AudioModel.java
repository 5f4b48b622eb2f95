/*
 * Plain holder for one audio item's title, duration, extension and content Uri.
 */
package com.belnofen.icallscreen.model;

import android.net.Uri;

public class AudioModel {
    public String audioTitle;
    public String duration;
    public String extension;
    public Uri uri;
}
