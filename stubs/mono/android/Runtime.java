// Stand-in for the Mono for Android runtime's mono.android.Runtime. register keeps the managed
// type of a peer class and binds each "name:signature:handler" entry of its method list to the
// peer's native method with JNI RegisterNatives (stubs/monodroid.c). A bound call comes back to
// dispatch, which runs the managed side: the handler put into handlers under the entry's handler
// name, or, where there is none, the Java base method of the same name without "n_", as for a
// managed type that overrides nothing.
package mono.android;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Runtime
{
	/** The managed side of a bound native method: answers with the instance and the arguments. */
	public interface Handler
	{
		Object answer (Object instance, Object[] args) throws Throwable;
	}

	public static final Map<String, Handler> handlers = new ConcurrentHashMap<> ();

	static final Map<Class<?>, String> types = new ConcurrentHashMap<> ();
	static final Map<String, String> entries = new ConcurrentHashMap<> ();

	static {
		System.loadLibrary ("monodroid");
	}

	public static void register (String managedType, Class type, String methods)
	{
		types.put (type, managedType);
		for (String entry : methods.split ("\n")) {
			if (entry.isEmpty ())
				continue;
			String[] parts = entry.split (":");
			String shape = parts [1].replaceAll ("\\[*L[^;]*;", "L").replaceAll ("\\[+.", "L");
			bind (type, parts [0], parts [1], shape);
			entries.put (type.getName () + "." + parts [0] + parts [1], parts [2]);
		}
	}

	/** The managed type that {@code type} was registered with, or null. */
	public static String registeredType (Class<?> type)
	{
		return types.get (type);
	}

	private static native void bind (Class<?> type, String name, String signature, String shape);

	// Called by the functions of monodroid.c; the bound native method is the nearest native frame.
	static Object dispatch (Object instance, Object[] args) throws Throwable
	{
		StackWalker.StackFrame frame = StackWalker.getInstance (StackWalker.Option.RETAIN_CLASS_REFERENCE)
			.walk (frames -> frames.filter (StackWalker.StackFrame::isNativeMethod).findFirst ()).get ();
		Class<?> type = frame.getDeclaringClass ();
		String handlerName = entries.get (type.getName () + "." + frame.getMethodName () + frame.getDescriptor ());
		Handler handler = handlers.get (handlerName);
		if (handler != null)
			return handler.answer (instance, args);

		String name = frame.getMethodName ().substring (2);
		MethodType methodType = frame.getMethodType ();
		Method base = null;
		for (Class<?> c = type.getSuperclass (); base == null && c != null; c = c.getSuperclass ()) {
			try {
				base = c.getDeclaredMethod (name, methodType.parameterArray ());
			} catch (NoSuchMethodException e) {
			}
		}
		if (base == null || Modifier.isAbstract (base.getModifiers ()))
			throw new AbstractMethodError (type.getName () + "." + name + " is abstract in the base class and no managed handler " + handlerName + " answers it");
		return MethodHandles.privateLookupIn (type, MethodHandles.lookup ())
			.findSpecial (type.getSuperclass (), name, methodType, type)
			.bindTo (instance).invokeWithArguments (args);
	}

	static boolean dispatchBoolean (Object instance, Object[] args) throws Throwable
	{
		return (Boolean) dispatch (instance, args);
	}

	static int dispatchInt (Object instance, Object[] args) throws Throwable
	{
		return (Integer) dispatch (instance, args);
	}
}
