// Stand-in for the support library's task stack builder: hands on to android.app.TaskStackBuilder.
package unnamed;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

public class ParentStackBuilder {
    public final TaskStackBuilder builder;

    private ParentStackBuilder(Context context) { builder = TaskStackBuilder.create(context); }

    public static ParentStackBuilder create(Context context) { return new ParentStackBuilder(context); }

    public ParentStackBuilder addParentStack(Class<?> cls) { builder.addParentStack(cls); return this; }

    public ParentStackBuilder addNextIntent(Intent intent) { builder.addNextIntent(intent); return this; }

    public PendingIntent getPendingIntent(int requestCode, int flags) { return builder.getPendingIntent(requestCode, flags); }
}
