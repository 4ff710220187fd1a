/*
 * Builds ContentReactWebViewManager instances for Dagger. Each get() takes a WalkthroughProxy from
 * its provider and passes it to the constructor. It then runs the members injector on the new
 * object before returning it. create() wires the two collaborators into a factory.
 */
package com.renratro.solutohome.content;

import com.renratro.solutohome.content.walkthrough.WalkthroughProxy;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} implementation for {@link ContentReactWebViewManager}.
 */
public final class ContentReactWebViewManager_Factory implements Factory<ContentReactWebViewManager> {
  private final MembersInjector<ContentReactWebViewManager> contentReactWebViewManagerMembersInjector;

  private final Provider<WalkthroughProxy> walkthroughProxyProvider;

  public ContentReactWebViewManager_Factory(
      MembersInjector<ContentReactWebViewManager> contentReactWebViewManagerMembersInjector,
      Provider<WalkthroughProxy> walkthroughProxyProvider) {
    // Assert statements only run when assertions are enabled, so a null argument may get through
    // here and fail later inside get().
    assert contentReactWebViewManagerMembersInjector != null;
    this.contentReactWebViewManagerMembersInjector = contentReactWebViewManagerMembersInjector;
    assert walkthroughProxyProvider != null;
    this.walkthroughProxyProvider = walkthroughProxyProvider;
  }

  @Override
  public ContentReactWebViewManager get() {
    // Each call builds a fresh manager. Members injection runs after the constructor has finished,
    // so injected fields and methods are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        contentReactWebViewManagerMembersInjector,
        new ContentReactWebViewManager(walkthroughProxyProvider.get()));
  }

  public static Factory<ContentReactWebViewManager> create(
      MembersInjector<ContentReactWebViewManager> contentReactWebViewManagerMembersInjector,
      Provider<WalkthroughProxy> walkthroughProxyProvider) {
    return new ContentReactWebViewManager_Factory(
        contentReactWebViewManagerMembersInjector, walkthroughProxyProvider);
  }
}
