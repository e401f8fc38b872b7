/*
 * Supplies OkHttpClient instances for injection. On each get it pulls a Context and then an
 * AuthInterceptor from their providers, in that order, and passes both to NetworkModule's
 * provideOkHttpClient. The static create and provideOkHttpClient methods let callers build the
 * factory, or run the provision directly with their own arguments.
 */
package com.zenderel.scanner.di;

import android.content.Context;

import com.zenderel.scanner.data.api.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(Provider<Context> contextProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are queried on every get, so this factory adds no caching of its own.
    return provideOkHttpClient(contextProvider.get(), authInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(Provider<Context> contextProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(contextProvider, authInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(Context context, AuthInterceptor authInterceptor) {
    // checkNotNullFromProvides turns a null client from the module into an immediate exception, so
    // a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(context, authInterceptor));
  }
}
