/*
 * Supplies FilePayloadStore instances for dependency injection, taking both the context and the
 * file name from providers on each get(). The file a store uses is whatever the name provider
 * returns at that call, and the provider asserts only run with assertions enabled.
 */
package com.renratro.solutohome.authentication;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilePayloadStore_Factory implements Factory<FilePayloadStore> {
  private final Provider<Context> contextProvider;

  private final Provider<String> fileNameProvider;

  public FilePayloadStore_Factory(
      Provider<Context> contextProvider, Provider<String> fileNameProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert fileNameProvider != null;
    this.fileNameProvider = fileNameProvider;
  }

  @Override
  public FilePayloadStore get() {
    return new FilePayloadStore(contextProvider.get(), fileNameProvider.get());
  }

  public static Factory<FilePayloadStore> create(
      Provider<Context> contextProvider, Provider<String> fileNameProvider) {
    return new FilePayloadStore_Factory(contextProvider, fileNameProvider);
  }
}
