/*
 * Click handler for the error button that b.a builds when no delegate exists. It starts the
 * activity for the Intent that com.google.android.gms.common.g.a returns for the stored error
 * code.
 */
package com.google.android.gms.a;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class g
  implements View.OnClickListener
{
  final b helper;
  final Context context;
  final int errorCode;

  g(b helper, Context context, int errorCode)
  {
    this.helper = helper;
    this.context = context;
    this.errorCode = errorCode;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = com.google.android.gms.common.g.a(this.context, this.errorCode, -1);
    this.context.startActivity(intent);
  }
}
