package com.valratix.ysepay.model.payment;

import lombok.Data;

/**
 * 微信单品优惠明细，金额单位为分
 */
@Data
public class WxpayCouponGoodDetail {
    /**
     * 商品编码
     */
    private String goodsId;
    /**
     * 商品数量
     */
    private Integer quantity;
    /**
     * 商品单价
     */
    private Double price;
    /**
     * 商品优惠金额
     */
    private Double discountAmount;
}
