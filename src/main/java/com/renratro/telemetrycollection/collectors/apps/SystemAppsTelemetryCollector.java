package com.renratro.telemetrycollection.collectors.apps;

import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;
import com.renratro.telemetrycollection.entities.apps.AppInformation;
import com.renratro.telemetrycollection.entities.apps.SystemAppsTelemetry;
import com.googlecode.ralnotor.Sequences;
import com.googlecode.ralnotor.predicates.LogicalPredicate;

import java.util.ArrayList;

/**
 * Reports only apps with the system flag, as one SystemAppsTelemetry item, the opposite of
 * AppsTelemetryCollector's filter. Each collect() queries the installed packages again.
 */
public class SystemAppsTelemetryCollector implements TelemetryCollector {
  private AppsInformationRetriever mAppsInformationRetriever;

  public SystemAppsTelemetryCollector(AppsInformationRetriever mAppsInformationRetriever) {
    this.mAppsInformationRetriever = mAppsInformationRetriever;
  }

  @Override
  public ArrayList<Telemetry> collect() throws Exception {
    ArrayList<AppInformation> allAppsInformation = mAppsInformationRetriever.retrieve();
    SystemAppsTelemetry systemAppsTelemetry = new SystemAppsTelemetry();
    // When no system apps are found, an empty list is still reported.
    systemAppsTelemetry.InstalledApps = new ArrayList<>(
            Sequences.sequence(allAppsInformation)
                    .filter(new LogicalPredicate<AppInformation>() {
                      @Override
                      public boolean matches(AppInformation appInformation) {
                        return appInformation.IsSystemApp;
                      }
                    }));

    ArrayList<Telemetry> result = new ArrayList<>();
    result.add(systemAppsTelemetry);
    return result;
  }

  @Override
  public TelemetryType getKey() {
    return TelemetryType.SystemApps;
  }
}
