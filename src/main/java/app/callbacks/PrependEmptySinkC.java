package app.callbacks;

import java.util.ArrayList;

import v6.Loader;

public class PrependEmptySinkC implements CallbackUtils.VoidCallback
{
    public final ArrayList list;
    public final Loader.ResultCallback callback;

    public PrependEmptySinkC(ArrayList results, Loader.ResultCallback resultCallback)
    {
        list = results;
        callback = resultCallback;
    }

    @Override
    public void onSuccess()
    {
        // A null placeholder takes the front slot, so [a] becomes [null, a]. The caller's own list
        // is changed and passed on.
        list.add(0, null);

        callback.onSuccess(list);
    }

    @Override
    public void onFailure(Throwable throwable)
    {
        // failures are delivered through the same callback, as a list built from the error
        ArrayList failure = CallbackUtils.failureList(throwable);

        callback.onSuccess(failure);
    }
}
