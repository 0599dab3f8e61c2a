/*
 * Wraps an object in a java.lang.reflect dynamic proxy that writes each called method's name and
 * arguments to the debug log. It then forwards the call to that object.
 */
package com.jaldavan.main.utils;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

/**
 * Wraps a callback so that each call to it is logged with its arguments before it runs.
 */
public class ProxyTools {
    private static final String TAG = "ProxyTools";

    @SuppressWarnings("unchecked")
    public static <T> T getShowMethodInfoProxy(final T target) {
        // Only interfaces declared directly on the target's own class are implemented, so T must
        // be one of them or using the result fails on the cast.
        return (T) Proxy.newProxyInstance(target.getClass().getClassLoader(), target.getClass().getInterfaces(),
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // A call without arguments logs as "name()"; one with arguments logs as,
                        // for example, "onResult[1, ok]".
                        Log.d(TAG, method.getName() + (args == null ? "()" : Arrays.toString(args)));
                        try {
                            return method.invoke(target, args);
                        } catch (InvocationTargetException e) {
                            // Reflection wraps whatever the target throws; rethrowing the cause
                            // lets callers see the target's own exception.
                            throw e.getCause();
                        }
                    }
                });
    }
}
