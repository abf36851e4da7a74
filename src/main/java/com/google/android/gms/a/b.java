package com.google.android.gms.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;

/**
 * Holds lifecycle calls until field a is set; queued callbacks and the pending bundle are replayed
 * by c when listener d delivers it.
 */
public abstract class b {
  a a;
  Bundle b_3;
  LinkedList c;
  private final n d = new c(this);

  // Drops queued callbacks whose state is at or above the given one
  private void a(int lastState) {
    while ((!this.c.isEmpty()) && (((i)this.c.getLast()).a() >= lastState))
      this.c.removeLast();
  }

  /**
   * With a set, the callback runs at once; otherwise it is queued, its bundle merged into b_3, and
   * a(n) called again.
   */
  private void a(Bundle bundle, i callback)
  {
    if (this.a != null) {
      callback.b();
    } else {
      if (this.c == null) {
        this.c = new LinkedList();
      }
      this.c.add(callback);
      if (bundle != null) {
        if (this.b_3 == null) {
          // The first bundle is cloned so later changes by the caller don't reach b_3; later
          // bundles are merged, newer keys winning.
          this.b_3 = ((Bundle)bundle.clone());
        } else {
          this.b_3.putAll(bundle);
        }
      }
      a(this.d);
    }
  }

  public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final FrameLayout layout = new FrameLayout(inflater.getContext());
    a(savedInstanceState, new f(this, layout, inflater, container, savedInstanceState));

    // Still unset after queuing, the same layout gets error text and, if an action text exists, a
    // button.
    if (this.a == null) {
      Context context = layout.getContext();
      int errorCode = com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
      String errorText = com.google.android.gms.common.g.b(context, errorCode, -1);
      String actionText = com.google.android.gms.common.g.a(context, errorCode);
      LinearLayout container2 = new LinearLayout(layout.getContext());
      container2.setOrientation(LinearLayout.VERTICAL);
      container2.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
      layout.addView(container2);
      TextView textView = new TextView(layout.getContext());
      textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
      textView.setText(errorText);
      container2.addView(textView);
      if (actionText != null) {
        Button button = new Button(context);
        button.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        button.setText(actionText);
        container2.addView(button);
        button.setOnClickListener(new g(this, context, errorCode));
      }
    }
    return layout;
  }

  public final a a() {
    return this.a;
  }

  public final void a(Activity activity, Bundle attrs, Bundle savedInstanceState) {
    a(savedInstanceState, new d(this, activity, attrs, savedInstanceState));
  }

  public final void a(Bundle savedInstanceState) {
    a(savedInstanceState, new e(this, savedInstanceState));
  }

  protected abstract void a(n listener);

  public final void b() {
    a(null, new h(this));
  }

  /**
   * Before a exists, the pending bundle is saved so state survives another recreation.
   */
  public final void b(Bundle outState) {
    if (this.a != null)
      this.a.b(outState);
    else if (this.b_3 != null)
      outState.putAll(this.b_3);
  }

  /**
   * Without a, queued callbacks are trimmed instead: c keeps states below 3, d below 2, e below 1.
   */
  public final void c()
  {
    if (this.a != null)
      this.a.b();
    else
      a(3);
  }

  public final void d()
  {
    if (this.a != null)
      this.a.c();
    else
      a(2);
  }

  public final void e()
  {
    if (this.a != null)
      this.a.d();
    else
      a(1);
  }

  /**
   * Without a this does nothing; the queue is left as it is.
   */
  public final void f()
  {
    if (this.a != null)
      this.a.e();
  }
}
