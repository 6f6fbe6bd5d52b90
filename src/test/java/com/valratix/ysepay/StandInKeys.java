/*
 * Gives the client tests key paths under stubs/keys, resolved against the working directory, and
 * starts a StandInGateway that answers with its own keys or with the merchant's keys.
 */
package com.valratix.ysepay;

import java.nio.file.Path;
import java.nio.file.Paths;

import standin.gateway.StandInGateway;

/**
 * 测试用：stubs/keys 中的测试密钥，以及在本机空闲端口上启动的替身网关
 */
final class StandInKeys {

    static final Path DIR = Paths.get("stubs", "keys");

    static String path(String file) {
        return DIR.resolve(file).toString();
    }

    /**
     * 在空闲端口启动替身网关；signWithOtherKeys 为 true 时用商户自己的密钥签名应答（即客户端不应信任的网关）
     */
    static StandInGateway start(boolean signWithOtherKeys) throws Exception {
        StandInGateway gateway = signWithOtherKeys
                ? new StandInGateway(DIR, DIR.resolve("merchant-rsa.key"), DIR.resolve("merchant-sm2.pem"))
                : new StandInGateway(DIR);
        // Port 0 is passed; the tests then read the address back through getBaseUrl.
        gateway.start(0);
        return gateway;
    }

    private StandInKeys() {
    }
}
