/*
 * Stand-in for the H5 game's own activity, which is not part of this project: it opens and shows
 * the game's name, so that the splash and the privacy agreement have a screen to go on to.
 */
package com.gametdd.h5game;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import edu.AJProxy;

public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView name = new TextView(this);
		name.setText(AJProxy.getInstance().getGameName());
		name.setGravity(Gravity.CENTER);
		setContentView(name);
	}
}
