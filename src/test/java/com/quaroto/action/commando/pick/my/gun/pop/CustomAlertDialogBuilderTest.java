/*
 * Checks what CustomAlertDialogBuilder puts on a shown dialog: the app name as title, the message,
 * and only the buttons it was given. It also checks that the one-argument form adds an OK button
 * that dismisses the dialog. Each test builds, shows, then reads back the latest dialog from
 * Robolectric's shadow.
 */
package com.quaroto.action.commando.pick.my.gun.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.quaroto.action.commando.pick.my.gun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomAlertDialogBuilderTest {

    /**
     * setup() brings the activity to the resumed state, so a dialog can be shown on it.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void buildSetsTitleMessageAndOnlyTheButtonsGiven() {
        CustomAlertDialogBuilder builder = new CustomAlertDialogBuilder(activity, true);
        DialogInterface.OnClickListener listener = (dialog, which) -> { };
        // The same no-op listener serves both buttons, since only labels and visibility are
        // checked.
        builder.build("Save it?", "Yes", listener, "No", listener);
        builder.show();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        assertEquals("Save it?", shadowOf(dialog).getMessage().toString());
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // No neutral text was given, so the dialog hides that button.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
    }

    @Test
    public void oneArgumentBuildGivesAnOkThatClosesTheDialog() {
        CustomAlertDialogBuilder builder = new CustomAlertDialogBuilder(activity);
        builder.build("Done");
        builder.show();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // No negative button was given, so only the positive one shows.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dismiss after a button click is posted to the main looper, so the queue must run
        // before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
