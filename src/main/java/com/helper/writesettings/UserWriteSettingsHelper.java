/*
 * Tracks whether the app may change system settings and sends the user to the system screen that
 * grants this. From API 23 the flag comes from Settings.System.canWrite, and on older versions it
 * is simply set true. The constructor checks once, and doesAppHasWritePermissions returns only the
 * cached flag. After the user comes back from the settings screen, which is started with
 * sWRITE_SETTINGS_PERMISSION_REQUEST_CODE, setWriteSettingsCurrentState must be called again to
 * see a change.
 */
package com.helper.writesettings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.dalridex.classes.R;

public class UserWriteSettingsHelper {

	
	/**
	 * The cached result of the last check. Nothing here refreshes it on its own.
	 */
	private boolean appHasWritePermissions = false;
	private Activity activityInstance = null;
	/**
	 * Lets the activity's result handler recognise the return from the write-settings screen.
	 */
	public static final int sWRITE_SETTINGS_PERMISSION_REQUEST_CODE = 50000;


	public UserWriteSettingsHelper (Activity activityInstance) {

		this.activityInstance = activityInstance;
		setWriteSettingsCurrentState();

	}
	
	
	
	
	public boolean doesAppHasWritePermissions() {
		return appHasWritePermissions;
	}


	public void setWriteSettingsCurrentState(){
		
		// Settings.System.canWrite exists only from API 23 (M), so earlier versions skip the
		// check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			/* code for Marshmallow */

	
			
			if (Settings.System.canWrite(activityInstance)){
				appHasWritePermissions = true;
				Log.i("test_za_write_settings","on activity result ima write settings");
			} else {
				appHasWritePermissions = false;	
				Log.i("test_za_write_settings","on activity result nema write settings");
			}	
			
		} else{
			appHasWritePermissions = true;			
		}
	}

	
	
	
	private void GoToSettings() {
		
		try {
			Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
			 
			 // The package URI opens this app's own entry in the write-settings screen.
			 intent.setData(Uri.fromParts("package", activityInstance.getPackageName(), null));
			
			activityInstance.startActivityForResult(intent, sWRITE_SETTINGS_PERMISSION_REQUEST_CODE);
		} catch (Exception e) {
			// Any failure to start the screen is only logged, so the user sees nothing happen.
			Log.i("test_za_write_settings","greska kod podizanja intenta " + e.toString());
		}		
		
		
	}
		
	
	public void ShowExplenationDialogForRequest(String clickedKey){
		
		String strMsg = "";
		
	    // Keys are matched exactly. Any key not listed returns with no dialog, and a null key
	    // throws NullPointerException.
	    if (clickedKey.equals("sRingtoneClikedLast")) {
	    	
	    	// Each message has {{APP_NAME}} replaced by the app name, followed by a newline and
	    	// the please_tap_settings line.
	    	strMsg = activityInstance.getString(R.string.settings_change_allow_permission_ringtone).replace("{{APP_NAME}}", activityInstance.getString(com.bytedance.R.string.app_name)) + "\n" + activityInstance.getString(R.string.please_tap_settings);
	    	
	    	 
	    } else if (clickedKey.equals("sContactRingtoneClikedLast")) {
	    	strMsg = activityInstance.getString(R.string.settings_change_allow_permission_contact_ringtone).replace("{{APP_NAME}}", activityInstance.getString(com.bytedance.R.string.app_name)) + "\n" + activityInstance.getString(R.string.please_tap_settings);
	    	 
	    
	    } else if (clickedKey.equals("sSmsNotificationClikedLast")) {
	    	strMsg = activityInstance.getString(R.string.settings_change_allow_permission_sms_notif).replace("{{APP_NAME}}", activityInstance.getString(com.bytedance.R.string.app_name)) + "\n" + activityInstance.getString(R.string.please_tap_settings);
	
	    
	    } else if (clickedKey.equals("sAlarmToneClikedLast")) {
	    	strMsg = activityInstance.getString(R.string.settings_change_allow_permission_alarm).replace("{{APP_NAME}}", activityInstance.getString(com.bytedance.R.string.app_name)) + "\n" + activityInstance.getString(R.string.please_tap_settings);
	    	 
	    
	    } else {
	    	return;
	    	
	    }
	    
	    
	    new AlertDialog.Builder(activityInstance, android.R.style.Theme_Material_Light_Dialog_Alert)
	    .setTitle(activityInstance.getString(R.string.permission_required))
	    .setMessage(strMsg)
	    .setNegativeButton(activityInstance.getString(R.string.not_now), new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	        	
	            dialog.dismiss();
	        }
	    })
	    .setPositiveButton(activityInstance.getString(R.string.open_settings), new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	        	
	        	// Opening settings does not update the cached flag. The state has to be read again
	        	// once the user returns.
	        	GoToSettings();
	            dialog.dismiss();
	        }
	     }).setIcon(com.tapjoy.sdk.R.drawable.ic_launcher).show();	
	}
	
	
	
	
}
