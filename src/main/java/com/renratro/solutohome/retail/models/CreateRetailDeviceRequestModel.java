package com.renratro.solutohome.retail.models;

/**
 * Request body of RetailDeviceApi.create. No caller fills it yet, so it carries no fields.
 */
public class CreateRetailDeviceRequestModel {
}
