/*
 * Pairs a command's name with the joined, echo-trimmed reply text it produced.
 */
package com.renratro.car.obd.commands;

public class RawObdCommandResponse {
    public String CommandName;
    public String Response;

    public RawObdCommandResponse(String commandName, String response) {
        CommandName = commandName;
        Response = response;
    }
}
