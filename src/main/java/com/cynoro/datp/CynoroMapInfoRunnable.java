package com.cynoro.datp;

import android.text.Html;
import android.text.format.DateFormat;
import android.view.View;

import com.cynoro.datp.model.Announcement;

// Shows the given Announcement on the map screen, or hides it when there is none
final class CynoroMapInfoRunnable implements Runnable
{
	final CynoroMap map;
	final Announcement info;

	CynoroMapInfoRunnable(CynoroMap map, Announcement info)
	{
		this.map = map;
		this.info = info;
	}

	public final void run()
	{
		if (info != null)
		{
			map.lastShoutView.setVisibility(View.VISIBLE);
			map.lastShoutView.setText(Html.fromHtml(
					info.getBody() + " (at " + DateFormat.format("kk:mm", info.getDate()) + "): <i>"
							+ info.getTitle() + "</i>"));
		}
		else
		{
			map.lastShoutView.setVisibility(View.GONE);
		}
	}
}
