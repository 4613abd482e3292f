/*
 * Declares the two callback shapes that sinks implement, one taking a value and one taking none.
 * It also declares the empty value types that sinks accept, and a helper that wraps an error in a
 * one-element list for the failure path.
 */
package app.callbacks;

import java.util.ArrayList;

public class CallbackUtils
{
    // Taken by the sinks that deliver a value.
    public interface ValueCallback
    {
        void onSuccess(Object o);

        void onFailure(Throwable throwable);
    }

    // Taken by the sinks that deliver no value.
    public interface VoidCallback
    {
        void onSuccess();

        void onFailure(Throwable throwable);
    }

    // Value types that the sinks cast to and put in the list.
    public static class Bundle
    {
    }

    public static class Record
    {
    }

    public static class Result
    {
    }

    public static class Chunk
    {
    }

    public static ArrayList failureList(Throwable throwable)
    {
        // A new list holding the error; the caller's own list is left alone.
        ArrayList failure = new ArrayList();
        // ArrayList accepts null, so a null throwable still gives a one-element list.
        failure.add(throwable);

        return failure;
    }
}
