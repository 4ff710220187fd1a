/*
 * Dagger factory for ConversationNotificationPresenter. Each get() call builds a new presenter
 * from the current values of the context and image-retriever providers, in the constructor's
 * parameter order. create wraps the constructor.
 */
package com.renratro.solutohome.conversation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationNotificationPresenter_Factory
    implements Factory<ConversationNotificationPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ExpandedImageRetriever> retrieverProvider;

  public ConversationNotificationPresenter_Factory(
      Provider<Context> contextProvider, Provider<ExpandedImageRetriever> retrieverProvider) {
    // These asserts run only with Java assertions enabled; without them, null providers are kept
    // and fail at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert retrieverProvider != null;
    this.retrieverProvider = retrieverProvider;
  }

  @Override
  public ConversationNotificationPresenter get() {
    return new ConversationNotificationPresenter(contextProvider.get(), retrieverProvider.get());
  }

  public static Factory<ConversationNotificationPresenter> create(
      Provider<Context> contextProvider, Provider<ExpandedImageRetriever> retrieverProvider) {
    return new ConversationNotificationPresenter_Factory(contextProvider, retrieverProvider);
  }
}
