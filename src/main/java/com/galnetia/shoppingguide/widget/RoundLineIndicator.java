package com.galnetia.shoppingguide.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The tab strips' indicator: a line with rounded ends under the selected title.
 */
public class RoundLineIndicator extends LinePagerIndicator {

    /**
     * Only the code constructor exists, so the indicator cannot be inflated from XML.
     */
    public RoundLineIndicator(Context context) {
        super(context);
    }
}
