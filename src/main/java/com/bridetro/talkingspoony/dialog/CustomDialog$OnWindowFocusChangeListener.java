package com.bridetro.talkingspoony.dialog;

public interface CustomDialog$OnWindowFocusChangeListener {
	
	public void onWindowFocusChange(boolean hasFocus);

}
