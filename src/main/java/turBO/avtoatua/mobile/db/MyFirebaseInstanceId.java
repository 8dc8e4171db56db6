package turBO.avtoatua.mobile.db;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * Stand-in for the push-messaging (Firebase instance id) service, which is not rebuilt here.
 * WelcomeActivity starts it at splash; it registers with no push server and stops itself.
 */
public class MyFirebaseInstanceId extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("MyFirebaseInstanceId", "push messaging stand-in started");
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
