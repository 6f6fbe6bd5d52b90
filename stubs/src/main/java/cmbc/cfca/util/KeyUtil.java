/*
 * Stand-in for the bank's CFCA crypto kit (not served by any registry), written on BouncyCastle with
 * only the members the SDK calls. A caller's real kit takes its place at run time. See the "Stand-ins" section of README.md.
 */
package cmbc.cfca.util;

import cmbc.cfca.sm2.signature.SM2PrivateKey;
import cmbc.cfca.sm2rsa.common.PKIException;

import java.io.FileReader;
import java.io.Reader;
import java.security.cert.X509Certificate;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8DecryptorProviderBuilder;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;

/**
 * Key loading. The stand-in's SM2 key file is PEM text holding a password-encrypted PKCS#8 SM2
 * private key ("ENCRYPTED PRIVATE KEY") followed by its certificate ("CERTIFICATE"); it replaces
 * the kit's own key file format.
 */
public class KeyUtil {

    /** The one provider instance the kit's classes use. */
    static final BouncyCastleProvider BC = new BouncyCastleProvider();

    public static SM2PrivateKey getPrivateKeyFromSM2(String path, String password) throws PKIException {
        PKCS8EncryptedPrivateKeyInfo encrypted = readPem(path, PKCS8EncryptedPrivateKeyInfo.class);
        try {
            PrivateKeyInfo info = encrypted.decryptPrivateKeyInfo(
                    new JceOpenSSLPKCS8DecryptorProviderBuilder().setProvider(BC).build(password.toCharArray()));
            return new SM2PrivateKey(new JcaPEMKeyConverter().setProvider(BC).getPrivateKey(info));
        } catch (Exception e) {
            throw new PKIException("cannot decrypt the SM2 private key in " + path, e);
        }
    }

    public static X509Certificate readCertificate(String path) throws PKIException {
        try {
            return new JcaX509CertificateConverter().setProvider(BC).getCertificate(readPem(path, X509CertificateHolder.class));
        } catch (Exception e) {
            throw new PKIException("cannot read the certificate in " + path, e);
        }
    }

    /** The first PEM object of the given type in the file. */
    private static <T> T readPem(String path, Class<T> type) throws PKIException {
        try (Reader reader = new FileReader(path); PEMParser parser = new PEMParser(reader)) {
            for (Object o = parser.readObject(); o != null; o = parser.readObject()) {
                if (type.isInstance(o)) {
                    return type.cast(o);
                }
            }
        } catch (Exception e) {
            throw new PKIException("cannot read " + path, e);
        }
        throw new PKIException("no " + type.getSimpleName() + " in " + path, null);
    }
}
