/*
 * Fetches wallpapers, categories and app control settings from the server and keeps the results in
 * static fields that the rest of the app reads directly. Each call method hands a Retrofit enqueue
 * to a fresh single-thread executor. The enqueue returns at once, and the lists and ad ids change
 * later, when the response callback runs. A successful body replaces a display list's contents
 * with field-by-field copies, while a null body or a network failure leaves earlier data
 * untouched. callAppControl fills the ad unit ids that the ad classes prefer over their resource
 * ids, so ads loaded before it answers use the fallbacks.
 */
package evletec.animal.wallpaper.DataGet;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import evletec.animal.wallpaper.Api.ApiClient;
import evletec.animal.wallpaper.Api.ApiInterface;
import evletec.animal.wallpaper.ModelData.AppControlData;
import evletec.animal.wallpaper.ModelData.ModelData_AnimalCategory;
import evletec.animal.wallpaper.ModelData.ModelData_AnimallWallpaper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static holder for server data and ad ids shared across the app. Each call starts its own
 * single-thread executor and shuts it down once its task is handed over.
 */
public class DataGet {
    //animal photo list
    public static List<ModelData_AnimallWallpaper> list_animalPhoto = new ArrayList<>();
    //animal category list
    public static List<ModelData_AnimalCategory> list_animalCategory = new ArrayList<>();

    /**
     * Raw response lists, reassigned on every response. Each may be null after an unsuccessful
     * response, while the list_ fields above always stay non-null.
     */
    public static List<ModelData_AnimallWallpaper> animalBody = new ArrayList<>();
    public static List<ModelData_AnimalCategory> animalCateBody = new ArrayList<>();
    public static List<AppControlData> appControlBody = new ArrayList<>();
    /**
     * The app control row whose app value equals this name supplies the ad ids below.
     */
    public static String currnetAppName = "animal";
    public static String liverewardAd_id;
    public static String liveBanarAd_id;
    public static String liveNativeAd_id;
    public static String liveIntertititalAd_id;
    /**
     * Starts as "0" and keeps that value until a matching app control row arrives.
     */
    public static String liveAppId = "0";


    public static void callAnimalPhoto() {
        // One executor per call. Its task only builds the service and enqueues the request, so the
        // HTTP call itself proceeds inside Retrofit after the task ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiClient.getRetrofit()
                            .create(ApiInterface.class)
                            .getAnimalPhoto()
                            .enqueue(new Callback<List<ModelData_AnimallWallpaper>>() {
                                @Override
                                public void onResponse(Call<List<ModelData_AnimallWallpaper>> call, Response<List<ModelData_AnimallWallpaper>> response) {
                                    // Retrofit gives a null body for a non-2xx status, which is
                                    // why the null check guards the clear below.
                                    animalBody = response.body();

                                    if (animalBody != null) {
                                        // Cleared only here, after a body has arrived, so a failed
                                        // request never empties the list already shown. For
                                        // example, 20 cached items and a 500 response leave all 20
                                        // in place.
                                        list_animalPhoto.clear();
                                        for (int i = 0; i < animalBody.size(); i++) {
                                            String img_id = animalBody.get(i).getId();
                                            String img_date = animalBody.get(i).getDate();
                                            String img_cate = animalBody.get(i).getCategory();
                                            String img_url = animalBody.get(i).getImg_url();
                                            String img_download = animalBody.get(i).getDownloads();
                                            String img_fav = animalBody.get(i).getFavorites();
                                            String img_set = animalBody.get(i).getSet_images();

                                            // Each server item is copied into a new model, so
                                            // later reassignment of animalBody does not touch the
                                            // entries in list_animalPhoto.
                                            ModelData_AnimallWallpaper data = new ModelData_AnimallWallpaper();
                                            data.setId(img_id);
                                            data.setDate(img_date);
                                            data.setCategory(img_cate);
                                            data.setImg_url(img_url);
                                            data.setDownloads(img_download);
                                            data.setFavorites(img_fav);
                                            data.setSet_images(img_set);

                                            list_animalPhoto.add(data);
                                            //testing
                                            Log.e("list-", "onResponse: " + img_id + "-" + img_date + "-" + img_url + "-");
                                        }
                                        Log.e("list-", "onResponse: " + list_animalPhoto.size());
                                    }

                                }

                                @Override
                                public void onFailure
                                        (Call<List<ModelData_AnimallWallpaper>> call, Throwable t) {
                                    // Failures are only logged and nothing retries, so the lists
                                    // stay as they were until this method is called again.
                                    Log.e("fialmsg-", "onFailure: " + t.getMessage());
                                }
                            });

                } catch (Exception e) {
                    Log.e("TAG", "callAnimalPhoto: " + e.getMessage());
                }
            }
        });
        // shutdown lets the already submitted task run to completion and then stops the thread. It
        // does not cancel the request.
        executor.shutdown();
    }


    public static void callGetAnimalCategory() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiClient.getRetrofit()
                            .create(ApiInterface.class)
                            .getAnimalCategory()
                            .enqueue(new Callback<List<ModelData_AnimalCategory>>() {
                                @Override
                                public void onResponse
                                        (Call<List<ModelData_AnimalCategory>> call, Response<List<ModelData_AnimalCategory>> response) {
                                    // Same pattern as the wallpaper response: the raw body is
                                    // reassigned, and the category list is cleared only when a
                                    // body arrived.
                                    animalCateBody = response.body();
                                    if (animalCateBody != null) {
                                        list_animalCategory.clear();
                                        for (int i = 0; i < animalCateBody.size(); i++) {
                                            String animal_id = animalCateBody.get(i).getId();
                                            String animal_name = animalCateBody.get(i).getAnimal_name();
                                            String animal_image_url = animalCateBody.get(i).getImg_url();
                                            // Only the id, name and image URL are copied for each
                                            // category.
                                            ModelData_AnimalCategory data = new ModelData_AnimalCategory();

                                            data.setId(animal_id);
                                            data.setAnimal_name(animal_name);
                                            data.setImg_url(animal_image_url);
                                            list_animalCategory.add(data);
                                            Log.e("animalCategorySize-", "onResponse: " + animal_id + "-" + animal_name);
                                        }
                                        Log.e("animalCategorySize-", "onResponse: " + list_animalCategory.size());
                                    }
                                }

                                @Override
                                public void onFailure
                                        (Call<List<ModelData_AnimalCategory>> call, Throwable t) {
                                    Log.e("fialmsg-", "onFailure: " + t.getMessage());
                                }
                            });

                } catch (Exception e) {
                    Log.e("TAG", "callGetAnimalCategory: " + e.getMessage());
                }
            }
        });
        executor.shutdown();
    }


    //this method to get ads id

    public static void callAppControl() {

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiClient.getRetrofit()
                            .create(ApiInterface.class)
                            .getAppCodeData()
                            .enqueue(new Callback<List<AppControlData>>() {
                                @Override
                                public void onResponse(Call<List<AppControlData>> call, Response<List<AppControlData>> response) {
                                    appControlBody = response.body();
                                    if (appControlBody != null) {

                                        // Every row is scanned without stopping at a match, so if
                                        // several rows carry the app name "animal", the last one's
                                        // ids win.
                                        for (int i = 0; i < appControlBody.size(); i++) {
                                            String app = appControlBody.get(i).getApp();

                                            if (app.equals(currnetAppName)) {
                                                // Each id is trimmed so that stray spaces in the
                                                // stored values do not reach ad requests. If no row
                                                // matches, these ids keep their previous values,
                                                // which are null on first run.
                                                liveBanarAd_id = appControlBody.get(i).getBanar_id().trim();
                                                liveIntertititalAd_id = appControlBody.get(i).getIntertitial_id().trim();
                                                liverewardAd_id = appControlBody.get(i).getReward_id().trim();
                                                liveNativeAd_id = appControlBody.get(i).getNative_id().trim();
                                                liveAppId = appControlBody.get(i).getApp_id().trim();
                                                Log.e("adsId-", "onResponse: " + "\n" + liveBanarAd_id + "\n" + liveIntertititalAd_id + "\n" + liverewardAd_id + "\n" + liveNativeAd_id);
                                            }

                                        }
                                    }
                                }

                                @Override
                                public void onFailure
                                        (Call<List<AppControlData>> call, Throwable t) {
                                    Log.e("TAG", "onFailure: " + t.getMessage());
                                }
                            });
                } catch (Exception e) {
                    Log.e("TAG", "callAppControl: " + e.getMessage());
                }
            }
        });
        // As with the other calls, the ids are set only once onResponse has run, so ad loads must
        // come after it to use the server ids.
        executor.shutdown();

    }
}
