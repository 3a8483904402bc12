/*
 * Each test builds a Retrofit client whose OkHttp interceptor plays the server, subscribes once to
 * the token call, and checks the error that reaches the subscriber. api() does the wiring;
 * errorOf() subscribes and picks out the error. One test's interceptor answers 401 with a JSON
 * body and the other throws UnknownHostException, so no request leaves the JVM.
 */
package com.belredex.allysian.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * The login screen reads a failed grant's error body from the RetrofitException, and tells a
 * missing host by the exception's cause; the factory must hand every error over in that form.
 */
@RunWith(RobolectricTestRunner.class)
public class RxErrorHandlingCallAdapterFactoryTest {

    interface Api {
        @GET("oauth/token")
        Observable<Object> token();
    }

    static class ErrorBody {
        String error;
    }

    /**
     * The interceptor never calls chain.proceed, so nothing connects to backend.test. Retrofit
     * asks its call adapter factories in the order they were added, so the error-handling factory
     * gets the first chance at Observable<Object>.
     */
    private static Api api(okhttp3.Interceptor server) {
        // Wired as Dependencies wires the ServerAPI adapter.
        return new Retrofit.Builder()
                .baseUrl("http://backend.test/")
                .client(new OkHttpClient.Builder().addInterceptor(server).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    /**
     * RxJavaCallAdapterFactory.create() runs the call on the subscribing thread, so the error is
     * already recorded when subscribe returns. If no error came, get(0) throws and the test fails.
     */
    private static Throwable errorOf(Api api) {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        api.token().subscribe(subscriber);
        subscriber.assertNoValues();
        return subscriber.getOnErrorEvents().get(0);
    }

    @Test
    public void httpErrorKeepsResponseAndItsBody() throws IOException {
        Throwable error = errorOf(api(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized")
                .body(ResponseBody.create(MediaType.parse("application/json"), "{\"error\":\"wrong_password\"}"))
                .build()));

        // The cast fails with a ClassCastException if the raw error reaches the subscriber
        // unwrapped.
        RetrofitException exception = (RetrofitException) error;
        assertEquals(RetrofitException.Kind.HTTP, exception.getKind());
        assertEquals(401, exception.getResponse().raw().code());
        // Reads the body {"error":"wrong_password"} into ErrorBody's error field.
        assertEquals("wrong_password", exception.getErrorBodyAs(ErrorBody.class).error);
    }

    @Test
    public void unknownHostIsTheCauseOfANetworkError() {
        // OkHttp passes an IOException thrown by an interceptor on to the call as the request's
        // failure.
        Throwable error = errorOf(api(chain -> {
            throw new UnknownHostException("backend.test");
        }));

        assertEquals(RetrofitException.Kind.NETWORK, ((RetrofitException) error).getKind());
        assertTrue(error.getCause() instanceof UnknownHostException);
        // The exception keeps the cause's message, the host name given to UnknownHostException.
        assertEquals("backend.test", error.getMessage());
    }
}
