package com.renratro.telemetrycollection.collectors.apps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.renratro.diframework.ForApplication;
import com.renratro.telemetrycollection.entities.apps.AppInformation;

import java.util.ArrayList;
import java.util.List;

public class AppsInformationRetriever {
  public Context mContext;

  public AppsInformationRetriever(@ForApplication Context context) {
    mContext = context;
  }

  /**
   * Lists every installed package, system ones included, in the order the package manager returns
   * them. The collectors do the filtering.
   */
  public ArrayList<AppInformation> retrieve() {
    final ArrayList<AppInformation> appsInformation = new ArrayList<>();

    final List<PackageInfo> packagesInfo =
        mContext.getPackageManager().getInstalledPackages(0);

    for (PackageInfo packageInfo : packagesInfo) {
      AppInformation appInformation = new AppInformation();

      final String packageManagerLabeledName = packageInfo.applicationInfo.packageName;
      String name;
      try {
        // Label loading can throw, and the package name is then used as the display name.
        name = packageInfo.applicationInfo.loadLabel(mContext.getPackageManager()).toString();
      } catch (Exception ex) {
        name = packageManagerLabeledName;
      }

      appInformation.Name = name;
      appInformation.PackageName = packageInfo.applicationInfo.packageName;
      appInformation.VersionCode = packageInfo.versionCode;
      appInformation.VersionName = packageInfo.versionName;
      appInformation.FirstInstallTime = packageInfo.firstInstallTime;
      appInformation.LastUpdateTime = packageInfo.lastUpdateTime;
      // The two app collectors split the list on this value.
      appInformation.IsSystemApp = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;

      appsInformation.add(appInformation);
    }

    return appsInformation;
  }
}
