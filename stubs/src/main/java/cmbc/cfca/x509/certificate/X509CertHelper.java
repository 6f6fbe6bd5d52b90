/*
 * Stand-in for the bank's CFCA crypto kit (not served by any registry), written on BouncyCastle with
 * only the members the SDK calls. A caller's real kit takes its place at run time. See the "Stand-ins" section of README.md.
 */
package cmbc.cfca.x509.certificate;

import cmbc.cfca.util.KeyUtil;

/** Reads a certificate file (PEM). */
public class X509CertHelper {

    public static X509Cert parse(String path) throws cmbc.cfca.sm2rsa.common.PKIException {
        return new X509Cert(KeyUtil.readCertificate(path));
    }
}
