package app.network;

import app.model.MediaResponse;
import app.model.SettingsItem;

import e.h.e.r;

import h.a.l_2;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface InstagramApi {

    @GET
    l_2<r> getWithHeaders(@Url String url, @Header("Cookie") String sessionId, @Header("User-Agent") String userAgent);

    @GET
    Call<r> getCall(@Url String url);

    @FormUrlEncoded
    @POST
    l_2<SettingsItem> postForm(@Url String url, @Field("id") String id);

    /**
     * The page address goes in the url query parameter, not in the request path.
     */
    @GET
    l_2<MediaResponse> getByUrl(@Url String url, @Query("url") String instaUrl);
}
