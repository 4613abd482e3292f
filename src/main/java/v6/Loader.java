/*
 * Holds one single-method callback, so a lambda can implement it.
 */
package v6;

import java.util.ArrayList;

public class Loader
{
    // Implemented by the library's caller; the sinks hand it their list.
    public interface ResultCallback
    {
        void onSuccess(ArrayList list);
    }
}
