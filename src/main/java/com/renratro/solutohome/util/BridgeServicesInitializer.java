/*
 * Gathers the many service proxies that the bridge exposes and publishes them into one map, keyed
 * by the fixed string names that consumers look them up by. The constructor stores each reference
 * as given. InitializeServices then writes all of them into either a map supplied by the caller or
 * a new one. Adding a service means adding a field, a constructor parameter, an assignment and a
 * put under a new key. The map key is the only name consumers see, and it often differs from the
 * field and type names.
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

import java.util.HashMap;

/**
 * The fields are assigned only in the constructor and are read only by InitializeServices.
 */
public class BridgeServicesInitializer {
    private ConfigurationProxy mConfigurationService;
    private OnboardingProxy mOnboardingProxy;
    private HybridLogger mHybridLogger;
    private LocaleSupportProxy mLocaleSupportProxy;
    private FormFactorProxy mFormFactorProxy;
    private ApplicationInfoProxy mApplicationInfoProxy;
    private AppStorageProxy mAppStorageProxy;
    private ToastProxy mToastProxy;
    private AnalyticsProxy mDeviceAnalyticsProxy;
    private CarProxy mCarProxy;
    private UiEventsProxy mUiEventsProxy;
    private BackButtonProxy mBackButtonProxy;
    private CarrierAppNameProxy mCarrierAppNameProxy;
    private CarrierAppLauncher mCarrierAppLauncher;
    private CallProxy callProxy;
    private DeviceInfoProxy mDeviceInfoProxy;
    private VoipProxy mVoipProxy;
    private BranchDeepLinkService mReferralService;
    private ReactNativeWebViewNavigationProxy reactNativeWebViewNavigationProxy;
    private ReactNativeCurrentSceneNameProxy reactNativeCurrentSceneNameProxy;
    private NetworkConnectivityProxy mNetworkConnectivityProxy;
    private RetailDeviceRegistrator mRetailDeviceRegistrator;
    private SolutionHubRegistrationProxy mSolutionHubRegistrationProxy;
    private AppPermissionsProxy mAppPermissionsProxy;
    private PairDevicesProxy mPairDevicesProxy;
    private TestingOptionsProxy mTestingOptionsProxy;
    private RetailTokenGenerator mRetailTokenGenerator;
    private SolutionHubUrlRetrieverWrapper solutionHubUrlRetrieverWrapper;
    private LaunchInfoListener launchInfoListener;
    private EventBus eventBus;
    private AuthenticationProxy authenticationProxy;

    /**
     * Every parameter has a different declared type, so two arguments swapped by a caller fail to
     * compile unless one type can be assigned to the other. No argument is checked for null, and a
     * null service is still published under its key.
     */
    public BridgeServicesInitializer(OnboardingProxy onboardingProxy,
                                     ConfigurationProxy configurationProxy,
                                     LocaleSupportProxy localeSupportProxy,
                                     FormFactorProxy formFactorProxy,
                                     CarrierAppNameProxy carrierAppNameProxy,
                                     BranchDeepLinkService branchDeepLinkService,
                                     AnalyticsProxy eventAnalyticsProxy,
                                     HybridLogger hybridLogger,
                                     AppStorageProxy appStorageProxy,
                                     DeviceInfoProxy deviceInfoProxy,
                                     ApplicationInfoProxy applicationInfoProxy,
                                     ToastProxy toastProxy,
                                     CarProxy carProxy,
                                     UiEventsProxy uiEventsProxy,
                                     BackButtonProxy backButtonProxy,
                                     CarrierAppLauncher carrierAppLauncher,
                                     VoipProxy voipProxy,
                                     NetworkConnectivityProxy networkConnectivityProxy,
                                     RetailDeviceRegistrator retailDeviceRegistrator,
                                     SolutionHubRegistrationProxy solutionHubRegistrationProxy,
                                     AppPermissionsProxy appPermissionsProxy,
                                     PairDevicesProxy pairDevicesProxy,
                                     TestingOptionsProxy testingOptionsProxy,
                                     RetailTokenGenerator retailTokenGenerator,
                                     SolutionHubUrlRetrieverWrapper solutionHubUrlRetrieverWrapper,
                                     ReactNativeWebViewNavigationProxy reactNativeWebViewNavigationProxy,
                                     LaunchInfoListener launchInfoListener,
                                     CallProxy callProxy,
                                     EventBus eventBus,
                                     AuthenticationProxy authenticationProxy,
                                     ReactNativeCurrentSceneNameProxy reactNativeCurrentSceneNameProxy
    ) {
        mOnboardingProxy = onboardingProxy;
        mConfigurationService = configurationProxy;
        mLocaleSupportProxy = localeSupportProxy;
        mFormFactorProxy = formFactorProxy;
        mCarrierAppNameProxy = carrierAppNameProxy;
        // Field names, parameter names and map keys often differ. This BranchDeepLinkService goes
        // out under "deepLink", and the AnalyticsProxy on the next line under "deviceAnalytics".
        mReferralService = branchDeepLinkService;
        mDeviceAnalyticsProxy = eventAnalyticsProxy;
        mHybridLogger = hybridLogger;
        mAppStorageProxy = appStorageProxy;
        mDeviceInfoProxy = deviceInfoProxy;
        mApplicationInfoProxy = applicationInfoProxy;
        mToastProxy = toastProxy;
        mCarProxy = carProxy;
        mUiEventsProxy = uiEventsProxy;
        mBackButtonProxy = backButtonProxy;
        mCarrierAppLauncher = carrierAppLauncher;
        mVoipProxy = voipProxy;
        mNetworkConnectivityProxy = networkConnectivityProxy;
        mRetailDeviceRegistrator = retailDeviceRegistrator;
        mAppPermissionsProxy = appPermissionsProxy;
        mPairDevicesProxy = pairDevicesProxy;
        mTestingOptionsProxy = testingOptionsProxy;
        mRetailTokenGenerator = retailTokenGenerator;
        this.solutionHubUrlRetrieverWrapper = solutionHubUrlRetrieverWrapper;
        mSolutionHubRegistrationProxy = solutionHubRegistrationProxy;
        this.reactNativeWebViewNavigationProxy = reactNativeWebViewNavigationProxy;
        this.launchInfoListener = launchInfoListener;
        this.eventBus = eventBus;
        this.callProxy = callProxy;
        this.authenticationProxy = authenticationProxy;
        this.reactNativeCurrentSceneNameProxy = reactNativeCurrentSceneNameProxy;
    }

    /**
     * Passing null makes the overload below create a new map.
     */
    public HashMap<String, Object> InitializeServices(){
        return InitializeServices(null);
    }

    /**
     * The map is filled in place, and the same instance is returned. Existing entries with
     * matching keys are replaced and all other entries are kept. For example, passing a map
     * holding "toast" and "extra" returns that map with "toast" now mapped to mToastProxy and
     * "extra" left unchanged.
     */
    public HashMap<String, Object> InitializeServices(HashMap<String, Object> services ) {
        if(services == null){
            services = new HashMap<>();
        }

        // Consumers must use these exact strings. Casing is not uniform:
        // "ReactNativeWebViewNavigationProxy" starts with a capital letter while
        // "reactNativeCurrentSceneName" does not.
        services.put("deviceInfo", mDeviceInfoProxy);
        services.put("onboarding", mOnboardingProxy);
        services.put("logging", mHybridLogger);
        services.put("configuration", mConfigurationService);
        services.put("localeSupport", mLocaleSupportProxy);
        services.put("formFactor", mFormFactorProxy);
        services.put("applicationInfo", mApplicationInfoProxy);
        services.put("storage", mAppStorageProxy);
        services.put("toast", mToastProxy);
        services.put("deviceAnalytics", mDeviceAnalyticsProxy);
        services.put("car", mCarProxy);
        services.put("uiEvents", mUiEventsProxy);
        services.put("backButton", mBackButtonProxy);
        // Some keys keep a type suffix, such as "carrierAppNameProxy", while most drop it, such as
        // "toast" and "call".
        services.put("carrierAppNameProxy", mCarrierAppNameProxy);
        services.put("carrierAppLauncher", mCarrierAppLauncher);
        services.put("call",callProxy);
        services.put("deepLink",mReferralService);
        services.put("voip",mVoipProxy);
        services.put("networkConnectivity",mNetworkConnectivityProxy);
        services.put("retailDeviceRegistrator",mRetailDeviceRegistrator);
        services.put("solutionHubRegistration",mSolutionHubRegistrationProxy);
        services.put("appPermissions", mAppPermissionsProxy);
        services.put("retailTokenGenerator",mRetailTokenGenerator);
        // The PairDevicesProxy is published as "pairDevicesService", and the
        // SolutionHubUrlRetrieverWrapper two lines down as "solutionHubUrlRetriever".
        services.put("pairDevicesService", mPairDevicesProxy);
        services.put("testingOptions", mTestingOptionsProxy);
        services.put("solutionHubUrlRetriever", solutionHubUrlRetrieverWrapper);
        services.put("ReactNativeWebViewNavigationProxy", reactNativeWebViewNavigationProxy);
        services.put("launchInfoListener", launchInfoListener);
        services.put("eventBus", eventBus);
        services.put("authentication",authenticationProxy);
        services.put("reactNativeCurrentSceneName",reactNativeCurrentSceneNameProxy);

        // The 31 keys are all distinct, so a newly created map ends with exactly 31 entries.
        // HashMap accepts null values, so a null service still takes up one of them.
        return services;
    }
}
