// Stand-in for the Mono for Android runtime's mono.android.app.Application: the application base
// class of the app, on Android's own.
package mono.android.app;

public class Application
	extends android.app.Application
{
}
