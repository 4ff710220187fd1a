/*
 * Server response that associateCar maps to a Car by its id and friendly name.
 */
package com.renratro.solutohome.car;

public class DeviceModel {
  public String DeviceId;
  public String ModelFriendlyName;
}
