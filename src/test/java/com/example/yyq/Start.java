package com.example.yyq;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import stubserver.StubServer;

/**
 * The start: runs the stand-in server on 127.0.0.1, then the app's launcher activity under Robolectric
 * (LaunchScreen), which writes a PNG of its screen to the path given as the first argument.
 */
public class Start {
    public static void main(String[] args) throws Exception {
        System.setProperty("shot", args.length > 0 ? args[0] : "target/screen.png");
        int port = StubServer.start(0);
        System.setProperty("yyq.host", "http://127.0.0.1:" + port + "/");
        Result result = JUnitCore.runClasses(LaunchScreen.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "Wrote " + System.getProperty("shot") : "Start failed");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
