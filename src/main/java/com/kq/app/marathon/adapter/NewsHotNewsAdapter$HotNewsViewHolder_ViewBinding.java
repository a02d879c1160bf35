/*
 * Looks up each view of a hot news row by its resource id and stores it in the matching field of
 * the NewsHotNewsAdapter row holder. unbind later sets all five fields to null. The binding can be
 * unbound only once, because a second call finds the target already cleared and throws.
 */
package com.kq.app.marathon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

/**
 * 热门新闻列表
 */
public class NewsHotNewsAdapter$HotNewsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. A null value here means unbind has already run.
   */
  private NewsHotNewsAdapter.HotNewsViewHolder target;

  public NewsHotNewsAdapter$HotNewsViewHolder_ViewBinding(NewsHotNewsAdapter.HotNewsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the row view.
    target.newsImg = Utils.findRequiredViewAsType(source, R.id.newsImg, "field 'newsImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.watchNumTv = Utils.findRequiredViewAsType(source, R.id.watchNumTv, "field 'watchNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsHotNewsAdapter.HotNewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.newsImg = null;
    target.titleTv = null;
    target.describeTv = null;
    target.timeTv = null;
    target.watchNumTv = null;
  }
}
