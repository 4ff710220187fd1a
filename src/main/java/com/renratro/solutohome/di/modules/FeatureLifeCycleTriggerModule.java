package com.renratro.solutohome.di.modules;

import com.renratro.solutohome.car.CarFeatureLifecycleTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.AccountDetailsServiceLifecycleTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.AppUpdatedFeatureLifecycleTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.CollectBatterySampleFeatureLifecycleTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.DeviceGetStartedFeatureLifecycleTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.DeviceRegistrationFeatureLifecycleTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.DisableAdminLifecycleTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.FeatureLifecycleTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.PairDevicesByDeepLinkTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.PushNotificationIdUpdateFeatureLifecycleTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.RetailDeviceFeatureLifecycleTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.SendTelemetryFeatureLifecycleTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.VoipFeatureLifecycleTrigger;

import java.util.Arrays;
import java.util.List;

public class FeatureLifeCycleTriggerModule {
	/**
	 * The triggers register on the app event bus in this order.
	 */
	List<FeatureLifecycleTrigger> provideFeatureLifecycleTriggers(
            SendTelemetryFeatureLifecycleTrigger sendTelemetryFeatureLifecycleTrigger,
            DeviceGetStartedFeatureLifecycleTrigger deviceGetStartedFeatureLifecycleTrigger,
            DeviceRegistrationFeatureLifecycleTrigger deviceRegistrationFeatureLifecycleTrigger,
            PushNotificationIdUpdateFeatureLifecycleTrigger pushNotificationIdUpdateFeatureLifecycleTrigger,
            VoipFeatureLifecycleTrigger voipFeatureLifecycleTrigger,
            CarFeatureLifecycleTrigger carFeatureLifecycleTrigger,
            AccountDetailsServiceLifecycleTrigger accountDetailsServiceLifecycleTrigger,
            CollectBatterySampleFeatureLifecycleTrigger collectBatterySampleFeatureLifecycleTrigger,
            RetailDeviceFeatureLifecycleTrigger retailDeviceFeatureLifecycleTrigger,
            PairDevicesByDeepLinkTrigger pairDevicesByDeepLinkTrigger,
            AppUpdatedFeatureLifecycleTrigger appUpdatedFeatureLifecycleTrigger,
            DisableAdminLifecycleTrigger disableAdminLifecycleTrigger) {
		return Arrays.<FeatureLifecycleTrigger>asList(sendTelemetryFeatureLifecycleTrigger, deviceGetStartedFeatureLifecycleTrigger, deviceRegistrationFeatureLifecycleTrigger, pushNotificationIdUpdateFeatureLifecycleTrigger, voipFeatureLifecycleTrigger, carFeatureLifecycleTrigger, accountDetailsServiceLifecycleTrigger, collectBatterySampleFeatureLifecycleTrigger, retailDeviceFeatureLifecycleTrigger, pairDevicesByDeepLinkTrigger, appUpdatedFeatureLifecycleTrigger, disableAdminLifecycleTrigger);
	}
}
