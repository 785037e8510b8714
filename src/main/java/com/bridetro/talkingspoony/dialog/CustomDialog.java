package com.bridetro.talkingspoony.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

/**
 * {@link Dialog} that ignores {@link KeyEvent#KEYCODE_SEARCH} events
 */
public class CustomDialog extends Dialog {
	
	/**
	 * Optional. While null, focus changes are not reported.
	 */
	private CustomDialog.OnWindowFocusChangeListener focusChangeListener;

	/**
	 * Default constructor
	 * @param	context			Context to use
	 * @param	style			Style resource id
	 */
	public CustomDialog(Context context, int style) {
		super (context, style);
		
	}
	
	/**
	 * Called then window focus changes.
	 * 
	 * @param	hasFocus		Whether window has focus
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
		// The listener is told about both gaining and losing focus, before the base dialog handles
		// the change.
		if (focusChangeListener != null) {
			focusChangeListener.onWindowFocusChange(hasFocus);
		}
		super.onWindowFocusChanged(hasFocus);
	}
	
	/**
	 * Set the {@link CustomDialog.OnWindowFocusChangeListener}
	 * 
	 * @param	listener		Listener to set 
	 */
	public void setOnWindowFocusChangeListener(CustomDialog.OnWindowFocusChangeListener listener) {
		focusChangeListener = listener;
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the search key so the base dialog never handles it. Every other
		// key gets default handling.
		if (keyCode == android.view.KeyEvent.KEYCODE_SEARCH) {
			return true;
		} else {
		    return super.onKeyDown(keyCode, event);
		}
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
    	// Key up is consumed as well, so neither half of a search key press reaches the base
    	// dialog.
    	if (keyCode == android.view.KeyEvent.KEYCODE_SEARCH) {
    		return true;
    	} else {
    	    return super.onKeyUp(keyCode, event);
    	}
    }
    
    

	public interface OnWindowFocusChangeListener {

		public void onWindowFocusChange(boolean hasFocus);

	}
}
