package com.valratix.ysepay.response;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
* 1.2.4 响应入参
*/
@Getter
@Setter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class CmbcBaseResponse implements IResponseDefinition {

    /**
     * Fixed serialization id; changing it makes instances serialized under the old value
     * unreadable. Outer envelope: businessContext holds the encrypted payload and
     * decryptBusinessContext its decrypted form, both null when the reply is not business-layer.
     */
    private static final long serialVersionUID = -7643691879529232659L;

    /**
     * 外联平台本地交易流水	merchantSeq	32	M	F00002
     */
    private String merchantSeq;

    /**
     * 交易码	transCode	10	M	T00001
     */
    private String transCode;

    /**
     * 网关交易流水	gateSeq	32	M	Y10108
     */
    private String gateSeq;

    /**
     * 网关处理日期	gateTransDate	8	M	Y10109
     */
    private String gateTransDate;

    /**
     * 网关处理时间	gateTransTime	6	M	Y10110
     */
    private String gateTransTime;

    /**
     * 网关返回类型	gateReturnType	2	M	Y10111
     */
    private String gateReturnType;

    /**
     * 网关错误码	gateReturnCode	50	M	Y10112
     */
    private String gateReturnCode;

    /**
     * 网关错误信息	gateReturnMessage	200	C	Y10113
     */
    private String gateReturnMessage;

    /**
     * 备用参数1	reserve1	256	M	R00001
     */
    private String reserve1;

    /**
     * 备用参数2	reserve2	256	C	R00002
     */
    private String reserve2;

    /**
     * 备用参数3	reserve3	256	C	R00003
     */
    private String reserve3;


    /**
     * 备用参数json	reserveJson	1024	C	R00004
     */
    private String reserveJson;

    /**
     * 加密后业务对象，非业务层返回null	businessContext	5120	M	B00001
     */
    private String businessContext;

    /**
     * 解密后业务对象，非业务层返回null
     */
    private IResponseDefinition decryptBusinessContext;
}
