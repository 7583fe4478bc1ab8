/*
 * Shows map POIs as rows with a title and an optional snippet, and marks one row with a check. The
 * chosen index lives in selectPositon: setList puts it back to 0, and a tap moves it to the tapped
 * row. After either change every row is rebound, so only one check shows. getSelectPositon exposes
 * the index, and an optional listener hears each tap.
 */
package com.dalnetra.lqservice.adapter.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.dalnetra.lqservice.R;

import java.util.List;

/**
 * Address choices of the map screen; one row is selected (checked), row 0 at first.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    public interface OnItemClickLisenter {
        void onItemClick(int position, View view);
    }

    private Context mContext;
    private List<PoiItem> mList;
    /**
     * Index into mList; it starts at 0 through the int default, before any tap.
     */
    private int selectPositon;
    private OnItemClickLisenter mOnItemClickLisenter;

    public AddressAdapter(Context context, List<PoiItem> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * New choices; the selection goes back to row 0 (the current position).
     */
    public void setList(List<PoiItem> list) {
        this.mList = list;
        // Resetting matters because the old index could point past the end of a shorter new list.
        this.selectPositon = 0;
        notifyDataSetChanged();
    }

    public int getSelectPositon() {
        return selectPositon;
    }

    public void setOnItemClickLisenter(OnItemClickLisenter listener) {
        this.mOnItemClickLisenter = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.own_item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        PoiItem item = mList.get(position);
        holder.title.setText(item.getTitle());
        holder.snippet.setText(item.getSnippet());
        // A null or empty snippet hides the second line with GONE, so the title row shrinks.
        holder.snippet.setVisibility(item.getSnippet() == null || item.getSnippet().isEmpty() ? View.GONE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the check's space, so titles stay aligned on every row.
        holder.check.setVisibility(position == selectPositon ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row becomes the one "确认" sends.
                int now = holder.getAdapterPosition();
                // The holder can be detached or awaiting layout, which gives NO_POSITION. Ignoring
                // such taps keeps -1 out of selectPositon.
                if (now == RecyclerView.NO_POSITION) {
                    return;
                }
                selectPositon = now;
                // A full rebind clears the check on the old row and draws it on the new one.
                notifyDataSetChanged();
                if (mOnItemClickLisenter != null) {
                    mOnItemClickLisenter.onItemClick(now, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any POIs arrive.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView snippet;
        View check;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.own_address_title);
            snippet = itemView.findViewById(R.id.own_address_snippet);
            check = itemView.findViewById(R.id.own_address_check);
        }
    }
}
