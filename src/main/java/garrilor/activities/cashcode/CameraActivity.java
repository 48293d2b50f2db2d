/*
 * Camera screen whose onCreate, onPause and onBackPressed run in a managed peer. The static block
 * binds the three native methods listed in __md_methods. The constructor activates the peer before
 * Android calls any lifecycle method, so each override only has to forward its call.
 */
package garrilor.activities.cashcode;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class CameraActivity 
	extends Activity
	implements IGCUserPeer
{
	static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onPause:()V:GetOnPauseHandler\n" +
			"n_onBackPressed:()V:GetOnBackPressedHandler\n" +
			"";
		mono.android.Runtime.register ("GarriLor.Activities.CashCode.CameraActivity, GarriLor, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", CameraActivity.class, __md_methods);
	}

	ArrayList refList;

	public CameraActivity () throws Throwable
	{
		if (getClass () == CameraActivity.class) {
			TypeManager.Activate ("GarriLor.Activities.CashCode.CameraActivity, GarriLor, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
		}
	}

	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (Bundle savedInstanceState);

	@Override
	public void onPause ()
	{
		n_onPause ();
	}

	private native void n_onPause ();

	@Override
	public void onBackPressed ()
	{
		// No super call is made here, so the default back behaviour, finishing the activity,
		// happens only if the managed handler does it.
		n_onBackPressed ();
	}

	private native void n_onBackPressed ();

	@Override
	public void monodroidAddReference (Object obj)
	{
		// The list holds strong references to the objects passed in, keeping them reachable from
		// Java until monodroidClearReferences empties it.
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
