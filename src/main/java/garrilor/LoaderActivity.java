/*
 * Activity whose onCreate is handled by a managed .NET peer. The static block registers the class
 * with the Mono runtime, the constructor creates the peer, and the lifecycle override forwards to
 * a native method bound through that registration.
 */
package garrilor;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class LoaderActivity 
	extends Activity
	implements IGCUserPeer
{
	static final String __md_methods;
	static {
		// Each entry gives a native method, its JNI signature and the handler name used to bind
		// it, one per line; the final empty string only closes the concatenation.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("GarriLor.LoaderActivity, GarriLor, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", LoaderActivity.class, __md_methods);
	}

	ArrayList refList;

	public LoaderActivity () throws Throwable
	{
		if (getClass () == LoaderActivity.class) {
			TypeManager.Activate ("GarriLor.LoaderActivity, GarriLor, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
		}
	}

	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (Bundle savedInstanceState);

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
