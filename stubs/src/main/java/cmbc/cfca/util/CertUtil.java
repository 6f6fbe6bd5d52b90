/*
 * Stand-in for the bank's CFCA crypto kit (not served by any registry), written on BouncyCastle with
 * only the members the SDK calls. A caller's real kit takes its place at run time. See the "Stand-ins" section of README.md.
 */
package cmbc.cfca.util;

import cmbc.cfca.sm2rsa.common.PKIException;
import cmbc.cfca.x509.certificate.X509Cert;

/** Reads the certificate out of an SM2 key file (see KeyUtil for the format). */
public class CertUtil {

    public static X509Cert getCertFromSM2(String path) throws PKIException {
        return new X509Cert(KeyUtil.readCertificate(path));
    }
}
