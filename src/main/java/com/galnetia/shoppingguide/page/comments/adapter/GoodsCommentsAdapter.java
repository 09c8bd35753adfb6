/*
 * Binds each comment into item_goods_comment, filling the nick and content texts and nothing else.
 */
package com.galnetia.shoppingguide.page.comments.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;

import java.util.List;

/**
 * A goods' comments: who wrote each and what.
 */
public class GoodsCommentsAdapter extends BaseQuickAdapter<GoodsDCommentsResponse.Comment, BaseViewHolder> {

    public GoodsCommentsAdapter(List<GoodsDCommentsResponse.Comment> data) {
        super(R.layout.item_goods_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDCommentsResponse.Comment item) {
        // No child view is registered for clicks here, so only the adapter's whole-row item click
        // can react to a comment.
        helper.setText(R.id.tv_comment_nick, item.getNick()).setText(R.id.tv_comment_content, item.getContent());
    }
}
