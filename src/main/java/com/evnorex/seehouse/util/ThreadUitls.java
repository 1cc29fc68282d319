package com.evnorex.seehouse.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Lazily creates one shared pool with 5 core threads and an unbounded queue, so a task that finds
 * them all busy waits for one (the pool never grows to its 10 threads). The null check is not
 * synchronized.
 */
public class ThreadUitls {

    private static ThreadPoolExecutor executor;
    public static void execute(Runnable runnable){
        if(executor == null){
            executor = new ThreadPoolExecutor(5, 10, 200, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        }
        executor.execute(runnable);

    }
}
