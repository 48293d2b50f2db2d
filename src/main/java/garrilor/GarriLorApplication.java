/*
 * Ties the Android application object to a managed .NET type and keeps any objects the runtime
 * passes in reachable from Java.
 */
package garrilor;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.app.Application;

public class GarriLorApplication 
	extends Application
	implements IGCUserPeer
{
	static final String __md_methods;
	static {
		__md_methods = 
			"";
	}

	ArrayList refList;

	@Override
	public void onCreate ()
	{
		// Registration happens here, with an empty method list, so no callbacks are bound, and it
		// runs before super.onCreate.
		mono.android.Runtime.register ("GarriLor.GarriLorApplication, GarriLor, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", GarriLorApplication.class, __md_methods);

		super.onCreate ();
	}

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
