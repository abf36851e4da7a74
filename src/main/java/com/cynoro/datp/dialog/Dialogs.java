package com.cynoro.datp.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cynoro.datp.R;
import com.cynoro.datp.UserInfo;
import com.itude.mobile.mobbl.core.services.c_2;

/**
 * Implements utility methods for showing different types of dialogs.
 * 
 */
public final class Dialogs
{
    /**
     * Displays a dialog to indicate that the user was not premium and could not
     * perform the desired action.
     */
    public static AlertDialog showNotPremiumDialog(Activity activity, int contentId)
    {
	// Returns a dialog that is already showing. contentId must be a string resource id, because
	// setText(int) looks it up.
	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	String text = "Not Premium";
	builder.setTitle(text);

	LayoutInflater factory = activity.getLayoutInflater();
	// Passing null as the parent means the layout's root layout params are not applied.
	View v = factory.inflate(R.layout.dialog_premium, null);

	TextView paidText = (TextView) v.findViewById(R.id.txtPaid);
	paidText.setText(contentId);

	builder.setView(v);

	// The button label comes from c_2.a().b("btn_close"), like the other labels in this class.
	builder.setPositiveButton(c_2.a().b("btn_close"), new DismissPremiumListener());
	final AlertDialog dialog = builder.create();
	dialog.show();

	return dialog;
    }

    /**
     * The button opens SelectPassions from the given activity.
     */
    public static void showAddPassionsDialog(Activity activity)
    {
	AlertDialog.Builder builder = new AlertDialog.Builder(activity);

	builder.setTitle(c_2.a().b("title_addpassions"));
	builder.setMessage(c_2.a().b("msg_addpassions"));
	builder.setPositiveButton(c_2.a().b("btn_addpassions"), new OpenPassionsListener(activity));
	builder.show();
    }

    /**
     * Shows a dialog about more shouts, with a shortcut to the settings.
     * 
     * @param context the context in which the dialog is displayed
     */
    public static void showMoreShoutsDialog(Context context)
    {
	// Offers two choices: OK dismisses the dialog, and the neutral button opens the app's Settings
	// screen.
	AlertDialog.Builder builder = new AlertDialog.Builder(context);

	builder.setTitle(c_2.a().b("title_more_shouts"));
	builder.setMessage(c_2.a().b("msg_more_shouts"));
	builder.setPositiveButton(c_2.a().b("btn_ok"), new DismissNoticeListener());
	builder.setNeutralButton(c_2.a().b("btn_locset"), new OpenSettingsListener(context));
	builder.show();
    }

    /**
     * title and text are passed through c_2.a().b, the same as the literal keys used in the other
     * dialogs. They are not shown verbatim.
     */
    public static void showMessageDialog(Context context, String title, String text)
    {
	AlertDialog.Builder builder = new AlertDialog.Builder(context);

	builder.setTitle(c_2.a().b(title));
	builder.setMessage(c_2.a().b(text));
	builder.setPositiveButton(c_2.a().b("btn_ok"), new DismissListener());
	builder.show();
    }

    /**
     * Pressing OK finishes the UserInfo activity itself, not only the dialog.
     */
    public static void showNoUserInfoDialog(UserInfo context)
    {
	AlertDialog.Builder builder = new AlertDialog.Builder(context);

	builder.setTitle(c_2.a().b("title_nouserinfo"));
	builder.setMessage(c_2.a().b("msg_nouserinfo"));
	builder.setPositiveButton(c_2.a().b("btn_ok"), new FinishUserInfoListener(context));
	builder.show();
    }

    /**
     * Logs the message at error level and then shows it unchanged in an alert.
     */
    public static void logErrorAndShow(String message, Context context)
    {
	Log.e("MOBBL", "**** Error: " + message);
	showAlertDialog(message, context);
    }

    /**
     * Shows a dialog to inform the user to enable the location manager.
     * 
     * @param context the context in which the dialog is displayed
     */
    public static void showShareLocationDialog(Context context)
    {
	// The neutral button opens the system location-source settings, and OK only closes the dialog.
	AlertDialog.Builder builder = new AlertDialog.Builder(context);

	builder.setTitle(c_2.a().b("title_share_location"));
	builder.setMessage(c_2.a().b("msg_share_location"));
	builder.setPositiveButton(c_2.a().b("btn_ok"), new DismissShareLocationListener());
	builder.setNeutralButton(c_2.a().b("btn_locset"), new LocationSettingsListener(context));
	builder.show();
    }

    /**
     * The message is shown as given, without going through c_2. The button label comes from
     * R.string.ok. A null listener still closes the dialog when the button is pressed.
     */
    public static void showAlertDialog(String message, Context context)
    {
	AlertDialog.Builder builder = new AlertDialog.Builder(context);
	builder.setMessage(message).setNeutralButton(R.string.ok, null);

	AlertDialog alert = builder.create();
	Log.d("MOBBL", "Showing alert dialog: " + message);
	alert.show();
    }

    /**
     * Shows the registration information dialog.
     * 
     * @param context the context in which the dialog is displayed
     */
    public static void showRegistrationDialog(Context context)
    {
	AlertDialog.Builder builder = new AlertDialog.Builder(context);

	builder.setTitle(c_2.a().b("title_registrationinformation"));
	builder.setMessage(c_2.a().b("msg_registrationinformation"));
	builder.setPositiveButton(c_2.a().b("btn_ok"), new DismissRegistrationListener());
	builder.show();
    }

    /**
     * Displays an error dialog to show the user has entered an empty shout.
     * 
     * @param context the context in which the dialog is displayed
     */
    public static void showEmptyShoutDialog(Context context)
    {
	AlertDialog.Builder builder = new AlertDialog.Builder(context);
	builder.setTitle(c_2.a().b("title_emptyshout"));
	builder.setMessage(c_2.a().b("msg_emptyshout"));
	// Uses CancelListener, so pressing the button cancels the dialog rather than dismissing it.
	builder.setPositiveButton(c_2.a().b("Close"), new CancelListener());
	builder.show();
    }
}
