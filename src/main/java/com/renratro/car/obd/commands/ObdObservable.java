/*
 * Turns the raw stream of UART text chunks into one finished reply per command.
 * extractResponseForCommand chains the private steps in a fixed order: read chunks until one ends
 * with the ">" prompt or the timeout fires, log each chunk, concatenate them, reject replies
 * containing status phrases, strip the echoed command, then wrap the text with the command's name.
 * Because concatenation comes before validation and echo trimming, those two steps see the whole
 * reply rather than single chunks.
 */
package com.renratro.car.obd.commands;

import com.renratro.car.obd.Exceptions.InvalidObdResponseException;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.exceptions.OnErrorThrowable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class ObdObservable {
    private static final Logger logger = LoggerFactory.getLogger("ConnectedCar | ObdObservable");

    /**
     * takeUntil emits the matching chunk before completing, so the ">" prompt stays in the joined
     * reply. The timeout restarts after each chunk; when it fires, or on any other upstream error,
     * the stream ends with an extra "TIMEOUT" chunk instead of an error, so chunk "AB" followed by
     * silence joins to "ABTIMEOUT".
     */
    private static final Observable.Transformer<String, String> takeUntilResponseEnd(final ObdCommand command) {
        return new Observable.Transformer<String, String>() {
            @Override
            public Observable<String> call(Observable<String> stringObservable) {
                return stringObservable
                        .takeUntil(new Func1<String, Boolean>() {
                            @Override
                            public Boolean call(String s) {
                                return s.endsWith(">");
                            }
                        })
                        .timeout(command.TimeoutInSeconds, TimeUnit.SECONDS)
                        .onErrorResumeNext(Observable.just("TIMEOUT"));
            }
        };
    }

    private static Observable.Transformer<String, String> logResponses(final ObdCommand command) {
        return new Observable.Transformer<String, String>() {
            @Override
            public Observable<String> call(Observable<String> stringObservable) {
                return stringObservable
                        .doOnNext(new Action1<String>() {
                            @Override
                            public void call(String s) {
                                logger.debug("received response for:" + command + " ,message: " + s);
                            }
                        })
                        .doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                logger.debug("error from" + command, throwable);
                            }
                        })
                        .doOnCompleted(new Action0() {
                            @Override
                            public void call() {
                                logger.debug("completed" + command);
                            }
                        });
            }
        };
    }

    /**
     * Joins chunks in arrival order with no separator and emits only when the upstream completes,
     * which takeUntilResponseEnd brings about after the prompt, a timeout or an error.
     */
    private static Observable.Transformer<String, String> reduceToSingleResponseString() {
        return new Observable.Transformer<String, String>() {
            @Override
            public Observable<String> call(Observable<String> stringObservable) {
                return stringObservable
                        .reduce(new Func2<String, String, String>() {
                            @Override
                            public String call(String s, String s2) {
                                return s + s2;
                            }
                        });
            }
        };
    }

    /**
     * The check is case-insensitive and matches substrings, so any of the three phrases anywhere
     * in the reply fails the command; OnErrorThrowable.from turns the exception into an onError
     * whose cause is InvalidObdResponseException.
     */
    private static Func1<String, String> validateResponse(final String command) {
        return new Func1<String, String>() {
            @Override
            public String call(String completeResponse) {
                if (completeResponse.toLowerCase().contains("searching") ||
                        completeResponse.toLowerCase().contains("no data") ||
                        completeResponse.toLowerCase().contains("unable to connect")) {
                    throw OnErrorThrowable.from(new InvalidObdResponseException(command, completeResponse));
                }

                return completeResponse;
            }
        };
    }

    /**
     * Removes only a leading echo: for command "X1" the reply "X1\rOK" becomes "\rOK", and a reply
     * not starting with the command is returned unchanged; replaceFirst reads the command as a
     * regex.
     */
    private static Func1<String, String> trimEcho(final String command) {
        return new Func1<String, String>() {
            @Override
            public String call(String completeResponse) {
                return completeResponse.startsWith(command)
                        ? completeResponse.replaceFirst(command, "")
                        : completeResponse;
            }
        };
    }

    /**
     * Applied per command to the shared UART data stream; each subscription yields at most one
     * RawObdCommandResponse, or an error from validation.
     */
    public static final Observable.Transformer<String, RawObdCommandResponse> extractResponseForCommand(final ObdCommand command) {
        return new Observable.Transformer<String, RawObdCommandResponse>() {
            @Override
            public Observable<RawObdCommandResponse> call(Observable<String> rawReponseObservable) {
                return rawReponseObservable
                        .compose(takeUntilResponseEnd(command))
                        .compose(logResponses(command))
                        .compose(reduceToSingleResponseString())
                        .map(validateResponse(command.Command))
                        .map(trimEcho(command.Command))
                        .doOnNext(new Action1<String>() {
                            @Override
                            public void call(String completeRawResponse) {
                                logger.info("received complete response for command" + command +
                                        ",response: " + completeRawResponse);
                            }
                        })
                        .map(new Func1<String, RawObdCommandResponse>() {
                            @Override
                            public RawObdCommandResponse call(String rawResponse) {
                                return new RawObdCommandResponse(command.Name, rawResponse);
                            }
                        });
            }
        };
    }
}
