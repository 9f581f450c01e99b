package com.zalvolio.module.device;

import com.zalvolio.host.AppHost;
import com.zalvolio.host.cloud.CloudService;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Test helpers for the device jobs: a signed-in start and view checks. */
final class DeviceHosts {
    private DeviceHosts() {
    }

    /** A host on MainActivity, signed in through the guide and both login steps. */
    static AppHost signedIn() throws Exception {
        AppHost host = new AppHost();
        host.start();
        host.waitFor(1600);
        host.click("start_exp");
        host.waitFor(600);
        host.click("cb_agree");
        host.type("liv_account/edt_text", "ann@example.com");
        host.type("liv_password/edt_text", "Secret123");
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        CloudService.get().console = new PrintStream(buf, true);
        host.waitFor(600);
        host.click("tv_login");
        for (int i = 0; i < 20 && !visible(host, "liv_verification_code"); i++) host.waitFor(200);
        host.waitFor(700);
        if (!buf.toString().contains("e-mail code")) host.click("liv_verification_code/tv_right");
        for (int i = 0; i < 20 && !buf.toString().contains("e-mail code"); i++) host.waitFor(200);
        CloudService.get().console = System.out;
        Matcher m = Pattern.compile("e-mail code for \\S+: (\\d+)").matcher(buf.toString());
        if (!m.find()) throw new AssertionError("no e-mail code");
        host.type("liv_verification_code/edt_text", m.group(1));
        host.waitFor(600);
        host.click("tv_login");
        for (int i = 0; i < 20 && !host.current().getClass().getSimpleName().equals("MainActivity"); i++) host.waitFor(200);
        return host;
    }

    /** Waits up to 5 s for a view to show. */
    static void await(AppHost host, String id) throws Exception {
        for (int i = 0; i < 25 && !visible(host, id); i++) host.waitFor(200);
        host.waitFor(600);
    }

    static boolean visible(AppHost host, String id) throws Exception {
        try {
            host.find(id);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
