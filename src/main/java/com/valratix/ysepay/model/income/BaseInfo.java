/*
 * Groups the UpdateCustInfo, UpdateBusInfo and UpdateCrpInfo objects into one Lombok data holder.
 */
package com.valratix.ysepay.model.income;

import lombok.Data;

@Data
public class BaseInfo {
    private UpdateCustInfo custInfo;
    private UpdateBusInfo busInfo;
    private UpdateCrpInfo crpInfo;
}
