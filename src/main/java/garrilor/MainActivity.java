/*
 * Tab host activity backed by a managed peer. The class is registered once when it loads, each
 * instance activates its peer on construction, and onCreate and onResume are forwarded to native
 * methods bound by that registration.
 */
package garrilor;

import android.app.TabActivity;
import android.os.Bundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MainActivity 
	extends TabActivity
	implements IGCUserPeer
{
	static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onResume:()V:GetOnResumeHandler\n" +
			"";
		mono.android.Runtime.register ("GarriLor.MainActivity, GarriLor, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", MainActivity.class, __md_methods);
	}

	ArrayList refList;

	public MainActivity () throws Throwable
	{
		// Because of the exact-class check, a subclass instance does not activate this managed
		// type here.
		if (getClass () == MainActivity.class) {
			TypeManager.Activate ("GarriLor.MainActivity, GarriLor, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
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
	public void monodroidAddReference (Object obj)
	{
		// refList starts null and is created on the first add, so clearing before any add does
		// nothing.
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
