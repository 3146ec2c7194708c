/*
 * Resolves a resource id by name and type within the context's own package.
 */
package edu.a2233;

import android.content.Context;

public class Comm {
	public static int getResId(String name, String type, Context context) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
