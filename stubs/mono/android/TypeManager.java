// Stand-in for the Mono for Android runtime's mono.android.TypeManager: Activate creates the
// managed peer of a Java instance; here it keeps which managed type each instance got.
package mono.android;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class TypeManager
{
	static final Map<Object, String> peers = Collections.synchronizedMap (new WeakHashMap<> ());

	public static void Activate (String typeName, String signature, Object instance, Object[] parameterList)
	{
		peers.put (instance, typeName);
	}

	/** The managed type that {@code instance} was activated with, or null. */
	public static String activatedType (Object instance)
	{
		return peers.get (instance);
	}
}
