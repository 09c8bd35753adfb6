/*
 * Fills a share dialog's grid: BaseQuickAdapter inflates one cell per ShareChanelLocalBean, and
 * convert binds that bean's icon and label into the cell.
 */
package com.galnetia.shoppingguide.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.ShareChanelLocalBean;

import java.util.List;

/**
 * A share dialog's channels: each one's icon over its label.
 */
public class ShareChanelAdapter extends BaseQuickAdapter<ShareChanelLocalBean, BaseViewHolder> {

    public ShareChanelAdapter(List<ShareChanelLocalBean> data) {
        // Each cell uses the item_share_chanel_things layout; the list passed in becomes the
        // adapter's data.
        super(R.layout.item_share_chanel_things, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareChanelLocalBean item) {
        // getPid is used as a drawable resource id for the icon, so it must name an image
        // resource.
        helper.setImageResource(R.id.img_share_chanel, item.getPid())
                .setText(R.id.tv_share_chanel, item.getLabel());
    }
}
