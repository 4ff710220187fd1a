/*
 * Looks up, in the injected set of collectors, the one whose getKey() equals a requested
 * TelemetryType, and throws TelemetryCollectorNotFoundException when none matches.
 */
package com.renratro.telemetrycollection.collectors.factory;

import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.entities.TelemetryType;
import com.googlecode.ralnotor.Sequence;
import com.googlecode.ralnotor.Sequences;
import com.googlecode.ralnotor.predicates.LogicalPredicate;

import java.util.Set;

public class TelemetryCollectorFactory {
    private Set<TelemetryCollector> mTelemetryCollectors;

    public TelemetryCollectorFactory(Set<TelemetryCollector> telemetryCollectors){
        mTelemetryCollectors = telemetryCollectors;
    }

    public TelemetryCollector create(final TelemetryType reportKey) throws TelemetryCollectorNotFoundException {
        // Keys are compared with equals, and the whole set is scanned again on every call because
        // nothing is cached.
        Sequence<TelemetryCollector> collectors = Sequences.sequence(mTelemetryCollectors).filter(new LogicalPredicate<TelemetryCollector>() {
            @Override
            public boolean matches(TelemetryCollector collector) {
                return collector.getKey().equals(reportKey);
            }
        });

        if(collectors.size() == 0)
            throw new TelemetryCollectorNotFoundException(reportKey);

        // When several collectors share a key, the result is whichever one the set yields first,
        // and the duplicates are neither reported nor rejected.
        return collectors.first();
    }
}
