package com.bridetro.talkingspoony.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.KeyEvent;

/**
 * Dialog that ignores {@link KeyEvent#KEYCODE_SEARCH} events.
 */
public class CustomProgressDialog extends ProgressDialog {
	
	/**
	 * Optional. While null, focus loss is not reported.
	 */
	private CustomProgressDialog.OnWindowFocusChangeListener focusChangeListener;

	/**
	 * Default constructor
	 * @param	context			Context to use
	 */
	public CustomProgressDialog(Context context) {
		super (context);
		
	}
	
	/**
	 * Called then window focus changes.
	 * 
	 * @param	hasFocus		Whether window has focus
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
		// Only loss of focus is forwarded, unlike CustomDialog. Gaining focus reaches only the
		// base class.
		if (!hasFocus) {
			if (focusChangeListener != null) {
				focusChangeListener.onWindowFocusChange(hasFocus);
			}
		}
		super.onWindowFocusChanged(hasFocus);
	}
	
	/**
	 * Set the {@link CustomProgressDialog.OnWindowFocusChangeListener}
	 * 
	 * @param	listener		Listener to set 
	 */
	public void setOnWindowFocusChangeListener(CustomProgressDialog.OnWindowFocusChangeListener listener) {
		focusChangeListener = listener;
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The search key is consumed on both key down and key up, so the base dialog never acts on
		// it.
		if (keyCode == android.view.KeyEvent.KEYCODE_SEARCH) {
			return true;
		} else {
		    return super.onKeyDown(keyCode, event);
		}
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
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
