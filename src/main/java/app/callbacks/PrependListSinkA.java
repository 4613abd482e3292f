/*
 * Receives a list value, stores it as one element at the front of the caller's list and reports
 * that outer list through the loader's result callback.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.List;

import v6.Loader;

public class PrependListSinkA implements CallbackUtils.ValueCallback
{
    public final ArrayList list;
    public final Loader.ResultCallback callback;

    public PrependListSinkA(ArrayList results, Loader.ResultCallback resultCallback)
    {
        list = results;
        callback = resultCallback;
    }

    @Override
    public void onSuccess(Object o)
    {
        prependList((List) o);
    }

    @Override
    public void onFailure(Throwable throwable)
    {
        // failures are delivered through the same callback, as a list built from the error
        ArrayList failure = CallbackUtils.failureList(throwable);

        callback.onSuccess(failure);
    }

    public void prependList(List values)
    {
        // The incoming list is added as a single nested element, not spread out: values [1, 2]
        // onto [a] gives [[1, 2], a].
        list.add(0, values);

        callback.onSuccess(list);
    }
}
