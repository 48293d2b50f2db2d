/*
 * Keyboard screen with the same forwarding shape. Each lifecycle, key and back event goes to a
 * native method that is bound when the static block registers the class. The constructor activates
 * the managed peer only for exact instances of this class. The refList pair lets the runtime hold
 * and release Java objects while the peer lives.
 */
package garrilor.activities.cashcode;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class KeyboardActivity 
	extends Activity
	implements IGCUserPeer
{
	static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onResume:()V:GetOnResumeHandler\n" +
			"n_onKeyDown:(ILandroid/view/KeyEvent;)Z:GetOnKeyDown_ILandroid_view_KeyEvent_Handler\n" +
			"n_onKeyUp:(ILandroid/view/KeyEvent;)Z:GetOnKeyUp_ILandroid_view_KeyEvent_Handler\n" +
			"n_onBackPressed:()V:GetOnBackPressedHandler\n" +
			"";
		mono.android.Runtime.register ("GarriLor.Activities.CashCode.KeyboardActivity, GarriLor, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", KeyboardActivity.class, __md_methods);
	}

	ArrayList refList;

	public KeyboardActivity () throws Throwable
	{
		if (getClass () == KeyboardActivity.class) {
			// Activation passes an empty constructor signature and no arguments, so the managed
			// peer is built with its parameterless constructor.
			TypeManager.Activate ("GarriLor.Activities.CashCode.KeyboardActivity, GarriLor, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
		}
	}

	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (Bundle savedInstanceState);

	@Override
	public void onResume ()
	{
		n_onResume ();
	}

	private native void n_onResume ();

	@Override
	public boolean onKeyDown (int keyCode, KeyEvent event)
	{
		// If managed code returns true, Android skips its default handling for this key, such as
		// focus navigation.
		return n_onKeyDown (keyCode, event);
	}

	private native boolean n_onKeyDown (int keyCode, KeyEvent event);

	@Override
	public boolean onKeyUp (int keyCode, KeyEvent event)
	{
		return n_onKeyUp (keyCode, event);
	}

	private native boolean n_onKeyUp (int keyCode, KeyEvent event);

	@Override
	public void onBackPressed ()
	{
		n_onBackPressed ();
	}

	private native void n_onBackPressed ();

	@Override
	public void monodroidAddReference (Object obj)
	{
		if (refList == null)
			refList = new ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
