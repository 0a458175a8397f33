/*
 * Maps three request-code constants to Android permission strings and runs a request flow that
 * checks grant state and chooses between the system prompt, an explanation dialog and a settings
 * shortcut. RequestUserPermission asks the platform whether a rationale should be shown. If so, it
 * stores a per-code flag in default SharedPreferences and shows an explanation dialog whose OK
 * button opens the system prompt. Otherwise, an unset flag leads straight to the system prompt,
 * and a set flag leads to a dialog that opens the app's details page in Settings. The Activity
 * given to the constructor is used for every check, string lookup, dialog and launch, and it
 * receives the callbacks under the same request code.
 */
package com.helper.userpermissions;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * this class is helper class for request permissions with the user
 */
public class UserPermisionsHelper {
	
	 /**
	  * The full preference key is this prefix followed by the decimal request code, so read
	  * contacts uses the prefix plus "2001". The flag is only ever written as true here and is
	  * never cleared.
	  */
	 private String SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX = "SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX";
	
	/**
	 * Marker value meaning the request code matched none of the three constants; the mapping code
	 * compares against it with equals.
	 */
	private final String userPermissionNotFound="USER_PERMISSION_NOT_FOUND";
	
	/**
	 * The request codes are also passed as requestCode to requestPermissions and
	 * startActivityForResult, so the Activity's result callbacks can tell the requests apart.
	 */
	public static final int sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST=2000;
	
	public static final int sPERMISSIONS_READ_CONTACTS_REQUEST_CONST =2001;
	
	public static final int sPERMISSIONS_WRITE_CONTACTS_REQUEST_CONST =2002;

	
	
	private Activity activityInstance;
	
	/**
	 * Holds the refused-once flags, so they survive app restarts.
	 */
	SharedPreferences sp;
	
	public UserPermisionsHelper(Activity activityInstance) {
		
		this.activityInstance=activityInstance;
		// Default preferences are shared app-wide, so the prefixed key keeps these flags apart
		// from other entries.
		sp= PreferenceManager.getDefaultSharedPreferences(activityInstance);
		
	}

	
	
	/**
	 * Returns true only when the mapped permission is currently granted. Unknown codes log a
	 * warning and return false without asking the platform. For example, 2001 maps to
	 * READ_CONTACTS, which is passed to checkSelfPermission.
	 */
	public boolean  CheckIfUserPermmisionGranted(int userPermisionRequestCode) 
	{
		String userPermisionRequestStrTemp =userPermissionNotFound;
		
		// This mapping matches the one in RequestUserPermission; a change here must be repeated
		// there, or the check and the request would target different permissions.
		if(userPermisionRequestCode==sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST){
			//check if write external
			
			//on andriod 13 or later
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
			{
				userPermisionRequestStrTemp=Manifest.permission.READ_MEDIA_AUDIO;
			}
			else
			{
				userPermisionRequestStrTemp=Manifest.permission.WRITE_EXTERNAL_STORAGE;
			}
			
		}
		else if(userPermisionRequestCode==sPERMISSIONS_READ_CONTACTS_REQUEST_CONST)
		{
			userPermisionRequestStrTemp=Manifest.permission.READ_CONTACTS;
		}
		else if(userPermisionRequestCode==sPERMISSIONS_WRITE_CONTACTS_REQUEST_CONST)
		{
			userPermisionRequestStrTemp=Manifest.permission.WRITE_CONTACTS;
		}

		
		
		// The temp string still equals the marker only if no branch above assigned a permission.
		if(userPermisionRequestStrTemp.equals(userPermissionNotFound)) 

			
		{
			Log.w(this.getClass().getSimpleName(),"this user permison is not defined in userPermission helper");
			return false;
		}
		

		    // The result reflects the state at call time; a later revoke in Settings is not
		    // tracked here.
		    return ContextCompat.checkSelfPermission(activityInstance,userPermisionRequestStrTemp)== PackageManager.PERMISSION_GRANTED;

			
	}
	
	
	/**
	 * 
	 * @param userPermisionRequestCode ex. CONST like sPERMISSIONS_READ_CONTACTS_REQUEST_CONST
	 * @param sUserPermissionDescriptionsClikedLast ex. like "sContactRingtoneClikedLast", selects the explanation message
	 */
	public void  RequestUserPermission(int userPermisionRequestCode,String sUserPermissionDescriptionsClikedLast) 
	{
		// The same code-to-permission mapping as above picks the permission, then the rationale
		// answer and the stored flag choose one of three dialogs. The second argument is used only
		// on the rationale path, and only for the storage code.
		String userPermisionRequestStrTemp =userPermissionNotFound;
		
		if(userPermisionRequestCode==sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST){
			//check if write external

			//on andriod 13 or later
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
			{
				userPermisionRequestStrTemp=Manifest.permission.READ_MEDIA_AUDIO;
			}
			else
			{
				userPermisionRequestStrTemp=Manifest.permission.WRITE_EXTERNAL_STORAGE;
			}
			
		}
		else if(userPermisionRequestCode==sPERMISSIONS_READ_CONTACTS_REQUEST_CONST)
		{
			userPermisionRequestStrTemp=Manifest.permission.READ_CONTACTS;
		}

		else if(userPermisionRequestCode==sPERMISSIONS_WRITE_CONTACTS_REQUEST_CONST)
		{
			userPermisionRequestStrTemp=Manifest.permission.WRITE_CONTACTS;
		}

		
		
		// Unknown codes stop here, so no dialog is shown and no flag is written.
		if(userPermisionRequestStrTemp.equals(userPermissionNotFound)) 
		{
			Log.w(this.getClass().getSimpleName(),"this user permison is not defined in userPermission helper");
			return;
		}
		

	// Should we show an explanation?
		    if (ActivityCompat.shouldShowRequestPermissionRationale(activityInstance,
		    		userPermisionRequestStrTemp)) {
		    	
		    	//user  refused permision
		    	 // save user refused action
		    	sp.edit().putBoolean(SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX+Integer.toString(userPermisionRequestCode), true).apply();
		      // show EXLPANATION to user TO GIVE BACKUP CHANCE
		    
		    	ShowBackupDialogIfUserRefused(userPermisionRequestStrTemp,userPermisionRequestCode,sUserPermissionDescriptionsClikedLast);
		    	
		    	
		    	
		    }
		    else 
		    {
		    	// Typical sequence: first call, rationale false and flag unset, so the system
		    	// prompt appears. After a denial, the rationale is true, so the flag is set and
		    	// the explanation dialog appears. Once the platform stops offering the rationale,
		    	// as after a permanent denial, rationale is false with the flag set, so the
		    	// settings dialog appears instead.
		    	if(sp.getBoolean(SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX+Integer.toString(userPermisionRequestCode), false)==false)
		    	{
		    		// Runs when no rationale has been recorded for this code yet.
		    		ShowSystemDialogForPermission(userPermisionRequestStrTemp,userPermisionRequestCode);
		    	}
		    	else
		    	{
		    		//backup dialog  if not shown again choosen
		    		ShowBackupDialogIfNotShownAgainChoosen(userPermisionRequestCode);
		    		
		    		
		    	}
		    }

		
	}
	
	
	
	/***
	 * this display system dialog (the classic one)
	 * @param userPermisionRequestStrTemp 
	 * @param fRequestCode
	 */
	private void ShowSystemDialogForPermission( String userPermisionRequestStrTemp,
			int fRequestCode) 
	{
		
		//If the app does not have the permission and the user has not previously rejected this request,
		//invoke requestPermissions(String[], int) 
		//to request the permission. This displays a system dialog requesting the user to grant or deny the permission.
		
		
  ActivityCompat.requestPermissions(activityInstance,
          new String[]{userPermisionRequestStrTemp},
          fRequestCode);		
	}



	/**
	 * optional improve UX
	 */
	private void ShowBackupDialogIfUserRefused(String fuserPermission,int fRequestCode,String sUserPermissionDescriptionsClikedLast) {
		
		String txtQuestion="";
		
		// For the storage code the message depends on the click-source string, which must be
		// non-null. Only four exact values produce a message; any other value returns without
		// showing a dialog.
		if(fRequestCode==sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST)
		{
			
			//set messege content depending on what user clicked from the UI
			if(sUserPermissionDescriptionsClikedLast.equals("sRingtoneClikedLast"))
			{
				// Each message is built the same way: a string resource with {{APP_NAME}} replaced
				// by the app name, then a newline and the tap-allow line.
				txtQuestion 	=	 activityInstance.getString(com.dalridex.classes.R.string.write_external_storage_permission_ringtone)
						.replace("{{APP_NAME}}", activityInstance.getString(com.bytedance.R.string.app_name));
							txtQuestion=txtQuestion + "\n"+ 
	 	 activityInstance.getString(com.dalridex.classes.R.string.please_tap_allow);
			}
			else if(sUserPermissionDescriptionsClikedLast.equals("sContactRingtoneClikedLast"))
			{
				txtQuestion 	=	 activityInstance.getString(com.dalridex.classes.R.string.write_external_storage_permission_contact_ringtone)
						.replace("{{APP_NAME}}", activityInstance.getString(com.bytedance.R.string.app_name));
							txtQuestion=txtQuestion + "\n"+ 
	 	 activityInstance.getString(com.dalridex.classes.R.string.please_tap_allow);
			}
			else if(sUserPermissionDescriptionsClikedLast.equals("sSmsNotificationClikedLast"))
			{
				txtQuestion 	=	 activityInstance.getString(com.dalridex.classes.R.string.write_external_storage_permission_sms_notif)
						.replace("{{APP_NAME}}", activityInstance.getString(com.bytedance.R.string.app_name));
							txtQuestion=txtQuestion + "\n"+ 
	 	 activityInstance.getString(com.dalridex.classes.R.string.please_tap_allow);
			}

			else if(sUserPermissionDescriptionsClikedLast.equals("sAlarmToneClikedLast"))
			{
				txtQuestion 	=	 activityInstance.getString(com.dalridex.classes.R.string.write_external_storage_permission_alarm)
						.replace("{{APP_NAME}}", activityInstance.getString(com.bytedance.R.string.app_name));
							txtQuestion=txtQuestion + "\n"+ 
	 	 activityInstance.getString(com.dalridex.classes.R.string.please_tap_allow);
			}
			else
			{
				// unknown source of the click: no dialog
				return;
			}
		}
		else if (fRequestCode==sPERMISSIONS_READ_CONTACTS_REQUEST_CONST)
		{
			// The contacts codes ignore the click-source argument, and both use the same
			// read-contacts message resource.
			txtQuestion 	=	 activityInstance.getString(com.dalridex.classes.R.string.read_contacts_permission_contact_ringtone)
					.replace("{{APP_NAME}}", activityInstance.getString(com.bytedance.R.string.app_name));
						txtQuestion=txtQuestion + "\n"+ 
 	 activityInstance.getString(com.dalridex.classes.R.string.please_tap_allow);
			
		}
		else if (fRequestCode==sPERMISSIONS_WRITE_CONTACTS_REQUEST_CONST)
		{
			txtQuestion 	=	 activityInstance.getString(com.dalridex.classes.R.string.read_contacts_permission_contact_ringtone)
					.replace("{{APP_NAME}}", activityInstance.getString(com.bytedance.R.string.app_name));
						txtQuestion=txtQuestion + "\n"+ 
 	 activityInstance.getString(com.dalridex.classes.R.string.please_tap_allow);
			
		}
		//CreateDialog
		new AlertDialog.Builder(activityInstance,android.R.style.Theme_Material_Light_Dialog_Alert)
		.setTitle(activityInstance.getString(com.dalridex.classes.R.string.permission_required))
		.setMessage(txtQuestion)
		.setNegativeButton(activityInstance.getString(com.dalridex.classes.R.string.not_now),
				new DialogInterface.OnClickListener() {

			// Not now only closes the dialog and changes no state, so the next call will take the
			// rationale path again.
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				dialogInterface.dismiss();
			}
		})
		.setPositiveButton(activityInstance.getString(com.dalridex.classes.R.string.ok_label), new DialogInterface.OnClickListener() {

			
			// OK asks the system for the same permission under the same request code, so the
			// result reaches the Activity's onRequestPermissionsResult.
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				
				
				
				 // The request starts before dismiss is called; the order does not affect the
				 // result callback.
				 ShowSystemDialogForPermission(fuserPermission,fRequestCode);
				
				  dialogInterface.dismiss();
			}
		})
		.setIcon(com.tapjoy.sdk.R.drawable.ic_launcher)
		.show();
		
		
	}

	/***
	 * this make fake behaviuor like negtive action
	 * @param fRequestCode
	 */
	private void ShowBackupDialogIfNotShownAgainChoosen( int fRequestCode) {
		
		// The message is chosen by request code alone, with no click-source variants and no
		// tap-allow line. If the code matched none of the branches, the dialog would show with an
		// empty message.
		String txtQuestion="";
		
		//snow dialog if request permission for storage previusly
		if(fRequestCode==sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST)
		{
			txtQuestion 	=	 activityInstance.getString(com.dalridex.classes.R.string.permission_denial_of_write_external_storage_message)
				.replace("{{APP_NAME}}", activityInstance.getString(com.bytedance.R.string.app_name));
		}
		else if (fRequestCode==sPERMISSIONS_READ_CONTACTS_REQUEST_CONST)
		{
			txtQuestion 	=	 activityInstance.getString(com.dalridex.classes.R.string.permission_denial_of_read_contacts_message)
					.replace("{{APP_NAME}}", activityInstance.getString(com.bytedance.R.string.app_name));
		}
		else if (fRequestCode==sPERMISSIONS_WRITE_CONTACTS_REQUEST_CONST)
		{
			txtQuestion 	=	 activityInstance.getString(com.dalridex.classes.R.string.permission_denial_of_read_contacts_message)
					.replace("{{APP_NAME}}", activityInstance.getString(com.bytedance.R.string.app_name));
		}
		//CreateDialog
		new AlertDialog.Builder(activityInstance,android.R.style.Theme_Material_Light_Dialog_Alert)
		.setTitle(activityInstance.getString(com.dalridex.classes.R.string.permission_required))
		.setMessage(txtQuestion)
		.setNegativeButton(activityInstance.getString(com.dalridex.classes.R.string.not_now),
				new DialogInterface.OnClickListener() {

			// Not now only dismisses the dialog; the flag stays set, so later calls return to this
			// dialog.
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				dialogInterface.dismiss();
			}
		})
		.setPositiveButton(activityInstance.getString(com.dalridex.classes.R.string.open_settings), new DialogInterface.OnClickListener() {

			
			// Opens this app's details page in Settings using a package: URI built from the
			// Activity's package name. The request code is reused, so the Activity's
			// onActivityResult sees it when the user returns. Any exception from starting the
			// activity is caught and ignored.
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				
				
				
				 //start open permissions activity
		            try {
		            	Intent openSettingsIntent = new Intent(
		                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
		                        Uri.parse("package:" + activityInstance.getPackageName()));
		                openSettingsIntent
		                        .addCategory(Intent.CATEGORY_DEFAULT);
		                activityInstance.startActivityForResult(openSettingsIntent,fRequestCode);
		            }
		            catch(Exception err)
		            {

		            	
		            }
		            
		            
	            // The dialog is dismissed whether or not the Settings page was opened.
	            dialogInterface.dismiss();
	            
			}
		})
		.setIcon(com.tapjoy.sdk.R.drawable.ic_launcher)
		.show();
		
	
	}
	
}
