/*
 * Builds a table from lowercase string keys to deferred suppliers of GcmRequestHandler, and
 * separately supplies an ExpandedImageRetriever. provideHandlers receives one
 * javax.inject.Provider per handler type and wraps each in an rx Func0 stored under its key.
 * Building the table therefore creates no handler; a handler is obtained only when a caller looks
 * up a key and invokes call(). The factory class in the same package passes its stored providers
 * into provideHandlers, which is why that method can stay package-private.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.solutohome.applications.GcmInstallAppNotificationHandler;
import com.renratro.solutohome.applications.GcmUninstallAppNotificationHandler;
import com.renratro.solutohome.authentication.RegisterDeviceAuthenticationHandler;
import com.renratro.solutohome.configuration.collect.CollectAgentConfigurationsHandler;
import com.renratro.solutohome.configuration.refresh.RefreshConfigurationNotificationHandler;
import com.renratro.solutohome.contactSupport.asyncChat.AsyncChatNotificationHandler;
import com.renratro.solutohome.contactSupport.chat.ChatNotificationHandler;
import com.renratro.solutohome.conversation.ExpandedImageRetriever;
import com.renratro.solutohome.conversation.GcmConversationNotificationHandler;
import com.renratro.solutohome.externalrequests.endpoints.gcm.TelemetryExternalGcmRequestHandler;
import com.renratro.solutohome.gcm.GcmRequestHandler;
import com.renratro.solutohome.gcm.handlers.DeviceSecretHandler;
import com.renratro.solutohome.gcm.handlers.GcmValidationRequestHandler;
import com.renratro.solutohome.livesession.LiveSessionCallNotificationHandler;
import com.renratro.solutohome.openApp.GcmOpenAppNotificationHandler;
import com.renratro.solutohome.registration.GcmForceSendRegistrationInfoRequestHandler;
import com.renratro.solutohome.registration.GcmPushNotificationRegisteredHandler;
import com.renratro.solutohome.remoteNavigation.GcmRemoteSwitchToAppNotificationHandler;
import com.renratro.solutohome.retail.RetailTokenGcmHandler;
import com.renratro.solutohome.screenshare.GcmScreenShareAccessHandler;
import com.renratro.solutohome.sendLink.GcmSendLinkNotificationHandler;
import com.renratro.solutohome.sendText.GcmSendTextNotificationHandler;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import rx.functions.Func0;

/**
 * Holds no fields; both methods build new objects on every call, so calling either one twice gives
 * two distinct results.
 */
public class GcmIntentServiceModule
{
    /**
     * Uses the no-argument constructor each time and caches nothing, so if one shared retriever is
     * wanted, the caller must keep it.
     */
    protected ExpandedImageRetriever provideImageRetriver()
    {
        return new ExpandedImageRetriever();
    }

    /**
     * Returns a mutable HashMap of 22 entries backed by the 20 providers, because three keys share
     * the conversation provider. A key that is not listed yields null from the map. Every key is
     * stored in lowercase, so a lookup must be lowercased too: "refreshConfiguration" is stored as
     * "refreshconfiguration", and a lookup with the mixed-case form misses.
     */
    Map<String, Func0<GcmRequestHandler>> provideHandlers(
        final Provider<DeviceSecretHandler> deviceSecretHandlerFactory,
        final Provider<GcmConversationNotificationHandler> gcmConversationNotificationHandlerProvider,
        final Provider<GcmScreenShareAccessHandler> gcmScreenShareAccessHandlerProvider,
        final Provider<TelemetryExternalGcmRequestHandler> telemetryExternalGcmRequestHandlerProvider,
        final Provider<RefreshConfigurationNotificationHandler> refreshConfigurationNotificationHandler,
        final Provider<CollectAgentConfigurationsHandler> collectAgentConfigurationHandler,
        final Provider<GcmInstallAppNotificationHandler> installAppNotificationHandlerProvider,
        final Provider<GcmSendLinkNotificationHandler> sendLinkNotificationHandlerProvider,
        final Provider<GcmUninstallAppNotificationHandler> uninstallAppNotificationHandlerProvider,
        final Provider<RetailTokenGcmHandler> retailTokenGcmHandler,
        final Provider<GcmValidationRequestHandler> gcmValidationRequestHandler,
        final Provider<GcmPushNotificationRegisteredHandler> gcmPushNotificationRegisteredHandler,
        final Provider<GcmForceSendRegistrationInfoRequestHandler> gcmForceSendRegistrationInfoRequestHandlerProvider,
        final Provider<GcmOpenAppNotificationHandler> gcmOpenAppNotificationHandler,
        final Provider<GcmSendTextNotificationHandler> textMessageNotificationHandlerProvider,
        final Provider<GcmRemoteSwitchToAppNotificationHandler> gcmRemoteSwitchToAppNotificationHandlerProvider,
        final Provider<ChatNotificationHandler> chatNotificationHandlerProvider,
        final Provider<AsyncChatNotificationHandler> asyncChatNotificationHandlerProvider,
        final Provider<RegisterDeviceAuthenticationHandler> registerDeviceAuthenticationProvider,
        final Provider<LiveSessionCallNotificationHandler> liveSessionCallNotificationHandlerProvider)
    {
        // A later put with an equal key would silently replace the earlier entry, so each key
        // added below must stay distinct after lowercasing.
        final Map<String, Func0<GcmRequestHandler>> handlers = new HashMap<>();
        // This literal is already lowercase, while the others pass through toLowerCase(); both end
        // up stored the same way. Each Func0 only captures its provider, so no handler exists
        // until call() runs.
        handlers.put("devicesecret", new Func0<GcmRequestHandler>()
        {
            @Override public GcmRequestHandler call()
            {
                // get() runs again on every call(), so the map never holds a handler itself.
                // Whether repeated calls return the same object depends on how that provider's
                // binding is scoped.
                return deviceSecretHandlerFactory.get();
            }
        });
        // Stored as "proactivenotification", the first of three keys that reach the conversation
        // provider.
        handlers.put("proactiveNotification".toLowerCase(), new Func0<GcmRequestHandler>()
        {
            @Override public GcmRequestHandler call()
            {
                return gcmConversationNotificationHandlerProvider.get();
            }
        });
        // Second key for the same provider. The Func0 passes nothing to the handler, so the
        // handler cannot learn from this table which of the three keys chose it.
        handlers.put("staticNotification".toLowerCase(), new Func0<GcmRequestHandler>()
        {
            @Override public GcmRequestHandler call()
            {
                return gcmConversationNotificationHandlerProvider.get();
            }
        });
        // Third key for the conversation provider, stored as "bundlednotification".
        handlers.put("bundledNotification".toLowerCase(), new Func0<GcmRequestHandler>()
        {
            @Override public GcmRequestHandler call()
            {
                return gcmConversationNotificationHandlerProvider.get();
            }
        });
        handlers.put("startScreenShareNotification".toLowerCase(), new Func0<GcmRequestHandler>()
        {
            @Override public GcmRequestHandler call()
            {
                return gcmScreenShareAccessHandlerProvider.get();
            }
        });
        // Stored as "triggerdeviceaction" and served by the telemetry provider.
        handlers.put("triggerDeviceAction".toLowerCase(), new Func0<GcmRequestHandler>()
        {

            @Override
            public GcmRequestHandler call()
            {
                return telemetryExternalGcmRequestHandlerProvider.get();
            }
        });

        handlers.put("refreshConfiguration".toLowerCase(), new Func0<GcmRequestHandler>()
        {
            @Override
            public GcmRequestHandler call()
            {
                return refreshConfigurationNotificationHandler.get();
            }
        });
        // "uninstallapp" is already lowercase, so toLowerCase() leaves the key unchanged.
        handlers.put("uninstallapp".toLowerCase(), new Func0<GcmRequestHandler>()
        {
            @Override
            public GcmRequestHandler call()
            {
                return uninstallAppNotificationHandlerProvider.get();
            }
        });

        handlers.put("installapp".toLowerCase(), new Func0<GcmRequestHandler>()
        {
            @Override
            public GcmRequestHandler call()
            {
                return installAppNotificationHandlerProvider.get();
            }
        });

        handlers.put("sendlink".toLowerCase(), new Func0<GcmRequestHandler>()
        {
            @Override
            public GcmRequestHandler call()
            {
                return sendLinkNotificationHandlerProvider.get();
            }
        });

        handlers.put("collectAgentConfigurations".toLowerCase(), new Func0<GcmRequestHandler>()
        {
            @Override
            public GcmRequestHandler call()
            {
                return collectAgentConfigurationHandler.get();
            }
        });

        // The key "solutionhubtoken" selects the retail token handler; the key and the handler
        // type share no words, so searching by one will not find the other.
        handlers.put("solutionHubToken".toLowerCase(), new Func0<GcmRequestHandler>()
        {
            @Override
            public GcmRequestHandler call()
            {
                return retailTokenGcmHandler.get();
            }
        });

        handlers.put("pushNotificationRegistered".toLowerCase(), new Func0<GcmRequestHandler>()
        {
            @Override
            public GcmRequestHandler call()
            {
                return gcmPushNotificationRegisteredHandler.get();
            }
        });

        handlers.put("gcmValidationRequest".toLowerCase(), new Func0<GcmRequestHandler>()
        {
            @Override
            public GcmRequestHandler call()
            {
                return gcmValidationRequestHandler.get();
            }
        });

        handlers.put("forceSendRegistrationInfo".toLowerCase(), new Func0<GcmRequestHandler>()
        {
            @Override
            public GcmRequestHandler call()
            {
                return gcmForceSendRegistrationInfoRequestHandlerProvider.get();
            }
        });

        // The key "messagefromtechnician" is served by the send-text provider, again under a
        // differently worded name.
        handlers.put("messageFromTechnician".toLowerCase(), new Func0<GcmRequestHandler>()
        {
            @Override
            public GcmRequestHandler call()
            {
                return textMessageNotificationHandlerProvider.get();
            }
        });

        handlers.put("openApp".toLowerCase(), new Func0<GcmRequestHandler>()
        {
            @Override
            public GcmRequestHandler call()
            {
                return gcmOpenAppNotificationHandler.get();
            }
        });

        // Stored as "switchtoapp" and served by the remote switch-to-app provider.
        handlers.put("switchToApp".toLowerCase(), new Func0<GcmRequestHandler>()
        {
            @Override
            public GcmRequestHandler call()
            {
                return gcmRemoteSwitchToAppNotificationHandlerProvider.get();
            }
        });

        // "chat" is already lowercase; the async chat handler sits under its own separate key
        // below.
        handlers.put("chat".toLowerCase(), new Func0<GcmRequestHandler>()
        {
            @Override
            public GcmRequestHandler call()
            {
                return chatNotificationHandlerProvider.get();
            }
        });

        handlers.put("asyncChatNotification".toLowerCase(), new Func0<GcmRequestHandler>()
        {
            @Override
            public GcmRequestHandler call()
            {
                return asyncChatNotificationHandlerProvider.get();
            }
        });

        handlers.put("registerDeviceAuthentication".toLowerCase(), new Func0<GcmRequestHandler>()
        {
            @Override
            public GcmRequestHandler call()
            {
                return registerDeviceAuthenticationProvider.get();
            }
        });

        // Last entry; after it the map holds 22 keys.
        handlers.put("liveSessionCall".toLowerCase(), new Func0<GcmRequestHandler>()
        {
            @Override
            public GcmRequestHandler call()
            {
                return liveSessionCallNotificationHandlerProvider.get();
            }
        });

        // The caller gets the HashMap itself, not a read-only view, so entries it adds or removes
        // change what later lookups on this same instance see.
        return handlers;
    }
}
