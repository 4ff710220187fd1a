/*
 * Describes one OBD request: a name copied into its reply, the text written to the UART, and a
 * reply timeout that defaults to 60 seconds and restarts with every received chunk. Each instance
 * gets a random id, which toString includes so log lines can be matched.
 */
package com.renratro.car.obd.commands;

import java.util.UUID;

public class ObdCommand {
    public String Name;
    public String Command;
    public int TimeoutInSeconds;

    public UUID TrackingUniqueCommandId = UUID.randomUUID();

    public ObdCommand(String name, String command) {
        this(name, command, 60);
    }

    public ObdCommand(String name, String command, int timeoutInSeconds) {
        this.Name = name;
        this.Command = command;
        this.TimeoutInSeconds = timeoutInSeconds;
    }

    @Override
    public String toString() {
        return String.format("%s | %s | %s",
                this.Name, this.Command, this.TrackingUniqueCommandId);
    }
}
