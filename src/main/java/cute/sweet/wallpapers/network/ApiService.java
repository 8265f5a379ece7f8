/*
 * Declares the Retrofit endpoints: one fetches a fixed JSON list of apps, the other a list of
 * items from a relative path the caller supplies.
 */
package cute.sweet.wallpapers.network;

import cute.sweet.wallpapers.responses.AppItem;
import cute.sweet.wallpapers.responses.DpItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiService {

    @GET("more_apps.json")
    Call<List<AppItem>> getAppItems();

    @GET("{path}")
    Call<List<DpItem>> getDpItems(@Path("path") String path);
}
