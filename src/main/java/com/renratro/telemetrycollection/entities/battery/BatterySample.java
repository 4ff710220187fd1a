package com.renratro.telemetrycollection.entities.battery;

import java.io.Serializable;
import java.util.Date;

/**
 * One reading of the battery state. Persisted with Java serialization until it is sent. Integer
 * fields are null when the reading did not carry them.
 */
public class BatterySample implements Serializable {
    private static final long serialVersionUID = 1L;

    public Date Time;
    public Integer Level;
    public Integer Status;
    public Integer Health;
    public Integer PlugType;
    public Integer TemperatureInDc;
    public Integer VoltageInMv;
    public boolean IsFirstSampleAfterBoot;
}
