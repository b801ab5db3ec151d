/*
 * Declares two Retrofit GET calls to any full URL, one sending a fixed version header, the other
 * an Authorization header; response bodies stay untyped.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface VideoApi {

    @Headers("x-app-version:10003")
    @GET
    Call<Object> getWithVersionHeader(@Url String url);

    @GET
    Call<Object> getWithAuth(@Url String url, @Header("Authorization") String authorization);

}
