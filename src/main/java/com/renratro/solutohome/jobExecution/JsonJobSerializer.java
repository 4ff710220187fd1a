/*
 * Lets the SQLite job queue persist jobs as JSON: objects become Gson JSON bytes, and bytes are
 * parsed back through Gson with Job as the target type.
 */
package com.renratro.solutohome.jobExecution;

import com.google.gson.Gson;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.persistentQueue.sqlite.SqliteJobQueue;

import java.io.IOException;

public class JsonJobSerializer implements SqliteJobQueue.JobSerializer {
    private final Gson gson = new Gson();

    @Override
    public byte[] serialize(Object object) throws IOException {
        String json = gson.toJson(object);
        // getBytes here and new String in deserialize both use the platform default charset, so
        // the two stay consistent.
        return json.getBytes();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Job> T deserialize(byte[] bytes) throws IOException, ClassNotFoundException {
        String json = new String(bytes);

        Job job = gson.fromJson(json, Job.class);
        return (T) job;
    }
}
