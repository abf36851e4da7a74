package com.cynoro.datp;

import android.view.Gravity;
import android.widget.TextView;

import com.cynoro.datp.dialog.Formats;
import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.model.MBElement;
import com.itude.mobile.mobbl.core.services.c_2;

import java.util.Iterator;
import java.util.List;

// Code that's responsible for populating an interface with the returned data
final class UserInfoPopulateRunnable implements Runnable
{
	final UserInfo userInfo;
	final MBDocument document;

	UserInfoPopulateRunnable(UserInfo userInfo, MBDocument document)
	{
		this.userInfo = userInfo;
		this.document = document;
	}

	public final void run()
	{
		// Set the title fields of the user info
		String alias = (String) this.document.a("/alias[0]/@text()");
		userInfo.nameView.setText(alias);
		userInfo.setTitle(alias);

		// Set the last seen time
		String timeAway = (String) this.document.a("/timeLastKnownLocation[0]/@text()");
		userInfo.lastSeenView.setText(c_2.a().b("Last seen at: ") + Formats.formatTime(timeAway));


		Boolean canContact = Boolean.valueOf((String) this.document.a("/canContact[0]/@text()"));

		if(canContact){
			// Get the user ID field and get it to its string format
			String userToContact = (String) this.document.c().a("/Operation[0]/Parameter[0]/@value");

			userInfo.mailButton.setEnabled(true);

			// Set the right listener action
			userInfo.mailButton.setOnClickListener(new ContactClickListener(this, userToContact));
		}else{
			userInfo.mailButton.setEnabled(false);
		}

		// Populate the passions you have
		List passions = this.document.i("SharedPassion");
		if ((passions != null) && (!passions.isEmpty()))
		{
			userInfo.passionsContainer.removeAllViews();

			for (Iterator iterator = passions.iterator(); iterator.hasNext();)
			{
				MBElement passion = (MBElement) iterator.next();

				TextView tv = new TextView(userInfo.getBaseContext());

				tv.setText(passion.b("category") + " - " + passion.b("name"));
				tv.setTextSize(16.0F);
				tv.setGravity(Gravity.CENTER_VERTICAL);
				tv.setBackgroundResource(R.drawable.item_divider);
				tv.setTextColor(userInfo.getResources().getColor(android.R.color.black));
				tv.setHeight(com.itude.mobile.a.a.q.a(userInfo.getBaseContext(), 48.0F));

				userInfo.passionsContainer.addView(tv);
			}
		}

		// Start the in-app billing procedure
		if (userInfo.billingHelper == null)
		{
			// Create a new instance
			userInfo.billingHelper = new com.itude.mobile.b.d(userInfo, com.itude.mobile.mobbl.core.a.g.a().a("iap-key"));

			// Enable debugging mode if debugging is enabled
			if (com.itude.mobile.mobbl.core.a.g.a().b("inDevelopment"))
			{
				userInfo.billingHelper.a(true);
			}

			// Start the setup
			userInfo.billingHelper.a(new UserInfoSetupListener(userInfo));
		}
	}
}
