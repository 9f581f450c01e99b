// Stand-in for Huawei HMS Push Kit (com.huawei.hms.push), written from this app's callers: the push
// service base class. An intent started at the service carries either a new token ("token" extra)
// or a message (its extras are the message's fields).
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public static final String EXTRA_TOKEN = "token";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null && extras.containsKey(EXTRA_TOKEN)) {
            onNewToken(extras.getString(EXTRA_TOKEN), extras);
        } else if (extras != null) {
            onMessageReceived(new RemoteMessage(extras));
        }
        return START_NOT_STICKY;
    }

    public void onNewToken(String token, Bundle bundle) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
