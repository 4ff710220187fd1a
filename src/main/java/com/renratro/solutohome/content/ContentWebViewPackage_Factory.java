/*
 * Builds ContentWebViewPackage instances for Dagger by handing the package whatever
 * ContentReactWebViewManager its provider yields.
 */
package com.renratro.solutohome.content;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} implementation for {@link ContentWebViewPackage}.
 */
public final class ContentWebViewPackage_Factory implements Factory<ContentWebViewPackage> {
  private final Provider<ContentReactWebViewManager> contentReactWebViewManagerProvider;

  public ContentWebViewPackage_Factory(
      Provider<ContentReactWebViewManager> contentReactWebViewManagerProvider) {
    assert contentReactWebViewManagerProvider != null;
    this.contentReactWebViewManagerProvider = contentReactWebViewManagerProvider;
  }

  @Override
  public ContentWebViewPackage get() {
    // A new package is built on every call, and the manager provider is asked again each time.
    return new ContentWebViewPackage(contentReactWebViewManagerProvider.get());
  }

  public static Factory<ContentWebViewPackage> create(
      Provider<ContentReactWebViewManager> contentReactWebViewManagerProvider) {
    return new ContentWebViewPackage_Factory(contentReactWebViewManagerProvider);
  }
}
