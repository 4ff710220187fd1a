package com.renratro.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.renratro.solutohome.di.modules.*;

import java.util.*;

import javax.inject.Provider;

import dagger.internal.SetFactory;

import org.junit.Test;

import rx.Observable;

/**
 * An event dispatched through the app's dispatcher (AnalyticsModule: DefaultAnalyticsDispatcher
 * with the module's context filters) reaches the writer as a model carrying the filter values.
 */
public class AnalyticsDispatchTest {
    private final List<AnalyticsEventModel> written = new ArrayList<>();
    private Observable<Void> writeResult = Observable.empty();

    private AnalyticsDispatcher dispatcher(AnalyticsContextFilter extraFilter) {
        AnalyticsModule module = new AnalyticsModule();
        AnalyticsWriter writer = model -> {
            written.add(model);
            return writeResult;
        };
        Provider<Set<AnalyticsContextFilter>> filters = SetFactory.<AnalyticsContextFilter>builder(5, 0)
                .addProvider(AnalyticsModule_ProvideTimeFilterFactory.create(module))
                .addProvider(AnalyticsModule_ProvideDeviceOSTypeFilterFactory.create(module))
                .addProvider(AnalyticsModule_ProvideSourceFilterFactory.create(module))
                .addProvider(AnalyticsModule_ProvideInterfaceFilterFactory.create(module))
                .addProvider(() -> extraFilter)
                .build();
        return AnalyticsModule_ProvideAnalyticsDispatcherFactory.create(module,
                DefaultAnalyticsDispatcher_Factory.create(() -> writer, AnalyticsEventModelFactory_Factory.create()), filters).get();
    }

    @Test
    public void dispatchedEventCarriesScopeExtrasAndFilterValues() {
        AnalyticsBuilder.from(dispatcher(model -> model.Identities.put("DeviceId", "device-1")))
                .createScoped("App")
                .createScoped("Launch")
                .withExtra("Origin", "push")
                .withExtra("Interface", "Widget")
                .dispatch("Clicked");

        assertEquals(1, written.size());
        AnalyticsEventModel model = written.get(0);
        assertEquals("Clicked", model.Name);
        assertEquals("App_Launch", model.Scope);
        assertEquals("push", model.ExtraData.get("Origin"));
        // filters run after the context is copied, so their values win
        assertEquals("App", model.ExtraData.get("Interface"));
        assertEquals("Android", model.ExtraData.get("DeviceOsType"));
        assertEquals("Android", model.MetaData.get("Source"));
        assertEquals("device-1", model.Identities.get("DeviceId"));
        assertNotNull(model.ExtraData.get("Time"));
    }

    @Test
    public void failingFiltersAndWritesDoNotStopOrBreakDispatch() {
        writeResult = Observable.error(new RuntimeException("listener down"));
        AnalyticsDispatcher dispatcher = dispatcher(model -> {
            throw new IllegalStateException("filter failed");
        });

        dispatcher.dispatch("First", AnalyticsContext.empty());
        dispatcher.dispatch("Second", AnalyticsContext.empty());

        assertEquals(2, written.size());
        assertEquals("Android", written.get(1).ExtraData.get("DeviceOsType"));
    }
}
