package unnamed;

import android.content.Intent;
import android.os.IBinder;

/** Stand-in for the SDK's intent info: the values IntentInfoCreator reads from a parcel. */
public final class IntentInfo {
    public final String field2;
    public final String field3;
    public final String field4;
    public final String field5;
    public final String field6;
    public final String field7;
    public final String field8;
    public final Intent intent;
    public final IBinder binder;
    public final boolean flag;

    public IntentInfo(String field2, String field3, String field4, String field5, String field6, String field7,
                      String field8, Intent intent, IBinder binder, boolean flag) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.intent = intent;
        this.binder = binder;
        this.flag = flag;
    }
}
