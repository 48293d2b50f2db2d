package garrilor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a user opens it: the launcher activity of the manifest is created, started
 * and resumed. Run it with {@code mvn -q test -Dtest=Start}; {@code mvn test} leaves it out.
 */
@RunWith (RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start () throws Exception
	{
		Application application = RuntimeEnvironment.getApplication ();
		Intent launch = application.getPackageManager ().getLaunchIntentForPackage (application.getPackageName ());
		Class<? extends Activity> type = Class.forName (launch.getComponent ().getClassName ()).asSubclass (Activity.class);
		Activity activity = Robolectric.buildActivity (type, launch).create ().start ().resume ().get ();
		System.out.println ("Application: " + application.getClass ().getName ());
		System.out.println ("Started: " + activity.getClass ().getName () + (activity.isResumed () ? ", resumed" : ", not resumed"));
	}
}
