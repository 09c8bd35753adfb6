/*
 * Carries the values of the price row, mostly as strings, with the tmall flag as an int and the
 * tags as a list. Several pairs of differently named setters write one shared field, so a page can
 * fill the row under either name, and the later call overwrites the earlier. Only some fields have
 * getters here. The rest are only written through this class.
 */
package com.galnetia.shoppingguide.page.detail0715.model;

import java.util.List;

/**
 * The price row of a goods detail. The Taobao page and the JD and Pinduoduo pages fill it under
 * different names (setPriceText and setGoodsPriceText, setOrigin and setSource, ...): each pair
 * sets one value.
 */
public class PriceInfo {
    /**
     * Every string field starts as null until it is set. Only priceText, price, saleText, sellNum,
     * priceType, originalPrice, quanPrice, quanTime and rebateStr can be read back through this
     * class.
     */
    private String goodsId, origin, platform, shopType, title, priceText, price, saleText, sellNum, priceType,
            originalPrice, quanPrice, quanTime, quanText, url, startTime, endTime, redPacket, details, shareCount,
            rebateStr, showUltimateRebate, ultimateRebate, specialText;
    /**
     * Unlike the other values, this one is an int, so it reads 0 until it is set.
     */
    private int isTmall;
    private List<String> goodsTags;

    public void setGoodsId(String goodsId) { this.goodsId = goodsId; }
    public void setOrigin(String origin) { this.origin = origin; }
    /**
     * Writes origin, the same field as setOrigin.
     */
    public void setSource(String source) { origin = source; }
    public void setPlatform(String platform) { this.platform = platform; }
    public void setIsTmall(int isTmall) { this.isTmall = isTmall; }
    public void setShopType(String shopType) { this.shopType = shopType; }
    /**
     * Writes shopType, the same field as setShopType.
     */
    public void setPlatformName(String platformName) { shopType = platformName; }
    public void setTitle(String title) { this.title = title; }
    public String getPriceText() { return priceText; }
    public void setPriceText(String priceText) { this.priceText = priceText; }
    /**
     * Writes priceText, the same field as setPriceText.
     */
    public void setGoodsPriceText(String goodsPriceText) { priceText = goodsPriceText; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getSaleText() { return saleText; }
    public void setSaleText(String saleText) { this.saleText = saleText; }
    /**
     * Writes saleText, the same field as setSaleText.
     */
    public void setGoodsSaleText(String goodsSaleText) { saleText = goodsSaleText; }
    public String getSellNum() { return sellNum; }
    public void setSellNum(String sellNum) { this.sellNum = sellNum; }
    public String getPriceType() { return priceType; }
    public void setPriceType(String priceType) { this.priceType = priceType; }
    /**
     * Writes priceType, the same field as setPriceType.
     */
    public void setGoodsPriceType(String goodsPriceType) { priceType = goodsPriceType; }
    public String getOriginalPrice() { return originalPrice; }
    public void setOriginalPrice(String originalPrice) { this.originalPrice = originalPrice; }
    public void setGoodsTags(List<String> goodsTags) { this.goodsTags = goodsTags; }
    /**
     * Writes the same field as setGoodsTags and stores the caller's list reference, so later
     * changes to that list show here.
     */
    public void setGoodsTag(List<String> goodsTag) { goodsTags = goodsTag; }
    public String getQuanPrice() { return quanPrice; }
    public void setQuanPrice(String quanPrice) { this.quanPrice = quanPrice; }
    public String getQuanTime() { return quanTime; }
    public void setQuanTime(String quanTime) { this.quanTime = quanTime; }
    /**
     * Writes quanTime, the same field as setQuanTime.
     */
    public void setQuanTimeRange(String quanTimeRange) { quanTime = quanTimeRange; }
    public void setQuanText(String quanText) { this.quanText = quanText; }
    /**
     * Writes quanText, the same field as setQuanText.
     */
    public void setGoodsQuanText(String goodsQuanText) { quanText = goodsQuanText; }
    public void setUrl(String url) { this.url = url; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    /**
     * Writes endTime, the same field as setEndTime.
     */
    public void setGoodsEndTime(String goodsEndTime) { endTime = goodsEndTime; }
    public void setRedPacket(String redPacket) { this.redPacket = redPacket; }
    public void setDetails(String details) { this.details = details; }
    public void setShareCount(String shareCount) { this.shareCount = shareCount; }
    public String getRebateStr() { return rebateStr; }
    public void setRebateStr(String rebateStr) { this.rebateStr = rebateStr; }
    /**
     * Writes rebateStr, the same field as getRebateStr reads.
     */
    public void setRebateText(String rebateText) { rebateStr = rebateText; }
    public void setShowUltimateRebate(String showUltimateRebate) { this.showUltimateRebate = showUltimateRebate; }
    public void setUltimateRebate(String ultimateRebate) { this.ultimateRebate = ultimateRebate; }
    public void setSpecialText(String specialText) { this.specialText = specialText; }
}
