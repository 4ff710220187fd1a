/*
 * Runs OBD commands over a UartService. The constructor builds a cached readiness stream that
 * sends each init command in turn and waits for its reply. Every public command request subscribes
 * to that stream first, so no request is written before initialization ends, and the init sequence
 * runs only once however many requests arrive. getVin builds on executeCommand and cleans the raw
 * VIN reply into a string.
 */
package com.renratro.car.obd;

import com.renratro.car.obd.Exceptions.ObdException;
import com.renratro.car.obd.commands.ObdCommand;
import com.renratro.car.obd.commands.ObdObservable;
import com.renratro.car.obd.commands.RawObdCommandResponse;
import com.renratro.car.uart.UartService;
import com.renratro.solutohome.util.RxExtensions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class ObdService {
    private static final Logger logger = LoggerFactory.getLogger("ConnectedCar | ObdService");

    private UartService uartService;
    /**
     * Emits one item once every init command has finished; through cache, an error here reaches
     * every later command.
     */
    private Observable<Void> serviceReady;

    public static ObdService create(UartService uartService, Observable<ObdCommand> initCommands) {
        return new ObdService(uartService, initCommands);
    }

    public ObdService(UartService uartService, Observable<ObdCommand> initCommands) {
        this.uartService = uartService;
        this.serviceReady = initCommands.concatMap(new Func1<ObdCommand, Observable<RawObdCommandResponse>>() {
            @Override
            public Observable<RawObdCommandResponse> call(ObdCommand obdCommand) {
                return executeCommand(uartService, obdCommand)
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends RawObdCommandResponse>>() {
                            @Override
                            public Observable<? extends RawObdCommandResponse> call(Throwable throwable) {
                                // Exceptions raised through OnErrorThrowable.from arrive wrapped,
                                // so the cause is checked too; a failing command of that type is
                                // dropped and the next one still runs.
                                return (throwable instanceof ObdException || throwable.getCause() instanceof ObdException)
                                        ? Observable.<RawObdCommandResponse>empty()
                                        : Observable.<RawObdCommandResponse>error(throwable);
                            }
                        });
            }
        }).lastOrDefault(null)
                .cache()
                .compose(RxExtensions.<RawObdCommandResponse>toVoid());
    }

    public Observable<String> getVin() {
        return executeCommand(new ObdCommand("vin", "09 02"))
                .map(new Func1<RawObdCommandResponse, String>() {
                    @Override
                    public String call(RawObdCommandResponse rawObdCommandResponse) {
                        return parseVin(rawObdCommandResponse.Response);
                    }
                });
    }

    /**
     * flatMap over the single readiness emission holds back the send until init is done; if init
     * failed, the command is never sent and the error passes through.
     */
    public Observable<RawObdCommandResponse> executeCommand(final ObdCommand command) {
        return serviceReady.flatMap(new Func1<Void, Observable<RawObdCommandResponse>>() {
            @Override
            public Observable<RawObdCommandResponse> call(Void aVoid) {
                return executeCommand(uartService, command);
            }
        });
    }

    /**
     * ignoreElements and cast drop the write acknowledgements but keep completion and errors, and
     * concatWith subscribes to incoming data only after the send completes, so the reply is
     * assembled from notifications that arrive after the write.
     */
    private Observable<RawObdCommandResponse> executeCommand(UartService uartService, final ObdCommand command) {
        return uartService
                .send(command.Command)
                .ignoreElements().cast(RawObdCommandResponse.class)
                .concatWith(
                        uartService.onDataReceived()
                                .compose(ObdObservable.extractResponseForCommand(command))
                )
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        logger.info("subscribed to uart messages");
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logger.warn("failed executing " + command, throwable);
                    }
                });
    }

    private static String parseVin(String vinRaw) {
        String res;
        // line indexes such as "0:" mark a multi-line CAN response
        Matcher matcher = Pattern.compile("\\d:").matcher(vinRaw);
        res = matcher.find()
                ? parseVinCAN(vinRaw)
                : parseVinSAEJ1850PWM(vinRaw);

        return res;
    }

    private static String parseVinCAN(String vinRaw) {
        // For "0: 49 02 01 AA BB\r1: CC DD" the text after the marker is " AA BB\r1: CC DD";
        // dropping carriage returns and "1:", then trimming, gives "AA BB CC DD".
        int dataBytesBeginIndex = vinRaw.indexOf("49 02 01") + "49 02 01".length();
        return vinRaw.substring(dataBytesBeginIndex)
                .replaceAll("\r", "")
                .replaceAll("\\d:", "")
                .trim();
    }

    /**
     * For replies without line indexes: strips the echoed "0902", carriage returns and each "49 02
     * 0n" line header, then each "00" not directly followed by another "00", and trims.
     */
    private static String parseVinSAEJ1850PWM(String vinRaw) {
        return vinRaw.replaceAll("0902", "")
                .replaceAll("\r", "")
                .replaceAll("49 02 0\\d", "")
                .replaceAll("00(?!00)", "")
                .trim();
    }
}
