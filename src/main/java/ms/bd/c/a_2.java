package ms.bd.c;

import android.app.Application;

import org.cocos2dx.javascript.MyApplication;

// Gives the SDK's checks the running application.
public final class a_2 {
    /**
     * Built once when the class loads; b() always returns this same instance.
     */
    private static final a_2 instance = new a_2();

    public static a_2 b() {
        return instance;
    }

    public Application a() {
        return MyApplication.getInstance();
    }
}
