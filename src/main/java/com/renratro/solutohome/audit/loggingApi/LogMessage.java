package com.renratro.solutohome.audit.loggingApi;

import java.util.Date;
import java.util.Map;

/**
 * One log line as the logging API receives it.
 */
public class LogMessage {
    public String ApplicationName;
    public String Content;
    public Map<String, Object> Data;
    public Date Timestamp;
}
