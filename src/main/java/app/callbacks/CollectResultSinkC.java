/*
 * Bridges a value callback to the loader's result callback; the delivered result is put at the
 * head of the supplied list and the whole list is reported.
 */
package app.callbacks;

import java.util.ArrayList;

import v6.Loader;

public class CollectResultSinkC implements CallbackUtils.ValueCallback
{
    public final ArrayList list;
    public final Loader.ResultCallback callback;

    public CollectResultSinkC(ArrayList results, Loader.ResultCallback resultCallback)
    {
        list = results;
        callback = resultCallback;
    }

    @Override
    public void onSuccess(Object o)
    {
        collectResult((CallbackUtils.Result) o);
    }

    @Override
    public void onFailure(Throwable throwable)
    {
        // failures are delivered through the same callback, as a list built from the error
        ArrayList failure = CallbackUtils.failureList(throwable);

        callback.onSuccess(failure);
    }

    public void collectResult(CallbackUtils.Result result)
    {
        // With [a] already in the list this yields [result, a]; a null result becomes a null first
        // entry.
        list.add(0, result);

        callback.onSuccess(list);
    }
}
