// Stand-in for the JPush SDK service of the same name (not served for this support-library app): a
// plain Service that does nothing else.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
