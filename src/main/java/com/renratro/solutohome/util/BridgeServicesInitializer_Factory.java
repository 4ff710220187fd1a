/*
 * Builds a BridgeServicesInitializer by pulling one instance from each of thirty-one injected
 * providers and passing them, in a fixed order, to its constructor. The providers are stored at
 * construction and not asked for anything then, so every dependency is resolved only when get()
 * runs. The static create method builds the same factory and returns it typed as the Factory
 * interface. The class keeps no state beyond the provider references and caches nothing. Whether
 * the injected objects are shared or fresh on each get() is decided by the providers themselves,
 * not here.
 */
package com.renratro.solutohome.util;

import com.renratro.solutohome.ApplicationInfoProxy;
import com.renratro.solutohome.CarrierAppNameProxy;
import com.renratro.solutohome.EventBus;
import com.renratro.solutohome.FormFactorProxy;
import com.renratro.solutohome.HybridLogger;
import com.renratro.solutohome.LocaleSupportProxy;
import com.renratro.solutohome.OnboardingProxy;
import com.renratro.solutohome.TestingOptionsProxy;
import com.renratro.solutohome.ToastProxy;
import com.renratro.solutohome.analytics.AnalyticsProxy;
import com.renratro.solutohome.authentication.AuthenticationProxy;
import com.renratro.solutohome.car.CarProxy;
import com.renratro.solutohome.configuration.ConfigurationProxy;
import com.renratro.solutohome.contactSupport.call.VoipProxy;
import com.renratro.solutohome.contactSupport.views.CallProxy;
import com.renratro.solutohome.contactSupport.views.CarrierAppLauncher;
import com.renratro.solutohome.deviceGroup.PairDevicesProxy;
import com.renratro.solutohome.network.NetworkConnectivityProxy;
import com.renratro.solutohome.permissions.AppPermissionsProxy;
import com.renratro.solutohome.referral.BranchDeepLinkService;
import com.renratro.solutohome.retail.RetailDeviceRegistrator;
import com.renratro.solutohome.retail.RetailTokenGenerator;
import com.renratro.solutohome.retail.SolutionHubRegistrationProxy;
import com.renratro.solutohome.retail.SolutionHubUrlRetrieverWrapper;
import com.renratro.solutohome.storage.AppStorageProxy;
import com.renratro.solutohome.timeline.LaunchInfoListener;
import com.renratro.solutohome.webViewBridge.ReactNativeWebViewNavigationProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory extends javax.inject.Provider, so callers and other factories can hold this object as a
 * Provider of BridgeServicesInitializer and call get() on it. Each get() call constructs a new
 * BridgeServicesInitializer.
 */
public final class BridgeServicesInitializer_Factory implements Factory<BridgeServicesInitializer>
{
	/**
	 * Each field holds the source of one constructor argument, never the dependency itself.
	 * Calling get() on a field may return a shared or a fresh object, depending on how that
	 * provider was built.
	 */
	private final Provider<OnboardingProxy> onboardingProxyProvider;
	private final Provider<ConfigurationProxy> configurationProxyProvider;
	private final Provider<LocaleSupportProxy> localeSupportProxyProvider;
	private final Provider<FormFactorProxy> formFactorProxyProvider;
	private final Provider<CarrierAppNameProxy> carrierAppNameProxyProvider;
	private final Provider<BranchDeepLinkService> branchDeepLinkServiceProvider;
	private final Provider<AnalyticsProxy> analyticsProxyProvider;
	private final Provider<HybridLogger> hybridLoggerProvider;
	private final Provider<AppStorageProxy> appStorageProxyProvider;
	/**
	 * DeviceInfoProxy, UiEventsProxy, BackButtonProxy and ReactNativeCurrentSceneNameProxy are not
	 * imported, so Java resolves them within this file's own package.
	 */
	private final Provider<DeviceInfoProxy> deviceInfoProxyProvider;
	private final Provider<ApplicationInfoProxy> applicationInfoProxyProvider;
	private final Provider<ToastProxy> toastProxyProvider;
	private final Provider<CarProxy> carProxyProvider;
	private final Provider<UiEventsProxy> uiEventsProxyProvider;
	private final Provider<BackButtonProxy> backButtonProxyProvider;
	private final Provider<CarrierAppLauncher> carrierAppLauncherProvider;
	private final Provider<VoipProxy> voipProxyProvider;
	private final Provider<NetworkConnectivityProxy> networkConnectivityProxyProvider;
	private final Provider<RetailDeviceRegistrator> retailDeviceRegistratorProvider;
	private final Provider<SolutionHubRegistrationProxy> solutionHubRegistrationProxyProvider;
	private final Provider<AppPermissionsProxy> appPermissionsProxyProvider;
	private final Provider<PairDevicesProxy> pairDevicesProxyProvider;
	private final Provider<TestingOptionsProxy> testingOptionsProxyProvider;
	private final Provider<RetailTokenGenerator> retailTokenGeneratorProvider;
	private final Provider<SolutionHubUrlRetrieverWrapper> solutionHubUrlRetrieverWrapperProvider;
	private final Provider<ReactNativeWebViewNavigationProxy> reactNativeWebViewNavigationProxyProvider;
	private final Provider<LaunchInfoListener> launchInfoListenerProvider;
	private final Provider<CallProxy> callProxyProvider;
	private final Provider<EventBus> eventBusProvider;
	private final Provider<AuthenticationProxy> authenticationProxyProvider;
	private final Provider<ReactNativeCurrentSceneNameProxy> reactNativeCurrentSceneNameProxyProvider;

	/**
	 * Takes the providers in exactly the order the generated instance constructor expects, and
	 * create() forwards them in that same order. If a parameter is added, removed or moved, the
	 * constructor, the fields, get() and create() must all change together.
	 */
	public BridgeServicesInitializer_Factory(Provider<OnboardingProxy> onboardingProxyProvider, Provider<ConfigurationProxy> configurationProxyProvider, Provider<LocaleSupportProxy> localeSupportProxyProvider, Provider<FormFactorProxy> formFactorProxyProvider, Provider<CarrierAppNameProxy> carrierAppNameProxyProvider, Provider<BranchDeepLinkService> branchDeepLinkServiceProvider, Provider<AnalyticsProxy> analyticsProxyProvider, Provider<HybridLogger> hybridLoggerProvider, Provider<AppStorageProxy> appStorageProxyProvider, Provider<DeviceInfoProxy> deviceInfoProxyProvider, Provider<ApplicationInfoProxy> applicationInfoProxyProvider, Provider<ToastProxy> toastProxyProvider, Provider<CarProxy> carProxyProvider, Provider<UiEventsProxy> uiEventsProxyProvider, Provider<BackButtonProxy> backButtonProxyProvider, Provider<CarrierAppLauncher> carrierAppLauncherProvider, Provider<VoipProxy> voipProxyProvider, Provider<NetworkConnectivityProxy> networkConnectivityProxyProvider, Provider<RetailDeviceRegistrator> retailDeviceRegistratorProvider, Provider<SolutionHubRegistrationProxy> solutionHubRegistrationProxyProvider, Provider<AppPermissionsProxy> appPermissionsProxyProvider, Provider<PairDevicesProxy> pairDevicesProxyProvider, Provider<TestingOptionsProxy> testingOptionsProxyProvider, Provider<RetailTokenGenerator> retailTokenGeneratorProvider, Provider<SolutionHubUrlRetrieverWrapper> solutionHubUrlRetrieverWrapperProvider, Provider<ReactNativeWebViewNavigationProxy> reactNativeWebViewNavigationProxyProvider, Provider<LaunchInfoListener> launchInfoListenerProvider, Provider<CallProxy> callProxyProvider, Provider<EventBus> eventBusProvider, Provider<AuthenticationProxy> authenticationProxyProvider, Provider<ReactNativeCurrentSceneNameProxy> reactNativeCurrentSceneNameProxyProvider) {
		// Java only checks assert statements when assertions are enabled, for example with -ea.
		// With assertions off, a null provider is stored silently and the NullPointerException
		// only appears later, at the first get() call.
		assert onboardingProxyProvider != null;
		this.onboardingProxyProvider = onboardingProxyProvider;
		assert configurationProxyProvider != null;
		this.configurationProxyProvider = configurationProxyProvider;
		assert localeSupportProxyProvider != null;
		this.localeSupportProxyProvider = localeSupportProxyProvider;
		assert formFactorProxyProvider != null;
		this.formFactorProxyProvider = formFactorProxyProvider;
		assert carrierAppNameProxyProvider != null;
		this.carrierAppNameProxyProvider = carrierAppNameProxyProvider;
		assert branchDeepLinkServiceProvider != null;
		this.branchDeepLinkServiceProvider = branchDeepLinkServiceProvider;
		assert analyticsProxyProvider != null;
		this.analyticsProxyProvider = analyticsProxyProvider;
		assert hybridLoggerProvider != null;
		this.hybridLoggerProvider = hybridLoggerProvider;
		assert appStorageProxyProvider != null;
		this.appStorageProxyProvider = appStorageProxyProvider;
		assert deviceInfoProxyProvider != null;
		this.deviceInfoProxyProvider = deviceInfoProxyProvider;
		assert applicationInfoProxyProvider != null;
		this.applicationInfoProxyProvider = applicationInfoProxyProvider;
		assert toastProxyProvider != null;
		this.toastProxyProvider = toastProxyProvider;
		assert carProxyProvider != null;
		this.carProxyProvider = carProxyProvider;
		assert uiEventsProxyProvider != null;
		this.uiEventsProxyProvider = uiEventsProxyProvider;
		assert backButtonProxyProvider != null;
		this.backButtonProxyProvider = backButtonProxyProvider;
		assert carrierAppLauncherProvider != null;
		this.carrierAppLauncherProvider = carrierAppLauncherProvider;
		assert voipProxyProvider != null;
		this.voipProxyProvider = voipProxyProvider;
		assert networkConnectivityProxyProvider != null;
		this.networkConnectivityProxyProvider = networkConnectivityProxyProvider;
		assert retailDeviceRegistratorProvider != null;
		this.retailDeviceRegistratorProvider = retailDeviceRegistratorProvider;
		assert solutionHubRegistrationProxyProvider != null;
		this.solutionHubRegistrationProxyProvider = solutionHubRegistrationProxyProvider;
		assert appPermissionsProxyProvider != null;
		this.appPermissionsProxyProvider = appPermissionsProxyProvider;
		assert pairDevicesProxyProvider != null;
		this.pairDevicesProxyProvider = pairDevicesProxyProvider;
		assert testingOptionsProxyProvider != null;
		this.testingOptionsProxyProvider = testingOptionsProxyProvider;
		assert retailTokenGeneratorProvider != null;
		this.retailTokenGeneratorProvider = retailTokenGeneratorProvider;
		assert solutionHubUrlRetrieverWrapperProvider != null;
		this.solutionHubUrlRetrieverWrapperProvider = solutionHubUrlRetrieverWrapperProvider;
		assert reactNativeWebViewNavigationProxyProvider != null;
		this.reactNativeWebViewNavigationProxyProvider = reactNativeWebViewNavigationProxyProvider;
		assert launchInfoListenerProvider != null;
		this.launchInfoListenerProvider = launchInfoListenerProvider;
		assert callProxyProvider != null;
		this.callProxyProvider = callProxyProvider;
		assert eventBusProvider != null;
		this.eventBusProvider = eventBusProvider;
		assert authenticationProxyProvider != null;
		this.authenticationProxyProvider = authenticationProxyProvider;
		assert reactNativeCurrentSceneNameProxyProvider != null;
		this.reactNativeCurrentSceneNameProxyProvider = reactNativeCurrentSceneNameProxyProvider;
	}

	/**
	 * Java evaluates arguments left to right, so the providers are asked in field order, from
	 * onboarding through the current-scene-name provider. If any provider's get() throws, no
	 * BridgeServicesInitializer is created, and the providers already called have still run.
	 */
	@Override
	public BridgeServicesInitializer get() {
		// Every call asks all thirty-one providers again. Two get() calls therefore share a
		// dependency only if its provider hands back the same instance.
		return new BridgeServicesInitializer(onboardingProxyProvider.get(), configurationProxyProvider.get(), localeSupportProxyProvider.get(), formFactorProxyProvider.get(), carrierAppNameProxyProvider.get(), branchDeepLinkServiceProvider.get(), analyticsProxyProvider.get(), hybridLoggerProvider.get(), appStorageProxyProvider.get(), deviceInfoProxyProvider.get(), applicationInfoProxyProvider.get(), toastProxyProvider.get(), carProxyProvider.get(), uiEventsProxyProvider.get(), backButtonProxyProvider.get(), carrierAppLauncherProvider.get(), voipProxyProvider.get(), networkConnectivityProxyProvider.get(), retailDeviceRegistratorProvider.get(), solutionHubRegistrationProxyProvider.get(), appPermissionsProxyProvider.get(), pairDevicesProxyProvider.get(), testingOptionsProxyProvider.get(), retailTokenGeneratorProvider.get(), solutionHubUrlRetrieverWrapperProvider.get(), reactNativeWebViewNavigationProxyProvider.get(), launchInfoListenerProvider.get(), callProxyProvider.get(), eventBusProvider.get(), authenticationProxyProvider.get(), reactNativeCurrentSceneNameProxyProvider.get());
	}

	/**
	 * The return type is the Factory interface, not this class, so callers depend only on get().
	 * The method adds nothing over calling the constructor directly, and the null checks still
	 * happen inside that constructor.
	 */
	public static Factory<BridgeServicesInitializer> create(Provider<OnboardingProxy> onboardingProxyProvider, Provider<ConfigurationProxy> configurationProxyProvider, Provider<LocaleSupportProxy> localeSupportProxyProvider, Provider<FormFactorProxy> formFactorProxyProvider, Provider<CarrierAppNameProxy> carrierAppNameProxyProvider, Provider<BranchDeepLinkService> branchDeepLinkServiceProvider, Provider<AnalyticsProxy> analyticsProxyProvider, Provider<HybridLogger> hybridLoggerProvider, Provider<AppStorageProxy> appStorageProxyProvider, Provider<DeviceInfoProxy> deviceInfoProxyProvider, Provider<ApplicationInfoProxy> applicationInfoProxyProvider, Provider<ToastProxy> toastProxyProvider, Provider<CarProxy> carProxyProvider, Provider<UiEventsProxy> uiEventsProxyProvider, Provider<BackButtonProxy> backButtonProxyProvider, Provider<CarrierAppLauncher> carrierAppLauncherProvider, Provider<VoipProxy> voipProxyProvider, Provider<NetworkConnectivityProxy> networkConnectivityProxyProvider, Provider<RetailDeviceRegistrator> retailDeviceRegistratorProvider, Provider<SolutionHubRegistrationProxy> solutionHubRegistrationProxyProvider, Provider<AppPermissionsProxy> appPermissionsProxyProvider, Provider<PairDevicesProxy> pairDevicesProxyProvider, Provider<TestingOptionsProxy> testingOptionsProxyProvider, Provider<RetailTokenGenerator> retailTokenGeneratorProvider, Provider<SolutionHubUrlRetrieverWrapper> solutionHubUrlRetrieverWrapperProvider, Provider<ReactNativeWebViewNavigationProxy> reactNativeWebViewNavigationProxyProvider, Provider<LaunchInfoListener> launchInfoListenerProvider, Provider<CallProxy> callProxyProvider, Provider<EventBus> eventBusProvider, Provider<AuthenticationProxy> authenticationProxyProvider, Provider<ReactNativeCurrentSceneNameProxy> reactNativeCurrentSceneNameProxyProvider) {
		return new BridgeServicesInitializer_Factory(onboardingProxyProvider, configurationProxyProvider, localeSupportProxyProvider, formFactorProxyProvider, carrierAppNameProxyProvider, branchDeepLinkServiceProvider, analyticsProxyProvider, hybridLoggerProvider, appStorageProxyProvider, deviceInfoProxyProvider, applicationInfoProxyProvider, toastProxyProvider, carProxyProvider, uiEventsProxyProvider, backButtonProxyProvider, carrierAppLauncherProvider, voipProxyProvider, networkConnectivityProxyProvider, retailDeviceRegistratorProvider, solutionHubRegistrationProxyProvider, appPermissionsProxyProvider, pairDevicesProxyProvider, testingOptionsProxyProvider, retailTokenGeneratorProvider, solutionHubUrlRetrieverWrapperProvider, reactNativeWebViewNavigationProxyProvider, launchInfoListenerProvider, callProxyProvider, eventBusProvider, authenticationProxyProvider, reactNativeCurrentSceneNameProxyProvider);
	}

}
