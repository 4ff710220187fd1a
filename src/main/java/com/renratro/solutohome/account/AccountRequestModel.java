package com.renratro.solutohome.account;

/**
 * Public capitalized fields, sent as the account details request body.
 */
public class AccountRequestModel {
    public String Carrier;
    public String DeviceId;
    public String Mdn;
}
