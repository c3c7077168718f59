/*
 * Declares the Retrofit endpoints of the wallpaper backend. Three GETs return whole lists of
 * wallpapers, categories and app control rows. Three form-encoded POSTs take a field map and
 * return the server reply as a plain String. The paths are relative, so they resolve against the
 * base URL of whichever Retrofit instance creates this interface.
 */
package evletec.animal.wallpaper.Api;

import java.util.List;
import java.util.Map;

import evletec.animal.wallpaper.ModelData.AppControlData;
import evletec.animal.wallpaper.ModelData.ModelData_AnimalCategory;
import evletec.animal.wallpaper.ModelData.ModelData_AnimallWallpaper;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiInterface {

    @GET("wallpaper/moApi/get/getAnimalWallpaper.php")
    Call<List<ModelData_AnimallWallpaper>> getAnimalPhoto();

    @GET("wallpaper/moApi/get/getAnimalCategory.php")
    Call<List<ModelData_AnimalCategory>> getAnimalCategory();

    @GET("wallpaper/moApi/get/getAppcontrol.php")
    Call<List<AppControlData>> getAppCodeData();

    /**
     * Each key and value of the map is sent as a form field in the request body.
     */
    @FormUrlEncoded
    @POST("wallpaper/moApi/post/daily_visitAnimal.php")
    Call<String> visitedDaily_Animal(
            @FieldMap Map<String, String> params
    );

    /**
     * Each of these two sends the wallpaper's "id" as a form field; the server adds one to that
     * wallpaper's set_images or favorites.
     */
    @FormUrlEncoded
    @POST("wallpaper/moApi/post/wallpaperSetAnimal.php")
    Call<String> count_WallpaperSet(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("wallpaper/moApi/post/favoritesAnimal.php")
    Call<String> count_favorites(
            @FieldMap Map<String, String> params
    );
}
