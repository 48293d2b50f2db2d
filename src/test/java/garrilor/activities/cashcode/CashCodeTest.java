package garrilor.activities.cashcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.widget.EditText;

import garrilor.ManagedCalls;

import java.util.Arrays;
import java.util.List;

import mono.android.Runtime;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith (RobolectricTestRunner.class)
public class CashCodeTest
{
	// Handler names as registered in the peers' method lists, used both to install answers and to
	// record calls.
	static final String CREATE = "GetOnCreate_Landroid_os_Bundle_Handler", RESUME = "GetOnResumeHandler",
		PAUSE = "GetOnPauseHandler", BACK = "GetOnBackPressedHandler";

	@After
	public void removeHandlers ()
	{
		// Clears the static handler map so answers from one test never reach the next.
		Runtime.handlers.clear ();
	}

	@Test
	public void cameraIsCreatedPausedAndLeftByBackThroughItsNatives ()
	{
		// With no handlers, the pause and the back press below run the Activity base methods, so
		// back finishes the screen.
		ActivityController<CameraActivity> camera = Robolectric.buildActivity (CameraActivity.class).setup ().pause ();
		assertFalse (camera.get ().isResumed ());
		camera.get ().onBackPressed ();
		assertTrue (camera.get ().isFinishing ());
		List<String> calls = ManagedCalls.note (CREATE, PAUSE, BACK);
		camera.get ().onCreate ((Bundle) null);
		camera.get ().onPause ();
		camera.get ().onBackPressed ();
		assertEquals (Arrays.asList (CREATE, PAUSE, BACK), calls);
	}

	@Test
	public void cashCodeAndKeyboardScreensRunThroughTheirNativesAndReturnTheirKeyAnswers () throws Exception
	{
		for (Class<? extends Activity> type : Arrays.asList (CashCodeActivity.class, KeyboardActivity.class)) {
			Activity screen = Robolectric.buildActivity (type).setup ().get ();
			KeyEvent back = new KeyEvent (KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
			KeyEvent letter = new KeyEvent (KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
			// Base behaviour before any handler exists: the Activity base treats BACK as handled
			// and a letter as not handled.
			assertTrue (type.getName (), screen.onKeyDown (KeyEvent.KEYCODE_BACK, back));
			assertFalse (type.getName (), screen.onKeyDown (KeyEvent.KEYCODE_A, letter));
			assertFalse (type.getName (), screen.onKeyUp (KeyEvent.KEYCODE_A, KeyEvent.changeAction (letter, KeyEvent.ACTION_UP)));

			// The key code arrives boxed, so equals compares it with KEYCODE_A autoboxed; BACK now
			// answers false and A true.
			Runtime.handlers.put ("GetOnKeyDown_ILandroid_view_KeyEvent_Handler", (instance, args) -> args [0].equals (KeyEvent.KEYCODE_A));
			Runtime.handlers.put ("GetOnKeyUp_ILandroid_view_KeyEvent_Handler", (instance, args) -> instance == screen && args [1] == letter);
			assertTrue (type.getName (), screen.onKeyDown (KeyEvent.KEYCODE_A, letter));
			assertFalse (type.getName (), screen.onKeyDown (KeyEvent.KEYCODE_BACK, back));
			assertTrue (type.getName (), screen.onKeyUp (KeyEvent.KEYCODE_A, letter));
			List<String> calls = ManagedCalls.note (CREATE, RESUME, BACK);
			// Reflection reaches the override because the loop variable is typed as Activity,
			// whose onCreate and onResume are protected.
			type.getMethod ("onCreate", Bundle.class).invoke (screen, (Bundle) null);
			type.getMethod ("onResume").invoke (screen);
			screen.onBackPressed ();
			assertEquals (type.getName (), Arrays.asList (CREATE, RESUME, BACK), calls);
			// Clearing inside the loop lets the second screen start again from base behaviour;
			// @After runs only once, after the whole test.
			Runtime.handlers.clear ();
		}
	}

	@Test
	public void codeKeyListenerGivesTheFieldItsInputTypeAndKeepsOnlyAcceptedCharacters () throws Throwable
	{
		// Both handlers must exist before the listener is used, since its accepted characters and
		// input type come only from them.
		Runtime.handlers.put ("GetGetAcceptedCharsHandler", (instance, args) -> "0123456789".toCharArray ());
		Runtime.handlers.put ("GetGetInputTypeHandler", (instance, args) -> InputType.TYPE_CLASS_NUMBER);
		KeyboardActivity screen = Robolectric.buildActivity (KeyboardActivity.class).setup ().get ();
		EditText code = new EditText (screen);
		code.setKeyListener (new KeyboardActivity_CodeKeyListener ());
		// setKeyListener takes the field's input type from the listener, which reaches the
		// GetGetInputTypeHandler answer.
		assertEquals (InputType.TYPE_CLASS_NUMBER, code.getInputType ());
		for (int key : new int[] { KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_X, KeyEvent.KEYCODE_2 })
			code.onKeyDown (key, new KeyEvent (KeyEvent.ACTION_DOWN, key));
		// Of the keys 4, X and 2, X is not among the accepted digits and is dropped, leaving "42".
		assertEquals ("42", code.getText ().toString ());
	}
}
