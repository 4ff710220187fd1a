package com.ixsavo;

import rx.Observable;

public interface RemoteCallListener
{
    Observable<RemoteCall> getRemoteCalls();
}
