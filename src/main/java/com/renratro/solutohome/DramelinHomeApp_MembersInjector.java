/*
 * Fills the thirteen dependency fields of an existing DramelinHomeApp from Provider objects. The
 * providers are supplied once, either to the constructor or to the static create method, which
 * simply forwards them. injectMembers then calls get on every provider in a fixed order and writes
 * each result straight into the instance. The static inject methods do the same for a single field
 * with a provider the caller passes in, without needing an injector object. The stored providers
 * are the only state, and they are never replaced after construction.
 */
package com.renratro.solutohome;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.bootstrap.EventBusListenersInitializer;
import com.renratro.solutohome.bootstrap.FeatureLifecycleTriggersInitializer;
import com.renratro.solutohome.bootstrap.LogInitializer;
import com.renratro.solutohome.configuration.refresh.ConfigurationRefresher;
import com.renratro.solutohome.content.ContentWebViewPackage;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.nativeModules.NativeModulesPackage;
import com.renratro.solutohome.screenshare.RNScreenShare.ScreenSharePackage;
import com.renratro.solutohome.util.BridgeServicesInitializer;
import com.renratro.solutohome.util.location.CountryCodeService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injectable fields of a DramelinHomeApp from one provider per field. The fields are
 * assigned directly, so they must stay non-private and visible within this package.
 */
public final class DramelinHomeApp_MembersInjector implements MembersInjector<DramelinHomeApp> {
  /**
   * Providers are held rather than values, so nothing is built when the injector is constructed.
   * Each value is obtained only when an inject method runs.
   */
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<BridgeServicesInitializer> bridgeServicesInitializerProvider;

  private final Provider<ContentWebViewPackage> contentWebViewPackageProvider;

  private final Provider<NativeModulesPackage> nativeModulesPackageProvider;

  private final Provider<ScreenSharePackage> screenSharePackageProvider;

  private final Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider;

  /**
   * This field is filled from its own provider, separately from the PublishSubjectAppEventBus
   * provider above. Whether the two fields end up referring to the same object depends on what
   * supplies the two providers, not on this class.
   */
  private final Provider<com.renratro.solutohome.eventBus.EventBus> eventBusProvider;

  private final Provider<FeatureLifecycleTriggersInitializer> featureLifecycleTriggersInitializerProvider;

  private final Provider<LogInitializer> logInitializerProvider;

  private final Provider<CountryCodeService> countryCodeServiceProvider;

  private final Provider<ConfigurationRefresher> mConfigurationRefresherProvider;

  private final Provider<EventBusListenersInitializer> eventBusListenersInitializerProvider;

  /**
   * The constructor and create take the providers by position, in the same order as these fields.
   * A new field therefore has to be added at matching positions in both signatures and in the
   * forwarding call inside create.
   */
  private final Provider<ConfigurationSet> mConfigurationSetProvider;

  /**
   * The constructor only stores the providers and makes no get call. A binding that fails to build
   * therefore still lets the injector be constructed, and the failure shows up later inside
   * injectMembers.
   */
  public DramelinHomeApp_MembersInjector(Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<BridgeServicesInitializer> bridgeServicesInitializerProvider,
      Provider<ContentWebViewPackage> contentWebViewPackageProvider,
      Provider<NativeModulesPackage> nativeModulesPackageProvider,
      Provider<ScreenSharePackage> screenSharePackageProvider,
      Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider,
      Provider<com.renratro.solutohome.eventBus.EventBus> eventBusProvider,
      Provider<FeatureLifecycleTriggersInitializer> featureLifecycleTriggersInitializerProvider,
      Provider<LogInitializer> logInitializerProvider,
      Provider<CountryCodeService> countryCodeServiceProvider,
      Provider<ConfigurationRefresher> mConfigurationRefresherProvider,
      Provider<EventBusListenersInitializer> eventBusListenersInitializerProvider,
      Provider<ConfigurationSet> mConfigurationSetProvider) {
    // These assert statements run only when Java assertions are enabled. Otherwise a null provider
    // is stored as is and throws a NullPointerException only at its get call in injectMembers.
    assert analyticsDispatcherProvider != null;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    assert bridgeServicesInitializerProvider != null;
    this.bridgeServicesInitializerProvider = bridgeServicesInitializerProvider;
    assert contentWebViewPackageProvider != null;
    this.contentWebViewPackageProvider = contentWebViewPackageProvider;
    assert nativeModulesPackageProvider != null;
    this.nativeModulesPackageProvider = nativeModulesPackageProvider;
    assert screenSharePackageProvider != null;
    this.screenSharePackageProvider = screenSharePackageProvider;
    assert publishSubjectAppEventBusProvider != null;
    this.publishSubjectAppEventBusProvider = publishSubjectAppEventBusProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert featureLifecycleTriggersInitializerProvider != null;
    this.featureLifecycleTriggersInitializerProvider = featureLifecycleTriggersInitializerProvider;
    assert logInitializerProvider != null;
    this.logInitializerProvider = logInitializerProvider;
    assert countryCodeServiceProvider != null;
    this.countryCodeServiceProvider = countryCodeServiceProvider;
    assert mConfigurationRefresherProvider != null;
    this.mConfigurationRefresherProvider = mConfigurationRefresherProvider;
    assert eventBusListenersInitializerProvider != null;
    this.eventBusListenersInitializerProvider = eventBusListenersInitializerProvider;
    assert mConfigurationSetProvider != null;
    this.mConfigurationSetProvider = mConfigurationSetProvider;
  }

  /**
   * Adds nothing to the constructor and returns the injector through its interface type, with all
   * thirteen providers passed on in unchanged order.
   */
  public static MembersInjector<DramelinHomeApp> create(
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<BridgeServicesInitializer> bridgeServicesInitializerProvider,
      Provider<ContentWebViewPackage> contentWebViewPackageProvider,
      Provider<NativeModulesPackage> nativeModulesPackageProvider,
      Provider<ScreenSharePackage> screenSharePackageProvider,
      Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider,
      Provider<com.renratro.solutohome.eventBus.EventBus> eventBusProvider,
      Provider<FeatureLifecycleTriggersInitializer> featureLifecycleTriggersInitializerProvider,
      Provider<LogInitializer> logInitializerProvider,
      Provider<CountryCodeService> countryCodeServiceProvider,
      Provider<ConfigurationRefresher> mConfigurationRefresherProvider,
      Provider<EventBusListenersInitializer> eventBusListenersInitializerProvider,
      Provider<ConfigurationSet> mConfigurationSetProvider) {
    return new DramelinHomeApp_MembersInjector(analyticsDispatcherProvider, bridgeServicesInitializerProvider, contentWebViewPackageProvider, nativeModulesPackageProvider, screenSharePackageProvider, publishSubjectAppEventBusProvider, eventBusProvider, featureLifecycleTriggersInitializerProvider, logInitializerProvider, countryCodeServiceProvider, mConfigurationRefresherProvider, eventBusListenersInitializerProvider, mConfigurationSetProvider);
  }

  @Override
  public void injectMembers(DramelinHomeApp instance) {
    // Rejects a null instance before any provider is touched, so no provider get call runs for a
    // null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned one after another in declaration order, and each get runs once per
    // injectMembers call. If one get throws, the fields before it keep their new values and the
    // rest keep whatever they held before.
    instance.analyticsDispatcher = analyticsDispatcherProvider.get();
    instance.bridgeServicesInitializer = bridgeServicesInitializerProvider.get();
    instance.contentWebViewPackage = contentWebViewPackageProvider.get();
    instance.nativeModulesPackage = nativeModulesPackageProvider.get();
    instance.screenSharePackage = screenSharePackageProvider.get();
    instance.publishSubjectAppEventBus = publishSubjectAppEventBusProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.featureLifecycleTriggersInitializer = featureLifecycleTriggersInitializerProvider.get();
    instance.logInitializer = logInitializerProvider.get();
    instance.countryCodeService = countryCodeServiceProvider.get();
    instance.mConfigurationRefresher = mConfigurationRefresherProvider.get();
    instance.eventBusListenersInitializer = eventBusListenersInitializerProvider.get();
    instance.mConfigurationSet = mConfigurationSetProvider.get();
  }

  /**
   * Sets only analyticsDispatcher by calling the given provider's get once, and each static inject
   * method below follows the same pattern for its own field. Unlike injectMembers there is no null
   * check. A null instance fails with a NullPointerException at the field write, after the
   * provider's get has already run.
   */
  public static void injectAnalyticsDispatcher(DramelinHomeApp instance,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    instance.analyticsDispatcher = analyticsDispatcherProvider.get();
  }

  public static void injectBridgeServicesInitializer(DramelinHomeApp instance,
      Provider<BridgeServicesInitializer> bridgeServicesInitializerProvider) {
    instance.bridgeServicesInitializer = bridgeServicesInitializerProvider.get();
  }

  public static void injectContentWebViewPackage(DramelinHomeApp instance,
      Provider<ContentWebViewPackage> contentWebViewPackageProvider) {
    instance.contentWebViewPackage = contentWebViewPackageProvider.get();
  }

  public static void injectNativeModulesPackage(DramelinHomeApp instance,
      Provider<NativeModulesPackage> nativeModulesPackageProvider) {
    instance.nativeModulesPackage = nativeModulesPackageProvider.get();
  }

  public static void injectScreenSharePackage(DramelinHomeApp instance,
      Provider<ScreenSharePackage> screenSharePackageProvider) {
    instance.screenSharePackage = screenSharePackageProvider.get();
  }

  public static void injectPublishSubjectAppEventBus(DramelinHomeApp instance,
      Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {
    instance.publishSubjectAppEventBus = publishSubjectAppEventBusProvider.get();
  }

  /**
   * Writes only eventBus and leaves publishSubjectAppEventBus as it was.
   */
  public static void injectEventBus(DramelinHomeApp instance,
      Provider<com.renratro.solutohome.eventBus.EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectFeatureLifecycleTriggersInitializer(DramelinHomeApp instance,
      Provider<FeatureLifecycleTriggersInitializer> featureLifecycleTriggersInitializerProvider) {
    instance.featureLifecycleTriggersInitializer = featureLifecycleTriggersInitializerProvider.get();
  }

  public static void injectLogInitializer(DramelinHomeApp instance,
      Provider<LogInitializer> logInitializerProvider) {
    instance.logInitializer = logInitializerProvider.get();
  }

  public static void injectCountryCodeService(DramelinHomeApp instance,
      Provider<CountryCodeService> countryCodeServiceProvider) {
    instance.countryCodeService = countryCodeServiceProvider.get();
  }

  /**
   * Calling this after injectMembers replaces the refresher already assigned with a new get result
   * from the provider passed in.
   */
  public static void injectMConfigurationRefresher(DramelinHomeApp instance,
      Provider<ConfigurationRefresher> mConfigurationRefresherProvider) {
    instance.mConfigurationRefresher = mConfigurationRefresherProvider.get();
  }

  public static void injectEventBusListenersInitializer(DramelinHomeApp instance,
      Provider<EventBusListenersInitializer> eventBusListenersInitializerProvider) {
    instance.eventBusListenersInitializer = eventBusListenersInitializerProvider.get();
  }

  public static void injectMConfigurationSet(DramelinHomeApp instance,
      Provider<ConfigurationSet> mConfigurationSetProvider) {
    instance.mConfigurationSet = mConfigurationSetProvider.get();
  }
}
