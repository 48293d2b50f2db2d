/* Stand-in for the native library of the Mono for Android runtime. mono.android.Runtime.register
 * binds each listed native method of a peer to the function below of the same shape (reference
 * types as L) with RegisterNatives; each function hands the call, with its arguments boxed, to
 * mono.android.Runtime.dispatch, which runs the managed side. */
#include <jni.h>
#include <string.h>

static jclass runtime, object, integer;
static jmethodID dispatch, dispatch_boolean, dispatch_int, value_of;

static jobjectArray pack (JNIEnv *env, jobject first, jobject second, jsize count)
{
	jobjectArray args = (*env)->NewObjectArray (env, count, object, NULL);
	if (count > 0)
		(*env)->SetObjectArrayElement (env, args, 0, first);
	if (count > 1)
		(*env)->SetObjectArrayElement (env, args, 1, second);
	return args;
}

static void call_v (JNIEnv *env, jobject self)
{
	(*env)->CallStaticObjectMethod (env, runtime, dispatch, self, pack (env, NULL, NULL, 0));
}

static void call_l_v (JNIEnv *env, jobject self, jobject a)
{
	(*env)->CallStaticObjectMethod (env, runtime, dispatch, self, pack (env, a, NULL, 1));
}

static jboolean call_il_z (JNIEnv *env, jobject self, jint i, jobject a)
{
	jobject boxed = (*env)->CallStaticObjectMethod (env, integer, value_of, i);
	return (*env)->CallStaticBooleanMethod (env, runtime, dispatch_boolean, self, pack (env, boxed, a, 2));
}

static jobject call_l (JNIEnv *env, jobject self)
{
	return (*env)->CallStaticObjectMethod (env, runtime, dispatch, self, pack (env, NULL, NULL, 0));
}

static jint call_i (JNIEnv *env, jobject self)
{
	return (*env)->CallStaticIntMethod (env, runtime, dispatch_int, self, pack (env, NULL, NULL, 0));
}

static const struct { const char *shape; void *function; } shapes [] = {
	{ "()V", call_v },
	{ "(L)V", call_l_v },
	{ "(IL)Z", call_il_z },
	{ "()L", call_l },
	{ "()I", call_i },
};

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass cls, jclass type, jstring name, jstring signature, jstring shape)
{
	if (runtime == NULL) {
		runtime = (*env)->NewGlobalRef (env, cls);
		object = (*env)->NewGlobalRef (env, (*env)->FindClass (env, "java/lang/Object"));
		integer = (*env)->NewGlobalRef (env, (*env)->FindClass (env, "java/lang/Integer"));
		dispatch = (*env)->GetStaticMethodID (env, cls, "dispatch", "(Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
		dispatch_boolean = (*env)->GetStaticMethodID (env, cls, "dispatchBoolean", "(Ljava/lang/Object;[Ljava/lang/Object;)Z");
		dispatch_int = (*env)->GetStaticMethodID (env, cls, "dispatchInt", "(Ljava/lang/Object;[Ljava/lang/Object;)I");
		value_of = (*env)->GetStaticMethodID (env, integer, "valueOf", "(I)Ljava/lang/Integer;");
	}
	const char *s = (*env)->GetStringUTFChars (env, shape, NULL);
	void *function = NULL;
	for (size_t i = 0; i < sizeof shapes / sizeof shapes [0]; i++)
		if (strcmp (shapes [i].shape, s) == 0)
			function = shapes [i].function;
	(*env)->ReleaseStringUTFChars (env, shape, s);
	if (function == NULL) {
		(*env)->ThrowNew (env, (*env)->FindClass (env, "java/lang/UnsupportedOperationException"), "the stand-in runtime binds no native method of this shape");
		return;
	}
	JNINativeMethod method = {
		(char *) (*env)->GetStringUTFChars (env, name, NULL),
		(char *) (*env)->GetStringUTFChars (env, signature, NULL),
		function
	};
	/* RegisterNatives throws NoSuchMethodError where the class declares no such native method. */
	(*env)->RegisterNatives (env, type, &method, 1);
	(*env)->ReleaseStringUTFChars (env, name, method.name);
	(*env)->ReleaseStringUTFChars (env, signature, method.signature);
}
