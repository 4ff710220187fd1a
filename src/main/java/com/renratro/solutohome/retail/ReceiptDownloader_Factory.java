/*
 * Builds ReceiptDownloader instances for Dagger. The constructor stores one Provider per
 * dependency, create offers the same construction statically, and get pulls context, storage,
 * deep-link service and image persister from their providers on every call, handing over the image
 * API only as a lazy wrapper.
 */
package com.renratro.solutohome.retail;

import android.content.Context;

import com.renratro.solutohome.referral.BranchDeepLinkService;
import com.renratro.solutohome.retail.apis.RetailImageApi;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.util.BasicImagePersister;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptDownloader_Factory implements Factory<ReceiptDownloader> {
  private final Provider<Context> contextProvider;
  private final Provider<AppStorage> appStorageProvider;
  private final Provider<BranchDeepLinkService> branchDeepLinkServiceProvider;
  private final Provider<BasicImagePersister> imagePersisterProvider;
  private final Provider<RetailImageApi> retailImageApiProvider;

  public ReceiptDownloader_Factory(Provider<Context> contextProvider, Provider<AppStorage> appStorageProvider, Provider<BranchDeepLinkService> branchDeepLinkServiceProvider, Provider<BasicImagePersister> imagePersisterProvider, Provider<RetailImageApi> retailImageApiProvider) {  
    // Each assert guards against a null provider only when assertions are enabled; with them off,
    // a null provider surfaces as an exception on the first get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
    assert branchDeepLinkServiceProvider != null;
    this.branchDeepLinkServiceProvider = branchDeepLinkServiceProvider;
    assert imagePersisterProvider != null;
    this.imagePersisterProvider = imagePersisterProvider;
    assert retailImageApiProvider != null;
    this.retailImageApiProvider = retailImageApiProvider;
  }

  @Override public ReceiptDownloader get() {  
    // DoubleCheck.lazy defers retailImageApiProvider.get() until the downloader first asks for the
    // API and then caches it for that downloader; the other four dependencies are resolved right
    // away.
    return new ReceiptDownloader(contextProvider.get(), appStorageProvider.get(), branchDeepLinkServiceProvider.get(), imagePersisterProvider.get(), DoubleCheck.lazy(retailImageApiProvider));
  }

  public static Factory<ReceiptDownloader> create(Provider<Context> contextProvider, Provider<AppStorage> appStorageProvider, Provider<BranchDeepLinkService> branchDeepLinkServiceProvider, Provider<BasicImagePersister> imagePersisterProvider, Provider<RetailImageApi> retailImageApiProvider) {  
    return new ReceiptDownloader_Factory(contextProvider, appStorageProvider, branchDeepLinkServiceProvider, imagePersisterProvider, retailImageApiProvider);
  }
}
