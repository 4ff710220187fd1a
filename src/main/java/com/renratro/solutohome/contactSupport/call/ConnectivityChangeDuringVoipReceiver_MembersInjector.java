/*
 * Dagger members injector for ConnectivityChangeDuringVoipReceiver. injectMembers sets both
 * package-private @Inject fields from their providers, and each field gets a fresh get() per
 * injection. The two static inject methods set one field each without checking the instance for
 * null, so a null instance throws NullPointerException when the field is written.
 */
package com.renratro.solutohome.contactSupport.call;

import com.renratro.solutohome.network.ConnectivityInfoFetcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectivityChangeDuringVoipReceiver_MembersInjector implements MembersInjector<ConnectivityChangeDuringVoipReceiver> {
  private final Provider<ConnectivityChangeDuringVoipHandler> mConnectivityChangeHandlerProvider;

  private final Provider<ConnectivityInfoFetcher> mConnectivityInfoFetcherProvider;

  /**
   * Only checked when assertions are enabled, so a null provider can be stored.
   */
  public ConnectivityChangeDuringVoipReceiver_MembersInjector(
      Provider<ConnectivityChangeDuringVoipHandler> mConnectivityChangeHandlerProvider, 
      Provider<ConnectivityInfoFetcher> mConnectivityInfoFetcherProvider) {
    assert mConnectivityChangeHandlerProvider != null;
    this.mConnectivityChangeHandlerProvider = mConnectivityChangeHandlerProvider;
    assert mConnectivityInfoFetcherProvider != null;
    this.mConnectivityInfoFetcherProvider = mConnectivityInfoFetcherProvider;
  }

  public static MembersInjector<ConnectivityChangeDuringVoipReceiver> create(
      Provider<ConnectivityChangeDuringVoipHandler> mConnectivityChangeHandlerProvider, 
      Provider<ConnectivityInfoFetcher> mConnectivityInfoFetcherProvider) {
    return new ConnectivityChangeDuringVoipReceiver_MembersInjector(mConnectivityChangeHandlerProvider, mConnectivityInfoFetcherProvider);
  }

  @Override
  public void injectMembers(ConnectivityChangeDuringVoipReceiver instance) {
    // Fails early with a clear message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mConnectivityChangeHandler = mConnectivityChangeHandlerProvider.get();
    instance.mConnectivityInfoFetcher = mConnectivityInfoFetcherProvider.get();
  }

  /**
   * Replaces only the handler field. A handler swapped in mid-call loses the baseline the old
   * handler recorded.
   */
  public static void injectMConnectivityChangeHandler(
      ConnectivityChangeDuringVoipReceiver instance,
      Provider<ConnectivityChangeDuringVoipHandler> mConnectivityChangeHandlerProvider) {
    instance.mConnectivityChangeHandler = mConnectivityChangeHandlerProvider.get();
  }

  public static void injectMConnectivityInfoFetcher(
      ConnectivityChangeDuringVoipReceiver instance,
      Provider<ConnectivityInfoFetcher> mConnectivityInfoFetcherProvider) {
    instance.mConnectivityInfoFetcher = mConnectivityInfoFetcherProvider.get();
  }
}
