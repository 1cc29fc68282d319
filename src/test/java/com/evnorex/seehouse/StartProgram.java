package com.evnorex.seehouse;

import org.junit.After;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.evnorex.seehouse.activity.MainActivity;
import com.evnorex.seehouse.backend.BackendServer;
import com.evnorex.seehouse.testing.Launcher;
import com.evnorex.seehouse.testing.MainLooper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the backend replacement, launches the app from the
 * manifest's launcher under Robolectric, runs the looper until MainActivity shows its home tab,
 * prints the visible texts and writes a PNG screenshot (path printed; setting seehouse.screenshot).
 * Not a test: surefire runs it only when named, mvn -B test -Dtest=StartProgram.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start();
    }

    @After
    public void settle() {
        MainLooper.settle();
    }

    @Test
    public void start() throws Exception {
        System.out.println("Backend replacement at " + backend.baseUrl());
        Activity screen = Launcher.launch();
        System.out.println("Started " + screen.getClass().getName());
        while (!(screen instanceof MainActivity)) {
            screen = Launcher.next(screen);
            System.out.println("Started " + screen.getClass().getName());
        }
        MainLooper.runFor(3000);

        View decor = screen.getWindow().getDecorView();
        System.out.println("Visible texts:");
        for (String text : Launcher.visibleTexts(decor)) {
            System.out.println("  " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("seehouse.screenshot", "target/start-screen.png")).getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
