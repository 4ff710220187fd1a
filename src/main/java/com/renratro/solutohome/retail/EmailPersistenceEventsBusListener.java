/*
 * Sends the user's stored email to the server when configuration enables it, until a success flag
 * is set. listen checks two gates, a storage flag and a configuration switch, then subscribes to
 * two event-bus streams: storage changes to userEmail, and app creation with an email already
 * stored. Whichever stream emits first wins, its email goes to EmailPersistor, and success writes
 * the flag that blocks later runs.
 */
package com.renratro.solutohome.retail;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.eventBus.EventBus;
import com.renratro.solutohome.eventBus.EventsBusListener;
import com.renratro.solutohome.eventBus.events.AppCreatedEvent;
import com.renratro.solutohome.eventBus.events.AppStorageChangedEvent;
import com.renratro.solutohome.storage.AppStorage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit.RetrofitError;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class EmailPersistenceEventsBusListener implements EventsBusListener {

	private AppStorage mAppStorage;
	private ConfigurationSet mConfigurationSet;
	private EmailPersistor mEmailPersistor;
	private static Logger logger = LoggerFactory.getLogger(EmailPersistenceEventsBusListener.class);
	
	public EmailPersistenceEventsBusListener(AppStorage appStorage, ConfigurationSet configurationSet, EmailPersistor emailPersistor)
	{
		mAppStorage = appStorage;
		mConfigurationSet = configurationSet;
		mEmailPersistor = emailPersistor;
	}
	
	/*
	 * Waits for the userEmail, either newly entered (AppStorageChangedEvent) or
	 * already stored when the app is created (AppCreatedEvent), and sends it
	 * to be stored on the server.
	 */
	@Override
	public void listen(EventBus eventsBus) {
		
		// Set by the success handler below; once true, listen subscribes to nothing, so the email
		// is not sent again.
		if (mAppStorage.getBoolean("retailEmailPersisted", false))
		{
			logger.debug("retail email already stored. Email can NOT be stored again");
			return;
		}
		
		// Defaults to false, so persistence stays off unless the configuration turns it on.
		if (!mConfigurationSet.getBoolean("enableretailemailpersistence", false))
		{
			logger.debug("retail email persistence disabled. Email can NOT be stored");
			return;
		}else{
			logger.debug("retail email persistence enabled. Email can be stored");
		}
		
		Observable<String> retailEmailJustEntered = 
		eventsBus.registerTo(AppStorageChangedEvent.class)
		.filter(new Func1<AppStorageChangedEvent, Boolean>() {
			@Override
			public Boolean call(AppStorageChangedEvent event) {
				// Only changes to the userEmail key matter; other storage writes are dropped here.
				return event.ChangedKey.equals("userEmail");
			}
		})
		.map(new Func1<AppStorageChangedEvent , String>() {
			@Override
			public String call(AppStorageChangedEvent event) {				
				// The email is read back from storage, and a null result for an absent key is
				// filtered out by the next step.
				return mAppStorage.get("userEmail", null);
			}
		})
		.filter(new Func1<String, Boolean>() {
			@Override
			public Boolean call(String email) {
				return email != null;
			}
		})
		.doOnNext(new Action1<String>() {
			@Override
			public void call(String PII_DO_NOT_LOG_THIS_PARAMETER) {
				logger.debug("new retail email detected");
			}
		});
		
		Observable<String> retailEmailAlreadyEntered =
		eventsBus.registerTo(AppCreatedEvent.class)
		.map(new Func1<AppCreatedEvent , String>() {
			@Override
			public String call(AppCreatedEvent event) {				
				// Covers an email saved before this run, so it is sent even if the user never
				// edits it again.
				return mAppStorage.get("userEmail", null);
			}
		}).filter(new Func1<String, Boolean>() {
			@Override
			public Boolean call(String email) {
				return email != null;
			}
			
		})
		.doOnNext(new Action1<String>() {
			@Override
			public void call(String PII_DO_NOT_LOG_THIS_PARAMETER) {
				logger.debug("existing retail email detected");
			}
		});
			
		// amb subscribes to both streams, mirrors only the first one to emit and unsubscribes the
		// other; e.g. if app creation yields a stored email first, later userEmail changes in this
		// run are ignored.
		Observable.amb(retailEmailJustEntered, retailEmailAlreadyEntered)
		          .doOnNext(new Action1<String>() {
					@Override
					public void call(String PII_DO_NOT_LOG_THIS_PARAMETER) {
						logger.debug("retail email is ready to be stored");
					}
				})
				  .flatMap(new Func1<String, Observable<Void>>() {
					@Override
					public Observable<Void> call(String email) {
						// Each email reaching here starts a server call, and its errors go to the
						// error handler below.
						return mEmailPersistor.persistEmail(email);
					}
				})
		          .subscribe(new Action1<Void>() {
					@Override
					public void call(Void arg0) {
						logger.info("retail email stored");
						// Runs only when the persist observable emits an item; this is the flag
						// read at the top of listen.
						mAppStorage.putBoolean("retailEmailPersisted", true);
					}
				}, new Action1<Throwable>() {					
					@Override
					public void call(Throwable error) {
						// RetrofitError covers network and HTTP failures and is logged as a
						// warning; any other failure is logged as an error.
						if (error instanceof RetrofitError){
							logger.warn("Failed storing retail email", error);
						}else{
							logger.error("Failed storing retail email", error);
						}
					}
				});
	}
}
