/*
 * Factory that produces the AgentLocale analytics filter. Each get pulls a LocaleSupportProxy from
 * its provider and passes it to AnalyticsModule.provideAgentLocaleFilter. The static create builds
 * the factory from the module and provider. The constructor's asserts check for null only when
 * Java assertions are enabled.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.analytics.AnalyticsContextFilter;
import com.renratro.solutohome.LocaleSupportProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAgentLocaleFilterFactory implements Factory<AnalyticsContextFilter> {
  private final AnalyticsModule module;
  private final Provider<LocaleSupportProxy> localeSupportProxyProvider;

  public AnalyticsModule_ProvideAgentLocaleFilterFactory(
      AnalyticsModule module, Provider<LocaleSupportProxy> localeSupportProxyProvider) {
    assert module != null;
    this.module = module;
    assert localeSupportProxyProvider != null;
    this.localeSupportProxyProvider = localeSupportProxyProvider;
  }

  @Override
  public AnalyticsContextFilter get() {  
    // A new filter is built on every get. If the module returns null, this throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideAgentLocaleFilter(localeSupportProxyProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsContextFilter> create(
      AnalyticsModule module, Provider<LocaleSupportProxy> localeSupportProxyProvider) {
    return new AnalyticsModule_ProvideAgentLocaleFilterFactory(module, localeSupportProxyProvider);
  }
}
