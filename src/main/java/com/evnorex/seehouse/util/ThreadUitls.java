package com.evnorex.seehouse.util;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Lazily creates one shared pool with 5 core threads, up to 10 threads and a queue of 5. Once 10
 * threads are busy and 5 tasks are queued, execute rejects further tasks. The null check is not
 * synchronized.
 */
public class ThreadUitls {

    private static ThreadPoolExecutor executor;
    public static void execute(Runnable runnable){
        if(executor == null){
            executor = new ThreadPoolExecutor(5, 10, 200, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(5));
        }
        executor.execute(runnable);

    }
}
