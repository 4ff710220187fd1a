/*
 * Builds the fixed command lists sent to an OBD adapter and emits each one as an RxJava
 * Observable. Each ObdCommand pairs a key name with the raw text to send. getInitCommands gives
 * the adapter setup steps, and getPIDCommands gives the data requests to run afterwards. Both
 * build a new list on every call, so subscriptions never share one. Observable.from emits in list
 * order, so the order of the add calls is the order in which the commands are emitted.
 */
package com.renratro.solutohome.car;

import com.renratro.car.obd.commands.ObdCommand;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ObdCommandFactory {
    /**
     * The adapter reset comes first so that the settings after it are not cleared by it.
     */
    public Observable<ObdCommand> getInitCommands() {
        ArrayList<ObdCommand> commands = new ArrayList<>();
        commands.add(new ObdCommand("reset_obd", "AT Z"));
        commands.add(new ObdCommand("set headers on", "AT H1"));
        commands.add(new ObdCommand("echo_off", "AT E0"));
        commands.add(new ObdCommand("line_feed_off", "AT L0"));
        commands.add(new ObdCommand("can_automatic_formatting_on", "AT CAF1"));
        commands.add(new ObdCommand("set_timeout", "AT ST 32"));
        // Sends the same request as the monitor-status command in getPIDCommands, here under a
        // connection-check key.
        commands.add(new ObdCommand("checking_connection", "01 01"));
        return Observable.from(commands);
    }

    public Observable<ObdCommand> getPIDCommands() {
        List<ObdCommand> commands = new ArrayList<>();
        // The protocol query is emitted before any data request.
        commands.add(new ObdCommand("display_protocol", "AT DP"));

        // Main 0x01 Commands
        commands.add(new ObdCommand("monitor_status_since_dtc_cleared", "01 01"));
        commands.add(new ObdCommand("trouble_codes", "03"));
        commands.add(new ObdCommand("engine_load", "01 04"));
        commands.add(new ObdCommand("engine_rpm", "01 0C"));
        commands.add(new ObdCommand("engine_runtime", "01 1F"));
        commands.add(new ObdCommand("engine_oil_temp", "01 5C"));
        commands.add(new ObdCommand("fuel_consumption_rate", "01 5E"));
        commands.add(new ObdCommand("fuel_type", "01 51"));
        commands.add(new ObdCommand("fuel_level", "01 2F"));
        commands.add(new ObdCommand("speed", "01 0D"));

        commands.add(new ObdCommand("distance_traveled_since_codes_cleared", "01 31"));
        commands.add(new ObdCommand("time_since_dtc_cleared", "01 4E"));
        commands.add(new ObdCommand("distance_traveled_with_malfunction_indicator_on", "01 21"));

        return Observable.from(commands);
    }
}
