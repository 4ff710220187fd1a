/*
 * Dagger factory held as a single enum constant; get creates a new proxy each time, so any sharing
 * depends on how callers scope it.
 */
package com.renratro.solutohome.webViewBridge;

import dagger.internal.Factory;

public enum ReactNativeWebViewNavigationProxy_Factory implements Factory<ReactNativeWebViewNavigationProxy> {
  INSTANCE;

  @Override
  public ReactNativeWebViewNavigationProxy get() {  
    return new ReactNativeWebViewNavigationProxy();
  }

  public static Factory<ReactNativeWebViewNavigationProxy> create() {
    return INSTANCE;
  }
}
