// Stand-in for Huawei HMS Push Kit (com.huawei.hms.push), written from this app's callers: a received push message.
package com.huawei.hms.push;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    /** All string extras except the notification ones. */
    public Map<String, String> getDataOfMap() {
        Map<String, String> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith(Notification.PREFIX)) map.put(key, (String) value);
        }
        return map;
    }

    public String getData() {
        return new org.json.JSONObject(getDataOfMap()).toString();
    }

    public Notification getNotification() {
        return bundle.containsKey(Notification.TITLE) || bundle.containsKey(Notification.BODY) ? new Notification(bundle) : null;
    }

    public static class Notification {
        static final String PREFIX = "notification.";
        static final String TITLE = PREFIX + "title", BODY = PREFIX + "body", IMAGE_URL = PREFIX + "imageUrl";
        private final Bundle bundle;

        Notification(Bundle bundle) {
            this.bundle = bundle;
        }

        public String getTitle() {
            return bundle.getString(TITLE);
        }

        public String getBody() {
            return bundle.getString(BODY);
        }

        public Uri getImageUrl() {
            String url = bundle.getString(IMAGE_URL);
            return url == null ? null : Uri.parse(url);
        }
    }
}
