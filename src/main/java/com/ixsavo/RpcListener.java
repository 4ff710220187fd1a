package com.ixsavo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subscriptions.Subscriptions;

/**
 * Takes the remote calls addressed to one service, runs each through a handler and answers every
 * value, the completion or the error through the responder.
 */
public class RpcListener
{
    private static final Logger logger = LoggerFactory.getLogger(RpcListener.class);

    private final String serviceName;
    private final Observable<RemoteCall> remoteCalls;
    private final RemoteCallResponder responder;
    private final Map<String, Subscription> runningCalls = new HashMap<>();

    public RpcListener(String serviceName, Observable<RemoteCall> remoteCalls, RemoteCallResponder responder)
    {
        this.serviceName = serviceName;
        this.remoteCalls = remoteCalls;
        this.responder = responder;
    }

    /**
     * Unsubscribing the result stops listening and stops every call still running.
     */
    public Subscription listen(final Func1<RemoteCall, Observable<?>> handler)
    {
        final Subscription calls = remoteCalls
            .filter(new Func1<RemoteCall, Boolean>()
            {
                @Override
                public Boolean call(RemoteCall remoteCall)
                {
                    return remoteCall != null && serviceName.equals(remoteCall.service);
                }
            })
            .subscribe(new Action1<RemoteCall>()
            {
                @Override
                public void call(RemoteCall remoteCall)
                {
                    try
                    {
                        if (remoteCall.isCancelled)
                        {
                            stop(remoteCall.correlationId);
                        }
                        else
                        {
                            run(remoteCall, handler);
                        }
                    }
                    catch (RuntimeException e)
                    {
                        // Only the responder can fail here; the calls that follow are still served.
                        logger.error("Failed answering remote call " + serviceName + "." + remoteCall.method, e);
                    }
                }
            });
        return Subscriptions.create(new Action0()
        {
            @Override
            public void call()
            {
                calls.unsubscribe();
                for (Subscription running : runningCallsSnapshot())
                {
                    running.unsubscribe();
                }
            }
        });
    }

    private void run(final RemoteCall remoteCall, final Func1<RemoteCall, Observable<?>> handler)
    {
        Subscriber<Object> subscriber = new Subscriber<Object>()
        {
            @Override
            public void onNext(Object value)
            {
                responder.onNext(remoteCall, value);
            }

            @Override
            public void onCompleted()
            {
                remove(remoteCall.correlationId, this);
                responder.onCompleted(remoteCall);
            }

            @Override
            public void onError(Throwable throwable)
            {
                remove(remoteCall.correlationId, this);
                responder.onError(remoteCall, throwable);
            }
        };
        synchronized (runningCalls)
        {
            runningCalls.put(remoteCall.correlationId, subscriber);
        }
        Observable.defer(new Func0<Observable<Object>>()
        {
            @Override
            @SuppressWarnings("unchecked")
            public Observable<Object> call()
            {
                return (Observable<Object>) handler.call(remoteCall);
            }
        }).subscribe(subscriber);
    }

    private void stop(String correlationId)
    {
        Subscription running;
        synchronized (runningCalls)
        {
            running = runningCalls.remove(correlationId);
        }
        if (running != null)
        {
            running.unsubscribe();
        }
    }

    private void remove(String correlationId, Subscription subscription)
    {
        synchronized (runningCalls)
        {
            if (runningCalls.get(correlationId) == subscription)
            {
                runningCalls.remove(correlationId);
            }
        }
    }

    private Iterable<Subscription> runningCallsSnapshot()
    {
        synchronized (runningCalls)
        {
            ArrayList<Subscription> running = new ArrayList<>(runningCalls.values());
            runningCalls.clear();
            return running;
        }
    }
}
