/*
 * Binds each question into item_goods_qe, filling its question and answer texts.
 */
package com.galnetia.shoppingguide.page.comments.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;

import java.util.List;

/**
 * 问大家: a goods' questions with their answers; a row's click goes to the child click listener.
 */
public class GoodsQEListAdapter extends BaseQuickAdapter<GoodsDCommentsResponse.Question, BaseViewHolder> {

    public GoodsQEListAdapter(List<GoodsDCommentsResponse.Question> data) {
        super(R.layout.item_goods_qe, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDCommentsResponse.Question item) {
        // Registering linear_qe_item makes a tap on it reach the adapter's
        // OnItemChildClickListener with the view and the row's position. If no such listener is
        // set, the tap does nothing.
        helper.setText(R.id.tv_qe_question, item.getQuestion()).setText(R.id.tv_qe_answer, item.getAnswer())
                .addOnClickListener(R.id.linear_qe_item);
    }
}
