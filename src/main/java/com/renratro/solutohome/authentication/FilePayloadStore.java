/*
 * Persists one AuthenticationPayloadModel as JSON in an app-private file named at construction.
 * setPayload serializes it with Gson and overwrites the file, and getPayload reads it back. A
 * missing file or a read error yields null instead of an exception.
 */
package com.renratro.solutohome.authentication;

import android.content.Context;

import com.renratro.authentication.AuthenticationPayloadModel;
import com.renratro.authentication.interfaces.PayloadStore;
import com.renratro.diframework.ForApplication;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FilePayloadStore implements PayloadStore {

    /**
     * Static, so every instance shares this lock even with different file names, and within the
     * process reads and writes never overlap.
     */
    private static Object syncObject = new Object();

    private Logger mLogger = LoggerFactory.getLogger(AppStoragePayloadStore.class);

    private Context context;
    private String fileName;

    public FilePayloadStore(@ForApplication Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public AuthenticationPayloadModel getPayload() {
        AuthenticationPayloadModel model = null;
        try {
            model = this.readSavedData();
        }
        catch(IOException ex) {
            mLogger.warn("Failed to read AuthenticationPayloadModel from file");
        }
        return model;
    }

    @Override
    public void setPayload(AuthenticationPayloadModel authenticationPayloadModel) throws Exception {
        // Serialization happens before taking the lock so only the file write is held under it;
        // opening with MODE_PRIVATE and no append flag replaces any earlier content.
        String data = new Gson().toJson(authenticationPayloadModel);
        synchronized (syncObject) {
            FileOutputStream fOut = context.openFileOutput(this.fileName, Context.MODE_PRIVATE);

            OutputStreamWriter osw = new OutputStreamWriter(fOut);

            try {
                osw.write(data);
                osw.flush();
            } finally {
                osw.close();
            }
        }
    }

    private AuthenticationPayloadModel readSavedData() throws IOException  {
        StringBuilder data = new StringBuilder("");
        synchronized (syncObject) {
            //Reading the file back...

            FileInputStream fIn;
            try {
                fIn = context.openFileInput(this.fileName);
            } catch (FileNotFoundException e) {
                // A file that was never written means there is no payload yet, so null is
                // returned.
                return null;
            }

            InputStreamReader isr = new InputStreamReader(fIn);

            BufferedReader bufferReader = new BufferedReader(isr);
            // readLine drops line breaks and the lines are joined without them, which keeps Gson's
            // output valid JSON because breaks inside its strings are escaped.
            String readString = bufferReader.readLine();

            while (readString != null) {
                data.append(readString);
                readString = bufferReader.readLine();
            }

            isr.close();
        }

        // Malformed JSON is not caught here or in getPayload, since only IOException is handled,
        // so a Gson parse exception reaches the caller.
        return new Gson().fromJson(data.toString(), AuthenticationPayloadModel.class);
    }
}
