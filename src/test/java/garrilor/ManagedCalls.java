package garrilor;

import java.util.ArrayList;
import java.util.List;

import mono.android.Runtime;

/** Puts handlers into the stand-in runtime that note each call of a void native that reaches them. */
public class ManagedCalls
{
	public static List<String> note (String... handlerNames)
	{
		List<String> calls = new ArrayList<> ();
		for (String name : handlerNames)
			Runtime.handlers.put (name, (instance, args) -> calls.add (name) ? null : null);
		return calls;
	}
}
