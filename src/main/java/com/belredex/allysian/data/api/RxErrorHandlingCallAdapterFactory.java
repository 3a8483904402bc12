/*
 * Wraps RxJava 1's stock Retrofit call adapter so that an Observable returned by a ServerAPI
 * method fails only with RetrofitException. Retrofit calls get() once per interface method, the
 * stock factory decides whether that return type is handled, and the wrapper maps errors at
 * adapt() time, keeping the Retrofit instance so a RetrofitException can later convert its error
 * body.
 */
package com.belredex.allysian.data.api;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Observable;

/**
 * Adapts ServerAPI methods as RxJava's adapter does and turns each error into a
 * RetrofitException. Returns no adapter for non-Rx types (refreshToken's Call).
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    /**
     * Stock factory that does all the real adapting; this class only decorates the adapters it
     * hands out.
     */
    private final RxJavaCallAdapterFactory original;

    private RxErrorHandlingCallAdapterFactory() {
        original = RxJavaCallAdapterFactory.create();
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?, ?> wrapped = original.get(returnType, annotations, retrofit);
        // A null from the stock factory is passed on, so Retrofit falls back to its other
        // adapters; that is how a Call return type gets served.
        return wrapped == null ? null : new RxCallAdapterWrapper<>(retrofit, wrapped);
    }

    private static class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final Retrofit retrofit;
        private final CallAdapter<R, ?> wrapped;

        @SuppressWarnings("unchecked")
        RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<?, ?> wrapped) {
            this.retrofit = retrofit;
            // The unchecked cast binds the wildcard adapter to R so adapt can pass it a Call<R>;
            // responseType comes from that same adapter.
            this.wrapped = (CallAdapter<R, ?>) wrapped;
        }

        @Override
        public Type responseType() {
            // Delegated so Retrofit picks the body converter for exactly the type the stock
            // adapter expects.
            return wrapped.responseType();
        }

        @Override
        public Object adapt(Call<R> call) {
            Object adapted = wrapped.adapt(call);
            // Only Observable results are mapped; a Single or Completable from the stock adapter
            // is returned with its errors unchanged.
            if (adapted instanceof Observable) {
                return ((Observable<?>) adapted).onErrorResumeNext(
                        throwable -> Observable.error(asRetrofitException(throwable)));
            }
            return adapted;
        }

        private RetrofitException asRetrofitException(Throwable throwable) {
            // An error that is already a RetrofitException passes through as is, so it is never
            // wrapped twice.
            if (throwable instanceof RetrofitException) {
                return (RetrofitException) throwable;
            }
            if (throwable instanceof HttpException) {
                Response<?> response = ((HttpException) throwable).response();
                // The URL comes from the request that produced this response, so after a redirect
                // it is the final URL, not the first one.
                return RetrofitException.httpError(response.raw().request().url().toString(), response, retrofit);
            }
            // IOException covers failed connections and timeouts; anything else, including
            // converter failures thrown as runtime exceptions, becomes UNEXPECTED.
            if (throwable instanceof IOException) {
                return RetrofitException.networkError((IOException) throwable);
            }
            return RetrofitException.unexpectedError(throwable);
        }
    }
}
