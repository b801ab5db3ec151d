/*
 * OkHttp interceptor that, for status 200 responses, parses the body as a JSON object, logs the
 * re-serialized text through RetrofitClient.logLongString, and returns a copy of the response
 * carrying that text as its body. Any failure while parsing or rebuilding is printed and the
 * unchanged response is returned, while a socket timeout is printed and rethrown. The
 * RetrofitClient is held only for its logging method.
 */
package app.network;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Objects;

import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class JsonLoggingInterceptor implements Interceptor {
    public final RetrofitClient client;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        RetrofitClient retrofitClient = this.client;
        Objects.requireNonNull(retrofitClient);
        Response response = null;
        try {
            Request request = chain.request();
            response = chain.proceed(request);
            // Other status codes, such as 404, skip all of this and the response is returned as
            // received.
            if (response.code() == 200) {
                try {
                    // A peeked copy is read, so the body stays readable if this fails; a new body
                    // is built from the serialized string below.
                    JSONObject json = new JSONObject(response.peekBody(Long.MAX_VALUE).string());
                    // If the body is not a JSON object, the constructor above throws and the catch
                    // below keeps the original response; the text logged and passed on is the
                    // compact re-serialization, not the raw bytes.
                    String body = json.toString();
                    retrofitClient.logLongString(body);
                    // The new body keeps the original content type.
                    ResponseBody newBody = ResponseBody.create(response.body().contentType(), body);
                    Request sentRequest = response.request();
                    Protocol protocol = response.protocol();
                    int code = response.code();
                    String message = response.message();
                    Handshake handshake = response.handshake();
                    // Every remaining response field is read so the rebuilt response matches the
                    // original in all but its body.
                    Headers.Builder headersBuilder = response.headers().newBuilder();
                    Response networkResponse = response.networkResponse();
                    Response cacheResponse = response.cacheResponse();
                    Response priorResponse = response.priorResponse();
                    long sentAtMillis = response.sentRequestAtMillis();
                    long receivedAtMillis = response.receivedResponseAtMillis();
                    // These checks repeat the response builder's preconditions; any exception
                    // here is caught below and the original response object is returned.
                    if (!(code >= 0)) {
                        throw new IllegalStateException("code < 0: " + code);
                    } else if (sentRequest == null) {
                        throw new IllegalStateException("request == null");
                    } else if (protocol == null) {
                        throw new IllegalStateException("protocol == null");
                    } else if (message != null) {
                        Headers headers = headersBuilder.build();
                        return new Response.Builder().request(sentRequest).protocol(protocol).message(message).code(code).handshake(handshake).headers(headers).body(newBody)
                                .networkResponse(networkResponse).cacheResponse(cacheResponse).priorResponse(priorResponse).sentRequestAtMillis(sentAtMillis).receivedResponseAtMillis(receivedAtMillis).build();
                    } else {
                        throw new IllegalStateException("message == null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            throw e;
        }
        // Reached for non-200 codes and for failed rewrites.
        return response;
    }

    public JsonLoggingInterceptor(RetrofitClient retrofitClient) {
        this.client = retrofitClient;
    }
}
