package com.galnetia.shoppingguide.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.goods.NormGoodsBean;

/**
 * A row of the snap-up list: type 1 holds the top three goods (rankTopSnap), type 2 one goods from
 * rank four on (rankListSnap).
 */
public class SnapUpListMultiItemPhp implements MultiItemEntity {
    /**
     * Fixed when the row is built; the list's adapter picks the row layout by it, so a row can't
     * change type later.
     */
    private final int itemType;
    /**
     * Nothing ties these two to itemType: the caller sets the one its type needs and the other
     * stays null.
     */
    private SnapUpListItemEntityPhp rankTopSnap;
    private NormGoodsBean rankListSnap;

    public SnapUpListMultiItemPhp(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public SnapUpListItemEntityPhp getRankTopSnap() {
        return rankTopSnap;
    }

    public void setRankTopSnap(SnapUpListItemEntityPhp rankTopSnap) {
        this.rankTopSnap = rankTopSnap;
    }

    public NormGoodsBean getRankListSnap() {
        return rankListSnap;
    }

    public void setRankListSnap(NormGoodsBean rankListSnap) {
        this.rankListSnap = rankListSnap;
    }
}
