/*
 * Turns an Android service bind into an Observable. Each subscription makes its own
 * ServiceConnection to serviceClass. Once connected, it emits the binder cast to U and completes.
 * If the service later disconnects, it signals an error naming the class. Unbinding is tied to the
 * subscriber's unsubscription.
 */
package com.renratro.solutohome.car;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

// Binds to a service on subscribe, emits its binder and unbinds on unsubscribe.
public class OnSubscribeService<T, U> implements Observable.OnSubscribe<U> {
    private Context context;
    private Class<T> serviceClass;

    public OnSubscribeService(Context context, Class<T> serviceClass) {
        this.context = context;
        this.serviceClass = serviceClass;
    }

    @Override
    public void call(Subscriber<? super U> subscriber) {
        ServiceConnection serviceConnection = createCallback(subscriber);

        // Registered before bindService so that the connection is released even if the subscriber
        // unsubscribes before it connects.
        subscriber.add(Subscriptions.create(new Action0() {
            @Override
            public void call() {
                context.unbindService(serviceConnection);
            }
        }));

        Intent bindIntent = new Intent(context, serviceClass);
        context.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection createCallback(final Subscriber<? super U> subscriber) {
        return new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast is unchecked, so a binder of another type only fails where the
                // subscriber uses it as U.
                subscriber.onNext((U) service);
                subscriber.onCompleted();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Reports a lost connection as an error that names the service class.
                subscriber.onError(new Exception("service " + serviceClass.getSimpleName() + " disconnected"));
            }
        };
    }
}
