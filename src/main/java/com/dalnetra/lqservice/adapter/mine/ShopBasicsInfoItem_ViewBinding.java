/*
 * Binds the six views of ShopBasicsInfoItem from an inflated card and nulls them all on unbind, so
 * the item holds no view references after release.
 */
package com.dalnetra.lqservice.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.THDRadiusImageView;
import com.taohdao.library.common.widget.roundwidget.THDRoundButton;
import com.dalnetra.lqservice.R;

public class ShopBasicsInfoItem_ViewBinding implements Unbinder {
    private ShopBasicsInfoItem target;

    @UiThread
    public ShopBasicsInfoItem_ViewBinding(ShopBasicsInfoItem target, View source) {
        this.target = target;

        // Each call both finds and type-checks a view: img must be a THDRadiusImageView and _isBus
        // a THDRoundButton. Otherwise binding throws before the item ever receives data.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", THDRadiusImageView.class);
        target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
        target._ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field '_ratingBar'", RatingBar.class);
        target._grade = Utils.findRequiredViewAsType(source, R.id.grade, "field '_grade'", TextView.class);
        target._collect = Utils.findRequiredViewAsType(source, R.id.collect, "field '_collect'", TextView.class);
        target._isBus = Utils.findRequiredViewAsType(source, R.id.isBus, "field '_isBus'", THDRoundButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopBasicsInfoItem target = this.target;
        // Copying target into a local first lets the fields below still be nulled after
        // this.target is cleared. A second unbind sees null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, all six of them.
        target.img = null;
        target._title = null;
        target._ratingBar = null;
        target._grade = null;
        target._collect = null;
        target._isBus = null;
    }
}
