/*
 * Shows one image cell. A LocalMedia with neither path nor url renders as an add icon with no
 * delete button, and any other one renders as a thumbnail with a delete icon. Taps are reported to
 * the OnCommitListener given at construction, with TYPE_ADD or TYPE_DELETE as the code.
 */
package com.dalnetra.lqservice.adapter.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.entity.LocalMedia;
import com.taohdao.adapter.AbsDelegateAdapter;
import com.taohdao.utils.ImageUtils;
import com.taohdao.widget.OnCommitListener;
import com.dalnetra.lqservice.R;

public class ImageItem extends AbsDelegateAdapter<LocalMedia> {
    @BindView(R.id.imageview)
    ImageView _imageview;
    @BindView(R.id.delete)
    ImageView _delete;

    private OnCommitListener mOnCommitListener;
    /**
     * Codes passed as onCommit's first argument: TYPE_ADD comes with null, TYPE_DELETE with the
     * tapped item.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_DELETE = 2;

    public ImageItem(OnCommitListener mOnCommitListener) {
        this.mOnCommitListener = mOnCommitListener;
    }

    @Override
    public void bindViews(View root) {
        // The views are bound here before any listener is attached, because _delete is null until
        // this call returns.
        ButterKnife.bind(this, root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mBean is read when the cell is tapped, not when the listener is attached, so the
                // check uses the item stored at that moment; tapping a filled cell does nothing.
                if (mBean.getPath() == null && mBean.getUrl() == null) {
                    if (mOnCommitListener != null) {
                        mOnCommitListener.onCommit(TYPE_ADD, null);
                    }
                }
            }
        });

        _delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnCommitListener != null) {
                    mOnCommitListener.onCommit(TYPE_DELETE, mBean);
                }
            }
        });
    }

    @Override
    public void setViews() {
    }

    @Override
    public void handleData(RecyclerView.ViewHolder holder, LocalMedia itemData, int position) {
        super.handleData(holder, itemData, position);
        if (itemData.getPath() == null && itemData.getUrl() == null) {
            _imageview.setScaleType(ImageView.ScaleType.CENTER);
            _imageview.setImageResource(R.mipmap.ic_selected_pic);
            _delete.setVisibility(View.GONE);
        } else {
            _imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The local path wins over the url when both are set; the flag is true exactly when
            // that path is the source.
            ImageUtils.loadImg(_imageview, itemData.getPath() == null ? itemData.getUrl() : itemData.getPath(), itemData.getPath() != null);
            _delete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.adapter_img;
    }

}
