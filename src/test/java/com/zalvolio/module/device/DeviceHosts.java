package com.zalvolio.module.device;

import com.zalvolio.host.AppHost;
import com.zalvolio.host.SignedIn;


/** Test helpers for the device jobs: a signed-in start on a phone with network, and view checks. */
final class DeviceHosts {
    private DeviceHosts() {
    }

    /** A host on MainActivity, signed in; the phone is on Wi-Fi with internet. */
    static AppHost signedIn() throws Exception {
        AppHost.online();
        return SignedIn.start();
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
