package com.bridetro.talkingspoony;

// Manifest.permission is declared as a nested class in Manifest.java.
