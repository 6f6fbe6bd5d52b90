package com.valratix.ysepay.request.trade.item;

import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * 微信详情扩展参数
 */
@Data
public class YsepayWxDetailRequest {

    // 否	120	订单原始价，单位：元，精确到小数点后两位。
    private BigDecimal costPrice;

    // 否	120	商户侧一张小票订单可能被分多次支付，订单原始金额可能会被拆分，拆分后的金额和对应商品说明记录在返回中的收银员优惠信息中
    private String receiptId;

    // 否	64	订单优惠标记
    private String goodsTag;

    // 否	6000	商品详情列表，使用Json格式，具体参阅样例
    private List<Goods> goodsDetail;

    /**
     * One entry of goodsDetail. Every field is optional. Quantity is a String, while price is a
     * BigDecimal in yuan, so quantity is never checked as a number.
     */
    @Data
    public static class Goods {

        // 否	32	由半角的大小写字母、数字、中划线、下划线中的一种或几种组成。
        private String goodsId;

        // 否	128	wxpay侧商品编码，由半角的大小写字母、数字、中划线、下划线中的一种或几种组成。
        private String wxpayGoodsId;

        // 否	256	商品的名称或描述
        private String goodsName;

        // 否	12	单品数量
        private String quantity;

        // 否	120	单品金额，如果商品为促销等情形使得商品单价小数点过多时，请向下取整并保证优惠后的金额大于0.01元
        private BigDecimal price;
    }


}
