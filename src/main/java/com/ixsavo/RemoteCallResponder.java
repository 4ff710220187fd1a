package com.ixsavo;

public interface RemoteCallResponder
{
    void onNext(RemoteCall remoteCall, Object value);

    void onCompleted(RemoteCall remoteCall);

    void onError(RemoteCall remoteCall, Throwable throwable);
}
