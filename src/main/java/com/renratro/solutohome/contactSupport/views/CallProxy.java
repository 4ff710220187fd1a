/*
 * Starts a support phone call and reports its outcome as a stream of CallResult values. One
 * CallController is kept in a field; while it reports itself live, startCall answers with an
 * immediate success instead of dialing again. Otherwise a fresh controller is made for the current
 * main activity, a click sound is played on the UI thread once the call stream completes, and a
 * success is emitted after it. Errors become an error result, so subscribers see a normal
 * completion rather than an error.
 */
package com.renratro.solutohome.contactSupport.views;

import com.renratro.solutohome.MainActivityProvider;
import com.renratro.solutohome.contactSupport.call.CallController;
import com.renratro.solutohome.contactSupport.call.CallControllerFactory;
import com.renratro.solutohome.contactSupport.call.CallResult;
import com.renratro.solutohome.contactSupport.call.SimInvalidException;
import com.renratro.solutohome.contactSupport.call.sounds.ButtonClickSoundPlayer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;

public class CallProxy {

    private static final Logger logger = LoggerFactory.getLogger(CallProxy.class);
    /**
     * Holds the most recent controller; replaced on every startCall that a live call does not
     * short-circuit.
     */
    private CallController callController;
    private MainActivityProvider mainActivityProvider;
    private final CallControllerFactory mCallControllerFactory;
    private ButtonClickSoundPlayer mButtonClickSoundPlayer;

    public CallProxy(
            MainActivityProvider mainActivityProvider,
            CallControllerFactory callControllerFactory,
            ButtonClickSoundPlayer buttonClickSoundPlayer
    ) {
        this.mainActivityProvider = mainActivityProvider;
        mCallControllerFactory = callControllerFactory;
        mButtonClickSoundPlayer = buttonClickSoundPlayer;
    }

    public Observable<CallResult> startCall(final String phoneNumber) {
        if (callController != null && callController.getIsLive()) {
            return Observable.just(CallResult.Success());
        }
        callController = mCallControllerFactory.create(mainActivityProvider.get());
        return callController.call(phoneNumber)
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // The click sound is posted to the main activity's UI thread rather than
                        // played on the thread where the call stream completes.
                        mainActivityProvider.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mButtonClickSoundPlayer.playClickSoundIfNeeded();
                            }
                        });
                    }
                })
        .concatWith(Observable.just(CallResult.Success()))
        .onErrorReturn(new Func1<Throwable, CallResult>() {
            @Override
            public CallResult call(Throwable throwable) {
                // A SIM problem keeps its exception in the result so callers can react to it
                // specifically; other failures are logged and reduced to their localized message.
                if (throwable instanceof SimInvalidException) {
                    return CallResult.Error((SimInvalidException) throwable);
                }

                logger.error("Failed to call support", throwable);
                return CallResult.Error(throwable.getLocalizedMessage());
            }
        });
    }
}
