/*
 * Shows a confirm dialog whose positive button uses reflection to call a method named methodName
 * on the given context, passing it one String. The neutral button carries the negative text, has
 * no listener and only closes the dialog. Errors during lookup or the call are printed, and the
 * dialog closes either way.
 */
package com.torvario.lib.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Dialog {
	public static void showConfirmDialog(final Context context, final String methodName,
			final String title, final String message, final String positiveButtontxt,
			final String negativeButtontxt) {
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(positiveButtontxt,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								try {
									//call the named method of the context at runtime
									// getMethod finds only public methods, inherited ones
									// included, taking exactly one String.
									Method method = context.getClass().getMethod(methodName, String.class);
									// Passes a fixed string literal as the single argument and
									// ignores any return value.
									method.invoke(context, "selam !");
									
								} catch (IllegalArgumentException e) {
									e.printStackTrace();
								} catch (IllegalAccessException e) {
									e.printStackTrace();
								} catch (InvocationTargetException e) {
									// Wraps any exception thrown by the called method itself.
									e.printStackTrace();
								} catch (NoSuchMethodException e) {
									// Thrown when the context's class has no public method with
									// that name taking exactly one String.
									e.printStackTrace();
								}
							}

						}).setNeutralButton(negativeButtontxt, null).create().show();

	}
}
