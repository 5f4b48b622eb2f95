package com.belnofen.icallscreen.scoped;

import javax.inject.Provider;

/**
 * A {@link Provider} wrapper that invokes its delegate only once and caches the result.
 */
public final class ScopedProvider implements Provider {
  /**
   * Written once under the lock and then only read; volatile lets readers that skip the lock see
   * the finished result.
   */
  public volatile Provider delegate;
  public volatile Object value;

  public static final Object UNINITIALIZED = new Object();

  @SuppressWarnings("unchecked")
  @Override
  public Object get() {
    Object result = value;
    // Fast path: once a result is cached, calls return it without taking the lock.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Re-read under the lock, since another thread may have set the value after the first
        // check.
        result = value;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          // The delegate may re-enter get() on the same thread, since the lock is reentrant; a
          // different result from that call means a cycle.
          Object currentInstance = value;
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a "
                    + "circular dependency.");
          }
          value = result;
          // Null out the reference to the provider. We are never going to need it again, so we
          // can make it eligible for GC.
          delegate = null;
        }
      }
    }
    return result;
  }

  /**
   * Returns a caching {@link Provider} wrapper around a provider.
   *
   * <p>Guaranteed to return the same instance upon multiple invocations.
   *
   * @param delegate the object that will only be invoked once.
   * @return a provider that will return the same instance upon multiple invocations
   */
  @SuppressWarnings("unchecked")
  public static Provider ofProvider(Provider delegate) {
    // An existing ScopedProvider is returned as is, so the delegate is never wrapped in two
    // caches.
    if (delegate instanceof ScopedProvider) {
      return delegate;
    }
    ScopedProvider scopedProvider = new ScopedProvider();
    // Must start as UNINITIALIZED; get() treats any other value, null included, as the cached
    // result.
    scopedProvider.value = UNINITIALIZED;
    scopedProvider.delegate = delegate;
    return scopedProvider;
  }
}
