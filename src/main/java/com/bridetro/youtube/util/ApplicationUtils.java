/*
 * Reads the running app's own package record once, in the constructor, and keeps its package name,
 * version name, version code and debuggable flag for the getters, so later calls do no
 * package-manager lookup.
 */
package com.bridetro.youtube.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ApplicationUtils {
	
    private Context context;
    private String packageName;
    private String versionName;
    private boolean debuggable;
	private int versionCode;
    
    public ApplicationUtils(Context context) {
        this.context = context;
        PackageInfo packageInfo = loadPackageInfo(this.context);
        this.versionName = packageInfo.versionName;
        this.packageName = packageInfo.packageName;
        // Masks the application flags with FLAG_DEBUGGABLE; any nonzero result means the build is
        // debuggable, whatever other bits are set.
        this.debuggable = (0 != (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        this.versionCode = packageInfo.versionCode;
    }
    
    public boolean isDebuggable(){
    	return debuggable;
    }
    
    /**
     * Looks up the context's own package with no extra info flags; returns null when the package
     * manager reports the name as unknown.
     */
    private static PackageInfo loadPackageInfo(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),  0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public String getPackageName(){
        return packageName;

    }

    public String getVersion() {
        return versionName;
    }
    
    public int getVersionCode(){
    	return versionCode;
    }

}
