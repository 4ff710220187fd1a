/*
 * Supplies application-wide objects from an Application handed in at construction, with each
 * method building its object from the arguments it receives, so the caller decides where those
 * arguments come from. provideApplication returns the one stored Application every time,
 * provideTrustKit hands back what TrustKit's own initialization returns, and the other methods
 * construct a new object per call. The factory classes alongside this module call these methods
 * and feed them values pulled from javax.inject providers.
 */
package com.renratro.solutohome.di.modules;

import android.app.Application;
import android.content.Context;

import com.renratro.diframework.ForApplication;
import com.renratro.permissions.DangerousPermissionsStateGetter;
import com.renratro.solutohome.R;
import com.renratro.solutohome.audit.EnvironmentContext;
import com.renratro.solutohome.audit.crashlytics.CrashlyticsAppender;
import com.renratro.solutohome.audit.loggingApi.LoggingApiAppender;
import com.renratro.solutohome.authentication.AuthenticationEventsBusListener;
import com.renratro.solutohome.bootstrap.EventBusListenersInitializer;
import com.renratro.solutohome.bootstrap.FeatureLifecycleTriggersInitializer;
import com.renratro.solutohome.bootstrap.LogInitializer;
import com.renratro.solutohome.bootstrap.VersionPersister;
import com.renratro.solutohome.configuration.refresh.AgentConfigurationChangeListener;
import com.renratro.solutohome.eventBus.EventBus;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.externalrequests.endpoints.services.AppInfoController;
import com.renratro.solutohome.externalrequests.endpoints.services.ConfigurationController;
import com.renratro.solutohome.externalrequests.endpoints.services.TelemetryController;
import com.renratro.solutohome.externalrequests.endpoints.testingApp.TestBridgeFacade;
import com.renratro.solutohome.featureLifecycleTriggers.FeatureLifecycleTrigger;
import com.renratro.solutohome.friendlyName.FriendlyNameListener;
import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.solutohome.retail.EmailPersistenceEventsBusListener;
import com.renratro.solutohome.storage.AppStorage;
import com.datatheorem.android.trustkit.TrustKit;

import java.util.List;

public class AppModule {

  /**
   * Set once by the constructor and never reassigned here; no null check is made, so a null
   * Application would be returned unchanged.
   */
  private Application mApplication;

  public AppModule(Application application) {
    this.mApplication = application;
  }

  /**
   * Returns the same stored instance on every call.
   */
  public Application provideApplication() {
    return mApplication;
  }

  VersionPersister provideVersionPersister(AppStorage appStorage) {
    return new VersionPersister(appStorage);
  }

  /**
   * TrustKit reads its settings from the network_security_config XML resource, so changes to its
   * behaviour belong in that file rather than here.
   */
  TrustKit provideTrustKit(@ForApplication Context context) {
    return TrustKit.initializeWithNetworkSecurityConfiguration(context, R.xml.network_security_config);
  }

  LogInitializer provideLogInitializer(
      @ForApplication Context context,
      CrashlyticsAppender crashlyticsAppender,
      LoggingApiAppender loggingApiAppender,
      DeviceIdProvider deviceIdProvider,
      EnvironmentContext environmentContext) {
    return new LogInitializer(
        context,
        crashlyticsAppender,
        loggingApiAppender,
        deviceIdProvider,
        environmentContext);
  }

  /**
   * The trigger list arrives fully assembled and is passed on as-is, so an empty list is not
   * rejected here.
   */
  FeatureLifecycleTriggersInitializer provideFeatureLifecycleTriggersInitializer(
      List<FeatureLifecycleTrigger> featureLifecycleTriggers,
      PublishSubjectAppEventBus appEventBus) {
    return new FeatureLifecycleTriggersInitializer(
        featureLifecycleTriggers,
        appEventBus);
  }

  /**
   * A new bus on every call: two callers only share events if they are handed the same returned
   * instance.
   */
  PublishSubjectAppEventBus provideAppEventBus() { return new PublishSubjectAppEventBus(); }

  TestBridgeFacade provideTestBridgeFacade(
          @ForApplication Context context,
          AppInfoController appInfoController,
          ConfigurationController configurationController,
          TelemetryController telemetryController) {
    return new TestBridgeFacade(context, appInfoController, configurationController, telemetryController);
  }

  /**
   * Despite the method name, returns a single EventBusListenersInitializer bundling the bus with
   * the four listeners; the argument order must match that constructor's parameter order.
   */
  EventBusListenersInitializer provideBootstrappers(
          EventBus eventBus,
          AuthenticationEventsBusListener authenticationEventsBusListener,
          EmailPersistenceEventsBusListener emailPersistenceEventsBusListener,
          FriendlyNameListener friendlyNameListener,
          AgentConfigurationChangeListener agentConfigurationChangeListener) {

    return new EventBusListenersInitializer(
            eventBus,
            authenticationEventsBusListener,
            emailPersistenceEventsBusListener,
            friendlyNameListener,
            agentConfigurationChangeListener);
  }

  /**
   * Public, like the constructor and provideApplication; the remaining provider methods are
   * package-private, callable only from this package.
   */
  public DangerousPermissionsStateGetter provideDangerousPermissionsState(@ForApplication Context context) {
    return new DangerousPermissionsStateGetter(context);
  }
}
