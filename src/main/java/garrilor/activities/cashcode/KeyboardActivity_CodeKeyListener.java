/*
 * Key listener whose accepted characters and input type are supplied by managed code.
 * NumberKeyListener uses the accepted set to filter what the user can type into a field.
 * Registration and peer activation follow the same pattern as in the activities.
 */
package garrilor.activities.cashcode;

import android.text.method.NumberKeyListener;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class KeyboardActivity_CodeKeyListener
	extends NumberKeyListener
	implements IGCUserPeer
{
	static final String __md_methods;
	static {
		__md_methods = 
			"n_getAcceptedChars:()[C:GetGetAcceptedCharsHandler\n" +
			"n_getInputType:()I:GetGetInputTypeHandler\n" +
			"";
		mono.android.Runtime.register ("GarriLor.Activities.CashCode.KeyboardActivity/CodeKeyListener, GarriLor, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", KeyboardActivity_CodeKeyListener.class, __md_methods);
	}

	ArrayList refList;

	public KeyboardActivity_CodeKeyListener () throws Throwable
	{
		if (getClass () == KeyboardActivity_CodeKeyListener.class) {
			TypeManager.Activate ("GarriLor.Activities.CashCode.KeyboardActivity/CodeKeyListener, GarriLor, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
		}
	}

	@Override
	public char[] getAcceptedChars ()
	{
		// The array comes from the managed peer on every call, and the NumberKeyListener filtering
		// drops any typed character not in it.
		return n_getAcceptedChars ();
	}

	private native char[] n_getAcceptedChars ();

	@Override
	public int getInputType ()
	{
		// The int is a combination of android.text.InputType flags that tells the soft keyboard
		// which layout to show.
		return n_getInputType ();
	}

	private native int n_getInputType ();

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
