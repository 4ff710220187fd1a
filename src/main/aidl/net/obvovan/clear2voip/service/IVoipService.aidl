// Binder interface of VoipService, used by Clear2VoIPClient. The Java is generated once and checked in
// (src/main/java/net/obvovan/clear2voip/service/IVoipService.java), from src/main/aidl:
//   aidl --lang=java -p framework.aidl -I . -o ../java net/obvovan/clear2voip/service/IVoipService.aidl
package net.obvovan.clear2voip.service;

import net.obvovan.clear2voip.service.RegistrationDataParcel;
import net.obvovan.clear2voip.service.StatisticsParcel;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;

interface IVoipService {
    void start();
    void stop();
    void setLogLevel(int logLevel);
    void setAccount(in RegistrationDataParcel regData);
    void dial(String number);
    void dialWithHeaders(String number, String headers);
    void hangup(String callKey);
    void localHold(String callKey, boolean enable);
    void dumpStatisticsToLog(boolean enable);
    void setWakeupTime(int wakeupTimeInSeconds);
    void setAutoRestart(boolean enable);
    String getCallUrl(String callKey);
    String getCallKeyForIndex(int index);
    boolean addToForegroundWithNotification(in Notification notification);
    boolean isBluetoothAvailable();
    void doAction(String action);
    int getNumberOfCalls();
    void unregister();
    void DTMF(String callKey, char dtmf);
    boolean isRegistered();
    boolean isInitialized();
    void answer(String callKey);
    void mute(boolean enable);
    void muteByKey(String callKey, boolean enable);
    boolean getMute(String callKey);
    String getSessionId(String callKey);
    String getAudioRoute();
    void setEcFixedDelay(int ms);
    void setAudioRoute(String state);
    StatisticsParcel getStatistics(String key);
    void reject(String callKey);
    void setConfig(String key, String value);
    void commitConfig();
    long getCallStartTime(String callKey);
    String getCallState(String callKey);
    void addToForegroundForInitialization();
    boolean addToForegroundMinimal(int smallIcon, String contentTitle, String contentText, in Intent targetIntent);
    boolean addToForegroundExtended(int requestCode, int smallIcon, in Bitmap largeIcon, String contentTitle, String contentText, in Intent targetIntent);
    void removeFromForeground();
    void reregister();
    void stopService();
}
