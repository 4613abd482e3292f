/*
 * Runs three sinks over fresh [a, b] lists, two successes and one failure, so the printer shows
 * what each sink hands on.
 */
import java.util.ArrayList;

import app.callbacks.PrependEmptySinkA;
import app.callbacks.PrependStringSinkA;
import v6.Loader;

// Shows what the sinks hand on: run with java -cp target/classes example/Example.java
public class Example
{
    public static void main(String[] args)
    {
        // Prints each list that a sink hands on.
        Loader.ResultCallback printer = list -> System.out.println(list);

        // The string goes in at index 0 of the caller's list, so this prints [x, a, b].
        new PrependStringSinkA(twoItems(), printer).onSuccess("x");
        // With no value, null goes in at index 0, so this prints [null, a, b].
        new PrependEmptySinkA(twoItems(), printer).onSuccess();
        // The caller's list is left as it was, and a new list holding only the exception is
        // printed.
        new PrependStringSinkA(twoItems(), printer).onFailure(new IllegalStateException("not found"));
    }

    static ArrayList twoItems()
    {
        // A fresh caller's list [a, b] for each sink.
        ArrayList list = new ArrayList();
        list.add("a");
        list.add("b");

        return list;
    }
}
