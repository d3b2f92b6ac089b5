/*
 * Launches the com.ObdaNor app when a new enough build of it is installed; otherwise it shows the
 * startup layout with a dialog whose button opens that app's store page. onCreate asks
 * getMainAppIntent for a launch intent. getMainAppIntent scans the installed applications for the
 * package, checks its versionCode, and returns null if the package is absent, the build is too old
 * or the lookup throws.
 */
package com.ObdaNor.bundles.pack.MothersDay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

public class StartupActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent mainappintent = getMainAppIntent(this);
		
		// Null means ObdaNor is missing or too old.
		if (mainappintent == null) {

			// The layout sits behind the dialog, and the activity stays open after the store page
			// starts because no finish call follows.
			setContentView(R.layout.startup);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Install or Update Required App");
			
			builder.setPositiveButton("Install/Update ObdaNor", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.ObdaNor"));
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					startActivity(intent);
					
				
				}
			});
		
			builder.setMessage("In order to use this Content Pack, please install or update ObdaNor app first. Thank you!");
			
			AlertDialog alert = builder.create();
			alert.show(); 
			
		} else {
		
			// Finishes once the main app is started, so backing out of it leaves no empty window.
			startActivity(mainappintent);	
			finish();
			
		}
	    	
	}
	
	private Intent getMainAppIntent(Context context) {
		
        Intent intent = null;
        
        PackageManager pm = getPackageManager();
    	
		// A missing package simply ends the loop with no match instead of throwing.
		List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
		
		for (ApplicationInfo applicationInfo : packages) {
			
			if (applicationInfo.packageName.equals("com.ObdaNor")) {
				
				// Any exception from getPackageInfo is swallowed, which leaves the intent null.
				try {
					
					PackageInfo pInfo = getPackageManager().getPackageInfo("com.ObdaNor", PackageManager.GET_META_DATA);
			
					// Only builds of com.ObdaNor with versionCode above 900099 count; older
					// installs leave the intent null, so the install/update dialog appears.
					if (pInfo.versionCode > 900099) {
				
						// getLaunchIntentForPackage returns null when the package has no launcher
						// activity, and onCreate treats that the same as a missing app.
						intent = pm.getLaunchIntentForPackage(applicationInfo.packageName);
						
					}
					
				}  catch (Exception e) {
				
				
				}
					
			    // The loop stops at the first matching name whether or not the version check
			    // passed.
			    break;
			    
			}
			
	    }
		
	    return intent;
	    
	}

}
