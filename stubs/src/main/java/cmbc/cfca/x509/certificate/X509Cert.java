/*
 * Stand-in for the bank's CFCA crypto kit (not served by any registry), written on BouncyCastle with
 * only the members the SDK calls. A caller's real kit takes its place at run time. See the "Stand-ins" section of README.md.
 */
package cmbc.cfca.x509.certificate;

import java.security.PublicKey;
import java.security.cert.X509Certificate;

/** An X.509 certificate. */
public class X509Cert {

    private final X509Certificate certificate;

    public X509Cert(X509Certificate certificate) {
        this.certificate = certificate;
    }

    public PublicKey getPublicKey() {
        return certificate.getPublicKey();
    }
}
