/*
 * Gathers car readings by sending a list of OBD PID commands through an ObdService and folding the
 * responses into one CarData per run. Commands run strictly one after another. An OBD failure on
 * one command is dropped so the rest still run, while any other error ends the run. VIN lookup
 * goes straight to the OBD service.
 */
package com.renratro.car.carData;

import com.renratro.car.model.CarData;
import com.renratro.car.obd.Exceptions.ObdException;
import com.renratro.car.obd.ObdService;
import com.renratro.car.obd.commands.ObdCommand;
import com.renratro.car.obd.commands.RawObdCommandResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func1;

public class CarDataService {
    private static final Logger logger = LoggerFactory.getLogger("ConnectedCar | CarDataService");

    private ObdService obdService;
    private Observable<ObdCommand> pidCommands = Observable.empty();

    private CarDataService(
            ObdService obdService,
            Observable<ObdCommand> pidCommands) {
        this.obdService = obdService;
        this.pidCommands = pidCommands;
    }

    public static CarDataService create (
            ObdService obdService,
            Observable<ObdCommand> pidCommands) {
        return new CarDataService(obdService, pidCommands);
    }

    public Observable<String> getVin() {
        return obdService.getVin();
    }

    public Observable<CarData> sample() {
        // collect emits one CarData only when the command stream completes, so an empty command
        // list yields one empty CarData. Responses are keyed by command name, so a repeated name
        // keeps the later response.
        return runDataCollectionCommands()
                .collect(new Func0<CarData>() {
                    @Override
                    public CarData call() {
                        return new CarData();
                    }
                }, new Action2<CarData, RawObdCommandResponse>() {
                    @Override
                    public void call(CarData carData, RawObdCommandResponse rawObdCommandResponse) {
                        carData.CommandResponses.put(rawObdCommandResponse.CommandName, rawObdCommandResponse.Response);
                    }
                });
    }

    private Observable<RawObdCommandResponse> runDataCollectionCommands() {
        // concatMap subscribes to the next command's stream only after the previous one finishes,
        // so only one command is in flight at a time and results stay in list order.
        return pidCommands.concatMap(new Func1<ObdCommand, Observable<RawObdCommandResponse>>() {
            @Override
            public Observable<RawObdCommandResponse> call(ObdCommand obdCommand) {
                return obdService.executeCommand(obdCommand)
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends RawObdCommandResponse>>() {
                            // An ObdException, thrown directly or as the cause, becomes an empty
                            // stream, leaving that command absent from the CarData. For example,
                            // if the second of three commands fails this way, the result holds
                            // only the first and third.
                            @Override
                            public Observable<? extends RawObdCommandResponse> call(Throwable throwable) {
                                //hide this kind of errors so that the stream will continue
                                return ((throwable instanceof ObdException || throwable.getCause() instanceof ObdException) ? Observable.empty() : Observable.error(throwable));
                            }
                        });
            }
        });
    }
}
