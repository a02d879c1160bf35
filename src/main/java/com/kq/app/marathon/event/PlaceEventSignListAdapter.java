/*
 * Binds each HySignPerson in the sign list to a place_event_sign_list_adapter row, loading
 * getAvatar into ivAvatar through GlideUtils and putting getXm in tvPersonName.
 */
package com.kq.app.marathon.event;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HySignPerson;
import com.kq.app.marathon.utils.tools.GlideUtils;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.Collection;

public class PlaceEventSignListAdapter extends BaseRecyclerAdapter<HySignPerson> {

  /**
   * Kept only to pass to GlideUtils when loading avatars; the data collection itself is handed to
   * the base adapter.
   */
  private Context mContext;

  public PlaceEventSignListAdapter(Context context, Collection<HySignPerson> data) {
    super(data);
    this.mContext = context;
  }

  @Override
  protected int getItemLayoutId(int viewType) {
    return R.layout.place_event_sign_list_adapter;
  }

  @Override
  protected void bindData(final @NonNull RecyclerViewHolder holder, final int position, HySignPerson item) {

    ImageView imageView = holder.findViewById(R.id.ivAvatar);
    GlideUtils.setImageView(mContext,item.getAvatar(),imageView);
    holder.text(R.id.tvPersonName,item.getXm());
  }
}
