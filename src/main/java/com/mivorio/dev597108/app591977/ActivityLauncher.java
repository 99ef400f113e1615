package com.mivorio.dev597108.app591977;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {
	/**
	 * prepare runs before the task is built and handed to launch; launchActivityByName keeps the
	 * same order.
	 */
	public static void startIntent(final Activity previous, final Intent newIntent) {
		LaunchCoordinator.prepare();
		final StartActivityTask wrappedTask = new StartActivityTask(previous, newIntent);
		LaunchCoordinator.launch(previous, wrappedTask);
	}
	
	/**
	 * Call this from other activity to start a particular activity - can be used for integrating 3rd party libraries!
	 * The 3rd party class must be in the same package as the other activities and must either have a "runIntent" method
	 * with an Activity parameter or extend Activity.
	 */
	public static void launchActivityByName(final Activity activity, final String packageName, final String category) {
		// Resolved relative to the app package: package "com.example" with packageName "ui.Player"
		// gives "com.example.ui.Player".
		final String className =  activity.getPackageName() + "." + packageName;
		try {
			final Class<?> otherClass = Class.forName(className);
			if (Activity.class.isAssignableFrom(otherClass)){
				final Intent newIntent = new Intent(activity, otherClass);
				// CLEAR_TOP reuses an existing instance of the target in the task and finishes the
				// activities above it.
				newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				LaunchCoordinator.prepare();
	    		final StartActivityTask wrappedTask = new StartActivityTask(activity, newIntent);
	    		LaunchCoordinator.launch(activity, wrappedTask);
			} else {
				// Non-activity classes need an accessible no-arg constructor; otherwise the caught
				// instantiation exceptions end the call with a logged error.
				final Object obj = otherClass.newInstance();
				final Method[] methods = otherClass.getDeclaredMethods();
				for (final Method m : methods) {
					// Every declared method with this name is invoked with the activity, so each
					// must take a single Activity argument. Exceptions thrown inside it are
					// swallowed.
					if (m.getName().equals(RUN_INTENT_METHOD_NAME)){
						try {
							m.invoke(obj, activity);
						}catch(InvocationTargetException e) {}
					}
				}
			}
		} catch (ClassNotFoundException e) {
			final String errorMessage = "Unknown class '" + className + "' for '" + category + "' activity.";
			Log.e(TAG, errorMessage);
		}catch (InstantiationException e){
			Log.e(TAG, "Cannot create '" + className + "' for '" + category + "' activity.", e);
		}catch (IllegalAccessException e){
			Log.e(TAG, "Cannot create '" + className + "' for '" + category + "' activity.", e);
		}
	}
	private static final String RUN_INTENT_METHOD_NAME = "runIntent";
	private static final String TAG = "ActivityLauncher";
}
