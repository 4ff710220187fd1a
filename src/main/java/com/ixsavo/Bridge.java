package com.ixsavo;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

/**
 * Exposes the public methods of one service object to remote callers. A call names the method; its
 * JSON arguments are converted to the parameter types. A returned Observable is answered value by
 * value, a void method with completion only, any other method with its return value.
 */
public class Bridge
{
    private static final Gson gson = new Gson();

    private final Object service;
    private final RpcListener rpcListener;
    private Subscription subscription;

    public Bridge(Object service, RpcListener rpcListener)
    {
        this.service = service;
        this.rpcListener = rpcListener;
    }

    public synchronized void startListening()
    {
        if (subscription == null)
        {
            subscription = rpcListener.listen(new Func1<RemoteCall, Observable<?>>()
            {
                @Override
                public Observable<?> call(RemoteCall remoteCall)
                {
                    return invoke(remoteCall);
                }
            });
        }
    }

    public synchronized void stopListening()
    {
        if (subscription != null)
        {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    private Observable<?> invoke(RemoteCall remoteCall)
    {
        try
        {
            JsonArray args = remoteCall.args != null ? remoteCall.args : new JsonArray();
            Method method = findMethod(remoteCall.method, args.size());
            Type[] types = method.getGenericParameterTypes();
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++)
            {
                values[i] = gson.fromJson(args.get(i), types[i]);
            }
            method.setAccessible(true);
            Object result = method.invoke(service, values);
            if (result instanceof Observable)
            {
                return (Observable<?>) result;
            }
            return method.getReturnType() == void.class ? Observable.empty() : Observable.just(result);
        }
        catch (InvocationTargetException e)
        {
            return Observable.error(e.getCause());
        }
        catch (Exception e)
        {
            return Observable.error(e);
        }
    }

    private Method findMethod(String name, int argumentCount) throws NoSuchMethodException
    {
        for (Method method : service.getClass().getMethods())
        {
            if (method.getName().equals(name) && method.getParameterTypes().length == argumentCount
                && method.getDeclaringClass() != Object.class)
            {
                return method;
            }
        }
        throw new NoSuchMethodException(service.getClass().getSimpleName() + "." + name + " with " + argumentCount + " arguments");
    }
}
