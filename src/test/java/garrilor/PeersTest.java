package garrilor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import garrilor.activities.cashcode.CameraActivity;
import garrilor.activities.cashcode.CashCodeActivity;
import garrilor.activities.cashcode.KeyboardActivity;
import garrilor.activities.cashcode.KeyboardActivity_CodeKeyListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mono.android.IGCUserPeer;
import mono.android.Runtime;
import mono.android.TypeManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith (RobolectricTestRunner.class)
public class PeersTest
{
	// Each class here is built through its public no-argument constructor and is expected to
	// declare its own refList field.
	static final List<Class<?>> PEERS = Arrays.asList (LoaderActivity.class, MainActivity.class, CameraActivity.class,
		CashCodeActivity.class, KeyboardActivity.class, KeyboardActivity_CodeKeyListener.class);

	// Handler names as the third part of a registered method entry; dispatch looks handlers up
	// under these strings.
	static final String CREATE = "GetOnCreate_Landroid_os_Bundle_Handler", RESUME = "GetOnResumeHandler";

	@After
	public void removeHandlers ()
	{
		// handlers is static and shared by every test, so a handler left here would answer calls
		// in the next test.
		Runtime.handlers.clear ();
	}

	@Test
	public void applicationIsCreatedFromTheManifestAndRegistered ()
	{
		Application application = RuntimeEnvironment.getApplication ();
		assertTrue (application instanceof GarriLorApplication);
		assertTrue (Runtime.registeredType (GarriLorApplication.class).startsWith ("GarriLor.GarriLorApplication, GarriLor,"));
	}

	@Test
	public void launcherIsTheLoaderCreatedAndResumedThroughItsNative () throws Exception
	{
		Application application = RuntimeEnvironment.getApplication ();
		Intent launch = application.getPackageManager ().getLaunchIntentForPackage (application.getPackageName ());
		assertEquals (LoaderActivity.class.getName (), launch.getComponent ().getClassName ());
		// setup runs the whole lifecycle before any handler exists, so each native call goes on to
		// the Activity base method.
		LoaderActivity loader = Robolectric.buildActivity (LoaderActivity.class, launch).setup ().get ();
		assertTrue (loader.isResumed ());
		List<String> calls = ManagedCalls.note (CREATE);
		// Calling onCreate directly after noting CREATE checks that the override reaches the
		// managed handler and not the base method.
		loader.onCreate ((Bundle) null);
		assertEquals (Arrays.asList (CREATE), calls);
	}

	@Test
	public void mainTabScreenIsCreatedAndResumedWithItsTabHost ()
	{
		MainActivity main = Robolectric.buildActivity (MainActivity.class).setup ().get ();
		assertTrue (main.isResumed ());
		assertNotNull (main.getTabHost ());
		List<String> calls = ManagedCalls.note (CREATE, RESUME);
		main.onCreate ((Bundle) null);
		main.onResume ();
		assertEquals (Arrays.asList (CREATE, RESUME), calls);
	}

	@Test
	public void peersActivateTheirManagedTypeOnlyAsTheirExactClass () throws Throwable
	{
		for (Class<?> type : PEERS) {
			Object peer = type.getConstructor ().newInstance ();
			assertNotNull (type.getName (), Runtime.registeredType (type));
			// The managed type a plain instance activates with must equal the one its class
			// registered.
			assertEquals (type.getName (), Runtime.registeredType (type), TypeManager.activatedType (peer));
		}
		// Anonymous subclasses must activate nothing; the superclass name labels which peer
		// failed.
		for (Object peer : new Object[] { new LoaderActivity () {}, new MainActivity () {}, new CameraActivity () {},
				new CashCodeActivity () {}, new KeyboardActivity () {}, new KeyboardActivity_CodeKeyListener () {} })
			assertNull (peer.getClass ().getSuperclass ().getName (), TypeManager.activatedType (peer));
	}

	@Test
	public void referencesAreKeptUntilClearedAndTheListStays () throws Exception
	{
		List<Object> peers = new ArrayList<> ();
		peers.add (RuntimeEnvironment.getApplication ());
		for (Class<?> type : PEERS)
			peers.add (type.getConstructor ().newInstance ());
		for (Object peer : peers) {
			// getDeclaredField is read on the runtime class, so the application comes from the
			// manifest, not from PEERS.
			java.lang.reflect.Field field = peer.getClass ().getDeclaredField ("refList");
			field.setAccessible (true);
			Object kept = new Object ();
			((IGCUserPeer) peer).monodroidAddReference (kept);
			List<?> refs = (List<?>) field.get (peer);
			assertEquals (peer.getClass ().getName (), 1, refs.size ());
			assertSame (kept, refs.get (0));
			((IGCUserPeer) peer).monodroidClearReferences ();
			// The same list object must remain after clearing, emptied in place rather than
			// replaced.
			assertSame (refs, field.get (peer));
			assertTrue (refs.isEmpty ());
		}
	}
}
