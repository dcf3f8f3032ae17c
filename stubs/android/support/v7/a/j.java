// Stand-in for the support library's activity base class (an action bar activity): a plain
// Activity, whose theme gives the action bar.
package android.support.v7.a;

import android.app.Activity;

public class j extends Activity {
}
