/*
 * Stand-in for AndroidX AppCompat, which no registry reachable here serves: an Activity whose
 * support action bar is the platform's own.
 */
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
