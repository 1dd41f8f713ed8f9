package com.ixnedex.vipulselfcare;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.function.BooleanSupplier;

/**
 * Test helper for the portal stand-in (stubs/portal/Portal.java), which answers the app's requests.
 * <ul>
 * <li>{@code TestPortal.start()}: call in @Before. Starts the portal once per JVM in its own process
 * (java.home's java, -Dportal.* from the pom), waits until it is ready, stops it at JVM exit.
 * Its request log is portal.log in ${portal.dir}.</li>
 * <li>{@code TestPortal.command("reset")}: reload data.json and forget what was submitted (password
 * changes, claims, queries...). Also {@code "set version 2.0.0"} (GetVersion answer) and
 * {@code "table intimations"} (a table as JSON, e.g. to see what the app sent). Returns the reply line.</li>
 * <li>{@code TestPortal.waitUntil(() -> cond)}: under the paused looper, idles the main looper and
 * sleeps until cond holds or 60 s pass; returns cond's last value.</li>
 * </ul>
 * The process and its pipes live in System properties, so every Robolectric sandbox shares them.
 */
public final class TestPortal {
    private static final String KEY = "portal.process";

    private TestPortal() {
    }

    public static synchronized void start() throws Exception {
        Properties props = System.getProperties();
        synchronized (props) {
            if (props.get(KEY) != null) return;
            File dir = new File(System.getProperty("portal.dir"));
            dir.mkdirs();
            String src = System.getProperty("portal.src");
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dportal.src=" + src, "-Dportal.ip="
                    + new String(java.nio.file.Files.readAllBytes(new File(dir, "hosts").toPath())).replaceAll("(?s)^(#[^\n]*\n)*([0-9.]+).*", "$2"),
                    "-cp", System.getProperty("portal.cp"), src + "/Portal.java", dir.getPath(), "watch")
                    .redirectError(ProcessBuilder.Redirect.appendTo(new File(dir, "portal.log"))).start();
            Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
            for (String line = ""; !line.startsWith("PORTAL READY"); ) {
                line = in.readLine();
                if (line == null) throw new IllegalStateException("portal did not start, see " + dir + "/portal.log");
            }
            props.put(KEY, p);
            props.put(KEY + ".in", in);
            props.put(KEY + ".out", new OutputStreamWriter(p.getOutputStream(), StandardCharsets.UTF_8));
        }
    }

    public static String command(String line) throws Exception {
        start();
        Properties props = System.getProperties();
        synchronized (props) {
            Writer out = (Writer) props.get(KEY + ".out");
            out.write(line + "\n");
            out.flush();
            return ((BufferedReader) props.get(KEY + ".in")).readLine();
        }
    }

    /** Waits (as waitUntil) until the latest toast says text. */
    public static boolean toast(String text) throws InterruptedException {
        return waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(50);
        }
    }
}
