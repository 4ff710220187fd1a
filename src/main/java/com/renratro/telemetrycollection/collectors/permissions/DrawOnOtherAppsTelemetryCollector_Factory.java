/*
 * Supplies DrawOnOtherAppsTelemetryCollector instances through Dagger's Factory interface. On each
 * get() it fetches a Context and an AnalyticsDispatcher from their providers and passes them to a
 * new collector.
 */
package com.renratro.telemetrycollection.collectors.permissions;

import android.content.Context;

import com.renratro.analytics.AnalyticsDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawOnOtherAppsTelemetryCollector_Factory implements Factory<DrawOnOtherAppsTelemetryCollector> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public DrawOnOtherAppsTelemetryCollector_Factory(Provider<Context> contextProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    // These assertions guard both providers only when assertions are enabled at runtime; otherwise
    // a null provider fails at the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsDispatcherProvider != null;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public DrawOnOtherAppsTelemetryCollector get() {
    // Argument order must match the collector constructor: context first, then dispatcher.
    return new DrawOnOtherAppsTelemetryCollector(contextProvider.get(), analyticsDispatcherProvider.get());
  }

  public static Factory<DrawOnOtherAppsTelemetryCollector> create(Provider<Context> contextProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new DrawOnOtherAppsTelemetryCollector_Factory(contextProvider, analyticsDispatcherProvider);
  }
}
