/*
 * Factory that chooses the AnalyticsWriter. get resolves the configuration set and both candidate
 * writers from their providers, then lets AnalyticsModule.provideAnalyticsWriter pick one by the
 * PersistAnalytics setting. create wraps the constructor, whose asserts check each argument for
 * null only when Java assertions are enabled.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.analytics.AnalyticsWriter;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.analytics.AnalyticsListenerApiWriter;
import com.renratro.solutohome.analytics.JobAnalyticsWriter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsWriterFactory
    implements Factory<AnalyticsWriter> {
  private final AnalyticsModule module;
  private final Provider<ConfigurationSet> configurationSetProvider;
  private final Provider<AnalyticsListenerApiWriter> analyticsListenerApiWriterProvider;
  private final Provider<JobAnalyticsWriter> jobAnalyticsWriterProvider;

  public AnalyticsModule_ProvideAnalyticsWriterFactory(
      AnalyticsModule module,
      Provider<ConfigurationSet> configurationSetProvider,
      Provider<AnalyticsListenerApiWriter> analyticsListenerApiWriterProvider,
      Provider<JobAnalyticsWriter> jobAnalyticsWriterProvider) {
    assert module != null;
    this.module = module;
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
    assert analyticsListenerApiWriterProvider != null;
    this.analyticsListenerApiWriterProvider = analyticsListenerApiWriterProvider;
    assert jobAnalyticsWriterProvider != null;
    this.jobAnalyticsWriterProvider = jobAnalyticsWriterProvider;
  }

  @Override
  public AnalyticsWriter get() {  
    // All three providers are called before the module decides, so both JobAnalyticsWriter and
    // AnalyticsListenerApiWriter are fetched on every get even though only one is returned. Any
    // side effects of obtaining the unused writer still happen. For example, with PersistAnalytics
    // unset the default is true, so the job writer is returned while the API writer was fetched
    // anyway.
    return Preconditions.checkNotNull(
        module.provideAnalyticsWriter(
            configurationSetProvider.get(),
            analyticsListenerApiWriterProvider.get(),
            jobAnalyticsWriterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsWriter> create(
      AnalyticsModule module,
      Provider<ConfigurationSet> configurationSetProvider,
      Provider<AnalyticsListenerApiWriter> analyticsListenerApiWriterProvider,
      Provider<JobAnalyticsWriter> jobAnalyticsWriterProvider) {
    return new AnalyticsModule_ProvideAnalyticsWriterFactory(
        module, configurationSetProvider, analyticsListenerApiWriterProvider, jobAnalyticsWriterProvider);
  }
}
