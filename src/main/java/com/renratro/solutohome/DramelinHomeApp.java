/*
 * Boots the application process. It builds the dependency graph and fills the injected fields,
 * then onCreate sets global state, event listeners, logging and a crash handler, starts
 * configuration refreshes and announces that the app was created. It also owns the
 * ReactNativeHost, whose package list decides which native modules the JavaScript side can reach;
 * a WebRTC package joins that list only when the live-session configuration flag is true. AppState
 * is set before any later step that reads it, such as the test-run check that guards the
 * country-code fetch.
 */
package com.renratro.solutohome;

import android.content.pm.ApplicationInfo;

import com.BV.LinearGradient.LinearGradientPackage;
import com.RNFetchBlob.RNFetchBlobPackage;
import com.airbnb.android.react.lottie.LottiePackage;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.bootstrap.EventBusListenersInitializer;
import com.renratro.solutohome.bootstrap.FeatureLifecycleTriggersInitializer;
import com.renratro.solutohome.bootstrap.LogInitializer;
import com.renratro.solutohome.configuration.refresh.ConfigurationRefresher;
import com.renratro.solutohome.content.ContentWebViewPackage;
import com.renratro.solutohome.di.InjectingApplication;
import com.renratro.solutohome.di.component.DaggerAppComponent;
import com.renratro.solutohome.di.modules.AndroidModule;
import com.renratro.solutohome.di.modules.AppModule;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.eventBus.events.AppCreatedEvent;
import com.renratro.solutohome.nativeModules.CongoDramelinHomePackage;
import com.renratro.solutohome.nativeModules.NativeModulesPackage;
import com.renratro.solutohome.screenshare.RNScreenShare.ScreenSharePackage;
import com.renratro.solutohome.util.AppState;
import com.renratro.solutohome.util.BridgeServicesInitializer;
import com.renratro.solutohome.util.location.CountryCodeService;
import com.renratro.solutohome.util.location.FetchCountryCodeResult;
import com.renratro.solutohome.webViewBridge.WebViewBridgeInitializer;
import com.renratro.solutohome.webViewBridge.WebViewBridgePackage;
import com.burnweb.rnsendintent.RNSendIntentPackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.horcrux.svg.SvgPackage;
import com.imagepicker.ImagePickerPackage;
import com.joshblour.reactnativepermissions.ReactNativePermissionsPackage;
import com.oney.WebRTCModule.WebRTCModulePackage;
import com.wix.interactable.Interactable;
import com.zmxv.RNSound.RNSoundPackage;
import com.zxcpoiu.incallmanager.InCallManagerPackage;

import io.branch.rnbranch.RNBranchPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action2;

import dramelin.scheduledlaunch.RNScheduledLaunchPackage;
import dramelin.timemonitor.RNTimeMonitorPackage;
import dramelin.timemonitor.TimeMonitor;

public class DramelinHomeApp extends InjectingApplication implements ReactApplication {

    /**
     * initAppComponent fills these through mAppComponent.inject(this). onCreate reads them right
     * after super.onCreate(), so injection has to be complete by then.
     */
    @Inject
    FeatureLifecycleTriggersInitializer featureLifecycleTriggersInitializer;
    @Inject
    EventBusListenersInitializer eventBusListenersInitializer;
    @Inject
    BridgeServicesInitializer bridgeServicesInitializer;
    @Inject
    LogInitializer logInitializer;
    @Inject
    ConfigurationRefresher mConfigurationRefresher;
    @Inject
    CountryCodeService countryCodeService;
    @Inject
    ConfigurationSet mConfigurationSet;
    @Inject
    PublishSubjectAppEventBus publishSubjectAppEventBus;
    @Inject
    com.renratro.solutohome.eventBus.EventBus eventBus;
    @Inject
    AnalyticsDispatcher analyticsDispatcher;
    @Inject
    ContentWebViewPackage contentWebViewPackage;
    @Inject
    NativeModulesPackage nativeModulesPackage;
    @Inject
    ScreenSharePackage screenSharePackage;


    /**
     * Built with the application as its context. React Native asks it for developer support and
     * for the package list when it builds its instance, and getPackages reads injected fields, so
     * that request must come after injection.
     */
    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            // Developer support follows the build type, so debug builds get it and release builds
            // do not.
            return BuildConfig.DEBUG;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // One dependency map is built on each call and passed to both packages that take it,
            // so those two packages are handed the same map.
            final HashMap<String, Object> dependencies = bridgeServicesInitializer.InitializeServices();

            // The list is copied into an ArrayList because the list from Arrays.asList has a fixed
            // size, and the conditional add below would throw UnsupportedOperationException on it.
            List<ReactPackage> reactPackages = new ArrayList<>(Arrays.asList(
                    new MainReactPackage(),
                    new Interactable(),
                    new LottiePackage(),
                    new RNSendIntentPackage(),
                    new CongoDramelinHomePackage(dependencies),
                    new WebViewBridgePackage(dependencies, new WebViewBridgeInitializer()),
                    contentWebViewPackage,
                    new LinearGradientPackage(),
                    new RNBranchPackage(),
                    new SvgPackage(),
                    new RNFetchBlobPackage(),
                    new RNScheduledLaunchPackage(),
                    new RNTimeMonitorPackage(),
                    nativeModulesPackage,
                    screenSharePackage,
                    new InCallManagerPackage(),
                    new ReactNativePermissionsPackage(),
                    new RNSoundPackage(),
                    new ImagePickerPackage()
            ));
            // Boolean.parseBoolean gives true only for "true" in any letter case, so "TRUE" turns
            // the flag on while "yes" or "1" leave it off. An absent value falls back to false
            // through or(false).
            boolean isLiveSessionSupported = mConfigurationSet.get("support/session/live_session/is_supported", new Function<String, Boolean>() {
                @Override
                public Boolean apply(String s) {
                    return Boolean.parseBoolean(s);
                }
            }).or(false);
            // With the flag off the JavaScript side gets no WebRTC module; with it on, the package
            // is appended after all the others.
            if (isLiveSessionSupported) {
                reactPackages.add(new WebRTCModulePackage());
            }
            return reactPackages;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Three timers start here, but only the application-on-create one is stopped at the end of
        // this method; the other two keep running past it.
        TimeMonitor.start("Home_Bootstrap_total-time");
        TimeMonitor.start("Home_Bootstrap_Native_total-time");
        TimeMonitor.start("Home_Bootstrap_Native_application-on-create");
        // This step must come first, because AppState holds the test and debuggable flags that
        // later code reads, such as AppState.getIsTest() in
        // fetchCountryCodeAndRefreshConfiguration.
        initAppState();
        featureLifecycleTriggersInitializer.initTriggers();
        eventBusListenersInitializer.initEventBusListeners();
        // Answers the testing app's remote calls (appInfo, configuration, telemetry) from here on.
        getAppComponent().getTestBridgeFacade().startListening();
        // The new handler is given the handler it replaces, together with the analytics
        // dispatcher.
        Thread.setDefaultUncaughtExceptionHandler(new AppUncaughtExceptionHandler(this, Thread.getDefaultUncaughtExceptionHandler(), analyticsDispatcher));
        initLogging();

        // Both refreshes are started without waiting for them. A forced refresh may follow later,
        // once the country code has been fetched.
        mConfigurationRefresher.refreshTimelineEnabledAsync();
        mConfigurationRefresher.refreshAsync();
        fetchCountryCodeAndRefreshConfiguration();

        // AppCreatedEvent goes out on both buses, each with its own instance, so listeners on
        // either bus hear it. This runs after the event bus listeners were set up above.
        publishSubjectAppEventBus.getAppCreatedEventObservable().onNext(new AppCreatedEvent());
        eventBus.publish(new AppCreatedEvent());

        TimeMonitor.stop("Home_Bootstrap_Native_application-on-create");
    }

    /**
     * Nothing is fetched in test runs. Only a Success result forces another configuration refresh;
     * other results, and the country code or error value passed to the callback, are ignored.
     */
    private void fetchCountryCodeAndRefreshConfiguration() {
        if (!AppState.getIsTest()) {
            countryCodeService.fetchAndSaveCountryCodeIfNeeded(new Action2<FetchCountryCodeResult, Optional<String>>() {
                @Override
                public void call(FetchCountryCodeResult fetchCountryCodeResultType, Optional<String> countryCodeOrError) {
                    if (fetchCountryCodeResultType == FetchCountryCodeResult.Success) {
                        mConfigurationRefresher.forceRefreshAsync();
                    }
                }
            });
        }
    }

    @Override
    protected void initAppComponent() {

        // Builds the component from the two modules, both given this application, then injects
        // this instance's @Inject fields.
        mAppComponent = DaggerAppComponent.builder()
                .androidModule(new AndroidModule(this))
                .appModule(new AppModule(this))
                .build();
        mAppComponent.inject(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    protected void initAppState() {
        // Reads the FLAG_DEBUGGABLE bit from the installed application info, which is separate
        // from BuildConfig.DEBUG. If the bit is set, isDebuggable is true.
        final boolean isDebuggable = (0 != (this.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        AppState.initialize(isTesting(), isDebuggable);
    }

    /**
     * Subclasses can override this hook. Here it returns false, so AppState records a non-test run
     * and the country-code fetch goes ahead.
     */
    protected boolean isTesting() {
        return false;
    }

    protected void initLogging() {
        logInitializer.initializeLogging();
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }
}
