package com.valratix.ysepay.util;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * 证书工具
 */
public class CertUtil {

    /**
     * 读取 X.509 证书（PEM 或 DER），并校验其在有效期内
     */
    public static X509Certificate getValidateCert(String certPath) throws Exception {
        try (InputStream in = Files.newInputStream(Paths.get(certPath))) {
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
            cert.checkValidity();
            return cert;
        }
    }
}
