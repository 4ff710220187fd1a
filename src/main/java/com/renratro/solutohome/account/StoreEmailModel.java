/*
 * Plain data holder sent as the body of AccountPiiApi.storeEmail.
 */
package com.renratro.solutohome.account;

public class StoreEmailModel {
    public String DeviceId;
    public String Email;
    public String PartnerBrandId;
}
