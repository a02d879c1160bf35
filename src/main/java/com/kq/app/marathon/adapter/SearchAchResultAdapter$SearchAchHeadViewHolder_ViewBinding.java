/*
 * Connects SearchAchHeadViewHolder's nametv field to the TextView with id nametv in a head row,
 * and clears it on unbind.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class SearchAchResultAdapter$SearchAchHeadViewHolder_ViewBinding implements Unbinder {
  private SearchAchResultAdapter.SearchAchHeadViewHolder target;

  @UiThread
  public SearchAchResultAdapter$SearchAchHeadViewHolder_ViewBinding(
      SearchAchResultAdapter.SearchAchHeadViewHolder target, View source) {
    this.target = target;

    target.nametv = Utils.findRequiredViewAsType(source, R.id.nametv, "field 'nametv'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAchResultAdapter.SearchAchHeadViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nametv = null;
  }
}
