/*
 * Connects the five TextView fields of SearchAchResultViewHolder to their ids in a result row;
 * each lookup throws if the id is missing or is not a TextView. unbind nulls the target and every
 * field, so it can run only once.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class SearchAchResultAdapter$SearchAchResultViewHolder_ViewBinding implements Unbinder {
  private SearchAchResultAdapter.SearchAchResultViewHolder target;

  @UiThread
  public SearchAchResultAdapter$SearchAchResultViewHolder_ViewBinding(
      SearchAchResultAdapter.SearchAchResultViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.cjTv = Utils.findRequiredViewAsType(source, R.id.cjTv, "field 'cjTv'", TextView.class);
    target.pmTv = Utils.findRequiredViewAsType(source, R.id.pmTv, "field 'pmTv'", TextView.class);
    target.hmpTv = Utils.findRequiredViewAsType(source, R.id.hmpTv, "field 'hmpTv'", TextView.class);
    target.lbTv = Utils.findRequiredViewAsType(source, R.id.lbTv, "field 'lbTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAchResultAdapter.SearchAchResultViewHolder target = this.target;
    // Throws on a repeated unbind instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.cjTv = null;
    target.pmTv = null;
    target.hmpTv = null;
    target.lbTv = null;
  }
}
