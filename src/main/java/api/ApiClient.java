package api;

import android.os.Handler;
import android.os.Looper;

import cute.sweet.wallpapers.DpsApp;
import cute.sweet.wallpapers.network.ApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend's API, built on first use from DpsApp.baseUrl.
 */
public final class ApiClient {
    /**
     * Built when ApiClient is first loaded, so DpsApp.baseUrl must be set before then; a later
     * change to it is not seen.
     */
    public static final ApiService apiService = new Retrofit.Builder()
            .baseUrl(DpsApp.baseUrl)
            // Answers are handled on the main thread, as the screens update their views.
            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService.class);

    private ApiClient() {
    }
}
