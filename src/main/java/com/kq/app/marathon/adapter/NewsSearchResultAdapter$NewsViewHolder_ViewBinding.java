/*
 * Looks up each view of a search result row by its resource id and stores it in the matching field
 * of the NewsSearchResultAdapter row holder. unbind later resets all five fields to null. The
 * binding can be unbound only once, because a second call finds the target already cleared and
 * throws.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

/**
 * 搜索结果列表
 */
public class NewsSearchResultAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null to mark the binding as released.
   */
  private NewsSearchResultAdapter.NewsViewHolder target;

  public NewsSearchResultAdapter$NewsViewHolder_ViewBinding(
      NewsSearchResultAdapter.NewsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the row view lacks that id.
    target.newsImg = Utils.findRequiredViewAsType(source, R.id.newsImg, "field 'newsImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.watchNumTv = Utils.findRequiredViewAsType(source, R.id.watchNumTv, "field 'watchNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsSearchResultAdapter.NewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the check above.
    this.target = null;

    target.newsImg = null;
    target.titleTv = null;
    target.describeTv = null;
    target.timeTv = null;
    target.watchNumTv = null;
  }
}
