package com.valratix.ysepay.request.income;

import com.valratix.ysepay.model.income.fee.BaseFee;
import com.valratix.ysepay.model.income.fee.CodeScanT1Fee;
import com.valratix.ysepay.model.income.fee.OutCardFee;
import com.valratix.ysepay.model.income.fee.SwCardD0Fee;
import com.valratix.ysepay.model.income.fee.SwCardT1Fee;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayIncomeSignRequest extends YsepayIncomeBizRequest {
	/**
	 * Keep this value fixed so existing serialized instances still deserialize.
	 */
	private static final long serialVersionUID = -8030656687185023162L;
	
	/**
	 * 获取签约开通的类型
	 * 商户执行签约：开通机构收单，还是开通“清结算”
	 * 1100 ——机构收单
	 * 1102 ——清结算
	 */
	@NotBlank
	@Size(max = 100)
    private String busOpenType;

	/**
	 * 合同类型
	 * 1——标准SA签约
	 * 2——易生电子合同签约
	 */
	@NotBlank
	@Size(max = 1)
    private String contractType;

	/**
	 * 是否支持电子合同短信参数
	 * 1——开启电子合同短信，短信中包含电子合同URL链接
	 * 0——关闭电子合同短信
	 */
	@Size(max = 1)
    private String isSendConMsg;
	
	
	/**
	 * 返回易生⽀付确认签⼊申请结果的通知地址， 由开户平台提供
	 */
	@NotBlank
	@Size(max = 100)
    private String notifyUrl;
	
	/**
	 * 商户在易生⽀付的客户号
	 */
	@NotBlank
	@Size(max = 20)
    private String custId;
	
	/**
	 * 第三方授权ID，如授权给除易生开户平台之外的第三方开户平台(可空)
	 */
	@Size(max = 32)
    private String thirdAuthId;

	/**
	 * T1 标准 二维码 费⽤信息(可空)
	 */
    private CodeScanT1Fee codeScanT1Fee;
    
	/**
	 * D0 标准 二维码 费⽤信息(可空)
	 */
    private BaseFee codeScanD0Fee;
    
	/**
	 * T1 标准 刷卡 费⽤信息(可空)
	 */
    private SwCardT1Fee swCardT1Fee;
    
	/**
	 * D0 标准 刷卡 费⽤信息(可空)
	 */
    private SwCardD0Fee swCardD0Fee;
    
	/**
	 * D1 出款费 费⽤信息(可空)
	 */
    private BaseFee d1Fee;
    
	/**
	 * 秒到标准出款 费⽤信息 List(可空)
	 */
    private List<OutCardFee> outCardFeeList;
	
}
