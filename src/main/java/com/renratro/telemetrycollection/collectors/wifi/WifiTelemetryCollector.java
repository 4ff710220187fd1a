/*
 * Builds one WifiTelemetry from two injected retrievers. The wifi settings are stored in the
 * telemetry and also feed the connection check, and the settings retriever supplies the hashed
 * BSSID and the hashed gateway address. The connection check looks at the configured-network list
 * only when the device is not currently connected.
 */
package com.renratro.telemetrycollection.collectors.wifi;

import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.collectors.shared.wifi.WifiConfiguredNetwork;
import com.renratro.telemetrycollection.collectors.shared.wifi.WifiConfiguredNetworkRetriever;
import com.renratro.telemetrycollection.collectors.shared.wifi.WifiSettings;
import com.renratro.telemetrycollection.collectors.shared.wifi.WifiSettingsRetriever;
import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;
import com.renratro.telemetrycollection.entities.wifi.WifiTelemetry;

import java.util.ArrayList;
import java.util.List;

public class WifiTelemetryCollector implements TelemetryCollector
{
  private WifiConfiguredNetworkRetriever mWifiConfiguredNetworkRetriever;
  private WifiSettingsRetriever mWifiSettingsRetriever;

  public WifiTelemetryCollector(WifiConfiguredNetworkRetriever wifiConfiguredNetworkRetriever,
                                WifiSettingsRetriever wifiSettingsRetriever)
  {
    mWifiConfiguredNetworkRetriever = wifiConfiguredNetworkRetriever;
    mWifiSettingsRetriever = wifiSettingsRetriever;
  }

  @Override
  public TelemetryType getKey()
  {
    return TelemetryType.Wifi;
  }

  @Override
  public ArrayList<Telemetry> collect() throws Exception
  {
    WifiTelemetry telemetry = new WifiTelemetry();

    // The settings must be assigned before hasConnectedToWifi runs, because that method reads
    // them.
    telemetry.WifiSettings = mWifiSettingsRetriever.retrieve();
    telemetry.HasConnectedToWifi = hasConnectedToWifi(telemetry.WifiSettings);

    telemetry.CurrentHashedBssid = mWifiSettingsRetriever.getCurrentHashedBssid();
    telemetry.CurrentHashedGatewayAddress = mWifiSettingsRetriever.getCurrentHashedGatewayAddress();

    ArrayList<Telemetry> result = new ArrayList<>();
    result.add(telemetry);
    return result;
  }

  /**
   * Returns true when connected, and otherwise whether any configured network exists; the result
   * stays null when the list is null or when any exception is thrown along the way.
   */
  private Boolean hasConnectedToWifi(WifiSettings wifiSettings)
  {
    Boolean result = null;
    try
    {
      if(wifiSettings.IsConnected)
      {
        result = true;
      }
      else
      {
        // Consulted only when not connected; for example, being disconnected with two saved
        // networks gives true, and an empty list gives false.
        List<WifiConfiguredNetwork> networks = mWifiConfiguredNetworkRetriever.retrieveConfiguredNetworks();
        if(networks != null)
        {
          result = networks.size() > 0;
        }
      }
    }
    catch (Exception ex)
    {
      // intentional empty block
    }
    return result;
  }


}
