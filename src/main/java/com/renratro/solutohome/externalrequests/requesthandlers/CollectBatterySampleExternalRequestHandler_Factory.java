package com.renratro.solutohome.externalrequests.requesthandlers;

import dagger.internal.Factory;

public enum CollectBatterySampleExternalRequestHandler_Factory implements Factory<CollectBatterySampleExternalRequestHandler> {
  INSTANCE;

  @Override
  public CollectBatterySampleExternalRequestHandler get() {
    return new CollectBatterySampleExternalRequestHandler();
  }

  public static Factory<CollectBatterySampleExternalRequestHandler> create() {
    return INSTANCE;
  }
}
