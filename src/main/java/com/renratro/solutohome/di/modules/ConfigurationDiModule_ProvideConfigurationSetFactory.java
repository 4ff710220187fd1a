/*
 * Adapts ConfigurationDiModule.provideConfigurationSet to Dagger's Factory interface: each get()
 * resolves the ConfigurationGetter and has the module wrap it in a new DefaultConfigurationSet.
 * The expiration-checker and country-code-service factories in this package take a Provider of
 * ConfigurationSet and so depend on a binding of this type.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.configuration.getter.ConfigurationGetter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationDiModule_ProvideConfigurationSetFactory implements Factory<ConfigurationSet> {
  private final ConfigurationDiModule module;

  private final Provider<ConfigurationGetter> configurationGetterProvider;

  public ConfigurationDiModule_ProvideConfigurationSetFactory(ConfigurationDiModule module,
      Provider<ConfigurationGetter> configurationGetterProvider) {
    assert module != null;
    this.module = module;
    assert configurationGetterProvider != null;
    this.configurationGetterProvider = configurationGetterProvider;
  }

  @Override
  public ConfigurationSet get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideConfigurationSet(configurationGetterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigurationSet> create(ConfigurationDiModule module, Provider<ConfigurationGetter> configurationGetterProvider) {
    return new ConfigurationDiModule_ProvideConfigurationSetFactory(module, configurationGetterProvider);
  }
}
