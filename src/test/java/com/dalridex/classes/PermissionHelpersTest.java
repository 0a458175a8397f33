/*
 * Robolectric tests for the runtime-permission helper and the write-settings helper. Each test
 * sets permission grants, rationale flags or app-op state on shadows. It then checks whether the
 * helper requested a permission, showed an AlertDialog with a given message, or started a settings
 * screen for result. Dialog buttons are clicked and the looper drained, so the click handlers have
 * run before the checks.
 */
package com.dalridex.classes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import com.helper.userpermissions.UserPermisionsHelper;
import com.helper.writesettings.UserWriteSettingsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelpersTest {

    /**
     * Each test builds its own resumed Activity. Its shadow records requested permissions and
     * activities started for result.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ShadowActivity shadowActivity = shadowOf(activity);

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs work posted by the button's click handling before the test reads what was
        // started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertSettingsScreenOpened(String action, int requestCode) {
        ShadowActivity.IntentForResult settings = shadowActivity.getNextStartedActivityForResult();
        assertEquals(action, settings.intent.getAction());
        // Both settings screens are expected to open for this app's own package, passed as a
        // package URI.
        assertEquals(Uri.parse("package:com.dalridex.classes"), settings.intent.getData());
        assertEquals(requestCode, settings.requestCode);
    }

    @Test
    public void checkFollowsTheGrantState() {
        UserPermisionsHelper helper = new UserPermisionsHelper(activity);
        // The result follows the grant state per request code: the contacts code stays false until
        // READ_CONTACTS is granted.
        assertFalse(helper.CheckIfUserPermmisionGranted(UserPermisionsHelper.sPERMISSIONS_READ_CONTACTS_REQUEST_CONST));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        assertTrue(helper.CheckIfUserPermmisionGranted(UserPermisionsHelper.sPERMISSIONS_READ_CONTACTS_REQUEST_CONST));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // The storage request code is expected to map to READ_MEDIA_AUDIO, so granting that
        // permission satisfies it. An unknown code such as 1234 stays false.
        assertTrue(helper.CheckIfUserPermmisionGranted(UserPermisionsHelper.sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST));
        assertFalse(helper.CheckIfUserPermmisionGranted(1234));
    }

    @Test
    public void firstRequestShowsTheSystemRequest() {
        new UserPermisionsHelper(activity).RequestUserPermission(
                UserPermisionsHelper.sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST, "sRingtoneClikedLast");
        ShadowActivity.PermissionsRequest request = shadowActivity.getLastRequestedPermission();
        // With no rationale flagged, the helper asks the system directly for READ_MEDIA_AUDIO and
        // shows no dialog.
        assertEquals(UserPermisionsHelper.sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.READ_MEDIA_AUDIO}, request.requestedPermissions);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rationaleShowsTheExplanationByClickSourceThenSettingsAfterRefusal() {
        UserPermisionsHelper helper = new UserPermisionsHelper(activity);
        // Once a rationale is flagged, the helper must show an explanation first. It may request
        // the permission only after the positive button is clicked.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO, true);
        helper.RequestUserPermission(UserPermisionsHelper.sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST, "sRingtoneClikedLast");
        AlertDialog explanation = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(message(explanation).startsWith("Seasonal Songs needs access to your audio files to set this sound as your ringtone."));
        assertNull(shadowActivity.getLastRequestedPermission());
        click(explanation, DialogInterface.BUTTON_POSITIVE);
        assertEquals(UserPermisionsHelper.sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST, shadowActivity.getLastRequestedPermission().requestCode);

        // The second argument names the action the user tapped. A different action yields a
        // different explanation text.
        helper.RequestUserPermission(UserPermisionsHelper.sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST, "sAlarmToneClikedLast");
        assertNotEquals(message(explanation), message(ShadowAlertDialog.getLatestAlertDialog()));

        // Turning the rationale off after an earlier request is expected to count as a refusal.
        // The dialog then offers the app details screen instead of a system request.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO, false);
        helper.RequestUserPermission(UserPermisionsHelper.sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST, "sRingtoneClikedLast");
        AlertDialog openSettings = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(message(openSettings).startsWith("Seasonal Songs cannot reach your audio files."));
        click(openSettings, DialogInterface.BUTTON_POSITIVE);
        assertSettingsScreenOpened(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                UserPermisionsHelper.sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST);
    }

    @Test
    public void unknownRequestCodeDoesNothing() {
        // An unknown request code must neither request a permission nor show a dialog.
        new UserPermisionsHelper(activity).RequestUserPermission(1234, "sRingtoneClikedLast");
        assertNull(shadowActivity.getLastRequestedPermission());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void writeSettingsStateFollowsTheSystem() {
        UserWriteSettingsHelper helper = new UserWriteSettingsHelper(activity);
        // The first check is true before any state is read. After the op is set to MODE_IGNORED,
        // the result stays true until setWriteSettingsCurrentState re-reads it, so the helper
        // keeps a stored state.
        assertTrue(helper.doesAppHasWritePermissions());
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertTrue(helper.doesAppHasWritePermissions());
        helper.setWriteSettingsCurrentState();
        assertFalse(helper.doesAppHasWritePermissions());
    }

    @Test
    public void writeSettingsExplanationOpensTheWriteSettingsScreen() {
        UserWriteSettingsHelper helper = new UserWriteSettingsHelper(activity);
        // An unknown action name shows no dialog. A known one shows the explanation, and its
        // positive button opens ACTION_MANAGE_WRITE_SETTINGS with the helper's request code.
        helper.ShowExplenationDialogForRequest("sUnknownClikedLast");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        helper.ShowExplenationDialogForRequest("sContactRingtoneClikedLast");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(message(dialog).startsWith("Seasonal Songs needs to modify system settings to set this sound as a contact's ringtone."));
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertSettingsScreenOpened(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                UserWriteSettingsHelper.sWRITE_SETTINGS_PERMISSION_REQUEST_CODE);
    }
}
