/*
 * Receives one asynchronous value, treats it as a bundle, inserts it at the head of the caller's
 * list and forwards that same list to the loader's result callback.
 */
package app.callbacks;

import java.util.ArrayList;

import v6.Loader;

public class CollectBundleSinkE implements CallbackUtils.ValueCallback
{
    public final ArrayList list;
    public final Loader.ResultCallback callback;

    public CollectBundleSinkE(ArrayList results, Loader.ResultCallback resultCallback)
    {
        list = results;
        callback = resultCallback;
    }

    @Override
    public void onSuccess(Object o)
    {
        collectBundle((CallbackUtils.Bundle) o);
    }

    @Override
    public void onFailure(Throwable throwable)
    {
        // failures are delivered through the same callback, as a list built from the error
        ArrayList failure = CallbackUtils.failureList(throwable);

        callback.onSuccess(failure);
    }

    public void collectBundle(CallbackUtils.Bundle bundle)
    {
        // Older entries move one index right, so repeated calls with x then y produce [y, x, ...];
        // the list reference itself is reported.
        list.add(0, bundle);

        callback.onSuccess(list);
    }
}
