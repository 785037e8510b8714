package com.bridetro.talkingspoony.dialog;

public interface CustomProgressDialog$OnWindowFocusChangeListener {
	
	public void onWindowFocusChange(boolean hasFocus);

}
