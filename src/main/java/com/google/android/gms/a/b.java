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
 * Holds lifecycle calls until the delegate is set; the held calls and the pending bundle are
 * replayed by c when delegateListener delivers it.
 */
public abstract class b {
  a delegate;
  Bundle savedState;
  LinkedList heldCalls;
  private final n delegateListener = new c(this);

  // Drops queued callbacks whose state is at or above the given one
  private void a(int lastState) {
    while ((!this.heldCalls.isEmpty()) && (((i)this.heldCalls.getLast()).a() >= lastState))
      this.heldCalls.removeLast();
  }

  /**
   * With the delegate set, the callback runs at once; otherwise it is queued, its bundle merged
   * into savedState, and a(n) called again.
   */
  private void a(Bundle bundle, i callback)
  {
    if (this.delegate != null) {
      callback.b();
    } else {
      if (this.heldCalls == null) {
        this.heldCalls = new LinkedList();
      }
      this.heldCalls.add(callback);
      if (bundle != null) {
        if (this.savedState == null) {
          // The first bundle is cloned so later changes by the caller don't reach savedState;
          // later bundles are merged, newer keys winning.
          this.savedState = ((Bundle)bundle.clone());
        } else {
          this.savedState.putAll(bundle);
        }
      }
      a(this.delegateListener);
    }
  }

  public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final FrameLayout layout = new FrameLayout(inflater.getContext());
    a(savedInstanceState, new f(this, layout, inflater, container, savedInstanceState));

    // Still unset after queuing, the same layout gets error text and, if an action text exists, a
    // button.
    if (this.delegate == null) {
      Context context = layout.getContext();
      int errorCode = com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
      String errorText = com.google.android.gms.common.g.b(context, errorCode, -1);
      String actionText = com.google.android.gms.common.g.a(context, errorCode);
      LinearLayout errorLayout = new LinearLayout(layout.getContext());
      errorLayout.setOrientation(LinearLayout.VERTICAL);
      errorLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
      layout.addView(errorLayout);
      TextView textView = new TextView(layout.getContext());
      textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
      textView.setText(errorText);
      errorLayout.addView(textView);
      if (actionText != null) {
        Button button = new Button(context);
        button.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        button.setText(actionText);
        errorLayout.addView(button);
        button.setOnClickListener(new g(this, context, errorCode));
      }
    }
    return layout;
  }

  public final a a() {
    return this.delegate;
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
   * Before the delegate exists, the pending bundle is saved so state survives another recreation.
   */
  public final void b(Bundle outState) {
    if (this.delegate != null)
      this.delegate.b(outState);
    else if (this.savedState != null)
      outState.putAll(this.savedState);
  }

  /**
   * Without the delegate, held callbacks are trimmed instead: c keeps states below 3, d below 2,
   * e below 1.
   */
  public final void c()
  {
    if (this.delegate != null)
      this.delegate.b();
    else
      a(3);
  }

  public final void d()
  {
    if (this.delegate != null)
      this.delegate.c();
    else
      a(2);
  }

  public final void e()
  {
    if (this.delegate != null)
      this.delegate.d();
    else
      a(1);
  }

  /**
   * Without the delegate this does nothing; the queue is left as it is.
   */
  public final void f()
  {
    if (this.delegate != null)
      this.delegate.e();
  }
}
