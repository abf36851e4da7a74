/*
 * Rebuilds the shout list on screen. It clears the container, then inflates and adds a shout_item
 * row for each MBElement in items, filling in the alias, the formatted time and the message.
 */
package com.cynoro.datp;

import android.text.format.DateFormat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.itude.mobile.mobbl.core.model.MBElement;

import java.util.Date;
import java.util.List;

// Creates and adds the list of shouts to the UI
final class ShoutsListRunnable implements Runnable
{
	final Shouts shouts;
	final List items;

	ShoutsListRunnable(Shouts shouts, List items)
	{
		this.shouts = shouts;
		this.items = items;
	}

	public final void run()
	{
		// Clear all shouts messages
		shouts.shoutContainer.removeAllViews();

		int i = 0;
		for (int j = items.size(); i < j; i++)
		{
			MBElement shout = (MBElement) items.get(i);

			LinearLayout layout = (LinearLayout) shouts.getLayoutInflater().inflate(R.layout.shout_item, null);
			shouts.shoutContainer.addView(layout);

			TextView tvName = (TextView) layout.findViewById(R.id.tvName);
			tvName.setText(shout.b("userAlias"));

			TextView tvTimestamp = (TextView) layout.findViewById(R.id.tvTimestamp);
			String timeString = shout.b("time");
			// time holds epoch milliseconds as text; e.g. "3600000" shows as 1 Jan 1970 at 01:00
			// when the device zone is UTC. A non-numeric value makes Long.parseLong throw, which
			// ends the loop.
			tvTimestamp.setText(DateFormat.format("d MMM yyyy 'at' kk:mm", new Date(Long.parseLong(timeString))));

			TextView tvMessage = (TextView) layout.findViewById(R.id.tvMessage);
			tvMessage.setText(shout.b("value"));
		}
	}
}
