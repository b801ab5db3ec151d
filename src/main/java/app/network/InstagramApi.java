/*
 * Retrofit service interface; every method takes its address through @Url, which replaces the base
 * URL when it is absolute.
 */
package app.network;

import app.model.MediaResponse;
import app.model.TweetMediaResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface InstagramApi {

    /**
     * Cookie and User-Agent headers both come from the caller; the JSON reply arrives as an RxJava
     * Observable.
     */
    @GET
    Observable<JsonObject> getWithHeaders(@Url String url, @Header("Cookie") String sessionId, @Header("User-Agent") String userAgent);

    /**
     * Returns an unstarted Call that the caller must execute or enqueue.
     */
    @GET
    Call<JsonObject> getCall(@Url String url);

    /**
     * Posts a single form field named id.
     */
    @FormUrlEncoded
    @POST
    Observable<TweetMediaResponse> postForm(@Url String url, @Field("id") String id);

    /**
     * The target link travels as the url query parameter.
     */
    @GET
    Observable<MediaResponse> getByUrl(@Url String url, @Query("url") String instaUrl);
}
