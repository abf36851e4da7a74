package com.google.android.gms.a;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class g
  implements View.OnClickListener
{
  final b c;
  final Context a;
  final int b;

  /**
   * The error code is captured when the fallback view is built.
   */
  g(b helper, Context context, int errorCode)
  {
    this.c = helper;
    this.a = context;
    this.b = errorCode;
  }

  @Override
  public final void onClick(View view)
  {
    // Uses that captured code, not a fresh check, so the action matches the text shown.
    Intent intent = com.google.android.gms.common.g.a(this.a, this.b, -1);
    this.a.startActivity(intent);
  }
}
