/*
 * Groups fee settings for scan-code and card payments under T1, D0 and D1 settlement, plus a list
 * of withdrawal fees; Lombok generates the accessors.
 */
package com.valratix.ysepay.model.income;

import com.valratix.ysepay.model.income.fee.CodeScanT1Fee;
import com.valratix.ysepay.model.income.fee.D0BaseFee;
import com.valratix.ysepay.model.income.fee.OutCardFee;
import com.valratix.ysepay.model.income.fee.SwCardD0Fee;
import com.valratix.ysepay.model.income.fee.SwCardT1Fee;
import lombok.Data;

import java.util.List;

@Data
public class FeeInfo {
    /**
    * 扫码T1费率信息
    */
    private CodeScanT1Fee codeScanT1Fee;
    /**
     * 扫码D0费率信息
     */
    private D0BaseFee codeScanD0Fee;
    /**
     * 刷卡T1费率信息
     */
    private SwCardT1Fee swCardT1Fee;
    /**
     * 刷卡D0费率信息
     */
    private SwCardD0Fee swCardD0Fee;
    /**
     * D1费率信息
     */
    private D0BaseFee d1Fee;
    /**
     * 提现费率信息
     */
    private List<OutCardFee> outCardFeeList;
}
