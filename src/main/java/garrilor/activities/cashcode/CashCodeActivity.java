/*
 * Cash-code screen driven by a managed peer: creation, resume, key presses, key releases and back
 * presses all go to native methods. When the class loads, the static block registers the five
 * bindings in __md_methods with the Mono runtime. The constructor then activates the managed
 * instance, so each forwarding call reaches an existing peer. Key-handling results come back
 * unchanged from managed code.
 */
package garrilor.activities.cashcode;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class CashCodeActivity 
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
		mono.android.Runtime.register ("GarriLor.Activities.CashCode.CashCodeActivity, GarriLor, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", CashCodeActivity.class, __md_methods);
	}

	ArrayList refList;

	public CashCodeActivity () throws Throwable
	{
		if (getClass () == CashCodeActivity.class) {
			TypeManager.Activate ("GarriLor.Activities.CashCode.CashCodeActivity, GarriLor, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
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
		// The returned boolean follows the Android rule: true marks the key as consumed, and false
		// lets the event go on to default handling.
		return n_onKeyDown (keyCode, event);
	}

	private native boolean n_onKeyDown (int keyCode, KeyEvent event);

	@Override
	public boolean onKeyUp (int keyCode, KeyEvent event)
	{
		// Key-up is forwarded separately from key-down. A key consumed on press can therefore
		// still reach default handling on release if managed code returns false here.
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
