package com.belnofen.icallscreen.interfaces;

import com.belnofen.icallscreen.model.CategoryModel;
import com.belnofen.icallscreen.model.background.Background;
import com.belnofen.icallscreen.model.call_button.CallButtonEntity;
import com.belnofen.icallscreen.model.ringtone.RingtoneModel;
import com.belnofen.icallscreen.model.themes.Themes;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Endpoints of the themes server at Utils.BaseURL. Each answers a JSON object whose "data" array
 * holds the items of one list.
 */
public interface ApiInterface {

    /** Online call-screen themes. */
    @GET("themes")
    Call<Themes> getThemes();

    /** Call-screen backgrounds. */
    @GET("background")
    Call<Background> getBackground();

    /** Keypad wallpapers; same shape as the backgrounds. */
    @GET("keypad_wallpaper")
    Call<Background> getkeypad_wallpaper();

    /** Call answer/decline button sets. */
    @GET("call_button")
    Call<CallButtonEntity> getcall_button();

    /** Button background categories shown by ButtonBGActivity. */
    @GET("testing")
    Call<CategoryModel> geTesting();

    /** Online ringtones. */
    @GET("ringtone")
    Call<RingtoneModel> getRingtone();
}
