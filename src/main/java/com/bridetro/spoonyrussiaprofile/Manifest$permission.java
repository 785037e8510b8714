package com.bridetro.spoonyrussiaprofile;

// Manifest.permission is declared as a nested class in Manifest.java.
