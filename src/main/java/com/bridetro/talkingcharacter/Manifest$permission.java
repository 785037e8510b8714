package com.bridetro.talkingcharacter;

// Manifest.permission is declared as a nested class in Manifest.java.
