/*
 * Supplies the list of notification badge calculators to dependency injection. On each get() it
 * asks the three providers for the async chat, chat and conversation calculators, in that order,
 * and passes them to NotificationsModule.provideNotificationBadgeCalculators. A null result throws
 * a NullPointerException with the given message. The static create method and the constructor do
 * the same thing; create only returns the result typed as Factory.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.solutohome.gcm.badgeCalculators.AsyncChatNotificationBadgeCalculator;
import com.renratro.solutohome.gcm.badgeCalculators.ChatNotificationBadgeCalculator;
import com.renratro.solutohome.gcm.badgeCalculators.ConversationNotificationBadgeCalculator;
import com.renratro.solutohome.gcm.badgeCalculators.NotificationBadgeCalculator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class NotificationsModule_ProvideNotificationBadgeCalculatorsFactory implements Factory<List<NotificationBadgeCalculator>> {
  private final NotificationsModule module;
  private final Provider<AsyncChatNotificationBadgeCalculator> asyncChatNotificationBadgeCalculatorProvider;
  private final Provider<ChatNotificationBadgeCalculator> chatNotificationBadgeCalculatorProvider;
  private final Provider<ConversationNotificationBadgeCalculator> conversationNotificationBadgeCalculatorProvider;

  public NotificationsModule_ProvideNotificationBadgeCalculatorsFactory(NotificationsModule module, Provider<AsyncChatNotificationBadgeCalculator> asyncChatNotificationBadgeCalculatorProvider, Provider<ChatNotificationBadgeCalculator> chatNotificationBadgeCalculatorProvider, Provider<ConversationNotificationBadgeCalculator> conversationNotificationBadgeCalculatorProvider) {  
    // Each assert runs only when assertions are enabled; with them off, a null provider is stored
    // and the failure shows up as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert asyncChatNotificationBadgeCalculatorProvider != null;
    this.asyncChatNotificationBadgeCalculatorProvider = asyncChatNotificationBadgeCalculatorProvider;
    assert chatNotificationBadgeCalculatorProvider != null;
    this.chatNotificationBadgeCalculatorProvider = chatNotificationBadgeCalculatorProvider;
    assert conversationNotificationBadgeCalculatorProvider != null;
    this.conversationNotificationBadgeCalculatorProvider = conversationNotificationBadgeCalculatorProvider;
  }

  @Override
  public List<NotificationBadgeCalculator> get() {  
    // Nothing is cached: every call fetches the three calculators again and builds a new
    // fixed-size list, so whether the calculators themselves are shared depends on how their
    // providers are scoped. The list always has exactly three elements, in the order given here.
    return Preconditions.checkNotNull(
        module.provideNotificationBadgeCalculators(asyncChatNotificationBadgeCalculatorProvider.get(), chatNotificationBadgeCalculatorProvider.get(), conversationNotificationBadgeCalculatorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<NotificationBadgeCalculator>> create(NotificationsModule module, Provider<AsyncChatNotificationBadgeCalculator> asyncChatNotificationBadgeCalculatorProvider, Provider<ChatNotificationBadgeCalculator> chatNotificationBadgeCalculatorProvider, Provider<ConversationNotificationBadgeCalculator> conversationNotificationBadgeCalculatorProvider) {  
    return new NotificationsModule_ProvideNotificationBadgeCalculatorsFactory(module, asyncChatNotificationBadgeCalculatorProvider, chatNotificationBadgeCalculatorProvider, conversationNotificationBadgeCalculatorProvider);
  }
}
