/*
 * Carries the details of one Alipay voucher used on a payment: its id, name, template, face
 * amount, and how the discount was funded by the merchant, by other contributors and through
 * voucher purchases.
 */
package com.valratix.ysepay.model.payment;

import lombok.Data;

import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString; the Double fields stay null
 * when unset, so check them before doing arithmetic.
 */
@Data
public class AlipayVoucherDetail {
    /**
     * 券id
     */
    private String id;
    /**
     * 券名称
     */
    private String name;
    /**
     * 券类型
     */
    private String typeStr;

    /**
     * 订单面额
     */
    private Double amount;

    /**
     * 商家出资（元），如10.00
     */
    private Double merchantContribute;
    /**
     * 其他出资方金额，单位为元，比如universalFirstSubsidy：1.00,universalSecondSubsidy：2.00,cardBrandFirstSubsidy：3.00,cardBrandSecondSubsidy：4.00 ,五方出资的情况下返回
     */
    private Double otherContribute;
    /**
     * 操作员备注信息
     */
    private String memo;
    /**
     * 实际核销时的券模板id
     */
    private String templateId;
    /**
     * 异业补贴详细信息
     */
    private List<Object> otherContributeDetail;

    /**
     * 该笔订单中买家通过买券的付款金额
     */
    private Double purchaseBuyerContribute;
    /**
     * 该笔订单中商家通过买券收取的金额
     */
    private Double purchaseMerchantContribute;
    /**
     * 该笔订单中蚂蚁通过买券收取的金额
     */
    private Double purchaseAntContribute;

}
