package com.renratro.solutohome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.datatheorem.android.trustkit.TrustKit;
import com.google.common.base.Optional;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renratro.analytics.AnalyticsEventModel;
import com.renratro.authentication.AuthenticationPayload;
import com.renratro.authentication.AuthenticationRegistrar;
import com.renratro.authentication.OAuthPasswordFlowParams;
import com.renratro.authentication.OAuthToken;
import com.renratro.authentication.PasswordGenerator;
import com.renratro.authentication.PasswordOAuthTokenRetriever;
import com.renratro.authentication.TokenRequestException;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.configuration.DefaultConfigurationSet;
import com.renratro.configuration.getter.ConfigurationGetter;
import com.renratro.configuration.providers.StaticConfigurationProvider;
import com.renratro.solutohome.account.AccountDetailsApi;
import com.renratro.solutohome.account.AccountRequestModel;
import com.renratro.solutohome.analytics.AnalyticsListenerApiWriter;
import com.renratro.solutohome.audit.loggingApi.LogLevelNormalizer;
import com.renratro.solutohome.audit.loggingApi.LoggingApiAppender;
import com.renratro.solutohome.audit.loggingApi.LoggingApiLogLevels;
import com.renratro.solutohome.audit.loggingApi.LoggingEventParser;
import com.renratro.solutohome.audit.monitoring.MonitoringApi;
import com.renratro.solutohome.authentication.AppStorageRegistrationStore;
import com.renratro.solutohome.authentication.AuthenticationModule;
import com.renratro.solutohome.authentication.AuthenticationModule_ProvideAuthenticationApiFactory;
import com.renratro.solutohome.authentication.FilePayloadStore;
import com.renratro.solutohome.authentication.InMemoryTokenStore;
import com.renratro.solutohome.authentication.KeyStoreWrapperFileBased;
import com.renratro.solutohome.authentication.OAuthParamsFactory;
import com.renratro.solutohome.authentication.RequestAuthorizationExtensions;
import com.renratro.solutohome.authentication.enums.OAuthTokenType;
import com.renratro.solutohome.authentication.enums.OAuthTokenZone;
import com.renratro.solutohome.car.CarTelemetrySender;
import com.renratro.solutohome.car.CreateCarDeviceRequestModel;
import com.renratro.solutohome.car.DeviceModel;
import com.renratro.solutohome.configuration.persistence.CachedConfigurationExpiration;
import com.renratro.solutohome.configuration.persistence.CachedConfigurationProvider;
import com.renratro.solutohome.configuration.persistence.ConfigurationStorage;
import com.renratro.solutohome.configuration.providers.server.ServerConfigurationRequestParametersProvider;
import com.renratro.solutohome.configuration.providers.server.ServerConfigurationRetriever;
import com.renratro.solutohome.configuration.refresh.ConfigurationRefresher;
import com.renratro.solutohome.deviceGroup.jobs.PairDevicesJob;
import com.renratro.solutohome.deviceGroup.jobs.PairDevicesJob_MembersInjector;
import com.renratro.solutohome.di.modules.AnalyticsModule;
import com.renratro.solutohome.di.modules.AnalyticsModule_ProvideAnalyticsListenerApiFactory;
import com.renratro.solutohome.di.modules.ConfigurationDiModule;
import com.renratro.solutohome.di.modules.ConfigurationDiModule_GetConfigurationApiFactory;
import com.renratro.solutohome.di.modules.ConfigurationDiModule_GetCountryCodeApiFactory;
import com.renratro.solutohome.di.modules.ConfigurationDiModule_ProvideCountryCodeServiceFactory;
import com.renratro.solutohome.di.modules.DeviceRegistrationModule;
import com.renratro.solutohome.di.modules.DeviceRegistrationModule_ProvideAnonymousDeviceRegistrationApiFactory;
import com.renratro.solutohome.di.modules.LogModule;
import com.renratro.solutohome.di.modules.LogModule_ProvideLoggingApiFactory;
import com.renratro.solutohome.di.modules.RestAdaptersModule;
import com.renratro.solutohome.di.modules.RestAdaptersModule_ProvideAuthenticatedAccountDetailsApiFactory;
import com.renratro.solutohome.di.modules.RestAdaptersModule_ProvideCarApiFactory;
import com.renratro.solutohome.di.modules.RestAdaptersModule_ProvideCarTelemetryListenerApiFactory;
import com.renratro.solutohome.di.modules.RestAdaptersModule_ProvideDeviceGetStartedApiFactory;
import com.renratro.solutohome.di.modules.RestAdaptersModule_ProvideDeviceGroupingApiFactory;
import com.renratro.solutohome.di.modules.RestAdaptersModule_ProvideFriendlyNameApiFactory;
import com.renratro.solutohome.di.modules.RestAdaptersModule_ProvideMonitoringApiFactory;
import com.renratro.solutohome.di.modules.RestAdaptersModule_ProvideRetailDeviceRegistrationApiFactory;
import com.renratro.solutohome.di.modules.RestAdaptersModule_ProvideRetailImageApiFactory;
import com.renratro.solutohome.di.modules.TelemetryModule;
import com.renratro.solutohome.di.modules.TelemetryModule_ProvideTelemetryListenerApiFactory;
import com.renratro.solutohome.eventBus.EventBus;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.eventBus.events.PairDevicesCompleted;
import com.renratro.solutohome.exceptions.HomeAppEnvironmentContext;
import com.renratro.solutohome.friendlyName.FriendlyNameGetter;
import com.renratro.solutohome.getStarted.DeviceGetStartedHandler;
import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.solutohome.identity.HardwareIdProvider;
import com.renratro.solutohome.network.MdnProvider;
import com.renratro.solutohome.registration.DeviceIdentifier;
import com.renratro.solutohome.registration.DeviceRegistrar;
import com.renratro.solutohome.registration.DeviceRegistrationApi;
import com.renratro.solutohome.registration.DeviceRegistrationApiModelCreator;
import com.renratro.solutohome.retail.apis.RetailImageApi;
import com.renratro.solutohome.retail.jobs.StoreReceiptRegistrationJob;
import com.renratro.solutohome.retail.jobs.StoreReceiptRegistrationJob_MembersInjector;
import com.renratro.solutohome.retail.models.StoreReceiptRegistrationModel;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.storage.SharedPrefStorage;
import com.renratro.solutohome.telemetry.DefaultTelemetrySender;
import com.renratro.solutohome.util.DramelinErrorHandler;
import com.renratro.solutohome.util.MdnPIISanitizer;
import com.renratro.solutohome.util.location.CountryCodeService;
import com.renratro.solutohome.util.location.CountryDetectorByIp;
import com.renratro.solutohome.util.location.FetchCountryCodeResult;
import com.renratro.solutohome.util.restAdapterWrappers.ApiClientHeadersRequestInterceptor;
import com.renratro.solutohome.util.restAdapterWrappers.HttpClientFactory;
import com.renratro.solutohome.util.restAdapterWrappers.InternetConnectivityChecker;
import com.renratro.solutohome.util.restAdapterWrappers.RestAdapterBuilder;
import com.renratro.telemetrycollection.entities.account.AccountMailTelemetry;
import com.renratro.telemetrycollection.entities.car.CarLocationTelemetry;

import java.io.File;
import java.io.FileReader;
import java.security.KeyPair;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.apache.log4j.Logger;
import org.joda.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import dagger.Lazy;
import rx.Observable;
import rx.schedulers.Schedulers;
import server.LocalServer;

/**
 * Each job that talks to the backend, wired from the app's own modules and classes as the Dagger
 * component wires them, against the backend stand-in started in-process on the resources' port.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerJobsTest {

    private LocalServer server;
    private Context ctx;
    private AppStorage storage;
    private ConfigurationSet config;
    private DramelinErrorHandler errorHandler;
    private TrustKit trustKit;
    private RestAdapterBuilder builder;
    private final RestAdaptersModule rest = new RestAdaptersModule();
    private DeviceIdProvider deviceIdProvider;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start(LocalServer.DEFAULT_PORT);
        ctx = RuntimeEnvironment.getApplication();
        storage = new SharedPrefStorage(ctx);
        storage.put("deviceId", "device-1");
        deviceIdProvider = new DeviceIdProvider(storage, () -> "unused");
        // the configuration the app holds after a refresh: the values the server ships
        final Map<String, String> live = new java.util.HashMap<>();
        JsonObject shipped = new JsonParser().parse(new FileReader(new File("stubs/server/configuration.json"))).getAsJsonObject();
        shipped.getAsJsonObject("configuration").entrySet().forEach(e -> live.put(e.getKey(), e.getValue().getAsString()));
        List<StaticConfigurationProvider> providers = new ArrayList<>();
        providers.add(() -> live);
        config = new DefaultConfigurationSet(new ConfigurationGetter(providers, null));
        errorHandler = new DramelinErrorHandler(new InternetConnectivityChecker());
        trustKit = trustKit(ctx);
        builder = new RestAdapterBuilder(config, new HttpClientFactory(trustKit), new ApiClientHeadersRequestInterceptor(), errorHandler);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static TrustKit trustKit(Context ctx) {
        try {
            return TrustKit.getInstance();
        } catch (IllegalStateException notYet) {
            return TrustKit.initializeWithNetworkSecurityConfiguration(ctx, R.xml.network_security_config);
        }
    }

    /**
     * The app's start fetches the configuration twice (app update, registration); each answer
     * replaces the whole set, values set locally included.
     */
    public static boolean startRefreshesAnswered(LocalServer server, String deviceId) {
        return server.requests().stream().filter(r -> r.path.endsWith("/api/v1/configuration")
                && r.status == 200 && r.query.contains("deviceId=" + deviceId)).count() == 2;
    }

    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
        }
    }

    private static <T> Lazy<T> lazy(T value) {
        return () -> value;
    }

    private DeviceRegistrationApiModelCreator modelCreator() {
        return new DeviceRegistrationApiModelCreator(ctx, storage, new HardwareIdProvider(deviceIdProvider, storage));
    }

    @Test
    public void registersIdentifiesAndGetsStartedTheDevice() throws Exception {
        DeviceRegistrationApi api = DeviceRegistrationModule_ProvideAnonymousDeviceRegistrationApiFactory
                .create(new DeviceRegistrationModule(), () -> config, () -> errorHandler, () -> trustKit).get();
        new DeviceRegistrar(modelCreator(), lazy(api), lazy(api), storage, config).register().toBlocking().lastOrDefault(null);
        storage.put("identificationToken", "identity-7");
        new DeviceIdentifier(api, storage).completeIdentification().toBlocking().lastOrDefault(null);
        new DeviceGetStartedHandler(storage, RestAdaptersModule_ProvideDeviceGetStartedApiFactory.create(rest, () -> ctx, () -> builder).get(), modelCreator())
                .deviceGetStarted().toBlocking().lastOrDefault(null);

        JsonObject device = server.record("devices", "device-1");
        assertTrue(device.get("Registered").getAsBoolean());
        assertTrue(device.get("GotStarted").getAsBoolean());
        assertEquals(Build.MODEL, device.get("model").getAsString());
        assertEquals("device-1", device.get("hardwareIdMd5").getAsString());
        assertEquals("identity-7", device.get("IdentificationToken").getAsString());
        assertEquals("AndroidApp", server.requests("/device/register").get(0).headers.get("x-api-client"));
    }

    @Test
    public void refreshesTheConfigurationFromTheServer() throws Exception {
        ConfigurationDiModule module = new ConfigurationDiModule();
        ConfigurationStorage configurationStorage = new ConfigurationStorage(ctx);
        CountryCodeService countryCodeService = ConfigurationDiModule_ProvideCountryCodeServiceFactory
                .create(module, () -> config, () -> () -> Optional.<String>absent(), () -> storage).get();
        ServerConfigurationRetriever retriever = new ServerConfigurationRetriever(
                lazy(ConfigurationDiModule_GetConfigurationApiFactory.create(module, () -> ctx, () -> builder).get()),
                new ServerConfigurationRequestParametersProvider(ctx, deviceIdProvider, countryCodeService));
        new ConfigurationRefresher(retriever, new CachedConfigurationProvider(configurationStorage),
                new CachedConfigurationExpiration(storage, 60, 5), configurationStorage, new EventBus()).forceRefreshAsync();

        await("configuration", () -> configurationStorage.get("loglevels", null) != null);
        assertEquals("error,warn", configurationStorage.get("loglevels", null));
        assertEquals("true", configurationStorage.get("~live_configuration", null));
        String query = server.requests("/api/v1/configuration").get(0).query;
        assertTrue(query, query.contains("deviceId=device-1") && query.contains("countryCode=US"));
    }

    @Test
    public void fetchesAndSavesTheCountryCode() throws Exception {
        ConfigurationDiModule module = new ConfigurationDiModule();
        CountryDetectorByIp byIp = new CountryDetectorByIp(lazy(ConfigurationDiModule_GetCountryCodeApiFactory.create(module, () -> ctx, () -> builder).get()));
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<FetchCountryCodeResult> result = new AtomicReference<>();
        ConfigurationDiModule_ProvideCountryCodeServiceFactory.create(module, () -> config, () -> byIp, () -> storage).get()
                .fetchAndSaveCountryCodeIfNeeded((r, code) -> { result.set(r); done.countDown(); });

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(FetchCountryCodeResult.Success, result.get());
        assertEquals("US", storage.get("countryCode", null));
    }

    @Test
    public void sendsTelemetryAndCarTelemetry() throws Exception {
        AccountMailTelemetry mail = new AccountMailTelemetry();
        mail.UserMailAccount = "user@example.com";
        new DefaultTelemetrySender(TelemetryModule_ProvideTelemetryListenerApiFactory.create(new TelemetryModule(), () -> ctx, () -> builder).get())
                .send("device-1", mail).toBlocking().lastOrDefault(null);
        CreateCarDeviceRequestModel request = new CreateCarDeviceRequestModel();
        request.DeviceId = "car-1";
        request.DeviceName = "OBD dongle";
        DeviceModel car = RestAdaptersModule_ProvideCarApiFactory.create(rest, () -> ctx, () -> builder).get().createOrUpdate(request).toBlocking().first();
        CarLocationTelemetry location = new CarLocationTelemetry();
        location.Latitude = 47.6;
        new CarTelemetrySender(RestAdaptersModule_ProvideCarTelemetryListenerApiFactory.create(rest, () -> ctx, () -> builder).get())
                .send(car.DeviceId, location).toBlocking().lastOrDefault(null);

        List<JsonObject> sent = server.records("telemetry");
        assertEquals(2, sent.size());
        assertEquals("accountmail", sent.get(0).get("TelemetryType").getAsString());
        assertEquals("user@example.com", sent.get(0).getAsJsonObject("Telemetry").get("UserMailAccount").getAsString());
        assertEquals("OBD dongle", car.ModelFriendlyName);
        assertEquals("car-1", sent.get(1).get("DeviceId").getAsString());
        assertTrue(sent.get(1).get("Car").getAsBoolean());
        assertEquals(47.6, sent.get(1).getAsJsonObject("Telemetry").get("Latitude").getAsDouble(), 0.0001);
    }

    @Test
    public void writesAnalyticsEventsUnlessDisabled() throws Throwable {
        Lazy<com.renratro.solutohome.analytics.AnalyticsListenerApi> api = lazy(AnalyticsModule_ProvideAnalyticsListenerApiFactory
                .create(new AnalyticsModule(), () -> config, () -> builder).get());
        AnalyticsEventModel event = new AnalyticsEventModel();
        event.Name = "App_Launch";
        event.ExtraData.put("origin", "launcher");
        ((Observable<?>) new AnalyticsListenerApiWriter(api, config).write(event)).toBlocking().lastOrDefault(null);
        assertEquals("launcher", server.record("events", event.EventId).getAsJsonObject("ExtraData").get("origin").getAsString());

        List<StaticConfigurationProvider> off = new ArrayList<>();
        off.add(() -> java.util.Collections.singletonMap("enableandroidanalytics", "false"));
        AnalyticsEventModel unsent = new AnalyticsEventModel();
        ((Observable<?>) new AnalyticsListenerApiWriter(api, new DefaultConfigurationSet(new ConfigurationGetter(off, null)))
                .write(unsent)).toBlocking().lastOrDefault(null);
        assertNull(server.record("events", unsent.EventId));
    }

    @Test
    public void uploadsLogBatchesOfTheEnabledLevelsWithoutTheMdnAndNeverStartsAThreadInsideTheLoggersLock() throws Exception {
        storage.put("phoneMDN", "5551234567");
        MdnPIISanitizer sanitizer = new MdnPIISanitizer(new MdnProvider(ctx, storage, new PublishSubjectAppEventBus()));
        LoggingApiAppender appender = new LoggingApiAppender(
                lazy(LogModule_ProvideLoggingApiFactory.create(new LogModule(), () -> config, () -> errorHandler).get()),
                new LoggingApiLogLevels(Observable.just("error,warn"), new LogLevelNormalizer()),
                new LoggingEventParser(new HomeAppEnvironmentContext(ctx, storage), sanitizer), Schedulers.newThread());
        Logger category = Logger.getLogger("jobs");
        category.setAdditivity(false);
        category.addAppender(appender);
        // a job thread logs its first error while its thread group is held, as the job queue holds
        // it when it logs whether it needs a new thread
        ThreadGroup jobThreads = new ThreadGroup("jobs");
        CountDownLatch logged = new CountDownLatch(1);
        Thread failingJob = new Thread(jobThreads, () -> {
            category.error("call to 5551234567 failed", new IllegalStateException("no line"));
            category.debug("not sent");
            logged.countDown();
        });
        boolean done;
        synchronized (jobThreads) {
            failingJob.start();
            done = logged.await(5, TimeUnit.SECONDS);
        }
        category.removeAppender(appender);
        assertTrue("the first error log waits for the job threads' group", done);

        Thread.sleep(10000); // batches leave every 15 seconds
        await("log batch", () -> !jobsLogs().isEmpty());
        assertEquals(1, jobsLogs().size());
        JsonObject sent = jobsLogs().get(0);
        assertEquals("error", sent.get("Level").getAsString());
        assertFalse(sent.get("Content").getAsString(), sent.get("Content").getAsString().contains("5551234567"));
    }

    private List<JsonObject> jobsLogs() {
        return server.records("logs").stream().filter(l -> l.toString().contains("\"Category\":\"jobs\""))
                .collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void fetchesTheFriendlyName() throws Exception {
        new FriendlyNameGetter(lazy(RestAdaptersModule_ProvideFriendlyNameApiFactory.create(rest, () -> ctx, () -> builder).get()), storage).getFriendlyName();

        await("friendly name", () -> !storage.get("modelFriendlyName", "").isEmpty());
        assertEquals("Robolectric Phone", storage.get("modelFriendlyName", ""));
    }

    @Test
    public void pairsDevicesIntoOneGroup() throws Throwable {
        PublishSubjectAppEventBus bus = new PublishSubjectAppEventBus();
        List<PairDevicesCompleted> completed = new ArrayList<>();
        bus.getPairDevicesCompletedSubject().subscribe(completed::add);
        PairDevicesJob job = new PairDevicesJob("device-2");
        PairDevicesJob_MembersInjector.create(() -> deviceIdProvider,
                RestAdaptersModule_ProvideDeviceGroupingApiFactory.create(rest, () -> ctx, () -> builder), () -> bus, () -> config).injectMembers(job);
        job.onRun();

        assertEquals("[\"device-1\",\"device-2\"]", server.records("groups").get(0).get("Devices").toString());
        assertEquals("device-2", completed.get(0).joinedDeviceId);
    }

    @Test
    public void downloadsTheImageOfARegisteredReceipt() throws Throwable {
        StoreReceiptRegistrationModel receipt = new StoreReceiptRegistrationModel();
        receipt.ReceiptId = "R-100";
        receipt.RetailDeviceId = "retail-1";
        StoreReceiptRegistrationJob register = new StoreReceiptRegistrationJob(receipt);
        StoreReceiptRegistrationJob_MembersInjector.create(RestAdaptersModule_ProvideRetailDeviceRegistrationApiFactory.create(rest, () -> ctx, () -> builder)).injectMembers(register);
        register.onRun();
        RetailImageApi images = RestAdaptersModule_ProvideRetailImageApiFactory.create(rest, () -> config, () -> builder).get();

        Bitmap image = images.get("R-100").toBlocking().first();
        assertEquals(8 + "R-100".length() * 16, image.getWidth());
        assertEquals("rawImage=false&thumbnail=false&url=R-100", server.requests("/user/images").get(0).query);
    }

    /** Registers this device's key with the server, then asks for a token for the Red zone. */
    private OAuthToken signIn(KeyStoreWrapperFileBased keys, PasswordOAuthTokenRetriever retriever, AuthenticationPayload payload,
                              AppStorageRegistrationStore registrationStore) throws Exception {
        KeyPair pair = keys.generateAndPersist("HomeAppKeyAlias", "RSA", "HomeAppPrivateKey");
        AuthenticationModule auth = new AuthenticationModule();
        new AuthenticationRegistrar(payload, AuthenticationModule_ProvideAuthenticationApiFactory.create(auth, () -> config, () -> errorHandler, () -> trustKit).get(),
                registrationStore).register("device-1", pair.getPublic());
        return retriever.getOauthToken(new OAuthParamsFactory(config, deviceIdProvider, keys).create(OAuthTokenType.Home, OAuthTokenZone.Red, "red"));
    }

    private AccountDetailsApi authenticatedAccountApi(PasswordOAuthTokenRetriever retriever, KeyStoreWrapperFileBased keys, InMemoryTokenStore tokens) {
        MonitoringApi monitoring = RestAdaptersModule_ProvideMonitoringApiFactory.create(rest, () -> config, () -> errorHandler, () -> trustKit).get();
        RequestAuthorizationExtensions extensions = new RequestAuthorizationExtensions(retriever, new OAuthParamsFactory(config, deviceIdProvider, keys), tokens, monitoring);
        return RestAdaptersModule_ProvideAuthenticatedAccountDetailsApiFactory.create(rest, () -> ctx, () -> builder, () -> config, () -> extensions,
                () -> errorHandler, () -> trustKit).get();
    }

    @Test
    public void signsInWithTheOAuthPasswordFlowAndSendsAuthenticatedAccountDetails() throws Exception {
        KeyStoreWrapperFileBased keys = new KeyStoreWrapperFileBased(ctx);
        AuthenticationPayload payload = new AuthenticationPayload(new FilePayloadStore(ctx, "auth_payload.json"));
        AppStorageRegistrationStore registrationStore = new AppStorageRegistrationStore(storage);
        InMemoryTokenStore tokens = new InMemoryTokenStore();
        AuthenticationModule auth = new AuthenticationModule();
        PasswordOAuthTokenRetriever retriever = new PasswordOAuthTokenRetriever(new PasswordGenerator(), auth.provideHttpClient(trustKit, config),
                payload, registrationStore, tokens, auth.provideTokenOptions());

        OAuthToken token = signIn(keys, retriever, payload, registrationStore);
        AccountRequestModel account = new AccountRequestModel();
        account.DeviceId = "device-1";
        account.Mdn = "5551234567";
        authenticatedAccountApi(retriever, keys, tokens).getAccountAuthenticated(account).toBlocking().lastOrDefault(null);

        assertTrue(registrationStore.getIsRegistered());
        assertEquals("device-1", server.record("tokens", token.getAccessToken()).get("AppId").getAsString());
        assertTrue(server.record("accounts", "device-1").get("Authenticated").getAsBoolean());
        assertEquals(1, server.requests("/connect/token").size());
        await("token timing metric", () -> server.record("metrics", "authentication_token") != null);
    }

    @Test
    public void aTokenTheServerRejectsIsDroppedAndAnUnknownClientGetsNoToken() throws Exception {
        KeyStoreWrapperFileBased keys = new KeyStoreWrapperFileBased(ctx);
        keys.generateAndPersist("HomeAppKeyAlias", "RSA", "HomeAppPrivateKey");
        AuthenticationPayload payload = new AuthenticationPayload(new FilePayloadStore(ctx, "auth_payload.json"));
        long sentNewKey = payload.init().newSyncKey;
        AppStorageRegistrationStore registrationStore = new AppStorageRegistrationStore(storage);
        registrationStore.setIsRegistered(true); // registered on the device, unknown to the server
        InMemoryTokenStore tokens = new InMemoryTokenStore();
        AuthenticationModule auth = new AuthenticationModule();
        PasswordOAuthTokenRetriever retriever = new PasswordOAuthTokenRetriever(new PasswordGenerator(), auth.provideHttpClient(trustKit, config),
                payload, registrationStore, tokens, auth.provideTokenOptions());
        OAuthPasswordFlowParams params = new OAuthParamsFactory(config, deviceIdProvider, keys).create(OAuthTokenType.Home, OAuthTokenZone.Red, "red");
        try {
            retriever.getOauthToken(params);
            fail("an unregistered client got a token");
        } catch (TokenRequestException expected) {
            assertEquals(400, server.requests("/connect/token").get(0).status);
            assertEquals(sentNewKey, payload.getPayload().oldSyncKey); // a 400 rotates the keys
        }

        tokens.setToken(params, new OAuthToken("stale", "Bearer", Duration.standardHours(1)));
        AccountRequestModel account = new AccountRequestModel();
        account.DeviceId = "device-1";
        account.Mdn = "5551234567";
        try {
            authenticatedAccountApi(retriever, keys, tokens).getAccountAuthenticated(account).toBlocking().lastOrDefault(null);
            fail("the stale token was accepted");
        } catch (RuntimeException expected) {
            assertEquals(401, server.requests("/account/authenticated").get(0).status);
            assertNull(tokens.getToken(params));
            assertNull(server.record("accounts", "device-1"));
        }
    }

    @Test
    public void fallsBackWhenTheServerAnswers404OrIsDown() throws Exception {
        ShadowBuild.setModel("Unknown-Model-X");
        new FriendlyNameGetter(lazy(RestAdaptersModule_ProvideFriendlyNameApiFactory.create(rest, () -> ctx, () -> builder).get()), storage).getFriendlyName();
        await("default friendly name", () -> !storage.get("modelFriendlyName", "").isEmpty());
        assertEquals("device", storage.get("modelFriendlyName", ""));
        assertEquals(404, server.requests("/friendlyName").get(0).status);
        assertEquals(4, server.requests("/friendlyName").size()); // first try and three retries

        server.stop();
        ConfigurationDiModule module = new ConfigurationDiModule();
        CountryDetectorByIp byIp = new CountryDetectorByIp(lazy(ConfigurationDiModule_GetCountryCodeApiFactory.create(module, () -> ctx, () -> builder).get()));
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<FetchCountryCodeResult> result = new AtomicReference<>();
        CountryCodeService countryCodeService = ConfigurationDiModule_ProvideCountryCodeServiceFactory.create(module, () -> config, () -> byIp, () -> storage).get();
        countryCodeService.fetchAndSaveCountryCodeIfNeeded((r, code) -> { result.set(r); done.countDown(); });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(FetchCountryCodeResult.Failure, result.get());
        assertNull(storage.get("countryCode", null));
        assertEquals("US", countryCodeService.getUserCountryCode()); // the configured default
    }
}
