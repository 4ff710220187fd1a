/*
 * Dagger factory for EventAuditLog: get asks the provider for a Ticker on every call and builds a
 * new log around it, so each returned log starts with no recorded events.
 */
package com.renratro.solutohome.stateContext;

import com.renratro.solutohome.util.GuavaPort.Ticker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventAuditLog_Factory implements Factory<EventAuditLog> {
  private final Provider<Ticker> tickerProvider;

  public EventAuditLog_Factory(Provider<Ticker> tickerProvider) {  
    assert tickerProvider != null;
    this.tickerProvider = tickerProvider;
  }

  @Override
  public EventAuditLog get() {  
    return new EventAuditLog(tickerProvider.get());
  }

  public static Factory<EventAuditLog> create(Provider<Ticker> tickerProvider) {  
    return new EventAuditLog_Factory(tickerProvider);
  }
}
