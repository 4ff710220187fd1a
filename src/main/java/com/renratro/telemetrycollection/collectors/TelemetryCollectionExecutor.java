package com.renratro.telemetrycollection.collectors;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.renratro.diframework.ForApplication;
import com.renratro.telemetrycollection.collectors.factory.TelemetryCollectorFactory;
import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;

public class TelemetryCollectionExecutor {
  private TelemetryCollectorFactory mTelemetryCollectorFactory;
  private Context mContext;
  private final Logger logger = LoggerFactory.getLogger(getClass());

  public TelemetryCollectionExecutor(TelemetryCollectorFactory mTelemetryCollectorFactory, @ForApplication Context context) {
    this.mContext = context;
    this.mTelemetryCollectorFactory = mTelemetryCollectorFactory;
  }

  /**
   * Each emitted item gets the app's version name. Errors while creating the collector or while
   * collecting reach subscribers through onError instead of being thrown.
   */
  public Observable<Telemetry> collect(TelemetryType telemetryKey) {
    try {
      TelemetryCollector telemetryCollector = mTelemetryCollectorFactory.create(telemetryKey);
      return Observable.from(telemetryCollector.collect())
              .doOnNext(new Action1<Telemetry>() {
                @Override
                public void call(Telemetry telemetry) {
                  // The version is looked up again for every item and is null if that lookup
                  // fails.
                  telemetry.AgentVersion = getVersion();
                }
              });
    } catch (Exception e) {
      return Observable.error(e);
    }
  }

  /**
   * Reads the version name of this app's own package. Flags 0 asks for no extra package data.
   */
  private String getVersion() {
    try {
      PackageManager packageManager = mContext.getPackageManager();
      PackageInfo packageInfo = packageManager.getPackageInfo(
              mContext.getPackageName(),
              0);
      return packageInfo.versionName;

    } catch (Exception e) {
      logger.warn("failed getting agent version", e);
      return null;
    }
  }
}
