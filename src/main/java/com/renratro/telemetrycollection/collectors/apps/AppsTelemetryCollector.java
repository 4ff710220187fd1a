package com.renratro.telemetrycollection.collectors.apps;

import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;
import com.renratro.telemetrycollection.entities.apps.AppInformation;
import com.renratro.telemetrycollection.entities.apps.AppsTelemetry;
import com.googlecode.ralnotor.Sequences;
import com.googlecode.ralnotor.predicates.LogicalPredicate;

import java.util.ArrayList;

/**
 * Reports installed non-system apps as one AppsTelemetry item. SystemAppsTelemetryCollector
 * applies the opposite filter, so together they cover every retrieved app.
 */
public class AppsTelemetryCollector implements TelemetryCollector {
  private AppsInformationRetriever mAppsInformationRetriever;

  public AppsTelemetryCollector(AppsInformationRetriever mAppsInformationRetriever) {
    this.mAppsInformationRetriever = mAppsInformationRetriever;
  }

  @Override
  public ArrayList<Telemetry> collect() throws Exception {
    ArrayList<AppInformation> allAppsInformation = mAppsInformationRetriever.retrieve();
    AppsTelemetry appsTelemetry = new AppsTelemetry();
    // The filtered sequence is turned into an ArrayList here, so filtering finishes inside
    // collect(). With no matching apps the list is empty, not null.
    appsTelemetry.InstalledApps = new ArrayList<>(
            Sequences.sequence(allAppsInformation)
            .filter(new LogicalPredicate<AppInformation>() {
              @Override
              public boolean matches(AppInformation appInformation) {
                return !appInformation.IsSystemApp;
              }
            }));

    ArrayList<Telemetry> result = new ArrayList<>();
    result.add(appsTelemetry);
    return result;
  }

  @Override
  public TelemetryType getKey() {
    return TelemetryType.Apps;
  }
}
