package app.network;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Objects;

import l.a0;
import l.e0;
import l.f0;
import l.j0;
import l.k0;
import l.n0.h.g_2;
import l.x;
import l.y;

import org.json.JSONObject;

/**
 * Each 200 response body is parsed as JSON, logged in chunks, and returned inside a rebuilt
 * response that carries the re-serialized text.
 */
public final class JsonLoggingInterceptor implements a0 {
    public final RetrofitClient client;

    @Override // l.a0
    public final j0 a(a0.a chain) throws IOException {
        RetrofitClient retrofitClient = this.client;
        Objects.requireNonNull(retrofitClient);
        j0 response = null;
        try {
            f0 request = ((g_2) chain).f;
            response = ((g_2) chain).c(request);
            if (response.t == 200) {
                try {
                    // Reading the body consumes it, which is why a new body is built from the
                    // serialized string below.
                    JSONObject json = new JSONObject(response.w.string());
                    String body = json.toString();
                    retrofitClient.logLongString("" + body);
                    k0 newBody = k0.create(response.w.contentType(), body);
                    f0 sentRequest = response.q;
                    e0 protocol = response.r;
                    int code = response.t;
                    String message = response.s;
                    x handshake = response.u;
                    y.a headersBuilder = response.v.e();
                    j0 networkResponse = response.x;
                    j0 cacheResponse = response.y;
                    j0 priorResponse = response.z;
                    long sentAtMillis = response.A;
                    long receivedAtMillis = response.B;
                    l.n0.g.c_2 exchange = response.C;
                    // These checks repeat the response constructor's preconditions; any exception
                    // here is caught below and the original response object is returned.
                    if (!(code >= 0)) {
                        throw new IllegalStateException(("code < 0: " + code).toString());
                    } else if (sentRequest == null) {
                        throw new IllegalStateException("request == null".toString());
                    } else if (protocol == null) {
                        throw new IllegalStateException("protocol == null".toString());
                    } else if (message != null) {
                        y headers = headersBuilder.c();
                        return new j0(sentRequest, protocol, message, code, handshake, headers, newBody, networkResponse, cacheResponse, priorResponse, sentAtMillis, receivedAtMillis, exchange);
                    } else {
                        throw new IllegalStateException("message == null".toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
        }
        return response;
    }

    public JsonLoggingInterceptor(RetrofitClient retrofitClient) {
        this.client = retrofitClient;
    }
}
