/*
 * Static UI helpers for an Android screen: reading the display size, scaling design dimensions to
 * the device, toggling visibility, launching activities, listing asset entries and showing toasts.
 * getHeight, getwidth and getheightandwidth cache the display size in static fields. setHeight,
 * setWidth and setSize read those cached values, so one of the getters must run first or every
 * scaled result is 0.
 */
package com.belnofen.icallscreen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;

public class Help {
    /**
     * Last screen height read, in pixels; 0 until getHeight or getheightandwidth runs.
     */
    public static int height;
    public static int width;
    private static final String tag = "Dev_Help";

    public static void setFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static int getHeight(Context context) {
        height = context.getResources().getDisplayMetrics().heightPixels;
        return height;
    }

    public static String getString(Context context, int i) {
        return context.getResources().getString(i);
    }

    public static void getheightandwidth(Context context) {
        getHeight(context);
        getwidth(context);
    }

    public static int getwidth(Context context) {
        width = context.getResources().getDisplayMetrics().widthPixels;
        return width;
    }

    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void nextstep(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // Clears the shared Constant.singleContact flag before every launch made through this
        // method.
        Constant.singleContact = false;
        // NEW_TASK lets this start an activity from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The cast needs the view's layout params to be RelativeLayout.LayoutParams, so the view must
     * sit in a RelativeLayout or a ClassCastException is thrown.
     */
    public static void setCenter(View view) {
        ((RelativeLayout.LayoutParams) view.getLayoutParams()).addRule(13);
    }

    /**
     * Scales against a 1920-pixel reference height with truncating integer division: with height
     * 2400, an input of 100 becomes 100*2400/1920 = 125.
     */
    public static int setHeight(int i) {
        return (i * height) / 1920;
    }

    /**
     * Returns the entry names under the asset path; any failure is logged and yields an empty
     * list.
     */
    public static ArrayList<String> setList(Context context, String str) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.clear();
        try {
            String[] list = context.getAssets().list(str);
            for (String str2 : list) {
                arrayList.add(str2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * With z true both sides scale by screen width, otherwise both scale by height, so the
     * requested aspect ratio is kept either way.
     */
    public static void setSize(View view, int i, int i2, boolean z) {
        if (z) {
            view.getLayoutParams().height = setWidth(i2);
            view.getLayoutParams().width = setWidth(i);
            return;
        }
        view.getLayoutParams().height = setHeight(i2);
        view.getLayoutParams().width = setHeight(i);
    }

    /**
     * Reference width is 1080: with width 720, an input of 300 becomes 300*720/1080 = 200.
     */
    public static int setWidth(int i) {
        return (i * width) / 1080;
    }

    public static void toast(Context context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
