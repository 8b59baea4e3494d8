/*
 * createTask wraps a request and a listener in a Runnable. Running it calls NetRequest.execute on
 * the current thread, then posts the outcome to the main looper. There the listener receives
 * SUCCESS or the exception's type, the exception or null, and a null extra.
 */
package com.ky.syntask.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ky.syntask.exception.KyException;
import com.ky.syntask.net.NetRequest;

/**
 * Wraps a request in a task that runs it off the main thread and reports on the main thread.
 */
public class TaskUtil {
    public static final int SUCCESS = 1;
    public static final int NET_ERROR = 2;
    public static final int SERVER_ERROR = 3;

    public interface TaskListener {
        void onComplete(int type, KyException exception, Bundle extra);
    }

    public static Runnable createTask(final NetRequest request, final TaskListener listener) {
        // Bound to the main looper rather than the caller's, so results reach the UI thread
        // whichever thread builds the task.
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Runnable() {
            @Override
            public void run() {
                KyException failure = null;
                try {
                    request.execute();
                } catch (KyException e) {
                    failure = e;
                }
                final KyException exception = failure;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(exception == null ? SUCCESS : exception.getType(), exception, null);
                    }
                });
            }
        };
    }
}
