/*
 * Shows a message in a custom toast centred on screen. The constructor makes the toast from the
 * application context, then replaces its view with the inflated popup layout carrying the message;
 * show displays it.
 */
package com.bridetro.talkingspoony.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bridetro.talkingspoony.R;

public class InformationPopup {

	private final Toast toast;
	
	public InformationPopup(Context context, String message) {
		// The text given here is not displayed, because setView below replaces the view that holds
		// it.
		toast = Toast.makeText(context.getApplicationContext(), "Debug toast", Toast.LENGTH_LONG);
		
		LayoutInflater factory = LayoutInflater.from(context);
		ViewGroup layout = (ViewGroup) factory.inflate(R.layout.view_information_popup, null);
		((TextView)layout.findViewById(R.id.titleTextView)).setText(message);
		
		toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
		toast.setView(layout);
		toast.setDuration(2);
	}
	
	public void show() {
		toast.show();
	}

}
