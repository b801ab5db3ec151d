/*
 * Builds the process-wide Retrofit used for every InstagramApi call and logs long bodies in
 * pieces. The constructor sets two-minute timeouts and two interceptors, storing Retrofit
 * statically only if none exists.
 */
package app.network;

import android.util.Log;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static Retrofit cachedRetrofit;
    /**
     * Set by the first constructor run; later constructions build a client that goes unused.
     */
    public static Retrofit retrofit;

    public static final RetrofitClient INSTANCE = new RetrofitClient();


    public RetrofitClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        builder.connectTimeout(2L, timeUnit);
        builder.callTimeout(2L, timeUnit);
        builder.readTimeout(2L, timeUnit);

        // Added first, JsonLoggingInterceptor wraps the body logger, so the HTTP log shows the raw
        // body before the JSON copy replaces it.
        builder.addInterceptor(new JsonLoggingInterceptor(this));
        builder.addInterceptor(loggingInterceptor);
        OkHttpClient okHttpClient = builder.build();
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://www.instagram.com/")
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
    }


    public InstagramApi getApi() {
        return retrofit.create(InstagramApi.class);
    }


    public final void logLongString(String str) {
        // Example: 9000 characters gives size 2 and pieces 0–4050, 4050–8100 and 8100–9000; an
        // empty string or an exact multiple such as 8100 also logs a trailing empty message.
        int size = str.length() / 4050;
        for (int chunk = 0; chunk <= size; chunk++) {
            int start = chunk * 4050;
            int next = chunk + 1;
            int end = next * 4050;
            if (end >= str.length()) {
                Log.d("Response::", str.substring(start));
            } else {
                Log.d("Response::", str.substring(start, end));
            }
        }
    }
}
