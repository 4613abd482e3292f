/*
 * Casts a successful value to String, inserts it at index 0 of the caller-owned list, and forwards
 * that same list to the loader's result callback.
 */
package app.callbacks;

import java.util.ArrayList;

import v6.Loader;

public class PrependStringSinkD implements CallbackUtils.ValueCallback
{
    public final ArrayList list;
    public final Loader.ResultCallback callback;

    public PrependStringSinkD(ArrayList results, Loader.ResultCallback resultCallback)
    {
        list = results;
        callback = resultCallback;
    }

    @Override
    public void onSuccess(Object o)
    {
        prependString((String) o);
    }

    @Override
    public void onFailure(Throwable throwable)
    {
        // failures are delivered through the same callback, as a list built from the error
        ArrayList failure = CallbackUtils.failureList(throwable);

        callback.onSuccess(failure);
    }

    public void prependString(String value)
    {
        // The list is passed without copying, so the caller and callback share any later changes
        // to it.
        list.add(0, value);

        callback.onSuccess(list);
    }
}
