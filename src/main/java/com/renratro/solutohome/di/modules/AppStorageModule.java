/*
 * Supplies AppStorage as a new EventsRaisingAppStorage per call, combining the event bus with the
 * shared-preference store.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.solutohome.eventBus.EventBus;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.storage.EventsRaisingAppStorage;
import com.renratro.solutohome.storage.SharedPrefStorage;

public class AppStorageModule {

  AppStorage provideAppStorage(EventBus eventBus, SharedPrefStorage store) {
    return new EventsRaisingAppStorage(eventBus, store);
  }

}
