// Stand-in for the Mono for Android runtime's mono.android.IGCUserPeer: the reference methods
// through which the managed side keeps the Java objects that it holds.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (Object obj);

	void monodroidClearReferences ();
}
