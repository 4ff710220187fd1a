/*
 * Request body that CarService.associateCar fills to create or update a car device.
 */
package com.renratro.solutohome.car;

public class CreateCarDeviceRequestModel {
  public String DeviceId;
  public String DeviceName;
  public String PartnerBrandId;
  public String Vin;
}
