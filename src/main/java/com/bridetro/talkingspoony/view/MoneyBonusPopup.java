/*
 * Shows a bonus amount in a custom toast centred on screen. The label is the bonus label resource
 * with the bonus substituted by getString, and that result then passes through String.format with
 * no arguments. The label is set into the inflated popup layout, which replaces the toast's own
 * view.
 */
package com.bridetro.talkingspoony.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bridetro.talkingspoony.R;

public class MoneyBonusPopup {

	private final Toast toast;
	
	public MoneyBonusPopup(Context context, int bonus) {
		toast = Toast.makeText(context.getApplicationContext(), "Debug toast", Toast.LENGTH_LONG);
		
		LayoutInflater factory = LayoutInflater.from(context);
		ViewGroup layout = (ViewGroup) factory.inflate(R.layout.view_money_bonus_popup, null);
		((TextView) layout.findViewById(R.id.textTitle)).setText(String.format(context.getString(R.string.audio_key_bonus_label, bonus)));
		
		toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
		toast.setView(layout);
		toast.setDuration(2);
	}
	
	public void show() {
		toast.show();
	}

}
