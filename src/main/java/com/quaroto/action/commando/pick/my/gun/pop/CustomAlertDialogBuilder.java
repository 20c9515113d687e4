/*
 * Wraps an Android AlertDialog.Builder to assemble a dialog titled with the app name, carrying a
 * message and up to three buttons. The constructors fix the icon and cancelable flags. Every build
 * overload funnels into the seven-argument version, which configures the builder. Build must run
 * before show, because only build sets the title, message and buttons.
 */
package com.quaroto.action.commando.pick.my.gun.pop;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.quaroto.action.commando.pick.my.gun.R;

public class CustomAlertDialogBuilder {
	/**
	 * Shared default listener for the one-argument build; it cancels whichever dialog it is
	 * attached to.
	 */
	private static final OnClickListener CANCEL_DIALOG = new OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.cancel();
		}
	};

	/**
	 * One builder is reused across build calls. A later build overwrites the title and message,
	 * but it sets buttons only for non-null listeners, so buttons from an earlier call can remain.
	 */
	private final AlertDialog.Builder alertDialog;
	private final boolean enabledIcon;
	private final boolean isCancelable;

	private CharSequence message;
	private CharSequence yesButtonLabel;
	private OnClickListener yesListener;
	private CharSequence neutralButtonLabel;
	private OnClickListener neutralListener;
	private CharSequence noButtonLabel;
	private OnClickListener noListener;

	public CustomAlertDialogBuilder(Context context) {
		this(context, false);
	}

	public CustomAlertDialogBuilder(Context context, boolean enabledIcon) {
		this(context, enabledIcon, false);
	}

	public CustomAlertDialogBuilder(Context context, boolean enabledIcon, boolean isCancelable) {
		this.alertDialog = new AlertDialog.Builder(context);
		this.enabledIcon = enabledIcon;
		this.isCancelable = isCancelable;
	}

	public void build(CharSequence message) {
		// Gives a single positive "OK" button that closes the dialog.
		build(message, "OK", CANCEL_DIALOG);
	}

	public void build(CharSequence message, CharSequence yesButtonLabel, OnClickListener yesListener) {
		build(message, yesButtonLabel, yesListener, null, null);
	}

	public void build(CharSequence message, CharSequence yesButtonLabel, OnClickListener yesListener, CharSequence noButtonLabel, OnClickListener noListener) {
		// Passing a null neutral listener means no neutral button is added.
		build(message, yesButtonLabel, yesListener, null, null, noButtonLabel, noListener);
	}

	public void build(CharSequence message, CharSequence yesButtonLabel, OnClickListener yesListener, CharSequence neutralButtonLabel, OnClickListener neutralListener, CharSequence noButtonLabel, OnClickListener noListener) {
		this.message = message;
		this.yesButtonLabel = yesButtonLabel;
		this.yesListener = yesListener;
		this.neutralButtonLabel = neutralButtonLabel;
		this.neutralListener = neutralListener;
		this.noButtonLabel = noButtonLabel;
		this.noListener = noListener;

		alertDialog.setTitle(R.string.app_name);
		alertDialog.setMessage(message);
		if (enabledIcon) {
			alertDialog.setIcon(R.drawable.icon);
		}
		// With the default false, the back key does not cancel the dialog, so it closes only
		// through a button listener.
		alertDialog.setCancelable(isCancelable);
		// Buttons are only added for the listeners that were supplied
		if (yesListener != null) {
			alertDialog.setPositiveButton(yesButtonLabel, yesListener);
		}
		if (neutralListener != null) {
			alertDialog.setNeutralButton(neutralButtonLabel, neutralListener);
		}
		if (noListener != null) {
			alertDialog.setNegativeButton(noButtonLabel, noListener);
		}
	}

	public void show() {
		if (alertDialog != null) {
			alertDialog.show();
		}
	}
}
